// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.core.products;

public class PurchaseItem {
    public String productId;
    public <R> R refresh() { return null; }
}
