/*
 * Coroutine body that requests a puzzles sync from the fragment's cloud sync manager and then
 * sends an IMPORT_DONE intent to matching registrations. g builds a fresh instance with the given
 * continuation and runs s on it at once. Under the lock manager.b, the broadcast code collects the
 * registrations for the intent's action whose filter matches. It queues them with the intent on
 * manager.d and sends message 1 on manager.e, so delivery is left to whatever handles that message
 * rather than happening inside s.
 */
package com.app.core.importing;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.a.a.topics2.TopicListener;
import com.onegravity.sudoku.cloudsync.sync.manager.CloudSyncManagerImpl;

import java.util.ArrayList;
import java.util.Set;

public final class ImportDoneBroadcaster extends com.a.a.F7.i implements com.a.a.L7.q {
    public final ImportFragment this$0;

    public ImportDoneBroadcaster(ImportFragment importFragment, kotlin.coroutines.Continuation continuation) {
        super(3, continuation);
        this.this$0 = importFragment;
    }

    @Override
    public final Object g(Object obj, Object obj2, Object obj3) {
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj3;
        // The first two arguments are ignored; only the continuation is used.
        ImportDoneBroadcaster importDoneBroadcaster = new ImportDoneBroadcaster(this.this$0, continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        importDoneBroadcaster.s(unit);
        return unit;
    }

    @Override
    public final Object s(Object obj) {
        com.a.a.I2.a.Y(obj);
        ((CloudSyncManagerImpl) (TopicListener) this.this$0.cloudSyncManager.getValue()).requestPuzzlesSync();
        Intent intent = new Intent("IMPORT_DONE");
        com.a.a.A0.c manager = com.a.a.A0.c.a(this.this$0.l());
        // Matching, marking and queueing all happen under manager.b, so the c marks and the
        // pending list change together.
        synchronized (manager.b) {
            String action = intent.getAction();
            String resolveTypeIfNeeded = intent.resolveTypeIfNeeded(manager.a.getContentResolver());
            Uri data = intent.getData();
            String scheme = intent.getScheme();
            Set<String> categories = intent.getCategories();
            int flags = intent.getFlags();
            // Bit 8 of the intent flags turns on the Log.v tracing below; without it nothing is
            // logged.
            boolean z = (flags & 8) != 0;
            if (z) {
                Log.v("LocalBroadcastManager", "Resolving type " + resolveTypeIfNeeded + " scheme " + scheme + " of intent " + intent);
            }
            // Only registrations stored under this exact action are checked; if there are none,
            // nothing is queued.
            ArrayList arrayList = (ArrayList) manager.c.get(intent.getAction());
            if (arrayList != null) {
                if (z) {
                    Log.v("LocalBroadcastManager", "Action list: " + arrayList);
                }
                ArrayList arrayList2 = null;
                for (int i = 0; i < arrayList.size(); i++) {
                    com.a.a.A0.b broadcastRegistration = (com.a.a.A0.b) arrayList.get(i);
                    if (z) {
                        Log.v("LocalBroadcastManager", "Matching against filter " + broadcastRegistration.a);
                    }
                    // A set c mark means this registration was already taken in this pass, so it
                    // is skipped rather than added twice.
                    if (broadcastRegistration.c) {
                        if (z) {
                            Log.v("LocalBroadcastManager", "  Filter's target already added");
                        }
                    } else {
                        // Tests the registration's filter a against action, resolved type, scheme,
                        // data and categories; a negative result is a miss.
                        int match = broadcastRegistration.a.match(action, resolveTypeIfNeeded, scheme, data, categories, "LocalBroadcastManager");
                        if (match >= 0) {
                            if (z) {
                                Log.v("LocalBroadcastManager", "  Filter matched!  match=0x" + Integer.toHexString(match));
                            }
                            if (arrayList2 == null) {
                                arrayList2 = new ArrayList();
                            }
                            arrayList2.add(broadcastRegistration);
                            broadcastRegistration.c = true;
                        } else if (z) {
                            // The logged reason follows the negative code: -4 category, -3 action,
                            // -2 data, -1 type, anything else unknown reason.
                            String str = "unknown reason";
                            if (match != -4) {
                                if (match != -3) {
                                    if (match != -2) {
                                        if (match == -1) {
                                            str = "type";
                                        }
                                    } else {
                                        str = "data";
                                    }
                                } else {
                                    str = "action";
                                }
                            } else {
                                str = "category";
                            }
                            Log.v("LocalBroadcastManager", "  Filter did not match: ".concat(str));
                        }
                    }
                }
                if (arrayList2 != null) {
                    // Marks are cleared before queueing so the same registrations can match in the
                    // next broadcast.
                    for (int i2 = 0; i2 < arrayList2.size(); i2++) {
                        ((com.a.a.A0.b) arrayList2.get(i2)).c = false;
                    }
                    // The intent and its matched registrations are added to manager.d as one
                    // pending entry.
                    manager.d.add(new com.a.a.O2.fl(1, intent, arrayList2));
                    // Message 1 is sent only when none is already waiting, so several broadcasts
                    // in a row share one message.
                    if (!manager.e.hasMessages(1)) {
                        manager.e.sendEmptyMessage(1);
                    }
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
