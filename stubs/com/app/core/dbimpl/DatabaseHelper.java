// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.core.dbimpl;

public class DatabaseHelper {
    public DatabaseHelper(Object a0, Object a1, Object a2, Object a3) {
    }
}
