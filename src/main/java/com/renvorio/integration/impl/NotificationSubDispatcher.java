/*
 * Receives framework events and invokes, by reflection, the matching notification method of the
 * first transformer in priority order. handleEvent filters by event id, payload type and
 * destination actor, then dispatch looks the message's method name up in each transformer's
 * resolved method map. A message with no destination actor is accepted by every instance.
 */
package com.renvorio.integration.impl;

import com.renvorio.integration.ext.EventConst;
import com.renvorio.integration.ext.INotificationMessage;
import com.renvorio.integration.ext.ITransformer;
import com.renvorio.pacs.event.IEvent;
import com.renvorio.pacs.event.IEventListener;
import com.renvorio.pacs.event.IListenerSynchronization;
import com.renvorio.pacs.logging.ALogger;

import java.lang.reflect.Method;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Dispatches notifications to multiple transformers or simple actors of the
 * same actor name.
 */
public class NotificationSubDispatcher implements IEventListener {

    private static ALogger log = ALogger.getLogger(NotificationSubDispatcher.class);

    private String actor;

    private List<TransformerInfo> transformers;

    private IntegrationFramework framework;

    /**
     * The list must be non-empty, since the actor name is read from its first entry, falling back
     * to that entry's name when forActor is null. A sorted copy is kept, lowest priority value
     * first: priorities 3 and 1 give the order 1, 3.
     */
    public NotificationSubDispatcher(IntegrationFramework framework, List<TransformerInfo> transformers) {
        this.framework = framework;
        this.actor = transformers.get(0).forActor;
        if (actor == null)
            this.actor = transformers.get(0).name;
        this.transformers = new ArrayList<TransformerInfo>(transformers);
        Collections.sort(this.transformers, new Comparator<TransformerInfo>() {
            public int compare(TransformerInfo o1, TransformerInfo o2) {
                return o1.priority - o2.priority;
            }
        });
    }

    /**
     * Returns true only when the message was dispatched; other event ids, payload types or
     * destinations return false.
     */
    public boolean handleEvent(IEvent event) {
        if (event.getEventID() == getEventId()) {
            if (event.getPayload() instanceof INotificationMessage) {
                INotificationMessage message = (INotificationMessage) event.getPayload();
                String destinationActor = message.getForActor();
                if (destinationActor == null || destinationActor.equals(actor))
                    return dispatch(message);
            }
        }
        return false;
    }

    /**
     * Returns false when no transformer resolves the method name. Before invocation "source" is
     * overwritten with the framework's name; if the invoked method or the reflective call fails,
     * the cause is logged and rethrown wrapped in a RuntimeException.
     */
    public boolean dispatch(INotificationMessage message) throws UnsupportedOperationException {
        if (log.isDebugEnabled())
            log.debug("Processing method call [" + message.getMethodName() + "]");
        // find the first transformer that implements a matching method
        ITransformer transformer = null;
        Method method = null;
        // Entries without a method map are skipped, and the first match ends the search.
        for (TransformerInfo info : transformers) {
            Map<String, Method> methodMap = info.methodResolver.resolveMethods(INotificationMessage.class);
            if (methodMap == null)
                continue;

            method = methodMap.get(message.getMethodName());
            if (method != null) {
                transformer = info.transformer;
                break;
            }
        }

        if (method == null) {
            log.info("No transformer for " + actor + " implements the method [" + message.getMethodName() + "]");
            return false;
        }

        try {
            if (log.isDebugEnabled())
                log.debug("Invoking method [" + message.getMethodName() + "] on " + transformer);
            message.put("source", framework.getName());
            method.invoke(transformer, message);
        } catch (Exception e) {
            log.error(MessageFormat.format("Problem on parameter handling. Error in {0}#{1}", transformer.getClass(), method.getName()), e);
            throw new RuntimeException(e);
        }
        return true;
    }

    public String getActorName() {
        return actor;
    }

    /**
     * No synchronization object is supplied.
     */
    public IListenerSynchronization getSync() {
        return null;
    }

    /**
     * Subclasses can listen to another event id.
     */
    protected int getEventId() {
        return EventConst.framework2transformer;
    }

}
