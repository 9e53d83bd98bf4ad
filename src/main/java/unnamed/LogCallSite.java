/*
 * Describes a fixed logging call site as a method name plus a position, reported against one
 * constant class name and source file name. Two sites are equal only when both fields match, and
 * the hash is computed on first use and cached in a public field.
 */
package unnamed;

import java.io.File;

public final class LogCallSite extends CallSiteBase {
    public int hashCache = 0;
    public final String methodName;
    public final int position;

    public LogCallSite(String methodName, int position) {
        this.methodName = methodName;
        this.position = position;
    }

    @Override
    public final int getPosition() {
        // Only the low 16 bits are reported, so a position of 0x12345 yields 0x2345, while equals
        // compares the full value.
        return 0xFFFF & this.position;
    }

    @Override
    public final String getClassName() {
        return "com/google/android/libraries/mdi/download/internal/logging/LogUtil".replace('/', '.');
    }

    @Override
    public final String getFileName() {
        // The stored file name holds no separator, so lastIndexOf gives -1, the substring starts
        // at 0, and the whole name comes back.
        return getSourceFileName().substring(getSourceFileName().lastIndexOf(File.separatorChar) + 1);
    }

    @Override
    public final String getMethodName() {
        return this.methodName;
    }

    @Override
    public final String getSourceFileName() {
        return "LogUtil.java";
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof LogCallSite) {
            LogCallSite logCallSite = (LogCallSite) o;
            return this.methodName.equals(logCallSite.methodName) && this.position == logCallSite.position;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Zero marks an empty cache, so a combined value of exactly zero is recomputed on every
        // call.
        int i = this.hashCache;
        if (i == 0) {
            i = (Hashing.combine(4867, 31, this.methodName) + this.position) | 0;
            this.hashCache = i;
        }
        return i;
    }
}
