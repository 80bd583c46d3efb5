/*
 * Draws an interactive 9x9 Sudoku grid as an Android view and turns touches and key presses into
 * cell selections and digit entries for a GameModel. setGame binds the controller, its GameState
 * and a Sudoku model, registers the listeners and builds the gesture detector, and most of the
 * view depends on it having run. onMeasure computes the pixel bounds of every row, column and
 * cell, plus the font sizes and text offsets, and every drawing method reads those arrays. onDraw
 * layers the backgrounds and region colors, then either the normal cell contents or the overlays
 * of the current hint step, and draws the grid lines last. Colors, fonts and line thicknesses are
 * read from preferences in the constructor.
 */
package com.onegravity.sudoku.game;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.app.core.view.ActionDispatcher;
import com.app.ui.BoardRefreshListener;
import com.app.ui.GameListenerAdapter;
import com.app.ui.BoardGestureListener;
import com.app.ui.BoardGestureHandler;
import com.soltevik.util.CellPair;
import com.a.a.game.GameModel;
import com.a.a.game.GameState;
import com.a.a.game.Position;
import com.a.a.game.ValidationMode;
import com.app.sudoku.step.AbstractStep;
import com.app.sudoku.step.GridStep;
import com.app.sudoku.step.MappedStep;
import com.soltevik.app.support.Bits;
import com.a.a.sudoku.Cell;
import com.a.a.sudoku.CellColor;
import com.a.a.sudoku.GameType;
import com.a.a.sudoku.Observable;
import com.a.a.sudoku.Sudoku;
import com.a.a.sudoku.SudokuGrid;
import com.a.a.settings.FontFamily2;
import com.a.a.settings.FontStyle2;
import com.a.a.settings.GridFontScale;
import com.a.a.settings.LineThickness;
import com.a.a.settings.NoteFontScale;
import com.a.a.settings.PrefKey;
import com.a.a.settings.Prefs;
import com.soltevik.model.Block;
import com.soltevik.model.Catalog;
import com.soltevik.model.Column;
import com.soltevik.model.Coordinate;
import com.soltevik.model.Link;
import com.soltevik.model.Pattern2;
import com.soltevik.model.Row;
import com.soltevik.model.Unit;
import com.app.resources.ViewId;
import com.soltevik.core.ui.ButtonClickListener;
import com.app.sudoku.util.AppUtils;
import com.soltevik.util.BitSetIterator;

import java.util.BitSet;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

public class SudokuBoard extends View {
	
	// touch feedback
	public Cell touchedCell;
	
	// selected cell
	public Cell selectedCell;

	/**
	 * Created in setGame with a handler chosen by game.showErrors; onTouchEvent hands ACTION_DOWN
	 * and ACTION_UP events to it, and ignores touches while game is still null.
	 */
	public GestureDetector gestureDetector;

	// iterates over the set digits of a BitSet
	public final BitSetIterator bitIterator = new BitSetIterator();

	// config parameters
	// ----------------------------------------------------------------------------------------------------------------

	// length and width of the arrow heads of conjugate links
	public double arcRadius = 10.0;
	/**
	 * Both arc values are multiplied by density in the constructor, so afterwards they hold
	 * pixels; drawCellOverlays uses arcRadius as the length of an arrow head and arcStrokeWidth as
	 * the radius of the second circle in its construction.
	 */
	public double arcStrokeWidth = 6.6f;

	/**
	 * Screen density read once in the constructor; it turns dp values into pixels for arc sizes,
	 * stroke widths and line thicknesses, and turns pixel sizes back into dp in onMeasure.
	 */
	public final float density;
	
	/**
	 * Largest width and height spec sizes ever offered to onMeasure; a measured size equal to them
	 * sets fullWidth or fullHeight.
	 */
	public int maxWidth;
	public int maxHeight;

	/**
	 * Scratch rectangle filled by textHeight on every call, which is why textHeight is
	 * synchronized.
	 */
	public final Rect textBounds = new Rect();

	/**
	 * Overwritten from preferences in setGame; when true and the view has padding, onMeasure keeps
	 * a border on all four sides and drawGrid draws the full outline.
	 */
	public boolean autoScale = true;
	
	/**
	 * Decides which side keeps the border in layout case 1 of onMeasure and drawGrid; loaded from
	 * preferences in setGame.
	 */
	public boolean alignRight = false;

	/**
	 * Set by onMeasure when the measured width reaches maxWidth; in layout case 0 it drops the
	 * left and right border.
	 */
	public boolean fullWidth = false;
	
	/**
	 * Set by onMeasure when the measured height reaches maxHeight; in layout case 1 it drops the
	 * bottom border.
	 */
	public boolean fullHeight = false;
	
	/**
	 * True when all four paddings are zero; then the border sides follow layoutMode instead of the
	 * standard margins.
	 */
	public boolean noPadding = false;

	/**
	 * Bit value passed through Bits.index in onMeasure and drawGrid; index 0 and 1 pick trimmed
	 * borders, any other index keeps all four. Replaced by setGame.
	 */
	public int layoutMode = 3;
	
	/**
	 * Read from preferences in the constructor; its strokeWidth sets the outer border width
	 * computed in onMeasure.
	 */
	public LineThickness gridThickness = LineThickness.REGULAR;

	/**
	 * Its dashGap sets thickGap, the width of the thin lines between cells inside a box.
	 */
	public LineThickness noteThickness = LineThickness.REGULAR;

	/**
	 * Attached in setGame to the six page buttons when gameMode is 2.
	 */
	public final ButtonClickListener buttonClickListener = new ButtonClickListener(4, this);

	/**
	 * Registered on the current grid in setGame and removed from the previous grid, so the view
	 * follows one grid at a time.
	 */
	public final BoardRefreshListener boardChangeListener = new BoardRefreshListener(this);

	/**
	 * Added to the controller's listeners in setGame.
	 */
	public final GameListenerAdapter gameListener = new GameListenerAdapter(this, 0);

	/**
	 * Combined with a paused game in onDraw to replace every drawn digit and pencil mark with '?'.
	 */
	public boolean showHints = true;
	
	// validation mode that replaces the one of the game state
	public ValidationMode validationMode = null;

	// the colors used for the regions of color sudokus
	public static final int[] HIGHLIGHT_COLORS = {
		0x70ff0000,
		0x60000000,
		0x7000ff00,
		0x60888888,
		0x6000ffff,
		0x700000ff,
		0x70ffff00,
		0x60ff00ff,
		0x60ffffff,
	};

	// model
	// ----------------------------------------------------------------------------------------------------------------

	public GameModel controller;

	/**
	 * Current puzzle; null until setGame, and onDraw draws nothing while it is null.
	 */
	public Sudoku boardModel;

	// the game status context
	public GameState game;

	// next/previous page buttons, only used in hint mode
	public ImageButton nextButton2;
	/**
	 * The next and previous buttons sit in the parent FrameLayout and are looked up in setGame
	 * only in gameMode 2; updateNavButtons checks nextButton2 for null before touching any of
	 * them.
	 */
	public ImageButton nextButton3;
	public ImageButton nextButton4;
	public ImageButton previousButton1;
	public ImageButton previousButton2;
	public ImageButton previousButton3;

	// hint pages
	public int pageCount;
	/**
	 * 1-based page shown for the current hint; drawCellOverlays passes pageIndex - 1 to the step's
	 * map getters.
	 */
	public int pageIndex;

	/**
	 * Hides all six page buttons, then shows the ones next to the current page, only while
	 * gameMode is 2, hint mode is on and there are at least two pages. Example: pageCount 3 and
	 * pageIndex 2 show previousButton1 and nextButton3; pageIndex 3 then shows previousButton2 and
	 * no next button, because pageCount is not above 3.
	 */
	public static void updateNavButtons(final SudokuBoard sudokuBoard) {
		// Without a hint the page state is reset, and pageCount 0 keeps every button hidden below.
		if (sudokuBoard.game == null || sudokuBoard.game.hint == null) {
			sudokuBoard.pageCount = 0;
			sudokuBoard.pageIndex = 1;
		}
		if (sudokuBoard.nextButton2 != null) {
			sudokuBoard.nextButton2.setVisibility(View.INVISIBLE);
			sudokuBoard.nextButton3.setVisibility(View.INVISIBLE);
			sudokuBoard.nextButton4.setVisibility(View.INVISIBLE);
			sudokuBoard.previousButton1.setVisibility(View.INVISIBLE);
			sudokuBoard.previousButton2.setVisibility(View.INVISIBLE);
			sudokuBoard.previousButton3.setVisibility(View.INVISIBLE);
			if (sudokuBoard.game.gameMode == 2 && sudokuBoard.game.hintModeOn && sudokuBoard.pageCount > 1) {
				if (sudokuBoard.pageIndex == 1) {
					sudokuBoard.nextButton2.setVisibility(View.VISIBLE);
				} else if (sudokuBoard.pageIndex == 2) {
					sudokuBoard.previousButton1.setVisibility(View.VISIBLE);
					if (sudokuBoard.pageCount > 2) sudokuBoard.nextButton3.setVisibility(View.VISIBLE);
				} else if (sudokuBoard.pageIndex == 3) {
					sudokuBoard.previousButton2.setVisibility(View.VISIBLE);
					if (sudokuBoard.pageCount > 3) sudokuBoard.nextButton4.setVisibility(View.VISIBLE);
				} else if (sudokuBoard.pageIndex == 4) {
					sudokuBoard.previousButton3.setVisibility(View.VISIBLE);
				}
			}
		}
	}

	// paints and fonts
	// -----------------------------------------------------------------------------------------------------------------

	public final Paint digitPaint;
	/**
	 * Digits of given cells; its typeface uses the given-digit font style, while digitPaint uses
	 * the normal digit style.
	 */
	public final Paint givenDigitPaint;

	// used for wrong digits and for the digits of hints
	public final Paint hintPaint;
	/**
	 * Copy of hintPaint made before any typeface is set, then given the given-digit typeface;
	 * drawCells uses it for a wrong digit in a given cell.
	 */
	public final Paint boldHintPaint;
	/**
	 * Text size of both pencil paints is set in onMeasure from a third of cellHeight.
	 */
	public final Paint pencilPaint;
	/**
	 * Same color as hintPaint; drawCells uses it for a pencil mark that grid.canPlace rejects.
	 */
	public final Paint pencilHintPaint;

	// painting the selection cross under the user's finger
	public final Paint touchPaint;

	/**
	 * Background of given cells, drawn by drawGridHighlights.
	 */
	public final Paint normalBackgroundPaint;
	/**
	 * Background for the selected digit while pencil mode is checked; the same object as
	 * jigsawPaint when the alternate pencil color is disabled.
	 */
	public final Paint alternateBackgroundPaint;

	/**
	 * Filled under the whole board first by drawBoxBackground; its color comes from the board
	 * background preference.
	 */
	public final Paint sameValuePaint;
	/**
	 * Hint focus color: the focus cell and extra-map candidates in drawCellOverlays, and the
	 * missing solution digit in drawCells.
	 */
	public final Paint noteHighlightPaint;
	/**
	 * Hint cell color for the step's cells and for link-map candidates.
	 */
	public final Paint noteHighlightAltPaint;

	// colors of colored cells
	public final Paint errorPaint;
	/**
	 * errorPaint through markerAltPaint are returned by paintForHighlight for the CellColor
	 * ordinals 1 to 5.
	 */
	public final Paint incorrectPaint;
	public final Paint correctPaint;
	public final Paint markerPaint;
	public final Paint markerAltPaint;

	// marker colors for regions
	public final Paint[] markerPaints;

	/**
	 * Stroke widths are scaled by density so lines keep the same physical thickness on any screen.
	 */
	public final Paint arrowPaint;
	/**
	 * Draws the two diagonals that cross out candidates of a mapped step.
	 */
	public final Paint crossPaint;
	/**
	 * Background for cells and pencil marks holding the selected digit when pencil mode is off.
	 */
	public final Paint jigsawPaint;
	/**
	 * Round joins and caps let the arrow shaft and head meet without gaps at the tip.
	 */
	public final Paint linePaint;

	/**
	 * Background of selectedCell in drawCells.
	 */
	public final Paint selectedCellPaint;
	/**
	 * Fills four of the nine boxes; set to color 0, fully transparent, when the alternate box
	 * color preference is off, so the boxes look uniform.
	 */
	public final Paint secondaryGridPaint;
	/**
	 * Fill for special-map candidates in hint overlays.
	 */
	public final Paint selectedHighlightPaint;
	/**
	 * colorPaint0 to colorPaint3 color the regions: drawFilledRegions uses colorPaint0 for
	 * non-color types and drawColorCells picks one of the four by group modulo 4.
	 */
	public final Paint colorPaint0;
	public final Paint colorPaint1;
	public final Paint colorPaint2;
	public final Paint colorPaint3;

	// board line color
	public final Paint borderPaint;
	/**
	 * Outer border and the thick jigsaw region borders; borderPaint draws the inner lines.
	 */
	public final Paint outlinePaint;

	/**
	 * Read once at construction; when true onDraw draws the touch cross outside hint mode.
	 */
	public final boolean showSelectionCross;

	// coordinates
	// -----------------------------------------------------------------------------------------------------------------

	// left boundary of each column
	public float[] colLeft;
	// right boundary of each column
	public float[] colRight;
	// top boundary of each row
	public float[] rowTop;
	// bottom boundary of each row
	public float[] rowBottom;
	// left boundary of each cell
	public float[] cellLeft;
	// right boundary of each cell
	public float[] cellRight;
	// top boundary of each cell
	public float[] cellTop;
	// bottom boundary of each cell
	public float[] cellBottom;

	// dimensions
	// -----------------------------------------------------------------------------------------------------------------
	
	public int cellSize;
	/**
	 * Width of the lines between boxes: thickGap for jigsaw types, cellSize otherwise; set in
	 * onMeasure.
	 */
	public int boardGap;
	/**
	 * Size of one cell after removing margins, borders and all inner lines from the measured size,
	 * divided by 9.
	 */
	public float cellWidth;
	public float cellHeight;
	/**
	 * Width in pixels of the thin lines between cells inside a box.
	 */
	public int thickGap;
	/**
	 * 1.35 times cellSize; drawGrid uses half its excess over boardGap to widen jigsaw region
	 * borders.
	 */
	public int boardSizeWithMargin;

	/**
	 * Offsets that center a digit inside a cell, computed in onMeasure after the text sizes are
	 * set.
	 */
	public int digitXOffset;
	/**
	 * Same offsets for a pencil mark inside one third of a cell.
	 */
	public int pencilXOffset;
	public int digitYOffset;
	public int pencilYOffset;

	/**
	 * Delegates to the two-argument constructor with no attributes.
	 */
	public SudokuBoard(final Context context) {
		this(context, null);
	}
	
	/**
	 * Reads all colors, fonts and line thicknesses from preferences here, once per instance.
	 */
	public SudokuBoard(final Context context, final AttributeSet attrs) {
		super(context, attrs);

		// Focus in both modes lets onKeyDown receive D-pad and keyboard input.
		setFocusable(true);
		setFocusableInTouchMode(true);
		
		density = getContext().getResources().getDisplayMetrics().density;
		// Converts the dp defaults 10 and 6.6 into pixels; density 2 gives an arrow head 20 px
		// long.
		arcRadius *= density;
		arcStrokeWidth *= density;

		digitPaint = createPaint(PrefKey.DIGIT_COLOR);
		digitPaint.setAntiAlias(true);

		givenDigitPaint = createPaint(PrefKey.GIVEN_DIGIT_COLOR);
		givenDigitPaint.setAntiAlias(true);

		hintPaint = createPaint(PrefKey.ERROR_DIGIT_COLOR);
		hintPaint.setAntiAlias(true);

		// Copied before the typefaces are assigned, so the copy gets its own typeface below and
		// its text size later in onMeasure.
		boldHintPaint = new Paint(hintPaint);

		pencilPaint = createPaint(PrefKey.PENCIL_COLOR);
		pencilPaint.setAntiAlias(true);

		pencilHintPaint = createPaint(PrefKey.ERROR_DIGIT_COLOR);
		pencilHintPaint.setAntiAlias(true);

		normalBackgroundPaint = createPaint(PrefKey.GIVEN_CELL_COLOR);
		selectedCellPaint = createPaint(PrefKey.SELECTED_CELL_COLOR);

		jigsawPaint = createPaint(PrefKey.SAME_DIGIT_COLOR);

		// With the alternate pencil highlight disabled both selected-digit backgrounds are
		// jigsawPaint, so pencil mode shows no difference in color.
		boolean alternatingMemoHighlighting = Prefs.getBoolean(PrefKey.SAME_DIGIT_PENCIL_COLOR_ENABLED);
		alternateBackgroundPaint = alternatingMemoHighlighting
				? createPaint(PrefKey.SAME_DIGIT_PENCIL_COLOR)
				: jigsawPaint;

		touchPaint = createPaint(PrefKey.SELECTION_CROSS_COLOR);

		sameValuePaint = createPaint(PrefKey.BOARD_BACKGROUND_COLOR);

		// When disabled, secondaryGridPaint gets color 0 and the box checkerboard disappears.
		boolean colorGrid = Prefs.getBoolean(PrefKey.ALTERNATE_BOX_COLOR_ENABLED);
		if (colorGrid) {
			secondaryGridPaint = createPaint(PrefKey.ALTERNATE_BOX_COLOR);
		} else {
			secondaryGridPaint = new Paint();
			secondaryGridPaint.setColor(0);
		}

		colorPaint0 = createPaint(PrefKey.REGION_COLOR_1);
		colorPaint1 = createPaint(PrefKey.REGION_COLOR_2);
		colorPaint2 = createPaint(PrefKey.REGION_COLOR_3);
		colorPaint3 = createPaint(PrefKey.REGION_COLOR_4);

		noteHighlightPaint = createPaint(PrefKey.HINT_FOCUS_COLOR);
		noteHighlightAltPaint = createPaint(PrefKey.HINT_CELL_COLOR);

		selectedHighlightPaint = createPaint(PrefKey.HINT_SPECIAL_COLOR);

		markerPaints = new Paint[] {
				  createPaint(PrefKey.HINT_REGION_COLOR_1)
				, createPaint(PrefKey.HINT_REGION_COLOR_2)
				, createPaint(PrefKey.HINT_REGION_COLOR_3)
			};
		// arrowPaint and crossPaint share the cross color but differ in width: 2 dp for the X over
		// related cells, 1.5 dp for crossed-out candidates.
		arrowPaint = createPaint(PrefKey.HINT_CROSS_COLOR);
		arrowPaint.setStrokeWidth(2 * density);
		crossPaint = createPaint(PrefKey.HINT_CROSS_COLOR);
		crossPaint.setStrokeWidth(1.5f * density);
		linePaint = createPaint(PrefKey.HINT_LINK_COLOR);
		linePaint.setStrokeWidth(2 * density);
		linePaint.setStrokeJoin(Paint.Join.ROUND);
		linePaint.setStrokeCap(Paint.Cap.ROUND);

		errorPaint = createPaint(PrefKey.CELL_COLOR_1);

		incorrectPaint = createPaint(PrefKey.CELL_COLOR_2);
		correctPaint = createPaint(PrefKey.CELL_COLOR_3);

		markerPaint = createPaint(PrefKey.CELL_COLOR_4);
		markerAltPaint = createPaint(PrefKey.CELL_COLOR_5);

		// Given digits, and hint digits in given cells, use the given-digit style; all other
		// digits use the digit style, both in the same font family. Example: a style with ordinal
		// 2 gives Typeface.ITALIC.
		FontFamily2 fontFamily = (FontFamily2) Prefs.getEnum(PrefKey.DIGIT_FONT);
		FontStyle2 fs = (FontStyle2) Prefs.getEnum(PrefKey.DIGIT_FONT_STYLE);
		FontStyle2 fsGiven = (FontStyle2) Prefs.getEnum(PrefKey.GIVEN_DIGIT_FONT_STYLE);
		// font style ordinal 1 is bold, 2 is italic, anything else normal
		int style = fs.ordinal();
		Typeface typefaceNormal = Typeface.create(fontFamily.getTypeface(),
				style != 1 ? (style != 2 ? Typeface.NORMAL : Typeface.ITALIC) : Typeface.BOLD);
		int styleGiven = fsGiven.ordinal();
		Typeface typefaceBold = Typeface.create(fontFamily.getTypeface(),
				styleGiven != 1 ? (styleGiven != 2 ? Typeface.NORMAL : Typeface.ITALIC) : Typeface.BOLD);
		digitPaint.setTypeface(typefaceNormal);
		givenDigitPaint.setTypeface(typefaceBold);
		hintPaint.setTypeface(typefaceNormal);
		boldHintPaint.setTypeface(typefaceBold);

		// Pencil marks get their own font family and style, shared by the normal and the conflict
		// paint.
		fontFamily = (FontFamily2) Prefs.getEnum(PrefKey.PENCIL_FONT);
		fs = (FontStyle2) Prefs.getEnum(PrefKey.PENCIL_FONT_STYLE);
		style = fs.ordinal();
		typefaceNormal = Typeface.create(fontFamily.getTypeface(),
				style != 1 ? (style != 2 ? Typeface.NORMAL : Typeface.ITALIC) : Typeface.BOLD);
		pencilPaint.setTypeface(typefaceNormal);
		pencilHintPaint.setTypeface(typefaceNormal);

		// Only the enum values are stored here; onMeasure turns them into pixel widths.
		gridThickness = (LineThickness) Prefs.getEnum(PrefKey.BORDER_THICKNESS);
		noteThickness = (LineThickness) Prefs.getEnum(PrefKey.GAP_THICKNESS);

		borderPaint = createPaint(PrefKey.GRID_LINE_COLOR);
		outlinePaint = createPaint(PrefKey.OUTLINE_COLOR);
		// Read once; later changes to the preference have no effect on this instance.
		showSelectionCross = Prefs.getBoolean(PrefKey.SHOW_SELECTION_CROSS);
	}

	// initialization
	// -----------------------------------------------------------------------------------------------------------------

	public final void setGame(final GameModel controller, final Sudoku model, final int layoutMode) {

		// Controller and its state are stored first, since the steps below read game.
		this.controller = controller;
		controller.addListener(gameListener);

		game = controller.state;

		// Detaches from the old grid under its lock so it no longer refreshes this view;
		// ensureListeners runs before the list is touched.
		if (this.boardModel != null) {
			final Observable oldGrid = boardModel.grid;
			final BoardRefreshListener listener = boardChangeListener;
			synchronized (oldGrid) {
				oldGrid.ensureListeners();
				oldGrid.listeners.remove(listener);
			}
		}
		this.boardModel = model;
		final SudokuGrid grid = model.grid;
		grid.addListener(boardChangeListener);

		// select cell
		if (game.gameMode != 1) {
			// Outside gameMode 1 the selection comes from the saved position, or the top-left cell
			// when none is saved; in gameMode 1 selectedCell keeps its previous value.
			final Position position = game.selectedPosition;
			if (position == null) {
				selectedCell = grid.getCell(0, 0);
			} else {
				selectedCell = grid.getCell(position.column, position.row);
			}
		}

		this.layoutMode = layoutMode;
		this.autoScale = Prefs.getBoolean(PrefKey.AUTO_SCALE);
		this.alignRight = Prefs.getBoolean(PrefKey.ALIGN_RIGHT);

		// A new game starts on hint page 1 of 1.
		pageCount = 1;
		pageIndex = 1;
		if (game.gameMode == 2) {
			// Only in gameMode 2: the parent must be a FrameLayout holding the six button ids,
			// otherwise the cast or the listener calls below fail.
			final FrameLayout parent = (FrameLayout) getParent();
			nextButton2 = (ImageButton) parent.findViewById(ViewId.next_view_2);
			nextButton3 = (ImageButton) parent.findViewById(ViewId.next_view_3);
			nextButton4 = (ImageButton) parent.findViewById(ViewId.next_view_4);
			previousButton1 = (ImageButton) parent.findViewById(ViewId.previous_view_1);
			previousButton2 = (ImageButton) parent.findViewById(ViewId.previous_view_2);
			previousButton3 = (ImageButton) parent.findViewById(ViewId.previous_view_3);
			nextButton2.setOnClickListener(buttonClickListener);
			nextButton3.setOnClickListener(buttonClickListener);
			nextButton4.setOnClickListener(buttonClickListener);
			previousButton1.setOnClickListener(buttonClickListener);
			previousButton2.setOnClickListener(buttonClickListener);
			previousButton3.setOnClickListener(buttonClickListener);
		}

		setTag("SudokuBoardTag");
		
		// The gesture handler depends on game.showErrors at this moment; a later change of
		// showErrors takes effect only on the next setGame.
		gestureDetector = new GestureDetector(getContext(), game.showErrors
				? new BoardGestureHandler(this)
				: new BoardGestureListener(this));
		gestureDetector.setIsLongpressEnabled(true);

		// postInvalidate rather than invalidate lets setGame be called from a thread other than
		// the UI thread.
		postInvalidate();
	}
	
	// rendering
	// -----------------------------------------------------------------------------------------------------------------

	public static void mergeBits(final HashMap<Integer, BitSet> map
			, final int col, final int row, final BitSet bitSet) {
		
		// Packs the column above the low 8 bits and the row into them, so each cell has its own
		// key; column 3, row 5 gives 3*256+5 = 773. drawCellOverlays looks up with the same
		// formula.
		int key = (col << 8) + row;
		BitSet s = map.get(key);
		// A cell seen for the first time gets an empty set; later calls OR further candidates into
		// it, so candidates from several maps accumulate.
		if (s == null) {
			s = new BitSet();
		}
		s.or(bitSet);
		map.put(key, s);
		
	}

	/**
	 * Measures the height of the glyph 8 with the paint's current size and typeface; synchronized
	 * because every call fills the shared textBounds.
	 */
	public final synchronized float textHeight(final Paint paint) {
		paint.getTextBounds("8", 0, 1, textBounds);
		return textBounds.height();
	}

	// invoked from onDraw
	public final void drawBoxBackground(final Canvas canvas, final GameType type) {
		// background color for the entire board
		canvas.drawRect(colLeft[0], rowTop[0]
							 , colRight[8], rowBottom[8]
							 , sameValuePaint);

		// alternate color for every other box
		if (!(type.isJigsaw() || type.isColor())) {
			// With boxes numbered 0 to 8 row by row, these are boxes 1, 3, 5 and 7, giving a
			// checkerboard with the corner and center boxes in the base color. Jigsaw and color
			// types skip this because their regions are not those boxes.
			Paint bgPaint = secondaryGridPaint;
			canvas.drawRect(colLeft[3], rowTop[0]
								 , colRight[5], rowBottom[2]
								 , bgPaint);
			canvas.drawRect(colLeft[0], rowTop[3]
								 , colRight[2], rowBottom[5]
								 , bgPaint);
			canvas.drawRect(colLeft[6], rowTop[3]
								 , colRight[8], rowBottom[5]
								 , bgPaint);
			canvas.drawRect(colLeft[3], rowTop[6]
								 , colRight[5], rowBottom[8]
								 , bgPaint);
		}
	}

	// x, y is the cell coordinate
	public final void fillMarkedSubcells(final Canvas canvas, final int x, final int y, final BitSet bits, final Paint paint) {
		// Each candidate gets a third of the cell's width and height.
		final float sw = (cellRight[x] - cellLeft[x]) / 3f;
		final float sh = (cellBottom[y] - cellTop[y]) / 3f;
		// Synchronized because bitIterator is a shared field reset for every set.
		synchronized (bitIterator) {
			bitIterator.reset(bits);
			while (bitIterator.hasNext()) {
				// Candidate d (1 to 9) lands in sub-column (d-1)%3 and sub-row (d-1)/3; candidate
				// 6 gives index 5, column 2, row 1, the middle of the right edge.
				int dig = bitIterator.next() -1;
				canvas.drawRect(cellLeft[x] + sw * (dig % 3)
									 , cellTop[y]  + sh * (dig / 3)
									 , cellLeft[x] + sw * ((dig % 3) + 1)
									 , cellTop[y]  + sh * ((dig / 3) + 1)
									 , paint);
			}
		}
	}

	// draw grid lines and the outline, for jigsaw sudokus also the region borders
	public final void drawGrid(final Canvas canvas, final SudokuGrid grid) {
		// Jigsaw grids get extra region borders at the end.
		final boolean jigsaw = grid.variant.isJigsaw();

		Paint paint = borderPaint;
		
		// draw regular lines
		for (int i = 1; i <= 8; i++) {
			// vertical line
			canvas.drawRect(colLeft[i],  rowTop[0], cellLeft[i], rowBottom[8], paint);
			// horizontal line
			canvas.drawRect(cellLeft[0], rowTop[i], cellRight[8], cellTop[i], paint);
		}

		// Which outer sides get the outline follows the same rules onMeasure uses for its extra
		// margins, so the outline sits in the space onMeasure reserved.
		boolean drawLeft;
		boolean drawRight;
		boolean drawTop;
		boolean drawBottom;
		// Case 0 keeps the bottom, drops the top, and drops left and right at full width; case 1
		// keeps the left side when alignRight is set and otherwise the right, drops the top, and
		// keeps the bottom unless at full height.
		if (noPadding || !autoScale) {
			switch (Bits.index(layoutMode)) {
				case 0:
					drawLeft = !fullWidth;
					drawRight = !fullWidth;
					drawTop = false;
					drawBottom = true;
					break;
				case 1:
					drawLeft = alignRight;
					drawRight = !drawLeft;
					drawTop = false;
					drawBottom = !fullHeight;
					break;
				default:
					drawLeft = true;
					drawRight = true;
					drawTop = true;
					drawBottom = true;
					break;
			}
		} else {
			// With padding and auto scaling, all four sides are drawn.
			drawLeft = drawRight = drawTop = drawBottom = true;
		}

		paint = outlinePaint;
		if (drawTop) {
			canvas.drawRect(cellLeft[0],  rowTop[0], cellRight[8], cellTop[0], paint);
		}
		if (drawLeft) {
			canvas.drawRect(colLeft[0],  rowTop[0], cellLeft[0], rowBottom[8], paint);
		}
		if (drawRight) {
			canvas.drawRect(cellRight[8],  rowTop[0], colRight[8], rowBottom[8], paint);
		}
		if (drawBottom) {
			canvas.drawRect(cellLeft[0], cellBottom[8], cellRight[8], rowBottom[8], paint);
		}

		if (jigsaw) {
			// Half of the amount by which the outer border width exceeds the box line width; each
			// region border extends that far on both sides of the thin line. Example: cellSize 10
			// gives boardSizeWithMargin 13; with boardGap 2, halfPadding is (13-2)>>1 = 5.
			int halfPadding = ((boardSizeWithMargin - boardGap) >> 1);
			for (int y = 0; y < 9; y++) {
				for (int x = 0; x < 9; x++) {
					// A border is drawn only between side-by-side or stacked cells whose block
					// codes differ; x < 8 and y < 8 keep the neighbour lookup inside the grid.
					final int gi = grid.blockCodeAt(x, y);
					// draw vertical borders
					if (x < 8 && gi != grid.blockCodeAt(x + 1, y)) {
						canvas.drawRect(cellRight[x] - halfPadding, rowTop[y]
											 , colRight[x] + halfPadding, rowBottom[y], paint);
					}
					// draw horizontal borders
					if (y < 8 && gi != grid.blockCodeAt(x, y + 1)) {
						canvas.drawRect(colLeft[x], cellBottom[y] - halfPadding
											 , colRight[x], rowBottom[y] + halfPadding, paint);
					}
				}
			}
		}
	}

	// draws the cells outside of hint mode: backgrounds, highlights, digits and pencil marks
	public final void drawCells(final Canvas canvas, final SudokuGrid grid, final int gameMode
								, final int selectedDigit, final boolean showDigits, final boolean showPencilMarks) {
		// Works out once per frame which highlights apply, then for each cell draws the selection,
		// digit highlight and color backgrounds before its digit or pencil marks, so text stays on
		// top.
		final GameState state = game;
		final boolean pencilMode = state == null ? false : state.pencilChecked;
		// Play mode means coloring mode is not 1, no validation override, gameMode 2 and digits
		// not hidden; it enables user cell colors and disables digit and error highlighting.
		final boolean isPlayMode =
			state.coloringMode != 1
				&& validationMode == null 
				&& gameMode == 2
				&& !showDigits;
		// candidates holds a Set of option names; null here switches off both selected-digit
		// highlights below.
		final ActionDispatcher highlightedNotes = (isPlayMode || state == null) ? null : state.candidates;
		// The validation override wins; otherwise play mode or a missing state disables error
		// highlighting, else the state's highlight mode applies.
		final ValidationMode selectedHighlightMode = validationMode != null
			? validationMode
			: (state == null || isPlayMode)
				? ValidationMode.DISABLED
				: state.highlightMode;
		final boolean highlightErrors = gameMode != 1 && selectedHighlightMode != ValidationMode.DISABLED;
		// Only with the override set to INCORRECT in gameMode 2 are missing solution digits
		// revealed at the end of the cell loop.
		final boolean showCriticalErrors = validationMode != null && selectedHighlightMode == ValidationMode.INCORRECT && gameMode == 2;
		// True when the board is interactive: not gameMode 1, no override and digits shown; it
		// gates the selected-cell and selected-digit highlights.
		final boolean invalid = gameMode != 1 && validationMode == null && !showDigits;
		// The option key checked depends on pencil mode, so highlighting can be switched
		// separately for digit entry and pencil entry.
		final boolean showSelectedDigits = invalid && !isPlayMode && highlightedNotes != null
			&& ((Set<?>) highlightedNotes.target).contains(pencilMode
				? "DIGITS_PENCIL_MODE"
				: "DIGITS_DIGIT_MODE");
		// Pencil highlighting also needs pencil marks shown and a gameMode other than 3.
		final boolean showSelectedPencils =
			invalid
			&& !isPlayMode
			&& gameMode != 3
			&& showPencilMarks
			&& highlightedNotes != null
			&& ((Set<?>) highlightedNotes.target).contains(pencilMode
				? "PENCILS_PENCIL_MODE"
				: "PENCILS_DIGIT_MODE");
		final Paint bgPaint;
		final Paint textPaint = digitPaint;
		final float fontHeight;
		final Paint pencilLetterPaint;
		final float pencilHeight;
		final BitSet correctDigits;
		
		// pencilChecked picks the alternate background so selected digits look different while
		// entering pencil marks.
		bgPaint = game.pencilChecked ? alternateBackgroundPaint : jigsawPaint;

		fontHeight = textHeight(textPaint);
		pencilLetterPaint = this.pencilPaint;
		pencilHeight = textHeight(pencilLetterPaint);
		// Reused for every cell that needs the missing solution digit, holding one bit at a time.
		correctDigits = new BitSet();
		
		for (int y = 0; y < 9; y++) {
			for (int x = 0; x < 9; x++) {
				final Cell cell = grid.getCell(x, y);
				final int v = cell.value;
				final float cw = (cellRight[x] - cellLeft[x]) / 3f;
				final float ch = (cellBottom[y] - cellTop[y]) / 3f;

				// The selected-cell fill comes first so the digit highlight and the text drawn
				// later stay visible on it.
				if (invalid && selectedCell != null && selectedCell.equals(cell)) {
					// highlight selected cell
					canvas.drawRect(cellLeft[x], cellTop[y], cellRight[x], cellBottom[y], selectedCellPaint);
				}

				// highlight cells with the selected digit
				boolean colorCell = showSelectedDigits && !cell.isEmpty() && v == selectedDigit;
				if (colorCell) {
					canvas.drawRect(cellLeft[x], cellTop[y], cellRight[x], cellBottom[y], bgPaint);
				}
				
				// User-applied cell colors show only in play mode; paintForHighlight returns null
				// when the cell has no color.
				if (isPlayMode) {
					// colored background
					Paint cellBgPaint = paintForHighlight(cell.getColor());
					if (cellBgPaint != null) {
						canvas.drawRect(cellLeft[x], cellTop[y],
								cellRight[x], cellBottom[y], cellBgPaint);
					}
				}

				// Replaced by the solution digit when digits are visible; stays '?' when they are
				// hidden.
				String cs = "?";
				// true while none of the pencil marks is the solution digit
				boolean dontShowPencils = true;
				
				// draw ?, digit, pencil
				if (!cell.isEmpty()) {
					boolean error = false;
					// A placed digit counts as an error when the grid rejects it under the chosen
					// validation mode.
					if (highlightErrors && !grid.isValidMove(cell, selectedHighlightMode)) {
						error = true;
					}
					 
					// An error in a given cell uses the bold hint paint, any other error the hint
					// paint, otherwise the given or normal digit paint.
					Paint cellTextPaint = error & cell.given 
						? boldHintPaint 
						: (error 
							? hintPaint 
							: (cell.given ? givenDigitPaint : textPaint));
					// drawText takes a baseline, so fontHeight is added to put the top of the
					// glyph at digitYOffset.
					canvas.drawText(showDigits ? "?" : Integer.toString(v)
								   , cellLeft[x] + digitXOffset
								   , cellTop[y]  + digitYOffset + fontHeight
								   , cellTextPaint);
				} else if (showPencilMarks && cell.hasNotes() && gameMode != 3) {
					// Whole-cell highlighting needs both preferences; otherwise only the sub-cell
					// of the selected candidate is filled.
					final boolean highlightWholeCell = Prefs.getBoolean(PrefKey.HIGHLIGHT_FULL_CELL)
							&& Prefs.getBoolean(PrefKey.HIGHLIGHT_FULL_CELL_PENCIL);
					
					// The first pass draws all backgrounds and looks for the solution digit; the
					// second pass draws the text, so no background covers a mark of the same cell.
					BitSet note = cell.notes;
					bitIterator.reset(note);
					while (bitIterator.hasNext()) {
						int m = bitIterator.next();
						// Any pencil mark equal to the solution digit clears dontShowPencils.
						if (grid.hasSolution && grid.getSolutionDigit(x, y) == m) {
							dontShowPencils = false;
						}
						int digit = m - 1;
						if (showSelectedPencils && selectedDigit == m) {
							if (highlightWholeCell) {
								canvas.drawRect(cellLeft[x], cellTop[y]
										, cellRight[x], cellBottom[y]
										, bgPaint);
							} else {
								canvas.drawRect(cellLeft[x] + (cw * (digit % 3)), cellTop[y] + (ch * (digit / 3))
										, cellLeft[x] +	(cw * ((digit % 3) + 1)), cellTop[y] + (ch * ((digit / 3) + 1))
										, bgPaint);
							}
						}

						if (isPlayMode) {
							Paint noteBgPaint = paintForHighlight(cell.getColorAt(m));
							if (noteBgPaint != null) {
								canvas.drawRect(cellLeft[x] + (cw * (digit % 3)), cellTop[y] + (ch * (digit / 3))
										, cellLeft[x] +	(cw * ((digit % 3) + 1)), cellTop[y] + (ch * ((digit / 3) + 1))
										, noteBgPaint);
							}
						}
					}
					bitIterator.reset(note);
					while (bitIterator.hasNext()) {
						final int m = bitIterator.next();
						final int digit = m - 1;
						String noteText = showDigits ? "?" : Integer.toString(m);
						Paint cellTextPaint = pencilLetterPaint;
						// check for a conflict
						if (highlightErrors && !grid.canPlace(cell.column, cell.row, m)) {
							cellTextPaint = pencilHintPaint;
						}

						canvas.drawText(noteText
									   , cellLeft[x] + (cw * (digit % 3)) + pencilXOffset
									   , cellTop[y] + pencilYOffset + pencilHeight + (ch * (digit / 3))
									   , cellTextPaint);
					}
				}

				// show the missing solution digit in cells whose pencil marks don't contain it
				if (showPencilMarks && showCriticalErrors && dontShowPencils
						&& cell.isEmpty() && cell.hasNotes() && grid.hasSolution) {
					// Example: solution 7 fills sub-cell index 6, left column and bottom row, with
					// noteHighlightPaint and writes 7 there in the normal pencil color.
					final int solDigit = grid.getSolutionDigit(x, y);
					correctDigits.clear();
					correctDigits.set(solDigit);
					fillMarkedSubcells(canvas, x, y, correctDigits, noteHighlightPaint);
					int digit = solDigit - 1;
					if (!showDigits) {
						cs = Integer.toString(solDigit);
					}
					canvas.drawText(cs
								   , cellLeft[x] + (cw * (digit % 3)) + pencilXOffset
								   , cellTop[y] + pencilYOffset + pencilHeight + (ch * (digit / 3))
								   , pencilLetterPaint);
				}
			}
		}
	}

	// background of the given cells
	public final void drawGridHighlights(final Canvas canvas, final SudokuGrid grid, final GameType gameType) {
		// Only given, non-empty cells get normalBackgroundPaint; color types return early, and so
		// does a jigsaw type that equals NORMAL or JIGSAW.
		if (gameType.isJigsaw() &&
				(gameType.equals(GameType.NORMAL) || gameType.equals(GameType.JIGSAW))) {
			return;
		}
		if (gameType.isColor()) {
			return;
		}

		for (int y = 0; y < 9; y++) {
			for (int x = 0; x < 9; x++) {
				final Cell cell = grid.getCell(x, y);
				if (!cell.isEmpty() && cell.given) {
					Paint blockPaint = normalBackgroundPaint;
					canvas.drawRect(cellLeft[x], cellTop[y]
										 , cellRight[x], cellBottom[y]
										 , blockPaint);
				}
			}
		}
	}

	/**
	 * Each link in the catalog for this variant is a set of coordinates filled with one paint; for
	 * color types each link takes the next of the nine HIGHLIGHT_COLORS, so the tenth link reuses
	 * the first, while other types fill all links with colorPaint0.
	 */
	public final void drawFilledRegions(final Canvas canvas, final GameType gameType) {
		boolean dynamicColors = gameType.isColor();

		int colorPos = 0;
		// A new Paint per frame for color types, since its color changes per link.
		Paint paint = dynamicColors ? new Paint() : colorPaint0;

		List<Link> links = (List<Link>) Catalog.getLinks(gameType.variant);
		for (Link assignment : links) {
			if (dynamicColors) {
				paint.setColor(HIGHLIGHT_COLORS[colorPos++]);
				colorPos = colorPos % 9;
			}
			for (final Coordinate coordinate : (List<Coordinate>) assignment.getCoordinates()) {
				int x = coordinate.column;
				int y = coordinate.row;
				canvas.drawRect(cellLeft[x], cellTop[y],
						cellRight[x], cellBottom[y],
						paint);
			}
		}
	}

	/**
	 * Gives each kind of unit in the step (pattern, block, row, column) one marker paint, assigned
	 * on first appearance from the lowest free palette index, and all units of that kind share it.
	 * Example: a row, a block, then a second row use indexes 0, 1 and 0. markerPaints has three
	 * entries, so this holds while a step uses at most three kinds.
	 */
	public final void drawRegionMarkers(final Canvas canvas, final AbstractStep step, final int level) {
		Unit[] regions = step.getRegions(level);
		// A step with no regions at this level draws nothing.
		if (regions == null) {
			return;
		}

		// we can re-use the same highlight flags for different regions
		final BitSet highlightIndexes = new BitSet();

		int patternHighlightIndex = -1;
		int blockHighlightIndex = -1;
		int rowHighlightIndex = -1;
		int colHighlightIndex = -1;

		for(Unit unit : regions) {
			// skip null values
			if (unit == null) {
				continue;
			}

			int backgroundIndex = -1;
			Vector<com.soltevik.model.Cell> cells = null;
			// Patterns and blocks are filled cell by cell after this chain; rows and columns are
			// filled here as one strip.
			if (unit instanceof Pattern2) {
				if (patternHighlightIndex == -1) {
					patternHighlightIndex = highlightIndexes.nextClearBit(0);
				}
				backgroundIndex = patternHighlightIndex;
				highlightIndexes.set(backgroundIndex);
				cells = (Vector<com.soltevik.model.Cell>) ((Pattern2) unit).cells;
			} else if (unit instanceof Block) {
				if (blockHighlightIndex == -1) {
					blockHighlightIndex = highlightIndexes.nextClearBit(0);
				}
				backgroundIndex = blockHighlightIndex;
				highlightIndexes.set(backgroundIndex);
				cells = (Vector<com.soltevik.model.Cell>) ((Block) unit).cells;
			} else if (unit instanceof Row) {
				if (rowHighlightIndex == -1) {
					rowHighlightIndex = highlightIndexes.nextClearBit(0);
				}
				backgroundIndex = rowHighlightIndex;
				highlightIndexes.set(backgroundIndex);
				Row row = (Row) unit;
				canvas.drawRect(cellLeft[0], cellTop[row.index],
						cellRight[8], cellBottom[row.index],
						markerPaints[backgroundIndex]);
			} else if (unit instanceof Column) {
				if (colHighlightIndex == -1) {
					colHighlightIndex = highlightIndexes.nextClearBit(0);
				}
				backgroundIndex = colHighlightIndex;
				highlightIndexes.set(backgroundIndex);
				Column col = (Column) unit;
				canvas.drawRect(cellLeft[col.index], cellTop[0],
						cellRight[col.index], cellBottom[8],
						markerPaints[backgroundIndex]);
			}

			// regions made of single cells
			if (cells != null) {
				for(com.soltevik.model.Cell cell : cells) {
					final int x = cell.column;
					final int y = cell.row;
					canvas.drawRect(cellLeft[x], cellTop[y],
							cellRight[x], cellBottom[y],
							markerPaints[backgroundIndex]);
				}
			}
		}
	}

	/**
	 * Maps each cell's block code to its group and colors it with one of four paints; group 6
	 * gives 6 % 4 = 2, colorPaint2.
	 */
	public final void drawColorCells(final Canvas canvas, final SudokuGrid grid) {
		final Paint[] colorPaintsPlus = {
			colorPaint0,
			colorPaint1,
			colorPaint2,
			colorPaint3,
		};

		Paint paintValue;
		for(int y = 0; y < 9; y++) {
			for(int x = 0; x < 9; x++) {
				int gi = grid.blockCodeAt(x, y);
				int colorIndex = grid.groups[gi] % 4;
				paintValue = colorPaintsPlus[colorIndex];
				if (paintValue != null) {
					canvas.drawRect(cellLeft[x], cellTop[y],
							cellRight[x], cellBottom[y],
							paintValue);
				}
			}
		}
	}

	/**
	 * Fills the touched cell's whole column and row, forming a cross; draws nothing when no cell
	 * is touched.
	 */
	public final void drawSelectionCross(final Canvas canvas) {
		if (touchedCell != null) {
			final int x = touchedCell.column;
			final int y = touchedCell.row;
			Paint p = touchPaint;
			canvas.drawRect(cellLeft[x], cellTop[0]
								 , cellRight[x], cellBottom[8]
								 , p);
			canvas.drawRect(cellLeft[0], cellTop[y]
								 , cellRight[8], cellBottom[y]
								 , p);
		}
	}

	// draws the cells in hint mode with the overlays of the current hint step
	public final void drawCellOverlays(final Canvas canvas, final SudokuGrid grid
									   , final AbstractStep step, final int level, final int gameMode, final boolean showDigits) {

		// Highlights come first and text after, so the text stays readable: focus cell, step
		// cells, then link, special and extra candidates, then digits and pencil marks, then
		// arrows, related cells and crossed-out candidates.
		final Paint textPaint = this.digitPaint;
		final float fontHeight = textHeight(textPaint);
		final Paint pencilLetterPaint = this.pencilPaint;
		final float pencilHeight = textHeight(pencilLetterPaint);

		Paint paint = noteHighlightPaint;
		
		// All step data is fetched for level, which onDraw takes from the game's hint type.
		com.soltevik.model.Cell focusPoint = step.getBoardAt(level);
		if (focusPoint != null) {
			canvas.drawRect(cellLeft[focusPoint.column], cellTop[focusPoint.row], cellRight[focusPoint.column], cellBottom[focusPoint.row], paint);
		}
		
		final Collection<com.soltevik.model.Cell> cells = (Collection<com.soltevik.model.Cell>) step.getCells(level);
		
		final Paint cellPaint = noteHighlightAltPaint;
		if (cells != null) {
			for(com.soltevik.model.Cell cell : cells) {
				canvas.drawRect(cellLeft[cell.column], cellTop[cell.row], cellRight[cell.column], cellBottom[cell.row], cellPaint);
			}
		}

		// Collects, per cell, every candidate named by the three maps, keyed as in mergeBits, so
		// they are drawn even when the cell's own notes lack them.
		final HashMap<Integer, BitSet> candidateData = new HashMap<>();
		
		// Pages are 1-based in pageIndex and 0-based for the step.
		Map<com.soltevik.model.Cell, BitSet> linkMap = (Map<com.soltevik.model.Cell, BitSet>) step.getLinkMap(level, pageIndex - 1);
		if (linkMap != null) {
			for(com.soltevik.model.Cell cell : linkMap.keySet()) {
				BitSet bits = linkMap.get(cell);
				mergeBits(candidateData, cell.column, cell.row, bits);
				fillMarkedSubcells(canvas, cell.column, cell.row, bits, cellPaint);
			}
		}

		Map<com.soltevik.model.Cell, BitSet> specialMap = (Map<com.soltevik.model.Cell, BitSet>) step.getSpecialMap(level, pageIndex - 1);
		if (specialMap != null) {
			for(com.soltevik.model.Cell cell : specialMap.keySet()) {
				BitSet bits = specialMap.get(cell);
				mergeBits(candidateData, cell.column, cell.row, bits);
				fillMarkedSubcells(canvas, cell.column, cell.row, bits, selectedHighlightPaint);
			}
		}

		// Extra candidates use the same fill as the focus cell.
		Map<com.soltevik.model.Cell, BitSet> extraMap = (Map<com.soltevik.model.Cell, BitSet>) step.getExtraMap(level, pageIndex - 1);
		if (extraMap != null) {
			for(com.soltevik.model.Cell cell : extraMap.keySet()) {
				BitSet bitData = extraMap.get(cell);
				fillMarkedSubcells(canvas, cell.column, cell.row, bitData, paint);
				mergeBits(candidateData, cell.column, cell.row, bitData);
			}
		}

		// digits, and pencil marks merged with the candidates of the hint
		for(int y = 0; y < 9; y++) {
			for(int x = 0; x < 9; x++) {
				final Cell cell = grid.getCell(x, y);
				final int v = cell.value;
				final float cw = (cellRight[x] - cellLeft[x]) / 3f;
				final float ch = (cellBottom[y] - cellTop[y]) / 3f;
				if (!cell.isEmpty()) {
					Paint digitTextPaint = cell.given
							? givenDigitPaint
							: textPaint;
					String s = Integer.toString(v);
					canvas.drawText(s, cellLeft[x] + digitXOffset, cellTop[y] + digitYOffset + fontHeight, digitTextPaint);
				} else if (gameMode != 3) {
					// Cells with no hint candidates get an empty set, so the OR below leaves the
					// notes unchanged.
					BitSet pencilData = candidateData.get((x << 8) + y);
					if (pencilData == null) {
						pencilData = new BitSet();
					}

					// Cloned so adding hint candidates does not alter the cell's own notes.
					BitSet note = (BitSet) cell.notes.clone();
					note.or(pencilData);
					bitIterator.reset(note);
					while (bitIterator.hasNext()) {
						final int m = bitIterator.next();
						final int digit = m - 1;
						String s = showDigits ? "?" : Integer.toString(m);
						canvas.drawText(s
									   , cellLeft[x] + (cw * (digit % 3)) + pencilXOffset
									   , cellTop[y] + pencilYOffset + pencilHeight + (ch * (digit / 3))
									   , pencilLetterPaint);
					}
				}
			}
		}

		final boolean isMappedStep = step instanceof MappedStep;
		
		if (isMappedStep) {
			// Each pair links a candidate of one cell to a candidate of another; value 0 stands
			// for the center of the cell.
			Collection<CellPair> positions = (Collection<CellPair>) step.getExtraCells(level, pageIndex - 1);
			if (positions != null) {
				for (CellPair pair : positions) {
					com.soltevik.model.Cell cellA = pair.firstCell;
					int columnA = cellA.column;
					int digitA = pair.firstValue;
					// Candidate d maps to index d-1 and 0 maps to 4, the middle of the 3x3
					// sub-grid; the point is the sub-cell center, (index%3 + 0.5) widths across
					// and (index/3 + 0.5) heights down.
					digitA = (digitA == 0) ? 4 : digitA - 1;
					float wA = (cellRight[columnA] - cellLeft[columnA]) / 3f;
					int rowA = cellA.row;
					float hA = (cellBottom[rowA] - cellTop[rowA]) / 3f;
					float fxA = ((float) (digitA % 3) + 0.5f) * wA + cellLeft[columnA];
					float fyA = ((float) (digitA / 3) + 0.5f) * hA + cellTop[rowA];
					com.soltevik.model.Cell cellB = pair.secondCell;
					int columnB = cellB.column;
					int digitB = pair.secondValue;
					// Only a nonzero second value gets shortened ends and an arrow head.
					boolean conjugate = digitB != 0;
					digitB = conjugate ? digitB - 1 : 4;
					float wB = (cellRight[columnB] - cellLeft[columnB]) / 3f;
					int rowB = cellB.row;
					float hB = (cellBottom[rowB] - cellTop[rowB]) / 3f;
					float fxB = ((float) (digitB % 3) + 0.5f) * wB + cellLeft[columnB];
					float fyB = ((float) (digitB / 3) + 0.5f) * hB + cellTop[rowB];
					int xA = Math.round(fxA);
					int yA = Math.round(fyA);
					int xB = Math.round(fxB);
					int yB = Math.round(fyB);
					// Moves each end half a sub-cell toward the other on each axis so the line
					// starts and ends beside the digits. Example: A at x 100, B at x 130, sub-cell
					// width 10: deltaX is 1, xA becomes 105 and xB 125.
					if (conjugate) {
						// keep the digit areas free
						int deltaX = xB > xA ? 1 : (xB < xA ? -1 : 0);
						int deltaY = yB > yA ? 1 : (yB < yA ? -1 : 0);
						float dirX = deltaX;
						float dirY = deltaY;
						xA = (int) (wA * dirX * 0.5f + xA);
						yA = (int) (hA * dirY * 0.5f + yA);
						xB = (int) (xB - dirX * wB * 0.5f);
						yB = (int) (yB - dirY * hB * 0.5f);
					}
					float endX = xB;
					float endY = yB;
					canvas.drawLine(xA, yA, endX, endY, this.linePaint);
					
					// draw the arrow head
					if (conjugate) {
						// The base of the head lies arcRadius back from the tip along the line:
						// ratio is arcRadius over the line length, and base = tip + (A - tip) *
						// ratio. Example: a horizontal line of length 40 and radius 10 give ratio
						// 0.25, a base 10 px from the tip.
						double radius = this.arcRadius;
						double radiusSquared = Math.pow(radius, 2.0);
						int diffX = xA - xB;
						double diffXSquared = Math.pow(diffX, 2.0);
						int diffY = yA - yB;
						float ratio = (float) Math.sqrt(radiusSquared / (Math.pow(diffY, 2.0) + diffXSquared));
						double tipX = xB;
						double tipY = yB;
						double baseX = diffX * ratio + endX;
						double baseY = ratio * diffY + endY;
						
						double r = this.arcStrokeWidth;
						
						double xT0, xT1, yT0, yT1;
						
						// Horizontal and vertical lines get their own branches because the general
						// branch divides by baseX - tipX and by the slope, which are zero for
						// vertical and horizontal lines.
						if ((tipY == baseY) && (baseX != tipX)) {
							double radiusSq = radius * radius;
							double tipXSq = tipX * tipX;
							double tipXTwice = tipX * 2.0;
							xT0 = (r * r - radiusSq + tipXSq - baseX * baseX) / (tipXTwice - baseX * 2.0);
							double tipYSq = tipY * tipY;
							double root = tipYSq - (xT0 * xT0 + (tipYSq - radiusSq) - tipXTwice * xT0 + tipXSq);
							xT1 = Math.sqrt(root) + tipY;
							yT1 = tipY - Math.sqrt(root);
							yT0 = xT0;
						} else if ((baseX == tipX) && (baseY != tipY)) {
							double radiusSq = radius * radius;
							double tipYSq = tipY * tipY;
							double tipYTwice = tipY * 2.0;
							yT1 = (r * r - radiusSq + tipYSq - baseY * baseY) / (tipYTwice - baseY * 2.0);
							double tipXSq = tipX * tipX;
							double root = tipXSq - (yT1 * yT1 + tipXSq - tipYTwice * yT1 + tipYSq - radiusSq);
							xT0 = Math.sqrt(root) + tipX;
							yT0 = tipX - Math.sqrt(root);
							xT1 = yT1;
						} else if ((baseX == tipX) && (baseY == tipY)) {
							xT0 = 0;
							xT1 = 0;
							yT0 = 0;
							yT1 = 0;
						} else {
							// intersection of the two circles around tip and base, solved as quadratic equation
							double constant = Math.pow(radius, 2.0) - Math.pow(r, 2.0) - Math.pow(tipX, 2.0);
							double sum = Math.pow(baseX, 2.0) + constant - Math.pow(tipY, 2.0);
							double total = Math.pow(baseY, 2.0) + sum;
							double tipXTwice = tipX * 2.0;
							double intercept = total / (baseX * 2.0 - tipXTwice);
							double slope = (tipY - baseY) / (baseX - tipX);
							double quadA = 1.0 / Math.pow(slope, 2.0) + 1.0;
							double tipYTwice = tipY * 2.0;
							double quadB = intercept * 2.0 / Math.pow(slope, 2.0) + (tipYTwice / slope + tipXTwice);
							double tipXPow = Math.pow(tipX, 2.0);
							double partial = tipYTwice * intercept / slope + (Math.pow(intercept, 2.0) / Math.pow(slope, 2.0) + tipXPow);
							double quadC = Math.pow(tipY, 2.0) + partial - Math.pow(radius, 2.0);
							double bOverA = quadB / quadA;
							double halfB = bOverA / 2.0;
							double halfBSquared = Math.pow(bOverA, 2.0) / 4.0;
							double cOverA = quadC / quadA;
							xT0 = Math.sqrt(halfBSquared - cOverA) + halfB;
							yT0 = halfB - Math.sqrt(Math.pow(bOverA, 2.0) / 4.0 - cOverA);
							double inverseSlope = 1.0 / slope;
							double offset = intercept / slope;
							yT1 = inverseSlope * yT0 - offset;
							xT1 = inverseSlope * xT0 - offset;
						}
						
						// Draws two lines from the tip, to (xT0, xT1) and to (yT0, yT1), forming
						// the head.
						canvas.drawLine(endX, endY, (float) xT0, (float) xT1, this.linePaint);
						canvas.drawLine(endX, endY, (float) yT0, (float) yT1, this.linePaint);
					}
				}
			}
		}

		// For grid steps, each related cell with a value gets that digit in the hint paint and an
		// X across the whole cell.
		if (step instanceof GridStep) {
			final Collection<com.soltevik.model.Cell> annotated = (Collection<com.soltevik.model.Cell>) ((GridStep) step).getRelatedCells(level);
			if (annotated != null) {
				for(final com.soltevik.model.Cell cell : annotated) {
					int v = cell.value;
					if (v > 0) {
						String s = Integer.toString(v);
						canvas.drawText(s
									   , cellLeft[cell.column] + digitXOffset
									   , cellTop[cell.row] + digitYOffset + fontHeight
									   , hintPaint);
						canvas.drawLine(cellLeft[cell.column], cellTop[cell.row]
											 , cellRight[cell.column], cellBottom[cell.row]
											 , this.arrowPaint);
						canvas.drawLine(cellLeft[cell.column], cellBottom[cell.row]
											 , cellRight[cell.column], cellTop[cell.row]
											 , this.arrowPaint);
					}
				}
			}
		}

		if (isMappedStep) {
			// Candidates in a mapped step's candidate map are written in the pencil paint and
			// crossed out with two diagonals over their sub-cell.
			Map<com.soltevik.model.Cell, BitSet> bugCandidates = (Map<com.soltevik.model.Cell, BitSet>) step.getCandidateMap(level);
			if (bugCandidates != null) {
				for (com.soltevik.model.Cell cell : bugCandidates.keySet()) {
					int column = cell.column;
					int row = cell.row;
					float w = (cellRight[column] - cellLeft[column]) / 3f;
					float h = (cellBottom[row] - cellTop[row]) / 3f;
					BitSet candidateBits = bugCandidates.get(cell);
					bitIterator.reset(candidateBits);
					while (bitIterator.hasNext()) {
						int m = bitIterator.next();
						int digit = m - 1;
						String digitString = showDigits ? "?" : Integer.toString(m);
						float xOffset = (digit % 3) * w;
						float yOffset = (digit / 3) * h;
						canvas.drawText(digitString, cellLeft[column] + xOffset + pencilXOffset, cellTop[row] + pencilYOffset + pencilHeight + yOffset, pencilLetterPaint);
						// cross out the candidate
						float x0 = cellLeft[column] + xOffset;
						float y0 = yOffset + cellTop[row];
						float x1 = ((digit % 3) + 1) * w + cellLeft[column];
						float y1 = ((digit / 3) + 1) * h + cellTop[row];
						canvas.drawLine(x0, y0, x1, y1, crossPaint);
						canvas.drawLine(x0, y1, x1, y0, crossPaint);
					}
				}
			}
		}
	}

	/**
	 * Layers in order: board and box background, given-cell backgrounds, filled regions, region
	 * colors for some jigsaw types, then either hint overlays or normal cells, then the touch
	 * cross, and grid lines last so nothing covers them. Synchronized on the view, as is
	 * textHeight.
	 */
	@Override
	public final synchronized void onDraw(final Canvas canvas) {

		super.onDraw(canvas);

		// Without a game the board draws as in gameMode 1, with no selected digit and with pencil
		// marks shown.
		final int gameMode = game == null ? 1 : game.gameMode;
		final boolean isPaused = game == null ? false : game.pausedGame;
		// A paused game with showHints hides the digits: showTips goes in as showDigits and turns
		// every digit and mark into '?'.
		final boolean showTips = isPaused && showHints && gameMode != 1;
		final int selectedDigit = game == null ? -1 : game.selectedDigit;
		// Hint mode needs both the flag and a hint step.
		final boolean isHintMode = game != null && game.hintModeOn && game.hint != null;
		final AbstractStep hint = game == null ? null : game.hint;
		final int currentHintIndex = game == null ? 0 : game.hintType;
		final boolean showPencils = game == null || game.showPencilMarks;
		final Sudoku model = boardModel;
		if (model != null) {
			final GameType gameType = model.type;
			final SudokuGrid grid = model.grid;
			drawBoxBackground(canvas, gameType);
			drawGridHighlights(canvas, grid, gameType);
			drawFilledRegions(canvas, gameType);

			if (gameType.isJigsaw() &&
					(gameType.equals(GameType.NORMAL) || gameType.equals(GameType.JIGSAW))) {
				drawColorCells(canvas, grid);
			}
			if (isHintMode) {
				drawRegionMarkers(canvas, hint, currentHintIndex);
				drawCellOverlays(canvas, grid, hint, currentHintIndex, gameMode, showTips);
			} else {
				drawCells(canvas, grid, gameMode, selectedDigit, showTips, showPencils);
			}

			if (showSelectionCross && !isHintMode) {
				drawSelectionCross(canvas);
			}
			drawGrid(canvas, grid);
		}
	}

	// event handling
	// -----------------------------------------------------------------------------------------------------------------

	public final boolean selectCell(final int col, final int row) {
		// Returns false for any position off the 9x9 grid; the D-pad wrapping in onKeyDown relies
		// on this.
		if (row < 0 || row >= 9 || col < 0 || col >= 9) {
			return false;
		}
		// Both the view and the controller get the new selection before a redraw is posted.
		selectedCell = boardModel.grid.getCell(col, row);
		controller.setSelectedPosition(selectedCell);

		postInvalidate();

		return true;
	}

	/**
	 * Without a selection it goes to (0,0), ignoring the deltas.
	 */
	public final boolean moveSelection(final int deltaX, final int deltaY) {
		final int col = selectedCell == null ? 0 : selectedCell.column + deltaX;
		final int row = selectedCell == null ? 0 : selectedCell.row + deltaY;
		return selectCell(col, row);
	}

	// handle touch events
	@Override
	public final boolean onTouchEvent(final MotionEvent event) {
		// Touches are ignored, and not consumed, in gameMode 1, while paused, in hint mode or
		// while no game is set.
		if (game == null || game.gameMode == 1
				|| game.isPaused() || game.hintModeOn) {
			return false;
		}

		boolean result = true;
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				result = gestureDetector.onTouchEvent(event);
				break;
			// Dragging moves the cross only while a touch is active and only when the finger
			// enters a different cell; other moves return false.
			case MotionEvent.ACTION_MOVE:
				result = false;
				if (touchedCell != null) {
					final Cell cell = cellAt((int) event.getX(), (int) event.getY());
					if (cell != null && touchedCell != cell) {
						touchedCell = cell;
						invalidate();
						result = true;
					}
				}
				break;
			// If the detector does not consume the up event, the cross is cleared here.
			case MotionEvent.ACTION_UP:
				if (!gestureDetector.onTouchEvent(event)) {
					clearTouch();
				}
				break;
			// Cancel and any other action clear the cross.
			default:
				clearTouch();
				break;
		}

		return result;
	}

	/**
	 * Clears the cross, then selects the cell under the event; a touch outside the grid leaves
	 * selectedCell null and notifies no one.
	 */
	public static void selectTouchCell(final SudokuBoard sudokuBoard, final MotionEvent event) {
		sudokuBoard.touchedCell = null;
		sudokuBoard.invalidate();
		sudokuBoard.selectedCell = sudokuBoard.cellAt((int) event.getX(), (int) event.getY());
		if (sudokuBoard.selectedCell != null){
			sudokuBoard.controller.setSelectedPosition(sudokuBoard.selectedCell);
			sudokuBoard.controller.setTappedPosition(sudokuBoard.selectedCell);
			sudokuBoard.playFeedback();
		}
	}

	/**
	 * Moves the cross to the cell under the event, redrawing only when it changes cell.
	 */
	public static void highlightTouchCell(final SudokuBoard sudokuBoard, final MotionEvent event) {
		final Cell cell = sudokuBoard.cellAt((int) event.getX(), (int) event.getY());
		if (cell != null && !cell.equals(sudokuBoard.touchedCell)) {
			sudokuBoard.touchedCell = cell;
			sudokuBoard.invalidate();
		}
	}

	// may produce vibrate or sound feedback
	public final void playFeedback() {
		// Vibration follows game.hideCompleted and the click sound follows game.showLargeDigits; a
		// missing vibrator or player skips that part.
		if (game.hideCompleted) {
			final Vibrator vibrator = AppUtils.vibrator;
			if (vibrator != null) {
				vibrator.vibrate(100L);
			}
		}
		if (game.showLargeDigits) {
			// An exception from starting the click sound is swallowed, so it does not reach the
			// selection code.
			try {
				final MediaPlayer clickPlayer = AppUtils.clickPlayer;
				if (clickPlayer != null) {
					clickPlayer.start();
				}
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Finds the first row and column whose range holds the point. Each range runs from a cell's
	 * start to the start of the next cell, so a point on an inner line belongs to the cell before
	 * it, and the outer ranges include the border. A point outside every range gives null.
	 */
	public final Cell cellAt(final int x, final int y) {
		int row = -1;
		int col = -1;
		for (int i = 0; i < 9; i++) {
			if (y >= rowTop[i] && y <= rowBottom[i]) {
				row = i;
				break;
			}
		}
		for(int i = 0; i < 9; i++) {
			if (x >= colLeft[i] && x <= colRight[i]) {
				col = i;
				break;
			}
		}
		return (col < 0 || col >= 9 || row < 0 || row >= 9)
				? null
				: boardModel.grid.getCell(col, row);
	}

	// handle keyboard and trackball input
	@Override
	public final boolean onKeyDown(final int keyCode, final KeyEvent event) {

		// space, and back in hint mode, are passed on to the controller
		if (game != null && (keyCode == KeyEvent.KEYCODE_SPACE || game.hintModeOn && keyCode == KeyEvent.KEYCODE_BACK)) {
			// Space, and back while in hint mode, go to the controller before the checks below, so
			// they pass even when the board ignores other keys.
			controller.enterDigit(keyCode);
		}
		
		if (game == null || game.gameMode == 1 || game.isPaused()
				|| game.hintModeOn) {
			return false;
		}

		switch (keyCode) {
			case KeyEvent.KEYCODE_DPAD_LEFT:
				// move cell selection left, wrapping to the previous row
				if (!moveSelection(-1, 0) && !selectCell(8, selectedCell.row - 1)) {
					selectCell(8, 8);
				}
				postInvalidate();
				return true;
			case KeyEvent.KEYCODE_DPAD_RIGHT:
				// move cell selection right, wrapping to the next row
				if (!moveSelection(1, 0) && !selectCell(0, selectedCell.row + 1)) {
					selectCell(0, 0);
				}
				postInvalidate();
				return true;
			case KeyEvent.KEYCODE_DPAD_UP:
				// move cell selection up, wrapping to the previous column
				if (!moveSelection(0, -1) && !selectCell(selectedCell.column - 1, 8)) {
					selectCell(8, 8);
				}
				postInvalidate();
				return true;
			case KeyEvent.KEYCODE_DPAD_DOWN:
				// move cell selection down, wrapping to the next column
				if (!moveSelection(0, 1) && !selectCell(selectedCell.column + 1, 0)) {
					selectCell(0, 0);
				}
				postInvalidate();
				return true;
			case KeyEvent.KEYCODE_DPAD_CENTER:
				if (selectedCell != null) {
					controller.setTappedPosition(selectedCell);
					playFeedback();
				}
				return true;
			// These keys go to the controller as raw key codes.
			case KeyEvent.KEYCODE_R:
			case KeyEvent.KEYCODE_U:
			case KeyEvent.KEYCODE_DEL:
			case KeyEvent.KEYCODE_1:
			case KeyEvent.KEYCODE_2:
			case KeyEvent.KEYCODE_3:
			case KeyEvent.KEYCODE_4:
			case KeyEvent.KEYCODE_5:
			case KeyEvent.KEYCODE_6:
			case KeyEvent.KEYCODE_7:
			case KeyEvent.KEYCODE_8:
			case KeyEvent.KEYCODE_9:
				controller.enterDigit(keyCode);
				return true;
			default:
				// typed digits are passed on as the key code of that digit
				int digit = Character.digit(event.getUnicodeChar(), /*radix=*/10);
				if (digit >= 0 && digit <= 9) {
					// KEYCODE_0 to KEYCODE_9 are 7 to 16, so a typed '5' becomes 12, KEYCODE_5.
					controller.enterDigit(digit + 7);
				}
				return super.onKeyDown(keyCode, event);
		}
	}

	// layout
	// ----------------------------------------------------------------------------------------------------------------

	@Override
	public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
		
		// Below 100 px, or with an unspecified mode, the size falls back to 100; otherwise the
		// offered size is taken.
		final int MIN_SIZE = 100;

		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);

		int width;
		int height;

		//Measure Width
		if (widthMode == MeasureSpec.EXACTLY || (widthMode == MeasureSpec.AT_MOST && MIN_SIZE < widthSize)) {
			//Must be this size
			width = widthSize;
		} else {
			width = MIN_SIZE;
		}

		//Measure Height
		if (heightMode == MeasureSpec.EXACTLY || (heightMode == MeasureSpec.AT_MOST && MIN_SIZE < heightSize)) {
			//Must be this size
			height = heightSize;
		} else {
			height = MIN_SIZE;
		}
		

		// A dimension that is not fixed is limited to the other one, making the board square where
		// the parent allows. Example: AT_MOST 1080 by 1800 gives 1080 by 1080.
		if (widthMode != MeasureSpec.EXACTLY) {
			width = Math.min(height, width);
		}
		if (heightMode != MeasureSpec.EXACTLY) {
			height = Math.min(height, width);
		}

		setMeasuredDimension(width, height);

		// Line widths grow with the board's size in dp: by 1.7 above 600 dp, by 1.6 above 400 dp,
		// and by a further 1.5 above 150 dp. Example: 1080 px at density 3 is 360 dp, giving 1.0
		// and then 1.5.
		int minDim = width < height ? width : height;
		float realWidth = minDim / density;

		float mult = realWidth > 600.0f
				? 1.7f
				: (realWidth > 400.0f ? 1.6f : 1.0f);
		float baseLineThickness = gridThickness.strokeWidth * mult;
		float baseGap = noteThickness.dashGap * mult;

		realWidth = minDim / density;
		
		mult = (realWidth > 150.0f ? 1.5f : 1.0f);
		baseLineThickness *= mult;
		baseGap *= mult;

		// thickGap is the inner line width and cellSize the outer border width, both in pixels.
		thickGap = (int)(baseGap * density);
		cellSize = (int)(baseLineThickness * density);
		boardSizeWithMargin = (int)(cellSize * 1.35);
		// Jigsaw boards draw box lines as thin as cell lines, since drawGrid draws their region
		// borders separately.
		boardGap = boardModel != null && boardModel.type.isJigsaw()
					? thickGap
					: cellSize;

		// Paddings scaled by density; they act as margins only in the padded, auto-scaled case and
		// are reset to zero otherwise.
		float leftMargin = getPaddingLeft() * density;
		float rightMargin = getPaddingRight() * density;
		float topMargin = getPaddingTop() * density;
		float bottomMargin = getPaddingBottom() * density;

		// Tracks the largest sizes offered across measure passes; fullWidth or fullHeight then
		// means the board takes the largest space it has been given.
		maxWidth = Math.max(maxWidth, widthSize);
		maxHeight = Math.max(maxHeight, heightSize);
		
		fullWidth = width == maxWidth;
		fullHeight = height == maxHeight;

		noPadding = leftMargin == 0
				&& rightMargin == 0
				&& topMargin == 0
				&& bottomMargin == 0;

		float extraLeft;
		float extraRight;
		float extraTop;
		float extraBottom;
		
		// extra values are how many border widths are kept on each side; the cases mirror
		// drawGrid, which draws the outline only where border space is kept.
		if (!noPadding && autoScale) {
			// use standard margins
			extraLeft = extraRight = extraTop = extraBottom = 1.0f;
		} else {
			switch (Bits.index(layoutMode)) {
				case 0:
					extraTop = 0.0f;
					extraBottom = 1.0f;
					if (!fullWidth) {
						extraLeft = extraRight = 1.0f;
					} else {
						extraLeft = extraRight = 0.0f;
					}
					break;
				case 1:
					if (alignRight) {
						extraLeft = 1.0f;
						extraRight = 0.0f;
					} else {
						extraLeft = 0.0f;
						extraRight = 1.0f;
					}
					extraTop = 0.0f;
					extraBottom = fullHeight ? 0.0f : 1.0f;
					break;
				default:
					extraTop = extraBottom = extraLeft = extraRight = 1.0f;
					break;
			}
			// Without auto scaling or with zero padding, padding is not used as margin.
			leftMargin = rightMargin = topMargin = bottomMargin = 0;
		}

		final float border = cellSize;
		final float gap = boardGap;
		final float thin = thickGap;

		cellWidth = (width - leftMargin - rightMargin
				- (extraLeft + extraRight) * border
				- gap * 2.0f
				- thin * 6.0f) / 9.0f;

		cellHeight = (height - topMargin - bottomMargin
				- (extraTop + extraBottom) * border
				- gap * 2.0f
				- thin * 6.0f) / 9.0f;

		final float leftOffset = extraLeft * border;
		final float rightOffset = extraRight * border;
		final float topOffset = extraTop * border;
		final float bottomOffset = extraBottom * border;

		final float thin2 = thickGap * 2;
		final float thin3 = thickGap * 3;
		final float thin4 = thickGap * 4;
		final float thin5 = thickGap * 5;
		final float thin6 = thickGap * 6;
		final float gap2 = boardGap * 2;

		// calculate the grid coordinates
		// columns
		final float col1 = cellWidth + leftMargin + leftOffset;
		final float col2 = cellWidth * 2.0f + leftMargin + leftOffset;
		final float col3 = cellWidth * 3.0f + leftMargin + leftOffset;
		final float col4 = cellWidth * 4.0f + leftMargin + leftOffset + gap;
		final float col5 = cellWidth * 5.0f + leftMargin + leftOffset + gap;
		final float col6 = cellWidth * 6.0f + leftMargin + leftOffset;
		final float col7 = cellWidth * 7.0f + leftMargin + leftOffset + gap2;
		final float col8 = cellWidth * 8.0f + leftMargin + leftOffset + gap2;
		final float col9 = cellWidth * 9.0f + leftMargin + leftOffset + gap2 + thin6;

		// colLeft[i] equals cellRight[i-1] and colRight[i] equals cellLeft[i+1], so a column range
		// covers its cell plus the line after it, and the first and last columns also cover the
		// outer borders.
		colLeft = new float[] {
				leftMargin
				, col1
				, col2 + thin
				, col3 + thin2
				, col4 + thin2
				, col5 + thin3
				, col6 + gap + thin4
				, col7 + thin4
				, col8 + thin5
		};
		// A thin line follows each cell, and a box line takes its place after columns 2 and 5;
		// cell 8 ends at col9.
		cellLeft = new float[] {
				leftMargin + leftOffset
				, col1 + thin
				, col2 + thin2
				, col3 + gap + thin2
				, col4 + thin3
				, col5 + thin4
				, col6 + gap2 + thin4
				, col7 + thin5
				, col8 + thin6
		};
		cellRight = new float[]{
				colLeft[1]
				, colLeft[2]
				, colLeft[3]
				, colLeft[4]
				, colLeft[5]
				, colLeft[6]
				, colLeft[7]
				, colLeft[8]
				, col9
		};
		colRight = new float[]{
				cellLeft[1]
				, cellLeft[2]
				, cellLeft[3]
				, cellLeft[4]
				, cellLeft[5]
				, cellLeft[6]
				, cellLeft[7]
				, cellLeft[8]
				, col9 + rightOffset
		};

		// rows
		final float row1 = cellHeight + topMargin + topOffset;
		final float row2 = cellHeight * 2.0f + topMargin + topOffset;
		final float row3 = cellHeight * 3.0f + topMargin + topOffset;
		final float row4 = cellHeight * 4.0f + topMargin + topOffset + gap;
		final float row5 = cellHeight * 5.0f + topMargin + topOffset + gap;
		final float row6 = cellHeight * 6.0f + topMargin + topOffset;
		final float row7 = cellHeight * 7.0f + topMargin + topOffset + gap2;
		final float row8 = cellHeight * 8.0f + topMargin + topOffset + gap2;
		final float row9 = cellHeight * 9.0f + topMargin + topOffset + gap2 + thin6;

		// Rows use the same scheme as columns, with the top margin and offset.
		rowTop = new float[] {
				topMargin
				, row1
				, row2 + thin
				, row3 + thin2
				, row4 + thin2
				, row5 + thin3
				, row6 + gap + thin4
				, row7 + thin4
				, row8 + thin5
		};
		cellTop = new float[]{
				topMargin + topOffset
				, row1 + thin
				, row2 + thin2
				, row3 + gap + thin2
				, row4 + thin3
				, row5 + thin4
				, row6 + gap2 + thin4
				, row7 + thin5
				, row8 + thin6
		};
		cellBottom = new float[]{
				rowTop[1]
				, rowTop[2]
				, rowTop[3]
				, rowTop[4]
				, rowTop[5]
				, rowTop[6]
				, rowTop[7]
				, rowTop[8]
				, row9
		};
		rowBottom = new float[]{
				cellTop[1]
				, cellTop[2]
				, cellTop[3]
				, cellTop[4]
				, cellTop[5]
				, cellTop[6]
				, cellTop[7]
				, cellTop[8]
				, row9 + bottomOffset
		};

		// The text size makes the measured height of '8' equal the target: the target squared over
		// the height measured at the target size. Example: a target of 60 px that measures 42 px
		// gives 60*60/42 = 85.7.
		GridFontScale fs = (GridFontScale) Prefs.getEnum(PrefKey.DIGIT_FONT_SCALE);

		float size = fs.scale * cellHeight;
		Paint testPaint = new Paint(digitPaint);
		testPaint.setTextSize(size);
		float scaledTextSize = (size * size) / textHeight(testPaint);
		digitPaint.setTextSize(scaledTextSize);
		givenDigitPaint.setTextSize(scaledTextSize);
		hintPaint.setTextSize(scaledTextSize);
		boldHintPaint.setTextSize(scaledTextSize);
		
		NoteFontScale fsc = (NoteFontScale) Prefs.getEnum(PrefKey.PENCIL_FONT_SCALE);

		// Pencil marks aim at a third of the cell height times their own scale.
		size = fsc.scale * cellHeight / 3;
		testPaint = new Paint(pencilPaint);
		testPaint.setTextSize(size);
		scaledTextSize = (size * size) / textHeight(testPaint);
		pencilPaint.setTextSize(scaledTextSize);
		pencilHintPaint.setTextSize(scaledTextSize);

		// Vertical centering: half the space left over the glyph height, rounded down.
		digitYOffset = Math.round((float) Math.floor((cellHeight - textHeight(digitPaint)) / 2f));
		// The horizontal offset centers the width of '9' in the cell.
		digitXOffset = -1;
		for (int i = 1; i < 9; i++) {
			int spacing = Math.round((cellWidth - digitPaint.measureText("9")) / 2f);
			digitXOffset = Math.max(digitXOffset, spacing);
		}

		float vSpace = cellWidth / 3;
		// Pencil offsets center within one third of the cell; the horizontal one keeps the largest
		// spacing over digits 1 to 8, which comes from the narrowest of them.
		pencilYOffset = Math.round((float) Math.floor(((cellHeight / 3) - textHeight(pencilPaint)) / 2f));
		pencilXOffset = -1;
		for (int i = 1; i < 9; i++) {
			int spacing = Math.round((vSpace - pencilPaint.measureText("" + i)) / 2f);
			pencilXOffset = Math.max(pencilXOffset, spacing);
		}
		
	}

	// state
	// ----------------------------------------------------------------------------------------------------------------

	// color for colored cells and pencil marks
	public final Paint paintForHighlight(final CellColor cellColorId) {
		// Null for no color or ordinal 0; ordinals 1 to 5 map to the five cell-color paints, and
		// any other ordinal to null.
		if(cellColorId == null)
			return null;
		switch (cellColorId.ordinal()) {
			case 1:
				return errorPaint;
			case 2:
				return incorrectPaint;
			case 3:
				return correctPaint;
			case 4:
				return markerPaint;
			case 5:
				return markerAltPaint;
			default:
				return null;
		}
	}

	/**
	 * Removes the touch cross and redraws.
	 */
	public final void clearTouch() {
		touchedCell = null;
		invalidate();
	}

	/**
	 * Selects the cell at the given column and row, reports it to the controller as selected and
	 * tapped, and plays feedback; out-of-range handling is left to grid.getCell.
	 */
	public void setSelectedCell(final int column, final int row) {
		final Sudoku model = this.boardModel;
		final Cell cell = selectedCell = model.grid.getCell(column, row);
		if (cell != null) {
			final GameModel cont = this.controller;
			cont.setSelectedPosition(cell);
			cont.setTappedPosition(selectedCell);
			playFeedback();
		}
	}

	// ----------------------------------------------------------------------------------------------------------------

	// creates a paint with the color and alpha stored for the given key
	public static Paint createPaint(final PrefKey prefKey) {
		// Splits the stored ARGB int: the low 24 bits become the color and the top 8 bits the
		// alpha. setAlpha must follow setColor, since setColor with the masked value sets alpha to
		// 0. Example: 0x80FF0000 gives color 0xFF0000 and alpha 128.
		final Paint paint = new Paint();
		int color;
		SharedPreferences prefs;
		// Locks Prefs.class and then the preferences object, in the same order both times.
		synchronized (Prefs.class) {
			prefs = Prefs.prefs;
			synchronized (prefs) {
				color = prefs.getInt(prefKey.key, prefKey.defaultValue) & 0xffffff;
			}
		}
		paint.setColor(color);
		int alpha;
		synchronized (Prefs.class) {
			synchronized (prefs) {
				alpha = prefs.getInt(prefKey.key, prefKey.defaultValue) >>> 24 & 0xff;
			}
		}
		paint.setAlpha(alpha);
		return paint;
	}

}
