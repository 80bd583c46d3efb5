/*
 * Rebuilds objects from an Android Parcel for twenty-nine numbered kinds plus a fallback, using
 * one creator instance per kind chosen by the int given to the constructor. newArray and
 * createFromParcel both switch on that value, and each kind from 0 to 28 selects the same type in
 * both, while any other value falls to zzbx in both. Most kinds read a framed object: one call
 * yields the end position, a loop reads one int header per field, dispatches on its low 16 bits
 * and stores the value in a local that starts at a default, and after the end check the locals go
 * to a constructor or to fields. Kinds 1 and 8 read the parcel without that framing.
 */
package com.app.internal.parcel;

import android.app.PendingIntent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.versionedparcelable.ParcelImpl;

import com.app.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.fido.common.Transport;
import com.google.android.gms.fido.u2f.api.common.ChannelIdValue;
import com.google.android.gms.fido.u2f.api.common.KeyHandle;
import com.google.android.gms.fido.u2f.api.common.ProtocolVersion;
import com.google.android.gms.fido.u2f.api.common.RegisterRequest;
import com.google.android.gms.fido.u2f.api.common.RegisterRequestParams;
import com.google.android.gms.fido.u2f.api.common.RegisterResponseData;
import com.google.android.gms.fido.u2f.api.common.RegisteredKey;
import com.google.android.gms.fido.u2f.api.common.SignRequestParams;
import com.google.android.gms.fido.u2f.api.common.SignResponseData;
import com.google.android.gms.internal.location.zzaa;
import com.google.android.gms.internal.location.zzba;
import com.google.android.gms.internal.location.zzbc;
import com.google.android.gms.internal.location.zzbe;
import com.google.android.gms.internal.location.zzj;
import com.google.android.gms.internal.location.zzl;
import com.google.android.gms.internal.measurement.zzcl;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.SleepClassifyEvent;
import com.google.android.gms.location.SleepSegmentEvent;
import com.google.android.gms.location.SleepSegmentRequest;
import com.google.android.gms.location.zzbj;
import com.google.android.gms.location.zzbo;
import com.google.android.gms.location.zzbq;
import com.google.android.gms.location.zzbx;
import com.google.android.gms.location.zzs;

import java.util.ArrayList;
import java.util.List;

/** One Parcelable.Creator shared by several types; {@code kind} selects the type that is built. */
public final class ParcelCreatorSwitch implements Parcelable.Creator {
    /**
     * Fixed at construction and the creator's only state, so calls on one instance share nothing
     * else. Values 0 through 28 have their own cases in both methods, and every other value,
     * negative ones included, is treated as zzbx.
     */
    public final int kind;

    /**
     * Any int is accepted without a check; an out-of-range kind is not rejected here but maps to
     * zzbx later, so for example new ParcelCreatorSwitch(29) builds zzbx objects and zzbx arrays.
     */
    public ParcelCreatorSwitch(int kind) {
        this.kind = kind;
    }

    /**
     * Returns an array typed to the class that createFromParcel builds for the same kind, so
     * arrays filled through this creator can hold its results. A size of 0 gives an empty array,
     * and a negative size throws NegativeArraySizeException as Java array creation does.
     */
    @Override
    public final Object[] newArray(int size) {

        // Each label mirrors a case in createFromParcel, so changing the type for one kind means
        // editing both switches together or the array type and the element type will disagree.
        switch (kind) {
            case 0:
                return new KeyHandle[size];
            case 1:
                return new ProtocolVersion[size];
            case 2:
                return new RegisterRequest[size];
            case 3:
                return new RegisterRequestParams[size];
            case 4:
                return new RegisterResponseData[size];
            case 5:
                return new RegisteredKey[size];
            case 6:
                return new SignRequestParams[size];
            case 7:
                return new SignResponseData[size];
            case 8:
                return new ParcelImpl[size];
            case 9:
                return new zzaa[size];
            case 10:
                return new zzba[size];
            case 11:
                return new zzbc[size];
            case 12:
                return new zzbe[size];
            case 13:
                return new zzj[size];
            case 14:
                return new zzl[size];
            case 15:
                return new zzcl[size];
            case 16:
                return new GeofencingRequest[size];
            case 17:
                return new LocationAvailability[size];
            case 18:
                return new LocationRequest[size];
            case 19:
                return new LocationResult[size];
            case 20:
                return new zzbj[size];
            case 21:
                return new LocationSettingsRequest[size];
            case 22:
                return new LocationSettingsResult[size];
            case 23:
                return new LocationSettingsStates[size];
            case 24:
                return new zzbo[size];
            case 25:
                return new zzbq[size];
            case 26:
                return new SleepClassifyEvent[size];
            case 27:
                return new SleepSegmentEvent[size];
            case 28:
                return new SleepSegmentRequest[size];
            // Catch-all for every kind outside 0 to 28, matching the default clause of
            // createFromParcel, which also builds zzbx.
            default:
                return new zzbx[size];
        }
    }

    /**
     * Reads one object starting at the parcel's current position and leaves the position after it,
     * which matters when this is called for an element inside a list or a nested field. For the
     * framed kinds, fields may arrive in any order, a repeated field id overwrites the earlier
     * value, an absent field keeps its default, and an object with no fields is built entirely
     * from defaults.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The default clause sits among the numbered cases, but Java matches explicit labels
        // wherever they appear, so kinds 11 to 28 still reach their own blocks further down and
        // only unlisted values reach the zzbx reader.
        switch (kind) {

            case 0: {
                // The returned int is the position where this object's fields stop; every loop
                // below compares dataPosition against it, so reading stops before whatever follows
                // the object in the parcel.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int intValue = 0;
                byte[] bytes = null;
                String text = null;
                ArrayList transports = null;
                // The test runs only before each header; an object with no fields leaves the
                // position at end at once, so the KeyHandle below is built from 0 and three nulls.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Casting the header to char keeps only its low 16 bits as the field id, so
                    // for example a header of 0x00080002 dispatches as field 2; the full header,
                    // upper bits included, is still passed to each reader call.
                    switch ((char) header) {
                        case 1:
                            intValue = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            bytes = SafeParcelReader.createByteArray(parcel, header);
                            break;
                        case 3:
                            text = SafeParcelReader.createString(parcel, header);
                            break;
                        case 4:
                            // Elements are rebuilt through Transport.CREATOR, so their decoding
                            // belongs to that creator rather than to this switch; the list stays
                            // null when field 4 is absent.
                            transports = SafeParcelReader.createTypedList(parcel, header, Transport.CREATOR);
                            break;
                        // Unknown ids must be skipped rather than ignored: without moving past
                        // their payload, the next readInt would take payload bytes as a header.
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                // Because the loop condition is only tested before each header, the last field can
                // carry the position past end; this call gets the same end and comes after every
                // field is read and before the object is built.
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new KeyHandle(intValue, bytes, text, transports);
            }

            // Unlike the framed kinds, this reads a single string with no header or end position
            // and hands it to ProtocolVersion.c; a checked ProtocolVersionException from that call
            // is rethrown inside a RuntimeException, since createFromParcel declares no checked
            // exceptions.
            case 1:
                try {
                    return ProtocolVersion.c(parcel.readString());
                } catch (ProtocolVersionException e) {
                    throw new RuntimeException(e);
                }

            // Field ids 1 to 4 fill the locals, but the constructor takes them as field 1, field
            // 2, field 4, field 3, so the byte array from field 3 is passed last.
            case 2: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int intValue = 0;
                String firstText = null;
                byte[] bytes = null;
                String secondText = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        intValue = SafeParcelReader.readInt(parcel, header);
                    } else if (field == 2) {
                        firstText = SafeParcelReader.createString(parcel, header);
                    } else if (field == 3) {
                        bytes = SafeParcelReader.createByteArray(parcel, header);
                    } else if (field != 4) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        secondText = SafeParcelReader.createString(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new RegisterRequest(intValue, firstText, secondText, bytes);
            }

            // No field 1 is read here, so a header with id 1 is skipped; the Integer and Double
            // wrappers stay null when fields 2 and 3 are absent, rather than taking primitive
            // zeros.
            case 3: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                Integer integerValue = null;
                Double doubleValue = null;
                Uri uri = null;
                ArrayList registerRequests = null;
                ArrayList registeredKeys = null;
                ChannelIdValue channelIdValue = null;
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    switch (field) {
                        case 2:
                            integerValue = SafeParcelReader.readIntegerObject(parcel, header);
                            break;
                        case 3:
                            doubleValue = SafeParcelReader.readDoubleObject(parcel, header);
                            break;
                        case 4:
                            // Nested parcelables and lists are rebuilt by the CREATOR passed in,
                            // and each cast relies on that creator returning the named type.
                            uri = (Uri) SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                            break;
                        case 5:
                            registerRequests = SafeParcelReader.createTypedList(parcel, header, RegisterRequest.CREATOR);
                            break;
                        case 6:
                            registeredKeys = SafeParcelReader.createTypedList(parcel, header, RegisteredKey.CREATOR);
                            break;
                        case 7:
                            channelIdValue = (ChannelIdValue) SafeParcelReader.createParcelable(parcel, header,
                                    ChannelIdValue.CREATOR);
                            break;
                        case 8:
                            text = SafeParcelReader.createString(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new RegisterRequestParams(integerValue, doubleValue, uri, registerRequests, registeredKeys,
                        channelIdValue, text);
            }

            // Fields 2, 3 and 4 go to the constructor in id order, each null when absent; an id 1
            // header is skipped like any unknown id.
            case 4: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                byte[] blob = null;
                String firstText = null;
                String secondText = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        blob = SafeParcelReader.createByteArray(parcel, header);
                    } else if (field != 3) {
                        if (field != 4) {
                            SafeParcelReader.skipUnknownField(parcel, header);
                        } else {
                            secondText = SafeParcelReader.createString(parcel, header);
                        }
                    } else {
                        firstText = SafeParcelReader.createString(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new RegisterResponseData(blob, firstText, secondText);
            }

            // Same layout as kind 4, except that field 2 is a nested KeyHandle rebuilt through
            // KeyHandle.CREATOR instead of a byte array.
            case 5: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                KeyHandle keyHandle = null;
                String firstText = null;
                String secondText = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        keyHandle = (KeyHandle) SafeParcelReader.createParcelable(parcel, header, KeyHandle.CREATOR);
                    } else if (field != 3) {
                        if (field != 4) {
                            SafeParcelReader.skipUnknownField(parcel, header);
                        } else {
                            secondText = SafeParcelReader.createString(parcel, header);
                        }
                    } else {
                        firstText = SafeParcelReader.createString(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new RegisteredKey(keyHandle, firstText, secondText);
            }

            // Shares ids 2, 3, 4, 6, 7 and 8 with kind 3 and differs at id 5, which is a byte
            // array here and a RegisterRequest list there; all seven values go to the constructor
            // in id order.
            case 6: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                Integer integerValue = null;
                Double doubleValue = null;
                Uri uri = null;
                byte[] blob = null;
                ArrayList registeredKeys = null;
                ChannelIdValue channelIdValue = null;
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            integerValue = SafeParcelReader.readIntegerObject(parcel, header);
                            break;
                        case 3:
                            doubleValue = SafeParcelReader.readDoubleObject(parcel, header);
                            break;
                        case 4:
                            uri = (Uri) SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                            break;
                        case 5:
                            blob = SafeParcelReader.createByteArray(parcel, header);
                            break;
                        case 6:
                            registeredKeys = SafeParcelReader.createTypedList(parcel, header, RegisteredKey.CREATOR);
                            break;
                        case 7:
                            channelIdValue = (ChannelIdValue) SafeParcelReader.createParcelable(parcel, header,
                                    ChannelIdValue.CREATOR);
                            break;
                        case 8:
                            text = SafeParcelReader.createString(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new SignRequestParams(integerValue, doubleValue, uri, blob, registeredKeys, channelIdValue,
                        text);
            }

            // Field 3 is the only string; fields 2, 4 and 5 are byte arrays that stay null when
            // absent, and the constructor receives all four in id order.
            case 7: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                byte[] firstBlob = null;
                String text = null;
                byte[] secondBlob = null;
                byte[] thirdBlob = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        firstBlob = SafeParcelReader.createByteArray(parcel, header);
                    } else if (field != 3) {
                        if (field == 4) {
                            secondBlob = SafeParcelReader.createByteArray(parcel, header);
                        } else if (field != 5) {
                            SafeParcelReader.skipUnknownField(parcel, header);
                        } else {
                            thirdBlob = SafeParcelReader.createByteArray(parcel, header);
                        }
                    } else {
                        text = SafeParcelReader.createString(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new SignResponseData(firstBlob, text, secondBlob, thirdBlob);
            }

            // Hands the parcel to ParcelImpl without reading any header here, so that constructor
            // alone decides how much of the parcel is consumed.
            case 8: {
                return new ParcelImpl(parcel);
            }

            // Only field 1 is recognised; every other id is skipped, and a missing field 1 leaves
            // status null when zzaa is built.
            case 9: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                Status status = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 1) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        status = (Status) SafeParcelReader.createParcelable(parcel, header, Status.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new zzaa(status);
            }

            // Ids 2, 3 and 4 have no case and are skipped, so eleven values from ids 1 and 5 to 14
            // reach the constructor.
            case 10: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                // Starts as the static zzba.v and is replaced only when field 5 appears, so an
                // object without field 5 passes that same static reference to the constructor.
                List<ClientIdentity> identities = zzba.v;
                LocationRequest locationRequest = null;
                String firstText = null;
                String thirdText = null;
                String secondText = null;
                boolean firstFlag = false;
                boolean secondFlag = false;
                boolean thirdFlag = false;
                boolean fourthFlag = false;
                boolean fifthFlag = false;
                // Long.MAX_VALUE, not 0, is what the constructor gets when field 14 is absent.
                long longValue = Long.MAX_VALUE;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    switch (field) {
                        case 1:
                            locationRequest = (LocationRequest) SafeParcelReader.createParcelable(parcel, header,
                                    LocationRequest.CREATOR);
                            break;
                        case 5:
                            identities = SafeParcelReader.createTypedList(parcel, header, ClientIdentity.CREATOR);
                            break;
                        case 6:
                            firstText = SafeParcelReader.createString(parcel, header);
                            break;
                        case 7:
                            firstFlag = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 8:
                            secondFlag = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 9:
                            thirdFlag = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 10:
                            secondText = SafeParcelReader.createString(parcel, header);
                            break;
                        case 11:
                            fourthFlag = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 12:
                            fifthFlag = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 13:
                            thirdText = SafeParcelReader.createString(parcel, header);
                            break;
                        case 14:
                            longValue = SafeParcelReader.readLong(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow field ids 1, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, which is why
                // thirdText, filled from field 13, is passed after secondText from field 10.
                return new zzba(locationRequest, identities, firstText, firstFlag, secondFlag, thirdFlag, secondText,
                        fourthFlag, fifthFlag, thirdText, longValue);
            }

            // Reached by every kind not listed in this switch; four int fields with ids 1 to 4,
            // each defaulting to 0, go to zzbx in id order.
            default: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int firstInt = 0;
                int secondInt = 0;
                int thirdInt = 0;
                int fourthInt = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        firstInt = SafeParcelReader.readInt(parcel, header);
                    } else if (field == 2) {
                        secondInt = SafeParcelReader.readInt(parcel, header);
                    } else if (field != 3) {
                        if (field != 4) {
                            SafeParcelReader.skipUnknownField(parcel, header);
                        } else {
                            fourthInt = SafeParcelReader.readInt(parcel, header);
                        }
                    } else {
                        thirdInt = SafeParcelReader.readInt(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new zzbx(firstInt, secondInt, thirdInt, fourthInt);
            }

            // Nine fields, but the constructor takes them in the id order 1, 7, 3, 4, 5, 6, 2, 8,
            // 9, so field 2's long is passed seventh.
            case 12: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String text = null;
                short shortValue = 0;
                double firstDouble = 0.0d;
                double secondDouble = 0.0d;
                float floatValue = 0.0f;
                long longValue = 0;
                int firstInt = 0;
                int secondInt = 0;
                // The only negative default in this block: a missing field 9 reaches zzbe as -1,
                // while every other numeric field defaults to 0.
                int thirdInt = -1;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            text = SafeParcelReader.createString(parcel, header);
                            break;
                        case 2:
                            longValue = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 3:
                            // Field 3 is read with a raw readInt after checkFieldSize is given a
                            // width of 4, then cast to short, which keeps only the low 16 bits:
                            // 70000 becomes 4464 and 65535 becomes -1.
                            SafeParcelReader.checkFieldSize(parcel, header, 4);
                            shortValue = (short) parcel.readInt();
                            break;
                        case 4:
                            // The two doubles are read the same way, checkFieldSize given a width
                            // of 8 followed by a direct readDouble, rather than through a
                            // SafeParcelReader double reader.
                            SafeParcelReader.checkFieldSize(parcel, header, 8);
                            firstDouble = parcel.readDouble();
                            break;
                        case 5:
                            SafeParcelReader.checkFieldSize(parcel, header, 8);
                            secondDouble = parcel.readDouble();
                            break;
                        case 6:
                            floatValue = SafeParcelReader.readFloat(parcel, header);
                            break;
                        case 7:
                            firstInt = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 8:
                            secondInt = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 9:
                            thirdInt = SafeParcelReader.readInt(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new zzbe(text, firstInt, shortValue, firstDouble, secondDouble, floatValue, longValue,
                        secondInt, thirdInt);
            }

            // LocationAvailability is built with its no-argument constructor and its fields are
            // set after the loop, so the defaults 1, 1, 0, 1000 and null apply to ids 1, 2, 3, 4
            // and 5 whenever they did not appear.
            case 17: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int fourthInt = 1000;
                long longValue = 0;
                zzbo[] entries = null;
                int firstInt = 1;
                int secondInt = 1;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        firstInt = SafeParcelReader.readInt(parcel, header);
                    } else if (field == 2) {
                        secondInt = SafeParcelReader.readInt(parcel, header);
                    } else if (field == 3) {
                        longValue = SafeParcelReader.readLong(parcel, header);
                    } else if (field == 4) {
                        fourthInt = SafeParcelReader.readInt(parcel, header);
                    } else if (field != 5) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        // Field 5 is an array rather than a list; the cast relies on
                        // createTypedArray returning a zzbo[], and an absent field 5 leaves the
                        // array null.
                        entries = (zzbo[]) SafeParcelReader.createTypedArray(parcel, header, zzbo.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                LocationAvailability locationAvailability = new LocationAvailability();
                locationAvailability.n = fourthInt;
                locationAvailability.k = firstInt;
                locationAvailability.l = secondInt;
                locationAvailability.m = longValue;
                locationAvailability.o = entries;
                return locationAvailability;
            }

            // Same pattern as kind 17: the defaults 102, 3600000, 600000, false, Long.MAX_VALUE,
            // Integer.MAX_VALUE, 0.0f, 0 and false stand in for ids 1, 2, 3, 4, 5, 6, 7, 8 and 9
            // whenever they are missing.
            case 18: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int firstInt = 102;
                long firstLong = 3600000;
                long secondLong = 600000;
                boolean firstFlag = false;
                long fourthLong = 0;
                float floatValue = 0.0f;
                int secondInt = Integer.MAX_VALUE;
                long thirdLong = Long.MAX_VALUE;
                boolean secondFlag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            firstInt = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            firstLong = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 3:
                            secondLong = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 4:
                            firstFlag = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 5:
                            thirdLong = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 6:
                            secondInt = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 7:
                            floatValue = SafeParcelReader.readFloat(parcel, header);
                            break;
                        case 8:
                            fourthLong = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 9:
                            secondFlag = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // The assignments run from id 1 into k through id 9 into s in id order, so adding
                // a field means extending both the switch and this list.
                LocationRequest locationRequest = new LocationRequest();
                locationRequest.k = firstInt;
                locationRequest.l = firstLong;
                locationRequest.m = secondLong;
                locationRequest.n = firstFlag;
                locationRequest.o = thirdLong;
                locationRequest.p = secondInt;
                locationRequest.q = floatValue;
                locationRequest.r = fourthLong;
                locationRequest.s = secondFlag;
                return locationRequest;
            }

            case 19: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                // Starts as the static LocationResult.l and is replaced only by field 1, so an
                // object without field 1 passes that same reference to LocationResult.
                List<Location> locations = LocationResult.l;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 1) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        locations = SafeParcelReader.createTypedList(parcel, header, Location.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new LocationResult(locations);
            }

            // All three strings start from the same literal through chained assignment; the
            // constructor receives field 5 first, then fields 1 and 2, and ids 3 and 4 are
            // skipped.
            case 20: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String fifthText = "";
                String firstText = fifthText;
                String secondText = firstText;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        firstText = SafeParcelReader.createString(parcel, header);
                    } else if (field == 2) {
                        secondText = SafeParcelReader.createString(parcel, header);
                    } else if (field != 5) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        fifthText = SafeParcelReader.createString(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new zzbj(fifthText, firstText, secondText);
            }

            // Field 5, not 4, holds the nested zzbj, the type kind 20 reads here, and id 4 is
            // skipped like any unknown id; the list stays null when field 1 is absent.
            case 21: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                ArrayList<LocationRequest> locationRequests = null;
                boolean firstFlag = false;
                boolean secondFlag = false;
                zzbj extra = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        locationRequests = SafeParcelReader.createTypedList(parcel, header, LocationRequest.CREATOR);
                    } else if (field == 2) {
                        firstFlag = SafeParcelReader.readBoolean(parcel, header);
                    } else if (field == 3) {
                        secondFlag = SafeParcelReader.readBoolean(parcel, header);
                    } else if (field != 5) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        extra = (zzbj) SafeParcelReader.createParcelable(parcel, header, zzbj.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new LocationSettingsRequest(locationRequests, firstFlag, secondFlag, extra);
            }

            // Both nested values stay null when their fields are missing, and each is rebuilt by
            // the CREATOR of its own type before being passed in id order.
            case 22: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                Status status = null;
                LocationSettingsStates locationSettingsStates = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        status = (Status) SafeParcelReader.createParcelable(parcel, header, Status.CREATOR);
                    } else if (field != 2) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        locationSettingsStates = (LocationSettingsStates) SafeParcelReader.createParcelable(parcel,
                                header, LocationSettingsStates.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new LocationSettingsResult(status, locationSettingsStates);
            }

            // Six booleans with ids 1 to 6, each false unless present, go to the constructor in id
            // order.
            case 23: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                boolean firstFlag = false;
                boolean secondFlag = false;
                boolean thirdFlag = false;
                boolean fourthFlag = false;
                boolean fifthFlag = false;
                boolean sixthFlag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            firstFlag = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 2:
                            secondFlag = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 3:
                            thirdFlag = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 4:
                            fourthFlag = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 5:
                            fifthFlag = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 6:
                            sixthFlag = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new LocationSettingsStates(firstFlag, secondFlag, thirdFlag, fourthFlag, fifthFlag, sixthFlag);
            }

            // Defaults are 1, 1, -1 and -1 for ids 1 to 4, so an object with no fields yields
            // zzbo(1, 1, -1, -1).
            case 24: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int firstInt = 1;
                int secondInt = 1;
                long firstLong = -1;
                long secondLong = -1;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        firstInt = SafeParcelReader.readInt(parcel, header);
                    } else if (field == 2) {
                        secondInt = SafeParcelReader.readInt(parcel, header);
                    } else if (field == 3) {
                        firstLong = SafeParcelReader.readLong(parcel, header);
                    } else if (field != 4) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        secondLong = SafeParcelReader.readLong(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new zzbo(firstInt, secondInt, firstLong, secondLong);
            }

            // Field 1 is read as a list of strings and field 2 as a PendingIntent through its
            // platform CREATOR, both null when absent, while field 3 replaces a literal default.
            case 25: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                ArrayList strings = null;
                String text = "";
                PendingIntent pendingIntent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        strings = SafeParcelReader.createStringList(parcel, header);
                    } else if (field == 2) {
                        pendingIntent = (PendingIntent) SafeParcelReader.createParcelable(parcel, header,
                                PendingIntent.CREATOR);
                    } else if (field != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        text = SafeParcelReader.createString(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new zzbq(strings, pendingIntent, text);
            }

            // Eight ints and one boolean at id 8, all passed in id order, with 0 or false for any
            // that are missing.
            case 26: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int firstInt = 0;
                int secondInt = 0;
                int thirdInt = 0;
                int fourthInt = 0;
                int fifthInt = 0;
                int sixthInt = 0;
                int seventhInt = 0;
                boolean flag = false;
                int eighthInt = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            firstInt = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            secondInt = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            thirdInt = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 4:
                            fourthInt = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 5:
                            fifthInt = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 6:
                            sixthInt = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 7:
                            seventhInt = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 8:
                            flag = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 9:
                            eighthInt = SafeParcelReader.readInt(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new SleepClassifyEvent(firstInt, secondInt, thirdInt, fourthInt, fifthInt, sixthInt,
                        seventhInt, flag, eighthInt);
            }

            // The constructor takes the three ints from ids 3, 4 and 5 before the two longs from
            // ids 1 and 2, so the argument order is 3, 4, 5, 1, 2.
            case 27: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                long firstLong = 0;
                long secondLong = 0;
                int firstInt = 0;
                int secondInt = 0;
                int thirdInt = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        firstLong = SafeParcelReader.readLong(parcel, header);
                    } else if (field == 2) {
                        secondLong = SafeParcelReader.readLong(parcel, header);
                    } else if (field == 3) {
                        firstInt = SafeParcelReader.readInt(parcel, header);
                    } else if (field == 4) {
                        secondInt = SafeParcelReader.readInt(parcel, header);
                    } else if (field != 5) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        thirdInt = SafeParcelReader.readInt(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new SleepSegmentEvent(firstInt, secondInt, thirdInt, firstLong, secondLong);
            }

            // The constructor gets the int from field 2 before the list from field 1; the list
            // stays null when field 1 is absent.
            case 28: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                List<zzbx> objects = null;
                int intValue = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        objects = SafeParcelReader.createTypedList(parcel, header, zzbx.CREATOR);
                    } else if (field != 2) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        intValue = SafeParcelReader.readInt(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new SleepSegmentRequest(intValue, objects);
            }

            // Eight fields passed in id order; field 7 is read with createBundle and stays null
            // when absent, like the four strings.
            case 15: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                long firstLong = 0;
                long secondLong = 0;
                boolean flag = false;
                String firstText = null;
                String secondText = null;
                String thirdText = null;
                Bundle bundle = null;
                String fourthText = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            firstLong = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 2:
                            secondLong = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 3:
                            flag = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 4:
                            firstText = SafeParcelReader.createString(parcel, header);
                            break;
                        case 5:
                            secondText = SafeParcelReader.createString(parcel, header);
                            break;
                        case 6:
                            thirdText = SafeParcelReader.createString(parcel, header);
                            break;
                        case 7:
                            bundle = SafeParcelReader.createBundle(parcel, header);
                            break;
                        case 8:
                            fourthText = SafeParcelReader.createString(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new zzcl(firstLong, secondLong, flag, firstText, secondText, thirdText, bundle, fourthText);
            }
            // text starts as a literal and extraText as null, so missing fields 3 and 4 reach the
            // constructor differently; field 1 is a list rebuilt through zzbe.CREATOR, the type
            // kind 12 reads here.
            case 16: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String text = "";
                ArrayList entries = null;
                int intValue = 0;
                String extraText = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        entries = SafeParcelReader.createTypedList(parcel, header, zzbe.CREATOR);
                    } else if (field == 2) {
                        intValue = SafeParcelReader.readInt(parcel, header);
                    } else if (field == 3) {
                        text = SafeParcelReader.createString(parcel, header);
                    } else if (field != 4) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        extraText = SafeParcelReader.createString(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new GeofencingRequest(entries, intValue, text, extraText);
            }
            // intValue defaults to 1 and the other five fields to null; fields 3, 5 and 6 are
            // binders read with readIBinder, field 2 is a nested zzba, the type kind 10 reads, and
            // all six go to the constructor in id order.
            case 11: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int intValue = 1;
                zzba innerRequest = null;
                IBinder firstBinder = null;
                PendingIntent pendingIntent = null;
                IBinder secondBinder = null;
                IBinder thirdBinder = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            intValue = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            innerRequest = (zzba) SafeParcelReader.createParcelable(parcel, header, zzba.CREATOR);
                            break;
                        case 3:
                            firstBinder = SafeParcelReader.readIBinder(parcel, header);
                            break;
                        case 4:
                            pendingIntent = (PendingIntent) SafeParcelReader.createParcelable(parcel, header,
                                    PendingIntent.CREATOR);
                            break;
                        case 5:
                            secondBinder = SafeParcelReader.readIBinder(parcel, header);
                            break;
                        case 6:
                            thirdBinder = SafeParcelReader.readIBinder(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new zzbc(intValue, innerRequest, firstBinder, pendingIntent, secondBinder, thirdBinder);
            }
            // requestData and identities start from the statics zzj.o and zzj.n and are replaced
            // only by fields 1 and 2; text stays null without field 3.
            case 13: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                zzs requestData = zzj.o;
                List<ClientIdentity> identities = zzj.n;
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        requestData = (zzs) SafeParcelReader.createParcelable(parcel, header, zzs.CREATOR);
                    } else if (field == 2) {
                        identities = SafeParcelReader.createTypedList(parcel, header, ClientIdentity.CREATOR);
                    } else if (field != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        text = SafeParcelReader.createString(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new zzj(requestData, identities, text);
            }
            // Like kind 11: intValue defaults to 1, field 2 is a nested zzj, the type kind 13
            // reads, fields 3 and 4 are binders, and the four values go to zzl in id order.
            case 14: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                zzj inner = null;
                int intValue = 1;
                IBinder firstBinder = null;
                IBinder secondBinder = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        intValue = SafeParcelReader.readInt(parcel, header);
                    } else if (field == 2) {
                        inner = (zzj) SafeParcelReader.createParcelable(parcel, header, zzj.CREATOR);
                    } else if (field == 3) {
                        firstBinder = SafeParcelReader.readIBinder(parcel, header);
                    } else if (field != 4) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        secondBinder = SafeParcelReader.readIBinder(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new zzl(intValue, inner, firstBinder, secondBinder);
            }
        }
    }
}
