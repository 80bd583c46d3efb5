/*
 * Keeps, for each event type, a concurrent map from listener to executor; register always files
 * the listener under ComponentEvent, paired with the default executor.
 */
package com.app.core.components;

import com.app.core.callbacks.IndexedCallback;
import com.app.core.concurrent.DefaultExecutor;
import com.app.core.events.ComponentEvent;
import com.app.core.messaging.EventPublisher;
import com.app.core.messaging.EventSubscriber;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class EventBus implements EventSubscriber, EventPublisher {
  public final HashMap listenersByType;
  public ArrayDeque queue;
  public final Executor executor;

  public EventBus() {
    DefaultExecutor defaultExecutor = DefaultExecutor.INSTANCE;
    this.listenersByType = new HashMap<>();
    this.queue = new ArrayDeque<>();
    this.executor = defaultExecutor;
  }

  public final synchronized void register(IndexedCallback eventListener) {
    Executor executor = this.executor;
    // Throws NullPointerException if no executor is set.
    executor.getClass();
    Class eventType = ComponentEvent.class;
    // The map for a type is created on the first registration; registering the same listener again
    // replaces its entry instead of adding a second one.
    if (!listenersByType.containsKey(eventType)) {
      listenersByType.put(eventType, new ConcurrentHashMap<>());
    }
    ((ConcurrentHashMap) listenersByType.get(eventType)).put(eventListener, executor);
  }
}
