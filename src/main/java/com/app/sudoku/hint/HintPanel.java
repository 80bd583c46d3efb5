/*
 * Runs the hint area of a sudoku screen. It keeps a working copy of the game grid in
 * gameState.hintGrid and a solved grid in gameState.solvedHintGrid, runs a background HintSearch
 * over them, and shows, steps through or applies the hints it finds. The solved grid comes from
 * the game when the game has a solution, otherwise from a solver dialog that reports to
 * SolutionCallback. Busy state, hint events and progress travel through three relays that init
 * subscribes to. reset and startAnalysis clear both grids and rely on computeSolution to rebuild
 * the working grid before startSearch copies the current cells into it.
 */
package com.app.sudoku.hint;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.app.sudoku.analysis.Analyzer;
import com.app.sudoku.analysis.HintSearch;
import com.soltevik.model.Board;
import com.app.sudoku.callback.HintSearchCallback;
import com.soltevik.app.actions.ApplyHintCommand;
import com.app.sudoku.util.AppUtils;
import com.app.core.view.DataHolder;
import com.a.a.game.GameListener;
import com.a.a.game.GameModel;
import com.a.a.game.GameState;
import com.app.core.common.HtmlBuilder;
import com.app.core.common.LinkClickListener;
import com.app.sudoku.html.SchemaHolder;
import com.app.core.common.ValueHolder;
import com.a.a.startscreen.ClickListener;
import com.di.modules.Logger2;
import com.a.a.sudoku.Difficulty;
import com.a.a.sudoku.GameType;
import com.a.a.sudoku.Sudoku;
import com.a.a.sudoku.SudokuGrid;
import com.app.sudoku.observer.SolutionCallback;
import com.app.resources.AttrIds;
import com.app.resources.StringIds;
import com.app.resources.ViewId;
import com.a.a.settings.PrefKey;
import com.a.a.settings.Prefs;
import com.app.core.widget.SudokuSolver;
import com.soltevik.util.SudokuUtils;
import com.app.sudoku.step.AbstractStep;
import com.app.tasks.TaskDispatcher;
import com.soltevik.app.support.Bits;
import com.app.sudoku.util.IndexedComparator;
import com.app.sudoku.worker.SearchTask;
import com.onegravity.sudoku.converter.LinkSpan;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;
import com.jakewharton.rxrelay2.BehaviorRelay;

import java.io.IOException;
import java.io.Serializable;
import java.io.StringReader;
import java.util.HashMap;
import java.util.HashSet;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicBoolean;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;

/**
 * Registered on the GameModel in init, so that model invokes the hint-mode, digit, pause and
 * resume callbacks below.
 */
public final class HintPanel extends GameListener implements LinkClickListener {

    /**
     * One handler shared by the five hint buttons; findButton attaches it to each.
     */
    public final HintButtonListener clickListener = new HintButtonListener(this);
    public transient Logger2 logger;
    public transient View progressView;
    public transient TextView progressText;
    public transient TextView hintText;
    public transient GameModel hintHost;
    public transient GameState gameState;
    public transient SudokuGrid hintSource;
    public transient ViewGroup hintArea;
    public transient Activity activity;
    public Difficulty level;
    public transient ImageButton previousButton, nextButton, moreButton, lessButton;
    public transient HintSearch hintSearch;
    /**
     * True while a solution or analysis is being prepared; cleared in init and whenever a hint is
     * displayed.
     */
    public transient boolean loading;
    /**
     * Set by applyHint and cleared by computeSolution. While it is set, moveToHint recomputes
     * everything instead of stepping through hints found for the old grid. The restoring
     * constructor reuses a saved AtomicBoolean instance.
     */
    public AtomicBoolean hintApplied = new AtomicBoolean(false);
    // settings
    public boolean doAnalysis, sortByDifficulty;
    // observables
    public final BehaviorRelay busySubject = BehaviorRelay.create();
    /**
     * Carries HintEvent values to the TaskDispatcher subscribed in init; startSearch pushes the
     * stored hint here when it is not forcing a new fetch.
     */
    public final BehaviorRelay hintSubject = BehaviorRelay.create();
    /**
     * Carries Progress values: Progress(false, null, null) is pushed to hide the indicator, and
     * show true with a message id while a solution or analysis is pending.
     */
    public final BehaviorRelay progressSubject = BehaviorRelay.create();
    public com.a.a.T3.i mCurrentHint;
    /**
     * Both colors are resolved from the theme at the end of init and are used only when
     * displayHint shows an analysis result.
     */
    public transient int snackbarColor;
    public transient int textColor;

    public HintPanel(final Activity activity, final Logger2 logger, final GameModel hintHost, final Sudoku state) {
        init(activity, logger, hintHost, state);
    }

    /**
     * Restores settings saved under the "HintPanel_m..." keys. A missing or non-AtomicBoolean flag
     * falls back to false, missing booleans to false, and a missing level keeps the sudoku's
     * difficulty.
     */
    public HintPanel(final Activity activity, final Logger2 logger, final GameModel hintHost, final Sudoku state,
              final Bundle savedInstanceState) {
        init(activity, logger, hintHost, state);
        // settings
        final Serializable wasApplied = savedInstanceState.getSerializable("HintPanel_mHintApplied");
        hintApplied = (wasApplied instanceof AtomicBoolean) ? (AtomicBoolean) wasApplied : new AtomicBoolean(false);
        doAnalysis = savedInstanceState.getBoolean("HintPanel_mDoAnalysis", false);
        sortByDifficulty = savedInstanceState.getBoolean("HintPanel_mSortByDifficulty");
        level = Difficulty.fromLevel(savedInstanceState.getInt("HintPanel_mLevel", level == null ? 0 : level.level));
        // Without a stored hint, hint mode is switched off. With a stored hint and hint mode on,
        // the search restarts without forcing a fetch, so the stored hint is published again at
        // once.
        if (gameState.hint == null) {
            hintHost.setHintModeOn(false);
        }
        else if (gameState.hintModeOn) {
            startSearch(gameState.hintType, false);
        }
    }

    /**
     * Applies a step to the game only when isHintUsable accepts its priority for hintType;
     * otherwise the call has no effect.
     */
    public static void applyHint(final HintPanel panel, final AbstractStep hint, final int hintType) {
        if (isHintUsable(hintType, hint)) {
            // The running search is interrupted first, since its Analyzer was built on the working
            // grid that is about to be replaced.
            panel.stopSearch();
            final Board applyHint;
            final GameState gameState;
            synchronized (panel.gameState.hintGrid) {
                // hint.apply() returns the resulting board, which becomes the new working grid.
                applyHint = hint.apply();
                gameState = panel.gameState;
                gameState.hintGrid = applyHint;
            }
            final ApplyHintCommand command = new ApplyHintCommand();
            command.board = applyHint;
            // The move is recorded on the game grid as an ApplyHintCommand holding the new board,
            // and the board's cells are then copied into hintSource.
            panel.hintSource.pushMove(command, gameState.gameMode == 2, false, true);
            AppUtils.copyBoardState(panel.hintSource, applyHint, false);
            // From here on, moveToHint treats the found hints as stale.
            panel.hintApplied.set(true);
        }
    }

    /**
     * Steps to the next or previous hint in hintSearch.hints and shows it. Feedback is always
     * given first. A null hint, an empty set or a missing neighbour leaves the display as it is.
     * After applyHint, the solution and the search are recomputed instead.
     */
    public static void moveToHint(final HintPanel panel, final AbstractStep hint, final boolean next) {
        panel.feedback();
        if (hint != null) {
            if (panel.hintApplied.get()) {
                panel.computeSolution();
            } else {
                AbstractStep newHint = null;
                if (next) {
                    final HintSearch hintSearch = panel.hintSearch;
                    final TreeSet<AbstractStep> potentialHints = hintSearch.hints;
                    // Locked while reading, because the search may still be adding hints from its
                    // own thread.
                    synchronized (potentialHints) {
                        try {
                            // tailSet includes the current hint, so hints that share its unique
                            // key are skipped. With [A(k1), B(k1), C(k2)] and current A, B is
                            // passed over and C is returned.
                            if (hintSearch.hints.contains(hint)) {
                                // first hint after the current one with a different key
                                for (final AbstractStep possibleHint : hintSearch.hints.tailSet(hint)) {
                                    if (possibleHint.getUniqueKey().compareTo(hint.getUniqueKey()) != 0) {
                                        newHint = possibleHint;
                                        break;
                                    }
                                }
                            }
                            else {
                                // A current hint missing from the set starts over at the first
                                // one. An empty set throws NoSuchElementException, which is
                                // swallowed and leaves newHint null.
                                newHint = hintSearch.hints.first();
                            }
                        }
                        catch (final NoSuchElementException ignore) {
                        }
                    }
                }
                else {
                    final HintSearch hintSearch = panel.hintSearch;
                    final TreeSet<AbstractStep> potentialHints = hintSearch.hints;
                    synchronized (potentialHints) {
                        try {
                            // headSet excludes the current hint, so last() is the nearest lower
                            // one. At the first hint the head set is empty and newHint stays null.
                            newHint = hintSearch.hints.headSet(hint).last();
                        }
                        catch (final NoSuchElementException ignore) {
                        }
                    }
                }
                if (newHint == null) {
                    // do nothing
                }
                else {
                    // The new hint is always shown as type 1, whatever type the current one was
                    // shown with.
                    panel.displayHint(1, newHint);
                }
            }
        }
    }

    /**
     * Maps the hint type's ordinal to a priority ceiling: ordinal 0 accepts priorities below 2,
     * ordinal 1 below 3, and any other ordinal below 4. Example: a step of priority 2 is refused
     * for ordinal 0 but accepted for ordinals 1 and above.
     */
    public static boolean isHintUsable(final int hintType, final AbstractStep hint) {
        boolean isUsable = false;
        final int hintPriority = hint.getPriority();
        switch (Bits.ordinal(hintType)) {
            case 0: {
                isUsable = (hintPriority < 2);
                break;
            }
            case 1: {
                isUsable = (hintPriority < 3);
                break;
            }
            default: {
                isUsable = (hintPriority < 4);
                break;
            }
        }
        return isUsable;
    }

    /**
     * Starts over from the current position. hintApplied is cleared and a new working grid is
     * made. A forced search begins at once if a solved grid exists or hintSource has a solution;
     * otherwise a solver dialog runs first and SolutionCallback receives its result.
     */
    public final void computeSolution() {
        loading = true;
        hintApplied.set(false);
        final GameType gameType = hintSource.variant;
        // A new Board with the game's variant, jigsaw flag and layout; startSearch later copies
        // the current cells into it.
        gameState.hintGrid =
                new Board(gameType.variant, gameType.isJigsaw(), hintSource.getLayout());
        if (gameState.solvedHintGrid != null || hintSource.hasSolution) {
            // An existing solved grid is reused. One is built here only when it is missing and
            // hintSource has a solution, and it is copied with the last argument true, unlike the
            // false used for the working grid.
            if (gameState.solvedHintGrid == null && hintSource.hasSolution) {
                gameState.solvedHintGrid =
                        new Board(gameType.variant, gameType.isJigsaw(), hintSource.getLayout());
                AppUtils.copyBoardState(hintSource, gameState.solvedHintGrid, true);
            }
            // forceFetch true keeps startSearch from re-publishing the old stored hint.
            startSearch(1, true);
        }
        else {
            // With no solution known yet, the progress message is pushed and the solver dialog's
            // Single is subscribed on the computation scheduler; its result is observed on the
            // scheduler obtained below.
            progressSubject.accept(new Progress(true, null, StringIds.hint_computing_solution));
            SudokuSolver sudokuSolver = new SudokuSolver(activity, logger, hintSource, true);
            Single single = sudokuSolver.showSolverDialog(false).subscribeOn(Schedulers.computation());
            Scheduler scheduler = com.a.a.a7.c.a();
            final SolutionCallback callback = new SolutionCallback(this, gameType);
            // subscribe; unexpected failures are rethrown wrapped in a NullPointerException
            try {
                single.observeOn(scheduler).subscribe(callback);
            }
            catch (NullPointerException e) {
                throw e;
            }
            catch (Throwable e) {
                // throwIfFatal rethrows fatal errors such as VirtualMachineError unchanged, so
                // only the remaining errors are wrapped.
                Exceptions.throwIfFatal(e);
                final NullPointerException failure = new NullPointerException("subscribeActual failed");
                failure.initCause(e);
                throw failure;
            }
        }
    }

    /**
     * Replaces any running search with a new one over the current game position. stopSearch only
     * interrupts the old thread and does not wait for it to finish.
     */
    public final void startSearch(final int hintType, final boolean forceFetch) {
        stopSearch();
        // Precondition: gameState.hintGrid must already exist, which computeSolution ensures after
        // reset or startAnalysis. The live game cells are copied into it.
        AppUtils.copyBoardState(hintSource, gameState.hintGrid, false);
        // The third Analyzer argument is true only at level BEYOND_NIGHTMARE, and false when level
        // is null.
        final Analyzer analyzer = new Analyzer(
                gameState.settings, gameState.hintGrid,
                level != null && level.equals(Difficulty.BEYOND_NIGHTMARE),
                gameState.solvedHintGrid);
        final AbstractStep hint = gameState.hint;
        // Without forceFetch the stored hint is published at once, so after a restore or resume
        // the previous hint reappears while the new search runs.
        if (!forceFetch && hint != null) {
            hintSubject.accept(new HintEvent(hintType, hint));
        }
        final HintSearchCallback callback =
                new HintSearchCallback(this, forceFetch, hint, hintType);
        final HintSearch search = new HintSearch();
        search.searchTask = new SearchTask(search);
        search.analyzer = analyzer;
        search.doAnalysis = doAnalysis;
        search.sortByDifficulty = sortByDifficulty;
        search.callback = callback;
        // maxHints is 20, and hints go into a TreeSet ordered by IndexedComparator(9), the same
        // set that moveToHint walks.
        search.maxHints = 20;
        search.running = false;
        // Each search gets its own empty cache, so nothing computed on an earlier grid carries
        // over.
        final DataHolder cache = new DataHolder(8, false);
        cache.first = new HashSet<>();
        cache.second = new TreeMap<>();
        search.cache = cache;
        search.hints = new TreeSet<>(new IndexedComparator(9));
        // Stored before start(), so stopSearch and moveToHint reach the new search while it runs.
        hintSearch = search;
        search.start();
        busySubject.accept(true);

    }

    /**
     * Restarts hints in normal mode. Analysis is switched off and the stored hint and both grids
     * are dropped. computeSolution then rebuilds the working grid, running the solver again when
     * hintSource has no solution.
     */
    public final void reset() {
        doAnalysis = false;
        hintHost.setHint(0, null);
        gameState.hintGrid = null;
        gameState.solvedHintGrid = null;
        hintHost.setHintModeOn(true);
        busySubject.accept(true);
        progressSubject.accept(new Progress(false, null, null));
        computeSolution();
    }

    public final void displayHint(final int hintType, final AbstractStep hint) {
        // Nothing happens without a hint text view, outside hint mode, for a null hint, or while
        // the pause overlay is up.
        if (hintText == null || !gameState.hintModeOn || hint == null || gameState.pauseOverlay) {
            return;
        }
        loading = false;
        progressSubject.accept(new Progress(false, null, null));

        // Counts the showing on the step itself: ordinal 0 increments level, 1 increments rank, 2
        // increments mode, and any other ordinal changes nothing.
        switch (Bits.ordinal(hintType)) {
            case 0: {
                hint.level++;
                break;
            }
            case 1: {
                hint.rank++;
                break;
            }
            case 2: {
                hint.mode++;
                break;
            }
        }
        // Analysis branch, taken after startAnalysis sets doAnalysis true and sortByDifficulty
        // false. The type 1 label is reduced from HTML to plain text. The host's hint is cleared
        // and hint mode is switched off before the text is handed to mCurrentHint.
        if (doAnalysis && !sortByDifficulty) {
            final Spanned text = Html.fromHtml(hint.getLabel(1));
            hintHost.setHint(0, null);
            hintHost.setHintModeOn(false);
            mCurrentHint = com.a.a.T3.i.h(hintText, text.toString(), -2);
            final ClickListener moreListener = new ClickListener(5, this);
            final CharSequence actionText = mCurrentHint.h.getText(StringIds.button_more);
            final Button actionButton = mCurrentHint.f().l;
            // The More action is shown and wired to ClickListener(5, this) only when the
            // button_more string is non-empty; otherwise the button is hidden and loses its
            // listener.
            if (!TextUtils.isEmpty(actionText)) {
                mCurrentHint.B = true;
                actionButton.setVisibility(View.VISIBLE);
                actionButton.setText(actionText);
                actionButton.setOnClickListener(new com.a.a.T3.h(mCurrentHint, moreListener));
            }
            else {
                actionButton.setVisibility(View.GONE);
                actionButton.setOnClickListener(null);
                mCurrentHint.B = false;
            }
            // The colors resolved in init are applied to the background and to the l and k views
            // of mCurrentHint.
            mCurrentHint.i_2.setBackgroundColor(snackbarColor);
            mCurrentHint.f().l.setTextColor(textColor);
            mCurrentHint.f().k.setTextColor(textColor);
            mCurrentHint.i();
        }
        else {
            // Normal branch: the hint is stored on the host with its type, and its label for that
            // type is rendered into styled text for hintText.
            hintHost.setHint(hintType, hint);

            final String text = hint.getLabel(hintType);

            final HtmlBuilder builder = new HtmlBuilder(this, activity);
            final com.a.a.Z5.f reader = new com.a.a.Z5.f();
            reader.a_2 = reader;
            reader.b = reader;
            reader.c = reader;
            reader.d = reader;
            reader.e = reader;
            reader.i = true;
            reader.j = false;
            reader.k = false;
            reader.l = true;
            reader.m = true;
            reader.n = false;
            reader.o = true;
            reader.p = false;
            reader.q = true;
            // The map holds settings keyed by standard SAX and TagSoup feature URIs. External
            // general entities, external parameter entities and validation are set off.
            final HashMap features = new HashMap<>();
            reader.r = features;
            reader.s = null;
            reader.t = null;
            reader.u = false;
            reader.v = null;
            reader.w = null;
            reader.x = null;
            reader.y = null;
            reader.z = null;
            reader.A = null;
            reader.B = null;
            reader.C = true;
            features.put("http://xml.org/sax/features/namespaces", Boolean.TRUE);
            features.put("http://xml.org/sax/features/namespace-prefixes", Boolean.FALSE);
            features.put("http://xml.org/sax/features/external-general-entities", Boolean.FALSE);
            features.put("http://xml.org/sax/features/external-parameter-entities", Boolean.FALSE);
            features.put("http://xml.org/sax/features/is-standalone", Boolean.FALSE);
            features.put("http://xml.org/sax/features/lexical-handler/parameter-entities", Boolean.FALSE);
            features.put("http://xml.org/sax/features/resolve-dtd-uris", Boolean.TRUE);
            features.put("http://xml.org/sax/features/string-interning", Boolean.TRUE);
            features.put("http://xml.org/sax/features/use-attributes2", Boolean.FALSE);
            features.put("http://xml.org/sax/features/use-locator2", Boolean.FALSE);
            features.put("http://xml.org/sax/features/use-entity-resolver2", Boolean.FALSE);
            features.put("http://xml.org/sax/features/validation", Boolean.FALSE);
            features.put("http://xml.org/sax/features/xmlns-uris", Boolean.FALSE);
            features.put("http://xml.org/sax/features/xmlns-uris", Boolean.FALSE);
            features.put("http://xml.org/sax/features/xml-1.1", Boolean.FALSE);
            features.put("http://www.ccil.org/~cowan/tagsoup/features/ignore-bogons", Boolean.FALSE);
            features.put("http://www.ccil.org/~cowan/tagsoup/features/bogons-empty", Boolean.FALSE);
            features.put("http://www.ccil.org/~cowan/tagsoup/features/root-bogons", Boolean.TRUE);
            features.put("http://www.ccil.org/~cowan/tagsoup/features/default-attributes", Boolean.TRUE);
            features.put("http://www.ccil.org/~cowan/tagsoup/features/translate-colons", Boolean.FALSE);
            features.put("http://www.ccil.org/~cowan/tagsoup/features/restart-elements", Boolean.TRUE);
            features.put("http://www.ccil.org/~cowan/tagsoup/features/ignorable-whitespace", Boolean.FALSE);
            features.put("http://www.ccil.org/~cowan/tagsoup/features/cdata-elements", Boolean.TRUE);
            try {
                // A property the reader refuses becomes an unchecked RuntimeException that escapes
                // displayHint.
                reader.setProperty("http://www.ccil.org/~cowan/tagsoup/properties/schema", SchemaHolder.schema);
            }
            catch (SAXNotRecognizedException | SAXNotSupportedException e) {
                throw new RuntimeException(e);
            }

            // The builder restarts from an empty SpannableStringBuilder with no open tags, so no
            // text or tags from an earlier hint are carried over.
            builder.spannable = new SpannableStringBuilder();
            builder.started = false;
            builder.openTags.clear();
            reader.a_2 = builder;

            try {
                // Any IOException or SAXException while reading the label is rethrown unchecked
                // from displayHint.
                reader.parse(new InputSource(new StringReader(text)));
            }
            catch (IOException | SAXException e) {
                throw new RuntimeException(e);
            }

            // drop trailing line breaks
            int len = builder.spannable.length();

            // Counts back over trailing newlines. For a five-character text ending in two
            // newlines, len goes 5, 4, 3 and stops at the last letter. A text made only of
            // newlines ends at 0, giving an empty result.
            for (; len > 0; len--) {
                if (builder.spannable.charAt(len - 1) != '\n') {
                    break;
                }
            }

            // The builder is replaced only when something was trimmed; subSequence keeps the spans
            // inside the kept range.
            if (len < builder.spannable.length()) {
                builder.spannable = SpannableStringBuilder.valueOf(builder.spannable.subSequence(0, len));
            }

            // replace the placeholder spans by the spans they hold
            final SpannableStringBuilder ssb = builder.spannable;
            // Each ValueHolder placeholder is removed and its value is set over the same range.
            // For example, a placeholder over [3, 7) in a 10-character text becomes span.value
            // over [3, 7).
            final ValueHolder[] all =
                    ssb.getSpans(0, ssb.length(), ValueHolder.class);
            for (final ValueHolder span : all) {
                final SpannableStringBuilder builder1 = builder.spannable;
                final int start = builder1.getSpanStart(span);
                final int end = builder1.getSpanEnd(span);
                builder1.removeSpan(span);
                // A placeholder whose range is unset, empty, or past the end of the trimmed text
                // is dropped rather than replaced.
                if (start >= 0 && end > start && end <= builder1.length()) {
                    builder1.setSpan(span.value, start, end, 34);
                }
            }
            hintText.setText(builder.spannable);
            busySubject.accept(true);
        }
    }

    /**
     * Switches to analysis mode and restarts from scratch. The flags send the next displayHint
     * into its analysis branch, both grids are dropped, and the analyzing message shows while
     * computeSolution works.
     */
    public final void startAnalysis() {
        doAnalysis = true;
        sortByDifficulty = false;
        hintHost.setHint(0, null);
        gameState.hintGrid = null;
        gameState.solvedHintGrid = null;
        hintHost.setHintModeOn(true);
        busySubject.accept(true);
        loading = true;
        progressSubject.accept(new Progress(true, null, StringIds.hint_analyzing));
        computeSolution();
    }

    public final void feedback() {
        // Vibrates for 100 ms when gameState.confirmMistakes is set, and plays the click sound
        // when gameState.showTimer is set. Each happens only if AppUtils holds the device object,
        // and a failing playback is ignored.
        if (gameState.confirmMistakes) {
            final Vibrator vibrator = AppUtils.vibrator;
            if (vibrator != null) {
                vibrator.vibrate(100L);
            }
        }
        if (gameState.showTimer) {
            try {
                final MediaPlayer clickPlayer = AppUtils.clickPlayer;
                if (clickPlayer != null) {
                    clickPlayer.start();
                }
            }
            catch (final Exception ignore) {
            }
        }
    }

    /**
     * Looks the id up inside hintArea, attaches the shared clickListener and returns the button.
     * An id not found there gives a NullPointerException, and a view that is not an ImageButton
     * gives a ClassCastException.
     */
    public final ImageButton findButton(final int resId) {
        View button = hintArea.findViewById(resId);
        final ImageButton imageButton;
        (imageButton = (ImageButton) button)
                .setOnClickListener(clickListener);
        return imageButton;
    }

    public final void init(final Activity activity, final Logger2 logger, final GameModel hintHost,
                      final Sudoku state) {
        this.activity = activity;

        this.logger = logger;
        // Each relay is observed on a scheduler from com.a.a.a7.c.a(). Busy state goes to
        // HintViewUpdater(this, 0), hint events to TaskDispatcher(14), and progress to
        // HintViewUpdater(this, 1). A BehaviorRelay replays its latest value to each new
        // subscriber.
        Scheduler scheduler = com.a.a.a7.c.a();
        Observable single1 = busySubject.observeOn(scheduler);
        HintViewUpdater hintListener = new HintViewUpdater(this, 0);
        Consumer onError = Functions.ON_ERROR_MISSING;
        single1.subscribe(hintListener, onError);
        Scheduler scheduler1 = com.a.a.a7.c.a();
        Observable single2 = hintSubject.observeOn(scheduler1);
        TaskDispatcher taskDispatcher = new TaskDispatcher(14, this, logger);
        single2.subscribe(taskDispatcher, onError);
        Scheduler scheduler2 = com.a.a.a7.c.a();
        Observable single3 = progressSubject.observeOn(scheduler2);
        HintViewUpdater hintViewUpdater = new HintViewUpdater(this, 1);
        single3.subscribe(hintViewUpdater, onError);
        this.hintHost = hintHost;
        gameState = hintHost.state;
        hintSource = state.grid;
        level = state.difficulty;
        hintHost.addListener(this);
        SudokuUtils.enabled = true;
        // The dark theme gives white text on black for the progress view and hint text; any other
        // value gives black text on white.
        final boolean dark = "dark".equals(Prefs.getString(PrefKey.THEME));
        hintArea = activity.findViewById(ViewId.sudoku_hint_area);
        progressView = hintArea.findViewById(ViewId.sudoku_hint_progress);
        progressText = hintArea.findViewById(ViewId.sudoku_hint_progress_text);
        loading = false;
        progressSubject.accept(new Progress(false, null, null));
        if (dark) {
            progressView.setBackgroundColor(Color.BLACK);
            progressText.setTextColor(Color.WHITE);
        }
        else {
            progressView.setBackgroundColor(Color.WHITE);
            progressText.setTextColor(Color.BLACK);
        }
        View view = hintArea.findViewById(ViewId.sudoku_hint_view);
        final ViewGroup hintView;
        if ((hintText = (TextView) (hintView = (ViewGroup) view)
                .findViewById(ViewId.sudoku_hint_text)) != null) {
            final DisplayMetrics metrics = new DisplayMetrics();
            final WindowManager wm = (WindowManager) activity.getSystemService("window");
            wm.getDefaultDisplay().getMetrics(metrics);
            // The text size is the rounded constant 16, in the scaled units used by
            // setTextSize(float); the padding is in pixels.
            final float scaledDensity = 16.0F;
            final int textSize = Math.round(scaledDensity);
            hintText.setTextSize((float) textSize);
            hintText.setText("");
            hintText.setPadding(16, 8, 16, 8);
            // LinkMovementMethod makes clickable spans in the rendered hint respond to taps.
            hintText.setMovementMethod(LinkMovementMethod.getInstance());
            if (dark) {
                hintText.setBackgroundColor(Color.BLACK);
                hintText.setTextColor(Color.WHITE);
            }
            else {
                hintText.setBackgroundColor(Color.WHITE);
                hintText.setTextColor(Color.BLACK);
            }
        }
        // buttons
        findButton(ViewId.sudoku_hint_button_done);
        // The done button found above also reports to clickListener, but it is not kept in a
        // field.
        lessButton = findButton(ViewId.sudoku_hint_button_less);
        moreButton = findButton(ViewId.sudoku_hint_button_more);
        nextButton = findButton(ViewId.sudoku_hint_button_next);
        previousButton = findButton(ViewId.sudoku_hint_button_previous);
        // Initial visibility follows hintModeOn; afterwards onHintModeChanged keeps it in step.
        hintArea.setVisibility(gameState.hintModeOn ? View.VISIBLE : View.INVISIBLE);

        final TypedValue typedValue = new TypedValue();
        Resources.Theme theme = activity.getTheme();
        // One TypedValue is reused, so each color is read straight after its attribute is
        // resolved.
        theme.resolveAttribute(AttrIds.snackbarBackground, typedValue, true);
        snackbarColor = typedValue.data;
        theme.resolveAttribute(android.R.attr.textColorPrimary, typedValue, true);
        textColor = typedValue.data;
    }

    @Override
    public final void onLinkClick(final LinkSpan span) {
        final String s;
        // The lowercased, trimmed copy is used only to test the scheme. A null URL gives an empty
        // string and no action, and the original string is what gets parsed.
        final String href = ((s = span.getURL()) != null) ?
               s.toLowerCase().trim() : "";
        // Only market, http (which also matches https) and mailto links open a VIEW intent; any
        // other scheme is ignored.
        if (href.startsWith("market") || href.startsWith("http") || href.startsWith("mailto")) {
            final Uri uri = Uri.parse(s);
            final Intent intent = new Intent("android.intent.action.VIEW", uri);
            try {
                if (activity != null) {
                    activity.startActivity(intent);
                }
            }
            catch (final Exception exception) {
                // A failed launch, such as when no activity handles the URI, is logged and not
                // rethrown.
                Logger2.logError("Can't open url " + s);
            }
        }
    }

    @Override
    public final void onHintModeChanged(final boolean show) {
        // Without a hint text view the panel ignores mode changes entirely, including visibility.
        if (hintText == null) {
            return;
        }
        if (show) {
            hintArea.setVisibility(View.VISIBLE);
        }
        else {
            // Leaving hint mode hides the area, interrupts any search and clears the shown text.
            hintArea.setVisibility(View.INVISIBLE);
            stopSearch();
            hintText.setText("");
        }
    }

    @Override
    public final void onDigitEntered(final int digit) {
        if (digit == 4) {
            hintHost.setHintModeOn(false);
        }
    }

    @Override
    public final void onPaused() {
        stopSearch();
    }

    @Override
    public final void onResumed() {
        // Same rule as the restoring constructor, so the search stopped by onPaused starts again
        // here.
        if (gameState.hint == null) {
            hintHost.setHintModeOn(false);
        }
        else if (gameState.hintModeOn) {
            startSearch(gameState.hintType, false);
        }
    }

    /**
     * Interrupts the current search's thread only when the search reports running and has a
     * thread. hintSearch itself stays set, so moveToHint can still read the hints already found.
     * The method locks the panel and then the search object.
     */
    public final synchronized void stopSearch() {
        final HintSearch hintSearch = this.hintSearch;
        if (hintSearch != null) {
            synchronized (hintSearch) {
                if (hintSearch.running) {
                    final Thread thread = hintSearch.thread;
                    if (thread != null) {
                        thread.interrupt();
                    }
                }
            }
        }
    }
}
