/*
 * Packs many unrelated single-method callbacks into one class. The kind passed to the constructor
 * picks the branch each interface method runs, and the same kind number means different things in
 * different methods. One group keeps network time: subscribe queries a time server and writes its
 * results into static fields on NtpClient, run marks a sync as done and accept marks it failed.
 * Other groups read report parts from JSON, map database rows or cursors to values, supply
 * executors, describe the app and device, and apply animated values to views. A kind with no
 * matching case runs that method's default branch.
 */
package com.app.core.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;
import android.util.Base64;
import android.util.JsonReader;
import android.view.View;

import com.app.core.callbacks.FailureListener;
import com.a.a.cloudoperation.CloudOperationEvent;
import com.a.a.cloudoperation.LoadTask;
import com.a.a.cloudoperation.SyncState;
import com.app.core.components.InstanceFactory;
import com.app.core.contexts.ContextFactory;
import io.reactivex.CompletableEmitter;
import com.app.core.errors.Failures;
import com.app.core.executors.MainThreadExecutor;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import com.a.a.m5.ResultCallback;
import com.a.a.m5.Supplier;
import com.app.core.json.ReportJson;
import com.app.core.lookup.ComponentLookup;
import com.app.core.model.BuildIdInfo;
import com.app.core.errors.ErrorReporter;
import com.app.core.model.FileEntry;
import com.app.core.model.ImageInfo;
import com.app.core.model.Report;
import com.app.core.model.RolloutVariant;
import com.app.core.model.ThreadInfo;
import com.app.core.persistence.DatabaseFunction;
import com.app.core.persistence.ResultTransformer;
import com.app.core.priority.Priorities;
import com.app.core.rollouts.RolloutAssignmentBuilder;
import io.reactivex.CompletableOnSubscribe;
import com.app.core.tasks.TaskListener;
import com.a.a.game.StringUtils;
import com.app.sudoku.util.LogUtils;
import com.app.sudoku.util.NtpClient;
import com.app.core.transport.ContextBuilder;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.onegravity.sudoku.util.BaseActivity;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ScheduledExecutorService;

public final class MultiTaskWorker implements Predicate, CompletableOnSubscribe, Action, Consumer, DatabaseFunction, ResultCallback, InstanceFactory, FailureListener, TaskListener, ResultTransformer {
    /**
     * Fixed at construction and read by every switch below. For example, MultiViewUpdater.of
     * passes 1, and thread parsing creates kind 28 so that its frame elements take the default
     * JSON branch.
     */
    public final int kind;

    public MultiTaskWorker(int kind) {
        this.kind = kind;
    }

    private final void discard(Supplier supplier) {
    }

    @Override
    public final void onFailure(Exception exception) {
    }

    /**
     * Failure handler for time sync. The argument must be a Throwable or the cast throws
     * ClassCastException, and then both NtpClient flags are cleared so the time counts as neither
     * synced nor in progress.
     */
    @Override
    public final void accept(Object obj) {
        Throwable error = (Throwable) obj;
        NtpClient.isSynced.set(false);
        NtpClient.isSyncing.set(false);
    }

    @Override
    public final Object apply(Object obj) {
        // Kind 19 expects an SQLiteDatabase, kind 20 a Cursor and every other kind a Report; an
        // argument of any other type fails with ClassCastException at the cast.
        switch (this.kind) {
            case 19:
                // Only transport contexts referenced by at least one event row come back. DISTINCT
                // collapses the repeated rows the join yields when a context has several events.
                // Column 0 is selected but not read below.
                Cursor rawQuery = ((SQLiteDatabase) obj).rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
                try {
                    // Stays empty, and is returned empty, when no context has any events.
                    ArrayList arrayList = new ArrayList();
                    while (rawQuery.moveToNext()) {
                        ContextBuilder builder = ContextFactory.newBuilder();
                        builder.setBackendName(rawQuery.getString(1));
                        // The stored integer priority is mapped back through Priorities.fromValue.
                        builder.priority = Priorities.fromValue(rawQuery.getInt(2));
                        String string = rawQuery.getString(3);
                        // A null extras column stays null rather than becoming an empty array.
                        // Otherwise the stored Base64 text is decoded with default flags, and
                        // malformed text makes Base64.decode throw IllegalArgumentException.
                        builder.extras = string == null ? null : Base64.decode(string, 0);
                        arrayList.add(builder.build());
                    }
                    return arrayList;
                } finally {
                    // Closes the cursor even when decoding or building a context throws, so a bad
                    // row does not leave it open.
                    rawQuery.close();
                }
            case 20:
                // True when the cursor holds at least one row; the cursor is neither moved nor
                // closed here.
                return Boolean.valueOf(((Cursor) obj).getCount() > 0);
            default:
                // Serialises the report with the shared JSON encoder and returns the text as UTF-8
                // bytes.
                Report report = (Report) obj;
                return ReportJson.ENCODER.encode(report).getBytes(Charset.forName("UTF-8"));
        }
    }

    @Override
    public final Object create(ComponentLookup lookup) {
        // Kinds 14, 15 and 16 each read a different registrar field through get() and cast the
        // result to ScheduledExecutorService. Any other kind returns the single MainThreadExecutor
        // instance. No branch uses the lookup argument.
        switch (this.kind) {
            case 14:
                return (ScheduledExecutorService) ExecutorsRegistrar.a_2.get();
            case 15:
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            case 16:
                return (ScheduledExecutorService) ExecutorsRegistrar.b_2.get();
            default:
                LazyProvider lazyProvider = ExecutorsRegistrar.a_2;
                return MainThreadExecutor.INSTANCE;
        }
    }

    /**
     * Returns a short text about the app or device, with an empty fallback when the value is
     * unavailable. Kind 4 gives the target SDK, kind 5 the minimum SDK, kind 6 the device type and
     * any other kind the installer.
     */
    public final String describeContext(Context context) {
        String fallback = "";
        switch (this.kind) {
            case 4:
                ApplicationInfo applicationInfo = context.getApplicationInfo();
                // A missing ApplicationInfo gives the empty text; otherwise the level prints as a
                // decimal, so 33 becomes "33".
                return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
            case 5:
                ApplicationInfo appInfo = context.getApplicationInfo();
                return appInfo != null ? String.valueOf(appInfo.minSdkVersion) : fallback;
            case 6:
                // Features are tested in a fixed order and the first match wins, so a device
                // reporting both television and watch is described as tv. A device with none of
                // the four breaks out of the switch to the empty fallback.
                if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                    return "tv";
                }
                if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                    return "watch";
                }
                if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                    return "auto";
                }
                if (context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                    return "embedded";
                }
                break;
            default:
                // The package manager returns null when no installer was recorded for this
                // package, and null gives the empty fallback. Any name goes through
                // FirebaseCommonRegistrar.a before it is returned.
                String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                return installerPackageName != null ? FirebaseCommonRegistrar.a(installerPackageName) : fallback;
        }
        return fallback;
    }

    @Override
    public final void deliver(Supplier supplier) {
        // Kind 13 ignores the supplier entirely; any other kind passes the supplied value to
        // Failures.fail and never returns normally.
        switch (this.kind) {
            case 13:
                return;
            default:
                Failures.fail(supplier.get());
                throw null;
        }
    }

    // Queries a randomly chosen NTP server and stores the estimated network time.
    @Override
    public final void subscribe(CompletableEmitter emitter) {
        // A server is picked uniformly at random from NtpClient.ntpServers on each call. An empty
        // server array makes nextInt throw IllegalArgumentException before any socket is opened.
        Random random = new Random();
        String[] servers = NtpClient.ntpServers;
        String server = servers[random.nextInt(servers.length)];
        DatagramSocket datagramSocket = null;
        try {
            try {
                LogUtils.truncateTag("sudoku");
                datagramSocket = new DatagramSocket();
                // The timeout is in milliseconds and bounds the blocking receive below. When it
                // expires, receive throws and the catch below reports the failure.
                datagramSocket.setSoTimeout(200000);
                InetAddress byName = InetAddress.getByName(server);
                // The same 48-byte buffer carries the request and then receives the reply. The
                // timestamps read afterwards therefore come from the server's packet, not from
                // what was sent.
                byte[] buffer = new byte[48];
                DatagramPacket request = new DatagramPacket(buffer, 48, byName, 123);
                buffer[0] = 27;
                // Both clocks are read just before sending: wall time for the outgoing timestamp,
                // and elapsed realtime as a monotonic start point for the round trip.
                long currentTimeMillis = System.currentTimeMillis();
                long elapsedRealtime = SystemClock.elapsedRealtime();
                NtpClient.writeTimestamp(buffer, currentTimeMillis);
                datagramSocket.send(request);
                DatagramPacket response = new DatagramPacket(buffer, 48);
                datagramSocket.receive(response);
                long responseRealtime = SystemClock.elapsedRealtime();
                // Local wall time at arrival, built from the monotonic round-trip duration so that
                // a wall-clock change during the exchange does not skew it. For example, sending
                // at wall time 1000 with a 100 ms round trip gives 1100.
                long responseTime = (responseRealtime - elapsedRealtime) + currentTimeMillis;
                long originateTime = NtpClient.readTimestamp(24, buffer);
                long receiveTime = NtpClient.readTimestamp(32, buffer);
                // Adds half of the summed clock differences to the local arrival time. With
                // originateTime 1000, receiveTime 1600, the offset-40 timestamp 1610 and
                // responseTime 1100: (1610 - 1100 + (1600 - 1000)) / 2 = 555, so lastNtpTime =
                // 1655.
                NtpClient.lastNtpTime = responseTime + (NtpClient.readTimestamp(40, buffer) - responseTime + (receiveTime - originateTime)) / 2L;
                // Records the elapsed realtime at which lastNtpTime held, so later code can
                // advance the network time by the realtime that has passed since then.
                NtpClient.ntpOffset = responseRealtime;
            } catch (Exception exception) {
                LogUtils.truncateTag("sudoku");
                if (datagramSocket != null) {
                    datagramSocket.close();
                }
                Exception error = new Exception();
                // tryOnError returns false when the downstream has already been disposed or
                // terminated; the error then goes to ErrorReporter instead of being dropped.
                if (!emitter.tryOnError(error)) {
                    ErrorReporter.report(error);
                }
                return;
            }
        } catch (Throwable throwable) {
            if (datagramSocket != null) {
                datagramSocket.close();
            }
            throw throwable;
        }
        // Only the success path reaches this line; the failure paths close the socket themselves.
        datagramSocket.close();
        long currentTimeMillis = System.currentTimeMillis();
        long lastNtpTime = NtpClient.lastNtpTime;
        // baseTime is wall time minus the current network-time estimate, which is lastNtpTime
        // advanced by the realtime elapsed since ntpOffset. With wall time 5000, lastNtpTime 1655,
        // ntpOffset 200 and elapsed realtime now 300: 5000 - (300 + 1655 - 200) = 3245.
        NtpClient.baseTime = currentTimeMillis - (SystemClock.elapsedRealtime() + lastNtpTime - NtpClient.ntpOffset);
        // Completion is signalled only after lastNtpTime, ntpOffset and baseTime have all been
        // written.
        emitter.onComplete();
    }

    /**
     * Called per animation frame with the animator's current value, which must be a Float. Kind 0
     * moves the view horizontally, kind 1 vertically, kind 2 scales both axes by the same factor,
     * and any other kind sets alpha.
     */
    public final void applyAnimatedValue(ValueAnimator valueAnimator, View view) {
        switch (this.kind) {
            case 0:
                view.setTranslationX(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
            case 1:
                view.setTranslationY(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
            case 2:
                Float animatedValue = (Float) valueAnimator.getAnimatedValue();
                view.setScaleX(animatedValue.floatValue());
                view.setScaleY(animatedValue.floatValue());
                return;
            default:
                view.setAlpha(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
        }
    }

    /**
     * Kinds 23 to 27 each read one JSON object, so the reader must be positioned at its start.
     * They accept fields in any order, skip unknown names and then check required fields. Every
     * other kind hands the whole read to ReportJson.read.
     */
    public final Object readFromJson(JsonReader jsonReader) throws IOException {
        switch (this.kind) {
            // Build-id record: arch, libraryName and buildId are all required.
            case 23: {
                jsonReader.beginObject();
                String libraryName = null;
                String arch = null;
                String buildId = null;
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    switch (nextName) {
                        case "arch":
                            arch = jsonReader.nextString();
                            if (arch == null) {
                                throw new NullPointerException("Null arch");
                            }
                            break;
                        case "buildId":
                            buildId = jsonReader.nextString();
                            if (buildId == null) {
                                throw new NullPointerException("Null buildId");
                            }
                            break;
                        case "libraryName":
                            libraryName = jsonReader.nextString();
                            if (libraryName == null) {
                                throw new NullPointerException("Null libraryName");
                            }
                            break;
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
                jsonReader.endObject();
                // Missing names are appended in a fixed order to form the error text. For example,
                // {"arch":"x","buildId":"y"} leaves missing = " libraryName", and the message is
                // "Missing required properties: libraryName".
                String missing = "";
                if (arch == null) {
                    missing = " arch";
                }
                if (libraryName == null) {
                    missing = missing.concat(" libraryName");
                }
                if (buildId == null) {
                    missing = StringUtils.concat(missing, " buildId");
                }
                if (missing.isEmpty()) {
                    return new BuildIdInfo(arch, libraryName, buildId);
                }
                throw new IllegalStateException("Missing required properties:".concat(missing));
            }
            case 24: {
                jsonReader.beginObject();
                byte[] contents = null;
                String filename = null;
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    // File record: filename and contents are both required. Contents arrive as
                    // Base64 text decoded to bytes, and text that is not valid Base64 makes decode
                    // throw IllegalArgumentException.
                    if (!nextName.equals("filename")) {
                        if (!nextName.equals("contents")) {
                            jsonReader.skipValue();
                        } else {
                            contents = Base64.decode(jsonReader.nextString(), 2);
                            if (contents == null) {
                                throw new NullPointerException("Null contents");
                            }
                        }
                    } else {
                        filename = jsonReader.nextString();
                        if (filename == null) {
                            throw new NullPointerException("Null filename");
                        }
                    }
                }
                jsonReader.endObject();
                String missing = "";
                if (filename == null) {
                    missing = " filename";
                }
                if (contents == null) {
                    missing = missing.concat(" contents");
                }
                if (missing.isEmpty()) {
                    return new FileEntry(filename, contents);
                }
                throw new IllegalStateException("Missing required properties:".concat(missing));
            }
            case 25: {
                // Rollout assignment: top-level fields go straight into the builder without a
                // missing-property check here, and the result is whatever build() makes of them. A
                // repeated key overwrites the value read earlier.
                RolloutAssignmentBuilder builder = new RolloutAssignmentBuilder();
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    switch (nextName) {
                        case "parameterKey":
                            String parameterKey = jsonReader.nextString();
                            if (parameterKey != null) {
                                builder.parameterKey = parameterKey;
                                break;
                            } else {
                                throw new NullPointerException("Null parameterKey");
                            }
                        case "templateVersion":
                            // Read with nextLong, so a value that is not a number makes the reader
                            // throw.
                            builder.templateVersion = jsonReader.nextLong();
                            break;
                        case "rolloutVariant":
                            // The nested variant object is read in full, including its closing
                            // brace, before the outer loop moves to the next field. Only this
                            // object gets a missing-property check in this case.
                            jsonReader.beginObject();
                            String rolloutId = null;
                            String variantId = null;
                            while (jsonReader.hasNext()) {
                                String variantField = jsonReader.nextName();
                                if (!variantField.equals("variantId")) {
                                    if (!variantField.equals("rolloutId")) {
                                        jsonReader.skipValue();
                                    } else {
                                        rolloutId = jsonReader.nextString();
                                        if (rolloutId == null) {
                                            throw new NullPointerException("Null rolloutId");
                                        }
                                    }
                                } else {
                                    variantId = jsonReader.nextString();
                                    if (variantId == null) {
                                        throw new NullPointerException("Null variantId");
                                    }
                                }
                            }
                            jsonReader.endObject();
                            String missing = "";
                            if (rolloutId == null) {
                                missing = " rolloutId";
                            }
                            if (variantId == null) {
                                missing = missing.concat(" variantId");
                            }
                            if (missing.isEmpty()) {
                                builder.rolloutVariant = new RolloutVariant(rolloutId, variantId);
                                break;
                            } else {
                                throw new IllegalStateException("Missing required properties:".concat(missing));
                            }
                        case "parameterValue":
                            String parameterValue = jsonReader.nextString();
                            if (parameterValue != null) {
                                builder.parameterValue = parameterValue;
                                break;
                            } else {
                                throw new NullPointerException("Null parameterValue");
                            }
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
                jsonReader.endObject();
                return builder.build();
            }
            case 26: {
                // Thread record: name, importance and frames are all required.
                jsonReader.beginObject();
                String name = null;
                Integer importance = null;
                List frames = null;
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    switch (nextName) {
                        case "frames":
                            // Each frame element is read by a new worker of kind 28. That kind has
                            // no case here, so it reaches ReportJson.read through the default
                            // branch.
                            frames = ReportJson.readArray(jsonReader, new MultiTaskWorker(28));
                            if (frames == null) {
                                throw new NullPointerException("Null frames");
                            }
                            break;
                        case "importance":
                            importance = Integer.valueOf(jsonReader.nextInt());
                            break;
                        case "name":
                            name = jsonReader.nextString();
                            if (name == null) {
                                throw new NullPointerException("Null name");
                            }
                            break;
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
                jsonReader.endObject();
                String missing = "";
                if (name == null) {
                    missing = " name";
                }
                if (importance == null) {
                    missing = missing.concat(" importance");
                }
                if (frames == null) {
                    missing = StringUtils.concat(missing, " frames");
                }
                if (missing.isEmpty()) {
                    // importance is known to be non-null here, so unboxing it cannot throw.
                    return new ThreadInfo(name, importance.intValue(), frames);
                }
                throw new IllegalStateException("Missing required properties:".concat(missing));
            }
            case 27: {
                // Image record: baseAddress, size and name are required; uuid is optional and
                // stays null when absent.
                jsonReader.beginObject();
                String name = null;
                Long size = null;
                Long baseAddress = null;
                String uuid = null;
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    switch (nextName) {
                        case "name":
                            name = jsonReader.nextString();
                            if (name == null) {
                                throw new NullPointerException("Null name");
                            }
                            break;
                        case "size":
                            size = Long.valueOf(jsonReader.nextLong());
                            break;
                        case "uuid":
                            // The uuid arrives Base64-encoded, and its decoded bytes become a
                            // string in Report.CHARSET.
                            uuid = new String(Base64.decode(jsonReader.nextString(), 2), Report.CHARSET);
                            break;
                        case "baseAddress":
                            baseAddress = Long.valueOf(jsonReader.nextLong());
                            break;
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
                jsonReader.endObject();
                String missing = "";
                // Here the order is baseAddress, size, name. With only name present, the message
                // is "Missing required properties: baseAddress size".
                if (baseAddress == null) {
                    missing = " baseAddress";
                }
                if (size == null) {
                    missing = missing.concat(" size");
                }
                if (name == null) {
                    missing = StringUtils.concat(missing, " name");
                }
                if (missing.isEmpty()) {
                    return new ImageInfo(baseAddress.longValue(), size.longValue(), name, uuid);
                }
                throw new IllegalStateException("Missing required properties:".concat(missing));
            }
            default:
                // Any other kind, including 28 used for thread frames, reads a full value through
                // ReportJson.read.
                return ReportJson.read(jsonReader);
        }
    }

    /**
     * Success action for time sync: marks the time as synced and the sync as no longer running.
     */
    @Override
    public final void run() {
        NtpClient.isSynced.set(true);
        NtpClient.isSyncing.set(false);
    }

    /**
     * Passes only events whose operation is a LoadTask and whose status is Finished; an argument
     * that is not a CloudOperationEvent fails the cast.
     */
    @Override
    public final boolean test(Object obj) {
        CloudOperationEvent cloudOperationEvent = (CloudOperationEvent) obj;
        int defaultValue = BaseActivity.DEFAULT_VALUE;
        return (cloudOperationEvent.operation instanceof LoadTask) && cloudOperationEvent.status == SyncState.Finished;
    }
}
