// Stand-in for Play Services' sign-in store (not on Maven Central) under its shrunk name, used by TaskHandler kind 0: nobody is signed in; a = lock, b = its preferences.
package com.a.a.o2;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import java.util.concurrent.locks.ReentrantLock;

public class a {
    public final ReentrantLock a = new ReentrantLock();
    public final SharedPreferences b;

    a(Context context) {
        b = context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
    }

    public static a a(Context context) {
        return new a(context);
    }

    /** the signed-in account */
    public GoogleSignInAccount b() {
        return null;
    }

    /** the options it signed in with */
    public GoogleSignInOptions c() {
        return null;
    }
}
