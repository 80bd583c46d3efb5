package com.app.common.topics;

import com.app.core.topics.Topic;
import com.onegravity.sudoku.cloudsync.UserId;

/**
 * The two push topics of a user: one for puzzle changes, one for settings changes.
 */
public final class TopicNames {
    public static final String PUZZLES = "puzzles";
    public static final String SETTINGS = "settings";

    public static Topic puzzleTopic(UserId user) {
        return new Topic(PUZZLES, user.getUserId());
    }

    public static Topic settingsTopic(UserId user) {
        return new Topic(SETTINGS, user.getUserId());
    }
}
