/*
 * Declares a final subclass of i with no members of its own.
 */
package com.a.a.I4;

public final class ImmediateCancelledFuture extends i {
}
