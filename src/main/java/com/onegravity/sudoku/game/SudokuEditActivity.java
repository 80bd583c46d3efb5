/*
 * Screen for editing a stored puzzle: it loads the puzzle by the id in its launch intent, lays out
 * board and keypad, and writes changes back to the database. onCreate builds everything in a fixed
 * order: layout and background first, then the puzzle and its grid snapshot, then the GameModel,
 * then the keypad and the input controller, which needs all three. The grid is compared with the
 * savedGrid snapshot to decide whether a save is needed; saving happens on every pause and
 * refreshes the snapshot. Input mode changes go through changeInputMethod, which persists the
 * choice and rebuilds the controller, and the menu's check marks read the same state back.
 */
package com.onegravity.sudoku.game;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import com.app.core.storage.GameEntity;
import com.app.core.storage.SudokuDatabase;
import com.soltevik.app.screen.DeviceInfo;
import com.soltevik.app.screen.FullscreenController;
import io.reactivex.internal.functions.Functions;
import com.a.a.game.GameModel;
import com.a.a.game.GameState;
import com.a.a.game.ValidationMode;
import com.app.lib.input.KeypadFactory;
import com.app.game.keypad.InputMode;
import com.app.game.keypad.KeypadController;
import com.app.game.keypad.KeypadController2;
import com.app.locator.ServiceLocator;
import com.a.a.cloudoperation.CompositeHandler;
import com.app.resources.AnimationIds;
import com.app.resources.LayoutId;
import com.app.resources.MenuId;
import com.app.resources.StringIds;
import com.app.resources.ViewId;
import io.reactivex.schedulers.Schedulers;
import com.di.modules.AppInfo;
import com.di.modules.Logger2;
import com.di.modules.PreferencesSettings;
import com.di.modules.Settings;
import com.a.a.settings.PrefKey;
import com.a.a.settings.Prefs;
import com.app.core.widget.SudokuSolver;
import com.a.a.sudoku.Difficulty;
import com.a.a.sudoku.Sudoku;
import com.a.a.sudoku.SudokuGrid;
import com.app.ui.ActivityTask;
import com.app.ui.KeypadInputListener;
import com.app.sudoku.util.AppUtils;
import com.google.android.material.snackbar.Snackbar;
import com.app.base.widget.SudokuEventListener;
import com.onegravity.sudoku.cloudsync.sync.manager.CloudSyncManagerImpl;
import com.onegravity.sudoku.setting.SudokuSettingsActivity;
import com.onegravity.sudoku.util.BaseActivity;

import java.util.Objects;

public class SudokuEditActivity extends BaseActivity {
    /**
     * Intent extra key made of this class's package name plus "_sudoku_id", for example
     * "com.onegravity.sudoku.game_sudoku_id".
     */
    public static final String EXTRA_SUDOKU_ID;
    public Sudoku sudoku;
    public SudokuGrid sudokuGrid;
    /**
     * Grid as of the last load or successful save; saveSudoku only writes when sudokuGrid no
     * longer equals it.
     */
    public SudokuGrid savedGrid;
    public KeypadController2 keypad;
    public GameModel sudokuState;
    /**
     * The GameModel's state object, read for the input mode, the paused flag and the validation
     * modes.
     */
    public GameState sudokuInfo;
    /**
     * Current input handler; it is replaced, never reused, each time setInputMethod runs.
     */
    public KeypadController inputController;

    public final SudokuEventListener sudokuEventListener;
    public View rootLayout;
    public final Settings settings = (Settings) ServiceLocator.get(Settings.class);
    public final AppInfo helpConfig;
    public final GameEntity puzzleRepository;
    public final DeviceInfo deviceInfo;
    public CompositeHandler popupMenu;
    /**
     * Holds whatever applyFullscreen returned; when true, the custom title bar is hidden, the exit
     * menu item is kept and the system UI is hidden again on focus.
     */
    public boolean isTablet;
    /**
     * Gates the "saved" snackbar in saveSudoku; onCreate sets it to true.
     */
    public boolean showToasts;
    public final KeypadInputListener keypadListener;
    public final ActivityTask gridListener;

    static {
        Package pkg = SudokuEditActivity.class.getPackage();
        Objects.requireNonNull(pkg);
        EXTRA_SUDOKU_ID = pkg.getName() + "_sudoku_id";
    }

    public SudokuEditActivity() {
        this.helpConfig = (AppInfo) ServiceLocator.get(AppInfo.class);
        this.puzzleRepository = (GameEntity) ServiceLocator.get(GameEntity.class);
        this.deviceInfo = (DeviceInfo) ServiceLocator.get(DeviceInfo.class);

        this.keypadListener = new KeypadInputListener(this, 0);
        this.gridListener = new ActivityTask(this, 0);
        this.sudokuEventListener = new SudokuEventListener(1, this);
    }

    /**
     * The old controller is unhooked from both listener lists first, otherwise old and new
     * controllers would both react to the same input. Needs sudokuState, keypad and sudoku to be
     * set already.
     */
    public final void setInputMethod(InputMode inputMode) {
        KeypadController controller = this.inputController;
        if (controller != null) {
            controller.inputHandler.listeners.remove(controller);
            controller.keypad.listeners.remove(controller);
        }

        this.sudokuState.setInputMethod(inputMode);
        this.inputController = KeypadFactory.create(this, sudokuState, keypad, sudoku);
    }

    /**
     * While sudokuInfo.pausedGame is set, the hint, undo, redo, save and menu buttons are
     * disabled; otherwise hint needs error checking enabled and undo or redo need a non-empty
     * stack. Every selection highlight is cleared, and exactly one of the menu button and its hint
     * variant is shown (8 is GONE, 0 is VISIBLE).
     */
    public final void updateControlButtons() {
        View hintButton = this.keypad.getControlButton(3);
        View undoButton = this.keypad.getControlButton(5);
        View redoButton = this.keypad.getControlButton(6);
        View saveButton = this.keypad.getControlButton(7);
        View menuButton = this.keypad.getControlButton(8);
        View menuHintButton = this.keypad.getControlButton(13);
        GameState sudokuInfo = this.sudokuInfo;
        boolean isGameRunning = sudokuInfo.pausedGame;
        hintButton.setEnabled(!isGameRunning && sudokuInfo.errorCheckMode != ValidationMode.DISABLED);
        undoButton.setEnabled(!isGameRunning && !this.sudokuGrid.selectUndoStack(false, false).empty());
        redoButton.setEnabled(!isGameRunning && !this.sudokuGrid.selectRedoStack(false, false).empty());
        saveButton.setEnabled(!isGameRunning);
        menuButton.setEnabled(!isGameRunning);
        hintButton.setSelected(false);
        undoButton.setSelected(false);
        redoButton.setSelected(false);
        saveButton.setSelected(false);
        menuButton.setSelected(false);
        menuHintButton.setSelected(false);
        if (CompositeHandler.shouldShowMenuHint()) {
            menuButton.setVisibility(8);
            menuHintButton.setVisibility(0);
        } else {
            menuButton.setVisibility(0);
            menuHintButton.setVisibility(8);
        }

    }

    /**
     * Picking the mode already active is a no-op: no preference write and no controller rebuild.
     */
    public final void changeInputMethod(InputMode inputMode) {
        InputMode currentMode = this.sudokuInfo.inputMethod;
        if (inputMode != currentMode) {
            PrefKey key = PrefKey.INPUT_METHOD;
            Prefs.putEnum(key, inputMode, true);
            setInputMethod(inputMode);
        }

    }

    /**
     * A failed database update leaves savedGrid unchanged, so the next call tries again. With an
     * unchanged grid, the "not saved" message appears only when showUnchanged is true. -1 is
     * Snackbar's short duration.
     */
    public final void saveSudoku(boolean showUnchanged) {
        Sudoku current;
        if (!sudokuGrid.equals(savedGrid)) {
            SudokuDatabase puzzlesDao = (SudokuDatabase) puzzleRepository;
            current = sudoku;
            if (puzzlesDao.updateSudoku(current.sudokuId, current, false)) {
                // The snapshot is refreshed only after the write succeeded, then a cloud puzzle
                // sync is requested.
                savedGrid = sudokuGrid.copy(true, false);
                ((CloudSyncManagerImpl) syncManager).requestPuzzlesSync();
                if (showToasts) {
                    Snackbar.make(rootLayout, StringIds.toast_sudoku_saved, -1).show();
                }
            }
        } else if (showUnchanged) {
            Snackbar.make(rootLayout, StringIds.toast_sudoku_not_saved, -1).show();
        }

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the settings screen started from the options menu; the activity
        // restarts itself with the same intent so new layout and color settings take effect,
        // whatever the result code.
        if (requestCode == 1) {
            this.startActivity(this.getIntent());
            AppUtils.overrideTransition(this, AnimationIds.zoom_enter, AnimationIds.zoom_exit);
            this.finish();
        }

    }

    @Override
    public final boolean onContextItemSelected(MenuItem item) {
        // Context menu picks share the options handler because the context menu is filled from the
        // same menu resource.
        return this.onOptionsItemSelected(item);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        FullscreenController fullscreenController = (FullscreenController) this.deviceInfo;
        // Runs before super.onCreate, and its return value becomes isTablet.
        this.isTablet = fullscreenController.applyFullscreen(this);
        super.onCreate(bundle);
        boolean portrait = fullscreenController.isPortrait();
        boolean lefty = false;
        // The left-handed layout is only considered in landscape; portrait always uses the
        // standard layout.
        if (!portrait) {
            lefty = ((PreferencesSettings) settings).isSettingEnabled(PrefKey.LEFTY_LAYOUT);
        }
        this.setContentView(lefty ? LayoutId.sudoku_edit_lefty : LayoutId.sudoku_edit);
        this.rootLayout = this.findViewById(ViewId.root_layout);
        PreferencesSettings pref = (PreferencesSettings) this.settings;
        int colorLeft = pref.getSettingInt(PrefKey.COLOR_LEFT);
        int colorRight = pref.getSettingInt(PrefKey.COLOR_RIGHT);
        // Left-handed mode swaps the two colors so the gradient mirrors with the layout: left A
        // and right B become {B, A}.
        int leftRightColors[] = new int[]{
                lefty ? colorRight : colorLeft,
                lefty ? colorLeft : colorRight
        };
        // Portrait blends top to bottom, landscape left to right.
        GradientDrawable.Orientation orientation = portrait
                ? GradientDrawable.Orientation.TOP_BOTTOM : GradientDrawable.Orientation.LEFT_RIGHT;
        GradientDrawable gradientDrawable = new GradientDrawable(orientation, leftRightColors);
        gradientDrawable.setDither(true);
        findViewById(ViewId.root_layout).setBackgroundDrawable(gradientDrawable);

        ViewGroup viewGroup = this.findViewById(ViewId.sudoku_root_layout);
        SudokuPlayLayout_ControlArea controlArea = this.findViewById(ViewId.sudoku_control_area);
        boolean comp = controlArea.isCompact();
        // In portrait, with the extended control area preference on and a non-compact area in
        // place, the area is replaced by the 7x2 one. It goes in at the same child index so
        // sibling order is kept; it is inflated without attaching so addView places it.
        if (fullscreenController.isPortrait() && pref.isSettingEnabled(PrefKey.CONTROL_AREA_EXTENDED) && !comp) {
            int childIndex = viewGroup.indexOfChild(controlArea);
            LayoutInflater inflater = this.getLayoutInflater();
            View inflated = inflater.inflate(LayoutId.sudoku_edit_controlarea_7x2, viewGroup, false);
            if (inflated != null) {
                SudokuPlayLayout_ControlArea compactControlArea = (SudokuPlayLayout_ControlArea) inflated;
                viewGroup.removeView(controlArea);
                viewGroup.addView(compactControlArea, childIndex);
            }
        }

        Intent intent = this.getIntent();
        // A missing extra gives id 0; if no puzzle is found the screen closes at once and the
        // remaining fields stay null.
        long sId = intent.getLongExtra(EXTRA_SUDOKU_ID, 0L);
        this.sudoku = ((SudokuDatabase) this.puzzleRepository).getSudoku(sId, true, false);
        if (this.sudoku == null) {
            AppUtils.overrideTransition(this, AnimationIds.zoom_enter, AnimationIds.zoom_exit);
            this.finish();
        } else {
            Sudoku puzzle = this.sudoku;
            ActivityTask task = this.gridListener;
            // Changes to listeners are made while holding the puzzle's lock.
            synchronized (puzzle) {
                // Registers gridListener so puzzle changes reach this activity.
                puzzle.listeners.add(task);
            }

            this.sudokuGrid = this.sudoku.grid;
            // Baseline for the unsaved-changes check in saveSudoku.
            this.savedGrid = this.sudokuGrid.copy(true, false);
            this.showToasts = true;
            // A fresh GameModel on first start; otherwise the state written by onSaveInstanceState
            // is restored.
            if (bundle == null) {
                this.sudokuState = new GameModel(3, false);
            } else {
                this.sudokuState = new GameModel(bundle, false);
            }

            this.sudokuInfo = this.sudokuState.state;
            // Phone-style title shows "#" plus the id and the difficulty name, or the puzzle's
            // notes when the difficulty is unknown; for example id 42 with unknown difficulty
            // shows "#42" and the notes.
            if (this.isTablet) {
                this.findViewById(ViewId.customTitlebarLayout).setVisibility(8);
            } else {
                Sudoku current = this.sudoku;
                long nr;
                if (current != null) {
                    nr = current.sudokuId;
                } else {
                    nr = 0L;
                }

                String difficultyName;
                if (current != null && current.difficulty != Difficulty.UNKNOWN) {
                    difficultyName = current.difficulty.getName();
                } else {
                    difficultyName = "";
                }

                boolean uknDiff = difficultyName.length() == 0;
                ((TextView) this.findViewById(ViewId.puzzleNrText)).setText("#" + nr);
                TextView difficultyText = (TextView) this.findViewById(ViewId.difficultyText);
                difficultyText.setText(uknDiff ? this.sudoku.notes : difficultyName);
            }

            // In INCORRECT highlight mode the solver runs on RxJava's computation scheduler, its
            // success value is dropped and errors go to the error consumer.
            if (this.sudokuInfo.highlightMode == ValidationMode.INCORRECT) {
                SudokuSolver solver = new SudokuSolver(this, logger, this.sudokuGrid, true);
                Single result = solver.showSolverDialog(false).subscribeOn(Schedulers.computation());
                Consumer onSuccess = Functions.emptyConsumer();
                Consumer onError = Functions.ERROR_CONSUMER;
                result.subscribe(onSuccess, onError);
            }

            ViewGroup keypadGroup = (ViewGroup) this.findViewById(ViewId.sudoku_keypad);
            // The keypad must exist before setInputMethod, which passes it to the factory;
            // keypadListener is removed again in onDestroy.
            this.keypad = new KeypadController2(this, keypadGroup, this.sudokuState);
            this.keypad.listeners.add(this.keypadListener);
            // Maps the stored mode by ordinal position to one of three modes: positions 2 and 5
            // give CELL_FIRST, 3 gives POPUP, and any other gives DIGIT_FIRST, which
            // setInputMethod writes back into the state.
            switch (this.sudokuInfo.inputMethod.ordinal()) {
                case 2:
                case 5:
                    this.setInputMethod(InputMode.CELL_FIRST);
                    break;
                case 3:
                    this.setInputMethod(InputMode.POPUP);
                    break;
                default:
                    this.setInputMethod(InputMode.DIGIT_FIRST);
            }

            ((SudokuBoard) this.findViewById(ViewId.sudoku_board)).setGame(this.sudokuState, this.sudoku, 1);
            this.popupMenu = new CompositeHandler(5);
            // Shows the menu hint anchored at the menu button; onStop dismisses its popup if it is
            // still showing.
            this.popupMenu.showNewMenuHint(this, this.findViewById(ViewId.button_menu));
        }
    }

    @Override
    public final void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
        // Only the menu button gets a context menu, holding the same items as the options menu.
        if (view.getId() == ViewId.button_menu) {
            this.onCreateOptionsMenu(menu);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        this.getMenuInflater().inflate(MenuId.menu_edit_sudoku, menu);
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        KeypadController2 keypad = this.keypad;
        // keypad is null when onCreate closed the screen for a missing puzzle.
        if (keypad != null) {
            KeypadInputListener listener = this.keypadListener;
            if (listener != null) {
                keypad.listeners.remove(listener);
            }
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Switches to play mode with the same puzzle id; this screen finishes, and its pause saves
        // pending edits.
        if (itemId == ViewId.menu_item_play_sudoku) {
            Intent playIntent = new Intent(this, SudokuPlayActivity.class);
            playIntent.putExtra(SudokuPlayActivity.EXTRA_SUDOKU_ID, this.getIntent().getLongExtra(EXTRA_SUDOKU_ID, 0L));
            this.startActivity(playIntent);
            AppUtils.overrideTransition(this, AnimationIds.zoom_enter, AnimationIds.zoom_exit);
            this.finish();
        } else if (itemId == ViewId.submenu_digit_first) {
            this.changeInputMethod(InputMode.DIGIT_FIRST);
        } else if (itemId == ViewId.submenu_cell_first) {
            this.changeInputMethod(InputMode.CELL_FIRST);
        } else if (itemId == ViewId.submenu_popup) {
            this.changeInputMethod(InputMode.POPUP);
        } else if (itemId == ViewId.menu_item_exit) {
            AppUtils.overrideTransition(this, AnimationIds.zoom_enter, AnimationIds.zoom_exit);
            this.finish();
        } else if (itemId == ViewId.menu_item_setting) {
            // Request code 1 makes onActivityResult restart this screen when settings return.
            this.startActivityForResult(new Intent(this, SudokuSettingsActivity.class), 1);
            AppUtils.overrideTransition(this, AnimationIds.zoom_enter, AnimationIds.zoom_exit);
        } else {
            if (itemId != ViewId.menu_item_help) {
                // Unknown items go to the superclass; every handled item returns true.
                return super.onOptionsItemSelected(item);
            }

            // The help page name is appended directly to helpAssets.
            this.openUrl(this.helpConfig.helpAssets + "help_edit.html");
        }

        return true;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pause the model, save silently, then refresh the buttons so they match the paused state.
        this.sudokuState.pause();
        this.saveSudoku(false);
        this.updateControlButtons();
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        InputMode inputMode = this.sudokuInfo.inputMethod;
        // MIXED and both digit-first modes check the digit-first entry, both cell-first modes
        // check the cell-first entry, and any other mode checks popup.
        menu.findItem(inputMode == InputMode.MIXED ? ViewId.submenu_digit_first
                : inputMode == InputMode.DIGIT_FIRST ? ViewId.submenu_digit_first
                : inputMode == InputMode.CELL_FIRST ? ViewId.submenu_cell_first
                : inputMode == InputMode.ANDOKU_DIGIT_FIRST ? ViewId.submenu_digit_first
                : inputMode == InputMode.ANDOKU_CELL_FIRST ? ViewId.submenu_cell_first : ViewId.submenu_popup)
                .setChecked(true);

        if (!this.isTablet) {
            // The exit entry is offered only when isTablet is true.
            menu.removeItem(ViewId.menu_item_exit);
        }

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public final void onRestoreInstanceState(Bundle bundle) {
        // Restore failures are logged and not rethrown; a null exception message falls back to the
        // exception class name.
        try {
            super.onRestoreInstanceState(bundle);
        } catch (Exception e) {
            String message = Objects.toString(e.getMessage(), e.getClass().getName());
            Logger2.logException(message, e);
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        AppUtils.setupActivity(this, false);
        // Resume the model before refreshing, so the buttons reflect the running state.
        this.sudokuState.resume();
        this.updateControlButtons();
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Written here and read back by the GameModel(bundle, ...) constructor in onCreate.
        this.sudokuState.saveState(bundle);
    }

    @Override
    public final void onStop() {
        super.onStop();
        CompositeHandler popupMenu = this.popupMenu;
        PopupWindow popup = (PopupWindow) popupMenu.delegate;
        // Any exception from dismiss is ignored so stopping the screen goes on.
        if (popup != null && popup.isShowing()) {
            try {
                ((PopupWindow) popupMenu.delegate).dismiss();
            } catch (Exception e) {
            }
        }

    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus returns with the system UI shown again, so it is hidden once more when isTablet is
        // true.
        if (hasFocus && this.isTablet) {
            ((FullscreenController) this.deviceInfo).hideSystemUi(this);
        }

    }
}
