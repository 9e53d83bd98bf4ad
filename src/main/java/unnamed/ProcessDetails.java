/*
 * Value object for one process's name, pid, importance and default flag. Equality, hashing and the
 * text form are all built from these four fields.
 */
package unnamed;

public final class ProcessDetails {
    public final String processName;
    public final int pid;
    public final int importance;
    public final boolean isDefaultProcess;

    public ProcessDetails(int pid, int importance, String processName, boolean isDefaultProcess) {
        this.processName = processName;
        this.pid = pid;
        this.importance = importance;
        this.isDefaultProcess = isDefaultProcess;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ProcessDetails)) return false;
        ProcessDetails processDetails = (ProcessDetails) o;
        // Compares field by field; processName must be non-null, since its equals is called
        // directly.
        if (!this.processName.equals(processDetails.processName) || this.pid != processDetails.pid || this.importance != processDetails.importance || this.isDefaultProcess != processDetails.isDefaultProcess) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the usual multiply-by-31 combination. 1231 and 1237 are the values Boolean.hashCode
        // gives for true and false, so the flag hashes like a Boolean.
        int hashCode = ((((this.processName.hashCode() * 31) + this.pid) * 31) + this.importance) * 31;
        int i = this.isDefaultProcess ? 1231 : 1237;
        return hashCode + i;
    }

    @Override
    public final String toString() {
        return "ProcessDetails(processName=" + this.processName + ", pid=" + this.pid + ", importance=" + this.importance + ", isDefaultProcess=" + this.isDefaultProcess + ")";
    }
}
