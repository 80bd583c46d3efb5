/*
 * Holds everything about a game in progress: a saved part (mode, hint, colors, digits, positions)
 * written by GameModel.saveState, and a transient part that loadPreferences rebuilds from Prefs.
 * The Bundle constructor restores the saved fields and falls back to a default for each key that
 * is missing or cannot be read. The int constructor starts a new game with fixed defaults and the
 * pause overlay raised. Both constructors call loadPreferences, so the preference-derived fields
 * are set whichever path is taken.
 */
package com.a.a.game;

import android.os.Bundle;

import com.puzzle.app.analyzer.AnalyzerConfig;
import com.app.core.view.ActionDispatcher;
import com.app.game.keypad.InputMode;
import com.soltevik.model.Board;
import com.a.a.settings.PrefKey;
import com.a.a.settings.Prefs;
import com.app.sudoku.step.AbstractStep;
import com.a.a.sudoku.CellColor;
import com.app.sudoku.util.AppUtils;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Set;

public final class GameState {
    /**
     * True only when built by the int constructor, where it also raises pauseOverlay.
     */
    public final transient boolean newGame;
    public final transient boolean lockedPuzzle;
    // unsaved changes: DeferredTask(7), posted after a failed save, saves again only while this is set
    public transient boolean modified = true;
    // set while listeners should not hear of computed or cleared pencil marks
    public transient boolean suppressUpdates;
    
    /**
     * 1 is READ, 2 is PLAY and 3 is EDIT, as saveState maps them.
     */
    public int gameMode;
    public InputMode inputMethod;
    public AbstractStep hint;
    /**
     * 0 means no hint; 1, 2 and 3 are saved as SMALL_CLUE, BIG_CLUE and HINT.
     */
    public int hintType;
    public Board hintGrid;
    public Board solvedHintGrid;
    public boolean hintModeOn;
    /**
     * 1 is OFF, 2 is COLORS and 3 is DIGITS.
     */
    public int coloringMode;
    /**
     * Saved pause flag; isPaused also counts the transient pauseOverlay.
     */
    public boolean pausedGame;
    public boolean pencilChecked;
    public boolean showPencilMarks;
    /**
     * The bit index is the digit; when nothing usable is saved, both constructors start with only
     * bit 1 set.
     */
    public BitSet selectedDigits;
    public int selectedDigit;
    public Position tappedPosition;
    public Position selectedPosition;
    public ColorSelection colors;
    /**
     * advancedMode through highlightMode are filled by loadPreferences and never saved;
     * pauseOverlay is toggled by GameModel.pause and resume.
     */
    public transient boolean advancedMode;
    public transient AnalyzerConfig settings;
    public transient PencilMode pencilMode;
    public transient boolean autoEraseEnabled;
    public transient ActionDispatcher candidates;
    public transient boolean autoFill;
    public transient boolean showSameDigits;
    public transient boolean showErrors;
    public transient boolean showTimer;
    public transient boolean hideCompleted;
    public transient boolean confirmMistakes;
    public transient boolean showLargeDigits;
    public transient ValidationMode errorCheckMode;
    public transient ValidationMode highlightMode;
    public transient boolean pauseOverlay;

    /**
     * Restoring sets pauseOverlay and newGame to false, so a restored game opens without the
     * overlay.
     */
    public GameState(Bundle gameData, boolean lockedPuzzle) {
        this.colors = new ColorSelection(CellColor.COLOR1, CellColor.COLOR1);
        this.selectedDigit = 1;
        this.pauseOverlay = this.newGame = false;
        this.loadPreferences();
        this.lockedPuzzle = lockedPuzzle;

        // Evaluates to "GameState_", matching the prefix used by GameModel.saveState.
        String prefix = this.getClass().getSimpleName() + "_";

        // Load game state
        this.pausedGame = gameData.getBoolean(prefix + "isPausedGame", false);
        this.hintModeOn = gameData.getBoolean(prefix + "isHintMode", false);
        Serializable serializedHintGrid;

        // If parsing throws NullPointerException, hintType keeps its default 0.
        try {
            this.hintType = StringUtils.parseHintType(gameData.getString(prefix + "hintType"));
        } catch (NullPointerException ignored) {
        }

        // Any failure to read or deserialize leaves hint null. The same pattern serves both grids
        // and selectedDigits, with serializedHintGrid reused as scratch for all four byte arrays.
        try {
            serializedHintGrid = (byte[]) gameData.getSerializable(prefix + "hint");
            this.hint = serializedHintGrid != null ? (AbstractStep) AppUtils.deserialize((byte[]) serializedHintGrid) : null;
        } catch (Exception ignored) {
        }

        try {
            serializedHintGrid = (byte[]) gameData.getSerializable(prefix + "hintGrid");
            this.hintGrid = serializedHintGrid != null ? (Board) AppUtils.deserialize((byte[]) serializedHintGrid) : null;
        } catch (Exception ignored) {
        }

        try {
            serializedHintGrid = (byte[]) gameData.getSerializable(prefix + "solvedHintGrid");
            this.solvedHintGrid = serializedHintGrid != null ? (Board) AppUtils.deserialize((byte[]) serializedHintGrid) : null;
        } catch (Exception ignored) {
        }

        // On NullPointerException, gameMode falls back to 2, which saveState writes as PLAY.
        try {
            this.gameMode = StringUtils.parseGameMode(gameData.getString(prefix + "gameMode"));
        } catch (NullPointerException e) {
            this.gameMode = 2;
        }

        // A missing key gives valueOf a null name, which throws NullPointerException and selects
        // DIGIT_FIRST; an unknown name throws IllegalArgumentException instead, which this catch
        // does not handle.
        try {
            this.inputMethod = InputMode.valueOf(gameData.getString(prefix + "inputMethod"));
        } catch (NullPointerException e) {
            this.inputMethod = InputMode.DIGIT_FIRST;
        }

        // Falls back to 1, saved as OFF.
        try {
            this.coloringMode = StringUtils.parseColoringMode(gameData.getString(prefix + "coloringMode"));
        } catch (NullPointerException e) {
            this.coloringMode = 1;
        }

        // Colors are rebuilt from the "ColorSelection_" keys, and a missing color becomes NOCOLOR.
        ColorSelection colorData = new ColorSelection();
        String colorPrefix = colorData.getClass().getSimpleName() + "_";

        try {
            colorData.firstColor = CellColor.valueOf(gameData.getString(colorPrefix + "color1"));
        } catch (NullPointerException e) {
            colorData.firstColor = CellColor.NOCOLOR;
        }

        try {
            colorData.secondColor = CellColor.valueOf(gameData.getString(colorPrefix + "color2"));
        } catch (NullPointerException e) {
            colorData.secondColor = CellColor.NOCOLOR;
        }

        // A missing key reads as 0, which getSelectedColor treats as the second color.
        colorData.selectedColor = gameData.getInt(colorPrefix + "selectedColor");
        this.colors = colorData;
        // Defaults to 1 when the key is absent.
        this.selectedDigit = gameData.getInt(prefix + "selectedDigit", 1);

        try {
            serializedHintGrid = (byte[]) gameData.getSerializable(prefix + "selectedDigits");
            this.selectedDigits = serializedHintGrid != null ? (BitSet) AppUtils.deserialize((byte[]) serializedHintGrid) : null;
        } catch (Exception ignored) {
        }

        // Covers both a missing key and a failed read.
        if (this.selectedDigits == null) {
            this.selectedDigits = new BitSet();
            this.selectedDigits.set(1);
        }

        this.pencilChecked = gameData.getBoolean(prefix + "isPencilChecked", false);
        // Pencil marks stay visible when the key is absent.
        this.showPencilMarks = gameData.getBoolean(prefix + "showPencilMarks", true);
        // Missing position keys read as 0, so after a restore both positions exist and default to
        // column 0, row 0.
        this.tappedPosition = new Position(gameData, "tapped");
        this.selectedPosition = new Position(gameData, "selected");
    }

    /**
     * Starts a new game. selectedPosition begins at column 0, row 0, and tappedPosition stays null
     * until the first tap.
     */
    public GameState(int defaultGameMode, boolean lockedPuzzle) {
        this.colors = new ColorSelection(CellColor.COLOR1, CellColor.COLOR1);
        this.selectedDigit = 1;
        this.newGame = true;
        this.pauseOverlay = false;
        this.loadPreferences();
        this.lockedPuzzle = lockedPuzzle;
        // inputMethod comes from preferences here, unlike the restore path.
        this.inputMethod = (InputMode) Prefs.getEnum(PrefKey.INPUT_METHOD);
        this.gameMode = defaultGameMode;
        this.pausedGame = false;
        // Runs after newGame is set, so the overlay is raised until GameModel.resume clears it.
        this.pauseOverlay = this.newGame;
        this.selectedDigit = 1;
        Position selectedPosition = new Position();
        selectedPosition.column = 0;
        selectedPosition.row = 0;
        this.selectedPosition = selectedPosition;
        this.colors = new ColorSelection(CellColor.COLOR1, CellColor.COLOR1);
        this.pencilChecked = false;
        this.selectedDigits = new BitSet();
        this.selectedDigits.set(1);
        this.coloringMode = 1;
        this.showPencilMarks = true;
    }

    /**
     * Returns a clone, so callers cannot change the stored set.
     */
    public final BitSet getSelectedDigits() {
        return (BitSet) this.selectedDigits.clone();
    }

    /**
     * True if either the saved pause flag or the overlay flag is set.
     */
    public final boolean isPaused() {
        return this.pausedGame || this.pauseOverlay;
    }

    /**
     * Rereads preferences into the transient fields and builds a fresh AnalyzerConfig. With
     * advancedMode off, pencilMode is MANUAL, auto-erase and auto-fill are false, and both
     * ValidationModes are DISABLED, whatever is stored.
     */
    public final void loadPreferences() {
        this.advancedMode = Prefs.getBoolean(PrefKey.ADVANCED_MODE);
        String pencilModePref = Prefs.getString(PrefKey.PENCIL_MODE);
        // Evaluated only in advanced mode. Enum.valueOf throws IllegalArgumentException if the
        // stored string is not a PencilMode name, and NullPointerException if it is null.
        this.pencilMode = this.advancedMode ? Enum.valueOf(PencilMode.class, pencilModePref) : PencilMode.MANUAL;
        this.autoEraseEnabled = this.advancedMode ? Prefs.getBoolean(PrefKey.AUTO_ERASE) : false;
        // A new dispatcher is built on every call; outside advanced mode its target is cast to a
        // Set and emptied.
        this.candidates = new ActionDispatcher(21);
        if (!this.advancedMode) {
            ((Set) this.candidates.target).clear();
        }

        this.autoFill = this.advancedMode ? Prefs.getBoolean(PrefKey.AUTO_FILL) : false;
        this.showSameDigits = Prefs.getBoolean(PrefKey.SHOW_SAME_DIGITS);
        this.showErrors = Prefs.getBoolean(PrefKey.SHOW_ERRORS);
        this.showTimer = Prefs.getBoolean(PrefKey.SHOW_TIMER);
        this.hideCompleted = Prefs.getBoolean(PrefKey.HIDE_COMPLETED);
        this.confirmMistakes = Prefs.getBoolean(PrefKey.CONFIRM_MISTAKES);
        this.showLargeDigits = Prefs.getBoolean(PrefKey.SHOW_LARGE_DIGITS);
        // Both modes are read from the preferences even when advanced mode is off
        ValidationMode errorCheckPref = (ValidationMode) Prefs.getEnum(PrefKey.ERROR_CHECK_MODE);
        this.errorCheckMode = this.advancedMode ? errorCheckPref : ValidationMode.DISABLED;
        ValidationMode highlightPref = (ValidationMode) Prefs.getEnum(PrefKey.HIGHLIGHT_MODE);
        this.highlightMode = this.advancedMode ? highlightPref : ValidationMode.DISABLED;
        // Each flag below is copied one to one into the AnalyzerConfig field of the same name,
        // whether or not advancedMode is set.
        boolean srG = Prefs.getBoolean(PrefKey.SR_G);
        boolean srGBA = Prefs.getBoolean(PrefKey.SR_GBA);
        boolean srRA = Prefs.getBoolean(PrefKey.SR_RA);
        boolean spinX = Prefs.getBoolean(PrefKey.SPIN_X);
        boolean sp2N = Prefs.getBoolean(PrefKey.SP2N);
        boolean spGC = Prefs.getBoolean(PrefKey.SP_GC);

        boolean uZY = Prefs.getBoolean(PrefKey.UZY);
        boolean yWX = Prefs.getBoolean(PrefKey.YWX);
        boolean xYZ = Prefs.getBoolean(PrefKey.XYZ);
        boolean xZY = Prefs.getBoolean(PrefKey.XZY);

        boolean turbotNS = Prefs.getBoolean(PrefKey.TURBOT_NS);
        boolean turbotEW = Prefs.getBoolean(PrefKey.TURBOT_EW);
        boolean turbotNW = Prefs.getBoolean(PrefKey.TURBOT_NW);
        boolean turbotNE = Prefs.getBoolean(PrefKey.TURBOT_NE);
        boolean turbotSW = Prefs.getBoolean(PrefKey.TURBOT_SW);
        boolean turbotSE = Prefs.getBoolean(PrefKey.TURBOT_SE);

        boolean xyJ = Prefs.getBoolean(PrefKey.XY_J);
        boolean ftf = Prefs.getBoolean(PrefKey.FTF);
        boolean a2p3 = Prefs.getBoolean(PrefKey.A2P3);
        boolean bugA3 = Prefs.getBoolean(PrefKey.BUG_A3);
        boolean bugA4 = Prefs.getBoolean(PrefKey.BUG_A4);
        boolean bugKey = Prefs.getBoolean(PrefKey.BUG_KEY);
        boolean xrG = Prefs.getBoolean(PrefKey.XR_G);
        boolean c4rs = Prefs.getBoolean(PrefKey.C4RS);
        boolean c4w = Prefs.getBoolean(PrefKey.C4W);

        boolean c4xy = Prefs.getBoolean(PrefKey.C4XY);
        boolean c5rs = Prefs.getBoolean(PrefKey.C5RS);
        boolean c5xy = Prefs.getBoolean(PrefKey.C5XY);
        boolean w3nf = Prefs.getBoolean(PrefKey.W3NF);
        boolean w4nf = Prefs.getBoolean(PrefKey.W4NF);
        boolean w5nf = Prefs.getBoolean(PrefKey.W5NF);
        boolean w6nf = Prefs.getBoolean(PrefKey.W6NF);
        boolean c2Enabled = Prefs.getBoolean(PrefKey.C2_ENABLED);
        boolean iST = Prefs.getBoolean(PrefKey.IST);
        boolean groups = Prefs.getBoolean(PrefKey.GROUPS);
        boolean en = Prefs.getBoolean(PrefKey.EN);
        boolean wrAll = Prefs.getBoolean(PrefKey.WR_ALL);
        boolean sEnabled = Prefs.getBoolean(PrefKey.S_ENABLED);
        boolean re = Prefs.getBoolean(PrefKey.RE);
        boolean xbg = Prefs.getBoolean(PrefKey.XBG);
        boolean t22 = Prefs.getBoolean(PrefKey.T22);
        boolean w7nf = Prefs.getBoolean(PrefKey.W7NF);
        boolean fastPlay = Prefs.getBoolean(PrefKey.FAST_PLAY);
        boolean skipNF = Prefs.getBoolean(PrefKey.SKIP_NF);
        boolean skipChainBug = Prefs.getBoolean(PrefKey.SKIP_CHAIN_BUG);
        boolean gg = Prefs.getBoolean(PrefKey.GG);

        // Built fresh and then filled, so no flag carries over from the previous config.
        AnalyzerConfig settings = new AnalyzerConfig(0);

        settings.srG = srG;
        settings.srGBA = srGBA;
        settings.srRA = srRA;
        settings.spinX = spinX;
        settings.sp2N = sp2N;
        settings.spGC = spGC;

        settings.uZY = uZY;
        settings.yWX = yWX;
        settings.xYZ = xYZ;
        settings.xZY = xZY;

        settings.turbotNS = turbotNS;
        settings.turbotEW = turbotEW;
        settings.turbotNW = turbotNW;
        settings.turbotNE = turbotNE;
        settings.turbotSW = turbotSW;
        settings.turbotSE = turbotSE;

        settings.xyJ = xyJ;
        settings.ftf = ftf;
        settings.a2p3 = a2p3;
        settings.bugA3 = bugA3;
        settings.bugA4 = bugA4;
        settings.bugKey = bugKey;
        settings.xrG = xrG;
        settings.c4rs = c4rs;
        settings.c4w = c4w;

        settings.c4xy = c4xy;
        settings.c5rs = c5rs;
        settings.c5xy = c5xy;
        settings.w3nf = w3nf;
        settings.w4nf = w4nf;
        settings.w5nf = w5nf;
        settings.w6nf = w6nf;
        settings.c2Enabled = c2Enabled;
        settings.iST = iST;
        settings.groups = groups;
        settings.en = en;
        settings.wrAll = wrAll;
        settings.sEnabled = sEnabled;
        settings.re = re;
        settings.xbg = xbg;
        settings.t22 = t22;
        settings.w7nf = w7nf;

        settings.fastPlay = fastPlay;
        settings.skipNF = skipNF;
        settings.skipChainBug = skipChainBug;
        settings.gg = gg;

        // Replaces the previous config only after every flag is set.
        this.settings = settings;
    }
}
