/*
 * Value object for one imported folder: its name, a puzzle count and a list of puzzle IDs.
 * Equality, hashing and toString use all three fields, and the name and list must be non-null.
 */
package com.a.a.importer;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ImportedFolder {

    public final String folderName;

    public final int nrOfPuzzles;

    public final List sudokuIDs;

    public ImportedFolder(String str, int i, List list) {
        Intrinsics.checkNotNullParameter(str, "folderName");
        Intrinsics.checkNotNullParameter(list, "sudokuIDs");
        this.folderName = str;
        // nrOfPuzzles is stored as given and is never compared with sudokuIDs.size(), so the two
        // can differ.
        this.nrOfPuzzles = i;
        this.sudokuIDs = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImportedFolder)) {
            return false;
        }
        ImportedFolder importedFolder = (ImportedFolder) obj;
        if (!Intrinsics.areEqual(this.folderName, importedFolder.folderName)) {
            return false;
        }
        if (this.nrOfPuzzles != importedFolder.nrOfPuzzles) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sudokuIDs, importedFolder.sudokuIDs)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hash is ((folderName * 31) + nrOfPuzzles) * 31 + sudokuIDs. For example, equal names and
        // lists but counts 3 and 4 give different hashes and unequal objects.
        int hashCode = this.folderName.hashCode() * 31;
        int hashCode2 = (Integer.hashCode(this.nrOfPuzzles) + hashCode) * 31;
        return this.sudokuIDs.hashCode() + hashCode2;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ImportedFolder(folderName=");
        sb.append(this.folderName);
        sb.append(", nrOfPuzzles=");
        sb.append(this.nrOfPuzzles);
        sb.append(", sudokuIDs=");
        sb.append(this.sudokuIDs);
        sb.append(')');
        return sb.toString();
    }
}
