/*
 * Message kinds with explicit codes 0 to 3; getValue returns the stored code, not the ordinal.
 */
package com.a.a.messaging2;

public enum MessageType implements com.app.core.encoding.NumberedEnum {
    UNKNOWN(0),
    DATA_MESSAGE(1),
    TOPIC(2),
    DISPLAY_NOTIFICATION(3);

    public final int code;

    MessageType(int code) {
        this.code = code;
    }

    @Override
    public final int getValue() {
        return code;
    }
}
