package com.torvelia.tasks;

import com.app.core.common.GeneralUtils;

/**
 * Holds one shared instance and adds no members to GeneralUtils.
 */
public final class MigrateTask extends GeneralUtils {
    public static final MigrateTask instance = new MigrateTask();
}
