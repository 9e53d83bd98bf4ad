package unnamed;

import com.dradabex.ui.shared.dialog.option.BaseDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Dialog whose body comes from the option-content layout.
 */
public class OptionDialogFragment extends BaseDialogFragment {
    @Override
    public final int getLayoutId() {
        return com.dradabex.R.layout.dialog_option_content;
    }

    /**
     * Creates the dialog's inflater on first use and caches it, so later calls reuse the same one.
     * The view is not attached to the parent.
     */
    public static View inflateView(OptionDialogFragment dialog, int layoutId, FrameLayout parent) {
        LayoutInflater layoutInflater = dialog.n0;
        if (layoutInflater == null) {
            layoutInflater = dialog.J(null);
            dialog.n0 = layoutInflater;
        }
        View view = layoutInflater.inflate(layoutId, parent, false);
        return view;
    }
}
