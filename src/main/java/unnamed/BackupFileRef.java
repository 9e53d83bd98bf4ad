/*
 * Immutable pairing of a file with a relative path, where equality and hashing cover both fields
 * so that matching refs collapse as set members or map keys.
 */
package unnamed;

import java.io.File;

public final class BackupFileRef {
    public final String relativePath;
    public final File file;

    public BackupFileRef(File file, String relativePath) {
        this.relativePath = relativePath;
        this.file = file;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof BackupFileRef)) {
            return false;
        }
        BackupFileRef backupFile = (BackupFileRef) object;
        return this.relativePath.equals(backupFile.relativePath) && this.file.equals(backupFile.file);
    }

    @Override
    public final int hashCode() {
        // The hash is the file hash plus 31 times the path hash; for example, a path hash of 2 and
        // a file hash of 5 give 67.
        return this.file.hashCode() + (this.relativePath.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "BackupFileRef(relativePath=" + this.relativePath + ", file=" + this.file + ")";
    }
}
