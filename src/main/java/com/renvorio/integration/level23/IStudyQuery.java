package com.renvorio.integration.level23;

import com.renvorio.integration.ext.ExtendedFuture;
import com.renvorio.integration.level23.query.RestrictionDisjunction;
import com.renvorio.integration.level23.query.StudyContext;
import com.renvorio.integration.level23.result.Result;

import java.util.Set;

/**
 * This interface allows to query for a studies in the database.
 */
public interface IStudyQuery extends ILevelIntegration {

	/**
	 * Search completed studies according to the selection entries from the StudyContext and therefore from the Toolbar query fields.
	 * The restrictionDisjunction corresponds to the entries in the selection section, one restriction per row.
	 * If no restrictions are given, the result will be an empty list.
	 * Field names and values are as specified in the key listened in the look-up sections.
	 * If no keys are given, the default view is used as already done in LevelEleven.
	 *
	 * If a selected key contains a list, its content contributes to the result as in the following example.
	 * If Modality = XX and BodyPartExamined = YY or ZZ were given, then all XX studies with YY and all XX studies with ZZ are used to build the result.
	 *
	 * @param searchContext corresponds to the fields from the toolbar search, the last field will be used unless one from the selection section was defined
	 * @param retrieveFieldKeys lists the keys to return for each of the found studies.
	 * @return Result object representing the study list.
	 */
	ExtendedFuture< Result > getStudies( StudyContext searchContext, Set< String > retrieveFieldKeys );

	/**
	 * Search completed studies according to the selection entries from the StudyContext and therefore from the Toolbar query fields.
	 * The restrictionDisjunction corresponds to the entries in the selection section, one restriction per row.
	 * If no restrictions are given, the result will be an empty list.
	 * Field names and values are as specified in the key listened in the look-up sections.
	 * If no keys are given, the default view is used as already done in LevelEleven.
	 *
	 * If a selected key contains a list, its content contributes to the result as in the following example.
	 * If Modality = XX and BodyPartExamined = YY or ZZ were given, then all XX studies with YY and all XX studies with ZZ are used to build the result.
	 *
	 * @param restrictionDisjunction corresponds to the fields from the selection section
	 * @param retrieveFieldKeys lists the keys to return for each of the found studies.
	 * @return Result object representing the study list.
	 */
	ExtendedFuture< Result > getStudies( RestrictionDisjunction restrictionDisjunction, Set< String > retrieveFieldKeys );
	
}
