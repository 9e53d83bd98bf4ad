/*
 * Suspending pointer-input body that turns a drag into callbacks. onPress fires when the drag
 * starts, onRelease fires when it ends or is cancelled, and onClick receives one float per move.
 * The body runs until detectDragGestures returns, which ties its lifetime to the pointer-input
 * coroutine.
 */
package unnamed;

import androidx.compose.foundation.gestures.DragGestureDetectorKt;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class PointerGestureHandler implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 onPress;
    public final kotlin.jvm.functions.Function0 onRelease;
    public final kotlin.jvm.functions.Function1 onClick;
    public final boolean enabled;

    public PointerGestureHandler(kotlin.jvm.functions.Function0 onPress2, kotlin.jvm.functions.Function0 onRelease2, kotlin.jvm.functions.Function1 onClick2, boolean enabled2) {
        this.onPress = onPress2;
        this.onRelease = onRelease2;
        this.onClick = onClick2;
        this.enabled = enabled2;
    }

    @Override
    public final Object invoke(Object session, Object completion) {
        // Drag on the handle: start and end (or cancel) report to the panel; each move consumes the
        // change and passes the drag amount along one axis (x when enabled is set, else y).
        Object result = DragGestureDetectorKt.detectDragGestures((PointerInputScope) session,
                offset -> { this.onPress.invoke(); return kotlin.Unit.INSTANCE; },
                () -> { this.onRelease.invoke(); return kotlin.Unit.INSTANCE; },
                () -> { this.onRelease.invoke(); return kotlin.Unit.INSTANCE; },
                (change, amount) -> {
                    change.consume();
                    long packed = ComposeInterop.packedOffset(amount);
                    // The upper 32 bits of the packed value are read as one float and the lower 32
                    // bits as the other; enabled chooses the upper half.
                    this.onClick.invoke(Float.intBitsToFloat((int) (this.enabled ? packed >> 32 : packed & 4294967295L)));
                    return kotlin.Unit.INSTANCE;
                },
                (kotlin.coroutines.Continuation) completion);
        // Passing the suspension marker back unchanged lets the caller resume this coroutine
        // later; a finished result becomes Unit.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : kotlin.Unit.INSTANCE;
    }
}
