/*
 * Failure worker result that always carries OutputData.EMPTY. Equality requires the exact same
 * class and equal output data, and the hash starts from the class name's hash.
 */
package unnamed;

public final class FailureResult extends WorkerResult {
    public final OutputData outputData;

    public FailureResult() {
        this.outputData = OutputData.EMPTY;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || FailureResult.class != o.getClass()) return false;
        FailureResult that = (FailureResult) o;
        return outputData.equals(that.outputData);
    }

    @Override
    public final int hashCode() {
        // Example: the hash is 31 times the class-name hash plus the output data's hash.
        int result = FailureResult.class.getName().hashCode();
        return 31 * result + outputData.hashCode();
    }

    @Override
    public final String toString() {
        return "Failure {mOutputData=" + outputData + '}';
    }
}
