/*
 * Runs cloud sync work in two ways. Callers push operations into a relay with enqueue, and the
 * constructor subscribes that relay once: a CloudOperationQueueHandler maps each item, its results
 * go to an ActionWrapper, and its errors go to a second CloudOperationQueueHandler. The
 * constructor also builds games and settings loaders, savers and preference snapshots, all sharing
 * one logger, settings object and client id. The static loadSnapshot restores the stored user id
 * from the active cloud storage. runStrategy applies an operation's merge mode to one loader. Each
 * handler is given this manager, so it can reach these shared fields.
 */
package com.a.a.cloudoperation;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import com.jakewharton.rxrelay2.PublishRelay;
import kotlin.io.CloseableKt;
import com.app.core.cloud.CloudProvider;
import com.app.core.platform2.ActionWrapper;
import com.soltevik.app.cloudsync.AnalyticsTracker;
import com.soltevik.app.cloudsync.CloudSyncManager;
import com.app.core.services.ServiceLocator;
import com.app.core.util.ManagerContext;
import com.app.io.LoggingObjectInputStream;
import com.a.a.o2.TaskHandler;
import com.a.a.load.SnapshotLoader;
import com.di.modules.Logger2;
import com.di.modules.Settings;
import com.a.a.settings.PrefKey;
import com.a.a.settings.Prefs;
import com.a.a.sudokuevents.PreferenceSnapshot;
import com.a.a.sudokuevents.SenderAction;
import com.a.a.sudokuevents.SnapshotStorage;
import com.onegravity.sudoku.cloudsync.sync.fcm.FCMMessageSenderImpl;
import com.a.a.snapshot.SnapshotMetadata;
import com.a.a.snapshot.SnapshotType;
import com.a.a.sort.MergeMode;
import com.a.a.sort.SnapshotTimeComparator;
import com.a.a.sort.SortComparator;
import com.a.a.tasks.StrategyCallable;
import com.onegravity.sudoku.cloudsync.ClientId;
import com.onegravity.sudoku.cloudsync.UserId;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SyncManager implements CloudOperationSink {

   /**
    * The logger given to the constructor; enqueue logs every queued operation through it.
    */
   public final Logger2 snapshotSource;
   public final UserId userStore;
   /**
    * loadSnapshot casts this tracker to CloudSyncManager to get the active storage, so the
    * instance passed in must be of that type for that call.
    */
   public final AnalyticsTracker sessionProvider;

   public final SnapshotLoader gamesStore;
   public final SnapshotLoader settingsStore;
   public final ManagerContext snapshotHolder;
   public final SnapshotStorage gamesSaver;
   public final PreferenceSnapshot snapshotStoreA;
   public final PreferenceSnapshot snapshotStoreB;
   /**
    * Operations enter here through enqueue and are consumed by the single subscription made in the
    * constructor.
    */
   public final PublishRelay operationQueue;
   public final PublishRelay resultQueue;

   public SyncManager(Logger2 logger, Settings settings, UserId userStore, ClientId idProvider, AnalyticsTracker tracker, FCMMessageSenderImpl configStore) {
      super();
      this.snapshotSource = logger;
      this.userStore = userStore;
      this.sessionProvider = tracker;
      // The client id is read once and passed to every loader and saver below, so all of them are
      // built with the same id.
      String id = idProvider.getId();
      // The games and settings loaders differ only in SnapshotType, last-loaded PrefKey and the
      // final int (0 versus 1); each gets its own SortComparator(0, id).
      this.gamesStore = new SnapshotLoader(logger, id, settings, SnapshotType.Games, PrefKey.GAMES_LAST_LOADED, new SortComparator(0, id), 0);
      this.settingsStore = new SnapshotLoader(logger, id, settings, SnapshotType.Settings, PrefKey.SETTINGS_LAST_LOADED, new SortComparator(0, id), 1);
      this.snapshotHolder = new ManagerContext(logger, settings, userStore, 13, false);
      // The games saver is handed three keys: last saved, last loaded and database last modified.
      this.gamesSaver = new SnapshotStorage(logger, id, settings, SnapshotType.Games, PrefKey.GAMES_LAST_SAVED, PrefKey.GAMES_LAST_LOADED, PrefKey.DATABASE_LAST_MODIFIED, new SenderAction(configStore, 0));
      // The two PreferenceSnapshot instances differ only in their last argument: configStore for
      // A, userStore for B.
      this.snapshotStoreA = new PreferenceSnapshot(logger, id, settings, configStore);
      this.snapshotStoreB = new PreferenceSnapshot(logger, id, settings, userStore);
      this.operationQueue = PublishRelay.create();
      this.resultQueue = PublishRelay.create();
      // A one-thread pool backs the scheduler, so the handler passed to flatMapSingle is entered
      // on that single thread.
      ExecutorService service = Executors.newFixedThreadPool(1);
      Scheduler executorScheduler = Schedulers.from(service);
      Observable subscribeOn = this.operationQueue.subscribeOn(executorScheduler).observeOn(executorScheduler);
      CloudOperationQueueHandler handler = new CloudOperationQueueHandler(this);
      ActionWrapper action = new ActionWrapper(25, this);
      CloudOperationQueueHandler errorHandler = new CloudOperationQueueHandler(this);
      try {
         // The true argument is delayErrors: one failing inner Single does not stop later
         // operations from being mapped.
         subscribeOn.flatMapSingle(handler, true).subscribe(action, errorHandler);
      } catch (NullPointerException npe) {
         throw npe;
      } catch (Throwable t) {
         // throwIfFatal rethrows fatal throwables such as VirtualMachineError; any other throwable
         // is reported to the RxJavaPlugins error hook before it is wrapped.
         Exceptions.throwIfFatal(t);
         RxJavaPlugins.onError(t);
         // Only a NullPointerException may leave subscribe, so other failures are wrapped in one
         NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
         npe.initCause(t);
         throw npe;
      }
   }

   /**
    * Returns true only once a user id has been read from a UserId snapshot and stored. It returns
    * false when there is no active storage or no snapshot, or when reading throws an Exception.
    */
   public static final boolean loadSnapshot(SyncManager manager) {
      CloudProvider profile = ((CloudSyncManager) manager.sessionProvider).getActiveStorage();
      ManagerContext holder = manager.snapshotHolder;
      // The holder's first slot is used as the logger and its second slot as the UserId that
      // receives the loaded id.
      Logger2 logger = (Logger2) holder.first;
      boolean res = false;
      if (profile != null) {
         ArrayList list = ServiceLocator.listSnapshots(logger, SnapshotType.UserId, profile);
         if (!list.isEmpty()) {
            // This list, built with SnapshotTimeComparator, decides which entry is kept and read:
            // the one at index 0.
            List sorted = com.a.a.A7.k.V(list, SnapshotTimeComparator.INSTANCE);
            int size = sorted.size();
            // Every entry after the first in sort order is deleted
            for (int index = 1; index < size; index++) {
               // Deletion runs before the kept entry is read. With three snapshots, indices 1 and
               // 2 are removed even if reading index 0 then fails.
               ServiceLocator.deleteSnapshot(logger, (com.a.a.snapshot.SnapshotStorage) sorted.get(index));
            }
            try {
               com.a.a.snapshot.SnapshotStorage entry = (com.a.a.snapshot.SnapshotStorage) sorted.get(0);
               // The entry's stream comes from its streamCache and is closed in the finally block
               // below.
               LoggingObjectInputStream contents = (LoggingObjectInputStream) entry.streamCache.getValue();
               SnapshotMetadata metadata = entry.metadata;
               Throwable failure = null;
               try {
                  // The whole payload is read as one string and becomes the user id. The
                  // snapshot's creationTime is then saved under USERID_LAST_LOADED.
                  String userId = contents.readString();
                  ((UserId) holder.second).setUserId(userId);
                  Prefs.putLong(PrefKey.USERID_LAST_LOADED, metadata.creationTime, true);
                  logger.logDebug("Loaded snapshot:   " + metadata.name);
               } catch (Throwable t) {
                  // Holding the throwable lets closeFinally attach a failure from close to it as a
                  // suppressed exception instead of replacing it.
                  failure = t;
                  throw t;
               } finally {
                  CloseableKt.closeFinally(contents, failure);
               }
               // Reached only when both the read and the close succeed.
               return true;
            } catch (Exception e) {
               // Only Exception is caught here. An Error thrown inside still propagates, while any
               // Exception falls through to return false.
               Logger2.logException("Snapshot could not be loaded", e);
            }
         }
      }
      return res;
   }

   /**
    * Rejects a null operation, logs it by its toString, and hands it to the relay; the
    * subscription made in the constructor does the work.
    */
   public final void enqueue(CloudOperation operation) {
      Intrinsics.checkNotNullParameter(operation, "operation");
      this.snapshotSource.logDebug("Queueing " + operation);
      this.operationQueue.accept(operation);
   }

   /**
    * Applies the operation's merge mode to the given loader and provider. The policy must be
    * non-null, and StrategyCallable is called only when the deferred observable is subscribed.
    * Results go to CompositeHandler and an error goes to TaskHandler; each handler gets this
    * manager and the operation.
    */
   public final void runStrategy(CloudProvider profile, SnapshotLoader store, CloudOperation operation) {
      MergeMode strategy = operation.policy;
      Intrinsics.checkNotNullParameter(strategy, "strategy");
      StrategyCallable callable = new StrategyCallable(store, profile, strategy, 5);
      Observable singleOperationStrategy = Observable.defer(callable);
      CompositeHandler successHandler = new CompositeHandler(0, this, operation);
      TaskHandler errorHandler = new TaskHandler(28, this, operation, false);
      // Subscribing here is what invokes the deferred callable; any further subscription would
      // call it again.
      singleOperationStrategy.subscribe(successHandler, errorHandler);
   }
}
