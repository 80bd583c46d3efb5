// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.eventstore;

public class EventMetadata {
    public String name;
    public String value;

    public EventMetadata(String name, String value) {
    }
}
