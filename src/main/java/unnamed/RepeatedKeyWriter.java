/*
 * Writes an iterator of values for a repeated-field descriptor to an output. It either writes each
 * entry itself or delegates to the descriptor's own writer, and mode 0 does nothing.
 */
package unnamed;

import java.util.Iterator;

public final class RepeatedKeyWriter {

    public final int mode;

    public RepeatedKeyWriter(int mode) {
        this.mode = mode;
    }

    public final void dispatch(i7e descriptor, Iterator iter, p8e output) {
        switch (mode) {
            case 0:
                break;
            default:
                // A descriptor whose c is false is not written; eo.s is called with a message
                // instead.
                if (descriptor.c) {
                    // Per-entry writing is used only when descriptor.d is set and the a value of
                    // nd8.b.get() exceeds 20.
                    if (descriptor.d && ((nd8) nd8.b.get()).a > 20) {
                        // Writes each entry individually under the descriptor's key.
                        while (iter.hasNext()) {
                            String fieldName = descriptor.a;
                            @SuppressWarnings("unchecked")
                            Object entry = iter.next();
                            output.a(entry, fieldName);
                        }
                    } else {
                        descriptor.a(iter, output);
                    }
                    return;
                }
                eo.s("non repeating key");
                break;
        }
    }

    private void processEntry(i7e descriptor, Iterator iter, p8e output) {
    }
}
