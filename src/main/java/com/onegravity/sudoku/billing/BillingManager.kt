/*
 * Contract for starting purchases, acknowledging purchase tokens, checking billing availability
 * and observing billing events.
 */
package com.onegravity.sudoku.billing

import io.reactivex.subjects.ReplaySubject

interface BillingManager {
    fun purchase(productId: String)
    fun achknowledge(purchaseToken: String)
    fun isBillingSupported(): Boolean
    fun events(): ReplaySubject<BillingEvent>
}
