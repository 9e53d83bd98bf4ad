/*
 * A BaseWrapper2 over a GeneratedMessageBase; its only code passes that base to the superclass.
 */
package unnamed;

public final class TaskWrapper3 extends BaseWrapper2 {
    public TaskWrapper3(GeneratedMessageBase base) {
        super(base);
    }
}
