/*
 * Exposes a single mutable OverlayConfig field as an ItemSupplier.
 */
package unnamed;

public final class ItemHolder implements ItemSupplier {
    public OverlayConfig innerItem;
}
