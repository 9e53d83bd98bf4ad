/*
 * BaseTask subclass that adds nothing; its constructor only forwards owner to BaseTask.
 */
package unnamed;

public final class WrappedTask extends BaseTask {
    public WrappedTask(final TaskOwner owner) {
        super(owner);
    }
}
