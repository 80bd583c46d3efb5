/*
 * Supplies a lazily computed value through its single method b, and kind decides what that value
 * is. Kind 0 fills an InstanceHolder once with the result of the key's c.i call, which receives
 * the manager context's n and its parameters. Failures there are logged with a trimmed stack trace
 * and wrapped. Any other kind builds the path of a preferences file under the app's files
 * directory. Every throwable from either branch is rethrown unchanged without being declared.
 */
package com.soltevik.app.di;

import android.content.Context;

import com.a.a.A7.k;
import com.a.a.C4.j;
import com.a.a.K.p;
import kotlin.jvm.internal.Intrinsics;
import com.a.a.M7.i;

import java.io.File;
import java.util.ArrayList;

public final class LazyProvider extends i implements com.a.a.L7.a {
    /**
     * 0 selects instance creation. Every other value selects the file path branch, which reads
     * holder as a Context and input as an object whose field a holds the name.
     */
    public final int kind;
    public final Object holder;
    public final Object input;

    public LazyProvider(int kind, Object holder, Object input) {
        super(0);
        this.kind = kind;
        this.holder = holder;
        this.input = input;
    }

    @Override
    public final Object b() {
        try {
            switch (this.kind) {
                case 0: {
                    InstanceHolder instanceHolder = (InstanceHolder) this.holder;
                    // Creation runs only while the holder has no instance. Once one is stored,
                    // later calls return Unit without creating it again.
                    if (instanceHolder.instance == null) {
                        j managerContext = (j) this.input;
                        Object instance = instanceHolder.instance;
                        if (instance == null) {
                            com.a.a.I8.b instanceKey = instanceHolder.key;
                            p logger = (p) managerContext.l_2;
                            logger.d("| (+) '" + instanceKey + "'");
                            try {
                                com.a.a.O8.a parameters = (com.a.a.O8.a) managerContext.m_2;
                                // A new com.a.a.O8.a is used when the context's m_2 is null.
                                if (parameters == null) {
                                    parameters = new com.a.a.O8.a();
                                }
                                instance = instanceKey.c.i((com.a.a.R8.a) managerContext.n, parameters);
                            } catch (Exception exc) {
                                StringBuilder sb = new StringBuilder();
                                sb.append(exc);
                                sb.append("\n\t");
                                StackTraceElement[] stackTrace = exc.getStackTrace();
                                ArrayList arrayList = new ArrayList();
                                // Frames are kept in order until the first one for which h0 with
                                // "sun.reflect" returns true; that frame and every frame after it
                                // are dropped.
                                for (StackTraceElement it : stackTrace) {
                                    String className = it.getClassName();
                                    if (com.a.a.U7.h.h0(className, "sun.reflect")) {
                                        break;
                                    }
                                    arrayList.add(it);
                                }
                                sb.append(k.T(arrayList, "\n\t", null, null, null, 62));
                                String trace = sb.toString();
                                String str = "* Instance creation error : could not create instance for '" + instanceKey + "': " + trace;
                                logger.i(com.a.a.L8.a.ERROR, str);
                                // The original exception is kept as the cause. Because the
                                // holder's instance stays null, a later call tries creation again.
                                throw new com.a.a.J8.b("Could not create instance for '" + instanceKey + "'", exc);
                            }
                        } else if (instance == null) {
                            throw new IllegalStateException("Single instance created couldn't return value");
                        }
                        instanceHolder.instance = instance;
                    }
                    return kotlin.Unit.INSTANCE;
                }
                default: {
                    Context context = (Context) this.holder;
                    String name = ((com.a.a.i0.b) this.input).a;
                    // For a name of settings, the path is
                    // filesDir/datastore/settings.preferences_pb.
                    String fileName = Intrinsics.stringPlus(name, ".preferences_pb");
                    File filesDir = context.getApplicationContext().getFilesDir();
                    return new File(filesDir, Intrinsics.stringPlus("datastore/", fileName));
                }
            }
        } catch (Throwable th) {
            // No wrapping happens here, so callers see the original exception type, checked or
            // not.
            throw sneakyThrow(th);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so it cannot fail. The RuntimeException return type
        // only lets the call site write throw.
        throw (T) thrown;
    }
}
