/*
 * Supplies the shared ListWrapperSerializer instance as this holder's serializer.
 */
package unnamed;

public final class SerializerHolder2 {
    public final CodecBase serializer() {
        return ListWrapperSerializer.INSTANCE;
    }
}
