package com.app.io

import com.di.modules.Logger2
import com.app.tasks.TaskDispatcher
import java.io.InputStream
import java.io.ObjectInputStream

/**
 * A custom ObjectInputStream that logs failures while reading record lists.
 */
class LoggingObjectInputStream(
    val logger: Logger2,
    input: InputStream
) : ObjectInputStream(input) {

    /**
     * Reads a String object from the input stream.
     *
     * @return The deserialized String object
     * @throws IOException if an I/O error occurs
     * @throws ClassNotFoundException if the class of the serialized object cannot be found
     */
    fun readString(): String {
        // Throws ClassCastException when the next object is not a String.
        return readObject() as String
    }

    /**
     * Reads a list of records from the input stream using the provided TaskDispatcher.
     * A size that can't be read counts as zero; records that can't be read are logged and skipped.
     *
     * @param reader The TaskDispatcher used to read individual records
     * @return A List containing all successfully read records
     */
    fun readRecordList(reader: TaskDispatcher): ArrayList<Any?> {
        val randomKey = ArrayList<Any?>()
        // Stays 0 when the count can't be read, and a negative count runs no iteration, so both
        // give an empty list.
        var size = 0

        try {
            size = readInt()
        } catch (e: Exception) {
            Logger2.logException("Size of array can\'be read", e)
        }

        var index = 0
        // A failed record still uses up one slot of size. The list can be shorter than size, but
        // reading never goes past it.
        while (index < size) {
            try {
                val entry = reader.readEntry()
                randomKey.add(entry)
            } catch (e: Exception) {
                val errorMessage = "Record can\'t be read: ${e.message}"
                Logger2.logError(errorMessage)
            }
            index++ // Increment the index at the end of each iteration
        }

        return randomKey
    }
}
