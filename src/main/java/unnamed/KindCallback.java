package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * No-argument callbacks of the app, picked by kind: 5 a long press on an app of the drawer
 * fixture (Navigator) asks which app the fixture shows, as a long press on the fixture itself does;
 * 21 gives the tour guide's voice helper for the chosen voice (TourGuideViewModel.reloadAction).
 */
public final class KindCallback implements Function0 {
    public final int kind;
    public final Object target;

    public KindCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 5:
                ((Navigator) this.target).selectFixture();
                return Unit.INSTANCE;
            case 21:
                return ((TourGuideViewModel) this.target).currentVoice();
            default:
                throw new IllegalArgumentException("No callback of kind " + this.kind);
        }
    }
}
