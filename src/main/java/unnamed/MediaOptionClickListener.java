/*
 * Click handler for the media player menu's options, with the action fixed at construction.
 * Actions 0 to 3 flip a Boolean compose state and, when a view model exists, save the new value
 * through it; action 2 also shows or hides a row of the menu layout. Action 4 opens the system
 * notification-listener settings. Actions 5 and 6 set a visibility state to true, and the default
 * toggles the menu layout through the host MainActivity.
 */
package unnamed;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.compose.runtime.MutableState;

import com.dradabex.ui.activity.MainActivity;

public final class MediaOptionClickListener implements View.OnClickListener {

    public final int action;
    public final MediaPlayerMenu owner;

    public MediaOptionClickListener( MediaPlayerMenu owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0: {
                MutableState autoplay = this.owner.autoPlayEnabled;
                // The state must hold a non-null Boolean, or unboxing throws. The new value goes
                // to the state before the view model, so the state changes even when there is no
                // view model.
                boolean newVal = !((Boolean) autoplay.getValue()).booleanValue();
                autoplay.setValue(newVal);
                MediaPreferences preferences = this.owner.viewModel;
                if (preferences != null) preferences.setUserMediaAutoPlay(newVal);
                return;
            }
            case 1: {
                MutableState state = this.owner.resumeListEnabled;
                boolean newVal = !((Boolean) state.getValue()).booleanValue();
                state.setValue(newVal);
                MediaPreferences preferences = this.owner.viewModel;
                if (preferences != null) preferences.setUserMediaResumeList(newVal);
                return;
            }
            case 2: {
                MutableState state = this.owner.raiseOnSpeedEnabled;
                boolean newVal = !((Boolean) state.getValue()).booleanValue();
                state.setValue(newVal);
                MediaPreferences preferences = this.owner.viewModel;
                if (preferences != null) preferences.setUserMediaPlayRaiseOnSpeed(newVal);
                LayoutBinding binding = this.owner.binding;
                binding.getClass();
                ((LinearLayout) binding.iconThree).setVisibility(newVal ? View.VISIBLE : View.GONE);
                return;
            }
            case 3: {
                MutableState state = this.owner.raiseOnSpeedEachEnabled;
                boolean newVal = !((Boolean) state.getValue()).booleanValue();
                state.setValue(newVal);
                MediaPreferences preferences = this.owner.viewModel;
                // The value of this toggle is saved through setUserVideoDisableWarning.
                if (preferences != null) preferences.setUserVideoDisableWarning(newVal);
                return;
            }
            case 4: {
                // The fragment must be attached, since startActivity on a detached fragment throws
                // IllegalStateException.
                Intent intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
                owner.startActivity(intent);
                return;
            }
            case 5: {
                MutableState state = this.owner.tipsVisible;
                // Sets the state to true unconditionally, so repeated clicks leave it true.
                state.setValue(true);
                return;
            }
            case 6: {
                MutableState state = this.owner.disableWarningVisible;
                state.setValue(true);
                return;
            }
            default: {
                // The host must be a MainActivity: getClass throws when the fragment has no
                // activity, and the cast throws for any other activity type.
                androidx.fragment.app.FragmentActivity host = this.owner.getActivity();
                host.getClass();
                LayoutBinding binding = this.owner.binding;
                binding.getClass();
                ImageView span = binding.iconOne;
                LayoutBinding binding2 = this.owner.binding;
                binding2.getClass();
                LinearLayout span1 = (LinearLayout) binding2.recyclerView;
                LayoutBinding binding3 = this.owner.binding;
                binding3.getClass();
                // Each cast assumes the binding fields hold a LinearLayout and a ScrollView; any
                // other view type throws ClassCastException.
                LayoutProvider2.toggleLayout((MainActivity) host, span, span1, (ScrollView) binding3.iconFour);
                return;
            }
        }
    }
}
