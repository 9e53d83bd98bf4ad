/*
 * ValueContainer holding one public, mutable OverlayConfig payload field, initially null.
 */
package unnamed;

public final class ValueHolder3
        implements ValueContainer {

    public OverlayConfig payload;

}
