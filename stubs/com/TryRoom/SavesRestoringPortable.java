package com.TryRoom;

import android.content.Context;

/** Plain stand-in for a foreign start hook that is not part of the app (no source): does nothing. */
public final class SavesRestoringPortable {
    public static void DoSmth(Context context) {
    }
}
