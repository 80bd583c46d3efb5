// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.core.scheduling;

public class ScheduleFlag {
    public static Object DEVICE_IDLE;
}
