package com.a.a.O2;

import android.os.Parcel;

/** Stand-in for a play-services binder proxy (not on Maven Central): i obtains a request parcel, f0 sends it (nothing is sent). */
public class F5 {
    public Parcel i() {
        return Parcel.obtain();
    }

    public void f0(Parcel parcel, int code) {
        parcel.recycle();
    }
}
