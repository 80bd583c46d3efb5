// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.entries;

import java.util.Map;

public class EntryStore {
    public Map map;
}
