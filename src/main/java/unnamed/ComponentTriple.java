/*
 * Immutable holder that groups three components, including a media event forwarder, so they travel
 * as one value.
 */
package unnamed;

public final class ComponentTriple {
    public final FirstComponent first;
    public final SecondComponent second;
    public final MediaEventForwarder third;

    public ComponentTriple(FirstComponent firstComponent, SecondComponent secondComponent, MediaEventForwarder mediaEventForwarder) {
        this.first = firstComponent;
        this.second = secondComponent;
        this.third = mediaEventForwarder;
    }
}
