/*
 * Request for the current image selection, with a mode, a scope and whether undisplayable objects
 * are included. The constructor also turns dotted detail names into a map from each prefix to its
 * suffixes. The result arrives as a SelectionResult through the ExtendedFuture created in the
 * constructor.
 */
package com.renvorio.integration.level23.messages;

import com.renvorio.integration.ext.ExtendedFuture;
import com.renvorio.integration.level23.FutureStatusUtil;
import com.renvorio.integration.level23.IImageSelection.SelectionMode;
import com.renvorio.integration.level23.IImageSelection.SelectionScope;
import com.renvorio.integration.level23.result.SelectionResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectionMessage implements ILevelMessage {
    private static final long serialVersionUID = 7493334736910972744L;
    private ExtendedFuture<SelectionResult> futureTask;
    private SelectionMode selectionMode;
    private SelectionScope selectionScope;
    private boolean includeUndisplayableObjects;
    private Map<String, List<String>> extendedDetails;

    public SelectionMessage(SelectionMode selectionMode, SelectionScope selectionScope, boolean includeUndisplayableObjects, String[] extendedDetails) {
        // The map must exist before parseExtendedDetails runs, because the parser writes into it.
        this.extendedDetails = new HashMap<>();
        futureTask = FutureStatusUtil.createTask();
        this.selectionMode = selectionMode;
        this.selectionScope = selectionScope;
        this.includeUndisplayableObjects = includeUndisplayableObjects;
        parseExtendedDetails(extendedDetails);
    }

    /**
     * A null array leaves the map empty.
     */
    private void parseExtendedDetails(String[] extendedDetailsStrings) {
        if (extendedDetailsStrings != null) {
            for (String extendedDetail : extendedDetailsStrings) {
                // Splits on a literal dot. The first part becomes the key and the second is
                // appended to that key's list. For example, "Study.Comment" and "Study.Date" give
                // Study -> [Comment, Date]. Any third part is dropped, so "a.b.c" adds only b
                // under a. A string with no dot has no second part, and reading it throws
                // ArrayIndexOutOfBoundsException.
                String[] extendedDetailArray = extendedDetail.split("\\.");
                if (!extendedDetails.containsKey(extendedDetailArray[0])) {
                    extendedDetails.put(extendedDetailArray[0], new ArrayList<String>());
                }
                // A repeated entry is appended again, so a list can hold duplicates.
                extendedDetails.get(extendedDetailArray[0]).add(extendedDetailArray[1]);
            }
        }
    }

    public ExtendedFuture<SelectionResult> getFutureTask() {
        return futureTask;
    }

    public SelectionMode getSelectionMode() {
        return selectionMode;
    }

    public SelectionScope getSelectionScope() {
        return selectionScope;
    }

    public boolean isIncludeUndisplayableObjects() {
        return includeUndisplayableObjects;
    }

    public Map<String, List<String>> getExtendedDetails() {
        return extendedDetails;
    }
}
