/*
 * One class serves as component factory, callable task, result transformer and node wrapper. The
 * kind fixed at construction decides what create and getStatusCode do. create passes the container
 * to a per-kind registrar helper, except for kind 7, which collects all LibraryVersion components
 * and pairs them with a shared VersionRegistry. apply encodes a MessageHolder to bytes with the
 * shared encoder, and wrapLegacy converts legacy nodes while passing all other nodes through
 * unchanged.
 */
package com.app.core.registrars;

import com.app.core.components.ComponentFactory;
import com.app.core.components.Key;
import com.app.core.containers.Container;
import com.app.core.encoders.Encoders;
import com.app.core.encoding.Encoder;
import com.a.a.messaging2.MessageHolder;
import com.app.core.nodes.ConvertedNode;
import com.app.core.nodes.LegacyNode;
import com.app.core.nodes.Node;
import com.app.core.nodes.NodeWrapper;
import com.app.core.tasks.CallableTask;
import com.app.core.tasks.FontQuery;
import com.app.core.transformers.ResultTransformer;
import com.app.core.platform2.LibraryVersion;
import com.app.core.versions.VersionRegistry;
import com.app.core.platform2.VersionSummary;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Set;

public final class ComponentRegistrar implements ComponentFactory, CallableTask, ResultTransformer, NodeWrapper {
    /**
     * Selects the branch taken in create and getStatusCode; it is set once and never reassigned,
     * so each instance always behaves the same way.
     */
    public final int kind;

    public ComponentRegistrar(int i) {
        this.kind = i;
    }

    @Override
    public Node wrapLegacy(Node delegate) {
        int ignored = MaskableFrameLayout.o_2;
        // Only LegacyNode inputs are rebuilt from their value; any other node, including one
        // already converted, is returned as the same object.
        if (delegate instanceof LegacyNode) {
            return new ConvertedNode(((LegacyNode) delegate).value);
        }
        return delegate;
    }

    @Override
    public Object create(Container container) {
        // Kinds 4, 5, 6, 8 and any unlisted value fall through to the default branch, so an
        // unexpected kind still returns a sessions component instead of failing.
        switch (this.kind) {
            case 0:
                return TransportRegistrar.c(container);
            case 1:
                return TransportRegistrar.b(container);
            case 2:
                return TransportRegistrar.a(container);
            case 3:
                return FirebaseInstallationsRegistrar.a(container);
            case 7: {
                Set versions = container.getAll(Key.ofType(LibraryVersion.class));
                // lazily created shared registry, double-checked under the class lock
                VersionRegistry registry = VersionRegistry.instance;
                if (registry == null) {
                    synchronized (VersionRegistry.class) {
                        // Reading the field again inside the lock stops a thread that waited on
                        // the lock from replacing a registry that another thread has just stored.
                        registry = VersionRegistry.instance;
                        if (registry == null) {
                            registry = new VersionRegistry(0);
                            VersionRegistry.instance = registry;
                        }
                    }
                }
                return new VersionSummary(versions, registry);
            }
            case 9:
                return FirebaseSessionsRegistrar.f(container);
            case 10:
                return FirebaseSessionsRegistrar.e(container);
            case 11:
                return FirebaseSessionsRegistrar.d(container);
            case 12:
                return FirebaseSessionsRegistrar.c(container);
            case 13:
                return FirebaseSessionsRegistrar.a(container);
            default:
                return FirebaseSessionsRegistrar.b(container);
        }
    }

    @Override
    public Object getStatusCode(FontQuery fontQuery) {
        // Only kind 4 yields 403; every other kind, including those used by create, yields -1.
        switch (this.kind) {
            case 4:
                return 403;
            default:
                return -1;
        }
    }

    @Override
    public Object apply(Object input) {
        MessageHolder message = (MessageHolder) input;
        Encoder encoder = Encoders.encoder;
        // Throws NullPointerException before any encoding work if no shared encoder has been set.
        encoder.getClass();
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        try {
            // If the encoder throws IOException, the bytes written before the failure are still
            // returned, which may be an empty array.
            encoder.encode(message, stream);
        } catch (IOException e) {
        }
        return stream.toByteArray();
    }
}
