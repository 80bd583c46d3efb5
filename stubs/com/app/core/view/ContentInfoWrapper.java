// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.core.view;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ContentInfoWrapper {
    default ClipData getClip2() { return null; }
    default int getFlags2() { return 0; }
    default int getSource2() { return 0; }
    default ContentInfo getContentInfo() { return null; }
}
