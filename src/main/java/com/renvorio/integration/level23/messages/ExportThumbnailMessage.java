/*
 * Request to render thumbnails of the given width and height for an array of identifiers. The
 * images come back as a list of ObjectResult holding ImageIcon values, through the ExtendedFuture
 * created in the constructor.
 */
package com.renvorio.integration.level23.messages;

import com.renvorio.integration.ext.ExtendedFuture;
import com.renvorio.integration.level23.FutureStatusUtil;
import com.renvorio.integration.level23.IObjectIdentifier;
import com.renvorio.integration.level23.result.ObjectResult;

import java.util.List;

import javax.swing.ImageIcon;

public class ExportThumbnailMessage implements ILevelMessage {

    private static final long serialVersionUID = 7942593825003393619L;

    private ExtendedFuture<List<ObjectResult<ImageIcon>>> futureTask;

    private IObjectIdentifier[] studies;

    private int width;

    private int height;

    public ExportThumbnailMessage(IObjectIdentifier[] studies, int width, int height) {
        // Each message gets its own task, so callers wait on this request alone.
        futureTask = FutureStatusUtil.createTask();
        this.studies = studies;
        // The width and height are stored exactly as given, with no range check.
        this.width = width;
        this.height = height;
    }

    public ExtendedFuture<List<ObjectResult<ImageIcon>>> getFutureTask() {
        return futureTask;
    }

    public IObjectIdentifier[] getStudies() {
        return studies;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

}
