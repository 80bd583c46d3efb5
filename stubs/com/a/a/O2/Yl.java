// Plain stand-in for an outside library type used only by a branch no job takes.
package com.a.a.O2;

public class Yl {
    public <R> R onClick(Object a0) { return null; }
    public <R> R onTouch(Object a0, Object a1) { return null; }
    public <R> R zzm() { return null; }
    public <R> R zzo() { return null; }
    public <R> R zzp() { return null; }
}
