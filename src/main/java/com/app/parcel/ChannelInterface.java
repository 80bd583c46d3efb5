/*
 * A binder interface type that extends IInterface and adds no methods.
 */
package com.app.parcel;

import android.os.IInterface;

public interface ChannelInterface extends IInterface {}
