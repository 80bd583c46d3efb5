// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.core.model;

public class Report {
    public static java.nio.charset.Charset CHARSET;
}
