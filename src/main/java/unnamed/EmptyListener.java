/*
 * Change listener that ignores every event it receives.
 */
package unnamed;

public final class EmptyListener
implements ChangeListener {
    @Override
    public final void onChange(ChangeEvent changeEvent) {
    }
}
