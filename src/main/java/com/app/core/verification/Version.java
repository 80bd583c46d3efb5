/*
 * Immutable major.minor.patch version with an optional description. Ordering compares BigIntegers
 * that an initializer given this version computes lazily on first use and then reuses. equals and
 * hashCode use only the three numbers and ignore the description. toString renders the dotted form
 * and adds a dash suffix when a description is present.
 */
package com.app.core.verification;

import com.app.core.checks.NullChecks;
import com.app.core.lambdas.IndexedLambda;
import kotlin.Lazy;
import com.app.core.templates.Templates;
import com.app.core.text.StringChecks;

import java.math.BigInteger;

public final class Version implements Comparable {

    public static final Version DEFAULT_VERSION;

    public final int major;
    public final int minor;
    public final int patch;
    public final String description;
    public final Lazy bigValue;

    static {
        new Version(0, 0, 0, "");
        // DEFAULT_VERSION is 0.1.0 with no description.
        DEFAULT_VERSION = new Version(0, 1, 0, "");
        new Version(1, 0, 0, "");
    }

    public Version(int i, int i2, int i3, String str) {
        this.major = i;
        this.minor = i2;
        this.patch = i3;
        this.description = str;
        // A Kotlin lazy runs the initializer at most once, on the first getValue call, so building
        // a version does no BigInteger work up front.
        IndexedLambda initializer = new IndexedLambda(2, this);
        this.bigValue = kotlin.LazyKt.lazy(initializer);
    }

    @Override
    public final int compareTo(Object obj) {
        Version other = (Version) obj;
        NullChecks.checkParameter(other, "other");
        Object versionDigits = this.bigValue.getValue();
        NullChecks.checkExpression(versionDigits, "<get-bigInteger>(...)");
        BigInteger thisDigits = (BigInteger) versionDigits;
        Object otherValue = other.bigValue.getValue();
        NullChecks.checkExpression(otherValue, "<get-bigInteger>(...)");
        BigInteger otherDigits = (BigInteger) otherValue;
        return thisDigits.compareTo(otherDigits);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Version)) {
            return false;
        }
        Version version = (Version) obj;
        // The description is ignored, so 1.2.3-beta equals 1.2.3.
        return this.major == version.major && this.minor == version.minor && this.patch == version.patch;
    }

    @Override
    public final int hashCode() {
        // Uses the same three fields as equals, so equal versions hash alike; 1.2.3 gives
        // ((527+1)*31+2)*31+3 = 507473.
        return ((((527 + this.major) * 31) + this.minor) * 31) + this.patch;
    }

    @Override
    public final String toString() {
        int i = this.major;
        int i2 = this.minor;
        int i3 = this.patch;
        String label = this.description;
        // The label is empty for a blank description, and otherwise it is the description preceded
        // by a dash, appended after the patch number.
        if (!StringChecks.isBlank(label)) {
            label = NullChecks.concat("-", label);
        } else {
            label = "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(i);
        stringBuilder.append('.');
        stringBuilder.append(i2);
        stringBuilder.append('.');
        return Templates.appendAndBuild(stringBuilder, i3, label);
    }
}
