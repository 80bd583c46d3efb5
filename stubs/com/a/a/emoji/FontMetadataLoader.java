// Plain stand-in for an outside library type used only by a branch no job takes.
package com.a.a.emoji;

public class FontMetadataLoader {
    public com.a.a.tasks2.Catalog callback;
    public android.content.Context context;
    public com.a.a.fontprovider.FontFetcher fontProvider;
    public Object lock;
    public <R> R cleanUp() { return null; }
    public <R> R fetchFont() { return null; }
}
