package com.onegravity.sudoku.setting

import com.a.a.settings.Prefs

/**
 * The settings store under the name older screens use.
 */
typealias Settings = Prefs
