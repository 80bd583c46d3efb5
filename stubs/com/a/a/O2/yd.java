// Plain stand-in for an outside library type used only by a branch no job takes.
package com.a.a.O2;

public class yd {
    public <R> R f(Object a0) throws android.os.RemoteException { return null; }
    public <R> R l(Object a0) throws android.os.RemoteException { return null; }
    public <R> R n1(Object a0, Object a1) throws android.os.RemoteException { return null; }
}
