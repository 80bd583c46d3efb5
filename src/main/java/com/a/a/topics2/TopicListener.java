/*
 * Lifecycle observer interface that declares no methods of its own.
 */
package com.a.a.topics2;

import androidx.lifecycle.LifecycleObserver;

public interface TopicListener extends LifecycleObserver {
}
