/*
 * Message event kinds with fixed codes 0 to 2, which getValue returns for NumberedEnum.
 */
package com.a.a.messaging2;

public enum EventType implements com.app.core.encoding.NumberedEnum {
    UNKNOWN_EVENT(0),
    MESSAGE_DELIVERED(1),
    MESSAGE_OPEN(2);

    public final int code;

    EventType(int code) {
        this.code = code;
    }

    @Override
    public final int getValue() {
        return code;
    }
}
