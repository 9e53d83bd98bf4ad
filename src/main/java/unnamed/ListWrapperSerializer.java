/*
 * Serializes xk3 wrappers. deserialize builds an rs over rl3.a, decodes with its e method and
 * wraps the resulting List in a new xk3. serialize builds the same rs and hands the wrapper to it.
 * Before either, k8d.b or k8d.a receives the decoder or encoder.
 */
package unnamed;

import java.util.List;

public final class ListWrapperSerializer implements tn3 {
    public static final ListWrapperSerializer INSTANCE = new ListWrapperSerializer();
    public static final yk3 descriptor = yk3.b;

    @Override
    public final Object deserialize(zg1 decoder) {
        k8d.b(decoder);
        rl3 elementSerializer = rl3.a;
        rs listSerializer = new rs(elementSerializer, 0);
        return new xk3((List) listSerializer.e(decoder));
    }

    @Override
    public final tm6 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(e12 encoder, Object value) {
        // A value that is not an xk3 fails this cast with ClassCastException before any encoding
        // takes place.
        xk3 wrapper = (xk3) value;
        encoder.getClass();
        wrapper.getClass();
        k8d.a(encoder);
        rl3 elementSerializer = rl3.a;
        rs listSerializer = new rs(elementSerializer, 0);
        listSerializer.serialize(encoder, wrapper);
    }
}
