/*
 * A dialog fragment that gives dialog_option_content to its base dialog as its content layout.
 * inflateView inflates any layout with the dialog's own inflater and does not attach it to the
 * parent; the parent only supplies layout parameters, so the caller must add the view itself.
 */
package unnamed;

import com.dradabex.ui.shared.dialog.option.BaseDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

public class OptionDialogFragment extends com.dradabex.ui.shared.dialog.option.BaseDialogFragment {
    @Override
    public final int getDialogContentLayoutId() {
        return com.dradabex.R.layout.dialog_option_content;
    }

    public static View inflateView(OptionDialogFragment dialog, int layoutId, FrameLayout parent) {
        LayoutInflater layoutInflater = dialog.getLayoutInflater();
        View view = layoutInflater.inflate(layoutId, parent, false);
        return view;
    }
}
