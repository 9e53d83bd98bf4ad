/*
 * Hooks a shared layout-change listener onto an action view and detaches it when the fragment's
 * view is destroyed. In dashboard mode that view is the fragment's own root; otherwise it is the
 * activity's action frame. onViewCreated also records whether the screen is landscape, and
 * onDestroyView resets both readiness flags.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.dradabex.R;

public abstract class ActionViewFragment extends Fragment {
    public final LayoutChangeListener layoutChangeListener = new LayoutChangeListener(this, 2);
    public View actionView;
    public boolean actionViewReady;
    public boolean isLandscape;
    public boolean layoutListenerAdded;

    @Override
    public void onDestroyView() {
        // The activity's action frame can outlive this fragment's view, so without this removal
        // the frame would keep calling this fragment's listener.
        View view = this.actionView;
        if (view != null) {
            view.removeOnLayoutChangeListener(this.layoutChangeListener);
        }
        this.actionView = null;
        this.layoutListenerAdded = false;
        this.actionViewReady = false;
        // Marks the base class callback as handled
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        view.getClass();
        // Configuration orientation 2 is landscape.
        this.isLandscape = getResources().getConfiguration().orientation == 2;
        BaseBundle arguments = getArguments();
        boolean notDashboard = true;
        if (arguments != null) {
            // With no arguments, or without the flag set to true, the activity's action frame is
            // used.
            notDashboard = arguments.getBoolean("arg_is_dashboard", false) ^ true;
        }
        if (notDashboard) {
            view = (FrameLayout) requireActivity().findViewById(R.id.frame_action);
            // If the activity has no action frame, no listener is attached and actionView keeps
            // its old value.
            if (view == null) return;
        }
        this.actionView = view;
        view.addOnLayoutChangeListener(this.layoutChangeListener);
    }
}
