// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.core.purchases;

public class PurchaseList {
    public <R> R update(Object a0) { return null; }
}
