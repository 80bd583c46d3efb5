// Plain stand-in for an outside library type used only by a branch no job takes.
package com.google.firebase.messaging;

import android.content.Intent;

public class EnhancedIntentService {
    public void d(Intent intent) {
    }
}
