// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.shared.common;

import android.media.MediaCodecInfo;

public interface CodecListSource {
    default boolean isFeatureSupported(String feature, String mimeType, MediaCodecInfo.CodecCapabilities capabilities) { return false; }
    default boolean isFeatureRequired(String feature, MediaCodecInfo.CodecCapabilities capabilities) { return false; }
    default int getCodecCount() { return 0; }
    default MediaCodecInfo getCodecInfo(int index) { return null; }
    default boolean isEnabled() { return false; }
}
