/*
 * Supplies the JSONObject held as a ResultHolder's result, passing it through Checks.checkNotNull
 * before returning it.
 */
package com.a.a.session;

import com.app.ads.results.ResultHolder;

import org.json.JSONObject;

public final class JsonSupplier implements ViewSupplier {
    public final ResultHolder source;

    public JsonSupplier(ResultHolder holder) {
        this.source = holder;
    }

    @Override
    public final Object zzb() {
        JSONObject json = (JSONObject) this.source.result;
        Checks.checkNotNull(json);
        return json;
    }
}
