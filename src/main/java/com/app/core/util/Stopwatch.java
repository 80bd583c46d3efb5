/*
 * For kind 0, formats elapsed time as a four-significant-digit number with a unit suffix. Elapsed
 * time is System.nanoTime minus startNanos while running and zero otherwise. Any other kind falls
 * back to Object's default text.
 */
package com.app.core.util;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class Stopwatch {
    public final int kind;
    public boolean running;
    public long startNanos;

    public Stopwatch(int kind) {
        this.kind = kind;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            default:
                return super.toString();
            case 0:
                long elapsedNanos;
                if (this.running) {
                    elapsedNanos = System.nanoTime() - this.startNanos;
                } else {
                    elapsedNanos = 0L;
                }
                // Pick the largest unit in which the elapsed time is at least one
                TimeUnit unit = TimeUnit.DAYS;
                // TimeUnit.convert truncates toward zero, so 90 minutes converts to 0 days and 1
                // hour and HOURS is kept.
                TimeUnit nanoseconds = TimeUnit.NANOSECONDS;
                if (unit.convert(elapsedNanos, nanoseconds) <= 0L) {
                    unit = TimeUnit.HOURS;
                    if (unit.convert(elapsedNanos, nanoseconds) <= 0L) {
                        unit = TimeUnit.MINUTES;
                        if (unit.convert(elapsedNanos, nanoseconds) <= 0L) {
                            unit = TimeUnit.SECONDS;
                            if (unit.convert(elapsedNanos, nanoseconds) <= 0L) {
                                unit = TimeUnit.MILLISECONDS;
                                if (unit.convert(elapsedNanos, nanoseconds) <= 0L) {
                                    unit = TimeUnit.MICROSECONDS;
                                    if (unit.convert(elapsedNanos, nanoseconds) <= 0L) {
                                        unit = nanoseconds;
                                    }
                                }
                            }
                        }
                    }
                }

                // Dividing by the nanoseconds in one chosen unit gives a fractional value:
                // 1,500,000 ns is under a second, so milliseconds are picked and the value is 1.5.
                double value = (double) elapsedNanos / nanoseconds.convert(1L, unit);
                StringBuilder builder = new StringBuilder();
                // Locale.ROOT keeps a period as the decimal mark whatever the default locale is;
                // %.4g prints 1.5 as 1.500 and zero as 0.000.
                builder.append(String.format(Locale.ROOT, "%.4g", value));
                builder.append(" ");
                String abbreviation;
                switch (unit) {
                    case NANOSECONDS:
                        abbreviation = "ns";
                        break;
                    case MICROSECONDS:
                        // The escape is the Greek letter mu, which forms the microsecond suffix.
                        abbreviation = "\u03BCs";
                        break;
                    case MILLISECONDS:
                        abbreviation = "ms";
                        break;
                    case SECONDS:
                        abbreviation = "s";
                        break;
                    case MINUTES:
                        abbreviation = "min";
                        break;
                    case HOURS:
                        abbreviation = "h";
                        break;
                    case DAYS:
                        abbreviation = "d";
                        break;
                    default:
                        // None of the seven units chosen above reaches this branch; it lets
                        // abbreviation be definitely assigned.
                        throw new AssertionError();
                }

                builder.append(abbreviation);
                return builder.toString();
        }
    }
}
