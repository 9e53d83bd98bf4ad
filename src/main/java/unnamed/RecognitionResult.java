/*
 * Value holder for a list of labels. Equality, hash code and text form all delegate to the list,
 * so two results are equal exactly when their label lists are equal.
 */
package unnamed;

import java.util.List;

public final class RecognitionResult {
    public final List labels;

    public RecognitionResult(List recognizedLabels) {
        this.labels = recognizedLabels;
    }

    @Override
    public final boolean equals(Object b) {
        return b instanceof RecognitionResult && this.labels.equals(((RecognitionResult) b).labels);
    }

    @Override
    public final int hashCode() {
        return this.labels.hashCode();
    }

    @Override
    public final String toString() {
        return "RecognitionResult: " + this.labels.toString();
    }
}
