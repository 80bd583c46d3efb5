// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.core.ads;

public class PrefixedDataSource implements com.app.core.ads.DataSource {
    public PrefixedDataSource(Object a0, Object a1, Object a2) {
    }
}
