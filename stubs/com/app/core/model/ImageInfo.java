// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.core.model;

public class ImageInfo {
    public ImageInfo(Object a0, Object a1, Object a2, Object a3) {
    }
}
