/*
 * Rebuilds one of thirty Parcelable types from a Parcel, picked by the integer kind fixed when the
 * creator is built, so a single Creator class serves many types. createFromParcel and newArray
 * switch on the same kind values, so an instance yields objects and arrays of matching types. Most
 * branches read a length-bounded object. They take an end position from the object header, loop
 * over field headers until the cursor reaches it, and dispatch on the low 16 bits of each header.
 * They skip unknown ids, then check the end position and hand the gathered values to a
 * constructor. Branches 7, 9 and 10 use no header loop and read their data straight from the
 * parcel in a fixed order.
 */
package com.app.parcel;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.ResultReceiver;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;

import com.a.a.w2.u;
import com.app.core.errors.UnknownStatusException;
import kotlin.jvm.internal.Intrinsics;
import com.app.core.safeparcel.SafeParcelReader;
import com.google.android.gms.appset.zza;
import com.google.android.gms.appset.zzc;
import com.google.android.gms.auth.AccountChangeEvent;
import com.google.android.gms.auth.AccountChangeEventsRequest;
import com.google.android.gms.auth.AccountChangeEventsResponse;
import com.google.android.gms.auth.TokenData;
import com.google.android.gms.auth.api.accounttransfer.DeviceMetaData;
import com.google.android.gms.auth.api.accounttransfer.zzo;
import com.google.android.gms.auth.api.accounttransfer.zzu;
import com.google.android.gms.auth.api.accounttransfer.zzw;
import com.google.android.gms.auth.api.identity.AuthorizationRequest;
import com.google.android.gms.auth.api.identity.AuthorizationResult;
import com.google.android.gms.auth.api.identity.BeginSignInResult;
import com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.common.internal.zat;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.ActivityTransitionEvent;
import com.google.android.gms.location.ActivityTransitionRequest;
import com.google.android.gms.location.ActivityTransitionResult;
import com.google.android.gms.location.DetectedActivity;
import com.google.android.gms.location.places.PlaceReport;
import com.google.android.gms.location.zzs;
import com.google.android.gms.signin.internal.zaa;
import com.google.android.gms.signin.internal.zag;
import com.google.android.gms.signin.internal.zai;
import com.google.android.gms.signin.internal.zak;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Implements the raw Parcelable.Creator, so both methods return plain Object and Object[] values
 * that callers must cast to the type their kind selects.
 */
public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Set once in the constructor and never reassigned, so every call on one instance produces the
     * same type. Values 0 through 28 each select one type. Any other value, including a negative
     * one, falls to the default branch in both methods.
     */
    public final int kind;

    /**
     * The value is stored without a range check: new ParcelCreator(5) builds DetectedActivity
     * objects, while new ParcelCreator(99) and new ParcelCreator(-1) both build
     * GetPhoneNumberHintIntentRequest objects.
     */
    public ParcelCreator(int i) {
        this.kind = i;
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // These locals are fresh on every call and start as null. Each is filled only by the
        // branch that uses it, and only if the matching field id appears, so an absent field
        // reaches the constructor as null.
        PendingIntent pendingIntent = null;
        ConnectionResult connectionResult = null;
        zat requestPayload = null;
        Intent intent = null;
        com.a.a.d.b resultCallback = null;
        String str = null;
        ArrayList arrayList = null;
        // Starts true and is cleared only in branch 0, where it records whether both timestamps
        // were positive.
        boolean timesSet = true;
        switch (this.kind) {
            case 0: {
                // The returned position marks where this object's fields stop. Every header loop
                // below keeps reading only while the cursor is before it.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                long time = 0;
                Bundle bundle = null;
                ArrayList list = null;
                long elapsedTime = 0;
                int infoId = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // The cast to char keeps the low 16 bits of the header, and these choose the
                    // field. The whole header is still passed to each reader call. When a field id
                    // appears twice, the later value overwrites the earlier one.
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        list = SafeParcelReader.createTypedList(parcel, header, DetectedActivity.CREATOR);
                    } else if (fieldId == 2) {
                        time = SafeParcelReader.readLong(parcel, header);
                    } else if (fieldId == 3) {
                        elapsedTime = SafeParcelReader.readLong(parcel, header);
                    } else if (fieldId == 4) {
                        infoId = SafeParcelReader.readInt(parcel, header);
                    } else if (fieldId != 5) {
                        // Any id other than 1 through 5 is skipped rather than rejected, so a
                        // parcel carrying extra fields still yields a result.
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        bundle = SafeParcelReader.createBundle(parcel, header);
                    }
                }
                // Runs after the loop has stopped at or past end, to check where the cursor landed
                // before any object is built.
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Built with the no-argument constructor, and its fields are assigned only after
                // both conditions below have been computed.
                ActivityRecognitionResult activityRecognitionResult = new ActivityRecognitionResult();
                // The condition is false both when field 1 never arrived (list stays null) and
                // when it arrived empty.
                u.a("Must have at least 1 detected activity", list != null && list.size() > 0);
                // Both timestamps must be positive. For example, time = 1000 with elapsedTime left
                // at its default of 0 turns timesSet false, as does a negative time.
                if (time <= 0 || elapsedTime <= 0) {
                    timesSet = false;
                }
                u.a("Must set times", timesSet);
                activityRecognitionResult.k = list;
                activityRecognitionResult.l = time;
                activityRecognitionResult.m = elapsedTime;
                // Fields 4 and 5 are optional: an absent infoId stays 0 and an absent bundle stays
                // null.
                activityRecognitionResult.n = infoId;
                activityRecognitionResult.o = bundle;
                return activityRecognitionResult;
            }
            case 1: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int transitionType = 0;
                int activityType = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        // Field 1 carries the activity type and field 2 the transition type.
                        // Either one stays 0 when it is missing.
                        activityType = SafeParcelReader.readInt(parcel, header);
                    } else if (fieldId != 2) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        transitionType = SafeParcelReader.readInt(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // The constructor takes the activity type first, which matches field id order
                // here.
                return new ActivityTransition(activityType, transitionType);
            }
            case 2: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                long timestamp = 0;
                int transitionType = 0;
                int activityType = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        activityType = SafeParcelReader.readInt(parcel, header);
                    } else if (fieldId == 2) {
                        transitionType = SafeParcelReader.readInt(parcel, header);
                    } else if (fieldId != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        // Field 3 is a long. The constructor below takes it between the two ints,
                        // so argument order differs from field id order (1, 3, 2).
                        timestamp = SafeParcelReader.readLong(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new ActivityTransitionEvent(activityType, timestamp, transitionType);
            }
            case 3: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String tag = null;
                ArrayList transitions = null;
                ArrayList clients = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        transitions = SafeParcelReader.createTypedList(parcel, header, ActivityTransition.CREATOR);
                    } else if (fieldId == 2) {
                        tag = SafeParcelReader.createString(parcel, header);
                    } else if (fieldId == 3) {
                        clients = SafeParcelReader.createTypedList(parcel, header, ClientIdentity.CREATOR);
                    } else if (fieldId != 4) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        // Field 4 is stored in the shared str local, which stays null when the
                        // field is absent.
                        str = SafeParcelReader.createString(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // The two lists stay null, not empty, when their fields are missing.
                return new ActivityTransitionRequest(transitions, tag, clients, str);
            }
            case 4: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                Bundle extras = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        // The event list goes into the shared arrayList local declared above the
                        // switch.
                        arrayList = SafeParcelReader.createTypedList(parcel, header, ActivityTransitionEvent.CREATOR);
                    } else if (fieldId != 2) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        extras = SafeParcelReader.createBundle(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new ActivityTransitionResult(arrayList, extras);
            }
            case 5: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int type = 0;
                int confidence = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        type = SafeParcelReader.readInt(parcel, header);
                    } else if (fieldId != 2) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        confidence = SafeParcelReader.readInt(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // As in branch 0, the object is made with the no-argument constructor and its
                // fields are set afterwards. A missing field leaves 0 in that slot.
                DetectedActivity detectedActivity = new DetectedActivity();
                detectedActivity.k = type;
                detectedActivity.l = confidence;
                return detectedActivity;
            }
            case 6: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                // These defaults are used for any field the parcel omits. With an empty object the
                // result gets true, 50, 0.0f, Long.MAX_VALUE and Integer.MAX_VALUE.
                boolean enabled = true;
                long interval = 50;
                float distance = 0.0f;
                long maxTime = Long.MAX_VALUE;
                int maxCount = Integer.MAX_VALUE;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        enabled = SafeParcelReader.readBoolean(parcel, header);
                    } else if (fieldId == 2) {
                        interval = SafeParcelReader.readLong(parcel, header);
                    } else if (fieldId == 3) {
                        distance = SafeParcelReader.readFloat(parcel, header);
                    } else if (fieldId == 4) {
                        maxTime = SafeParcelReader.readLong(parcel, header);
                    } else if (fieldId != 5) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        maxCount = SafeParcelReader.readInt(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow field id order 1 through 5.
                return new zzs(enabled, interval, distance, maxTime, maxCount);
            }
            case 7: {
                // This branch has no object header or field loop. It reads exactly one strong
                // binder from the current position and moves on.
                ResultReceiver resultReceiver = new ResultReceiver();
                IBinder readStrongBinder = parcel.readStrongBinder();
                int binderCode = com.a.a.d.ResultCallbackBinder.code;
                // A null binder skips the lookup, leaving the shared resultCallback null on the
                // returned receiver.
                if (readStrongBinder != null) {
                    // queryLocalInterface returns an object only when the binder is a local one
                    // registered under this descriptor. For a binder from another process it
                    // returns null.
                    IInterface queryLocalInterface = readStrongBinder.queryLocalInterface(com.a.a.d.b.DESCRIPTOR);
                    if (queryLocalInterface == null || !(queryLocalInterface instanceof com.a.a.d.b)) {
                        // When no matching local object is found, the raw binder is wrapped in a
                        // new ResultCallbackStub whose remote field holds it.
                        com.a.a.d.ResultCallbackStub resultCallbackStub = new com.a.a.d.ResultCallbackStub();
                        resultCallbackStub.remote = readStrongBinder;
                        resultCallback = resultCallbackStub;
                    } else {
                        // A local object of the expected type is used directly, with no wrapping.
                        resultCallback = (com.a.a.d.b) queryLocalInterface;
                    }
                }
                // The callback is assigned to the receiver after it is built, so a receiver read
                // from a null binder carries a null callback.
                resultReceiver.k = resultCallback;
                return resultReceiver;
            }
            case 8: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String tag = null;
                int versionCode = 0;
                String source = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        versionCode = SafeParcelReader.readInt(parcel, header);
                    } else if (fieldId == 2) {
                        // Field 2 goes into the shared str local. Fields 3 and 4 use their own
                        // locals.
                        str = SafeParcelReader.createString(parcel, header);
                    } else if (fieldId == 3) {
                        tag = SafeParcelReader.createString(parcel, header);
                    } else if (fieldId != 4) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        source = SafeParcelReader.createString(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new PlaceReport(versionCode, str, tag, source);
            }
            case 9:
                // The ActivityResult constructor does all the reading from the parcel itself, so
                // this branch does not touch the cursor directly.
                return new ActivityResult(parcel);
            case 10: {
                // A Kotlin-style null check that throws at once if no parcel was passed.
                Intrinsics.checkNotNullParameter(parcel, "inParcel");
                Parcelable readParcelable = parcel.readParcelable(IntentSender.class.getClassLoader());
                // The IntentSender is required. A null value at this position makes checkNotNull
                // throw instead of building the request.
                Intrinsics.checkNotNull(readParcelable);
                // Java evaluates arguments left to right, so the reads happen in the order the
                // data was written: the Intent (which may be null), then the two ints. Reordering
                // the arguments would change which bytes feed which value.
                return new IntentSenderRequest((IntentSender) readParcelable, (Intent) parcel.readParcelable(Intent.class.getClassLoader()), parcel.readInt(), parcel.readInt());
            }
            case 11: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String second = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        // Field 1 goes into the shared str local and field 2 into second. Both
                        // stay null when absent.
                        str = SafeParcelReader.createString(parcel, header);
                    } else if (fieldId != 2) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        second = SafeParcelReader.createString(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new zza(str, second);
            }
            case 12: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String id = null;
                int scope = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        id = SafeParcelReader.createString(parcel, header);
                    } else if (fieldId != 2) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        // The int in field 2 defaults to 0 when it is absent.
                        scope = SafeParcelReader.readInt(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new zzc(id, scope);
            }
            case 13: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int code = 0;
                int versionCode = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        versionCode = SafeParcelReader.readInt(parcel, header);
                    } else if (fieldId == 2) {
                        code = SafeParcelReader.readInt(parcel, header);
                    } else if (fieldId != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        // Field 3 is a nested Intent read through Intent.CREATOR into the shared
                        // intent local, which stays null if the field is missing.
                        intent = (Intent) SafeParcelReader.createParcelable(parcel, header, Intent.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new zaa(versionCode, code, intent);
            }
            case 14: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String token = null;
                ArrayList names = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        // Field 1 is a list of strings, not a typed list, and stays null when
                        // absent.
                        names = SafeParcelReader.createStringList(parcel, header);
                    } else if (fieldId != 2) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        token = SafeParcelReader.createString(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new zag(token, names);
            }
            case 15: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int versionCode = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        versionCode = SafeParcelReader.readInt(parcel, header);
                    } else if (fieldId != 2) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        // The nested object is read with zat.CREATOR and stored in the shared
                        // requestPayload local.
                        requestPayload = (zat) SafeParcelReader.createParcelable(parcel, header, zat.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new zai(versionCode, requestPayload);
            }
            case 16: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                zav responsePayload = null;
                int versionCode = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        versionCode = SafeParcelReader.readInt(parcel, header);
                    } else if (fieldId == 2) {
                        // Field 2 is a nested ConnectionResult and field 3 a nested object read
                        // with zav.CREATOR. Either may be null in the result.
                        connectionResult = (ConnectionResult) SafeParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR);
                    } else if (fieldId != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        responsePayload = (zav) SafeParcelReader.createParcelable(parcel, header, zav.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new zak(versionCode, connectionResult, responsePayload);
            }
            case 17: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String changeData = null;
                String accountName = null;
                int versionCode = 0;
                long timestamp = 0;
                int changeType = 0;
                int eventIndex = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Switching directly on the low 16 bits works the same as the if chains in
                    // other branches. Ids 1 through 6 map in order to the six constructor
                    // arguments.
                    switch ((char) header) {
                        case 1:
                            versionCode = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            timestamp = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 3:
                            accountName = SafeParcelReader.createString(parcel, header);
                            break;
                        case 4:
                            changeType = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 5:
                            eventIndex = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 6:
                            changeData = SafeParcelReader.createString(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new AccountChangeEvent(versionCode, timestamp, accountName, changeType, eventIndex, changeData);
            }
            case 18: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int versionCode = 0;
                int eventIndex = 0;
                Account account = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        versionCode = SafeParcelReader.readInt(parcel, header);
                    } else if (fieldId == 2) {
                        eventIndex = SafeParcelReader.readInt(parcel, header);
                    } else if (fieldId == 3) {
                        str = SafeParcelReader.createString(parcel, header);
                    } else if (fieldId != 4) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        account = (Account) SafeParcelReader.createParcelable(parcel, header, Account.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new AccountChangeEventsRequest(versionCode, eventIndex, str, account);
            }
            case 19: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int versionCode = 0;
                ArrayList events = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        versionCode = SafeParcelReader.readInt(parcel, header);
                    } else if (fieldId != 2) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        events = SafeParcelReader.createTypedList(parcel, header, AccountChangeEvent.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new AccountChangeEventsResponse(versionCode, events);
            }
            case 20: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String token = null;
                // A boxed Long stays null when field 3 is absent, so the result can tell a missing
                // value apart from a written 0.
                Long l = null;
                String scopeData = null;
                ArrayList scopes = null;
                boolean cached = false;
                boolean snowballed = false;
                int versionCode = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            versionCode = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            token = SafeParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            // readLongObject fills the boxed value only when field 3 is present.
                            l = SafeParcelReader.readLongObject(parcel, header);
                            break;
                        case 4:
                            cached = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 5:
                            snowballed = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 6:
                            scopes = SafeParcelReader.createStringList(parcel, header);
                            break;
                        case 7:
                            scopeData = SafeParcelReader.createString(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Constructor arguments follow field id order 1 through 7.
                return new TokenData(versionCode, token, l, cached, snowballed, scopes, scopeData);
            }
            case 21: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                // Collects the ids of every known field actually read, so the constructed object
                // receives which fields were present as well as their values. Unknown ids are
                // skipped and never added. A repeated id stays in the set once while its value is
                // overwritten.
                HashSet hashSet = new HashSet();
                int versionCode = 0;
                ArrayList entries = null;
                int status = 0;
                com.google.android.gms.auth.api.accounttransfer.zzs transferData = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        versionCode = SafeParcelReader.readInt(parcel, header);
                        hashSet.add(1);
                    } else if (fieldId == 2) {
                        entries = SafeParcelReader.createTypedList(parcel, header, zzu.CREATOR);
                        hashSet.add(2);
                    } else if (fieldId == 3) {
                        status = SafeParcelReader.readInt(parcel, header);
                        hashSet.add(3);
                    } else if (fieldId != 4) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        transferData = (com.google.android.gms.auth.api.accounttransfer.zzs) SafeParcelReader.createParcelable(parcel, header, com.google.android.gms.auth.api.accounttransfer.zzs.CREATOR);
                        hashSet.add(4);
                    }
                }
                // The end check is done inline here: the object is built only when the cursor sits
                // exactly at end.
                if (parcel.dataPosition() == end) {
                    return new zzo(hashSet, versionCode, entries, status, transferData);
                }
                // Reached when a field read carried the cursor past end. The exception gets a
                // message built from end and the text, together with the parcel.
                throw new UnknownStatusException(com.a.a.j6.e.f(end, "Overread allowed size end="), parcel);
            }
            case 22: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int versionCode = 0;
                ArrayList firstList = null;
                ArrayList secondList = null;
                ArrayList thirdList = null;
                ArrayList fourthList = null;
                ArrayList fifthList = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            versionCode = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            // Fields 2 through 6 are each a string list, passed in id order. Any
                            // missing one stays null.
                            firstList = SafeParcelReader.createStringList(parcel, header);
                            break;
                        case 3:
                            secondList = SafeParcelReader.createStringList(parcel, header);
                            break;
                        case 4:
                            thirdList = SafeParcelReader.createStringList(parcel, header);
                            break;
                        case 5:
                            fourthList = SafeParcelReader.createStringList(parcel, header);
                            break;
                        case 6:
                            fifthList = SafeParcelReader.createStringList(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Branch 22 builds the accountttransfer zzs type, not the location zzs imported at
                // the top, hence the fully qualified name. The same name is used in newArray.
                return new com.google.android.gms.auth.api.accounttransfer.zzs(versionCode, firstList, secondList, thirdList, fourthList, fifthList);
            }
            case 23: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                HashSet hashSet = new HashSet();
                int versionCode = 0;
                zzw transferDetails = null;
                String firstText = null;
                String secondText = null;
                String thirdText = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        versionCode = SafeParcelReader.readInt(parcel, header);
                        hashSet.add(1);
                    } else if (fieldId == 2) {
                        // Like branch 21, each known field both sets its value and records its id
                        // in hashSet.
                        transferDetails = (zzw) SafeParcelReader.createParcelable(parcel, header, zzw.CREATOR);
                        hashSet.add(2);
                    } else if (fieldId == 3) {
                        firstText = SafeParcelReader.createString(parcel, header);
                        hashSet.add(3);
                    } else if (fieldId == 4) {
                        secondText = SafeParcelReader.createString(parcel, header);
                        hashSet.add(4);
                    } else if (fieldId != 5) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        thirdText = SafeParcelReader.createString(parcel, header);
                        hashSet.add(5);
                    }
                }
                // Uses the same exact-end check as branch 21 before building the object.
                if (parcel.dataPosition() == end) {
                    return new zzu(hashSet, versionCode, transferDetails, firstText, secondText, thirdText);
                }
                throw new UnknownStatusException(com.a.a.j6.e.f(end, "Overread allowed size end="), parcel);
            }
            case 24: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                HashSet hashSet = new HashSet();
                int versionCode = 0;
                String accountType = null;
                int status = 0;
                byte[] bArr = null;
                PendingIntent transferIntent = null;
                DeviceMetaData deviceMetaData = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            versionCode = SafeParcelReader.readInt(parcel, header);
                            hashSet.add(1);
                            break;
                        case 2:
                            accountType = SafeParcelReader.createString(parcel, header);
                            hashSet.add(2);
                            break;
                        case 3:
                            status = SafeParcelReader.readInt(parcel, header);
                            hashSet.add(3);
                            break;
                        case 4:
                            // Field 4 is read as a raw byte array and passed through unchanged.
                            bArr = SafeParcelReader.createByteArray(parcel, header);
                            hashSet.add(4);
                            break;
                        case 5:
                            transferIntent = (PendingIntent) SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                            hashSet.add(5);
                            break;
                        case 6:
                            deviceMetaData = (DeviceMetaData) SafeParcelReader.createParcelable(parcel, header, DeviceMetaData.CREATOR);
                            hashSet.add(6);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                // The exact-end check again guards construction. Any cursor position other than
                // end leads to the throw below.
                if (parcel.dataPosition() == end) {
                    return new zzw(hashSet, versionCode, accountType, status, bArr, transferIntent, deviceMetaData);
                }
                throw new UnknownStatusException(com.a.a.j6.e.f(end, "Overread allowed size end="), parcel);
            }
            case 25: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int versionCode = 0;
                long timestamp = 0;
                boolean firstFlag = false;
                boolean secondFlag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        versionCode = SafeParcelReader.readInt(parcel, header);
                    } else if (fieldId == 2) {
                        // Field 2 is a boolean and field 3 a long, so the constructor takes the
                        // flag before the timestamp, matching field id order.
                        firstFlag = SafeParcelReader.readBoolean(parcel, header);
                    } else if (fieldId == 3) {
                        timestamp = SafeParcelReader.readLong(parcel, header);
                    } else if (fieldId != 4) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        secondFlag = SafeParcelReader.readBoolean(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new DeviceMetaData(versionCode, firstFlag, timestamp, secondFlag);
            }
            case 26: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                Bundle bundle = null;
                String clientId = null;
                Account account = null;
                String hostedDomain = null;
                String sessionId = null;
                ArrayList scopes = null;
                boolean firstFlag = false;
                boolean secondFlag = false;
                boolean thirdFlag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Nine field ids are handled. Ids 8 and 9 are written as the char literals
                    // below.
                    switch ((char) header) {
                        case 1:
                            scopes = SafeParcelReader.createTypedList(parcel, header, Scope.CREATOR);
                            break;
                        case 2:
                            clientId = SafeParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            firstFlag = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 4:
                            secondFlag = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 5:
                            account = (Account) SafeParcelReader.createParcelable(parcel, header, Account.CREATOR);
                            break;
                        case 6:
                            hostedDomain = SafeParcelReader.createString(parcel, header);
                            break;
                        case 7:
                            sessionId = SafeParcelReader.createString(parcel, header);
                            break;
                        // '\b' is char 8, so this handles field id 8.
                        case '\b':
                            thirdFlag = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        // '\t' is char 9, so this handles field id 9, a Bundle.
                        case '\t':
                            bundle = SafeParcelReader.createBundle(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Fields absent from the parcel reach the constructor as null or false.
                return new AuthorizationRequest(scopes, clientId, firstFlag, secondFlag, account, hostedDomain, sessionId, thirdFlag, bundle);
            }
            case 27: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String firstText = null;
                String secondText = null;
                String thirdText = null;
                ArrayList grantedScopes = null;
                GoogleSignInAccount googleSignInAccount = null;
                PendingIntent resultIntent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            firstText = SafeParcelReader.createString(parcel, header);
                            break;
                        case 2:
                            secondText = SafeParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            thirdText = SafeParcelReader.createString(parcel, header);
                            break;
                        case 4:
                            grantedScopes = SafeParcelReader.createStringList(parcel, header);
                            break;
                        case 5:
                            googleSignInAccount = (GoogleSignInAccount) SafeParcelReader.createParcelable(parcel, header, GoogleSignInAccount.CREATOR);
                            break;
                        case 6:
                            resultIntent = (PendingIntent) SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new AuthorizationResult(firstText, secondText, thirdText, grantedScopes, googleSignInAccount, resultIntent);
            }
            case 28: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Only field 1 is known here. Every other id is skipped, and the pending
                    // intent stays null if field 1 never appears.
                    if (((char) header) != 1) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        pendingIntent = (PendingIntent) SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new BeginSignInResult(pendingIntent);
            }
            // Reached for any kind outside 0 through 28. A missing field 1 gives a requestCode of
            // 0.
            default: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int requestCode = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) == 1) {
                        requestCode = SafeParcelReader.readInt(parcel, header);
                    } else {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new GetPhoneNumberHintIntentRequest(requestCode);
            }
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // The case labels must stay in step with createFromParcel, or arrays and elements for one
        // kind would be of different types.
        switch (this.kind) {
            case 0:
                return new ActivityRecognitionResult[i];
            case 1:
                return new ActivityTransition[i];
            case 2:
                return new ActivityTransitionEvent[i];
            case 3:
                return new ActivityTransitionRequest[i];
            case 4:
                return new ActivityTransitionResult[i];
            case 5:
                return new DetectedActivity[i];
            case 6:
                return new zzs[i];
            case 7:
                return new ResultReceiver[i];
            case 8:
                return new PlaceReport[i];
            case 9:
                return new ActivityResult[i];
            case 10:
                return new IntentSenderRequest[i];
            case 11:
                return new zza[i];
            case 12:
                return new zzc[i];
            case 13:
                return new zaa[i];
            case 14:
                return new zag[i];
            case 15:
                return new zai[i];
            case 16:
                return new zak[i];
            case 17:
                return new AccountChangeEvent[i];
            case 18:
                return new AccountChangeEventsRequest[i];
            case 19:
                return new AccountChangeEventsResponse[i];
            case 20:
                return new TokenData[i];
            case 21:
                return new zzo[i];
            case 22:
                // As in createFromParcel, kind 22 uses the fully qualified accounttransfer zzs,
                // while kind 6 uses the imported location zzs.
                return new com.google.android.gms.auth.api.accounttransfer.zzs[i];
            case 23:
                return new zzu[i];
            case 24:
                return new zzw[i];
            case 25:
                return new DeviceMetaData[i];
            case 26:
                return new AuthorizationRequest[i];
            case 27:
                return new AuthorizationResult[i];
            case 28:
                return new BeginSignInResult[i];
            // As in createFromParcel, any kind outside 0 through 28 gives a
            // GetPhoneNumberHintIntentRequest array.
            default:
                return new GetPhoneNumberHintIntentRequest[i];
        }
    }
}
