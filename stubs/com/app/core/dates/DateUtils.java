package com.app.core.dates;

import java.util.Calendar;
import java.util.TimeZone;

/** Stand-in for material's UtcDates (not on Maven Central) under the app's name: today at midnight, UTC. */
public class DateUtils {
    public static Calendar todayCalendar() {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }
}
