/*
 * Starts, tracks and stops the integration actors and routes each actor's outgoing messages to
 * that actor's transformers. Each full actor is started with a PrivateActorDispatcher bound to its
 * name, and its transformers are grouped into a SubDispatcher stored under that name. A message
 * sent through that dispatcher is found by name, tagged with the sender under "source" and passed
 * to the SubDispatcher, with routing failures returned as completed error statuses. initFull runs
 * the LoadOther pass, which restarts actors already started by a jumpstart instead of starting
 * them again, and shutdown stops everything and clears all state.
 */
package com.renvorio.integration.impl;

import com.renvorio.integration.IDesktopIntegrationProvider;
import com.renvorio.integration.ext.DoneTask;
import com.renvorio.integration.ext.ExtendedFuture;
import com.renvorio.integration.ext.IActor;
import com.renvorio.integration.ext.IActorDispatcher;
import com.renvorio.integration.ext.IActorMessage;
import com.renvorio.integration.ext.ISecurityContext;
import com.renvorio.integration.ext.ISimpleActor;
import com.renvorio.integration.ext.IStatus;
import com.renvorio.integration.impl.factory.ActorFactory;
import com.renvorio.integration.impl.factory.SimpleActorFactory;
import com.renvorio.integration.impl.factory.TransformerFactory;
import com.renvorio.pacs.logging.ALogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class ActorDispatcher {
    /**
     * Full starts every provider-active actor; Jumpstart starts only actors flagged inJumpstart
     * that return their own configuration; LoadOther is the provider-driven pass that restarts
     * already started actors in place.
     */
    private static enum StartType {
        Full,
        Jumpstart,
        LoadOther
    }

    private static ALogger log = ALogger.getLogger(ActorDispatcher.class);
    /**
     * A name present here counts as a running full actor and is the only route sendMessageInImpl
     * can find.
     */
    private Map<String, SubDispatcher> actor2Transformers = new HashMap<String, SubDispatcher>();
    private IntegrationFramework fdispatcher;
    private List<IActor> startedActors = new LinkedList<IActor>();
    /**
     * Keyed by name; starting another simple actor under the same name replaces the entry.
     */
    private Map<String, ISimpleActor> startedSActors = new HashMap<String, ISimpleActor>();

    public ActorDispatcher(IntegrationFramework fdispatcher, boolean inJumpstart) {
        this.fdispatcher = fdispatcher;
        init(inJumpstart ? StartType.Jumpstart : StartType.Full);
    }

    /**
     * In a jumpstart the configuration comes from the actor itself and the provider is not asked
     * whether the actor is active; otherwise inactive actors are skipped and properties come from
     * the provider.
     */
    private void init(StartType type) {
        IDesktopIntegrationProvider prov = fdispatcher.getProvider();
        for (ActorInfo el : getActors()) {
            if (type == StartType.Jumpstart && !el.inJumpstart)
                continue;

            Properties p = null;
            if (type == StartType.Jumpstart) {
                p = el.actor.initConfiguration();
                if (p == null)
                    continue; // no jumpstart entry
            } else {
                if (!prov.isActorActive(el.name))
                    continue;
                p = prov.getActorProperties(el.name);
            }

            // An actor the jumpstart already started is only restarted with a null dispatcher, so
            // it keeps its earlier SubDispatcher and its transformers are not initialized again.
            if (type == StartType.LoadOther && startedActors.contains(el.actor)) {
                el.actor.start(null, p);
            } else
                startActor(el, p);
        }

        // simple actors
        for (TransformerInfo el : getSimpleActors()) {
            if (type == StartType.Jumpstart && !el.inJumpstart)
                continue;
            // Simple actors arrive as TransformerInfo entries whose transformer is the actor
            // itself.
            ISimpleActor actor = (ISimpleActor) el.transformer;
            Properties p = new Properties();
            if (type == StartType.Jumpstart) {
                p = actor.initConfiguration();
                if (p == null)
                    continue; // no jumpstart entry
            } else {
                if (!prov.isActorActive(el.name))
                    continue;
                p = prov.getActorProperties(el.name);
            }
            if (type == StartType.LoadOther && startedSActors.containsKey(el.name))
                actor.start(p);
            else
                startActor(actor, el.name, p);
        }
    }

    public void initFull() {
        init(StartType.LoadOther);
    }

    /**
     * Simple actors stop first, then full actors in start order; after the clears isActorRunning
     * is false for every name.
     */
    public void shutdown() {
        for (ISimpleActor el : startedSActors.values())
            el.stop();

        for (IActor el : startedActors)
            el.stop();

        startedSActors.clear();
        startedActors.clear();
        actor2Transformers.clear();
    }

    public boolean isActorRunning(String name) {
        if (actor2Transformers.containsKey(name))
            return true;
        return startedSActors.containsKey(name);
    }

    /**
     * Returns false if the actor was not in the started list, though stop is still called and its
     * route removed.
     */
    public boolean stopActor(ActorInfo actor) {
        actor.actor.stop();
        actor2Transformers.remove(actor.name);
        return startedActors.remove(actor.actor);
    }

    protected IActorDispatcher createActorDispatcher(String actorName) {
        return new PrivateActorDispatcher(actorName);
    }

    /**
     * The actor is started before its transformers are collected. A transformer belongs to it when
     * forActor equals the actor name, so each entry needs a non-null forActor; with entries for A,
     * B and A, actor A gets two. The SubDispatcher is registered before the transformers are
     * initialized, and a repeated start replaces it. Always returns true.
     */
    public boolean startActor(ActorInfo actor, Properties p) {
        actor.actor.start(createActorDispatcher(actor.name), p);
        if (!startedActors.contains(actor.actor))
            startedActors.add(actor.actor);
        List<TransformerInfo> myTrans = new ArrayList<TransformerInfo>();
        for (TransformerInfo tef : getTransformers()) {
            if (tef.forActor.equals(actor.name))
                myTrans.add(tef);
        }
        actor2Transformers.put(actor.name, new SubDispatcher(myTrans));
        for (TransformerInfo tef : myTrans) {
            tef.transformer.init(fdispatcher, actor.actor, tef.properties);
        }
        return true;
    }

    /**
     * Initialized with no actor and no properties, then started with p; always returns true.
     */
    public boolean startActor(ISimpleActor actor, String name, Properties p) {
        actor.init(fdispatcher, null, null);
        actor.start(p);
        startedSActors.put(name, actor);
        return true;
    }

    public boolean stopActor(ISimpleActor actor, String name) {
        actor.stop();
        startedSActors.remove(name);
        return true;
    }

    /**
     * An unregistered actor gets a completed FrameworkError status rather than an exception. An
     * UnsupportedOperationException from dispatch becomes a completed UnsupportedCommand status;
     * other runtime exceptions reach the caller.
     */
    private ExtendedFuture<IStatus> sendMessageInImpl(String actorName, IActorMessage message) {
        if (log.isDebugEnabled())
            log.debug("Processing method call [" + message.getMethod() + "]");

        SubDispatcher dispatcher = actor2Transformers.get(actorName);
        if (dispatcher == null) {
            String error = "No transformer for actor [" + actorName + "]";
            log.error(error);
            return new DoneTask(new Status(IStatus.ErrorCode.FrameworkError, error));
        }

        try {
            message.put("source",
                        actorName);
            if (log.isDebugEnabled())
                log.debug("Dispatching method call [" + message.getMethod() +
                          "] to " + dispatcher);
            return dispatch(dispatcher, message);
        } catch (UnsupportedOperationException e) {
            String warning = "No transformer implements the method [" + message.getMethod() + "] for actor [" + actorName + "]";
            log.warn(warning);
            return new DoneTask(new Status(IStatus.ErrorCode.UnsupportedCommand, warning));
        }
    }

    protected ExtendedFuture<IStatus> dispatch(SubDispatcher dispatcher,
                                               IActorMessage message) {
        return dispatcher.dispatch(message);
    }

    /**
     * Sets the security context and actor object only when non-null, then takes the same routing
     * path as a prebuilt message.
     */
    private ExtendedFuture<IStatus> sendMessageInImpl(String actorName,
                                                      String method,
                                                      Map<String, String> params,
                                                      ISecurityContext securityContext,
                                                      Object actorObject) {
        ActorMessage message = new ActorMessage(method, params);
        if (securityContext != null)
            message.setSecurityContext(securityContext);
        if (actorObject != null)
            message.setActorObject(actorObject);
        message.put("source", actorName);
        return sendMessageInImpl(actorName, message);
    }

    /**
     * Every overload fixes the sender to the name given at creation, so all messages from it are
     * routed and tagged by that name.
     */
    protected class PrivateActorDispatcher implements IActorDispatcher {
        private String actorName;

        public PrivateActorDispatcher(String actorName) {
            this.actorName = actorName;
        }

        public ExtendedFuture<IStatus> sendMessageIn(IActorMessage message) {
            return sendMessageInImpl(actorName, message);
        }

        public ExtendedFuture<IStatus> sendMessageIn(String method,
                                                     Map<String, String> params,
                                                     ISecurityContext securityContext,
                                                     Object actorObject) {
            return sendMessageInImpl(actorName, method, params, securityContext,
                                     actorObject);
        }

        public ExtendedFuture<IStatus> sendMessageIn(String method,
                                                     Map<String, String> params,
                                                     ISecurityContext securityContext) {
            return sendMessageInImpl(actorName, method, params, securityContext,
                                     null);
        }

        public ExtendedFuture<IStatus> sendMessageIn(String method,
                                                     Map<String, String> params) {
            return sendMessageInImpl(actorName, method, params, null, null);
        }
    }

    /**
     * These lookups are overridable so subclasses can supply other actor and transformer
     * registries.
     */
    protected ActorInfo[] getActors() {
        return ActorFactory.getInstance().getActors();
    }

    protected TransformerInfo[] getTransformers() {
        return TransformerFactory.getInstance().getTransformers();
    }

    protected TransformerInfo[] getSimpleActors() {
        return SimpleActorFactory.getActors();
    }
}
