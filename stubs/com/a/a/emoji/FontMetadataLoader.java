// Plain stand-in for an outside library type used only by a branch no job takes.
package com.a.a.emoji;

public class FontMetadataLoader {
    public Object callback;
    public Object context;
    public Object fontProvider;
    public Object lock;
    public <R> R cleanUp() { return null; }
    public <R> R fetchFont() { return null; }
}
