/*
 * Plain Android dialog holding public references, set elsewhere, to its input controller, game
 * state, digit buttons, OK and cancel buttons and settings.
 */
package com.app.game.keypad;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;

import com.a.a.game.GameState;
import com.di.modules.Settings;

import java.util.HashMap;

public final class PopupDialog extends Dialog {

	public PopupModeInput controller;
	public GameState gameState;
	public HashMap digitButtons;
	public Button okButton;
	public Button cancelButton;
	public Settings settings;

	public PopupDialog(Context context) {
		super(context);
	}

}
