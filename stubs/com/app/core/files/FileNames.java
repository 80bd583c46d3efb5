// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.core.files;

public class FileNames {
    public static int prefixLength;
}
