/*
 * Builds an IntegrationFramework for tests whose actors, transformers and level integrations come
 * from lists the builder fills, with EasyMock nice mocks standing in for the event engine, desktop
 * provider and listener. The builder's constructor records expectations on those mocks, create()
 * records one more and returns the framework, and its start() adds per-actor expectations, replays
 * the mocks and then runs the real start. The engine mock keeps a shared set of listeners,
 * gathered when outbound internal events are created or listener providers are requested, and
 * sendEvent hands each event to every listener in that set on the caller's thread. Calls must go
 * in order: construct, register parts, create(), then start(), because expectations can only be
 * recorded before replay.
 */
package com.renvorio.integration;

import com.renvorio.integration.ext.AbstractActor;
import com.renvorio.integration.ext.AbstractTransformer;
import com.renvorio.integration.ext.IActor;
import com.renvorio.integration.ext.IActorDispatcher;
import com.renvorio.integration.ext.IFrameworkDispatcher;
import com.renvorio.integration.ext.ITransformer;
import com.renvorio.integration.impl.ActorDispatcher;
import com.renvorio.integration.impl.ActorInfo;
import com.renvorio.integration.impl.IntegrationFramework;
import com.renvorio.integration.impl.NotificationSubDispatcher;
import com.renvorio.integration.impl.TransformerInfo;
import com.renvorio.integration.level23.ILevelIntegration;
import com.renvorio.integration.level23.LevelIntegrationInformation;
import com.renvorio.pacs.event.ActionInfo;
import com.renvorio.pacs.event.IEvent;
import com.renvorio.pacs.event.IEventEngine;
import com.renvorio.pacs.event.IEventListener;
import com.renvorio.pacs.event.IEventListenerProvider;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.easymock.EasyMock;
import org.easymock.IAnswer;

@SuppressWarnings("all")
public class IntegrationTestSupport {
	/**
	 * Keeps the dispatcher passed to start so tests can reach it through getDispatcher; the
	 * configuration argument is ignored, and stop and the configuration methods do nothing or
	 * return null.
	 */
	protected static class TestActor extends AbstractActor {
		protected IActorDispatcher dispatcher;

		@Override
		public void start(IActorDispatcher _dispatcher, Properties configuration) {
			this.dispatcher = _dispatcher;
			super.start(_dispatcher);
		}

		@Override
		public void stop() {
		}

		@Override
		public String[] getPropertyList() {
			return null;
		}

		@Override
		public Properties initConfiguration() {
			return null;
		}

		@Override
		public String[] getDefaultValues() {
			return null;
		}

		public IActorDispatcher getDispatcher() {
			return dispatcher;
		}
	}

	/**
	 * Remembers the target actor it was initialized with in the actor field, then defers to the
	 * base init.
	 */
	protected static class DefaultTransformer extends AbstractTransformer {

		protected IActor actor;

		@Override
		public void init(IFrameworkDispatcher _dispatcher, IActor target) {
			this.actor = target;
			super.init(_dispatcher, target);
		}

	}

	/**
	 * INBOUND_EVENT serves as the framework's message event id and OUTBOUND_EVENT as its
	 * notification id; OUTBOUND_EVENT is also the only id the engine mock's createInternalEvent
	 * expectation matches.
	 */
	protected static final int INBOUND_EVENT = 1;
	protected static final int OUTBOUND_EVENT = 2;

	protected static class TestIntegrationFrameWorkBuilder {
		protected List<ActorInfo> actors = new ArrayList<ActorInfo>();
		protected List<TransformerInfo> transformers = new ArrayList<TransformerInfo>();
		protected Map<String, LevelIntegrationInformation> levels = new HashMap<String, LevelIntegrationInformation>();
		protected IDesktopIntegrationProvider provider;
		protected IDesktopIntegrationListener listener;
		protected IEventEngine engine;

		public void actor(IActor implementation, String actorID, boolean inJumpstart) {
			actors.add(new ActorInfo(implementation, actorID, inJumpstart));
		}

		public void transformer(ITransformer implementation, String actorID, String name, int priority) {
			transformers.add(new TransformerInfo(implementation, name, actorID, priority));
		}

		@SuppressWarnings("unchecked")
		public <T extends ILevelIntegration> void levelIntegration(Class<?> level, T implementation, int initPriority) {
			// Keyed by the class's simple name, so a second class with the same simple name
			// replaces the earlier entry.
			levels.put(level.getSimpleName(), new LevelIntegrationInformation(implementation, initPriority));
		}

		/**
		 * Shared by the engine mock's answers; being a set, a listener registered twice still
		 * receives each sent event once.
		 */
		protected Set<IEventListener> eventListeners = new HashSet<IEventListener>();

		public IIntegrationFramework create() {
			IntegrationFramework framework = new IntegrationFramework() {
				@Override
				protected ActorInfo[] getActors() {
					// A fresh array is built from the list on each call, so parts added after
					// create() still appear in later calls.
					return actors.toArray(new ActorInfo[0]);
				}

				@Override
				protected TransformerInfo[] getTransformers() {
					return transformers.toArray(new TransformerInfo[0]);
				}

				@Override
				protected TransformerInfo[] getSimpleActors() {
					return new TransformerInfo[] {};
				}

				@Override
				protected Map<String, LevelIntegrationInformation> getLevelIntegrations() {
					// Returns a copy, so changes the framework makes to the map do not reach the
					// builder's own map.
					return new HashMap<String, LevelIntegrationInformation>(levels);
				}

				@Override
				public synchronized void start(boolean onlyJumpstart) {

					// These expectations must be recorded before the replay below; once the mocks
					// are replayed, no more can be added.
					for (ActorInfo a : actors) {
						EasyMock.expect(provider.isActorActive(a.name)).andReturn(true).anyTimes();
					}
					EasyMock.replay(provider, listener, engine);
					super.start(onlyJumpstart, provider, engine);
				}

				@Override
				protected ActorDispatcher createActorDispatcher(boolean onlyJumpstart) {
					// The dispatcher reads the same builder lists as the framework, so both see
					// the same actors and transformers.
					return new ActorDispatcher(this, onlyJumpstart) {

						@Override
						protected ActorInfo[] getActors() {
							return actors.toArray(new ActorInfo[0]);
						}

						@Override
						protected TransformerInfo[] getSimpleActors() {
							return new TransformerInfo[] {};
						}

						@Override
						protected TransformerInfo[] getTransformers() {
							return transformers.toArray(new TransformerInfo[0]);
						}
					};
				}

				@Override
				protected NotificationSubDispatcher createNotificationDispatcher(List<TransformerInfo> trans) {
					// Reports OUTBOUND_EVENT, matching getNotificationEventId below.
					return new NotificationSubDispatcher(this, trans) {

						@Override
						protected int getEventId() {
							return OUTBOUND_EVENT;
						}

					};
				}

				@Override
				protected int getNotificationEventId() {
					return OUTBOUND_EVENT;
				}

				@Override
				protected int getMessageEventId() {
					return INBOUND_EVENT;
				}
			};

			// Recorded on the engine mock while it is still in record state; start() replays it
			// later.
			EasyMock.expect(engine.createListenerProvider(framework)).andReturn(null).anyTimes();
			return framework;
		}

			@SuppressWarnings("unchecked")
		public TestIntegrationFrameWorkBuilder() {
			// Nice mocks return defaults such as null, 0 or false for calls with no matching
			// expectation.
			engine = EasyMock.createNiceMock(IEventEngine.class);
			listener = EasyMock.createNiceMock(IDesktopIntegrationListener.class);
			provider = EasyMock.createNiceMock(IDesktopIntegrationProvider.class);
			EasyMock.expect(provider.getListener()).andReturn(listener).anyTimes();
			EasyMock.expect(provider.isActorActive(EasyMock.<String> anyObject())).andReturn(true).anyTimes();

			// For example, createInternalEvent(2, lp, x, p, info) adds lp's listeners to the
			// shared set and returns a replayed mock whose getEventID gives 2 and getPayload gives
			// p; a call with id 1 gets the nice-mock default of null.
			EasyMock.expect(engine.createInternalEvent(EasyMock.eq(OUTBOUND_EVENT), EasyMock
					.<IEventListenerProvider> anyObject(), EasyMock.anyObject(), EasyMock
					.<Serializable> anyObject(), EasyMock.<ActionInfo> anyObject())).andAnswer(
					new IAnswer<IEvent>() {

						public IEvent answer() throws Throwable {
							Object[] args = EasyMock.getCurrentArguments();
							IEventListenerProvider lp = (IEventListenerProvider) args[1];
							// The listeners the provider yields for null arguments are added to
							// the shared set.
							Iterator<IEventListener> it = lp.iterator(null, null);
							while (it.hasNext()) {
								eventListeners.add(it.next());
							}

							IEvent event = EasyMock.createNiceMock(IEvent.class);
							EasyMock.expect(event.getEventID()).andReturn(OUTBOUND_EVENT).anyTimes();
							EasyMock.expect(event.getPayload()).andReturn(args[3]).anyTimes();
							EasyMock.replay(event);
							return event;
						}
					}).anyTimes();

			EasyMock.expect(engine.createListenerProvider(EasyMock.<IEventListener> anyObject()))
					.andAnswer(new IAnswer<IEventListenerProvider<IEventListener>>() {

						public IEventListenerProvider<IEventListener> answer() throws Throwable {
							// Registers the listener for later sendEvent calls and returns a null
							// provider.
							IEventListener l = (IEventListener) EasyMock.getCurrentArguments()[0];
							eventListeners.add(l);
							return null;
						}
					}).anyTimes();
			// For a void method the call is recorded first, and expectLastCall then attaches the
			// answer that delivers the event to each registered listener.
			engine.sendEvent(EasyMock.<IEvent> anyObject());
			EasyMock.expectLastCall().andAnswer(new IAnswer<Object>() {

				public Object answer() throws Throwable {
					IEvent event = (IEvent) EasyMock.getCurrentArguments()[0];
					for (IEventListener l : eventListeners) {
						l.handleEvent(event);
					}
					return null;
				}
			}).anyTimes();
		}
	}
}
