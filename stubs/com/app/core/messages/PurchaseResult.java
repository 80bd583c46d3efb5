// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.core.messages;

public class PurchaseResult {
    public PurchaseResult(Object a0) {
    }
    public String data;
    public int type;
}
