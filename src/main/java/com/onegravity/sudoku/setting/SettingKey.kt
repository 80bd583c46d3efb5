package com.onegravity.sudoku.setting

import com.a.a.settings.PrefKey

/**
 * The settings keys under the name older screens use.
 */
typealias SettingKey = PrefKey
