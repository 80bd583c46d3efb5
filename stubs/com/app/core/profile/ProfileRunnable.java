package com.app.core.profile;

import android.content.Context;

/** Plain stand-in for androidx.profileinstaller's delayed install task (not on Maven Central): installs nothing. */
public class ProfileRunnable implements Runnable {
    public ProfileRunnable(Context context, int kind) {
    }

    @Override
    public void run() {
    }
}
