// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.transport;

import com.app.eventtypes.EventType;

public class QuerySpec {
    public EventType type;

    public QuerySpec withType(EventType type) {
        return null;
    }
}
