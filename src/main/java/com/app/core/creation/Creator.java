/*
 * Interface for producing a CreatedObject through a no-argument create call.
 */
package com.app.core.creation;

import com.app.core.objects.CreatedObject;

public interface Creator {
    CreatedObject create();
}
