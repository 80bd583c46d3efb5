// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.eventstore;

public class StoredEvent {
    public long id;
    public Object category;
    public Payload payload;

    public StoredEvent(long id, Object category, Payload payload) {
    }

    public static class Payload {
        public Builder toBuilder() {
            return null;
        }
    }

    public static class Builder {
        public Builder addField(String name, String value) {
            return this;
        }

        public Payload build() {
            return null;
        }
    }
}
