// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.core.priority;

public class SchedulePriority {
    public static com.app.core.priority.SchedulePriority DEFAULT;
    public static com.app.core.priority.SchedulePriority HIGHEST;
    public static com.app.core.priority.SchedulePriority VERY_LOW;
    public static com.app.core.priority.SchedulePriority[] values() { return null; }
}
