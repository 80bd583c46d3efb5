package com.torvelia.tasks;

import com.app.core.common.GeneralUtils;

/**
 * Holds one shared instance and adds no members to GeneralUtils.
 */
public final class CheckTask extends GeneralUtils {
    public static final CheckTask instance = new CheckTask();
}
