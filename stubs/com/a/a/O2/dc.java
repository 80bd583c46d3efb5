// Plain stand-in for an outside library type used only by a branch no job takes.
package com.a.a.O2;

public class dc {
    public <R> R B(Object a0) throws android.os.RemoteException { return null; }
    public <R> R a(Object a0) throws android.os.RemoteException { return null; }
    public <R> R zzf(Object a0) throws android.os.RemoteException { return null; }
}
