/*
 * Keeps the latest timestamped log lines in memory and forwards errors to the Android log. Both
 * paths record the message in the queue. error also cuts the tag to the platform limit and calls
 * Log.e only when that tag is loggable at level 6, Log.ERROR.
 */
package com.soltevik.util;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.ConcurrentLinkedQueue;

public abstract class DebugLog {
   public static final ConcurrentLinkedQueue entries = new ConcurrentLinkedQueue();
   public static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH-mm-ss-SSS", Locale.ENGLISH);

   public static void append(String tag, String message) {
      // keep only the latest 50 entries
      if (entries.size() == 50) {
         entries.poll();
      }

      Calendar now = Calendar.getInstance();
      ConcurrentLinkedQueue queue = entries;
      SimpleDateFormat format = dateFormat;
      StringBuilder builder = new StringBuilder();
      // SimpleDateFormat is not thread-safe, so the shared instance is locked while formatting.
      synchronized (format) {
         builder.append(format.format(now.getTime()));
      }
      builder.append("  ");
      builder.append(tag);
      builder.append(": ");
      builder.append(message);
      queue.add(builder.toString());
   }

   public static void error(String tag, String message, Throwable throwable) {
      // Android log tags are limited to 23 characters
      if (tag.length() > 23) {
         tag = tag.substring(0, 23);
      }

      append(tag, message);
      if (Log.isLoggable(tag, 6)) {
         Log.e(tag, message, throwable);
      }
   }
}
