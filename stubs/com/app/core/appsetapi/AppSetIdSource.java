// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.core.appsetapi;

import androidx.preference.Preference;
import com.a.a.I4.ListenableFuture;
import com.app.core.ads.InputReader;
import com.app.core.ads.SearchResult;
import com.app.core.tasks.TaskResult;
import com.google.android.gms.ads.AdError;

/**
 * Every default method here does nothing or returns null or false, so an implementer overrides
 * only the ones it uses.
 */
public interface AppSetIdSource {
    default TaskResult fetchAppSetIdInfo() { return null; }
    default boolean onPreferenceClick(Preference preference) { return false; }
    default SearchResult searchForTimestamp(InputReader input, long targetTimestamp) { return null; }
    default void onFailure(AdError adError) { }
    default void onFailure(String reason) { }
    default Object onSuccess(Object mediatedNativeAd) { return null; }
    default TaskResult then(Object settings) { return null; }
    default void onError(Throwable error) { }
    default ListenableFuture loadFuture() { return null; }
    default void zza(Object event) { }
    default void zza(boolean success, int code, String message, String detail) { }
    default void zzb() { }
}
