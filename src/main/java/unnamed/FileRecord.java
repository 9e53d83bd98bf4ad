/*
 * Value type pairing a file name with its byte contents; equality and hashing use the array's
 * contents, not its identity.
 */
package unnamed;

import java.util.Arrays;

public final class FileRecord extends FilePayload {

    public final String filename;
    public final byte[] contents;

    public FileRecord(byte[] contents, String filename)
    {
        this.filename = filename;
        this.contents = contents;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }
        // Only a FileRecord passes this check, so the cast to FileRecord is safe.
        if (obj instanceof FileRecord)
        {
            FileRecord that = (FileRecord)obj;
            // Arrays.equals compares the bytes element by element, so two distinct arrays holding
            // the same bytes match.
            return this.filename.equals(that.filename) && Arrays.equals(this.contents, that.contents);
        }
        return false;
    }

    @Override
    public final int hashCode()
    {
        // Starts at 1, multiplies by 1000003, XORs in the name hash, then multiplies and XORs in
        // the contents hash; the first step yields 1000003 before any field is mixed in.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.filename.hashCode();
        h$ *= 1000003;
        h$ ^= Arrays.hashCode(this.contents);
        return h$;
    }

    @Override
    public final String toString()
    {
        return "File{filename="
            + this.filename
            + ", contents="
            + Arrays.toString(this.contents)
            + "}";
    }
}
