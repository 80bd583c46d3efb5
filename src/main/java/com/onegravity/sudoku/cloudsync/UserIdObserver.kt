/*
 * Property delegate for UserId's active id. After each assignment that changes the value, it logs
 * the new id and pushes it to UserId's events relay.
 */
package com.onegravity.sudoku.cloudsync

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class UserIdObserver(
    private val previousValue: String,
    initialValue: String,
    private val userId: UserId
) : ObservableProperty<String>(initialValue) {

    override fun afterChange(property: KProperty<*>, oldValue: String, newValue: String) {
        if (oldValue != newValue) {
            userId.logger.info("sudoku", "userId set: $newValue")
            userId.events.accept(newValue)
        }
    }
}
