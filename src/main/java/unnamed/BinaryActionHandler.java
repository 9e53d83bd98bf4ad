/*
 * Two-argument callback that renders the shared TransformedValue with its first argument cast to
 * b01. It picks one of two IndexChecks routines by caseId and always returns Unit.
 */
package unnamed;

import kotlin.Unit;

public final class BinaryActionHandler implements mn2 {
    public final int caseId;
    public final TransformedValue state;

    public BinaryActionHandler(TransformedValue transformedValue, int i, int caseId) {
        this.caseId = caseId;
        this.state = transformedValue;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.caseId;
        Unit unit = Unit.INSTANCE;
        TransformedValue transformedValue = this.state;
        // caseId 0 selects render, and every other value falls through to renderVariant.
        switch (i) {
            case 0:
                IndexChecks.render(transformedValue, (b01) obj, q58.d(1));
                return unit;
            default:
                IndexChecks.renderVariant(transformedValue, (b01) obj, q58.d(1));
                return unit;
        }
    }
}
