/*
 * Request to export frame data for an array of object identifiers at a given ImageQuality and
 * transfer-syntax UID. The result is a FrameDataResult delivered through the ExtendedFuture
 * created in the constructor.
 */
package com.renvorio.integration.level23.messages;

import com.renvorio.integration.ext.ExtendedFuture;
import com.renvorio.integration.level23.FutureStatusUtil;
import com.renvorio.integration.level23.IObjectIdentifier;
import com.renvorio.integration.level23.ImageQuality;
import com.renvorio.integration.level23.result.FrameDataResult;

public class ExportFramesMessage implements ILevelMessage {

    private static final long serialVersionUID = -4311784852098836630L;

    private ExtendedFuture<FrameDataResult> futureTask;

    private IObjectIdentifier[] objects;

    private ImageQuality quality;

    private String tsUID;

    /**
     * The array passed as studies is stored as objects and returned by getObjects; it is not
     * copied.
     */
    public ExportFramesMessage(IObjectIdentifier[] studies, ImageQuality quality, String tsUID) {
        // Each message gets its own task, so callers wait on this request alone.
        futureTask = FutureStatusUtil.createTask();
        this.objects = studies;
        this.quality = quality;
        this.tsUID = tsUID;
    }

    public ExtendedFuture<FrameDataResult> getFutureTask() {
        return futureTask;
    }

    public IObjectIdentifier[] getObjects() {
        return objects;
    }

    public ImageQuality getQuality() {
        return quality;
    }

    public String getTsUID() {
        return tsUID;
    }

    /**
     * Unlike the quality, the transfer-syntax UID can be changed after construction.
     */
    public void setTsUID(String tsUID) {
        this.tsUID = tsUID;
    }

}
