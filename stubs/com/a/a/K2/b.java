// Plain stand-in for an outside library type used only by a branch no job takes.
package com.a.a.K2;

import android.content.Context;

public interface b {
    int a(Context context, String str);

    int g(Context context, String str, boolean z);
}
