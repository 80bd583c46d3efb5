/*
 * EventPublisher implementation that declares no members of its own.
 */
package com.app.core.components;

import com.app.core.messaging.EventPublisher;

public final class EmptyListener implements EventPublisher {}
