/*
 * Collects unrelated static helpers: reflective generic-type resolution, array and iterable
 * conversion, stream reading, lenient string formatting, and a few Android view and
 * dependency-scope lookups. The type helpers form a chain: resolveActualTypeArgument and
 * resolveTypeVariable both use getParameterizedSupertype to find a parameterization,
 * resolveTypeVariable recurses until an argument is no longer a type variable, and getRawClass
 * builds on it. readAllBytes fills a queue of buffers that joinBuffers then merges, and
 * newInstanceOf reports failures through instantiationError. The only shared mutable state is the
 * pair of static caches used by getIconSizePx.
 */
package com.app.core.common;

import kotlin.jvm.internal.Intrinsics;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.TextView;

import com.a.a.A7.w;
import com.a.a.B.x;
import com.a.a.O2.L3;
import com.a.a.q.i0;

import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.GenericDeclaration;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class GeneralUtils {
    /**
     * Float.MAX_VALUE marks the display density as not yet read; it is written only under the
     * class lock in getIconSizePx.
     */
    public static float density = Float.MAX_VALUE;
    /**
     * -1 marks the icon size as not yet computed; once set, the same value is returned for every
     * later context.
     */
    public static int sCachedSize = -1;

    /**
     * Removes and returns the first timed-out node of the queue. Waits and returns null while
     * nothing has timed out yet; returns the head itself once the queue stayed idle.
     */
    public static com.a.a.t8.c takeTimedOutNode() throws InterruptedException {
        com.a.a.t8.c head = com.a.a.t8.c.j;
        Intrinsics.checkNotNull(head);
        com.a.a.t8.c firstNode = head.f;
        if (firstNode == null) {
            // The start time lets the check below tell a full idle wait from an early wake-up.
            long now = System.nanoTime();
            // Object.wait requires the caller to hold the monitor of the c class, or it throws
            // IllegalMonitorStateException; the head is re-read afterwards because the lock is
            // released while waiting.
            com.a.a.t8.c.class.wait(com.a.a.t8.c.h_2);
            com.a.a.t8.c currentHead = com.a.a.t8.c.j;
            Intrinsics.checkNotNull(currentHead);
            // The head is returned only when the queue is still empty and at least c.i nanoseconds
            // have passed; an early notify or a newly added node gives null so the caller can
            // loop.
            if (currentHead.f == null && System.nanoTime() - now >= com.a.a.t8.c.i) {
                return com.a.a.t8.c.j;
            }
            return null;
        }
        // Field g is compared with System.nanoTime(), so it holds a deadline on that clock; a
        // positive difference means the first node is not yet due.
        long waitNanos = (firstNode.g - System.nanoTime());
        if (waitNanos > 0) {
            long waitMillis = waitNanos / 1000000;
            // The wait is split into whole milliseconds plus leftover nanoseconds, e.g. 2,500,000
            // ns waits 2 ms and 500,000 ns.
            com.a.a.t8.c.class.wait(waitMillis, (int) (waitNanos - (1000000 * waitMillis)));
            return null;
        }
        com.a.a.t8.c currentHead = com.a.a.t8.c.j;
        Intrinsics.checkNotNull(currentHead);
        // Unlinks the due node by pointing the head past it and clearing the node's own link, so
        // it leaves the queue detached.
        currentHead.f = firstNode.f;
        firstNode.f = null;
        return firstNode;
    }

    public static void checkNotNull(Object ref, String msg) {
        if (ref == null) throw new NullPointerException(msg);
    }

    /**
     * Merges queued buffers into one array of exactly totalLen bytes, consuming them from the
     * deque; the buffers must hold at least totalLen bytes in total or remove throws
     * NoSuchElementException.
     */
    public static byte[] joinBuffers(ArrayDeque arrayDeque, int totalLen) {
        if (arrayDeque.isEmpty()) {
            return new byte[0];
        }
        byte[] bytes = (byte[]) arrayDeque.remove();
        // A single buffer of the right size is returned as is, without copying.
        if (bytes.length == totalLen) {
            return bytes;
        }
        int remaining = totalLen - bytes.length;
        // copyOf keeps the first buffer's bytes and pads to totalLen; e.g. buffers of 128 and 512
        // with totalLen 300 copy 128, then take 172 bytes of the second at offset 128.
        byte[] copy = Arrays.copyOf(bytes, totalLen);
        while (remaining > 0) {
            byte[] buffer = (byte[]) arrayDeque.remove();
            int bytesToCopy = Math.min(remaining, buffer.length);
            System.arraycopy(buffer, 0, copy, totalLen - remaining, bytesToCopy);
            remaining -= bytesToCopy;
        }
        return copy;
    }

    /**
     * Finds the parameterization of superClass in type's hierarchy and returns its argument at
     * index, e.g. String for class Foo extends Base<String> with Base and index 0; null when no
     * parameterization is found.
     */
    public static Type resolveActualTypeArgument(Type type, Class superClass, int index) {
        ParameterizedType parameterizedType = getParameterizedSupertype(type, superClass);
        if (parameterizedType == null) {
            return null;
        }
        Type argument = parameterizedType.getActualTypeArguments()[index];
        // A type variable is resolved against the original type; when that fails the variable
        // itself is returned.
        if (argument instanceof TypeVariable) {
            Type resolved = resolveTypeVariable(Arrays.asList(new Type[]{type}), (TypeVariable) argument);
            if (resolved != null) {
                return resolved;
            }
        }
        return argument;
    }

    /**
     * For a Class that is not an array, getComponentType returns null.
     */
    public static Type getComponentType2(Type type) {
        if (type instanceof GenericArrayType) {
            return ((GenericArrayType) type).getGenericComponentType();
        }
        return ((Class)type).getComponentType();
    }

    /**
     * Lets init fill a builder seeded from source, then requires its field a to be set before
     * building the result.
     */
    public static final com.a.a.Q6.c buildRequired(com.a.a.Q6.c source, com.a.a.L7.l init) {
        com.a.a.Q6.e builder = new com.a.a.Q6.e(source);
        init.j(builder);
        Object obj = builder.a;
        if (obj == null)
            throw new IllegalArgumentException("Required value was null.".toString());
        return new com.a.a.Q6.c(obj, w.A(builder.b), com.a.a.A7.k.X(builder.c));
    }

    public static Drawable getDrawable(Context context, int resId) {
        return i0.c().e(context, resId);
    }

    /**
     * A missing field becomes an AssertionError, so callers treat it as a programming error rather
     * than a checked case.
     */
    public static com.a.a.A5.e declaredFieldOf(String name, Class cls) {
        try {
            return new com.a.a.A5.e(cls.getDeclaredField(name));
        } catch (NoSuchFieldException nsfe) {
            throw new AssertionError(nsfe);
        }
    }

    /**
     * Adds each module before its nested list f, depth first; the LinkedHashSet keeps that
     * first-seen order and holds each module once.
     */
    public static final void addAllRecursive(List modules, LinkedHashSet linkedHashSet) {
        for (com.a.a.M8.a module : (List<com.a.a.M8.a>) modules) {
            linkedHashSet.add(module);
            addAllRecursive(module.f, linkedHashSet);
        }
    }

    /**
     * Takes the scope from the component itself when it implements D8.a or G8.a, and otherwise
     * from the application stored in KoinContext, which must be set first.
     */
    public static final com.a.a.R8.a getKoinScope(ComponentCallbacks componentCallbacks) {
        Intrinsics.checkNotNullParameter(componentCallbacks, "<this>");
        com.a.a.R8.a instanceScope;
        if (componentCallbacks instanceof com.a.a.D8.a) {
            instanceScope = ((com.a.a.D8.a) componentCallbacks).c();
        } else if (componentCallbacks instanceof com.a.a.G8.a) {
            instanceScope = ((com.a.a.Q8.a) ((com.a.a.G8.a) componentCallbacks).c().l_2).d;
        } else {
            com.a.a.C4.j application = com.app.lib.context.KoinContext.app;
            if (application == null) {
                throw new IllegalStateException("KoinApplication has not been started".toString());
            }
            instanceScope = ((com.a.a.Q8.a) application.l_2).d;
        }
        return instanceScope;
    }

    public static int getIconSizePx(Context context) {
        // Computes a 24 dp size in pixels once; e.g. density 2.75 gives round(66.0) = 66.
        if (sCachedSize == -1) {
            float currentDensity;
            // The density read is guarded by the class lock so concurrent first calls query the
            // display only once.
            synchronized (GeneralUtils.class) {
                if (density == Float.MAX_VALUE) {
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
                    density = displayMetrics.density;
                }
                currentDensity = density;
            }
            sCachedSize = Math.round(currentDensity * 24.0F);
        }
        return sCachedSize;
    }

    /**
     * Reduces a Type to its Class, resolving type variables against the context list; generic
     * arrays become their array class by creating a zero-length array of the raw component.
     */
    public static Class getRawClass(List ctx, Type type) {
        if (type instanceof TypeVariable)
            type = resolveTypeVariable(ctx, (TypeVariable)type);
        if (type instanceof GenericArrayType)
            return Array.newInstance(getRawClass(ctx, getComponentType2(type)), 0).getClass();
        if (type instanceof Class)
            return ((Class<?>)type);
        if (type instanceof ParameterizedType)
            return (Class)((ParameterizedType)type).getRawType();
        // Unresolved type variables arrive here as null; any other Type kind, such as a wildcard,
        // passes a false flag to h, and Object.class is returned once h returns.
        boolean isJavaLangClass = (type == null ? true : false);
        com.a.a.R2.o.h(isJavaLangClass, "wildcard type is not supported: %s", type);
        return Object.class;
    }

    /**
     * Walks up the superclasses (and, for an interface target, the generic interfaces) of the
     * given type until a parameterization of the target class is found.
     */
    public static ParameterizedType getParameterizedSupertype
            (Type type, Class cls) {
        // A raw Class equal to cls is not returned, because only a ParameterizedType carries
        // arguments; the walk ends at Object or at null, which interfaces report as their generic
        // superclass.
        if (type instanceof Class
            || type instanceof ParameterizedType) {
            outer:
            while (type != null && type != Object.class) {
                Class<?> rawType;
                if (type instanceof Class) {
                    rawType = (Class<?>)type;
                } else {
                    ParameterizedType parameterizedType = (ParameterizedType)type;
                    rawType = (Class<?>)parameterizedType.getRawType();
                    if (rawType == cls)
                        return parameterizedType;
                    // Interfaces are searched only for interface targets, taking the first one
                    // assignable to cls and continuing the walk from it.
                    if (cls.isInterface()) {
                        for (Type genericInterface : rawType.getGenericInterfaces()) {
                            Class<?> rawInterface = (genericInterface instanceof Class) ? (Class<?>)genericInterface : (Class<?>)((ParameterizedType)genericInterface).getRawType();
                            if (cls.isAssignableFrom(rawInterface)) {
                                type = genericInterface;
                                continue outer;
                            }
                        }
                    }
                }
                type = rawType.getGenericSuperclass();
            }
        }
        return null;
    }

    /**
     * Builds a message listing every detected reason joined by "and", e.g. "unable to create new
     * instance of class X because it is abstract and because it is not static"; the original
     * exception stays as the cause.
     */
    public static IllegalArgumentException instantiationError(ReflectiveOperationException e, Class<?> cls) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("unable to create new instance of class ");
        stringBuilder.append(cls.getName());
        ArrayList<String> msg = new ArrayList<>();
        if (cls.isArray()) {
            msg.add("because it is an array");
        } else if (cls.isPrimitive()) {
            msg.add("because it is primitive");
        } else if (cls == Void.class) {
            msg.add("because it is void");
        } else {
            if (Modifier.isInterface(cls.getModifiers())) {
                msg.add("because it is an interface");
            } else if (Modifier.isAbstract(cls.getModifiers())) {
                msg.add("because it is abstract");
            }
            if (cls.getEnclosingClass() != null && !Modifier.isStatic(cls.getModifiers())) {
                msg.add("because it is not static");
            }
            // A non-public class gets only the hedged reason; the constructor check runs only for
            // public classes, since getConstructor finds public constructors only.
            if (!Modifier.isPublic(cls.getModifiers())) {
                msg.add("possibly because it is not public");
            } else {
                try {
                    cls.getConstructor(new Class[0]);
                } catch (NoSuchMethodException nsme) {
                    msg.add("because it has no accessible default constructor");
                }
            }
        }
        boolean first = true;
        for (String m : msg) {
            if (first) {
                first = false;
            } else {
                stringBuilder.append(" and");
            }
            stringBuilder.append(" ").append(m);
        }
        return new IllegalArgumentException(stringBuilder.toString(), e);
    }

    /**
     * Covers both generic array types and array classes.
     */
    public static boolean isArrayType(Type type) {
        return type instanceof GenericArrayType || (type instanceof Class && ((Class<?>)type).isArray());
    }

    public static boolean areRelated(Class cls, Class cls2) {
        // True when either class is a supertype of the other; two unrelated interfaces give false.
        return cls.isAssignableFrom(cls2) || cls2.isAssignableFrom(cls);
    }

    /**
     * Views an Iterable or an array as an Iterable; other objects fail the check passed to h.
     * Object arrays are wrapped by Arrays.asList, which is backed by the array, while primitive
     * arrays go through T7.h.
     */
    public static Iterable asIterable(Object obj) {
        if (obj instanceof Iterable)
            return (Iterable)obj;
        boolean isArrayObject = obj.getClass().isArray();
        com.a.a.R2.o.h(isArrayObject, "not an array or Iterable: %s", new Object[]{obj.getClass()});
        return obj.getClass().getComponentType().isPrimitive() ?
                (Iterable)new com.a.a.T7.h(2, obj) :
                (Iterable)Arrays.asList((Object[])obj);
    }

    /**
     * Both reflective failures are rethrown as IllegalArgumentException carrying the reasons from
     * instantiationError.
     */
    public static Object newInstanceOf(Class<?> cls) {
        try {
            return cls.newInstance();
        } catch (IllegalAccessException e) {
            throw instantiationError(e, cls);
        } catch (InstantiationException e2) {
            throw instantiationError(e2, cls);
        }
    }

    /**
     * Returns the type bound to a class type variable, or null when the variable belongs to a
     * method or constructor or no context entry reaches its declaring class. E.g. with class
     * Mid<U> extends Base<U> and context [Mid<String>], Base's variable resolves to U, then U
     * resolves to String.
     */
    public static Type resolveTypeVariable(List ctx, TypeVariable type) {
        GenericDeclaration parent = type.getGenericDeclaration();
        if (parent instanceof Class) {
            Class<?> clsDecl = (Class<?>)parent;
            int size = ctx.size();
            ParameterizedType parameterizedType = null;
            // Context entries are tried from last to first, so later entries take precedence.
            while (parameterizedType == null && --size >= 0) {
                parameterizedType = getParameterizedSupertype(
                        (Type) ctx.get(size), clsDecl);
            }
            if (parameterizedType != null) {
                TypeVariable[] typeParameters = parent.getTypeParameters();
                int i = 0;
                // Finds the variable's position among the declaring class's type parameters to
                // pick the matching argument.
                while (i < typeParameters.length && !typeParameters[i].equals(type)) {
                    i++;
                }
                Type argument = parameterizedType.getActualTypeArguments()[i];
                if (argument instanceof TypeVariable) {
                    Type resolved = resolveTypeVariable(ctx, (TypeVariable)argument);
                    if (resolved != null)
                        return resolved;
                }
                return argument;
            }
        }
        return null;
    }

    /**
     * Sets extra line spacing so lines are lineHeight pixels apart; e.g. lineHeight 60 with font
     * spacing 52 adds 8, and a smaller lineHeight gives negative spacing.
     */
    public static void setFontLineSpacing(TextView view, int lineHeight) {
        com.a.a.R2.o.i(lineHeight);
        // With a null argument, getFontMetricsInt returns the font's recommended line spacing.
        int fontHeight = view.getPaint().getFontMetricsInt(null);
        if (lineHeight != fontHeight)
            view.setLineSpacing((float)(lineHeight - fontHeight), 1.0F);
    }

    public static Object toTypedArray(Collection collection, Class type) {
        // Primitive element types need Array.set, which unboxes each element; Collection.toArray
        // cannot fill a primitive array.
        if (type.isPrimitive()) {
            Object array = Array.newInstance(type, collection.size());
            int i = 0;
            for (Object element : collection) {
                Array.set(array,i,element);
                i++;
            }
            return array;
        }
        return collection.toArray((Object[])Array.newInstance(type,collection.size()));
    }

    /** Reads the whole stream into growing buffers, then joins them into one array. */
    public static byte[] readAllBytes(final L3 input) throws IOException {
        final ArrayDeque<byte[]> bufs = new ArrayDeque<byte[]>(20);
        // highestOneBit(0) is 0, so this is 128 and the first buffer holds 128 bytes.
        final int maxInitialBufSize = Math.max(128, Integer.highestOneBit(0) * 2);
        int bufSize = Math.min(8192, maxInitialBufSize);
        int totalRead = 0;
        int remainingLen;
        // Total size is capped at 2147483639, 8 below Integer.MAX_VALUE; the loop ends once that
        // many bytes are read.
        while ((remainingLen = 2147483639 - totalRead) > 0) {
            int bufLen = Math.min(bufSize, remainingLen);
            byte[] buf = new byte[bufLen];
            bufs.add(buf);
            int offset = 0;
            while (offset < bufLen) {
                // A -1 result ends reading, and joinBuffers trims the partly filled last buffer to
                // totalRead.
                int bufRead = input.read(buf, offset, bufLen - offset);
                if (bufRead == -1) {
                    return joinBuffers(bufs, totalRead);
                }
                offset += bufRead;
                totalRead += bufRead;
            }
            // Buffers grow fourfold while below 4096 and double after: 128, 512, 2048, 8192,
            // 16384, each size bounded by the int range.
            bufSize = (int)Math.min(bufSize * (long)((bufSize < 4096) ? 4 : 2), 2147483647L);
        }
        // At the cap, one more read tells whether the input ended exactly there or is too large.
        if (input.read() == -1) {
            return joinBuffers(bufs, 2147483639);
        }
        throw new OutOfMemoryError("input is too large to fit in a byte array");
    }

    /**
     * Replaces each "%s" in the template with the next argument; leftover arguments are
     * appended in square brackets. Arguments whose toString() throws are described instead.
     */
    public static String formatLenient(String str, Object... objArr) {
        // Each argument is converted to a String in place, so an array passed directly as the
        // varargs is modified for the caller.
        for (int i = 0; i < objArr.length; i++) {
            Object obj = objArr[i];
            if (obj == null) {
                obj = "null";
            } else {
                try {
                    obj = obj.toString();
                } catch (Exception e) {
                    String objectToString = com.a.a.j6.e.l(obj.getClass().getName(), "@",
                            Integer.toHexString(System.identityHashCode(obj)));
                    Logger.getLogger("com.google.common.base.Strings")
                            .logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                            "Exception during lenientFormat for ".concat(objectToString), e);
                    // The argument is replaced using its class name, identity hash and exception
                    // class, so one failing toString does not stop the whole message.
                    obj = x.c("<", objectToString, " threw ", e.getClass().getName(), ">");
                }
            }
            objArr[i] = obj;
        }
        // Reserves 16 characters per argument as a size hint.
        StringBuilder builder = new StringBuilder(str.length() + objArr.length * 16);
        int i = 0;
        int templateStart = 0;
        // Stops when arguments run out or no "%s" remains; e.g. ("a %s b %s", 1) gives "a 1 b %s",
        // and ("x %s", 1, 2) gives "x 1 [2]".
        while (i < objArr.length) {
            int placeholderStart = str.indexOf("%s", templateStart);
            if (placeholderStart == -1) {
                break;
            }
            builder.append(str, templateStart, placeholderStart);
            builder.append(objArr[i++]);
            templateStart = placeholderStart + 2;
        }
        builder.append(str, templateStart, str.length());
        if (i < objArr.length) {
            builder.append(" [").append(objArr[i++]);
            while (i < objArr.length) {
                builder.append(", ").append(objArr[i++]);
            }
            builder.append(']');
        }
        return builder.toString();
    }
}
