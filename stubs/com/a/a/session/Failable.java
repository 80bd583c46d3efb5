// Plain stand-in for an outside library type used only by a branch no job takes.
package com.a.a.session;

public interface Failable {
    default void onLoadFailed(LoadError loadError) { }
}
