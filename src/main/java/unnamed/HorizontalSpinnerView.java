/*
 * Abstract horizontal scroll container that also listens for adapter item selection. Its
 * constructor passes a null Context to the superclass.
 */
package unnamed;

import android.widget.AdapterView;
import android.widget.HorizontalScrollView;

public abstract class HorizontalSpinnerView extends HorizontalScrollView implements AdapterView.OnItemSelectedListener {
    protected HorizontalSpinnerView() {
        super(null);
    }
}
