/*
 * Holds a shared empty PointerEvent and attaches a pointer input handler by chaining a
 * PointerInputLambda, built from obj and the handler, onto a TransformedValue.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public abstract class PointerInputModifiers {
    public static final PointerEvent DefaultPointerInputs = new PointerEvent(EmptyList.INSTANCE, null);

    public static final TransformedValue pointerInput(TransformedValue transformedValue, Object obj, PointerInputEventHandler pointerInput) {
        return transformedValue.chain(new PointerInputLambda(obj, null, pointerInput, 6));
    }
}
