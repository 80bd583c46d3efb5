/*
 * Forwards Logger calls to android.util.Log and cuts each tag to at most 23 characters first.
 * Warn, debug and info output also needs the constructor's logEnabled flag to be true, while error
 * output ignores it.
 */
package com.onegravity.sudoku.application

import android.util.Log
import com.app.lib.application.AppScope
import com.app.lib.application.Logger

@AppScope
class LoggerImpl(private val logEnabled: Boolean) : Logger {

    /**
     * For example, a 30-character tag keeps only characters 0 to 22. Tags of 23 characters or
     * fewer, including an empty tag, pass through unchanged.
     */
    private fun truncateTag(tag: String): String {
        // tags are cut to 23 characters
        return when {
            tag.length > 23 -> tag.substring(0, 23)
            else -> tag
        }
    }

    /**
     * The tag is cut before logEnabled is tested, so the cut happens even when nothing is logged.
     * isLoggable then checks the WARN level against that shortened tag, which is the same one
     * Log.w writes under.
     */
    override fun warn(tag: String, msg: String) {
        val smallTag = truncateTag(tag)
        if (logEnabled) {
            if (Log.isLoggable(smallTag, Log.WARN)) {
                Log.w(smallTag, msg)
            }
        }
    }

    override fun warn(tag: String, msg: String, e: Throwable) {
        val smallTag = truncateTag(tag)
        if (logEnabled) {
            if (Log.isLoggable(smallTag, Log.WARN)) {
                Log.w(smallTag, msg, e)
            }
        }
    }

    /**
     * Unlike warn, debug and info, both error overloads skip the logEnabled check. Errors still
     * reach Log whenever isLoggable allows ERROR for the tag.
     */
    override fun error(tag: String, msg: String) {
        val smallTag = truncateTag(tag)
        if (Log.isLoggable(smallTag, Log.ERROR)) {
            Log.e(smallTag, msg)
        }
    }

    override fun error(tag: String, msg: String, e: Throwable) {
        val smallTag = truncateTag(tag)
        if (Log.isLoggable(smallTag, Log.ERROR)) {
            Log.e(smallTag, msg, e)
        }
    }

    override fun debug(tag: String, msg: String) {
        val smallTag = truncateTag(tag)
        if (logEnabled) {
            if (Log.isLoggable(smallTag, Log.DEBUG)) {
                Log.d(smallTag, msg)
            }
        }
    }

    override fun info(tag: String, msg: String) {
        val smallTag = truncateTag(tag)
        if (logEnabled) {
            if (Log.isLoggable(smallTag, Log.INFO)) {
                Log.i(smallTag, msg)
            }
        }
    }
}
