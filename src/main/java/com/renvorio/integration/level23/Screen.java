package com.renvorio.integration.level23;

import java.io.Serializable;

/**
 * The screen used to show the known integration icons in agility.
 *
 */
public enum Screen implements Serializable{
	/** All frames integration area */
	LTA,
	/** Analysis integration area */
	IA,
	/** All frames and analysis integration area*/
	ALL;
}
