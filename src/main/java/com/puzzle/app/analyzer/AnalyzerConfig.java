package com.puzzle.app.analyzer;

/**
 * The hint settings the analyzer builds its technique list from. The 46 toggles are those of the
 * hint settings page (PrefKey SR_G ... GG, in that order); toggle n switches registry entry n of
 * TechniqueListProvider kind 0 (entries 1 to 42, easiest technique first), and the last toggle,
 * gg, the last entry. fastPlay, skipNF and skipChainBug have no technique of their own.
 * A new config has every technique on, and the settings' defaults for the others.
 */
public final class AnalyzerConfig {
    public boolean srG = true, srGBA = true, srRA = true, spinX = true, sp2N = true, spGC = true;
    public boolean uZY = true, yWX = true, xYZ = true, xZY = true;
    public boolean turbotNS = true, turbotEW = true, turbotNW = true, turbotNE = true, turbotSW = true, turbotSE = true;
    public boolean xyJ = true, ftf = true, a2p3 = true, bugA3 = true, bugA4 = true, bugKey = true, xrG = true;
    public boolean c4rs = true, c4w = true, c4xy = true, c5rs = true, c5xy = true;
    public boolean w3nf = true, w4nf = true, w5nf = true, w6nf = true, c2Enabled = true, iST = true;
    public boolean groups = true, en = true, wrAll = true, sEnabled = true, re = true, xbg = true, t22 = true;
    public boolean w7nf = true, fastPlay = false, skipNF = false, skipChainBug = false, gg = true;

    /** The longest chain the chain searches follow, and the chains each reports per run. */
    public int chainDepth = 20;
    public int chainLimit = 10;
    /** Whether generated puzzles are rated with naked singles too. */
    public boolean advancedEnabled = true;
    /** The nesting level of the chain searches. */
    public final int level;

    public AnalyzerConfig() {
        this(0);
    }

    public AnalyzerConfig(int level) {
        this.level = level;
    }

    /** Whether the registry entry at index (from 0) is switched on. */
    public boolean isEnabled(int index) {
        boolean[] toggles = { srG, srGBA, srRA, spinX, sp2N, spGC, uZY, yWX, xYZ, xZY, turbotNS, turbotEW,
                turbotNW, turbotNE, turbotSW, turbotSE, xyJ, ftf, a2p3, bugA3, bugA4, bugKey, xrG, c4rs, c4w,
                c4xy, c5rs, c5xy, w3nf, w4nf, w5nf, w6nf, c2Enabled, iST, groups, en, wrAll, sEnabled, re, xbg,
                t22, w7nf };
        return index < toggles.length ? toggles[index] : gg;
    }
}
