/*
 * Abstract RouteCallback whose subclasses must turn themselves into a byte array.
 */
package unnamed;

public abstract class ByteArrayPayload extends RouteCallback {
    public abstract byte[] toByteArray();
}
