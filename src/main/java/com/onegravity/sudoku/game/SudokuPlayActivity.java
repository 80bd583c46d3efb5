/*
 * Runs one Sudoku puzzle on screen. onCreate loads the puzzle by the id in the launching intent,
 * picks and builds the layout and control area, and creates the GameModel, whose state object is
 * shared as gameState. It then wires up the keypad controllers, the hint panel and the board view.
 * Options, context and popup menu items all end in onOptionsItemSelected, which either changes the
 * grid through pushed commands or notifies GameModel listeners directly. Lifecycle callbacks drive
 * the puzzle clock through setPaused and sudoku.start/pause, save the puzzle on pause, and
 * register listeners in onStart that onStop removes. A game-end action carried in the intent or in
 * saved state is held in pendingAction and run by handlePendingAction on resume.
 */
package com.onegravity.sudoku.game;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.TextView;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.BiConsumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;
import com.google.android.material.snackbar.Snackbar;
import com.app.lib.collect.StepAccumulator;
import com.soltevik.app.actions.ApplyHintCommand;
import com.soltevik.app.actions.ClearCommand;
import com.soltevik.app.actions.ComputeCandidatesCommand;
import com.app.sudoku.time.TimeFormatter;
import com.app.core.storage.GameEntity;
import com.app.core.storage.SudokuDatabase;
import com.a.a.tasks2.DeferredTask;
import com.soltevik.app.screen.DeviceInfo;
import com.soltevik.app.screen.FullscreenController;
import com.a.a.dialogs.GameEndAction;
import com.a.a.dialogs.NoMorePuzzleDialog;
import com.a.a.dialogs.RestartDialog;
import com.a.a.dialogs.SolveDialog;
import com.app.core.callbacks.DispatchConsumer;
import com.a.a.game.GameListener;
import com.a.a.game.GameModel;
import com.a.a.game.GameState;
import com.a.a.game.PencilMode;
import com.a.a.game.StringUtils;
import com.a.a.game.ValidationMode;
import com.app.sudoku.hint.HintPanel;
import com.app.sudoku.hint.Progress;
import com.app.lib.input.KeypadFactory;
import com.app.game.keypad.InputMode;
import com.app.game.keypad.KeypadController;
import com.app.game.keypad.KeypadController2;
import androidx.activity.result.ActivityResultLauncher;
import com.app.locator.ServiceLocator;
import com.app.ui.ActivityTask;
import com.app.ui.ClockTicker;
import com.app.ui.GameListenerAdapter;
import com.app.ui.KeypadInputListener;
import com.app.ui.LazyFactory;
import com.app.ui.PlayCallback;
import com.a.a.cloudoperation.CompositeHandler;
import com.app.lib.reactive.StepComparator;
import com.app.resources.AnimationIds;
import com.app.resources.DimenIds;
import com.app.resources.DrawableIds;
import com.app.resources.LayoutId;
import com.app.resources.MenuId;
import com.app.resources.StringIds;
import com.app.resources.ViewId;
import com.di.modules.AppInfo;
import com.di.modules.Logger2;
import com.di.modules.PreferencesSettings;
import com.di.modules.Settings;
import com.a.a.settings.PrefKey;
import com.a.a.settings.Prefs;
import com.app.core.util.ManagerContext;
import com.soltevik.model.Board;
import com.app.core.widget.SudokuSolver;
import com.app.sudoku.solver.ContradictionException;
import com.app.lib.steps.StepBuffer;
import com.app.lib.steps.StepCollector;
import com.app.lib.steps.StepList;
import com.a.a.sudoku.Difficulty;
import com.a.a.sudoku.GameType;
import com.a.a.sudoku.PlayState;
import com.a.a.sudoku.Sudoku;
import com.a.a.sudoku.SudokuGrid;
import com.app.tasks.ActionRunnable;
import com.app.sudoku.step.AbstractStep;
import com.app.sudoku.step.Technique;
import com.app.sudoku.util.AppUtils;
import com.onegravity.sudoku.application.SudokuApplicationBase;
import com.onegravity.sudoku.cloudsync.sync.manager.CloudSyncManagerImpl;
import com.onegravity.sudoku.game.input.KeypadImageButton;
import com.onegravity.sudoku.util.ads.InterstitialActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Vector;

/**
 * Registered as a PopupMenu.OnMenuItemClickListener, so items picked from a popup menu reach
 * onOptionsItemSelected the same way options-menu and context-menu items do.
 */
public class SudokuPlayActivity extends InterstitialActivity implements PopupMenu.OnMenuItemClickListener {
   /**
    * Intent extra key for the database id of the puzzle to play. onCreate reads it with a default
    * of 0, and handlePendingAction overwrites it with the next puzzle's id.
    */
   public static final String EXTRA_SUDOKU_ID = StringUtils.concat(SudokuPlayActivity.class.getCanonicalName(), "_sudoku_id");
   /**
    * Intent extra key for the name of a GameEndAction. onCreate reads it when there is no saved
    * state, converts it with valueOf and then removes it from the intent.
    */
   public static final String EXTRA_NEXT_ACTION = StringUtils.concat(SudokuPlayActivity.class.getCanonicalName(), "_next__action");
   public static final String TAG = "SudokuPlayActivity";
   /**
    * Input controller built by KeypadFactory in onCreate. Any earlier instance is first detached
    * from its input handler's and keypad's listener lists.
    */
   public transient KeypadController keypadController;
   /**
    * Owns the control and tool buttons that updateControls looks up by index. keypadListener is
    * added to its listeners in onCreate and removed in onDestroy.
    */
   public transient KeypadController2 keypadController2;
   public transient Sudoku sudoku;
   public transient SudokuGrid grid;
   /**
    * Copy of the SHOW_TIMER setting, read once in onCreate and consulted by updateTitleViews and
    * updateControls.
    */
   public transient boolean showTimer;
   /**
    * Points at timerText when the custom title bar is used and at timerTitleText otherwise.
    */
   public transient TextView timerText;
   public TextView puzzleNrText;
   public TextView difficultyText;
   /**
    * Result of applyFullscreen in onCreate. When true, the title bar layout is hidden, the exit
    * menu item is kept, and the system UI is hidden again on each focus gain.
    */
   public transient boolean customTitlebar;
   /**
    * Created in onCreate and used by onPause to post a retry 2000 ms after a failed save.
    */
   public transient Handler handler;
   /**
    * gameState is the same object as gameModel.state, so reads through either field see the same
    * values, while changes made through GameModel setters also notify its listeners.
    */
   public GameModel gameModel;
   public GameState gameState;
   public HintPanel hintPanel;
   /**
    * solverWasUsed and solverAddedTime are written to the saved-state bundle and read back in
    * onCreate; finishPuzzle clears solverWasUsed.
    */
   public boolean solverWasUsed;
   public long solverAddedTime;
   /**
    * Set from the control area's isExtended() in onCreate, or from the 7x2 area when that one is
    * swapped in. buildMenu uses it to keep the hint and check items in the menu.
    */
   public boolean compactArea;
   /**
    * Game-end action still to run, or null when there is none. Set in onCreate, and cleared by the
    * branches of handlePendingAction that move on and by showNoMorePuzzleDialog.
    */
   public GameEndAction pendingAction;
   /**
    * Created at the end of onCreate to show a hint on the menu button. onStop dismisses its
    * PopupWindow delegate if it is showing.
    */
   public CompositeHandler compositeHandler;
   /**
    * Set once updateTitleViews has filled in the puzzle number and difficulty, so those texts are
    * written only once per activity instance.
    */
   public boolean detailsLoaded;
   public View rootLayout;
   /**
    * Registered while the activity is being constructed, since the Activity Result API requires
    * registration before the activity is started. The settings menu item launches it, and its
    * result goes to PlayCallback(this, 0).
    */
   public final ActivityResultLauncher settingsLauncher = this.registerForActivityResult(new LazyFactory(0), new PlayCallback(this, 0));
   /**
    * Looked up from the ServiceLocator at construction. database is cast to SudokuDatabase
    * wherever a puzzle is loaded, saved or its successor is searched for.
    */
   public final Settings settings = (Settings) ServiceLocator.get(Settings.class);
   public final GameEntity database = (GameEntity) ServiceLocator.get(GameEntity.class);
   public final DeviceInfo deviceInfo = (DeviceInfo) ServiceLocator.get(DeviceInfo.class);
   /**
    * Listener objects are kept in fields so the same instances can be removed later:
    * keypadListener in onDestroy, activityTask and gameStateListener in onStop.
    */
   public final KeypadInputListener keypadListener = new KeypadInputListener(this, 1);
   public final ActivityTask activityTask = new ActivityTask(this, 1);
   public final GameListenerAdapter gameStateListener = new GameListenerAdapter(this, 1);

   /**
    * Refills the grid's candidate marks without recording a move, in two cases: automatic pencil
    * marks are on and the puzzle is not solved, or auto-erase is on and the puzzle has not been
    * played. Called after loading, restarting, resuming and jumping to a bookmark.
    */
   public final void autoComputeCandidates() {
      GameState gameState = this.gameState;
      if (gameState.pencilMode == PencilMode.AUTO_SET && this.sudoku.state != PlayState.SOLVED
            || gameState.autoEraseEnabled && this.sudoku.state == PlayState.NOT_PLAYED) {
         new ComputeCandidatesCommand(false).apply(this.grid);
      }
   }

   /**
    * Rebuilds the menu from scratch on every call. menuRes is inflated in normal play and
    * hintMenuRes while hint mode is on; -1 means no resource. Items are then shown, enabled or
    * removed according to the current gameState, so the menu reflects the state at the moment it
    * opens.
    */
   public final void buildMenu(Menu menu, int menuRes, int hintMenuRes) {
      GameState gameState = this.gameState;
      boolean paused = gameState.pausedGame;
      boolean playing;
      // playing requires the puzzle to be in PLAYING and not paused. The bookmark items and the
      // assistance submenu depend on it.
      if (!paused && this.sudoku.state == PlayState.PLAYING) {
         playing = true;
      } else {
         playing = false;
      }

      boolean hintMode = gameState.hintModeOn;
      // The assistance submenu is offered only in advanced mode, while playing, outside hint mode.
      boolean showAssistance = gameState.advancedMode && playing && !paused && !hintMode;
      MenuInflater menuInflater = this.getMenuInflater();
      menu.clear();
      if (hintMode) {
         if (hintMenuRes != -1) {
            menuInflater.inflate(hintMenuRes, menu);
         }
      } else if (menuRes != -1) {
         menuInflater.inflate(menuRes, menu);
      }

      // The pause item's visibility follows the menu-hint check. Then exactly one of pause and
      // resume is removed, according to the paused flag.
      MenuItem pauseItem = menu.findItem(ViewId.menu_item_pause);
      if (pauseItem != null) {
         pauseItem.setVisible(CompositeHandler.shouldShowMenuHint());
      }

      if (paused) {
         menu.removeItem(ViewId.menu_item_pause);
      } else {
         menu.removeItem(ViewId.menu_item_resume);
      }

      // Setting a bookmark is allowed only while playing. Visibility follows the enabled state, so
      // a disabled item is hidden rather than greyed out.
      MenuItem setBookmarkItem = menu.findItem(ViewId.menu_item_set_bookmark);
      if (setBookmarkItem != null) {
         setBookmarkItem.setEnabled(playing);
         setBookmarkItem.setVisible(setBookmarkItem.isEnabled());
      }

      MenuItem gotoBookmarkItem = menu.findItem(ViewId.menu_item_goto_bookmark);
      if (gotoBookmarkItem != null) {
         boolean hasBookmark;
         if (playing) {
            SudokuGrid grid = this.grid;
            // subPuzzle holds the stored bookmark. It is read under the grid's lock, as every
            // access to it in this class is.
            synchronized (grid) {
               hasBookmark = grid.subPuzzle != null;
            }
         } else {
            hasBookmark = false;
         }

         gotoBookmarkItem.setEnabled(hasBookmark);
         gotoBookmarkItem.setVisible(gotoBookmarkItem.isEnabled());
      }

      if (!this.customTitlebar) {
         menu.removeItem(ViewId.menu_item_exit);
      }

      MenuItem assistanceItem = menu.findItem(ViewId.menu_assistance);
      if (assistanceItem != null) {
         if (showAssistance) {
            assistanceItem.setVisible(true);
            Menu subMenu = assistanceItem.getSubMenu();
            boolean useHintButton = ((PreferencesSettings) this.settings).isSettingEnabled(PrefKey.USE_HINT_BUTTON);
            // Coloring mode 1 means coloring is off and any other value counts as on; with mode 2
            // the toggle item is titled to turn coloring off.
            boolean coloringOn = this.gameState.coloringMode != 1;

            // look for any cell that carries pencil marks
            boolean hasPencilMarks = false;
            // The labelled break leaves both loops at the first cell with notes. A null grid
            // leaves hasPencilMarks false, which removes the clear, hide and show items below.
            search:
            for (int row = 0; row < 9; row++) {
               for (int column = 0; column < 9; column++) {
                  SudokuGrid grid = this.grid;
                  if (grid != null && grid.getCell(column, row).hasNotes()) {
                     hasPencilMarks = true;
                     break search;
                  }
               }
            }

            MenuItem hintItem = subMenu.findItem(ViewId.menu_item_hint);
            // The keypad button shows the hint icon when USE_HINT_BUTTON is on and the check icon
            // otherwise. So the menu keeps hint when the button is check, and check when the
            // button is hint, and both stay in an extended control area. Check also needs error
            // checking to be enabled.
            if (hintItem != null && (this.compactArea || !useHintButton)) {
               hintItem.setEnabled(true);
               hintItem.setVisible(hintItem.isEnabled());
            } else {
               subMenu.removeItem(ViewId.menu_item_hint);
            }

            MenuItem checkItem = subMenu.findItem(ViewId.menu_item_check);
            if (checkItem != null && (this.compactArea || useHintButton) && this.gameState.errorCheckMode != ValidationMode.DISABLED) {
               checkItem.setEnabled(true);
               checkItem.setVisible(checkItem.isEnabled());
            } else {
               subMenu.removeItem(ViewId.menu_item_check);
            }

            MenuItem analyzeItem = subMenu.findItem(ViewId.menu_item_analyze);
            if (analyzeItem != null) {
               analyzeItem.setEnabled(true);
               analyzeItem.setVisible(analyzeItem.isEnabled());
            }

            // Manual compute and clear are offered only when pencil marks are not filled in
            // automatically. Clear also needs at least one cell with notes.
            if (this.gameState.pencilMode != PencilMode.AUTO_SET) {
               MenuItem computeItem = subMenu.findItem(ViewId.menu_item_compute_pencil_marks);
               if (computeItem != null) {
                  computeItem.setEnabled(true);
                  computeItem.setVisible(computeItem.isEnabled());
               }

               MenuItem clearItem = subMenu.findItem(ViewId.menu_item_clear_pencil_marks);
               if (clearItem != null && hasPencilMarks) {
                  clearItem.setEnabled(true);
                  clearItem.setVisible(clearItem.isEnabled());
               } else {
                  subMenu.removeItem(ViewId.menu_item_clear_pencil_marks);
               }
            } else {
               subMenu.removeItem(ViewId.menu_item_compute_pencil_marks);
               subMenu.removeItem(ViewId.menu_item_clear_pencil_marks);
            }

            // At most one of hide and show remains, chosen by showPencilMarks, and it is kept only
            // when some cell has notes.
            MenuItem hideItem = subMenu.findItem(ViewId.menu_item_hide_pencil_marks);
            if (!this.gameState.showPencilMarks) {
               subMenu.removeItem(ViewId.menu_item_hide_pencil_marks);
            } else if (hideItem != null && hasPencilMarks) {
               hideItem.setEnabled(true);
               hideItem.setVisible(hideItem.isEnabled());
            } else {
               subMenu.removeItem(ViewId.menu_item_hide_pencil_marks);
            }

            MenuItem showItem = subMenu.findItem(ViewId.menu_item_show_pencil_marks);
            if (this.gameState.showPencilMarks) {
               subMenu.removeItem(ViewId.menu_item_show_pencil_marks);
            } else if (showItem != null && hasPencilMarks) {
               showItem.setEnabled(true);
               showItem.setVisible(showItem.isEnabled());
            } else {
               subMenu.removeItem(ViewId.menu_item_show_pencil_marks);
            }

            MenuItem solveItem = subMenu.findItem(ViewId.menu_item_solve);
            if (solveItem != null) {
               solveItem.setEnabled(true);
               solveItem.setVisible(solveItem.isEnabled());
            }

            MenuItem eliminateItem = subMenu.findItem(ViewId.menu_item_eliminate_singles);
            if (eliminateItem != null) {
               eliminateItem.setEnabled(true);
               eliminateItem.setVisible(eliminateItem.isEnabled());
            } else {
               subMenu.removeItem(ViewId.menu_item_eliminate_singles);
            }

            MenuItem coloringItem = subMenu.findItem(ViewId.menu_item_toggle_coloring);
            // With popup input, coloring is not offered, and the method returns before touching
            // the toggle's title.
            if (this.gameState.inputMethod == InputMode.POPUP) {
               subMenu.removeItem(ViewId.menu_item_toggle_coloring);
               return;
            }

            if (coloringItem != null) {
               coloringItem.setTitle(coloringOn ? StringIds.option_menu_coloring_off : StringIds.option_menu_coloring_on);
            }

            return;
         }

         // Outside advanced play the whole assistance submenu is hidden rather than filled in.
         assistanceItem.setVisible(false);
      }
   }

   /**
    * Runs the pending action chosen by its ordinal. Ordinal 0 clears it and restarts this puzzle
    * through finishPuzzle. Ordinal 1 moves to the next puzzle: with no database it clears the
    * action and closes the activity; with no next puzzle the action stays pending and the dialog
    * appears only when showDialog is true. Ordinal 2 closes the activity and ordinal 3 posts an
    * ActionRunnable with the current intent; both leave pendingAction set.
    */
   public final void handlePendingAction(boolean showDialog) {
      GameEndAction pendingAction = this.pendingAction;
      if (pendingAction != null) {
         int ordinal = pendingAction.ordinal();
         if (ordinal == 0) {
            this.pendingAction = null;
            this.getIntent().removeExtra(EXTRA_NEXT_ACTION);
            this.finishPuzzle();
         } else if (ordinal == 1) {
            GameEntity database = this.database;
            if (database == null) {
               this.pendingAction = null;
               this.getIntent().removeExtra(EXTRA_NEXT_ACTION);
               AppUtils.overrideTransition(this, AnimationIds.zoom_enter, AnimationIds.zoom_exit);
               this.finish();
               return;
            }

            // findNextSudokuId returns -1 when there is no next puzzle. The found id is written
            // into this activity's intent under EXTRA_SUDOKU_ID before that intent is handed to
            // the ActionRunnable.
            long nextId = ((SudokuDatabase) database).findNextSudokuId(this.sudoku);
            if (nextId != -1L) {
               this.pendingAction = null;
               this.getIntent().removeExtra(EXTRA_NEXT_ACTION);
               Intent intent = this.getIntent();
               intent.putExtra(EXTRA_SUDOKU_ID, nextId);
               this.setIntent(intent);
               Intent nextIntent = this.getIntent();
               this.runOnUiThread(new ActionRunnable(3, this, nextIntent));
            } else if (showDialog) {
               this.showNoMorePuzzleDialog();
            }
         } else if (ordinal == 2) {
            AppUtils.overrideTransition(this, AnimationIds.zoom_enter, AnimationIds.zoom_exit);
            this.finish();
         } else if (ordinal == 3) {
            Intent intent = this.getIntent();
            this.runOnUiThread(new ActionRunnable(3, this, intent));
         }
      }
   }

   /**
    * Shows NoMorePuzzleDialog only when the pending action is NEXT_GAME and the database reports
    * no next puzzle (-1). A null database gives a null id, so nothing is shown. A real next id
    * leaves the action pending for handlePendingAction.
    */
   public final void showNoMorePuzzleDialog() {
      if (GameEndAction.NEXT_GAME == this.pendingAction) {
         GameEntity database = this.database;
         Long nextId;
         if (database != null) {
            nextId = ((SudokuDatabase) database).findNextSudokuId(this.sudoku);
         } else {
            nextId = null;
         }

         if (nextId != null && nextId.longValue() == -1L) {
            this.pendingAction = null;
            // The action is cleared before the dialog appears, so handlePendingAction and later
            // calls here find nothing left to do.
            this.getIntent().removeExtra(EXTRA_NEXT_ACTION);
            Difficulty difficulty = this.sudoku.difficulty;
            NoMorePuzzleDialog dialog = new NoMorePuzzleDialog();
            Bundle arguments = new Bundle();
            // The dialog receives the puzzle's difficulty name as its "level" argument; 314 is the
            // id passed to showFragment.
            arguments.putString("level", difficulty.getName());
            dialog.setArguments(arguments);
            this.showFragment(314, dialog);
         }
      }
   }

   /**
    * Applies every step the solver techniques can find, repeating until a pass finds none, and
    * records the outcome as one ApplyHintCommand move. The work is done on two Board copies of the
    * live grid, built with copyBoardState's last flag false and true. The live grid therefore
    * changes only through pushMove at the end.
    */
   public final void eliminateSingles() {
      SudokuGrid grid = this.grid;
      MediaPlayer clickPlayer = AppUtils.clickPlayer;
      GameType gameType = grid.variant;
      Board solverGrid = new Board(gameType.variant, gameType.isJigsaw(), grid.getLayout());
      AppUtils.copyBoardState(grid, solverGrid, false);
      SudokuGrid currentGrid = this.grid;
      GameType currentType = currentGrid.variant;
      Board candidateGrid = new Board(currentType.variant, currentType.isJigsaw(), currentGrid.getLayout());
      AppUtils.copyBoardState(currentGrid, candidateGrid, true);
      boolean found = false;
      Board result = solverGrid;
      List steps;
      // keep applying the found steps until no technique yields another one
      do {
         // Each pass gets a fresh ManagerContext over the same two boards and a fresh accumulator,
         // so steps collected earlier are not counted again. The loop ends only when a pass
         // collects nothing.
         ManagerContext context = new ManagerContext(solverGrid, candidateGrid);
         StepAccumulator accumulator = new StepCollector(new StepBuffer(3, new StepComparator(7)));
         try {
            Iterator iterator = ((ArrayList) context.techniques.getValue()).iterator();
            while (iterator.hasNext()) {
               ((Technique) iterator.next()).execute(context.grid, accumulator);
            }
         } catch (ContradictionException | InterruptedException e) {
            // stop searching; the steps found so far are used
         }

         steps = ((StepList) accumulator.target).getSteps();
         if (!steps.isEmpty()) {
            found = true;
         }

         // result keeps the board returned by the last applied step and is used only if some pass
         // found steps. Example: passes yielding 3, then 1, then 0 steps apply four steps, set
         // found, and push the board returned by the fourth.
         for (AbstractStep step : (List<AbstractStep>) steps) {
            result = step.apply();
         }
      } while (!steps.isEmpty());

      // When no pass found a step, the live grid is left as it was.
      if (found) {
         SudokuGrid targetGrid = this.grid;
         boolean coloring = this.gameState.gameMode == 2;
         ApplyHintCommand command = new ApplyHintCommand();
         command.board = result;
         targetGrid.pushMove(command, coloring, false, true);
      }
   }

   /**
    * Returns the cached panel while its hintText is set. Otherwise it builds a new panel with an
    * empty Bundle and stores it. The new panel is kept even when its hintText is null, but null is
    * returned in that case, so every caller checks for null.
    */
   public final HintPanel getHintPanel() {
      HintPanel hintPanel = this.hintPanel;
      if (hintPanel != null && hintPanel.hintText != null) {
         return hintPanel;
      }

      HintPanel panel = new HintPanel(this, this.logger, this.gameModel, this.sudoku, new Bundle());
      this.hintPanel = panel;
      return panel.hintText == null ? null : panel;
   }

   /**
    * Sets the enabled, checked and visible states of the keypad's control and tool buttons from
    * gameState and the grid's undo and redo stacks, then refreshes the title views. Any exception
    * is logged and swallowed, so a failure part-way leaves the later controls as they were.
    */
   public final void updateControls() {
      try {
         GameState gameState = this.gameState;
         boolean paused = gameState.pausedGame;
         boolean playing;
         if (!paused && this.sudoku.state == PlayState.PLAYING) {
            playing = true;
         } else {
            playing = false;
         }

         int coloringMode = gameState.coloringMode;
         boolean useHintButton = ((PreferencesSettings) this.settings).isSettingEnabled(PrefKey.USE_HINT_BUTTON);
         // hint / check button
         KeypadImageButton hintButton = this.keypadController2.getControlButton(4);
         GameState state = this.gameState;
         // The hint/check button needs advanced mode, play in progress, and either the hint-button
         // setting or an enabled error check. Example: advanced mode, playing, USE_HINT_BUTTON off
         // and errorCheckMode DISABLED gives a disabled check button.
         hintButton.setEnabled(state.advancedMode && playing && (useHintButton || state.errorCheckMode != ValidationMode.DISABLED));
         hintButton.setSelected(false);

         try {
            hintButton.setImageResource(useHintButton ? DrawableIds.hint : DrawableIds.check);
         } catch (Throwable e) {
            System.gc();
            try {
               hintButton.setImageResource(useHintButton ? DrawableIds.hint : DrawableIds.check);
            } catch (Throwable ignored) {
               // the button keeps its previous image
            }
         }

         // undo button
         View undoButton = this.keypadController2.getControlButton(5);
         // selectUndoStack and selectRedoStack are given whether coloring mode is 2, so the
         // buttons follow the stack pair for the current mode.
         undoButton.setEnabled(playing && !this.grid.selectUndoStack(true, coloringMode == 2).empty());
         undoButton.setSelected(false);
         undoButton.setPressed(false);
         boolean canRedo = !this.grid.selectRedoStack(true, coloringMode == 2).empty();
         // redo button, shares its place with the timer
         View redoButton = this.keypadController2.getControlButton(6);
         View timerView = (TextView) this.findViewById(ViewId.timerText);
         // The timer takes the slot only when it is shown in the custom title bar and there is
         // nothing to redo or play is not running; in every other case redo is shown. 8 is
         // View.GONE and 0 is View.VISIBLE. Example: showTimer, customTitlebar, playing and one
         // redo entry shows redo; pausing then shows the timer.
         if (this.showTimer && this.customTitlebar && (!canRedo || !playing)) {
            redoButton.setVisibility(8);
            timerView.setVisibility(0);
         } else {
            timerView.setVisibility(8);
            redoButton.setVisibility(0);
         }

         redoButton.setEnabled(playing && canRedo);
         redoButton.setSelected(false);
         redoButton.setPressed(false);
         KeypadImageButton pauseButton = this.keypadController2.getToolButton(12);
         View menuButton = this.keypadController2.getControlButton(13);
         // When the menu hint applies, the menu button takes the pause button's place. Otherwise
         // pause is enabled only in PLAYING and checked while paused.
         if (CompositeHandler.shouldShowMenuHint()) {
            pauseButton.setVisibility(8);
            menuButton.setVisibility(0);
         } else {
            menuButton.setVisibility(8);
            pauseButton.setVisibility(0);
            pauseButton.setEnabled(this.sudoku.state == PlayState.PLAYING);
            pauseButton.setChecked(this.gameState.pausedGame);
         }

         KeypadImageButton coloringButton = this.keypadController2.getToolButton(14);
         coloringButton.setEnabled(playing);
         coloringButton.setChecked(coloringMode == 2);
         // The coloring toggle is removed when coloring mode is 1 and checked when it is 2.
         coloringButton.setVisibility(coloringMode == 1 ? 8 : 0);
         this.updateTitleViews();
      } catch (Exception e) {
         String message = Objects.toString(e.getMessage(), e.getClass().getName());
         Logger2.logException(message, e);
      }
   }

   /**
    * Restarts the current puzzle. reset is passed true only when neither error checking nor
    * highlighting is INCORRECT. Candidates are then refilled and the clock started. The game mode
    * becomes 1 if the puzzle still counts as solved and 2 otherwise, hint mode is left, the keypad
    * refreshed, and the existing pause state reapplied through setPaused(false).
    */
   public final void finishPuzzle() {
      this.solverWasUsed = false;
      this.sudoku.reset(this.gameState.errorCheckMode != ValidationMode.INCORRECT && this.gameState.highlightMode != ValidationMode.INCORRECT);
      this.autoComputeCandidates();
      this.sudoku.start();
      int gameMode;
      if (this.sudoku.state == PlayState.SOLVED) {
         gameMode = 1;
      } else {
         gameMode = 2;
      }

      this.gameModel.setGameMode(gameMode);
      this.gameModel.setHintModeOn(false);
      this.keypadController.updateKeypad(true);
      this.setPaused(false);
   }

   /**
    * Runs SudokuSolver with its dialog shown on the computation scheduler, and delivers the result
    * or the error to observer on the scheduler obtained just below.
    */
   public final void solveAndObserve(BiConsumer observer) {
      Single task = new SudokuSolver(this, this.logger, this.grid, false).showSolverDialog(true).subscribeOn(Schedulers.computation());
      Scheduler mainScheduler = com.a.a.a7.c.a();
      // The try block follows RxJava's subscribe contract. A NullPointerException passes through,
      // fatal errors are rethrown by throwIfFatal, and any other Throwable is wrapped in a
      // NullPointerException with it as the cause.
      try {
         task.observeOn(mainScheduler).subscribe(observer);
      } catch (NullPointerException e) {
         throw e;
      } catch (Throwable e) {
         Exceptions.throwIfFatal(e);
         NullPointerException failure = new NullPointerException("subscribeActual failed");
         failure.initCause(e);
         throw failure;
      }
   }

   /**
    * Flips the pause state when toggle is true, and otherwise reapplies the current one. Example:
    * toggle false while paused takes the first branch; listeners are not notified again, but the
    * clock is paused, the controls refreshed and the puzzle saved. Toggle false while running
    * restarts the clock. Listeners get onPaused or onResumed only when the flag actually changes.
    */
   public final void setPaused(boolean toggle) {
      if (toggle ? !this.gameState.pausedGame : this.gameState.pausedGame) {
         GameModel gameModel = this.gameModel;
         GameState state = gameModel.state;
         if (!state.pausedGame) {
            state.pausedGame = true;
            for (GameListener listener : (Vector<GameListener>) gameModel.listeners) {
               listener.onPaused();
            }
         }

         this.sudoku.pause();
         this.updateControls();
         Sudoku sudoku = this.sudoku;
         SudokuDatabase database = (SudokuDatabase) this.database;
         // Each pass through this branch writes the current puzzle to the database.
         database.updateSudoku(sudoku.sudokuId, sudoku, false);
      } else {
         GameModel gameModel = this.gameModel;
         GameState state = gameModel.state;
         if (state.pausedGame) {
            state.pausedGame = false;
            for (GameListener listener : (Vector<GameListener>) gameModel.listeners) {
               listener.onResumed();
            }
         }

         this.sudoku.start();
         this.updateControls();
      }
   }

   /**
    * Writes the formatted play time into timerText when the timer is shown. Without the custom
    * title bar, the timer text is blanked when hidden, and the puzzle number and difficulty are
    * filled in once, guarded by detailsLoaded. Exceptions are logged and swallowed.
    */
   public final void updateTitleViews() {
      try {
         String time = TimeFormatter.format(this.sudoku.getTimePlayed());
         if (this.showTimer) {
            this.timerText.setText(time);
         }

         if (this.customTitlebar) {
            if (this.showTimer) {
               this.timerText.setText(time);
            }
         } else {
            String difficultyName = "";
            this.timerText.setText(!this.showTimer ? "" : time);
            if (!this.detailsLoaded) {
               Sudoku sudoku = this.sudoku;
               // A null puzzle shows "#0". When the difficulty is UNKNOWN the name stays empty and
               // the puzzle's notes are shown instead. Example: id 42 with UNKNOWN difficulty
               // shows "#42" and the notes text.
               long sudokuId = sudoku == null ? 0L : sudoku.sudokuId;
               this.puzzleNrText.setText("#" + sudokuId);
               Sudoku current = this.sudoku;
               if (current != null) {
                  Difficulty difficulty = current.difficulty;
                  if (difficulty != Difficulty.UNKNOWN) {
                     difficultyName = difficulty.getName();
                  }
               }

               boolean noDifficulty = difficultyName.length() == 0;
               this.difficultyText.setText(noDifficulty ? this.sudoku.notes : difficultyName);
               this.detailsLoaded = true;
            }
         }
      } catch (Exception e) {
         String message = Objects.toString(e.getMessage(), e.getClass().getName());
         Logger2.logException(message, e);
      }
   }

   /**
    * Back first dismisses a hint snackbar that is shown or queued. Next, in hint mode, it calls
    * feedback() and turns hint mode off. Only outside hint mode does it reach the superclass. When
    * getHintPanel returns null, the press does nothing at all.
    */
   @Override
   public final void onBackPressed() {
      HintPanel panel = this.getHintPanel();
      if (panel != null) {
         Snackbar hintBar = panel.mCurrentHint;
         if (hintBar != null) {
            boolean showing = hintBar.isShownOrQueued();

            if (showing) {
               panel.mCurrentHint.dismiss();
               return;
            }
         }

         if (panel.gameState.hintModeOn) {
            panel.feedback();
            panel.hintHost.setHintModeOn(false);
         } else {
            super.onBackPressed();
         }
      }
   }

   /**
    * Context menu items from the menu button share the handling in onOptionsItemSelected.
    */
   @Override
   public final boolean onContextItemSelected(MenuItem item) {
      return this.onOptionsItemSelected(item);
   }

   // items of the popup menu that the menu button opens
   @Override
   public final boolean onMenuItemClick(MenuItem item) {
      return this.onOptionsItemSelected(item);
   }

   /**
    * applyFullscreen runs before super.onCreate, and its result becomes customTitlebar. The layout
    * is built before the puzzle is loaded, because its choice depends on orientation, the lefty
    * setting and screen height. If no puzzle is found for the id, or it is not NORMAL and extra
    * puzzles are unavailable, the activity closes with the zoom transition and none of the game
    * objects are created.
    */
   @Override
   public final void onCreate(Bundle bundle) {
      FullscreenController fullscreenController = (FullscreenController) this.deviceInfo;
      this.customTitlebar = fullscreenController.applyFullscreen(this);
      super.onCreate(bundle);
      this.handler = new Handler();
      boolean portrait = fullscreenController.isPortrait();
      boolean lefty;
      // The left-handed layout is used only in landscape; in portrait the setting is ignored.
      if (!portrait) {
         lefty = ((PreferencesSettings) this.settings).isSettingEnabled(PrefKey.LEFTY_LAYOUT);
      } else {
         lefty = false;
      }

      this.setContentView(lefty ? LayoutId.sudoku_play_lefty : LayoutId.sudoku_play);
      this.rootLayout = this.findViewById(ViewId.root_layout);
      SudokuBoard board = (SudokuBoard) this.findViewById(ViewId.sudoku_board);
      this.puzzleNrText = (TextView) this.findViewById(ViewId.puzzleNrText);
      this.difficultyText = (TextView) this.findViewById(ViewId.difficultyText);
      PreferencesSettings preferences = (PreferencesSettings) this.settings;
      int startColor = preferences.getSettingInt(PrefKey.GRADIENT_START_COLOR);
      int endColor = preferences.getSettingInt(PrefKey.GRADIENT_END_COLOR);
      // The left-handed layout swaps the gradient's start and end colors. Portrait runs the
      // gradient top to bottom and landscape left to right.
      int[] colors = {lefty ? endColor : startColor, lefty ? startColor : endColor};
      GradientDrawable.Orientation orientation = portrait ? GradientDrawable.Orientation.TOP_BOTTOM
            : GradientDrawable.Orientation.LEFT_RIGHT;
      GradientDrawable background = new GradientDrawable(orientation, colors);
      background.setDither(true);
      this.findViewById(ViewId.root_layout).setBackground(background);
      ViewGroup rootGroup = (ViewGroup) this.findViewById(ViewId.sudoku_root_layout);
      SudokuPlayLayout_ControlArea controlArea = (SudokuPlayLayout_ControlArea) this.findViewById(ViewId.sudoku_control_area);
      // compact comes from isCompact and is later passed to GameModel; compactArea comes from
      // isExtended.
      boolean compact = controlArea.isCompact();
      this.compactArea = controlArea.isExtended();
      boolean fullscreen = this.customTitlebar;
      DisplayMetrics metrics = fullscreenController.getDisplayMetrics();
      float density = metrics.density;
      // Heights are in dp, pixels divided by density. The ad height is subtracted only when
      // isAdFree and showInterstitials are both false. Example: 1080 px at density 2.0 is 540 dp,
      // and a 50 dp ad leaves 490 dp. That meets the 385 dp needed with the custom title bar (340
      // + 45).
      float screenHeight = metrics.heightPixels / density;
      AppInfo adCatalog = fullscreenController.getAdManager();
      float availableHeight = screenHeight - (!adCatalog.isAdFree() && !adCatalog.showInterstitials()
            ? fullscreenController.getContext().getResources().getDimension(DimenIds.admob_ad_height) / density : 0.0F);
      float requiredHeight = 340.0F + (fullscreen ? 45.0F : 0.0F);
      // In landscape, with enough height and a non-compact area, the extended control area
      // replaces the original at the same child index, so sibling order is kept, and compact is
      // then read from the new area. In portrait the 7x2 area is used when its setting is on and
      // the area is not extended.
      if (!fullscreenController.isPortrait() && availableHeight >= requiredHeight && !compact) {
         int index = rootGroup.indexOfChild(controlArea);
         View view = this.getLayoutInflater()
               .inflate(lefty ? LayoutId.sudoku_play_controlarea_extended_lefty
               : LayoutId.sudoku_play_controlarea_extended, rootGroup, false);
         if (view != null) {
            SudokuPlayLayout_ControlArea extendedArea = (SudokuPlayLayout_ControlArea) view;
            rootGroup.removeView(controlArea);
            rootGroup.addView(extendedArea, index);
            compact = extendedArea.isCompact();
         }
      } else if (fullscreenController.isPortrait() && preferences.isSettingEnabled(PrefKey.SEVEN_BY_TWO_CONTROLS) && !this.compactArea) {
         int index = rootGroup.indexOfChild(controlArea);
         View view = this.getLayoutInflater().inflate(LayoutId.sudoku_play_controlarea_7x2, rootGroup, false);
         if (view != null) {
            SudokuPlayLayout_ControlArea wideArea = (SudokuPlayLayout_ControlArea) view;
            rootGroup.removeView(controlArea);
            rootGroup.addView(wideArea, index);
            this.compactArea = wideArea.isExtended();
         }
      }

      Intent intent = this.getIntent();
      long sudokuId = intent.getLongExtra(EXTRA_SUDOKU_ID, 0L);
      // An id missing from the intent reads as 0.
      Sudoku loaded = ((SudokuDatabase) this.database).getSudoku(sudokuId, true, false);
      this.sudoku = loaded;
      if (loaded != null) {
         if (loaded.type == GameType.NORMAL || this.adConfig.hasExtraPuzzles()) {
            SudokuGrid sudokuGrid = this.grid = this.sudoku.grid;
            // The grid is solved once in the background without the solver dialog. Success is
            // ignored and errors go to RxJava's global error handler.
            Single task = new SudokuSolver(this, this.logger, sudokuGrid, true).showSolverDialog(false).subscribeOn(Schedulers.computation());
            task.subscribe(Functions.emptyConsumer(), Functions.ERROR_CONSUMER);
            // Records this puzzle as the last one played and broadcasts an app widget update.
            Prefs.putLong(PrefKey.LAST_PLAYED_SUDOKU, sudokuId, true);
            SudokuApplicationBase.getAppContext().sendBroadcast(new Intent("com.onegravity.sudoku.APPWIDGET_UPDATE"));
            // Mode 1 for a solved puzzle and 2 otherwise; it is used only when a fresh GameModel
            // is built.
            int gameMode = this.sudoku.state == PlayState.SOLVED ? 1 : 2;
            String nextAction;
            // After recreation, the model, hint panel, solver fields and pending action come from
            // the saved bundle, under keys written in onSaveInstanceState. On a first start they
            // come from defaults and the intent.
            if (bundle != null) {
               this.gameModel = new GameModel(bundle, compact);
               this.hintPanel = new HintPanel(this, this.logger, this.gameModel, this.sudoku, bundle);
               this.solverWasUsed = bundle.getBoolean("solverWasUsed", false);
               this.solverAddedTime = bundle.getLong("solverAddedTime", 0L);
               nextAction = bundle.getString("mNextAction");
            } else {
               this.gameModel = new GameModel(gameMode, compact);
               this.hintPanel = new HintPanel(this, this.logger, this.gameModel, this.sudoku);
               this.solverWasUsed = false;
               this.solverAddedTime = 0L;
               nextAction = intent.getStringExtra(EXTRA_NEXT_ACTION);
            }

            // The extra is dropped in both cases, so the action in the intent is taken over by
            // pendingAction only once. Any non-empty name must match a GameEndAction constant, or
            // valueOf throws IllegalArgumentException.
            intent.removeExtra(EXTRA_NEXT_ACTION);
            this.pendingAction = nextAction != null && nextAction.length() > 0 ? GameEndAction.valueOf(nextAction) : null;
            this.gameState = this.gameModel.state;
            View titlebarLayout = this.findViewById(ViewId.customTitlebarLayout);
            if (this.customTitlebar && titlebarLayout != null) {
               titlebarLayout.setVisibility(8);
            }

            this.showTimer = preferences.isSettingEnabled(PrefKey.SHOW_TIMER);
            this.timerText = (TextView) this.findViewById(this.customTitlebar ? ViewId.timerText : ViewId.timerTitleText);
            // A ClockTicker is created over a new Handler and the GameModel; no reference to it is
            // kept here.
            new ClockTicker(this, new Handler(), this.gameModel);
            ViewGroup keypadLayout = (ViewGroup) this.findViewById(ViewId.sudoku_keypad);
            (this.keypadController2 = new KeypadController2(this, keypadLayout, this.gameModel)).listeners.add(this.keypadListener);
            InputMode inputMode = this.gameState.inputMethod;
            // A previous controller is detached from its input handler's and keypad's listener
            // lists before it is replaced, so it stops receiving their events.
            KeypadController oldController = this.keypadController;
            if (oldController != null) {
               oldController.inputHandler.listeners.remove(oldController);
               oldController.keypad.listeners.remove(oldController);
            }

            this.gameModel.setInputMethod(inputMode);
            this.keypadController = KeypadFactory.create(this, this.gameModel, this.keypadController2, this.sudoku);
            // Popup input forces coloring mode 1, which buildMenu and updateControls treat as
            // coloring off.
            if (inputMode == InputMode.POPUP) {
               this.gameModel.setColoringMode(1);
            }

            // updateControls needs keypadController2 and gameState, both set above. The board then
            // gets the model and puzzle and is registered for the context menu that
            // onCreateContextMenu builds.
            this.updateControls();
            board.setGame(this.gameModel, this.sudoku, 1);
            this.registerForContextMenu(board);
            this.autoComputeCandidates();
            (this.compositeHandler = new CompositeHandler(5)).showNewMenuHint(this, this.findViewById(ViewId.button_menu));
            return;
         }
      }

      AppUtils.overrideTransition(this, AnimationIds.zoom_enter, AnimationIds.zoom_exit);
      this.finish();
   }

   /**
    * A long press on the menu button builds the play menu. On any other registered view, such as
    * the board, no menu is built; instead coloring mode flips between 1 and 2 when the toggle
    * setting is on and input is not popup.
    */
   @Override
   public final void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
      if (view.getId() == ViewId.button_menu) {
         this.buildMenu(menu, MenuId.menu_play_sudoku, MenuId.menu_play_sudoku_hint);
      } else if (this.gameState.inputMethod != InputMode.POPUP) {
         if (((PreferencesSettings) this.settings).isSettingEnabled(PrefKey.SHOW_COLORING_MODE_TOGGLE)) {
            int coloringMode = this.gameState.coloringMode == 1 ? 2 : 1;
            this.gameModel.setColoringMode(coloringMode);
         }
      }
   }

   /**
    * Removes keypadListener from the keypad's listener list, undoing the registration made in
    * onCreate.
    */
   @Override
   public final void onDestroy() {
      super.onDestroy();
      KeypadController2 keypad = this.keypadController2;
      if (keypad != null) {
         KeypadInputListener listener = this.keypadListener;
         if (listener != null) {
            keypad.listeners.remove(listener);
         }
      }
   }

   /**
    * Single entry point for options, context and popup menu items. Pause and resume both call
    * setPaused(true), which flips the current state. Every handled item returns true; unknown
    * items fall through to the superclass, and so does help after opening its page.
    */
   @Override
   public final boolean onOptionsItemSelected(MenuItem item) {
      int itemId = item.getItemId();
      HintPanel panel = this.getHintPanel();
      if (itemId != ViewId.menu_item_pause && item.getItemId() != ViewId.menu_item_resume) {
         if (itemId == ViewId.menu_item_check) {
            AppUtils.checkAndShowResult(this, this.sudoku, this.gameModel, false);
            return true;
         }

         if (itemId == ViewId.menu_item_hint && panel != null) {
            if (((PreferencesSettings) this.settings).isSettingEnabled(PrefKey.HINT_ANALYSIS)) {
               panel.startAnalysis();
            } else {
               panel.reset();
            }

            return true;
         }

         // Analysis asks for hints sorted by difficulty and clears the hint and solution grids. It
         // turns hint mode on and publishes the busy and progress states before computeSolution
         // starts.
         if (itemId == ViewId.menu_item_analyze && panel != null) {
            panel.doAnalysis = true;
            panel.sortByDifficulty = true;
            panel.hintHost.setHint(0, null);
            GameState panelState = panel.gameState;
            panelState.hintGrid = null;
            panelState.solvedHintGrid = null;
            panel.hintHost.setHintModeOn(true);
            panel.busySubject.accept(Boolean.TRUE);
            panel.loading = true;
            Progress progress = new Progress(true, null, StringIds.hint_analyzing);
            panel.progressSubject.accept(progress);
            panel.computeSolution();
            return true;
         }

         if (itemId == ViewId.menu_item_compute_pencil_marks) {
            // Candidates are computed here as a pushed move, unlike autoComputeCandidates. A
            // Snackbar warns when the grid is then inconsistent. Listeners hear
            // onCandidatesChanged unless suppressUpdates is set.
            this.grid.pushMove(new ComputeCandidatesCommand(false), true, false, true);
            if (!this.grid.isConsistent()) {
               Snackbar.make(this.rootLayout, StringIds.toast_sudoku_incorrect, 0).show();
            }

            GameModel gameModel = this.gameModel;
            if (!gameModel.state.suppressUpdates) {
               for (GameListener listener : (Vector<GameListener>) gameModel.listeners) {
                  listener.onCandidatesChanged();
               }
            }

            return true;
         }

         if (itemId == ViewId.menu_item_clear_pencil_marks) {
            this.grid.pushMove(new ClearCommand(0), true, false, true);
            GameModel gameModel = this.gameModel;
            if (!gameModel.state.suppressUpdates) {
               for (GameListener listener : (Vector<GameListener>) gameModel.listeners) {
                  listener.onCandidatesChanged();
               }
            }

            return true;
         }

         // Hiding and showing only set showPencilMarks and notify listeners. The grid is
         // unchanged, and suppressUpdates is not consulted.
         if (itemId == ViewId.menu_item_hide_pencil_marks) {
            GameModel gameModel = this.gameModel;
            gameModel.state.showPencilMarks = false;
            for (GameListener listener : (Vector<GameListener>) gameModel.listeners) {
               listener.onPencilMarksToggled();
            }

            return true;
         }

         if (itemId == ViewId.menu_item_show_pencil_marks) {
            GameModel gameModel = this.gameModel;
            gameModel.state.showPencilMarks = true;
            for (GameListener listener : (Vector<GameListener>) gameModel.listeners) {
               listener.onPencilMarksToggled();
            }

            return true;
         }

         if (itemId == ViewId.menu_item_set_bookmark) {
            SudokuGrid grid = this.grid;
            synchronized (grid) {
               // The bookmark is a copy of the grid stored in subPuzzle under the grid's lock; it
               // replaces any earlier bookmark.
               grid.subPuzzle = grid.copy(true, true);
            }

            return true;
         }

         if (itemId == ViewId.menu_item_goto_bookmark) {
            SudokuGrid grid = this.grid;
            boolean hasBookmark;
            synchronized (grid) {
               hasBookmark = grid.subPuzzle != null;
            }

            if (hasBookmark) {
               // The bookmark is read and copied back under the grid's lock; the nested
               // synchronized on the same object is reentrant. Candidates are refilled afterwards.
               SudokuGrid current = this.grid;
               synchronized (current) {
                  SudokuGrid bookmark;
                  boolean found = false;
                  synchronized (current) {
                     bookmark = current.subPuzzle;
                     if (bookmark != null) {
                        found = true;
                     }
                  }

                  if (found) {
                     current.copyFrom(bookmark, true);
                  }
               }

               this.autoComputeCandidates();
            }

            return true;
         }

         if (itemId == ViewId.menu_item_solve) {
            // The subscription to the dialog's first result is set up before the dialog is shown.
            // Its Disposable goes to a DispatchConsumer built over disposables, and
            // PlayCallback(this, 1) receives the result. If the subject completes without a
            // result, firstOrError reports an error to ERROR_CONSUMER.
            SolveDialog dialog = new SolveDialog();
            Observable resultSubject = dialog.resultSubject;
            DispatchConsumer onSubscribe = new DispatchConsumer(17, this.disposables);
            Scheduler mainScheduler = com.a.a.a7.c.a();
            PlayCallback onResult = new PlayCallback(this, 1);
            try {
               resultSubject.firstOrError().doOnSubscribe(onSubscribe).observeOn(mainScheduler).subscribe(onResult, Functions.ERROR_CONSUMER);
            } catch (NullPointerException e) {
               throw e;
            } catch (Throwable e) {
               Exceptions.throwIfFatal(e);
               NullPointerException failure = new NullPointerException("subscribeActual failed");
               failure.initCause(e);
               throw failure;
            }

            this.showFragment(itemId, dialog);
            return true;
         }

         if (itemId == ViewId.menu_item_eliminate_singles) {
            // Eliminating singles needs the grid's solution. Without one, the solver runs first
            // and PlayCallback(this, 2) receives its result.
            if (!this.grid.hasSolution) {
               this.solveAndObserve(new PlayCallback(this, 2));
            } else {
               this.eliminateSingles();
            }

            return true;
         }

         if (itemId == ViewId.menu_item_restart) {
            RestartDialog dialog = new RestartDialog();
            Observable resultSubject = dialog.resultSubject;
            DispatchConsumer onSubscribe = new DispatchConsumer(17, this.disposables);
            Scheduler mainScheduler = com.a.a.a7.c.a();
            PlayCallback onResult = new PlayCallback(this, 3);
            try {
               resultSubject.firstOrError().doOnSubscribe(onSubscribe).observeOn(mainScheduler).subscribe(onResult, Functions.ERROR_CONSUMER);
            } catch (NullPointerException e) {
               throw e;
            } catch (Throwable e) {
               Exceptions.throwIfFatal(e);
               NullPointerException failure = new NullPointerException("subscribeActual failed");
               failure.initCause(e);
               throw failure;
            }

            this.showFragment(itemId, dialog);
            return true;
         }

         if (itemId == ViewId.menu_item_exit) {
            AppUtils.overrideTransition(this, AnimationIds.zoom_enter, AnimationIds.zoom_exit);
            this.finish();
            return true;
         }

         if (itemId == ViewId.menu_item_setting) {
            this.settingsLauncher.launch(null);
            AppUtils.overrideTransition(this, AnimationIds.zoom_enter, AnimationIds.zoom_exit);
            return true;
         }

         if (itemId == ViewId.menu_item_toggle_coloring) {
            // Flips coloring mode between 1 and 2, the same toggle as a long press on the board.
            int coloringMode = this.gameState.coloringMode == 1 ? 2 : 1;
            this.gameModel.setColoringMode(coloringMode);
            return true;
         }

         if (itemId == ViewId.menu_item_help) {
            // The help page path is appended to adConfig.helpAssets. The item then also reaches
            // the superclass handler.
            this.openUrl(this.adConfig.helpAssets + "help_play.html");
         }

         return super.onOptionsItemSelected(item);
      }

      this.setPaused(true);
      return true;
   }

   /**
    * Stops the clock, pauses the model and saves the puzzle. If the save fails, a Snackbar reports
    * it and DeferredTask(7) is posted to run 2000 ms later. Keep-screen-on is then released and a
    * puzzle sync is requested.
    */
   @Override
   public final void onPause() {
      super.onPause();
      this.sudoku.pause();
      this.gameModel.pause();
      Sudoku sudoku = this.sudoku;
      SudokuDatabase database = (SudokuDatabase) this.database;
      if (!database.updateSudoku(sudoku.sudokuId, sudoku, false)) {
         Snackbar.make(this.rootLayout, StringIds.toast_save_error_message, 0).show();
         this.handler.postDelayed(new DeferredTask(7, this), 2000L);
      }

      this.findViewById(ViewId.root_layout).setKeepScreenOn(false);
      ((CloudSyncManagerImpl) this.syncManager).requestPuzzlesSync();
   }

   /**
    * The options menu is rebuilt before each display, so it matches the game state at that moment.
    */
   @Override
   public final boolean onPrepareOptionsMenu(Menu menu) {
      this.buildMenu(menu, MenuId.menu_play_sudoku, MenuId.menu_play_sudoku_hint);
      return super.onPrepareOptionsMenu(menu);
   }

   /**
    * Exceptions from restoring view state are logged and swallowed, and the activity keeps the
    * state it built in onCreate.
    */
   @Override
   public final void onRestoreInstanceState(Bundle bundle) {
      try {
         super.onRestoreInstanceState(bundle);
      } catch (Exception e) {
         String message = Objects.toString(e.getMessage(), e.getClass().getName());
         Logger2.logException(message, e);
      }
   }

   /**
    * The model resumes first. The pending action then runs with showDialog false, so a missing
    * next puzzle leaves its dialog to showNoMorePuzzleDialog, which onAdClosed calls. Entry
    * validation is turned off when either check mode is INCORRECT. Finally setPaused(false)
    * reapplies the pause state and candidates are refilled.
    */
   @Override
   public final void onResume() {
      super.onResume();
      AppUtils.setupActivity(this, false);
      if (((PreferencesSettings) this.settings).isSettingEnabled(PrefKey.KEEP_SCREEN_ON)) {
         this.findViewById(ViewId.root_layout).setKeepScreenOn(true);
      }

      this.gameModel.resume();
      this.handlePendingAction(false);
      if (this.gameState.errorCheckMode == ValidationMode.INCORRECT || this.gameState.highlightMode == ValidationMode.INCORRECT) {
         this.grid.validateEntries = false;
      }

      this.setPaused(false);
      this.autoComputeCandidates();
   }

   @Override
   public final void onSaveInstanceState(Bundle bundle) {
      // A fixed key and value are put first, so the bundle is never empty when the superclass
      // saves into it.
      bundle.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE");
      super.onSaveInstanceState(bundle);
      // Hint panel fields are saved only while hint mode is on. The solver keys and "mNextAction"
      // match those read back in onCreate. With no pending action, "mNextAction" is absent and
      // reads as null there.
      this.gameModel.saveState(bundle);
      HintPanel panel = this.getHintPanel();
      if (panel != null && panel.gameState.hintModeOn) {
         bundle.putSerializable("HintPanel_mHintApplied", panel.hintApplied);
         bundle.putBoolean("HintPanel_mDoAnalysis", panel.doAnalysis);
         bundle.putBoolean("HintPanel_mSortByDifficulty", panel.sortByDifficulty);
         bundle.putInt("HintPanel_mLevel", panel.level.level);
      }

      bundle.putBoolean("solverWasUsed", this.solverWasUsed);
      bundle.putLong("solverAddedTime", this.solverAddedTime);
      GameEndAction pendingAction = this.pendingAction;
      if (pendingAction != null) {
         bundle.putString("mNextAction", pendingAction.name());
      }
   }

   /**
    * Exceptions from the superclass start are ignored. activityTask joins the puzzle's listeners
    * under the puzzle's lock and gameStateListener joins the model's; onStop removes both.
    */
   @Override
   public final void onStart() {
      try {
         super.onStart();
      } catch (Exception ignored) {
         // the activity continues to start
      }

      Sudoku sudoku = this.sudoku;
      synchronized (sudoku) {
         sudoku.listeners.add(this.activityTask);
      }

      this.gameModel.addListener(this.gameStateListener);
   }

   @Override
   public final void onStop() {
      // Undoes the registrations made in onStart, closes the menu-hint popup if it is showing, and
      // broadcasts an app widget update.
      super.onStop();
      Sudoku sudoku = this.sudoku;
      synchronized (sudoku) {
         sudoku.listeners.remove(this.activityTask);
      }

      this.gameModel.listeners.remove(this.gameStateListener);
      CompositeHandler menuHint = this.compositeHandler;
      PopupWindow popupWindow = (PopupWindow) menuHint.delegate;
      if (popupWindow != null && popupWindow.isShowing()) {
         try {
            ((PopupWindow) menuHint.delegate).dismiss();
         } catch (Exception ignored) {
            // the popup is already gone
         }
      }

      MediaPlayer clickPlayer = AppUtils.clickPlayer;
      SudokuApplicationBase.getAppContext().sendBroadcast(new Intent("com.onegravity.sudoku.APPWIDGET_UPDATE"));
   }

   /**
    * The clock follows window focus only while gameState is not paused, so a paused game keeps its
    * clock stopped when focus returns.
    */
   @Override
   public final void onWindowFocusChanged(boolean hasFocus) {
      super.onWindowFocusChanged(hasFocus);
      if (!this.gameState.pausedGame) {
         if (hasFocus) {
            this.sudoku.start();
         } else {
            this.sudoku.pause();
         }
      }

      // With the custom title bar, the system UI is hidden again each time focus returns.
      if (hasFocus && this.customTitlebar) {
         ((FullscreenController) this.deviceInfo).hideSystemUi(this);
      }
   }

   /**
    * Closing an ad gives a deferred no-more-puzzles dialog its chance to appear.
    * showNoMorePuzzleDialog does nothing unless the pending action is NEXT_GAME and there is no
    * next puzzle.
    */
   @Override
   public final void onAdClosed() {
      super.onAdClosed();
      this.showNoMorePuzzleDialog();
   }
}
