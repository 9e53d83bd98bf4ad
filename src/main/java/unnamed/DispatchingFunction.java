/*
 * One Function1 class whose behaviour depends on kind. Each case casts the argument to the
 * expected type, passes it, or a value derived from it, to delegate, and returns either Unit or
 * the delegate's result.
 */
package unnamed;

import android.view.View;

import com.dradabex.R;
import com.google.android.gms.maps.model.LatLng;

public final class DispatchingFunction implements Function1 {
    public final int kind;
    public final Function1 delegate;

    public DispatchingFunction(Function1 function1, int i) {
        this.kind = i;
        this.delegate = function1;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        Function1 function1 = this.delegate;
        switch (i) {
            case 0: {
                // The binding object stored on the view under the binding_reference tag is handed
                // to the delegate.
                Object tag = ((View) obj).getTag(R.id.binding_reference);
                function1.invoke((ViewBinding) tag);
                return Unit.INSTANCE;
            }
            case 1: {
                Supplier supplier = (Supplier) obj;
                Object result = null;
                if (supplier instanceof GestureNode) {
                    GestureHandler handler = ((GestureNode) supplier).handler;
                    if (handler != null) {
                        result = handler;
                    }
                    // With no handler, the answer is true; otherwise the delegate decides.
                    result = result == null ? true : ((Boolean) function1.invoke(result)).booleanValue();
                } else {
                    // Any other node type is rejected, and the result stays null.
                    Assertions.throwIllegalArgument("Node is not a GestureNode instance");
                }
                return result;
            }
            case 2: {
                EventData eventData = (EventData) obj;
                function1.invoke(eventData);
                return Unit.INSTANCE;
            }
            case 3: {
                LatLng latLng = (LatLng) obj;
                function1.invoke(latLng);
                return Unit.INSTANCE;
            }
            case 4: {
                StateSnapshot snapshot = (StateSnapshot) function1.invoke((SnapshotIds) obj);
                synchronized (Snapshots.lock) {
                    // The id of the snapshot the delegate returned is added to the shared open set
                    // under Snapshots.lock, so concurrent updates are not lost.
                    Snapshots.openSnapshots = Snapshots.openSnapshots.set(snapshot.getId());
                }
                return snapshot;
            }
            // Every kind other than 0–4 lands here and passes a Long through.
            default: {
                Long value = (Long) obj;
                return function1.invoke(value);
            }
        }
    }
}
