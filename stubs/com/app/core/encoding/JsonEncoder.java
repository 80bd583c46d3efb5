// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.core.encoding;

public class JsonEncoder {
    public JsonEncoder(Object a0, Object a1, Object a2, Object a3, Object a4) {
    }
    public java.io.Writer writer;
    public <R> R encode(Object a0) { return null; }
    public <R> R finish() { return null; }
}
