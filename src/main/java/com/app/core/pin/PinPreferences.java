package com.app.core.pin;

import com.a.a.sender.Sender;

/**
 * What a settings snapshot tells the other clients through after it is saved (the push sender).
 */
public interface PinPreferences extends Sender {
}
