/*
 * Shows the current audio playlist with playback controls and keeps the controls in step with the
 * player. onCreateView registers a broadcast receiver for player actions and builds the view
 * binding; onViewCreated then sets up the list, launches a background task when read permission is
 * granted (otherwise showing the empty state) and wires six click listeners. Playback state and
 * the playlist are read from PlayerProvider's static fields, while the current index, list and
 * shuffle flag come from a MediaPreferences instance created per view. onDestroyView cancels
 * pending coroutines, unregisters the receiver and drops the binding, so every helper that uses
 * binding or playlistViewModel must run between these two callbacks.
 */
package unnamed;

import kotlinx.coroutines.Job;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradabex.R;
import com.dradabex.service.player.MediaPlayerService;
import com.dradabex.ui.activity.MainActivity;

import java.util.ArrayList;
import java.util.Collection;

public final class MediaPlaylistFragment extends androidx.fragment.app.Fragment {
    /**
     * Created once per fragment and passed to registerReceiver in onCreateView for six player
     * actions, so the same instance is what onDestroyView unregisters.
     */
    public final BroadcastRouter playerReceiver;

    /**
     * Set by onCreateView and cleared by onDestroyView; the getClass() calls on it throw
     * NullPointerException if a helper runs while it is null.
     */
    public NewsBriefingItemBinding binding;

    /**
     * Vertical, non-reversed manager created in onViewCreated and released in onDestroyView.
     */
    public LinearLayoutManager layoutManager;

    /**
     * Created from the activity in onCreateView and cleared in onDestroyView; source of the
     * current audio index, the audio list and the shuffle flag.
     */
    public MediaPreferences playlistViewModel;
    /**
     * Lives as long as the fragment: onDestroyView cancels only its children, so a recreated view
     * can launch new work in the same scope.
     */
    public final kotlinx.coroutines.CoroutineScope scope;

    public MediaPlaylistFragment() {
        Job job = kotlinx.coroutines.JobKt.Job(null);
        ScopeExceptionHandler exceptionHandler = new ScopeExceptionHandler(this);
        kotlinx.coroutines.MainCoroutineDispatcher mainDispatcher = kotlinx.coroutines.Dispatchers.getMain();
        kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
        // Work runs on the default dispatcher unless a launch names another; the Job gives
        // cancelChildren in onDestroyView a parent to act on, and ScopeExceptionHandler, built
        // around this fragment, is part of the same context.
        this.scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(dispatcher.plus(job).plus(exceptionHandler));
        this.playerReceiver = new BroadcastRouter(this, 0);
    }

    /**
     * Static entry that fills the list from a snapshot of the player's playlist, scrolls to the
     * stored audio index and refreshes the counter; binding and playlistViewModel must both be
     * set, so it only works between onCreateView and onDestroyView.
     */
    public static final void access$initRecyclerView(MediaPlaylistFragment mediaPlaylistFragment) {
        NewsBriefingItemBinding binding = mediaPlaylistFragment.binding;
        binding.getClass();
        RecyclerView recyclerView = (RecyclerView) binding.seventhView;
        MediaPlayerService mediaPlayerService = MediaProvider.service;
        MainActivity mainActivity = (MainActivity) mediaPlaylistFragment.getActivity();
        PlayerProvider playerProvider = PlayerProvider.instance;
        ArrayList playlist = PlayerProvider.playlist;
        // Copies the shared playlist so later changes to PlayerProvider.playlist do not alter the
        // list handed to the adapter; a null playlist passes null instead.
        ArrayList items = playlist != null ? new ArrayList<>(playlist) : null;
        recyclerView.setAdapter(new EntityAdapter(mainActivity, items, 3));
        NewsBriefingItemBinding binding2 = mediaPlaylistFragment.binding;
        binding2.getClass();
        // The stored audio index doubles as the adapter position to scroll to, so index 4 scrolls
        // to the fifth row.
        MediaPreferences preferenceHelper4 = mediaPlaylistFragment.playlistViewModel;
        preferenceHelper4.getClass();
        ((RecyclerView) binding2.seventhView).scrollToPosition(preferenceHelper4.getAudioIndex());

        updateCountText(mediaPlaylistFragment);
    }

    /**
     * Writes position and total into the count text through the date_time format string: with
     * audio index 2 and a list of 7 items the arguments are "3" and "7". The index is zero-based,
     * hence the +1; a null audio list makes the second argument the text "null".
     */
    public static void updateCountText(MediaPlaylistFragment mediaPlaylistFragment) {
        MediaPreferences preferenceHelper4 = mediaPlaylistFragment.playlistViewModel;
        preferenceHelper4.getClass();
        String valueOf = String.valueOf(preferenceHelper4.getAudioIndex() + 1);
        MediaPreferences preferenceHelper42 = mediaPlaylistFragment.playlistViewModel;
        preferenceHelper42.getClass();
        Collection c2 = preferenceHelper42.getAudioList();
        String valueOf2 = String.valueOf(c2 != null ? Integer.valueOf(c2.size()) : null);
        NewsBriefingItemBinding binding = mediaPlaylistFragment.binding;
        binding.getClass();
        ((TextView) binding.accentImage).setText(((MainActivity) mediaPlaylistFragment.getActivity()).getString(R.string.date_time, valueOf, valueOf2));
    }

    /**
     * Registers the player receiver before inflating, then binds the layout; it returns the root
     * only when every required child is found, and otherwise throws.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflater.getClass();
        // Set before onViewCreated runs, which reads it through updateToggleStates.
        this.playlistViewModel = new MediaPreferences((MainActivity) getActivity());
        MainActivity mainActivity = (MainActivity) getActivity();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.dradabex.service.player.IS_PLAYING");
        intentFilter.addAction("com.dradabex.service.player.IS_STOPPED");
        intentFilter.addAction("com.dradabex.service.player.IS_PAUSED");
        intentFilter.addAction("com.dradabex.service.player.METADATA_UPDATE");
        intentFilter.addAction("com.dradabex.service.player.ACTION_SHUFFLE");
        intentFilter.addAction("com.dradabex.service.player.ACTION_REPEAT");
        // Registered through ApplicationProvider with the activity before the view exists;
        // onDestroyView undoes this through the activity's unregisterReceiver.
        com.dradabex.provider.ApplicationProvider.INSTANCE.registerReceiver(mainActivity, this.playerReceiver, intentFilter);
        View view = inflater.inflate(R.layout.fragment_media_playlist, container, false);
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // i always holds the id of the lookup in progress, so when a lookup returns null the
        // nested checks fall through with i naming that view; a missing shuffle frame, for
        // example, leaves i at frame_media_playlist_shuffle for the exception message.
        int i = R.id.frame_media_playlist;
        FrameLayout frameLayout = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.frame_media_playlist);
        if (frameLayout != null) {
            i = R.id.frame_media_playlist_backward;
            FrameLayout frameLayout2 = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.frame_media_playlist_backward);
            if (frameLayout2 != null) {
                i = R.id.frame_media_playlist_forward;
                FrameLayout frameLayout3 = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.frame_media_playlist_forward);
                if (frameLayout3 != null) {
                    i = R.id.frame_media_playlist_pause;
                    FrameLayout frameLayout4 = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.frame_media_playlist_pause);
                    if (frameLayout4 != null) {
                        i = R.id.frame_media_playlist_play;
                        FrameLayout frameLayout5 = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.frame_media_playlist_play);
                        if (frameLayout5 != null) {
                            i = R.id.frame_media_playlist_repeat;
                            FrameLayout frameLayout6 = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.frame_media_playlist_repeat);
                            if (frameLayout6 != null) {
                                i = R.id.frame_media_playlist_shuffle;
                                FrameLayout frameLayout7 = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.frame_media_playlist_shuffle);
                                if (frameLayout7 != null) {
                                    i = R.id.frame_playlist_control;
                                    LinearLayout linearLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.frame_playlist_control);
                                    if (linearLayout != null) {
                                        // The four image views from backward to play are only
                                        // checked for presence; the binding keeps just the repeat
                                        // and shuffle images (imageView5 and imageView6).
                                        i = R.id.img_view_media_playlist_backward;
                                        ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.img_view_media_playlist_backward);
                                        if (imageView != null) {
                                            i = R.id.img_view_media_playlist_forward;
                                            ImageView imageView2 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.img_view_media_playlist_forward);
                                            if (imageView2 != null) {
                                                i = R.id.img_view_media_playlist_pause;
                                                ImageView imageView3 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.img_view_media_playlist_pause);
                                                if (imageView3 != null) {
                                                    i = R.id.img_view_media_playlist_play;
                                                    ImageView imageView4 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.img_view_media_playlist_play);
                                                    if (imageView4 != null) {
                                                        i = R.id.img_view_media_playlist_repeat;
                                                        ImageView imageView5 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.img_view_media_playlist_repeat);
                                                        if (imageView5 != null) {
                                                            i = R.id.img_view_media_playlist_shuffle;
                                                            ImageView imageView6 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.img_view_media_playlist_shuffle);
                                                            if (imageView6 != null) {
                                                                i = R.id.linear_msg_no_related;
                                                                LinearLayout linearLayout2 = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.linear_msg_no_related);
                                                                if (linearLayout2 != null) {
                                                                    i = R.id.recycler_media_related;
                                                                    RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.recycler_media_related);
                                                                    if (recyclerView != null) {
                                                                        i = R.id.text_playlist_count;
                                                                        TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.text_playlist_count);
                                                                        if (textView != null) {
                                                                            // Arguments follow the binding constructor's order,
                                                                            // with the root first and the count TextView last.
                                                                            this.binding = new NewsBriefingItemBinding(constraintLayout, frameLayout, frameLayout2, frameLayout3, frameLayout4, frameLayout5, frameLayout6, frameLayout7, linearLayout, imageView5, imageView6, linearLayout2, recyclerView, textView);
                                                                            return constraintLayout;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; the message carries the resource name of id i.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Tears down in order: stop child coroutines, unregister the receiver, drop the layout manager
     * and preferences, detach the adapter, clear the binding, then call the superclass.
     */
    @Override
    public final void onDestroyView() {
        // Cancels the scope's children but not its Job, so onViewCreated can launch again for a
        // new view, and running work is stopped before the binding is cleared.
        kotlinx.coroutines.JobKt.cancelChildren(this.scope.getCoroutineContext(), null);
        // Any exception from unregistering is swallowed so the remaining cleanup still runs.
        try {
            ((MainActivity) getActivity()).unregisterReceiver(this.playerReceiver);
        } catch (Exception unused) {
        }
        this.layoutManager = null;
        this.playlistViewModel = null;
        NewsBriefingItemBinding binding = this.binding;
        if (binding != null) {
            // Detaching the adapter lets the RecyclerView release it before the binding reference
            // is dropped.
            RecyclerView recyclerView = (RecyclerView) binding.seventhView;
            recyclerView.setAdapter(null);
        }
        this.binding = null;
        super.onDestroyView();
    }

    /**
     * Needs binding and playlistViewModel from onCreateView; sets up the list, starts loading or
     * shows the empty state, syncs the controls and attaches listeners.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        view.getClass();
        MainActivity mainActivity = (MainActivity) getActivity();
        // Orientation 1 is vertical, and false keeps the layout unreversed.
        this.layoutManager = new LinearLayoutManager(mainActivity, 1, false);
        NewsBriefingItemBinding binding = this.binding;
        binding.getClass();
        ((RecyclerView) binding.seventhView).setLayoutManager(this.layoutManager);
        // Rows are spaced by the common_2dp dimension, read as pixels for the current display.
        Activity activity = (MainActivity) getActivity();
        NewsBriefingItemBinding binding2 = this.binding;
        binding2.getClass();
        ((RecyclerView) binding2.seventhView).addItemDecoration(new SpacingItemDecoration(activity.getResources().getDimensionPixelSize(R.dimen.common_2dp), false));
        MediaPlayerService mediaPlayerService = MediaProvider.service;
        // Without read permission the list is never loaded and the empty state shows at once; with
        // it a BackgroundTaskLambda runs in the fragment scope on the default dispatcher.
        if (MediaProvider.hasReadPermission((MainActivity) getActivity())) {
            kotlinx.coroutines.MainCoroutineDispatcher mainDispatcher = kotlinx.coroutines.Dispatchers.getMain();
            kotlinx.coroutines.BuildersKt.launch(this.scope, kotlinx.coroutines.Dispatchers.getDefault(), kotlinx.coroutines.CoroutineStart.DEFAULT, new BackgroundTaskLambda(this, null, 15));
        } else {
            showEmptyState();
        }
        // Both run whichever branch was taken, so play/pause visibility and the toggle highlights
        // match the current state when the view appears.
        updatePlayPauseButtons();
        updateToggleStates();

        // Six listeners share PlaylistClickListener, told apart by index 0 to 5; fourthFrame and
        // cardRoot get 0 and 1, the pair whose visibility updatePlayPauseButtons swaps.
        NewsBriefingItemBinding binding3 = this.binding;
        binding3.getClass();
        ((FrameLayout) binding3.fourthFrame).setOnClickListener(new PlaylistClickListener(this, 0));
        NewsBriefingItemBinding binding4 = this.binding;
        binding4.getClass();
        binding4.cardRoot.setOnClickListener(new PlaylistClickListener(this, 1));
        NewsBriefingItemBinding binding5 = this.binding;
        binding5.getClass();
        ((FrameLayout) binding5.secondFrame).setOnClickListener(new PlaylistClickListener(this, 2));
        NewsBriefingItemBinding binding6 = this.binding;
        binding6.getClass();
        ((FrameLayout) binding6.thirdFrame).setOnClickListener(new PlaylistClickListener(this, 3));
        NewsBriefingItemBinding binding7 = this.binding;
        binding7.getClass();
        ((FrameLayout) binding7.sixthFrame).setOnClickListener(new PlaylistClickListener(this, 4));
        NewsBriefingItemBinding binding8 = this.binding;
        binding8.getClass();
        ((FrameLayout) binding8.fifthFrame).setOnClickListener(new PlaylistClickListener(this, 5));
    }

    // Hides the list and controls and shows the "no related media" message
    public final void showEmptyState() {
        NewsBriefingItemBinding binding = this.binding;
        binding.getClass();
        // 8 is View.GONE and 0 is View.VISIBLE, so of these three views only progressBar ends up
        // shown.
        binding.contentFrame.setVisibility(8);
        NewsBriefingItemBinding binding2 = this.binding;
        binding2.getClass();
        ((LinearLayout) binding2.linearLayout).setVisibility(8);
        NewsBriefingItemBinding binding3 = this.binding;
        binding3.getClass();
        ((LinearLayout) binding3.progressBar).setVisibility(0);
    }

    /**
     * Marks the repeat control active by giving logoImage the theme's shape_border drawable, or
     * inactive with the transparent shape.
     */
    public final void setRepeatHighlight(boolean active) {
        Context context = (MainActivity) getActivity();
        NewsBriefingItemBinding binding = this.binding;
        binding.getClass();
        View view = binding.logoImage;
        if (active) {
            TypedValue typedValue = new TypedValue();
            // Passing true makes resolveAttribute follow references, so resourceId is the drawable
            // the theme attribute points to.
            context.getTheme().resolveAttribute(R.attr.shape_border, typedValue, true);
            view.setBackgroundResource(typedValue.resourceId);
        } else {
            view.setBackgroundResource(R.drawable.shape_transparent);
        }
    }

    /**
     * Same as setRepeatHighlight, applied to logoPlaceholder for the shuffle control.
     */
    public final void setShuffleHighlight(boolean active) {
        Context context = (MainActivity) getActivity();
        NewsBriefingItemBinding binding = this.binding;
        binding.getClass();
        View view = binding.logoPlaceholder;
        if (active) {
            TypedValue typedValue = new TypedValue();
            context.getTheme().resolveAttribute(R.attr.shape_border, typedValue, true);
            view.setBackgroundResource(typedValue.resourceId);
        } else {
            view.setBackgroundResource(R.drawable.shape_transparent);
        }
    }

    /**
     * Shows exactly one of fourthFrame and cardRoot: cardRoot while PlayerProvider.state is
     * PLAYING, fourthFrame for any other state, including null.
     */
    public final void updatePlayPauseButtons() {
        PlayerProvider playerProvider = PlayerProvider.instance;
        if (PlayerProvider.state == com.dradabex.service.player.PlaybackStatus.PLAYING) {
            NewsBriefingItemBinding binding = this.binding;
            binding.getClass();
            ((FrameLayout) binding.fourthFrame).setVisibility(8);
            NewsBriefingItemBinding binding2 = this.binding;
            binding2.getClass();
            binding2.cardRoot.setVisibility(0);
            return;
        }
        NewsBriefingItemBinding binding3 = this.binding;
        binding3.getClass();
        ((FrameLayout) binding3.fourthFrame).setVisibility(0);
        NewsBriefingItemBinding binding4 = this.binding;
        binding4.getClass();
        binding4.cardRoot.setVisibility(8);
    }

    /**
     * Shuffle comes from MediaPreferences, while repeat is read straight from shared preferences.
     */
    public final void updateToggleStates() {
        MediaPreferences preferenceHelper4 = this.playlistViewModel;
        preferenceHelper4.getClass();
        if (preferenceHelper4.getAudioShuffle()) {
            setShuffleHighlight(true);
        } else {
            setShuffleHighlight(false);
        }
        MediaPreferences preferenceHelper42 = this.playlistViewModel;
        preferenceHelper42.getClass();
        Context context = preferenceHelper42.context;
        // Starts with DefaultPreferences.fallback and keeps it when the helper has no context or
        // defaultPrefs throws.
        SharedPreferences sharedPreferences = DefaultPreferences.fallback;
        if (context != null) {
            try {
                SharedPreferences preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
                preferences.getClass();
                sharedPreferences = preferences;
            } catch (Exception unused) {
            }
        }
        // Repeat counts as off unless the pref_app_audio_repeat key is stored as true.
        if (sharedPreferences.getBoolean("pref_app_audio_repeat", false)) {
            setRepeatHighlight(true);
        } else {
            setRepeatHighlight(false);
        }
    }
}
