// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.core.menuhost;

public class MenuProviderEntry {
    public com.app.core.menuhost.MenuProviderEntry provider;
    public boolean onItemSelected(Object a0) { return false; }
}
