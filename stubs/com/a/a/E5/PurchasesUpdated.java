package com.a.a.E5;

/** Stand-in billing event (see BillingEvent): the purchases were read. */
public final class PurchasesUpdated extends BillingEvent {
}
