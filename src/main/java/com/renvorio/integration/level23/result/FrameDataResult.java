/*
 * Gathers frame-data ObjectResult entries in an ArrayList, in the order addResult is called.
 */
package com.renvorio.integration.level23.result;

import com.renvorio.integration.level23.IFrameData;

import java.util.ArrayList;
import java.util.List;

public class FrameDataResult
{
	private List<ObjectResult<IFrameData>> resultFrames;
	
	public FrameDataResult()
	{
		resultFrames = new ArrayList<ObjectResult<IFrameData>>();
	}
	
	public void addResult(ObjectResult<IFrameData> result)
	{
		resultFrames.add(result);
	}
	
	public List<ObjectResult<IFrameData>> getResultFrames()
	{
		// Returns the live list, not a copy, so callers' changes alter it.
		return resultFrames;
	}
}
