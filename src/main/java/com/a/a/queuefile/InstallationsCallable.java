/*
 * Runs one of two deferred jobs chosen by kind. Kind 0 treats the argument as an AutoInitConfig
 * and clears its cached reference. If the marked target map has unsaved changes, it copies that
 * map, clears the mark and passes the copy to the owning session's writer. Any other kind hands
 * the argument to FirebaseInstallations.a and returns its result.
 */
package com.a.a.queuefile;

import com.a.a.messaging.AutoInitConfig;
import com.a.a.metadata.MetadataSession;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.installations.FirebaseInstallationsException;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

public final class InstallationsCallable implements Callable {
   public final int kind;

   public final Object argument;

   public InstallationsCallable(int kind, Object argument) {
      this.kind = kind;
      this.argument = argument;
   }

   @Override
   public final Object call() throws FirebaseInstallationsException {
      Map keys;
      switch (this.kind) {
         case 0:
            AutoInitConfig autoInitConfig = (AutoInitConfig) this.argument;
            ((AtomicReference) autoInitConfig.cached).set(null);
            synchronized (autoInitConfig) {
               if (((AtomicMarkableReference) autoInitConfig.target).isMarked()) {
                  KeyValueMap keyValueMap = (KeyValueMap) ((AtomicMarkableReference) autoInitConfig.target).getReference();
                  synchronized (keyValueMap) {
                     // The copy is taken while holding the map's own lock, so puts made after this
                     // point cannot alter what gets written.
                     keys = Collections.unmodifiableMap(new HashMap(keyValueMap.entries));
                  }
                  AtomicMarkableReference reference = (AtomicMarkableReference) autoInitConfig.target;
                  // The mark is cleared while the config lock is still held, so an immediate
                  // second call finds it unmarked and writes nothing.
                  reference.set((KeyValueMap) reference.getReference(), false);
               } else {
                  keys = null;
               }
            }
            // The write runs after the synchronized block ends, so the config lock is not held
            // during the file write.
            if (keys != null) {
               MetadataSession session = (MetadataSession) autoInitConfig.owner;
               ((MetadataWriter) session.writer).writeKeyData((String) session.sessionId, keys, autoInitConfig.initialized);
            }
            return null;
         default:
            return FirebaseInstallations.a((FirebaseInstallations) this.argument);
      }
   }
}
