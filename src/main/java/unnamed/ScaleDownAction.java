/*
 * A Compose text layout callback that shrinks a float state, such as a font scale, whenever the
 * laid-out text overflows its width.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableFloatState;

public final class ScaleDownAction implements Function1 {
    public final MutableFloatState state;
    public final int kind;

    public ScaleDownAction(MutableFloatState floatStateHolder, int kind) {
        this.kind = kind;
        this.state = floatStateHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        MutableFloatState floatStateHolder = this.state;
        androidx.compose.ui.text.TextLayoutResult stateChange = (androidx.compose.ui.text.TextLayoutResult) obj;
        stateChange.getClass();
        // All kinds behave identically, so kind does not change the result.
        switch (this.kind) {
            case 0:
                if (stateChange.getDidOverflowWidth()) {
                    // Each overflowing layout multiplies the value by 0.6, so 20 becomes 12 and
                    // then 7.2 over successive passes until the text fits. A layout without
                    // overflow leaves the value unchanged.
                    floatStateHolder.setValue(floatStateHolder.getValue() * 0.6f);
                }
                break;
            case 1:
                if (stateChange.getDidOverflowWidth()) {
                    floatStateHolder.setValue(floatStateHolder.getValue() * 0.6f);
                }
                break;
            case 2:
                if (stateChange.getDidOverflowWidth()) {
                    floatStateHolder.setValue(floatStateHolder.getValue() * 0.6f);
                }
                break;
            default:
                if (stateChange.getDidOverflowWidth()) {
                    floatStateHolder.setValue(floatStateHolder.getValue() * 0.6f);
                }
                break;
        }
        return unit;
    }
}
