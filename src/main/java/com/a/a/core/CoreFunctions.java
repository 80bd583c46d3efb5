package com.a.a.core;

import com.a.a.backup.SnapshotData;
import com.a.a.backup.SnapshotSection;
import com.app.common.topics.TopicNames;
import com.app.io.LoggingObjectInputStream;
import com.app.tasks.TaskDispatcher;
import com.onegravity.sudoku.cloudsync.UserId;
import com.soltevik.core.fcm.FcmMessage;

import java.io.IOException;

/**
 * Reads a games snapshot, and builds the push messages that tell the user's other clients to load.
 */
public final class CoreFunctions {

    /**
     * Folders, then sudokus, as SnapshotSection.writeTo wrote them; unreadable records are skipped.
     */
    public static SnapshotData readSnapshot(LoggingObjectInputStream input) throws IOException {
        SnapshotData data = new SnapshotData();
        SnapshotSection folders = new SnapshotSection(0);
        folders.entries = input.readRecordList(new TaskDispatcher(1, folders, input));
        SnapshotSection sudokus = new SnapshotSection(1);
        sudokus.entries = input.readRecordList(new TaskDispatcher(2, sudokus, input));
        data.folders = folders;
        data.sudokus = sudokus;
        return data;
    }

    /**
     * The message sent after a games snapshot was saved.
     */
    public static FcmMessage buildRequest(UserId user) {
        return new FcmMessage("/topics/" + TopicNames.puzzleTopic(user).name);
    }

    /**
     * The message sent after a settings snapshot was saved.
     */
    public static FcmMessage buildAlternateRequest(UserId user) {
        return new FcmMessage("/topics/" + TopicNames.settingsTopic(user).name);
    }
}
