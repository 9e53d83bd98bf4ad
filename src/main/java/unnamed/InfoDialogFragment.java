/*
 * Dialog fragment that shows one text. The constructor stores the text under the "info" argument
 * key, and bindViews reads it back from the arguments into the info text view of the included
 * layout.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public final class InfoDialogFragment extends BaseDialogFragment {
    public final String infoText;

    public InfoDialogFragment() {
        this("");
    }

    public InfoDialogFragment(String str) {
        // Rejects null with a NullPointerException before anything is stored.
        str.getClass();
        this.infoText = str;
        Bundle args = new Bundle();
        args.putString("info", str);
        setArguments(args);
    }

    @Override
    public final int getLayoutResId() {
        return com.dradabex.R.layout.dialog_info_content;
    }

    @Override
    public final void bindViews(View view) {
        ((TextView) view.findViewById(com.dradabex.R.id.include_dialog_info).findViewById(com.dradabex.R.id.text_info_dialog)).setText(requireArguments().getString("info"));
    }
}
