/*
 * serializer() returns the shared HolderSerializer.instance, typed as CodecBase, on every call.
 */
package unnamed;

public final class SerializerHolder {
    public final CodecBase serializer() {
        return HolderSerializer.instance;
    }
}
