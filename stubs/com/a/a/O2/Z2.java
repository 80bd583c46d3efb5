// Plain stand-in for an outside library type used only by a branch no job takes.
package com.a.a.O2;

import android.content.Context;
import android.view.MotionEvent;
import com.google.android.gms.ads.AdError;
import org.json.JSONObject;

public interface Z2 {
    default void a(Object result) { }
    default void b(oy oyVar, a0 a0Var, d3 d3Var) { }
    default void c(Mw mw) { }
    default void e(boolean z, Context context, wj wjVar) throws Zk { }
    default Hy f(int index, ck group, int[] supportFlags) { return null; }
    default void onFailure(AdError adError) { }
    default void onFailure(String msg) { }
    default Object onSuccess(Object obj) { return null; }
    default void s(Throwable th) { }
    default void x(MotionEvent motionEvent) { }
    default JSONObject zza_2() { return null; }
    default void zza(Object obj) { }
    default JSONObject zzb() { return null; }
    default void zzc() { }
}
