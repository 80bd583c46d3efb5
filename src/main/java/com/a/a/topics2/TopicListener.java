package com.a.a.topics2;

import com.a.a.lifecycle.LifecycleListener;

/**
 * Declares no methods of its own beyond LifecycleListener.
 */
public interface TopicListener extends LifecycleListener {
}
