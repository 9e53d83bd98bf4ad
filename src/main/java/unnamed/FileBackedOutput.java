/*
 * Wraps a FileOutputStream as a FilterOutput and keeps the File it writes to, so callers can learn
 * the backing file through getFile.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;

public final class FileBackedOutput
        extends FilterOutput
        implements FileHolder {

    public final FileOutputStream stream;
    public final File file;

    public FileBackedOutput(final FileOutputStream fileOutputStream,
                            final File file) {
        super(fileOutputStream, 0);
        this.stream = fileOutputStream;
        this.file = file;
    }

    @Override
    public final File getFile() {
        return this.file;
    }
}
