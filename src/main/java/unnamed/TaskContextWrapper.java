/*
 * Passes a generated message straight to BaseWrapper2 and adds no behavior of its own.
 */
package unnamed;

public final class TaskContextWrapper extends BaseWrapper2 {
    public TaskContextWrapper(GeneratedMessageBase generatedMessageBase) {
        super(generatedMessageBase);
    }
}
