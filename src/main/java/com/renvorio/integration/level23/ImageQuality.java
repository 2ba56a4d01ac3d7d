package com.renvorio.integration.level23;

/**
 * Preferred image quality of images
 */
public enum ImageQuality {
	/** Use the settings of agility. */
	USE_AGILITY_SETTINGS,
	/** Use only the original version of images. */
	ONLY_ORIGINALS
}
