/*
 * Declares one operation that takes a stack trace array and returns a filtered array.
 */
package com.a.a.stacktrace;

public interface StackTraceFilter {
   StackTraceElement[] filter(StackTraceElement[] stackTrace);
}
