/*
 * Request to export DICOM data for an array of object identifiers, qualified by a type string. The
 * constructor obtains its own ExtendedFuture, through which the list of ObjectResult values for
 * the request is delivered.
 */
package com.renvorio.integration.level23.messages;

import com.renvorio.integration.ext.ExtendedFuture;
import com.renvorio.integration.level23.FutureStatusUtil;
import com.renvorio.integration.level23.IDicomData;
import com.renvorio.integration.level23.IObjectIdentifier;
import com.renvorio.integration.level23.result.ObjectResult;

import java.util.List;

public class ExportDataMessage implements ILevelMessage {

    private static final long serialVersionUID = 210072874102760562L;

    private ExtendedFuture<List<ObjectResult<IDicomData>>> futureTask;

    private IObjectIdentifier[] instances;

    private String type;

    public ExportDataMessage(IObjectIdentifier[] instances, String type) {
        // A fresh task for each message, so every request has its own result to wait on.
        futureTask = FutureStatusUtil.createTask();
        // The array is kept by reference, not copied.
        this.instances = instances;
        this.type = type;
    }

    public ExtendedFuture<List<ObjectResult<IDicomData>>> getFutureTask() {
        return futureTask;
    }

    public IObjectIdentifier[] getInstances() {
        return instances;
    }

    public String getType() {
        return type;
    }
}
