/*
 * Platforms with explicit codes 0 to 3, exposed through getValue for NumberedEnum.
 */
package com.a.a.messaging2;

public enum PlatformType implements com.app.core.encoding.NumberedEnum {
    UNKNOWN_OS(0),
    ANDROID(1),
    IOS(2),
    WEB(3);

    public final int code;

    PlatformType(int code) {
        this.code = code;
    }

    @Override
    public final int getValue() {
        return code;
    }
}
