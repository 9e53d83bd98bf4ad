/*
 * Stores its ComposeViewOwner source; construction throws NullPointerException if
 * IconProvider.instance is null.
 */
package unnamed;

public final class ObservableHolder implements IconHolder {
    public final ComposeViewOwner source;

    public ObservableHolder(ComposeViewOwner source) {
        this.source = source;
        IconProvider.instance.getClass();
    }
}
