// Plain stand-in for an outside library type used only by a branch no job takes.
package androidx.profileinstaller;

public class ProfileInstallReceiver {
    public <R> R setResultCode(Object a0) { return null; }
}
