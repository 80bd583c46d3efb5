package com.soltevik.app.data;

/**
 * What a link search hands back: the two cells of the link and the unit they share. Callers pass
 * (4, false).
 */
public final class ChainContext {
    public final int kind;
    public final boolean flag;
    public Object firstCell;
    public Object secondCell;
    public Object commonUnit;

    public ChainContext(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }
}
