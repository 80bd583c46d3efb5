/*
 * Immutable value describing one push message: its id, texts, display hints and the enum-coded
 * type, platform and event, all public final. MessageHolder wraps one instance. The constructor
 * takes no platform or event argument, so callers cannot set those two fields.
 */
package com.a.a.messaging2;

public final class Message2 {
    public final long messageId;
    public final String title;
    public final String body;
    /**
     * Encoded as a number through NumberedEnum, as are platform and event.
     */
    public final MessageType type;
    public final PlatformType platform;
    public final String sound;
    public final String icon;
    public final int priority;
    public final String tag;
    public final EventType event;
    public final String url;
    public final String payload;

    // platform and event are always ANDROID and MESSAGE_DELIVERED
    public Message2(long messageId, String title, String body, MessageType type,
            String sound, String icon, int priority, String tag, String url, String payload) {
        PlatformType platform = PlatformType.ANDROID;
        EventType event = EventType.MESSAGE_DELIVERED;

        this.messageId = messageId;
        this.title = title;
        this.body = body;
        this.type = type;
        this.platform = platform;
        this.sound = sound;
        this.icon = icon;
        this.priority = priority;
        this.tag = tag;
        this.event = event;
        this.url = url;
        this.payload = payload;
    }
}
