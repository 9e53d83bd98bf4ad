/*
 * Fragment for a media player screen that follows SpotifyService state. onCreateView builds the
 * preference wrapper, registers playbackReceiver for swipe-next, swipe-previous and track-update
 * broadcasts, and inflates the layout into two bindings. onViewCreated then shows the activity's
 * bars, sets which controls are visible, places a MediaContentFragment and wires click listeners
 * and nav icons. onDestroyView unregisters the receiver and clears the bindings and preferences,
 * so helpers that read includeBinding or playerState work only between onCreateView and
 * onDestroyView. Each lifecycle method casts the host activity to MainActivity.
 */
package unnamed;

import com.dradabex.databinding.FragmentMediaPlayerBinding;

import androidx.fragment.app.FragmentTransaction;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dradabex.R;
import com.dradabex.ui.activity.MainActivity;

public final class SpotifyPlayerFragment extends androidx.fragment.app.Fragment {
    /**
     * Root binding of the inflated layout; it is set in onCreateView and is null after
     * onDestroyView.
     */
    public FragmentMediaPlayerBinding binding;
    /**
     * Binding over the included player layout; all visibility changes and click wiring in this
     * fragment go through it.
     */
    public NewsBriefingItemBinding includeBinding;
    /**
     * Read for the animation setting in replaceMediaContent; it is null outside the view
     * lifecycle.
     */
    public com.dradabex.extension.preference.ConfigPrefs playerState;

    /**
     * One receiver object per fragment instance, registered in onCreateView and unregistered in
     * onDestroyView, so each new view registers the same object again.
     */
    public final ReceiverBinder3 playbackReceiver = new ReceiverBinder3(this, 3);

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Here and below, getClass() works as a null check: a null reference throws
        // NullPointerException before the value is used.
        view.getClass();
        androidx.fragment.app.FragmentActivity requireHostActivity = requireActivity();
        requireHostActivity.getClass();
        ((MainActivity) requireHostActivity).setBarsVisible(true);
        // updateViewState and the steps after it read includeBinding, which onCreateView has
        // already set.
        updateViewState();
        // Passing true for indexOf skips any custom animation when the content fragment is first
        // placed.
        replaceMediaContent(true,false);
        // Five listeners are attached: PlayerClickListener with kinds 0, 1 and 2, each bound to
        // this fragment, and MediaControlClickListener with 8 and 9, which take no fragment.
        NewsBriefingItemBinding newsBriefingItemBinding = this.includeBinding;
        newsBriefingItemBinding.getClass();
        ((FrameLayout) newsBriefingItemBinding.firstFrame).setOnClickListener(new PlayerClickListener(this, 0));
        NewsBriefingItemBinding newsBriefingItemBinding2 = this.includeBinding;
        newsBriefingItemBinding2.getClass();
        ((FrameLayout) newsBriefingItemBinding2.secondFrame).setOnClickListener(new MediaControlClickListener(8));
        NewsBriefingItemBinding newsBriefingItemBinding3 = this.includeBinding;
        newsBriefingItemBinding3.getClass();
        newsBriefingItemBinding3.contentFrame.setOnClickListener(new MediaControlClickListener(9));
        androidx.fragment.app.FragmentActivity requireHostActivity2 = requireActivity();
        requireHostActivity2.getClass();
        MainActivity mainActivity = (MainActivity) requireHostActivity2;
        NewsBriefingItemBinding newsBriefingItemBinding4 = this.includeBinding;
        newsBriefingItemBinding4.getClass();
        // The two setMediaNavIcon calls differ only in the image and the flag: false for
        // accentImage and true for logoImage.
        LayoutProvider2.setMediaNavIcon(mainActivity, (ImageView) newsBriefingItemBinding4.accentImage, false);
        NewsBriefingItemBinding newsBriefingItemBinding5 = this.includeBinding;
        newsBriefingItemBinding5.getClass();
        ((FrameLayout) newsBriefingItemBinding5.seventhView).setOnClickListener(new PlayerClickListener(this, 1));
        androidx.fragment.app.FragmentActivity requireHostActivity3 = requireActivity();
        requireHostActivity3.getClass();
        MainActivity mainActivity2 = (MainActivity) requireHostActivity3;
        NewsBriefingItemBinding newsBriefingItemBinding6 = this.includeBinding;
        newsBriefingItemBinding6.getClass();
        LayoutProvider2.setMediaNavIcon(mainActivity2, newsBriefingItemBinding6.logoImage, true);
        NewsBriefingItemBinding newsBriefingItemBinding7 = this.includeBinding;
        newsBriefingItemBinding7.getClass();
        ((FrameLayout) newsBriefingItemBinding7.sixthFrame).setOnClickListener(new PlayerClickListener(this, 2));
    }

    // Shows exactly one of the three controls, depending on the current playback state.
    public final void updateViewState() {
        // While SpotifyService is not connected, the player panel is shown whatever the current
        // state is.
        if (!com.dradabex.service.player.spotify.SpotifyService.INSTANCE.isConnected()) {
            showPlayerPanel();
            return;
        }
        // Ordinal 0 shows only secondFrame, ordinal 1 only contentFrame and ordinal 2 only
        // firstFrame through showPlayerPanel; any other ordinal throws
        // NoWhenBranchMatchedException.
        int ordinal = com.dradabex.service.player.spotify.SpotifyService.INSTANCE.getCurrentState().ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    showPlayerPanel();
                    return;
                } else {
                    throw new kotlin.NoWhenBranchMatchedException();
                }
            }
            NewsBriefingItemBinding newsBriefingItemBinding = this.includeBinding;
            newsBriefingItemBinding.getClass();
            // The values 0 and 8 are View.VISIBLE and View.GONE.
            newsBriefingItemBinding.contentFrame.setVisibility(0);
            NewsBriefingItemBinding newsBriefingItemBinding2 = this.includeBinding;
            newsBriefingItemBinding2.getClass();
            ((FrameLayout) newsBriefingItemBinding2.firstFrame).setVisibility(8);
            NewsBriefingItemBinding newsBriefingItemBinding3 = this.includeBinding;
            newsBriefingItemBinding3.getClass();
            ((FrameLayout) newsBriefingItemBinding3.secondFrame).setVisibility(8);
            return;
        }
        NewsBriefingItemBinding newsBriefingItemBinding4 = this.includeBinding;
        newsBriefingItemBinding4.getClass();
        newsBriefingItemBinding4.contentFrame.setVisibility(8);
        NewsBriefingItemBinding newsBriefingItemBinding5 = this.includeBinding;
        newsBriefingItemBinding5.getClass();
        ((FrameLayout) newsBriefingItemBinding5.firstFrame).setVisibility(8);
        NewsBriefingItemBinding newsBriefingItemBinding6 = this.includeBinding;
        newsBriefingItemBinding6.getClass();
        ((FrameLayout) newsBriefingItemBinding6.secondFrame).setVisibility(0);
    }

    /**
     * When indexOf is true there is no animation. Otherwise, if the animation preference is on,
     * addToStack only picks the direction: false slides in from the right and true from the left.
     * The transaction is never added to the back stack.
     */
    public final void replaceMediaContent(boolean indexOf, boolean addToStack) {
        androidx.fragment.app.FragmentManager fragmentHost = getChildFragmentManager();
        fragmentHost.getClass();
        FragmentTransaction fragmentTransaction = fragmentHost.beginTransaction();
        com.dradabex.extension.preference.ConfigPrefs unitPreferences = this.playerState;
        unitPreferences.getClass();
        // Both pop animations are 0, so no animation is set for a pop.
        if (unitPreferences.loadConfigUseAnimation() && !indexOf) {
            if (!addToStack) {
                fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, 0, 0);
            } else {
                fragmentTransaction.setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_right, 0, 0);
            }
        }
        // Each call creates a new MediaContentFragment and replaces whatever fragment is in
        // frame_media_content.
        fragmentTransaction.replace(R.id.frame_media_content, new MediaContentFragment(), null);
        // commitAllowingStateLoss lets the commit go through even after the activity's state has
        // been saved; the change may then be missing when the state is restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Shows firstFrame and hides contentFrame and secondFrame; it is used when the service is
     * disconnected and for state ordinal 2.
     */
    public final void showPlayerPanel() {
        NewsBriefingItemBinding newsBriefingItemBinding = this.includeBinding;
        newsBriefingItemBinding.getClass();
        newsBriefingItemBinding.contentFrame.setVisibility(8);
        NewsBriefingItemBinding newsBriefingItemBinding2 = this.includeBinding;
        newsBriefingItemBinding2.getClass();
        ((FrameLayout) newsBriefingItemBinding2.firstFrame).setVisibility(0);
        NewsBriefingItemBinding newsBriefingItemBinding3 = this.includeBinding;
        newsBriefingItemBinding3.getClass();
        ((FrameLayout) newsBriefingItemBinding3.secondFrame).setVisibility(8);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        layoutInflater.getClass();
        androidx.fragment.app.FragmentActivity requireHostActivity = requireActivity();
        requireHostActivity.getClass();
        // playerState is created before inflation so that onViewCreated and replaceMediaContent
        // can read it.
        this.playerState = new com.dradabex.extension.preference.ConfigPrefs((MainActivity) requireHostActivity);
        androidx.fragment.app.FragmentActivity requireHostActivity2 = requireActivity();
        requireHostActivity2.getClass();
        MainActivity mainActivity = (MainActivity) requireHostActivity2;
        androidx.fragment.app.FragmentActivity requireHostActivity3 = requireActivity();
        requireHostActivity3.getClass();
        MainActivity mainActivity2 = (MainActivity) requireHostActivity3;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.dradabex.service.spotify.SWIPE_NEXT");
        intentFilter.addAction("com.dradabex.service.spotify.SWIPE_PREVIOUS");
        intentFilter.addAction("com.dradabex.service.spotify.TRACK_UPDATE");
        // Registration goes through ApplicationProvider with the host activity, while
        // onDestroyView unregisters the same receiver object directly from the activity.
        com.dradabex.provider.ApplicationProvider.INSTANCE.registerReceiver(mainActivity2, this.playbackReceiver, intentFilter);
        View inflate = layoutInflater.inflate(R.layout.fragment_spotify_player, viewGroup, false);
        ConstraintLayout rootView = (ConstraintLayout) inflate;
        // i holds the ID currently being looked up, so the exception below names the first view
        // that was not found.
        int i = R.id.frame_spotify_player_container;
        FrameLayout frameLayout = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.frame_spotify_player_container);
        if (frameLayout != null) {
            i = R.id.include_media_player;
            View findView = androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.include_media_player);
            if (findView != null) {
                NewsBriefingItemBinding bind = NewsBriefingItemBinding.bind(findView);
                this.binding = new FragmentMediaPlayerBinding(rootView, frameLayout, bind, 3);
                // includeBinding is a new binding made from bind.rootLayout, not the object held
                // inside binding.
                this.includeBinding = NewsBriefingItemBinding.bind((ConstraintLayout) bind.rootLayout);
                FragmentMediaPlayerBinding fragmentMediaPlayerBinding = this.binding;
                fragmentMediaPlayerBinding.getClass();
                ConstraintLayout constraintLayout = fragmentMediaPlayerBinding.root;
                constraintLayout.getClass();
                return constraintLayout;
            }
        }
        // Reached only when one of the two lookups returns null; the message gives that view's
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroyView() {
        // The receiver is unregistered before the references are cleared and before
        // super.onDestroyView. After this, any helper that reads includeBinding or playerState
        // throws NullPointerException at its getClass check.
        androidx.fragment.app.FragmentActivity requireHostActivity = requireActivity();
        requireHostActivity.getClass();
        ((MainActivity) requireHostActivity).unregisterReceiver(this.playbackReceiver);
        this.playerState = null;
        this.includeBinding = null;
        this.binding = null;
        super.onDestroyView();
    }
}
