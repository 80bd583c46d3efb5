package com.torvelia.tasks;

import com.app.core.common.GeneralUtils;

/**
 * Shared instance that DefaultStartupTask passes to StartupContext.dispatchEvent; adds nothing to
 * GeneralUtils.
 */
public final class PrepareTask extends GeneralUtils {
    public static final PrepareTask instance = new PrepareTask();
}
