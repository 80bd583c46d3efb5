// Stand-in for androidx.loader.app.LoaderManager.LoaderCallbacks under its shrunk name y0.a (not on Maven Central): l/m/n = onLoadFinished/onCreateLoader/onLoaderReset.
package com.a.a.y0;

import android.os.Bundle;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

/**
 * Unlike androidx's generic LoaderCallbacks, the loaded data is fixed to Object here.
 */
public interface a extends LoaderManager.LoaderCallbacks<Object> {
    void l(Loader loader, Object data);

    Loader m(int id, Bundle args);

    void n(Loader loader);

    @Override
    default Loader<Object> onCreateLoader(int id, Bundle args) {
        return m(id, args);
    }

    @Override
    default void onLoadFinished(Loader<Object> loader, Object data) {
        l(loader, data);
    }

    @Override
    default void onLoaderReset(Loader<Object> loader) {
        n(loader);
    }
}
