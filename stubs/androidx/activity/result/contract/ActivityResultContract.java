/*
 * Unlike the AndroidX class, this has no getSynchronousResult hook, so a launch cannot return a
 * result without starting an activity.
 */
package androidx.activity.result.contract;

import android.content.Context;
import android.content.Intent;

/** Stand-in for androidx.activity.result.contract.ActivityResultContract (not on Maven Central). */
public abstract class ActivityResultContract<I, O> {
    public abstract Intent createIntent(Context context, I input);

    public abstract O parseResult(int resultCode, Intent intent);
}
