package com.renvorio.integration.level23.result;

import java.io.Serializable;

/**
 * Only OK counts as success in ResultStatus; every other code is a failure.
 */
public enum ErrorCode implements Serializable{
	OK,			// no error occurred
	FAILURE, 	// a failure occurred, an understandable reason can be included in the resultStatus object
	UNKNOWN_ERROR,	//  unknown error
	NOT_SUPPORTED //requested operation was not supported by the implementation
}
