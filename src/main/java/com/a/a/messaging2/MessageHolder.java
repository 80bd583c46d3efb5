/*
 * Wrapper holding a single Message2 in a final field.
 */
package com.a.a.messaging2;

public final class MessageHolder {
    public final Message2 message;

    public MessageHolder(Message2 message) {
        this.message = message;
    }
}
