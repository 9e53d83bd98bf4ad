/*
 * Creates ObservableState objects tied to this holder, flagging whether the initial value is null.
 */
package unnamed;

public final class LazyStateFactory extends StateHolderBase {
    public LazyStateFactory(Function0 function0) {
        super(function0);
    }

    @Override
    public final ObservableState createState(Object obj) {
        return new ObservableState(this, obj, obj == null, null, null, false);
    }
}
