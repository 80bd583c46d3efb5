package com.a.a.K;

import com.a.a.L8.a;

import org.koin.core.logger.Level;
import org.koin.core.logger.Logger;

// Scrambled name of Koin's Logger (io.insert-koin:koin-core-jvm): a real Koin logger whose level is field l.
public abstract class p extends Logger {
    /**
     * g filters by this field, not by Logger's own level, so calling setLevel alone leaves this
     * filter unchanged.
     */
    public a l;

    public p(int kind, a level) {
        super(Level.values()[level.ordinal()]);
        this.l = level;
    }

    public p(int kind) {
        this(kind, a.INFO);
    }

    public abstract void e(a level, String msg);

    @Override
    public final void display(Level level, String msg) {
        e(a.values()[level.ordinal()], msg);
    }

    public final boolean g(a level) {
        return this.l.compareTo(level) <= 0;
    }

    public final void i(a level, String msg) {
        if (g(level)) {
            e(level, msg);
        }
    }

    public final void d(String msg) {
        i(a.DEBUG, msg);
    }
}
