/*
 * Contract for writing an object to a file stream, reading one back, and creating a fresh
 * instance.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public interface FileSerializer2 {
    void writeTo(Object obj, FileOutputStream fileOutputStream) throws IOException;

    Object readFrom(FileInputStream fileInputStream);

    Object newInstance();
}
