/*
 * Describes an image by a name, a Uri and a numeric rating.
 */
package com.app.sudoku.step;

import android.net.Uri;

public interface ImageSource {
    String getName();

    Uri getUri();

    double getRating();
}
