/*
 * A no-argument function. When invoked, it reads the current latitude and longitude from two state
 * holders, builds a new LatLng from them, passes it to the callback and returns Unit. Every kind
 * value takes the same path.
 */
package unnamed;

import com.google.android.gms.maps.model.LatLng;

public final class LatLngInvoker implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final DoubleStateHolder latState;
    public final DoubleStateHolder lngState;

    public LatLngInvoker(Function1 function1, DoubleStateHolder doubleStateHolder, DoubleStateHolder doubleStateHolder2, int i) {
        this.kind = i;
        this.callback = function1;
        this.latState = doubleStateHolder;
        this.lngState = doubleStateHolder2;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        DoubleStateHolder doubleStateHolder = this.lngState;
        DoubleStateHolder doubleStateHolder2 = this.latState;
        Function1 function1 = this.callback;
        switch (i) {
            case 0:
                // The holders are read at each invoke, not at construction, so each call sees the
                // latest coordinates.
                function1.invoke(new LatLng(doubleStateHolder2.get(), doubleStateHolder.get()));
                return unit;
            default:
                function1.invoke(new LatLng(doubleStateHolder2.get(), doubleStateHolder.get()));
                return unit;
        }
    }
}
