/*
 * Immutable-looking result of a command: an error code, optional text and an optional typed value,
 * plus actor and transformer references set afterwards. Success is kept as a flag, with OK stored
 * as a null code, and getErrorCode maps it back. parseStringResult decodes the text form of study
 * search results into ObjectIDs and is also used by ScriptProxy.
 */
package com.renvorio.integration.impl;

import com.renvorio.integration.ObjectID;
import com.renvorio.integration.ext.IStatus;

import java.util.ArrayList;
import java.util.List;

public class Status<T> implements IStatus<T> {
	
	private boolean ok;
	private ErrorCode code;
	private String info;
	private Object transformerObject;
	private Object actorObject;
	private T value;
	
	public Status(ErrorCode code) {
		this(code, null);
	}
	
	public Status(ErrorCode code, String info) {
		// OK is normalised to null so the ok flag alone marks success; a null code also counts as
		// success.
		if(code != null && code == ErrorCode.OK) {
			code = null;
		}
		
		this.ok = code == null;
		this.code = code;
		this.info = info;		
	}
	
	public Status(ErrorCode code, String info, T value) {
		this(code, info);
		this.value = value;
	}
	
	public Status() {
		this.ok = true;
		this.code = null;
	}
	
	protected void setInfo(String info) {
		this.info = info;
	}

	@Override
	public T getValue() {
		return value;
	}
	
	@Override
	public String getAdditionalInformation() {
		return info;
	}
	
	@Override
	public ErrorCode getErrorCode() {
		// Success always reports OK, even though code is null internally.
		return ok ? ErrorCode.OK : code;
	}
	
	@Override
	public Object getActorObject() {
		return actorObject;
	}
	
	@Override
	public Object getTransformerObject() {
		return transformerObject;
	}
	
	public void setTransformerObject(Object transformerObject) {
		this.transformerObject = transformerObject;
	}
	
	public void setActorObject(Object actorObject) {
		this.actorObject = actorObject;
	}
	
	@Override
	public boolean isFailed() {
		return !ok;
	}
	
	@Override
	public boolean isSuccessfull() {
		return ok;
	}
	
	@Override
	public ObjectID[] getReturnedObjects() {
			
		// Prefers a typed array value; otherwise falls back to parsing the text, and only returns
		// null when neither exists.
		if(value instanceof ObjectID[]) {
			return (ObjectID[]) value;
		} else if(info != null) {
			return parseStringResult(info);
		} else {
			return null;	
		}
		
	}
	
	static ObjectID[] parseStringResult(String searchResult) {
		
		if(searchResult == null || searchResult.length() == 0) {
			return new ObjectID[0];
		}
		
		// Records are separated by the section sign and fields by '&' in the order patient ID,
		// accession number, study UID, modality. For example "P1&A1&1.2.3&CT" gives one ObjectID
		// for study 1.2.3 with modality CT.
		String[] objs = searchResult.split("\u00a7");
		List<ObjectID> result = new ArrayList<ObjectID>();
		for(int i=0; i<objs.length; i++) {
			String parts[] = objs[i].split("\\&");
			// Records without exactly four fields are dropped silently; "P1&A1&1.2.3&" splits into
			// three because split discards trailing empty strings, so it is skipped.
			if(parts.length == 4) {
				ObjectID obj = ObjectID.forStudyUID(parts[2]);
				obj.setAccessionNr(parts[1]);
				obj.setPatientID(parts[0]);
				obj.setModalityInStudy(parts[3]);
				result.add(obj);
			}
		}
		
		return result.toArray(new ObjectID[result.size()]);
	}

}
