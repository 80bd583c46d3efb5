/*
 * Opens a Reader over the uri's contents. A "content" scheme goes through the context's
 * ContentResolver, and any other scheme is rebuilt as a java.net.URI and opened as a URL stream. i
 * makes a fresh instance through p and runs s with Unit. Every Throwable from s is rethrown
 * unchanged, so checked exceptions leave without being declared.
 */
package com.a.a.importer;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URI;

public final class ReadSdkFileSuspend extends com.a.a.F7.i implements com.a.a.L7.p {

    public final Uri uri;

    public final Context context;

    public ReadSdkFileSuspend(Uri uri, Context context, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.uri = uri;
        this.context = context;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) obj;
        // obj must be a CoroutineScope and obj2 a Continuation. The scope only passes through p,
        // which ignores it.
        return ((ReadSdkFileSuspend) p((kotlin.coroutines.Continuation) obj2, coroutineScope)).s(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation p(kotlin.coroutines.Continuation continuation, Object obj) {
        return new ReadSdkFileSuspend(this.uri, this.context, continuation);
    }

    @Override
    public final Object s(Object obj) {
        try {
            com.a.a.I2.a.Y(obj);
            Uri uri = this.uri;
            // A null scheme does not equal "content" and so takes the URI branch. There, toURL
            // throws IllegalArgumentException for a URI that is not absolute.
            InputStream stream = Intrinsics.areEqual(uri.getScheme(), "content") ? this.context.getContentResolver().openInputStream(uri) : new URI(uri.getScheme(), uri.getSchemeSpecificPart(), uri.getFragment()).toURL().openStream();
            // InputStreamReader without a charset decodes with the platform default charset.
            return new InputStreamReader(stream);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
