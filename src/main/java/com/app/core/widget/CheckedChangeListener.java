/*
 * Empty interface whose instances CheckableItem accepts as its internal check-change listener.
 */
package com.app.core.widget;

public interface CheckedChangeListener {
}
