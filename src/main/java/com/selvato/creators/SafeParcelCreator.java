/*
 * Rebuilds objects from an Android Parcel, with the type fixed per instance by the int kind: the
 * values 0 to 28 each select one type, and every other value, negatives included, selects
 * PublicKeyCredentialRpEntity. Most branches follow the same path.
 * SafeParcelReader.validateObjectHeader gives the end offset, then a loop reads one int header per
 * field, dispatches on its low 16 bits, and reads or skips that field. After ensureAtEnd, the
 * collected locals go to the target constructor. Kinds 14 to 17 read plain Parcel values with no
 * object header instead. newArray repeats the same kind-to-type table, so the two switches must be
 * changed together.
 */
package com.selvato.creators;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;

import com.a.a.failures.ParseException;
import com.app.lib.safeparcel.SafeParcelReader;
import com.app.lib.text.Templates;
import com.app.lib.transport.UnsupportedTransportException;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallIntentResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallStatusUpdate;
import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest;
import com.google.android.gms.common.server.FavaDiagnosticsEntity;
import com.google.android.gms.common.server.converter.StringToIntConverter;
import com.google.android.gms.common.server.converter.zaa;
import com.google.android.gms.common.server.converter.zac;
import com.google.android.gms.common.server.response.FastJsonResponse$Field;
import com.google.android.gms.common.server.response.SafeParcelResponse;
import com.google.android.gms.common.server.response.zal;
import com.google.android.gms.common.server.response.zam;
import com.google.android.gms.common.server.response.zan;
import com.google.android.gms.common.stats.WakeLockEvent;
import com.google.android.gms.fido.common.Transport;
import com.google.android.gms.fido.fido2.api.common.Attachment;
import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensions;
import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensionsClientOutputs;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAssertionResponse;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAttestationResponse;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorErrorResponse;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorSelectionCriteria;
import com.google.android.gms.fido.fido2.api.common.GoogleThirdPartyPaymentExtension;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialDescriptor;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialParameters;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRequestOptions;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRpEntity;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialUserEntity;
import com.google.android.gms.fido.fido2.api.common.TokenBinding;
import com.google.android.gms.fido.fido2.api.common.zzab;
import com.google.android.gms.fido.fido2.api.common.zzad;
import com.google.android.gms.fido.fido2.api.common.zzag;
import com.google.android.gms.fido.fido2.api.common.zzai;
import com.google.android.gms.fido.fido2.api.common.zzz;
import com.google.android.material.internal.ParcelableSparseBooleanArray;
import com.google.android.material.internal.ParcelableSparseIntArray;

import java.util.ArrayList;

/**
 * Creates parcelable objects of the type selected by {@code kind}.
 */
public final class SafeParcelCreator implements Parcelable.Creator {
    /**
     * Selects the branch in both createFromParcel and newArray. Because it is final, one instance
     * builds only one type for its whole life. For example, kind 7 yields StringToIntConverter
     * objects and StringToIntConverter arrays.
     */
    public final int kind;

    /**
     * Takes any int without checking it. A value outside 0 to 28 is not rejected; it is routed to
     * the default branch of both methods.
     */
    public SafeParcelCreator(int kind) {
        this.kind = kind;
    }

    /**
     * Reads one object from the parcel's current position and leaves the position after it. For
     * the object-header kinds, fields may arrive in any order. A field missing from the data
     * leaves its local at 0, false or null, and a field id that appears twice keeps the value read
     * last. Exceptions from the reader calls, and the wrapped exceptions of kinds 16 and 17,
     * propagate to the caller; nothing is turned into a default object.
     */
    @Override
    public Object createFromParcel(Parcel parcel) {
        // Every case returns its own object, so no case falls through into the next.
        switch (this.kind) {
            case 0: {
                boolean flag1 = false;
                // end is the offset where this object's fields stop. The loop below keeps reading
                // headers until the position reaches or passes it.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int int2 = 0;
                while (parcel.dataPosition() < end) {
                    // Each field starts with one int header, and the whole header is passed to the
                    // read call for that field.
                    int header = parcel.readInt();
                    // Casting to char keeps only the low 16 bits. A header of 0x00030001, for
                    // example, gives field id 1.
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        flag1 = SafeParcelReader.readBoolean(parcel, header);
                    } else if (fieldId != 2) {
                        // Any id other than 1 and 2 goes to skipUnknownField so the loop can move
                        // on to the next header instead of reading that field's bytes as a header.
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        int2 = SafeParcelReader.readInt(parcel, header);
                    }
                }
                // Called with the same end offset once the loop stops, which happens when the
                // position is at or beyond end.
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Arguments are the flag, then the int, in field-id order. With an empty body the
                // response gets false and 0.
                return new ModuleAvailabilityResponse(flag1, int2);
            }
            case 1: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                PendingIntent pendingIntent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Only field 1 is read here. The cast compares the low 16 bits of the header
                    // with 1.
                    if (((char) header) != 1) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        // The nested PendingIntent is built through PendingIntent.CREATOR. If
                        // field 1 is absent, the response is made with null.
                        pendingIntent = (PendingIntent) SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new ModuleInstallIntentResponse(pendingIntent);
            }
            case 2: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int int1 = 0;
                boolean flag2 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        int1 = SafeParcelReader.readInt(parcel, header);
                    } else if (fieldId != 2) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        flag2 = SafeParcelReader.readBoolean(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Uses the same two ids as kind 0 with the types swapped: field 1 is the int and
                // field 2 the flag, so the arguments are int, then boolean.
                return new ModuleInstallResponse(int1, flag2);
            }
            case 3: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int int1 = 0;
                int int2 = 0;
                int int5 = 0;
                // The two long fields are kept as Long objects, so an absent field 3 or 4 reaches
                // the constructor as null rather than 0, unlike the int fields.
                Long long3 = null;
                Long long4 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        int1 = SafeParcelReader.readInt(parcel, header);
                    } else if (fieldId == 2) {
                        int2 = SafeParcelReader.readInt(parcel, header);
                    } else if (fieldId == 3) {
                        long3 = SafeParcelReader.readLongObject(parcel, header);
                    } else if (fieldId == 4) {
                        long4 = SafeParcelReader.readLongObject(parcel, header);
                    } else if (fieldId != 5) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        int5 = SafeParcelReader.readInt(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Ids 1 to 5 map to the arguments in numeric order. Field 5 is simply the last
                // else branch of the chain.
                return new ModuleInstallStatusUpdate(int1, int2, long3, long4, int5);
            }
            case 4: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                ArrayList features = null;
                String string4 = null;
                String string3 = null;
                boolean flag2 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        // Field 1 is a list whose elements are built with Feature.CREATOR. If the
                        // field is absent, the request gets a null list.
                        features = SafeParcelReader.createTypedList(parcel, header, Feature.CREATOR);
                    } else if (fieldId == 2) {
                        flag2 = SafeParcelReader.readBoolean(parcel, header);
                    } else if (fieldId == 3) {
                        string3 = SafeParcelReader.createString(parcel, header);
                    } else if (fieldId != 4) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        string4 = SafeParcelReader.createString(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow ids 1 to 4: the features, the flag, then the strings from
                // fields 3 and 4. string4 is declared first but passed last.
                return new ApiFeatureRequest(features, flag2, string3, string4);
            }
            case 5: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int int1 = 0;
                String string2 = null;
                int int3 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        int1 = SafeParcelReader.readInt(parcel, header);
                    } else if (fieldId == 2) {
                        string2 = SafeParcelReader.createString(parcel, header);
                    } else if (fieldId != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        int3 = SafeParcelReader.readInt(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // The constructor takes both ints before the string, so field 3 is passed second
                // and field 2 third. Keep that order if fields are added.
                return new FavaDiagnosticsEntity(int1, int3, string2);
            }
            case 6: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int int1 = 0;
                StringToIntConverter stringToIntConverter = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        int1 = SafeParcelReader.readInt(parcel, header);
                    } else if (fieldId != 2) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        // Field 2 is a nested StringToIntConverter read through its own CREATOR.
                        // It stays null when absent.
                        stringToIntConverter = (StringToIntConverter) SafeParcelReader.createParcelable(parcel, header, StringToIntConverter.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new zaa(int1, stringToIntConverter);
            }
            case 7: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                ArrayList entries = null;
                int int1 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        int1 = SafeParcelReader.readInt(parcel, header);
                    } else if (fieldId != 2) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        // Field 2 is a list of zac elements built with zac.CREATOR. The converter
                        // gets null when the field is missing.
                        entries = SafeParcelReader.createTypedList(parcel, header, zac.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // The int from field 1 comes first, then the list from field 2.
                return new StringToIntConverter(int1, entries);
            }
            case 8: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String string2 = null;
                int int1 = 0;
                int int3 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        int1 = SafeParcelReader.readInt(parcel, header);
                    } else if (fieldId == 2) {
                        string2 = SafeParcelReader.createString(parcel, header);
                    } else if (fieldId != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        int3 = SafeParcelReader.readInt(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // As in kind 5, the two ints precede the string, giving the order field 1, field
                // 3, field 2.
                return new zac(int1, int3, string2);
            }
            case 9: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String string2 = null;
                FastJsonResponse$Field field = null;
                int int1 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        int1 = SafeParcelReader.readInt(parcel, header);
                    } else if (fieldId == 2) {
                        string2 = SafeParcelReader.createString(parcel, header);
                    } else if (fieldId != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        // Field 3 nests a FastJsonResponse$Field read through its own CREATOR.
                        field = (FastJsonResponse$Field) SafeParcelReader.createParcelable(parcel, header, FastJsonResponse$Field.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Arguments are in field order: the int, the string, then the nested field object.
                return new zam(int1, string2, field);
            }
            case 10: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int int1 = 0;
                String string3 = null;
                ArrayList zalList = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        int1 = SafeParcelReader.readInt(parcel, header);
                    } else if (fieldId == 2) {
                        // Field 2 is a list of zal elements built with zal.CREATOR.
                        zalList = SafeParcelReader.createTypedList(parcel, header, zal.CREATOR);
                    } else if (fieldId != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        string3 = SafeParcelReader.createString(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // The string from field 3 is passed before the list from field 2, so the
                // constructor order is 1, 3, 2.
                return new zan(int1, string3, zalList);
            }
            case 11: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String string2 = null;
                int int1 = 0;
                ArrayList zamList = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        int1 = SafeParcelReader.readInt(parcel, header);
                    } else if (fieldId == 2) {
                        string2 = SafeParcelReader.createString(parcel, header);
                    } else if (fieldId != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        // Compared with kind 10, the roles are swapped: the list is field 3 and
                        // the string is field 2.
                        zamList = SafeParcelReader.createTypedList(parcel, header, zam.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Here the arguments follow field order 1, 2, 3, unlike kind 10.
                return new zal(int1, string2, zamList);
            }
            case 12: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int int1 = 0;
                Parcel rawParcel = null;
                zan zanValue = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        int1 = SafeParcelReader.readInt(parcel, header);
                    } else if (fieldId != 2) {
                        // Field 3 nests a zan read through zan.CREATOR. Every id other than 1, 2
                        // and 3 is skipped.
                        if (fieldId != 3) {
                            SafeParcelReader.skipUnknownField(parcel, header);
                        } else {
                            zanValue = (zan) SafeParcelReader.createParcelable(parcel, header, zan.CREATOR);
                        }
                    } else {
                        // Field 2 is copied as raw bytes into a separate parcel.
                        int size = SafeParcelReader.readSize(parcel, header);
                        // Saved before copying, because both the copied range and the later jump
                        // start at this offset.
                        int dataPosition = parcel.dataPosition();
                        // A zero-length field gives a null parcel. Nothing needs skipping because
                        // there are no bytes to pass.
                        if (size == 0) {
                            rawParcel = null;
                        } else {
                            // A fresh Parcel receives exactly size bytes taken from the source,
                            // starting at dataPosition.
                            Parcel copy = Parcel.obtain();
                            rawParcel = copy;
                            copy.appendFrom(parcel, dataPosition, size);
                            // Moves the source position past the copied bytes so the next header
                            // is read after them. For example, dataPosition 40 and size 24 copy
                            // bytes 40 to 63, and reading resumes at 64.
                            parcel.setDataPosition(dataPosition + size);
                        }
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // The copied parcel, or null, goes to the response together with the int from
                // field 1 and the zan from field 3.
                return new SafeParcelResponse(int1, rawParcel, zanValue);
            }
            case 13: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int int1 = 0;
                long long2 = 0;
                int int11 = 0;
                String string4 = null;
                int int5 = 0;
                int int14 = 0;
                ArrayList strings6 = null;
                String string12 = null;
                long long8 = 0;
                String string10 = null;
                String string13 = null;
                float float15 = 0.0f;
                long long16 = 0;
                String string17 = null;
                boolean flag18 = false;
                // Ids 3, 7 and 9 have no case and go through the default skip, as does any id
                // above 18.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // The char literals '\b', '\n', '\f' and '\r' are simply the ids 8, 10, 12 and
                    // 13, and '\t' would be 9.
                    switch ((char) header) {
                        case 1:
                            int1 = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            long2 = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 4:
                            string4 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 5:
                            int5 = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 6:
                            // Field 6 is a list of strings, null when absent.
                            strings6 = SafeParcelReader.createStringList(parcel, header);
                            break;
                        case '\b':
                            long8 = SafeParcelReader.readLong(parcel, header);
                            break;
                        case '\n':
                            string10 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 11:
                            int11 = SafeParcelReader.readInt(parcel, header);
                            break;
                        case '\f':
                            string12 = SafeParcelReader.createString(parcel, header);
                            break;
                        case '\r':
                            string13 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 14:
                            int14 = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 15:
                            // The float is left at 0.0f when field 15 is absent.
                            float15 = SafeParcelReader.readFloat(parcel, header);
                            break;
                        case 16:
                            long16 = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 17:
                            string17 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 18:
                            flag18 = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // The constructor order does not follow the ids. After fields 1 and 2 comes 11,
                // then 4, 5, 6, 12, 8, 14, 10, 13, 15, 16, 17 and 18. A new field must be placed
                // by the constructor's parameter list, not by its id.
                return new WakeLockEvent(int1, long2, int11, string4, int5, strings6, string12, long8, int14, string10, string13, float15, long16, string17, flag18);
            }
            case 14: {
                // No object header is read here. The layout is a count, then an int array of keys,
                // then a boolean array of values.
                int size = parcel.readInt();
                // The one count sizes the new map and both arrays, so keys and values must have
                // been written with the same length.
                SparseBooleanArray parcelableSparseBooleanArray = new ParcelableSparseBooleanArray(size);
                int[] keys = new int[size];
                boolean[] values = new boolean[size];
                // readIntArray fills an existing array and requires the stored array to have that
                // same length; a different stored length makes Parcel throw.
                parcel.readIntArray(keys);
                parcel.readBooleanArray(values);
                // Pairs are put in order. Keys [3, 7] with values [true, false] give 3 to true and
                // 7 to false, and a repeated key keeps the value put last.
                for (int i = 0; i < size; i++) {
                    parcelableSparseBooleanArray.put(keys[i], values[i]);
                }
                // With a count of 0, both arrays are empty and the map comes back empty.
                return parcelableSparseBooleanArray;
            }
            case 15: {
                // Same layout as kind 14, except the values are an int array.
                int size = parcel.readInt();
                SparseIntArray parcelableSparseIntArray = new ParcelableSparseIntArray(size);
                int[] keys = new int[size];
                int[] values = new int[size];
                parcel.readIntArray(keys);
                parcel.readIntArray(values);
                // Keys [1, 5] with values [10, 20] give 1 to 10 and 5 to 20. A duplicate key keeps
                // the value put last.
                for (int i = 0; i < size; i++) {
                    parcelableSparseIntArray.put(keys[i], values[i]);
                }
                return parcelableSparseIntArray;
            }
            case 16: {
                // The transport is stored as one bare string with no object header.
                String readString = parcel.readString();
                try {
                    // Values are checked in declaration order, and the first whose k equals the
                    // string is returned.
                    for (Transport transport : Transport.values()) {
                        if (readString.equals(transport.k)) {
                            return transport;
                        }
                    }
                    // Checked only after no value's k matched, so "hybrid" is a fallback mapping
                    // to HYBRID.
                    if (readString.equals("hybrid")) {
                        return Transport.HYBRID;
                    }
                    // Any other string ends in an UnsupportedTransportException whose message
                    // names that string.
                    throw new UnsupportedTransportException(Templates.concat("Transport ", readString, " not supported"));
                } catch (UnsupportedTransportException e) {
                    // Rethrown wrapped in RuntimeException, so callers of createFromParcel see an
                    // unchecked exception.
                    throw new RuntimeException(e);
                }
            }
            case 17: {
                // Like kind 16, this reads a bare string with no object header.
                String readString = parcel.readString();
                try {
                    // Attachment.fromString does the parsing, and its ParseException is rethrown
                    // wrapped in RuntimeException.
                    return Attachment.fromString(readString);
                } catch (ParseException e) {
                    throw new RuntimeException(e);
                }
            }
            // Kinds 18, 20 and 21 share one layout, a single boolean in field 1, and differ only
            // in the type they build.
            case 18: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                boolean flag1 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        flag1 = SafeParcelReader.readBoolean(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new zzz(flag1);
            }
            case 19: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                long long1 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        // The one long field is field 1. zzab gets 0 when it is absent.
                        long1 = SafeParcelReader.readLong(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new zzab(long1);
            }
            case 20: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                boolean flag1 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        flag1 = SafeParcelReader.readBoolean(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Same boolean-only layout as kind 18, building a zzad instead.
                return new zzad(flag1);
            }
            case 21: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                boolean flag1 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        flag1 = SafeParcelReader.readBoolean(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Same boolean-only layout as kinds 18 and 20.
                return new GoogleThirdPartyPaymentExtension(flag1);
            }
            case 22: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String string1 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        // The one string field is field 1. zzag gets null when it is absent.
                        string1 = SafeParcelReader.createString(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new zzag(string1);
            }
            case 23: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                // Stays null when field 1 is absent or has zero length.
                byte[][] byteArrays = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        // Field 1 holds a count followed by that many byte arrays.
                        int size = SafeParcelReader.readSize(parcel, header);
                        // Start of the field's data, used after the arrays are read to jump to the
                        // field's end.
                        int dataPosition = parcel.dataPosition();
                        if (size != 0) {
                            // The first int of the data is the number of arrays. Each array then
                            // comes from its own createByteArray call, in order.
                            int count = parcel.readInt();
                            byteArrays = new byte[count][];
                            for (int i = 0; i < count; i++) {
                                byteArrays[i] = parcel.createByteArray();
                            }
                            // The position is set from the field size, not from how far the array
                            // reads went, so the next header starts at dataPosition plus size. For
                            // example, 100 plus 20 resumes at 120.
                            parcel.setDataPosition(dataPosition + size);
                        } else {
                            byteArrays = null;
                        }
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Gets the arrays in stored order, or null.
                return new zzai(byteArrays);
            }
            case 24: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                PublicKeyCredentialRpEntity publicKeyCredentialRpEntity = null;
                PublicKeyCredentialUserEntity publicKeyCredentialUserEntity = null;
                byte[] bytes = null;
                ArrayList parameters = null;
                Double d = null;
                ArrayList descriptors = null;
                AuthenticatorSelectionCriteria authenticatorSelectionCriteria = null;
                Integer integer9 = null;
                TokenBinding tokenBinding = null;
                String string11 = null;
                AuthenticationExtensions authenticationExtensions = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Field 1 has no case and is skipped. Ids 2 to 12 map, in order, to the eleven
                    // constructor arguments.
                    switch ((char) header) {
                        case 2:
                            publicKeyCredentialRpEntity = (PublicKeyCredentialRpEntity) SafeParcelReader.createParcelable(parcel, header, PublicKeyCredentialRpEntity.CREATOR);
                            break;
                        case 3:
                            publicKeyCredentialUserEntity = (PublicKeyCredentialUserEntity) SafeParcelReader.createParcelable(parcel, header, PublicKeyCredentialUserEntity.CREATOR);
                            break;
                        case 4:
                            bytes = SafeParcelReader.createByteArray(parcel, header);
                            break;
                        case 5:
                            parameters = SafeParcelReader.createTypedList(parcel, header, PublicKeyCredentialParameters.CREATOR);
                            break;
                        case 6:
                            // Double and Integer objects keep an absent field 6 or 9 as null
                            // instead of 0.
                            d = SafeParcelReader.readDoubleObject(parcel, header);
                            break;
                        case 7:
                            // Elements of the field 7 list are built with
                            // PublicKeyCredentialDescriptor.CREATOR.
                            descriptors = SafeParcelReader.createTypedList(parcel, header, PublicKeyCredentialDescriptor.CREATOR);
                            break;
                        case '\b':
                            authenticatorSelectionCriteria = (AuthenticatorSelectionCriteria) SafeParcelReader.createParcelable(parcel, header, AuthenticatorSelectionCriteria.CREATOR);
                            break;
                        case '\t':
                            integer9 = SafeParcelReader.readIntegerObject(parcel, header);
                            break;
                        case '\n':
                            tokenBinding = (TokenBinding) SafeParcelReader.createParcelable(parcel, header, TokenBinding.CREATOR);
                            break;
                        case 11:
                            string11 = SafeParcelReader.createString(parcel, header);
                            break;
                        case '\f':
                            authenticationExtensions = (AuthenticationExtensions) SafeParcelReader.createParcelable(parcel, header, AuthenticationExtensions.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Each nested object is null when its field is absent. The constructor receives
                // them in field-id order.
                return new PublicKeyCredentialCreationOptions(publicKeyCredentialRpEntity, publicKeyCredentialUserEntity, bytes, parameters, d, descriptors, authenticatorSelectionCriteria, integer9, tokenBinding, string11, authenticationExtensions);
            }
            case 25: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String string1 = null;
                String string2 = null;
                byte[] bytes = null;
                AuthenticatorAttestationResponse authenticatorAttestationResponse = null;
                AuthenticatorAssertionResponse authenticatorAssertionResponse = null;
                AuthenticatorErrorResponse authenticatorErrorResponse = null;
                AuthenticationExtensionsClientOutputs authenticationExtensionsClientOutputs = null;
                String string8 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Ids 1 to 8 map to the constructor arguments in order. The three
                    // authenticator response fields are separate locals, and any of them that is
                    // absent stays null.
                    switch ((char) header) {
                        case 1:
                            string1 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 2:
                            string2 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            bytes = SafeParcelReader.createByteArray(parcel, header);
                            break;
                        case 4:
                            authenticatorAttestationResponse = (AuthenticatorAttestationResponse) SafeParcelReader.createParcelable(parcel, header, AuthenticatorAttestationResponse.CREATOR);
                            break;
                        case 5:
                            authenticatorAssertionResponse = (AuthenticatorAssertionResponse) SafeParcelReader.createParcelable(parcel, header, AuthenticatorAssertionResponse.CREATOR);
                            break;
                        case 6:
                            authenticatorErrorResponse = (AuthenticatorErrorResponse) SafeParcelReader.createParcelable(parcel, header, AuthenticatorErrorResponse.CREATOR);
                            break;
                        case 7:
                            authenticationExtensionsClientOutputs = (AuthenticationExtensionsClientOutputs) SafeParcelReader.createParcelable(parcel, header, AuthenticationExtensionsClientOutputs.CREATOR);
                            break;
                        case '\b':
                            string8 = SafeParcelReader.createString(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // All eight values go to the constructor as read. No check here requires any one
                // of the response fields to be set.
                return new PublicKeyCredential(string1, string2, bytes, authenticatorAttestationResponse, authenticatorAssertionResponse, authenticatorErrorResponse, authenticationExtensionsClientOutputs, string8);
            }
            case 26: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String string2 = null;
                byte[] bytes = null;
                ArrayList transports = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    // Ids start at 2. Id 1 and any id above 4 are skipped.
                    if (fieldId == 2) {
                        string2 = SafeParcelReader.createString(parcel, header);
                    } else if (fieldId == 3) {
                        bytes = SafeParcelReader.createByteArray(parcel, header);
                    } else if (fieldId != 4) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        // Each list element is built by Transport.CREATOR.
                        transports = SafeParcelReader.createTypedList(parcel, header, Transport.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new PublicKeyCredentialDescriptor(string2, bytes, transports);
            }
            case 27: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String string2 = null;
                Integer integer3 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 2) {
                        string2 = SafeParcelReader.createString(parcel, header);
                    } else if (fieldId != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        // An Integer object, so an absent field 3 reaches the constructor as null.
                        integer3 = SafeParcelReader.readIntegerObject(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new PublicKeyCredentialParameters(string2, integer3);
            }
            case 28: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                byte[] bytes = null;
                Double d = null;
                String string4 = null;
                ArrayList descriptors = null;
                Integer integer6 = null;
                TokenBinding tokenBinding = null;
                String string8 = null;
                AuthenticationExtensions authenticationExtensions = null;
                Long long10 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Field 1 is skipped. Ids 2 to 10 map, in order, to the nine constructor
                    // arguments.
                    switch ((char) header) {
                        case 2:
                            bytes = SafeParcelReader.createByteArray(parcel, header);
                            break;
                        case 3:
                            d = SafeParcelReader.readDoubleObject(parcel, header);
                            break;
                        case 4:
                            string4 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 5:
                            descriptors = SafeParcelReader.createTypedList(parcel, header, PublicKeyCredentialDescriptor.CREATOR);
                            break;
                        case 6:
                            integer6 = SafeParcelReader.readIntegerObject(parcel, header);
                            break;
                        case 7:
                            tokenBinding = (TokenBinding) SafeParcelReader.createParcelable(parcel, header, TokenBinding.CREATOR);
                            break;
                        case '\b':
                            string8 = SafeParcelReader.createString(parcel, header);
                            break;
                        case '\t':
                            authenticationExtensions = (AuthenticationExtensions) SafeParcelReader.createParcelable(parcel, header, AuthenticationExtensions.CREATOR);
                            break;
                        case '\n':
                            // The Long object keeps an absent field 10 as null.
                            long10 = SafeParcelReader.readLongObject(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new PublicKeyCredentialRequestOptions(bytes, d, string4, descriptors, integer6, tokenBinding, string8, authenticationExtensions, long10);
            }
            // Reached for every kind outside 0 to 28. Reads three string fields, ids 2 to 4, each
            // null when absent.
            default: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String string2 = null;
                String string3 = null;
                String string4 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 2) {
                        string2 = SafeParcelReader.createString(parcel, header);
                    } else if (fieldId == 3) {
                        string3 = SafeParcelReader.createString(parcel, header);
                    } else if (fieldId != 4) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        string4 = SafeParcelReader.createString(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Strings are passed in id order 2, 3, 4.
                return new PublicKeyCredentialRpEntity(string2, string3, string4);
            }
        }
    }

    /**
     * Returns an array of length i with every slot null, typed for the same kind as
     * createFromParcel. For example, kind 13 with i of 3 gives a WakeLockEvent[3].
     */
    @Override
    public Object[] newArray(int i) {
        // Must stay in step with createFromParcel: storing a created object into an array of a
        // different element type throws ArrayStoreException.
        switch (this.kind) {
            case 0:
                return new ModuleAvailabilityResponse[i];
            case 1:
                return new ModuleInstallIntentResponse[i];
            case 2:
                return new ModuleInstallResponse[i];
            case 3:
                return new ModuleInstallStatusUpdate[i];
            case 4:
                return new ApiFeatureRequest[i];
            case 5:
                return new FavaDiagnosticsEntity[i];
            case 6:
                return new zaa[i];
            case 7:
                return new StringToIntConverter[i];
            case 8:
                return new zac[i];
            case 9:
                return new zam[i];
            case 10:
                return new zan[i];
            case 11:
                return new zal[i];
            case 12:
                return new SafeParcelResponse[i];
            case 13:
                return new WakeLockEvent[i];
            case 14:
                // The element type is the Parcelable subclass that createFromParcel actually
                // builds, not the SparseBooleanArray type it is declared as there.
                return new ParcelableSparseBooleanArray[i];
            case 15:
                return new ParcelableSparseIntArray[i];
            case 16:
                return new Transport[i];
            case 17:
                return new Attachment[i];
            case 18:
                return new zzz[i];
            case 19:
                return new zzab[i];
            case 20:
                return new zzad[i];
            case 21:
                return new GoogleThirdPartyPaymentExtension[i];
            case 22:
                return new zzag[i];
            case 23:
                return new zzai[i];
            case 24:
                return new PublicKeyCredentialCreationOptions[i];
            case 25:
                return new PublicKeyCredential[i];
            case 26:
                return new PublicKeyCredentialDescriptor[i];
            case 27:
                return new PublicKeyCredentialParameters[i];
            case 28:
                return new PublicKeyCredentialRequestOptions[i];
            // As in createFromParcel, any kind outside 0 to 28 falls here.
            default:
                return new PublicKeyCredentialRpEntity[i];
        }
    }
}
