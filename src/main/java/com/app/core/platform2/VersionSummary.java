/*
 * Builds a space-separated name/version string from a fixed set of libraries once, at
 * construction. describe then appends whatever libraries the shared ActionWrapper's HashSet
 * delegate holds at call time, reading that set under a lock on the set itself. holder must
 * therefore be an ActionWrapper whose delegate is a HashSet of LibraryVersion.
 */
package com.app.core.platform2;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class VersionSummary {
    public final String versionList;
    public final ActionWrapper holder;

    public VersionSummary(Set<LibraryVersion> scriptCollector, ActionWrapper holder) {
        this.versionList = formatVersions(scriptCollector);
        this.holder = holder;
    }

    // Joins the libraries as name/version pairs separated by spaces.
    public static String formatVersions(Set<LibraryVersion> versions) {
        StringBuilder builder = new StringBuilder();
        Iterator iterator = versions.iterator();

        while(iterator.hasNext()) {
            LibraryVersion library = (LibraryVersion)iterator.next();
            builder.append(library.libraryName);
            builder.append('/');
            builder.append(library.version);
            // Example: core/1.0 and ui/2.1 give core/1.0 ui/2.1 in set iteration order, with no
            // trailing space; an empty set gives an empty string.
            if (iterator.hasNext()) {
                builder.append(' ');
            }
        }

        return builder.toString();
    }

    /**
     * With an empty holder set, only the fixed list is returned. Otherwise a separating space is
     * added only when the fixed list is not empty, so neither case leaves a stray space.
     */
    public final String describe() {
        ActionWrapper registrar = this.holder;
        Set<LibraryVersion> registeredVersions;
        synchronized ((HashSet) registrar.delegate) {
            registeredVersions = Collections.unmodifiableSet((HashSet) registrar.delegate);
        }
        if (registeredVersions.isEmpty()) {
            return this.versionList;
        } else {
            StringBuilder builder = new StringBuilder();
            builder.append(this.versionList);
            if (!this.versionList.isEmpty()) {
                builder.append(' ');
            }
            Set<LibraryVersion> registrarsVersions;
            // Formatting happens while the set's lock is held, so code that also synchronizes on
            // the set cannot change it during the iteration.
            synchronized ((HashSet) registrar.delegate) {
                registrarsVersions = Collections.unmodifiableSet((HashSet) registrar.delegate);
                builder.append(formatVersions(registrarsVersions));
            }
            return builder.toString();
        }
    }
}
