package com.renvorio.integration.level23;

import com.renvorio.integration.ext.ExtendedFuture;
import com.renvorio.integration.level23.identity.OrderIdentity;
import com.renvorio.integration.level23.identity.StudyIdentity;
import com.renvorio.integration.level23.result.ResultStatus;
import com.renvorio.integration.level23.result.StudyResult;

import java.util.List;

/**
 * The cyclelist supplies many operations to manipulate and maintain a list of studies to show in the agility version of the console.
 */
public interface ICycleList extends ILevelIntegration {

	/**
	 * Returns the index of the first study in the cyclelist that is identified by the given study.
	 * 
	 * @param sn message to add an image to the cyclelist
	 * @return containing the index, will be (-1) if the study is not part of the cycle list
	 */
	ExtendedFuture<Integer> indexOf( StudyIdentity sn );

	/**
	 * Get the number of studies currently in the cycle list.
	 * 
	 * @return containing the number of studies
	 */
	ExtendedFuture<Integer> size();

	/**
	 * Returns the study at the given index.
	 * 
	 * @param index
	 * @return containing the study at the given index
	 */
	ExtendedFuture<StudyResult> getStudy( int index );

	/**
	 * Add a study to the cycle list.
	 * 
	 * @param sn message to add an image to the cyclelist
	 * @param open whether to open the study in the viewer
	 * @return containing the study that was added to the cycle list
	 */
	ExtendedFuture<StudyResult> addStudy( StudyIdentity sn, boolean open );

	/**
	 * Add a study to the cycle list.
	 * 
	 * @param index index to add study to
	 * @param sn message to add an image to the cyclelist
	 * @param open whether to open the study in the viewer
	 * @return containing the study that was added to the cycle list
	 */
	ExtendedFuture<StudyResult> addStudy( int index, StudyIdentity sn, boolean open );

	/**
	 * Add all studies of an order to the cycle list.
	 * 
	 * @param on message to add an order to the cyclelist
	 * @param open whether to open the order in the viewer
	 * @return containing the list of studies that was added to the cycle list
	 */
	ExtendedFuture<List<StudyResult>> addOrder( OrderIdentity on, boolean open );

	/**
	 * Add all studies of an order to the cycle list.
	 * 
	 * @param index index to add order to
	 * @param on message to add an order to the cyclelist
	 * @param open whether to open the order in the viewer
	 * @return containing the list of studies that was added to the cycle list
	 */
	ExtendedFuture<List<StudyResult>> addOrder( int index, OrderIdentity on, boolean open );

	/**
	 * Remove a study from the cycle list
	 * 
	 * @param sn message to remove an image from the cyclelist
	 * @param open whether to open the first study in the viewer
	 * @return containing the study that was removed from the cycle list
	 */
	ExtendedFuture<StudyResult> removeStudy( StudyIdentity sn, boolean open );

	/**
	 * Remove all studies of an order from the cycle list
	 * 
	 * @param on message to remove an order from the cyclelist
	 * @param open whether to open the first study in the viewer
	 * @return containing the list of studies that was removed from the cycle list
	 */
	ExtendedFuture<List<StudyResult>> removeOrder( OrderIdentity on, boolean open );

	/**
	 * Add a set of studies to the cycle list.
	 * 
	 * @param snList set of messages to add images to the cyclelist
	 * @param open whether to open the first study in the viewer
	 * @return containing the list of studies that was added to the cycle list
	 */
	ExtendedFuture<List<StudyResult>> addStudies( List<StudyIdentity> snList, boolean open );

	/**
	 * Add a set of studies to the cycle list.
	 * 
	 * @param index
	 * @param snList set of messages to add images to the cyclelist
	 * @param open whether to open the first study in the viewer
	 * @return containing the list of studies that was added to the cycle list
	 */
	ExtendedFuture<List<StudyResult>> addStudies( int index, List<StudyIdentity> snList, boolean open );

	/**
	 * Add a set of orders to the cycle list.
	 * 
	 * @param onList set of messages to add orders to the cyclelist
	 * @param open whether to open the first study of the first order in the viewer
	 * @return containing the list of studies that was added to the cycle list
	 */
	ExtendedFuture<List<StudyResult>> addOrders( List<OrderIdentity> onList, boolean open );

	/**
	 * Add a set of orders to the cycle list.
	 * 
	 * @param index
	 * @param onList set of messages to add orders to the cyclelist
	 * @param open whether to open the first study of the first order in the viewer
	 * @return containing the list of studies that was added to the cycle list
	 */
	ExtendedFuture<List<StudyResult>> addOrders( int index, List<OrderIdentity> onList, boolean open );

	/**
	 * Remove a set of studies from the cycle list
	 * 
	 * @param snList set of messages to remove images from the cyclelist
	 * @param open whether to open the first study in the viewer
	 * @return containing the list of studies that was removed from the cycle list
	 */
	ExtendedFuture<List<StudyResult>> removeStudies( List<StudyIdentity> snList, boolean open );

	/**
	 * Remove a set of orders from the cycle list
	 * 
	 * @param onList set of messages to remove orders from the cyclelist
	 * @param open whether to open the first study in the viewer
	 * @return containing the list of studies that was removed from the cycle list
	 */
	ExtendedFuture<List<StudyResult>> removeOrders( List<OrderIdentity> onList, boolean open );

	/** Remove all studies from the cycle list. */
	ExtendedFuture<ResultStatus> clear();

}
