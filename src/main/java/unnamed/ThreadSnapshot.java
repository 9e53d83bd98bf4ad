/*
 * An immutable value for one thread that holds its name, an importance int and a list of frames,
 * with field-wise equality, hashing and text form.
 */
package unnamed;

import java.util.List;

public final class ThreadSnapshot extends SnapshotBase {
    public final String name;
    public final int importance;
    public final List frames;

    /**
     * Parameter order is importance, name, frames, which differs from the field order.
     */
    public ThreadSnapshot(int importance, String name, List frames) {
        this.name = name;
        this.importance = importance;
        this.frames = frames;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SnapshotBase) {
            ThreadSnapshot thread = (ThreadSnapshot) o;
            String str = this.name;
            String name = thread.name;
            // Name and frames must be non-null, since both are dereferenced here and in hashCode.
            if (str.equals(name) && this.importance == thread.importance && this.frames.equals(thread.frames)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field is XORed in and multiplied by 1000003 in turn, name then importance then
        // frames, and int overflow wraps silently.
        return ((((this.name.hashCode() ^ 1000003) * 1000003) ^ this.importance) * 1000003) ^ this.frames.hashCode();
    }

    @Override
    public final String toString() {
        return "Thread{name=" + this.name + ", importance=" + this.importance + ", frames=" + this.frames + "}";
    }
}
