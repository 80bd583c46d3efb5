/*
 * Holds integer IDs for named attributes as public static fields. The attributes cover alpha, font
 * and font-provider settings, coordinator-layout anchoring, keylines and inset edges, and the
 * status bar background. The fields are not final, so Java does not inline them into callers, and
 * any reassignment is seen by every later read.
 */
package com.a.a.res;

public abstract class AttrIds {
    public static int alpha = 2130968628;
    public static int coordinatorLayoutStyle = 2130968908;
    public static int font = 2130969112;
    public static int fontProviderAuthority = 2130969114;
    public static int fontProviderCerts = 2130969115;
    public static int fontProviderFetchStrategy = 2130969116;
    public static int fontProviderFetchTimeout = 2130969117;
    public static int fontProviderPackage = 2130969118;
    public static int fontProviderQuery = 2130969119;
    public static int fontStyle = 2130969121;
    public static int fontVariationSettings = 2130969122;
    public static int fontWeight = 2130969123;
    public static int keylines = 2130969223;
    public static int layout_anchor = 2130969234;
    public static int layout_anchorGravity = 2130969235;
    public static int layout_behavior = 2130969236;
    public static int layout_dodgeInsetEdges = 2130969281;
    public static int layout_insetEdge = 2130969290;
    public static int layout_keyline = 2130969291;
    public static int statusBarBackground = 2130969625;
    public static int ttcIndex = 2130969820;
}
