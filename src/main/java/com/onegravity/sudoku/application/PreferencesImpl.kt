/*
 * Implements Preferences by passing every call, with its arguments unchanged, to the function of
 * the same name on Settings. Instances keep no settings state of their own, so every value, change
 * flag and stored form follows Settings' rules. The saveChange flag of each setter and the
 * saveChanged flag of save are passed on without being read here.
 */
package com.onegravity.sudoku.application

import android.content.Context
import com.app.lib.application.AppScope
import com.app.lib.application.Preferences
import com.app.lib.input.DataReader
import com.app.lib.output.DataWriter
import com.onegravity.sudoku.setting.Settings
import com.onegravity.sudoku.setting.SyncSetting

import java.io.IOException

import toothpick.InjectConstructor

@AppScope
@InjectConstructor
class PreferencesImpl(context: Context) : Preferences {

    override fun getString(setting: SyncSetting): String =
        Settings.getString(setting)

    override fun hasChanges(): Boolean =
        Settings.hasChanges()

    override fun reload() {
        Settings.reload()
    }

    override fun save(saveChanged: Boolean) {
        Settings.save(saveChanged)
    }

    override fun getBoolean(setting: SyncSetting): Boolean =
        Settings.getBoolean(setting)

    override fun getLong(setting: SyncSetting): Long =
        Settings.getLong(setting)

    @Throws(IOException::class, ClassNotFoundException::class)
    override fun read(reader: DataReader) {
        Settings.read(reader)
    }

    /**
     * T comes from the caller's expected type and is handed to Settings.getEnum. Settings decides
     * how the stored value becomes a T.
     */
    override fun <T : Enum<T>> getEnum(setting: SyncSetting): T =
        Settings.getEnum<T>(setting)

    override fun setBoolean(setting: SyncSetting, value: Boolean, saveChange: Boolean) {
        Settings.setBoolean(setting, value, saveChange)
    }

    override fun getInt(setting: SyncSetting): Int =
        Settings.getInt(setting)

    override fun setString(setting: SyncSetting, value: String, saveChange: Boolean) {
        Settings.setString(setting, value, saveChange)
    }

    @Throws(IOException::class)
    override fun write(writer: DataWriter) {
        Settings.write(writer)
    }

    override fun setEnum(setting: SyncSetting, value: Enum<*>, saveChange: Boolean) {
        Settings.setEnum(setting, value, saveChange)
    }

    override fun setInt(setting: SyncSetting, value: Int, saveChange: Boolean) {
        Settings.setInt(setting, value, saveChange)
    }

    override fun setLong(setting: SyncSetting, value: Long, saveChange: Boolean) {
        Settings.setLong(setting, value, saveChange)
    }

    override fun getIntValue(setting: SyncSetting): Int =
        Settings.getIntValue(setting)
}
