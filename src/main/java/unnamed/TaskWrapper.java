/*
 * Wraps a GeneratedMessageBase by passing it to BaseWrapper2 and adds nothing else.
 */
package unnamed;

public final class TaskWrapper extends BaseWrapper2 {

    public TaskWrapper(GeneratedMessageBase service) {
        super(service);
    }
}
