// Plain stand-in for an outside library type used only by a branch no job takes.
package com.a.a.K2;

import android.content.Context;

public interface d {
    c a(Context context, String str, b lookup);
}
