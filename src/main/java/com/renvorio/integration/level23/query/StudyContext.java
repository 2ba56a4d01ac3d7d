/*
 * Lists eleven named study contexts as plain enum constants with no fields or behaviour.
 */
package com.renvorio.integration.level23.query;

import java.io.Serializable;

public enum StudyContext implements Serializable {
	ACTIVE,
	COMPARISON,
	VISIBLE,
	CYCLELIST,
	SIDEBAR,
	CURRENT,
	VIEWPORT,
	LISTAREA,
	SEARCHAREA,
	LISTAREA_SELECTION,
	SEARCHAREA_SELECTION
	
}
