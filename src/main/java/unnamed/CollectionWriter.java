/*
 * Writes a collection field by handing each element, in order, to the element writer, reading the
 * value as an Iterable when mode is 0 and as an array for any other mode.
 */
package unnamed;

import java.lang.reflect.Array;

public final class CollectionWriter extends FieldHandlerBase {
    public final int mode;
    public final FieldHandlerBase elementWriter;

    public CollectionWriter(FieldHandlerBase elementWriter, int mode) {
        this.mode = mode;
        this.elementWriter = elementWriter;
    }

    @Override
    public void write(RequestBuilder packer, Object castable) {
        FieldHandlerBase inner2 = this.elementWriter;

        switch (this.mode) {
            case 0:
                Iterable<Object> iterable = (Iterable<Object>) castable;
                // A null collection writes nothing in either mode, while null elements inside it
                // are still passed to the element writer.
                if (iterable == null) {
                    return;
                }
                for (Object item : iterable) {
                    inner2.write(packer, item);
                }
                return;
            default:
                if (castable == null) return;

                // Array access is reflective, so primitive arrays work too, each element boxed by
                // Array.get; a value that is not an array makes Array.getLength throw
                // IllegalArgumentException.
                int arrayLength = Array.getLength(castable);
                for (int i = 0; i < arrayLength; i++) {
                    inner2.write(packer, Array.get(castable, i));
                }
        }
    }
}
