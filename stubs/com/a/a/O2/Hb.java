// Plain stand-in for an outside library type used only by a branch no job takes.
package com.a.a.O2;

public class Hb {
    public <R> R U(Object a0, Object a1) throws android.os.RemoteException { return null; }
    public <R> R b(Object a0) throws android.os.RemoteException { return null; }
    public <R> R e0(Object a0) throws android.os.RemoteException { return null; }
    public <R> R zzo() throws android.os.RemoteException { return null; }
}
