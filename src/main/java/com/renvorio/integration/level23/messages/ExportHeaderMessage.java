/*
 * Request to export header data for an array of object identifiers in a given transfer-syntax UID.
 * The results come back as a list of ObjectResult through the ExtendedFuture created in the
 * constructor.
 */
package com.renvorio.integration.level23.messages;

import com.renvorio.integration.ext.ExtendedFuture;
import com.renvorio.integration.level23.FutureStatusUtil;
import com.renvorio.integration.level23.IDicomData;
import com.renvorio.integration.level23.IObjectIdentifier;
import com.renvorio.integration.level23.result.ObjectResult;

import java.util.List;

public class ExportHeaderMessage implements ILevelMessage {

    private static final long serialVersionUID = -5139625025900313414L;

    private ExtendedFuture<List<ObjectResult<IDicomData>>> futureTask;

    private IObjectIdentifier[] instances;

    private String tsUID;

    public ExportHeaderMessage(IObjectIdentifier[] instances, String tsUID) {
        // Each message gets its own task, so callers wait on this request alone.
        futureTask = FutureStatusUtil.createTask();
        this.instances = instances;
        this.tsUID = tsUID;
    }

    public ExtendedFuture<List<ObjectResult<IDicomData>>> getFutureTask() {
        return futureTask;
    }

    public IObjectIdentifier[] getInstances() {
        return instances;
    }

    public String getTsUID() {
        return tsUID;
    }

    /**
     * The transfer-syntax UID may be replaced after construction; the instance array is fixed.
     */
    public void setTsUID(String tsUID) {
        this.tsUID = tsUID;
    }

}
