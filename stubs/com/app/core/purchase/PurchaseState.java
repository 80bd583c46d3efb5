// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.core.purchase;

public class PurchaseState {
    public static com.app.core.purchase.PurchaseState UNSPECIFIED;
    public int code;
    public <R> R name() { return null; }
    public static com.app.core.purchase.PurchaseState[] values() { return null; }
}
