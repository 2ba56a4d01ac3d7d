/*
 * Pairs an OrderIdentity with a ResultStatus for one selection, created only through the static
 * factories, plus an optional string map attached after construction.
 */
package com.renvorio.integration.level23.result;

import com.renvorio.integration.level23.identity.OrderIdentity;

import java.util.Map;

public class SelectionResult {
	
	private OrderIdentity orderIdentity;
	private ResultStatus resultStatus;
	/**
	 * Stays null until setExtendedInfo runs; the given map is stored as is, so later changes by
	 * its owner show through getExtendedInfo.
	 */
	private Map<String, String> extendedInfo;
	
	private SelectionResult(OrderIdentity orderIdentity, ResultStatus status)
	{
		this.orderIdentity = orderIdentity;
		resultStatus = status;
	}
	
	private SelectionResult(OrderIdentity orderIdentity, String reasonForFailure)
	{
		this.orderIdentity = orderIdentity;
		resultStatus =  ResultStatus.FAILURE(reasonForFailure);
	}
	
	/**
	 * Each call builds a new FAILURE status holding the reason, unlike OK and UNKNOWN_ERROR, which
	 * reuse single shared status instances from ResultStatus.
	 */
	public static SelectionResult FAILURE(OrderIdentity orderIdentity, String reasonForFailure)
	{
		return new SelectionResult(orderIdentity, reasonForFailure);
	}
	public static SelectionResult OK(OrderIdentity orderIdentity)
	{
		return new SelectionResult(orderIdentity, ResultStatus.OK());
	}
	public static SelectionResult UNKNOWN_ERROR(OrderIdentity orderIdentity)
	{
		return new SelectionResult(orderIdentity, ResultStatus.UNKNOWN_ERROR());
	}

	public OrderIdentity getOrderIdentity() {
		return orderIdentity;
	}

	/**
	 * @return whether the operation was successful or not
	 */
	public ResultStatus getResultStatus()
	{
		return resultStatus;
	}
	
	public Map<String, String> getExtendedInfo() {
		return extendedInfo;
	}
	
	/**
	 * Set extended SelectionResult info.
	 * 
	 * @param extendedInfo
	 */
	public void setExtendedInfo(Map<String, String> extendedInfo) {
		this.extendedInfo = extendedInfo;
	}

}
