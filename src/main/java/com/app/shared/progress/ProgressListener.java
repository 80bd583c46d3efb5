package com.app.shared.progress;

/**
 * Marks the holder that StorageHelper hands its copy progress to (see DispatchRunnable case 0).
 */
public interface ProgressListener {
}
