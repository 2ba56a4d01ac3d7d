package com.renvorio.integration.level23;

import com.renvorio.integration.ext.ExtendedFuture;
import com.renvorio.integration.level23.result.FrameDataResult;
import com.renvorio.integration.level23.result.ObjectResult;
import com.renvorio.integration.level23.result.ResultStatus;

import java.util.List;

import javax.swing.ImageIcon;

/**
 * This interface allows to export data from the viewer.
 */
public interface IExport extends ILevelIntegration {
	/**
	 * Get headers of the given list of objects
	 * 
	 * @param objectList List of objects
	 * @param transferSyntax transfer syntax of returned headers
	 * @return list of dicom headers for given objects
	 */
	ExtendedFuture< List< ObjectResult< IDicomData > > > getHeaders( IObjectIdentifier[] objectList, String transferSyntax );

	/**
	 * Get frames as data or reference
	 * 
	 * @param objectList List of objects
	 * @param quality preferred image quality (ONLY_ORIGINALS might also be disabled in settings at viewer)
	 * @param transferSyntax transfer syntax of requested frames if there are no originals, otherwise original frames are returned
	 * @return returns for each object a reference or the data of the frame
	 */
	ExtendedFuture< FrameDataResult > getFrames( IObjectIdentifier[] objectList, ImageQuality quality, String transferSyntax );

	/**
	 * Get thumbnails of the given list of objects
	 * 
	 * @param objectList List of objects
	 * @param width Target width
	 * @param height Target height
	 * @return returns for each object a list of thumbnails or zero sized thumbnail if not available
	 */
	ExtendedFuture< List< ObjectResult< ImageIcon > > > getThumbnails( IObjectIdentifier[] objectList, int width, int height );
	
	/**
	 * Get all presentation states of the given list of objects
	 * 
	 * @param objectList List of objects
	 * @return list of dicom presentation states for given objects
	 */
	ExtendedFuture< List< ObjectResult< IDicomData > > > getAllPresentationStates( IObjectIdentifier[] objectList );

	/**
	 * Cancel all requests of this client.
	 * 
	 * @return status of cancellation
	 */
	ExtendedFuture< ResultStatus > cancel();

	/**
	 * Cancel running requests of this client for specified objects.
	 * 
	 * @param objectList List of objects
	 * @return status of cancellation for each object
	 */
	ExtendedFuture< List< ResultStatus > > cancel( IObjectIdentifier[] objectList );
}
