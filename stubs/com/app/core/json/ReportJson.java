// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.core.json;

public class ReportJson {
    public static com.app.core.json.ReportJson ENCODER;
    public String encode(Object a0) { return null; }
    public static <R> R read(Object a0) { return null; }
    public static <R> R readArray(Object a0, Object a1) { return null; }
}
