// Plain stand-in for an outside library type used only by a branch no job takes.
package com.a.a.messaging;

public class IntentRequest {
    public com.a.a.messaging.IntentRequest completion;
    public android.content.Intent intent;
    public <R> R complete(Object a0) { return null; }
}
