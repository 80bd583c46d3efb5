// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.core.billing;

public class PurchaseRecord {
    public org.json.JSONObject json;
    public String originalJson;
}
