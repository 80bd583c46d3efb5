package com.a.a.O2;

import android.os.Parcel;

/** Stand-in for a play-services parcel helper (not on Maven Central): c writes a request (nothing is written). */
public final class H5 {
    private H5() {
    }

    public static void c(Parcel parcel, Object request) {
    }

    public static void e(Parcel parcel, Object value) {
    }
}
