// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.core.persistence;

import com.app.core.lookup.ComponentLookup;

public interface DatabaseFunction {
    default void onFailure(Exception exception) { }
    default Object apply(Object obj) { return null; }
    default Object create(ComponentLookup lookup) { return null; }
}
