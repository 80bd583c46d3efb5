package com.a.a.E5;

/** Stand-in billing event (see BillingEvent): the purchases were taken back. */
public final class PurchasesRevoked extends BillingEvent {
}
