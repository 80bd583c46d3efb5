/*
 * Adapts one class to many callback interfaces. Each instance carries a numeric kind and two
 * untyped slots, primary and secondary. Every overridden method casts those slots to the types its
 * body needs, and kind picks the body where one method serves several uses. A kind or slot type
 * that does not match fails at the first cast with a ClassCastException. No state is shared
 * between calls beyond the objects held in the two slots. The bodies span UI flags, event-queue
 * SQL, token checks, database setup, cloud operation dispatch, sign-in, an HTTP send and binary
 * serialization of folders and puzzles.
 */
package com.app.tasks

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.Trace
import android.view.View
import com.app.auth.InvalidTokenException
import io.reactivex.SingleEmitter
import com.a.a.cloudoperation.ClearTask
import com.a.a.cloudoperation.CloudOperation
import com.a.a.cloudoperation.CloudOperationEvent
import com.a.a.cloudoperation.CloudOperationResult
import com.a.a.cloudoperation.LoadTask
import com.a.a.cloudoperation.RefreshTask
import com.a.a.cloudoperation.RetryingUploader
import com.a.a.cloudoperation.SaveTask
import com.a.a.cloudoperation.StrategyTask
import com.a.a.cloudoperation.SyncManager
import com.a.a.cloudoperation.SyncState
import com.app.core.cloudsetup.CloudSyncFragment
import io.reactivex.CompletableOnSubscribe
import com.app.components.TracedCall
import com.app.core.storage.SavedGame
import com.app.core.storage.StorageException
import com.app.core.storage.SudokuDatabase
import io.reactivex.CompletableEmitter
import com.app.core.drive.DriveStorageProvider
import com.app.drops.PayloadState
import com.app.entries.EntryStore
import com.app.core.errors.ErrorReporter as ExceptionHandler
import com.app.eventstore.EventMetadata
import com.app.eventstore.EventQueue
import com.app.eventstore.EventStore
import com.app.eventstore.StoredEvent
import com.app.eventtypes.EventType
import com.onegravity.sudoku.cloudsync.sync.fcm.FCMMessageSenderImpl as FcmSender
import com.a.a.backup.SnapshotSection as FolderStorage
import com.soltevik.app.screen.FullscreenController
import com.app.functions.Executable
import com.app.common.listeners.SettingChangeListener as VisibilityListener
import io.reactivex.functions.Consumer
import io.reactivex.SingleOnSubscribe
import io.reactivex.functions.Action
import com.app.handlers.EventHandler
import com.app.sudoku.hint.HintEvent
import com.app.sudoku.hint.HintPanel
import com.a.a.resources.MultiTypeHolder
import com.app.io.LoggingObjectInputStream
import com.di.modules.Logger2 as Logger
import com.app.mapping.Mapper
import com.app.core.serialization.ElementWriter
import com.app.core.serialization.ObjectWriter
import com.app.payload.PayloadBuilder
import com.a.a.settings.PrefKey
import com.a.a.settings.Prefs
import com.app.core.provider.ProviderType
import com.app.requests.RequestHandler
import com.app.resources.StringIds
import com.a.a.m5.ResultCallback
import com.a.a.m5.Supplier
import com.a.a.storage.StorageHelper
import com.a.a.sudoku.Difficulty
import com.a.a.sudoku.GameType
import com.a.a.sudoku.PlayState
import com.a.a.sudoku.Sudoku
import com.a.a.sudoku.SudokuData
import com.soltevik.app.cloudsync.CloudSyncManager
import com.app.taskapi.CallableTask
import com.app.taskapi.FontQuery
import com.app.taskapi.TaskCompletionListener
import com.app.transport.QuerySpec
import com.app.uploads.EventCleanup
import com.app.sudoku.util.LogUtils
import com.app.core.platform2.LibraryVersion
import com.app.core.widget.MultiTaskWorker
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.firebase.messaging.EnhancedIntentService
import com.onegravity.sudoku.application.SudokuApplicationBase
import com.onegravity.sudoku.startup.StartupContext
import com.app.shared.threads.MainThread
import com.torvelia.tasks.MigrateTask
import kotlinx.coroutines.runBlocking
import java.io.BufferedReader
import java.net.HttpURLConnection
import java.util.HashMap
import java.util.HashSet

/**
 * Dispatches to one of several callback bodies chosen by [kind]; [primary] and [secondary]
 * hold the values each body works on.
 */
class TaskDispatcher(
    val kind: Int,
    val primary: Any?,
    val secondary: Any?
) : Executable, ElementWriter, ResultCallback, VisibilityListener, EventHandler, Mapper, EventStore, RequestHandler, Consumer<Any?>,
    TaskCompletionListener, CallableTask, CompletableOnSubscribe, SingleOnSubscribe<Any?>, Action {

    /**
     * Switches the decor view to sticky-free immersive fullscreen, hiding both status and
     * navigation bars while keeping the layout stable, then records in the controller that the
     * system UI is hidden.
     */
    override fun run() {
        val controller = primary as FullscreenController
        val decorView = secondary as View
        // The assignment replaces the view's whole visibility mask, so any flags set earlier on
        // this view are dropped rather than merged.
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            View.SYSTEM_UI_FLAG_FULLSCREEN or
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_IMMERSIVE
        // The flag is set only after the new visibility is applied, so a reader seeing true can
        // rely on the flags already being in place.
        val hidden = controller.uiHidden
        hidden.set(true)
    }

    /**
     * Kind 9 deletes events by id; every other kind marks each mapped entry as failed. Both
     * branches return null, so callers get no count of affected rows.
     */
    override fun execute(): Any? {
        when (kind) {
            9 -> {
                val eventCleanup = primary as EventCleanup
                val queue = eventCleanup.queue as EventQueue
                val targets = secondary as Iterable<*>
                // An empty iterable skips the statement entirely, so no DELETE is compiled when
                // there is nothing to remove.
                if (targets.iterator().hasNext()) {
                    val idList = EventQueue.toSqlIdList(targets)
                    // The id text from toSqlIdList is placed directly into the IN clause, and the
                    // compiled statement is run once per call.
                    queue.database.compileStatement("DELETE FROM events WHERE _id in $idList").execute()
                }
            }
            else -> {
                val eventCleanup = primary as EventCleanup
                val entries = secondary as Map<*, *>
                // Each map key is the string passed to markFailed and each value an Int id widened
                // to Long; for example "abc" to 7 becomes markFailed(7L, INVALID_PAYLOD, "abc").
                // The calls go through the metricsCounter field, not queue.
                val iterator = entries.entries.iterator()
                while (iterator.hasNext()) {
                    val entry = iterator.next()
                    val id = (entry.value as Int).toLong()
                    val state = PayloadState.INVALID_PAYLOD
                    val key = entry.key as String
                    (eventCleanup.metricsCounter as EventQueue).markFailed(id, state, key)
                }
            }
        }
        return null
    }

    /**
     * Kind 6 resolves an OAuth token, kind 0 initializes the puzzle database, and any other kind
     * runs one cloud operation against the active provider.
     */
    override fun subscribe(emitter: SingleEmitter<Any?>) {
        when (kind) {
            6 -> {
                val holder = primary as MultiTypeHolder
                val credential = secondary as GoogleAccountCredential
                // A token that fails verification is invalidated in the account manager, so the
                // next getToken fetches a new one, which is then verified a second time.
                val token1 = credential.getToken()
                if (!holder.verifyOAuthToken(token1)) {
                    credential.getGoogleAccountManager().getAccountManager().invalidateAuthToken("com.google", credential.getToken())
                    val token2 = credential.getToken()
                    if (!holder.verifyOAuthToken(token2)) {
                        emitter.onError(InvalidTokenException("Invalid Authentication Token"))
                    }
                }
                // getToken is called again for the emitted value; a null token ends in
                // InvalidTokenException rather than a success.
                val token = credential.getToken()
                if (token != null) {
                    emitter.onSuccess(credential.getToken())
                } else {
                    emitter.onError(InvalidTokenException("Invalid Authentication Token"))
                }
                return
            }
            0 -> {
                val step = primary as DbInitStep
                val fragment = secondary as DbInitFragment
                val helper = (step.appInfo.value as SudokuDatabase).dbHelper
                // The helper gets a MultiTypeHolder of kind 8 wrapping the fragment before any
                // extraction starts.
                val factory = MultiTypeHolder(8, fragment)
                LogUtils.truncateTag("n")
                helper.value = factory
                val prefKey = PrefKey.DB_IS_ON_SDCARD
                Prefs.getBoolean(prefKey)
                val prefKeyOnSdCard = PrefKey.DB_WORKS_ON_SDCARD
                // DB_WORKS_ON_SDCARD decides which pair of file names the first attempt uses; it
                // may be forced to false below.
                var workOnSdCard = Prefs.getBoolean(prefKeyOnSdCard)
                // Reported in the error message to tell which step failed
                var attempt = 1
                val folderExists: Boolean
                val workOnSdCardFinal: Boolean
                // attempt ends up 0 if choosing the names threw, 1 if the first extraction or
                // check threw, and 2 if the fallback threw. Its text becomes the argument of the
                // localized error, so a throwing fallback reports "2".
                try {
                    val name: String
                    val statsName: String
                    try {
                        // With workOnSdCard true the names are sudokuDbName and sdCardDbName; with
                        // false they are statisticsDbName and folderDbName. intValue is reset to 0
                        // before each extraction.
                        name = if (workOnSdCard) StorageHelper.sudokuDbName else StorageHelper.statisticsDbName
                        statsName = if (workOnSdCard) StorageHelper.sdCardDbName else StorageHelper.folderDbName
                        helper.intValue = 0
                    } catch (e: Exception) {
                        attempt = 0
                        throw e
                    }
                    // The first path counts as done only when both extraction and checkDatabase
                    // succeed. It then records DB version 4, the initialized flag and the
                    // imported-puzzles flag, and commits them together.
                    if (helper.extractSudokuLibrary(name, statsName) && helper.checkDatabase(workOnSdCard)) {
                        Prefs.putInt(PrefKey.DB_VERSION, 4, false)
                        Prefs.putBoolean(PrefKey.DB_HAS_BEEN_INITIALIZED, true, false)
                        Prefs.putBoolean(PrefKey.EXTRA_PUZZLES_IMPORTED, true, false)
                        Prefs.commit(false)
                        folderExists = true
                        workOnSdCardFinal = workOnSdCard
                    } else {
                        // The fallback always uses the non-SD names and skips checkDatabase.
                        // Whatever its outcome, both SD flags become false, so the stored
                        // preferences say the database is not on the SD card.
                        val fallbackName = StorageHelper.statisticsDbName
                        val fallbackStatsName = StorageHelper.folderDbName
                        helper.intValue = 0
                        attempt = 2
                        if (helper.extractSudokuLibrary(fallbackName, fallbackStatsName)) {
                            Prefs.putInt(PrefKey.DB_VERSION, 4, false)
                            Prefs.putBoolean(PrefKey.DB_HAS_BEEN_INITIALIZED, true, false)
                            Prefs.putBoolean(PrefKey.EXTRA_PUZZLES_IMPORTED, true, false)
                            Prefs.commit(false)
                            folderExists = true
                        } else {
                            // A failed fallback is not an error: the Single still succeeds, with
                            // false.
                            folderExists = false
                        }
                        workOnSdCardFinal = false
                        workOnSdCard = false
                    }
                } catch (e: Exception) {
                    // Any exception from either attempt is logged under tag "n" and rethrown as
                    // StorageException, which carries the localized message and the attempt
                    // number.
                    LogUtils.logError("n", e.message, e)
                    throw StorageException(
                        SudokuApplicationBase.getAppContext().getString(
                            StringIds.dbinit_exception_initdb,
                            "" + attempt
                        ),
                        e
                    )
                }
                // Example: the first path succeeds with workOnSdCard true, so both keys store
                // true; after the fallback, both store false. Only the second put passes true as
                // its last argument.
                Prefs.putBoolean(prefKey, workOnSdCard, false)
                Prefs.putBoolean(prefKeyOnSdCard, workOnSdCardFinal, true)
                // The emitted Boolean says whether a database was extracted, not which path
                // produced it.
                emitter.onSuccess(folderExists)
                return
            }
            else -> {
                val syncManager = primary as SyncManager
                val operation = secondary as CloudOperation
                // activeStorage may be null. Then providerType is null, and the check below
                // matches only operations whose source is also null.
                val activeProviderInstance = (syncManager.sessionProvider as CloudSyncManager).activeStorage
                val providerType = activeProviderInstance?.type
                val source = operation.source
                // An operation runs only when its source matches the active provider's type.
                // Otherwise it is logged and dropped with a false result.
                if (source == providerType) {
                    // Strategy and load tasks go to runStrategy with the games or settings store;
                    // their outcome comes as events, and the result only says they ran.
                    if (operation is StrategyTask) {
                        syncManager.runStrategy(activeProviderInstance, syncManager.gamesStore, operation)
                        emitter.onSuccess(CloudOperationResult(true, operation))
                    } else if (operation is LoadTask) {
                        syncManager.runStrategy(activeProviderInstance, syncManager.settingsStore, operation)
                        emitter.onSuccess(CloudOperationResult(true, operation))
                    } else {
                        // Every other operation is bracketed on resultQueue by a Started event and
                        // then a Finished or Failed event matching the emitted result.
                        val resultQueue = syncManager.resultQueue
                        resultQueue.accept(CloudOperationEvent(SyncState.Started, operation))
                        // SaveTask saves through gamesSaver and ClearTask through snapshotStoreA.
                        // RefreshTask runs RetryingUploader inside runBlocking, blocking the
                        // subscribing thread until it returns. Any other operation type counts as
                        // success without doing work.
                        val success = when (operation) {
                            is SaveTask -> syncManager.gamesSaver.save(activeProviderInstance)
                            is ClearTask -> syncManager.snapshotStoreA.save(activeProviderInstance)
                            is RefreshTask -> runBlocking { RetryingUploader(syncManager).invoke(this) }
                            else -> true
                        }
                        resultQueue.accept(CloudOperationEvent(if (success) SyncState.Finished else SyncState.Failed, operation))
                        emitter.onSuccess(CloudOperationResult(success, operation))
                    }
                } else {
                    // Produces text such as "Dropping SaveTask because it's tied to A but the new
                    // provider is B", naming the operation's source and the current provider type.
                    val message = StringBuilder("Dropping ").append(operation.javaClass.simpleName).append(" because it's tied to ").append(source).append(" but the new provider is ").append(activeProviderInstance?.type).toString()
                    syncManager.snapshotSource.logDebug(message)
                    emitter.onSuccess(CloudOperationResult(false, operation))
                }
                return
            }
        }
    }

    /**
     * A true value stores the provider type in the view model and checks it in the fragment. A
     * false value changes nothing, so hiding leaves the last selection in place.
     */
    override fun onSettingChanged(visible: Boolean) {
        val fragment = primary as CloudSyncFragment
        val provider = secondary as ProviderType
        if (visible) {
            val viewModel = fragment.viewModel
            viewModel.providerType = (provider)
            fragment.setProviderChecked(provider)
        }
    }

    override fun accept(value: Any?) {
        when (kind) {
            // DbInitStep subscribed: the init screen becomes the root controller on the main thread
            3 -> {
                // The emitted value is ignored; an ActionRunnable of kind 0 with the same two
                // slots does the work once posted.
                MainThread.post(ActionRunnable(0, primary, secondary))
                return
            }
            // DbMigrateStep failed: logged, then startup ends through MigrateTask
            4 -> {
                Logger.logException("failed to migrate db", value as Throwable)
                (secondary as StartupContext).dispatchEvent(MigrateTask.instance)
                return
            }
        }
        // Any kind other than 3 or 4 treats the value as a HintEvent. Exceptions from displayHint
        // are logged and swallowed, so they never reach the stream as errors.
        val event = value as HintEvent
        val panel = primary as HintPanel
        try {
            panel.displayHint(event.hintType, event.hint)
        } catch (ex: Exception) {
            // Some exceptions carry no message; then toString() supplies the logged text.
            val msg = ex.message ?: ex.toString()
            Logger.logException(msg, ex)
        }
        return
    }

    /**
     * Removes the key while holding the store's own monitor, so it is serialized with any other
     * code locking the same instance. The task is returned unchanged so the result can be chained.
     */
    override fun removeEntry(task: FontQuery): Any {
        val entryStore = primary as EntryStore
        val key = secondary as String
        synchronized(entryStore) {
            entryStore.map.remove(key)
            return task
        }
    }

    override fun onComplete(task: FontQuery) {
        (primary as EnhancedIntentService).d(secondary as Intent)
    }

    /**
     * Fills the result with events of the requested type first, up to config.limit. Then it tops
     * up from the other EventType values in declaration order, passing each query the room left.
     */
    override fun apply(obj: Any?): Any? {
        val db = obj as SQLiteDatabase
        val queue = primary as EventQueue
        val config = queue.config
        val query = secondary as QuerySpec
        val fetched = queue.queryEvents(db, query, config.limit)
        val types = EventType.values()
        for (type in types) {
            if (type != query.type) {
                // Example: limit 100 with 60 events of the requested type asks the next type for
                // 40; if that returns 40, the room is 0 and the loop stops.
                val remaining = config.limit - fetched.size
                if (remaining > 0) {
                    fetched.addAll(queue.queryEvents(db, query.withType(type), remaining))
                } else {
                    break
                }
            }
        }
        val metadataMap = HashMap<Long, MutableSet<EventMetadata>>()
        // Builds a comma-joined id list without a trailing comma; ids 3, 5 and 9 give "event_id IN
        // (3,5,9)".
        val builder = StringBuilder("event_id IN (")
        var i = 0
        while (i < fetched.size) {
            builder.append(fetched[i].id)
            if (i < fetched.size - 1) {
                builder.append(',')
            }
            i++
        }
        builder.append(')')
        val cursor = db.query(
            "event_metadata",
            arrayOf("event_id", "name", "value"),
            builder.toString(),
            null, null, null, null
        )
        // The cursor is closed in finally, so an exception while reading rows cannot leak it. Rows
        // are grouped by event id into one set per event.
        try {
            while (cursor.moveToNext()) {
                val id = cursor.getLong(0)
                val set = metadataMap.getOrPut(id) { HashSet() }
                set.add(
                    EventMetadata(
                        cursor.getString(1),
                        cursor.getString(2)
                    )
                )
            }
        } finally {
            cursor.close()
        }
        // Events without metadata stay as they are. The others are replaced in place by a copy
        // whose payload has each metadata name and value added as a field, so the list order is
        // unchanged.
        val iterator = fetched.listIterator()
        while (iterator.hasNext()) {
            val existing = iterator.next()
            if (!metadataMap.containsKey(existing.id)) continue
            val builderPayload = existing.payload.toBuilder()
            val set = metadataMap[existing.id]!!
            for (meta in set) {
                builderPayload.addField(meta.name, meta.value)
            }
            val newPayload = builderPayload.build()
            iterator.set(
                StoredEvent(
                    existing.id,
                    existing.category,
                    newPayload
                )
            )
        }
        // The list returned is the one queryEvents produced, grown by addAll and edited in place,
        // not a copy.
        return fetched
    }

    /**
     * Hands the same supplier to both callbacks, primary first; if the first throws, the second is
     * never called.
     */
    override fun deliver(supplier: Supplier) {
        val first = (primary as ResultCallback)
        first.deliver(supplier)
        val second = (secondary as ResultCallback)
        second.deliver(supplier)
    }

    /**
     * Field order is the format: unique id, modified time, name, deleted flag, predefined flag,
     * difficulty name, game type name. readEntry kind 1 reads them back in the same order, so both
     * sides must change together.
     */
    override fun writeElement(element: Any?) {
        val savedGame = element as SavedGame
        val storage = primary as FolderStorage
        val writer = secondary as ObjectWriter
        val uuid = savedGame.uniqueId
        writer.writeObject(uuid)
        writer.writeLong(savedGame.modified)
        val name = savedGame.name
        writer.writeObject(name)
        writer.writeBoolean(savedGame.isDeleted)
        writer.writeBoolean(savedGame.isPredefined)
        val difficulty = savedGame.difficulty
        // Enums are stored by constant name, so renaming a Difficulty or GameType constant makes
        // valueOf throw IllegalArgumentException when older data is read.
        writer.writeString(difficulty.name)
        val sudokuType = savedGame.gameType
        writer.writeString(sudokuType.name)
        storage.logger.value.logDebug("Saving folders, found: ${savedGame.name}")
    }

    /**
     * Kind 17 builds a LibraryVersion from the primary string and the worker's description of the
     * container's Context. Any other kind resolves the delegate inside a systrace section named by
     * primary.
     */
    override fun createRequest(container: PayloadBuilder): Any? {
        return when (kind) {
            17 -> {
                val ctx = container.get(Context::class.java) as Context
                val dataSubjectAge = (secondary as MultiTaskWorker).describeContext(ctx)
                LibraryVersion(primary as String, dataSubjectAge)
            }
            else -> {
                val name = primary as String
                val tracedCall = secondary as TracedCall
                try {
                    Trace.beginSection(name)
                    tracedCall.delegate.resolve(container)
                } finally {
                    // endSection sits in finally, so the section is closed even when resolve
                    // throws, keeping trace sections balanced.
                    Trace.endSection()
                }
            }
        }
    }

    /**
     * Kind 1 reads one folder record written by writeElement; any other kind reads one puzzle
     * record. Each read must follow the stream's field order exactly, or every later field is
     * misread.
     */
    fun readEntry(): Any {
        return when (kind) {
            1 -> {
                val storage = primary as FolderStorage
                val input = secondary as LoggingObjectInputStream
                val uuid = input.readString()
                val database = storage.database.value as SudokuDatabase
                val folder = database.getFolderByUniqueId(uuid)
                // A folder with no local match for its unique id gets id -1.
                val folderId = if (folder != null) folder.id else -1L
                val timestamp = input.readLong()
                val name = input.readString()
                val markedDeleted = input.readBoolean()
                val locked = input.readBoolean()
                val difficultyString = input.readString()
                val typeString = input.readString()
                storage.logger.value.logDebug("Loading folders, found: $name")
                SavedGame(
                    folderId,
                    uuid,
                    timestamp,
                    name,
                    markedDeleted,
                    locked,
                    GameType.valueOf(typeString),
                    Difficulty.valueOf(difficultyString),
                    0,
                    0,
                    0
                )
            }
            else -> {
                val input = secondary as LoggingObjectInputStream
                val uniqueId = input.readString()
                val sessionId = input.readString()
                val creationTime = input.readLong()
                val modified = input.readLong()
                val lastPlayed = input.readLong()
                val playTime = input.readLong()
                val stateCode = input.readInt()
                // Codes 1 to 4 map to states; any other code, such as 0 or 7, falls back to
                // NOT_PLAYED rather than failing.
                val state = when (stateCode) {
                    1 -> PlayState.NOT_PLAYED
                    2 -> PlayState.PLAYING
                    3 -> PlayState.SOLVED
                    4 -> PlayState.DELETED
                    else -> PlayState.NOT_PLAYED
                }
                val typeCode = input.readInt()
                val sudokuType = GameType.fromCode(typeCode)
                val levelCode = input.readInt()
                val difficulty = Difficulty.fromLevel(levelCode)
                val notesFlag = input.readByte()
                // Only bit 0 of the flag byte says a notes object follows. A flag of 0x03 reads
                // notes, while 0x02 reads nothing and yields an empty string.
                val notes: String = if ((notesFlag.toInt() and 0x01) > 0) input.readObject() as String else ""
                val sudokuData = SudokuData()
                sudokuData.uniqueId = uniqueId
                // The second string in the record is stored as the puzzle's folderId.
                sudokuData.folderId = sessionId
                sudokuData.type = sudokuType
                sudokuData.created = creationTime
                sudokuData.modified = modified
                sudokuData.lastPlayed = lastPlayed
                sudokuData.timePlayed = playTime
                sudokuData.state = state
                // The grid is read here because its bytes follow the notes in the stream.
                // Difficulty and notes are assigned afterwards from values already read.
                sudokuData.readGrid(input, false)
                sudokuData.difficulty = difficulty
                sudokuData.notes = notes
                Sudoku(sudokuData)
            }
        }
    }

    /**
     * Kind 5 signs in to Drive and completes later through the stored emitter; any other kind
     * sends a prepared HTTP request for FCM and completes from the response code.
     */
    override fun subscribe(disposable: CompletableEmitter) {
        when (kind) {
            5 -> {
                val provider = primary as DriveStorageProvider
                val activity = secondary as Activity
                // The emitter is kept on the provider so the sign-in flow can finish it, and the
                // retry count is reset to 2 on each subscription.
                provider.signInCallback = disposable
                provider.signInRetries.set(2)
                // Without a drive service, or with a blank selected account name, interactive
                // sign-in starts. Otherwise the stored credential is used directly.
                if (provider.driveService == null) {
                    provider.startSignIn(activity)
                } else {
                    val cred = provider.credential2
                    if (cred != null) {
                        val selectedAccountName = cred.selectedAccountName
                        if (selectedAccountName != null && selectedAccountName.isBlank()) {
                            provider.startSignIn(activity)
                            return
                        }
                    }
                    provider.signInWithCredential(activity, provider.credential2, disposable)
                }
            }
            else -> {
                val request = primary as okhttp3.Request
                val sender = secondary as FcmSender
                // The call runs synchronously on the subscribing thread, with a new client built
                // for each subscription.
                val response: okhttp3.Response = okhttp3.OkHttpClient().newCall(request).execute()
                var responseText: ArrayList<String>? = null
                val body: okhttp3.ResponseBody? = response.body
                if (body != null) {
                    val reader = body.charStream()
                    val lines = ArrayList<String>()
                    // The body is read line by line and closed by use. Without a body,
                    // responseText stays null and is logged as "null".
                    BufferedReader(reader, 8192).use { buffered ->
                        for (line in buffered.lineSequence()) {
                            lines.add(line)
                        }
                    }
                    responseText = lines
                }
                val logger = sender.logger
                val code = response.code
                // Only HTTP 200 counts as sent; a 201 or 204 takes the failure branch.
                if (code == HttpURLConnection.HTTP_OK) {
                    logger.logDebug("FCM message successfully sent, response $responseText")
                    disposable.onComplete()
                } else {
                    logger.logInfo("FCM failed to send message, response: $code / $responseText")
                    // The error carries no message; the response code and body appear only in the
                    // info log above.
                    val err = Exception()
                    // When tryOnError() returns false, the error goes to ExceptionHandler.report
                    // instead.
                    if (!disposable.tryOnError(err)) {
                        ExceptionHandler.report(err)
                    }
                }
                return
            }
        }
    }
}
