/*
 * Connects the keypad's buttons to Key tags and turns taps, long presses and incoming key codes
 * into int-typed callbacks on every registered KeypadListener. The constructor finds each button
 * by view id in the container, tags it with its Key, makes this object its click and long-click
 * handler, and subscribes to the game model so hint mode can hide or show the whole keypad.
 * onClick reads a tapped button's Key, and onDigitEntered reads a key code. Each then plays
 * feedback, updates the button's state and calls each listener with a type code, and both paths
 * send the same code for the same button. suppressClick is state shared between onLongClick and
 * onClick, and settings supplies the flags that gate vibration and sound.
 */
package com.app.game.keypad;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.app.sudoku.util.AppUtils;
import com.a.a.game.ColorSelection;
import com.a.a.game.GameListener;
import com.a.a.game.GameModel;
import com.a.a.game.GameState;
import com.app.resources.ViewId;
import com.a.a.sudoku.CellColor;
import com.soltevik.app.support.Bits;
import com.onegravity.sudoku.game.input.KeypadDigitButton;
import com.onegravity.sudoku.game.input.KeypadImageButton;

import java.util.HashMap;
import java.util.Vector;

/**
 * Extends GameListener to receive model callbacks such as hint-mode changes and entered key codes,
 * and serves as the click and long-click handler of every button it wires.
 */
public final class KeypadController2 extends GameListener implements View.OnClickListener, View.OnLongClickListener {

    /**
     * The keypad's root view; every button id is looked up inside it, and it is hidden or shown as
     * a whole as hint mode changes.
     */
    public final ViewGroup container;
    /**
     * Set by a long press on any button other than menu and cleared by the next onClick, which it
     * causes to be skipped, so the click that can follow a long press does not also toggle the
     * button.
     */
    public boolean suppressClick = false;

    /**
     * Key to KeypadDigitButton for the nine digit keys; when a layout lacks a button, that key
     * maps to the shared fallback digit button instead.
     */
    public final HashMap digitButtons;
    public final HashMap pencilButtons;
    /**
     * Key to KeypadImageButton for the seven color keys; onClick looks these up by the tapped Key
     * itself rather than by its value.
     */
    public final HashMap colorButtons;
    public final HashMap colorPencilButtons;
    /**
     * Receivers of every dispatched event; each element is cast to KeypadListener when iterated,
     * so any other object stored here throws ClassCastException during dispatch.
     */
    public final Vector listeners;
    /**
     * The game model's state, read by playFeedback on each accepted input; it is assigned near the
     * end of the constructor, after every button is wired.
     */
    public final GameState settings;

    public final KeypadImageButton undoButton;
    public final KeypadImageButton redoButton;
    public final KeypadImageButton pencilToggleButton;
    public final KeypadImageButton colorToggleButton;
    public final KeypadImageButton menuButton;
    public final KeypadImageButton hintButton;
    public final KeypadImageButton eraseButton;
    public final KeypadImageButton pauseButton;
    public final KeypadImageButton cancelButton;
    public final KeypadImageButton saveButton;
    public final KeypadImageButton checkButton;
    public final KeypadImageButton colorEraseAllButton;

    /**
     * Used in place of any button whose id is missing from the layout, so later calls to
     * setSelected or setChecked need no null checks. One instance is shared by every missing
     * button of its kind, and its tag ends up holding the last Key assigned to it.
     */
    public final KeypadDigitButton fallbackDigitButton;
    public final KeypadImageButton fallbackImageButton;

    /**
     * Builds the four button maps and twelve single-button fields, then subscribes to the model
     * and sets the container's initial visibility from hintModeOn, the same rule onHintModeChanged
     * applies later.
     */
    public KeypadController2(Activity owner, ViewGroup container, GameModel gameModel) {
        this.container = container;
        this.listeners = new Vector();
        // Both fallbacks must exist before any init call, because each init method falls back to
        // them when findViewById returns null.
        this.fallbackDigitButton = new KeypadDigitButton(owner);
        this.fallbackImageButton = new KeypadImageButton(owner);

        this.digitButtons = new HashMap();
        this.initDigitButton(owner, container, Key.digit1, ViewId.button_1, this.digitButtons);
        this.initDigitButton(owner, container, Key.digit2, ViewId.button_2, this.digitButtons);
        this.initDigitButton(owner, container, Key.digit3, ViewId.button_3, this.digitButtons);
        this.initDigitButton(owner, container, Key.digit4, ViewId.button_4, this.digitButtons);
        this.initDigitButton(owner, container, Key.digit5, ViewId.button_5, this.digitButtons);
        this.initDigitButton(owner, container, Key.digit6, ViewId.button_6, this.digitButtons);
        this.initDigitButton(owner, container, Key.digit7, ViewId.button_7, this.digitButtons);
        this.initDigitButton(owner, container, Key.digit8, ViewId.button_8, this.digitButtons);
        this.initDigitButton(owner, container, Key.digit9, ViewId.button_9, this.digitButtons);
        this.pencilButtons = new HashMap();
        this.initDigitButton(owner, container, Key.pencil1, ViewId.pencilbutton_1, this.pencilButtons);
        this.initDigitButton(owner, container, Key.pencil2, ViewId.pencilbutton_2, this.pencilButtons);
        this.initDigitButton(owner, container, Key.pencil3, ViewId.pencilbutton_3, this.pencilButtons);
        this.initDigitButton(owner, container, Key.pencil4, ViewId.pencilbutton_4, this.pencilButtons);
        this.initDigitButton(owner, container, Key.pencil5, ViewId.pencilbutton_5, this.pencilButtons);
        this.initDigitButton(owner, container, Key.pencil6, ViewId.pencilbutton_6, this.pencilButtons);
        this.initDigitButton(owner, container, Key.pencil7, ViewId.pencilbutton_7, this.pencilButtons);
        this.initDigitButton(owner, container, Key.pencil8, ViewId.pencilbutton_8, this.pencilButtons);
        this.initDigitButton(owner, container, Key.pencil9, ViewId.pencilbutton_9, this.pencilButtons);

        this.colorButtons = new HashMap();
        this.initColorButton(owner, container, Key.color1, ViewId.colorbutton_1, this.colorButtons);
        this.initColorButton(owner, container, Key.color2, ViewId.colorbutton_2, this.colorButtons);
        this.initColorButton(owner, container, Key.color3, ViewId.colorbutton_3, this.colorButtons);
        this.initColorButton(owner, container, Key.color4, ViewId.colorbutton_4, this.colorButtons);
        this.initColorButton(owner, container, Key.color5, ViewId.colorbutton_5, this.colorButtons);
        this.initColorButton(owner, container, Key.color6, ViewId.colorbutton_6, this.colorButtons);
        this.initColorButton(owner, container, Key.color7, ViewId.colorbutton_7, this.colorButtons);
        this.colorPencilButtons = new HashMap();
        // The color pencil row wires nine keys, while the color row above wires seven.
        this.initColorButton(owner, container, Key.colorpencil1, ViewId.colorpencilbutton_1, this.colorPencilButtons);
        this.initColorButton(owner, container, Key.colorpencil2, ViewId.colorpencilbutton_2, this.colorPencilButtons);
        this.initColorButton(owner, container, Key.colorpencil3, ViewId.colorpencilbutton_3, this.colorPencilButtons);
        this.initColorButton(owner, container, Key.colorpencil4, ViewId.colorpencilbutton_4, this.colorPencilButtons);
        this.initColorButton(owner, container, Key.colorpencil5, ViewId.colorpencilbutton_5, this.colorPencilButtons);
        this.initColorButton(owner, container, Key.colorpencil6, ViewId.colorpencilbutton_6, this.colorPencilButtons);
        this.initColorButton(owner, container, Key.colorpencil7, ViewId.colorpencilbutton_7, this.colorPencilButtons);
        this.initColorButton(owner, container, Key.colorpencil8, ViewId.colorpencilbutton_8, this.colorPencilButtons);
        this.initColorButton(owner, container, Key.colorpencil9, ViewId.colorpencilbutton_9, this.colorPencilButtons);

        // initButton returns ImageButton; each cast succeeds only when the view under that id is a
        // KeypadImageButton or absent, otherwise construction throws ClassCastException.
        this.hintButton = (KeypadImageButton) this.initButton(owner, container, Key.hint, ViewId.button_hint);
        this.checkButton = (KeypadImageButton) this.initButton(owner, container, Key.check, ViewId.button_check);
        this.redoButton = (KeypadImageButton) this.initButton(owner, container, Key.redo, ViewId.button_redo);
        this.undoButton = (KeypadImageButton) this.initButton(owner, container, Key.undo, ViewId.button_undo);
        this.saveButton = (KeypadImageButton) this.initButton(owner, container, Key.save, ViewId.button_save);
        this.cancelButton = (KeypadImageButton) this.initButton(owner, container, Key.cancel, ViewId.button_cancel);
        this.colorEraseAllButton = (KeypadImageButton) this.initButton(owner, container, Key.coloreraseall, ViewId.button_coloreraseall);
        this.eraseButton = (KeypadImageButton) this.initButton(owner, container, Key.erase, ViewId.button_erase);
        this.pencilToggleButton = (KeypadImageButton) this.initButton(owner, container, Key.pencil, ViewId.button_pencil);
        this.menuButton = (KeypadImageButton) this.initButton(owner, container, Key.menu, ViewId.button_menu);
        this.pauseButton = (KeypadImageButton) this.initButton(owner, container, Key.pause, ViewId.button_pause);
        this.colorToggleButton = (KeypadImageButton) this.initButton(owner, container, Key.colortoggle, ViewId.button_colortoggle);


        // Registering makes this controller receive onHintModeChanged and onDigitEntered from the
        // model.
        gameModel.addListener(this);
        this.settings = gameModel.state;
        container.setVisibility(settings.hintModeOn ? View.INVISIBLE : View.VISIBLE);
    }

    // initial setup methods

    public final void initDigitButton(Activity activity, ViewGroup group, final Key key, int viewId, HashMap map) {
        // A null result means the id is not in this container and the fallback is used; a view of
        // another class makes the cast throw instead.
        KeypadDigitButton button = (KeypadDigitButton) group.findViewById(viewId);
        if (button == null) {
            button = this.fallbackDigitButton;
        }
        // onClick reads this tag back to choose the action, and map.put stores the button under
        // the same Key for later lookup by value.
        button.setTag(key);
        button.setOnClickListener(this);
        button.setOnLongClickListener(this);
        // Passing the activity lets it build a context menu for this button.
        button.setOnCreateContextMenuListener(activity);
        map.put(key, button);
    }

    /**
     * Same wiring as initDigitButton, but for KeypadImageButton views; it is used for both the
     * color row and the color pencil row.
     */
    public final void initColorButton(Activity activity, ViewGroup group, final Key key, int viewId, HashMap map) {
        KeypadImageButton button = (KeypadImageButton) group.findViewById(viewId);
        if (button == null) {
            button = this.fallbackImageButton;
        }
        button.setTag(key);
        button.setOnClickListener(this);
        button.setOnLongClickListener(this);
        button.setOnCreateContextMenuListener(activity);
        map.put(key, button);
    }

    /**
     * Same wiring for the single control and tool buttons, except that the button is returned for
     * a field rather than stored in a map.
     */
    public final ImageButton initButton(Activity activity, ViewGroup group, final Key key, int viewId) {
        ImageButton button = (ImageButton) group.findViewById(viewId);
        if (button == null) {
            button = this.fallbackImageButton;
        }
        button.setTag(key);
        button.setOnClickListener(this);
        button.setOnLongClickListener(this);
        button.setOnCreateContextMenuListener(activity);
        return button;
    }


    // methods from superclass

    @Override
    public final void onHintModeChanged(boolean hintModeOn) {
        // 4 and 0 equal View.INVISIBLE and View.VISIBLE, so the keypad keeps its layout space but
        // is hidden while hint mode is on, matching the constructor's initial setting.
        int visibility = hintModeOn ? 4 : 0;
        this.container.setVisibility(visibility);
    }


    /**
     * Turns a key code into the same listener calls a tap would make, but marks the button
     * selected rather than toggling its checked state; codes not listed below are ignored and give
     * no feedback.
     */
    @Override
    public final void onDigitEntered(int keyCode) {
        Vector ownerListener = this.listeners;
        switch (keyCode) {
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
                this.playFeedback();
                // Codes 8..16 become digits 1..9, for example code 12 becomes 5, which is then
                // used to index the pencil or digit map.
                keyCode = keyCode - 7;
                KeypadDigitButton digitButton;
                // The pencil toggle's current checked state picks the row: the pencil button with
                // type 2 when it is on, otherwise the digit button with type 1.
                if (this.pencilToggleButton.checked) {
                    digitButton = (KeypadDigitButton) this.pencilButtons.get(Key.fromPencil(keyCode));
                    digitButton.setSelected(true);

                    for (Object obj : ownerListener) {
                        ((KeypadListener) obj).onDigitSelected(2, digitButton);
                    }
                } else {
                    digitButton = (KeypadDigitButton) this.digitButtons.get(Key.fromDigit(keyCode));
                    digitButton.setSelected(true);

                    for (Object obj : ownerListener) {
                        ((KeypadListener) obj).onDigitSelected(1, digitButton);
                    }
                }
                // Each case returns rather than breaking out, which keeps control from falling
                // through into the next case.
                return;
            // Codes 7 and 67 both select erase with type 10, the same type onClick sends when the
            // erase toggle is tapped.
            case 7:
            case 67:
                this.playFeedback();
                KeypadImageButton erase = this.eraseButton;
                erase.setSelected(true);

                for (Object obj : ownerListener) {
                    ((KeypadListener) obj).onImageButtonSelected(10, erase);
                }
                return;
            // Redo (6), undo (5) and pause (12) below reuse the type codes onClick sends for those
            // same buttons.
            case 46:
                this.playFeedback();
                KeypadImageButton redo = this.redoButton;
                redo.setSelected(true);

                for (Object obj : ownerListener) {
                    ((KeypadListener) obj).onImageButtonSelected(6, redo);
                }
                return;
            case 49:
                this.playFeedback();
                KeypadImageButton undo = this.undoButton;
                undo.setSelected(true);

                for (Object obj : ownerListener) {
                    ((KeypadListener) obj).onImageButtonSelected(5, undo);
                }
                return;
            case 62:
                this.playFeedback();
                KeypadImageButton pause = this.pauseButton;
                pause.setSelected(true);

                for (Object obj : ownerListener) {
                    ((KeypadListener) obj).onImageButtonSelected(12, pause);
                }
                return;
        }
    }

    /**
     * Only the menu button consumes a long press and notifies listeners through onMenuLongClick;
     * any other button returns false after setting suppressClick, so the click that follows is
     * dropped.
     */
    @Override
    public final boolean onLongClick(View view) {
        if (view.getId() == ViewId.button_menu) {
            for (Object obj : this.listeners) {
                ((KeypadListener) obj).onMenuLongClick();
            }
            return true;
        } else {
            this.suppressClick = true;
            return false;
        }
    }

    /**
     * Dispatches a tap by its Key value: 1..9 are digits, 201..207 colors and 211..219 color
     * pencils; remaining keys are checked against the toggle keys and then the one-shot action
     * keys. Each accepted tap plays feedback before listeners are notified.
     */
    @Override
    public final void onClick(View view) {
        if (this.suppressClick) {
            this.suppressClick = false;
        } else {
            // The tag set by an init method; a view with no Key tag would make key.value throw
            // NullPointerException.
            Key key = (Key) view.getTag();
            int value = key.value;
            Vector listenerList = this.listeners;
            KeypadDigitButton pencilButton;
            KeypadDigitButton digitButton;
            if (value >= 1 && value <= 9) {
                this.playFeedback();
                // Both buttons for this value are fetched and the tapped view compared by
                // identity, so for value 3 a tap on the pencil button sends type 2 and any other
                // view with value 3 is treated as the digit button with type 1.
                pencilButton = (KeypadDigitButton) this.pencilButtons.get(Key.fromPencil(value));
                digitButton = (KeypadDigitButton) this.digitButtons.get(Key.fromDigit(value));
                if (view == pencilButton) {
                    // Unlike onDigitEntered, a tap flips checked rather than setting selected.
                    pencilButton.setChecked(!pencilButton.checked);

                    for (Object obj : listenerList) {
                        ((KeypadListener) obj).onDigitSelected(2, pencilButton);
                    }
                } else {
                    digitButton.setChecked(!digitButton.checked);

                    for (Object obj : listenerList) {
                        ((KeypadListener) obj).onDigitSelected(1, digitButton);
                    }
                }
            } else {
                KeypadImageButton button;
                if (value >= 201 && value <= 207) {
                    this.playFeedback();
                    button = (KeypadImageButton) this.colorButtons.get(key);
                    button.setChecked(!button.checked);

                    // Listeners get type 15 for a color tap, and type 16 for a color pencil tap
                    // below.
                    for (Object obj : listenerList) {
                        ((KeypadListener) obj).onImageButtonSelected(15, button);
                    }
                } else {
                    if (value >= 211 && value <= 219) {
                        this.playFeedback();
                        button = (KeypadImageButton) this.colorPencilButtons.get(key);
                        button.setChecked(!button.checked);

                        for (Object obj : listenerList) {
                            ((KeypadListener) obj).onImageButtonSelected(16, button);
                        }
                    } else {
                        // toggle buttons switch their checked state
                        int toggleType;
                        // Toggle keys flip the tapped button's checked state before listeners see
                        // it: erase 10, pencil 11, colortoggle 14, pause 12, and 0 means the key
                        // is not a toggle.
                        if (key == Key.erase) {
                            toggleType = 10;
                        } else if (key == Key.pencil) {
                            toggleType = 11;
                        } else if (key == Key.colortoggle) {
                            toggleType = 14;
                        } else if (key == Key.pause) {
                            toggleType = 12;
                        } else {
                            toggleType = 0;
                        }
                        if (toggleType != 0) {
                            this.playFeedback();
                            button = (KeypadImageButton) view;
                            button.setChecked(!button.checked);

                            for (Object obj : listenerList) {
                                ((KeypadListener) obj).onImageButtonSelected(toggleType, button);
                            }
                        } else {
                            // Action keys send a type without changing checked state: menu 13,
                            // check 3, hint 4, undo 5, redo 6, save 7, cancel 8, coloreraseall 9;
                            // a Key matching none of them is ignored without feedback.
                            int actionType = 0;
                            if (key == Key.menu) {
                                actionType = 13;
                            } else if (key == Key.check) {
                                actionType = 3;
                            } else if (key == Key.hint) {
                                actionType = 4;
                            } else if (key == Key.undo) {
                                actionType = 5;
                            } else if (key == Key.redo) {
                                actionType = 6;
                            } else if (key == Key.save) {
                                actionType = 7;
                            } else if (key == Key.cancel) {
                                actionType = 8;
                            } else if (key == Key.coloreraseall) {
                                actionType = 9;
                            }
                            if (actionType != 0) {
                                this.playFeedback();
                                button = (KeypadImageButton) view;

                                for (Object obj : listenerList) {
                                    ((KeypadListener) obj).onImageButtonSelected(actionType, button);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Maps a button type through Bits.ordinal: 12 gives menu, and 2..8 give check, hint, undo,
     * redo, save, cancel and coloreraseall in that order. Any other index returns the fallback, so
     * the result is never null.
     */
    public final KeypadImageButton getControlButton(int buttonType) {
        int index = Bits.ordinal(buttonType);
        if (index != 12) {
            switch (index) {
                case 2:
                    return checkButton;
                case 3:
                    return hintButton;
                case 4:
                    return undoButton;
                case 5:
                    return redoButton;
                case 6:
                    return saveButton;
                case 7:
                    return cancelButton;
                case 8:
                    return colorEraseAllButton;
                default:
                    return fallbackImageButton;
            }
        }
        return menuButton;
    }

    /**
     * Same scheme for the toggle buttons: 9 erase, 10 pencil, 11 pause, 13 colortoggle, and
     * anything else the non-null fallback.
     */
    public final KeypadImageButton getToolButton(int buttonType) {
        switch (Bits.ordinal(buttonType)) {
            case 9:
                return eraseButton;
            case 10:
                return pencilToggleButton;
            case 11:
                return pauseButton;
            case 13:
                return colorToggleButton;
            default:
                return fallbackImageButton;
        }
    }

    // maps a color key, by its position in Key, to the pair of cell colors it selects
    public static ColorSelection getColorPair(Key key) {
        // This mapping depends on Key's declaration order. Ordinal 31 yields the mixed pair COLOR1
        // and COLOR2, and 35 the NOCOLOR pair. Any other key returns null, which callers must
        // handle, and reordering Key changes the mapping silently.
        switch (key.ordinal()) {
            case 29:
                return new ColorSelection(CellColor.COLOR1, CellColor.COLOR1);
            case 30:
                return new ColorSelection(CellColor.COLOR2, CellColor.COLOR2);
            case 31:
                return new ColorSelection(CellColor.COLOR1, CellColor.COLOR2);
            case 32:
                return new ColorSelection(CellColor.COLOR3, CellColor.COLOR3);
            case 33:
                return new ColorSelection(CellColor.COLOR4, CellColor.COLOR4);
            case 34:
                return new ColorSelection(CellColor.COLOR3, CellColor.COLOR4);
            case 35:
                return new ColorSelection(CellColor.NOCOLOR, CellColor.NOCOLOR);
            default:
                return null;
        }
    }

    // color pencil keys 211..219 map to 1..9, anything else to -1
    public static int getColorIndex(KeypadImageButton keypadImageButton) {
        // The tag must be a Key, as set by initColorButton; for example value 214 yields 4, while
        // a value such as 203 yields -1.
        int key = ((Key) keypadImageButton.getTag()).value;
        int index = -1;
        if (key >= 211 && key <= 219) {
            index = key - 210;
        }
        return index;
    }

    /**
     * Gives tactile and audible feedback for an accepted input; each kind is gated by its own
     * GameState flag and skipped when the AppUtils vibrator or player is null.
     */
    public final void playFeedback() {
        GameState state = this.settings;
        if (state.hideCompleted) {
            // A 100 ms vibration runs only while hideCompleted is true.
            Vibrator vibrator = AppUtils.vibrator;
            if (vibrator != null)
                vibrator.vibrate(100L);
        }

        // The click sound is gated by showLargeDigits, and any exception from start is swallowed,
        // so the caller still goes on to notify listeners.
        if (state.showLargeDigits) {
            try {
                MediaPlayer clickPlayer = AppUtils.clickPlayer;
                if (clickPlayer != null)
                    clickPlayer.start();
            } catch (Exception exc) {
                // playback errors are ignored
            }

        }
    }
}
