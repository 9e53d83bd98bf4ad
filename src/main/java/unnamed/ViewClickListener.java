/*
 * One click listener class whose mode selects the action on a MediaNewsSettingsFragment. Modes 0
 * and 1 set the flags that open the region and speed dialogs. Any other value toggles a layout
 * through LayoutProvider2.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.dradabex.ui.activity.MainActivity;

public final class ViewClickListener implements View.OnClickListener {
    public final int mode;
    public final MediaNewsSettingsFragment fragment;

    public ViewClickListener(MediaNewsSettingsFragment mediaNewsSettingsFragment, int mode) {
        this.mode = mode;
        this.fragment = mediaNewsSettingsFragment;
    }

    @Override
    public final void onClick(View view) {
        MediaNewsSettingsFragment fragment = this.fragment;
        MapLayoutBinding binding;
        switch (this.mode) {
            case 0:
                fragment.regionDialogOpen.setValue(true);
                return;
            case 1:
                fragment.speedDialogOpen.setValue(true);
                return;
            default:
                // requireActivity throws if the fragment is detached, and the cast expects a
                // MainActivity host. The binding's errorText, failedText and root are passed as
                // the icon, container and scroll view.
                MainActivity mainActivity = (MainActivity) fragment.requireActivity();
                binding = fragment.binding;
                ImageView icon = (ImageView) binding.errorText;
                binding = fragment.binding;
                LinearLayout container = (LinearLayout) binding.failedText;
                binding = fragment.binding;
                LayoutProvider2.toggleLayout(mainActivity, icon, container, (ScrollView) binding.root);
                return;
        }
    }
}
