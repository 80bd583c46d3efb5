// Plain stand-in for an outside library type used only by a branch no job takes.
package com.a.a.session;

import android.view.View;

public interface InputListener {
    default boolean collapseSheet(View view) { return false; }
    default boolean onViewDismissed(View view) { return false; }
    default void onSuccess(Object result) { }
    default void onFailure(Throwable error) { }
    default void onError(Throwable error) { }
}
