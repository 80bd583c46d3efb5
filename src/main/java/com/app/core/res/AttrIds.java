/*
 * Holds integer resource attribute ids as static fields, assigned once in the static initializer
 * when the class is first used.
 */
package com.app.core.res;

public abstract class AttrIds {
    public static int alpha;
    public static int font;
    public static int fontProviderAuthority;
    public static int fontProviderCerts;
    public static int fontProviderFetchStrategy;
    public static int fontProviderFetchTimeout;
    public static int fontProviderPackage;
    public static int fontProviderQuery;
    public static int fontProviderSystemFontFamily;
    public static int fontStyle;
    public static int fontVariationSettings;
    public static int fontWeight;
    public static int lStar;
    public static int nestedScrollViewStyle;
    public static int queryPatterns;
    public static int shortcutMatchRequired;
    public static int ttcIndex;

    static {
        // Because the fields are not final they are not compile-time constants: every read goes
        // through this class, and any code that assigns one changes the value all readers see.
        AttrIds.alpha = 2130968628;
        AttrIds.font = 2130969112;
        AttrIds.fontProviderAuthority = 2130969114;
        AttrIds.fontProviderCerts = 2130969115;
        AttrIds.fontProviderFetchStrategy = 2130969116;
        AttrIds.fontProviderFetchTimeout = 2130969117;
        AttrIds.fontProviderPackage = 2130969118;
        AttrIds.fontProviderQuery = 2130969119;
        AttrIds.fontProviderSystemFontFamily = 2130969120;
        AttrIds.fontStyle = 2130969121;
        AttrIds.fontVariationSettings = 2130969122;
        AttrIds.fontWeight = 2130969123;
        AttrIds.lStar = 2130969224;
        AttrIds.nestedScrollViewStyle = 2130969443;
        AttrIds.queryPatterns = 2130969516;
        AttrIds.shortcutMatchRequired = 2130969562;
        AttrIds.ttcIndex = 2130969820;
    }

    /**
     * The class is abstract, so this constructor only runs for a subclass; the ids are static and
     * need no instance.
     */
    public AttrIds() {
        super();
    }
}
