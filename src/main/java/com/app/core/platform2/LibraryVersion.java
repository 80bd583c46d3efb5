/*
 * Holds an immutable library name and version pair whose equality and hash cover both fields, so
 * VersionSummary can hold them in sets without duplicates.
 */
package com.app.core.platform2;

import com.a.a.game.StringUtils;

public final class LibraryVersion {
   public final String libraryName;
   public final String version;

   /**
    * Only version is checked for null; a null libraryName is accepted here but later makes equals
    * and hashCode throw.
    */
   public LibraryVersion(String libraryName, String version) {
      this.libraryName = libraryName;
      if (version != null) {
         this.version = version;
      } else {
         throw new NullPointerException("Null version");
      }
   }

   public final boolean equals(Object other) {
      boolean result = true;
      if (other == this) {
         return true;
      } else if (other instanceof LibraryVersion) {
         LibraryVersion that = (LibraryVersion) other;
         String otherName = that.libraryName;
         if (!this.libraryName.equals(otherName) || !this.version.equals(that.version)) {
            result = false;
         }

         return result;
      } else {
         return false;
      }
   }

   public final int hashCode() {
      // Combines both fields' hashes, so any two objects that equals treats as equal get the same
      // hash.
      return ((this.libraryName.hashCode() ^ 1000003) * 1000003 ^ this.version.hashCode());
   }

   public final String toString() {
      StringBuilder builder = new StringBuilder("LibraryVersion{libraryName=");
      builder.append(this.libraryName);
      builder.append(", version=");
      return StringUtils.appendAndBuild(builder, this.version, "}");
   }
}
