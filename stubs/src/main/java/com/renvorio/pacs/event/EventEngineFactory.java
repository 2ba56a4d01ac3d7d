/*
 * Stand-in for the maker's core platform library, which can't be had: only what this plug-in calls.
 */
package com.renvorio.pacs.event;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Gives the one event engine. It delivers each event synchronously, on the sender's thread, to
 * the listeners that the event's provider yields when it is sent.
 */
public class EventEngineFactory {

	private static final IEventEngine ENGINE = new Engine();

	public static IEventEngine getInstance() {
		return ENGINE;
	}

	private static class Engine implements IEventEngine {

		private final Map<String, Integer> ids = new HashMap<>();

		@Override
		public synchronized int getEventID(String name) {
			Integer id = ids.get(name);
			if (id == null) {
				id = ids.size() + 1;
				ids.put(name, id);
			}
			return id;
		}

		@Override
		public IEventListenerProvider<IEventListener> createListenerProvider(IEventListener listener) {
			return new IEventListenerProvider<IEventListener>() {

				@Override
				public Iterator<IEventListener> iterator() {
					return Collections.singletonList(listener).iterator();
				}

				@Override
				public Iterator<IEventListener> iterator(IEvent event, String suffix) {
					return iterator();
				}
			};
		}

		@Override
		public IEvent createInternalEvent(int id, IEventListenerProvider provider, Object source, Object payload, ActionInfo info) {
			return new Event(id, provider, payload);
		}

		@Override
		public void sendEvent(IEvent event) {
			Event e = (Event) event;
			// The listeners are taken before the first is called, so one that changes what the
			// provider yields doesn't disturb this delivery.
			List<IEventListener> listeners = new ArrayList<>();
			e.provider.iterator(e, null).forEachRemaining(listeners::add);
			for (IEventListener listener : listeners) {
				listener.handleEvent(e);
			}
		}
	}

	private static class Event implements IEvent {

		private final int id;
		private final IEventListenerProvider<IEventListener> provider;
		private final Object payload;

		Event(int id, IEventListenerProvider<IEventListener> provider, Object payload) {
			this.id = id;
			this.provider = provider;
			this.payload = payload;
		}

		@Override
		public int getEventID() {
			return id;
		}

		@Override
		public Object getPayload() {
			return payload;
		}
	}
}
