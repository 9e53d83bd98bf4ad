package unnamed

import java.io.File
import java.io.FileOutputStream

/**
 * A [FileSerializer]-based FileWriter that writes values to its file and syncs the output stream.
 *
 * @param file The file to write.
 * @param serializer Performs actual serialization of values to the file's output stream.
 */
public class SyncedFileWriter<T>(file: File, serializer: FileSerializer<T>) :
    FileWriterBase<T>(file, serializer) {
    /**
     * @see FileSerializer.write2
     */
    suspend fun writeTo(value: T) {
        if (closed.get()) {
            error("This scope has already been closed.")
        }
        // FileOutputStream truncates the file, so each write replaces its whole contents.
        FileOutputStream(file).use { output ->
            serializer.write2(value, OutputStreamWrapper(output))
            // Forces the bytes to the storage device before the stream closes, so a completed call
            // is durable.
            output.fd.sync()
        }
    }
}
