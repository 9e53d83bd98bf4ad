/*
 * Lists the radio stations for the user's saved filter, with play, pause, previous and next
 * controls. onCreateView registers playerReceiver for radio state broadcasts and builds the
 * binding. onViewCreated needs that binding to set up the list, the adapter and the control
 * listeners. updatePlaybackState marks the row for a given state and station id, and
 * updateControls swaps play and pause from RadioStationManager's playback state. onDestroyView
 * unregisters the receiver and clears the fields these methods use.
 */
package unnamed;

import com.dradabex.databinding.FragmentRadioPlaylistBinding;

import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradabex.service.radio.RadioStationEntity;
import com.dradabex.ui.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

public final class RadioPlaylistFragment extends androidx.fragment.app.Fragment {
    /**
     * Set in onCreateView and cleared in onDestroyView. onViewCreated and updateControls
     * dereference it without a null check, so they must only be called while the view exists.
     */
    public FragmentRadioPlaylistBinding binding;
    /**
     * Stays null when the station list is empty, and is cleared in onDestroyView. While it is
     * null, updatePlaybackState returns at once.
     */
    public RadioStationAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * Registered in each onCreateView and unregistered in onDestroyView.
     */
    public final BroadcastRouter playerReceiver = new BroadcastRouter(this, 25);

    @Override public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MainActivity activity = ((MainActivity) getActivity());
        // Registration comes before inflation, so broadcasts with this action reach playerReceiver
        // from the moment the view starts being created.
        IntentFilter filter = new IntentFilter("com.dradabex.radio.BROADCAST_RADIO_STATE");
        com.dradabex.provider.ApplicationProvider.INSTANCE.registerReceiver(activity, playerReceiver, filter);
        View view = inflater.inflate(com.dradabex.R.layout.fragment_radio_playlist, container, false);
        ConstraintLayout root = (ConstraintLayout) view;
        // id always holds the view looked up last, so a missing one can be reported by name.
        int id = com.dradabex.R.id.frame_radio_playlist;
        FrameLayout playlistFrame = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (playlistFrame != null) {
            id = com.dradabex.R.id.frame_radio_playlist_control;
            LinearLayout controlBar = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (controlBar != null) {
                id = com.dradabex.R.id.frame_radio_playlist_next;
                FrameLayout nextButton = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                if (nextButton != null) {
                    id = com.dradabex.R.id.frame_radio_playlist_pause;
                    FrameLayout pauseButton = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                    if (pauseButton != null) {
                        id = com.dradabex.R.id.frame_radio_playlist_play;
                        FrameLayout playButton = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                        if (playButton != null) {
                            id = com.dradabex.R.id.frame_radio_playlist_previous;
                            FrameLayout previousButton = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                            if (previousButton != null) {
                                id = com.dradabex.R.id.img_view_radio_playlist_next;
                                if ((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id) != null) {
                                    id = com.dradabex.R.id.img_view_radio_playlist_pause;
                                    if ((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id) != null) {
                                        id = com.dradabex.R.id.img_view_radio_playlist_play;
                                        if ((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id) != null) {
                                            id = com.dradabex.R.id.img_view_radio_playlist_previous;
                                            if ((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id) != null) {
                                                id = com.dradabex.R.id.linear_msg_no_radio_playlist;
                                                LinearLayout emptyMessage = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                if (emptyMessage != null) {
                                                    id = com.dradabex.R.id.recycler_radio_playlist;
                                                    RecyclerView recycler = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                    if (recycler != null) {
                                                        // The binding is created only after all twelve child
                                                        // lookups succeed. The four ImageView lookups only
                                                        // check that the views are present, and their
                                                        // results are not kept.
                                                        binding = FragmentRadioPlaylistBinding.bind(view);
                                                        return root;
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
        // Reached when any lookup fails. getResourceName turns id into the full resource name,
        // which ends in id/ and the entry name, for example recycler_radio_playlist.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override public final void onDestroyView() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, and a null activity gives NullPointerException. Either one is ignored so
        // that the rest of the teardown still runs.
        try {
            MainActivity activity = ((MainActivity) getActivity());
            activity.unregisterReceiver(playerReceiver);
        } catch (Exception ignored) { }
        layoutManager = null;
        adapter = null;
        // Detaching the adapter before the binding is dropped lets the RecyclerView release its
        // row views and its reference to the adapter.
        if (binding != null)
            ((RecyclerView) binding.recyclerRadioPlaylist).setAdapter(null);
        binding = null;
        super.onDestroyView();
    }

    @Override public final void onViewCreated(View view, Bundle savedInstanceState) {
        MainActivity activity = ((MainActivity) getActivity());
        // Orientation 1 is RecyclerView's vertical layout, and false means the list is not
        // reversed.
        layoutManager = new LinearLayoutManager(activity, 1, false);
        ((RecyclerView) binding.recyclerRadioPlaylist).setLayoutManager(layoutManager);
        ((RecyclerView) binding.recyclerRadioPlaylist).addItemDecoration(new SpacingItemDecoration(((MainActivity) getActivity()).getResources().getDimensionPixelSize(com.dradabex.R.dimen.common_2dp), false));


        MainActivity mainActivity;
        // If the host is not a MainActivity, list setup is skipped, but the controls below are
        // still set up.
        if (getActivity() instanceof MainActivity) mainActivity = (MainActivity) getActivity();
        else mainActivity = null;

        if (mainActivity != null) {
            RadioFilter filter;
            SharedPreferences preferences;
            // Falls back to DefaultPreferences.fallback when the default preferences cannot be
            // obtained.
            try {
                preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(mainActivity);
            } catch (Exception e) {
                preferences = DefaultPreferences.fallback;
            }
            // The stored value is an index into RadioFilter's entries and defaults to 1, the
            // second entry. A negative or too-large index, such as -1, selects LOCAL.
            int id = preferences.getInt("pref_user_radio_filter", 1);
            RadioFilter radioFilter = RadioFilter.LOCAL;
            kotlin.enums.EnumEntries valueOf = RadioFilter.getEntries();
            if (id >= 0 && id < valueOf.size()) filter = (RadioFilter) valueOf.get(id);
            else filter = radioFilter;
            List<RadioStationEntity> stations = RadioStationManager.INSTANCE.getStations(mainActivity, filter);

            // An empty station list hides the list and the controls and shows the no-playlist
            // message instead.
            if (stations.isEmpty()) {
                ((FrameLayout) binding.frameRadioPlaylist).setVisibility(View.GONE);
                ((LinearLayout) binding.frameRadioPlaylistControl).setVisibility(View.GONE);
                ((LinearLayout) binding.linearMsgNoRadioPlaylist).setVisibility(View.VISIBLE);
            } else {
                // Copying into a new ArrayList gives the adapter a list separate from the one
                // getStations returned.
                ArrayList<RadioStationEntity> mutableStations = new ArrayList<>(stations);
                adapter = new RadioStationAdapter(mainActivity, mutableStations,
                    (station, position) -> {
                        onStationClicked((RadioStationEntity) station);
                        return kotlin.Unit.INSTANCE;
                    },
                    // A long press does nothing on the playlist page.
                    (station, position) -> kotlin.Unit.INSTANCE
                );
                ((RecyclerView) binding.recyclerRadioPlaylist).setAdapter(adapter);
                // Applies the player's current state at once, so the playing station is marked and
                // scrolled to when the list first appears.
                updatePlaybackState(RadioStationManager.playbackState, RadioStationManager.currentStationId);
                ((FrameLayout) binding.frameRadioPlaylist).setVisibility(View.VISIBLE);
                ((LinearLayout) binding.frameRadioPlaylistControl).setVisibility(View.VISIBLE);
                ((LinearLayout) binding.linearMsgNoRadioPlaylist).setVisibility(View.GONE);
            }
        }

        // Sets the initial play/pause visibility, then attaches FeatureClickListener codes 0 to 3
        // to play, pause, previous and next in that order.
        updateControls();
        ((FrameLayout) binding.frameRadioPlaylistPlay).setOnClickListener(new FeatureClickListener(this, 0));
        ((FrameLayout) binding.frameRadioPlaylistPause).setOnClickListener(new FeatureClickListener(this, 1));
        ((FrameLayout) binding.frameRadioPlaylistPrevious).setOnClickListener(new FeatureClickListener(this, 2));
        ((FrameLayout) binding.frameRadioPlaylistNext).setOnClickListener(new FeatureClickListener(this, 3));
    }

    /**
     * Does nothing when not attached to a MainActivity. Tapping the current station sends PAUSE
     * unless its state is idle or error, so with station a playing, tapping a pauses it and
     * tapping b goes to the play path. The play path calls NavigationGuard.ensure with a
     * DispatchTask carrying this fragment and the station, and plays at once only if ensure
     * returns true.
     */
    public final void onStationClicked(RadioStationEntity station) {
        MainActivity activity;
        if (getActivity() instanceof MainActivity) activity = (MainActivity) getActivity();
        else activity = null;
        if (activity == null) return;

        String idToPlay = station.getId();
        // The isEmpty check stops a station with an empty id from matching when no station is
        // current.
        if (!RadioStationManager.currentStationId.isEmpty() && kotlin.jvm.internal.Intrinsics.areEqual(RadioStationManager.currentStationId, idToPlay)
            && !RadioStationManager.playbackState.equals("idle") && !RadioStationManager.playbackState.equals("error"))
            RadioStationManager.sendServiceAction(activity, "com.dradabex.radio.PAUSE");
        else if (NavigationGuard.ensure(activity, new DispatchTask(12, this, station)))
            RadioStationManager.playStation(activity, station);
    }

    /**
     * Rereads the saved filter and the station list the same way onViewCreated does, so the index
     * found matches the adapter's positions as long as the list has not changed in between.
     */
    public final void updatePlaybackState(String state, String id) {
        if (adapter == null) return;

        RadioFilter filter;
        Context context = requireContext();
        SharedPreferences preferences;
        try {
            preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
        } catch (Exception e) {
            preferences = DefaultPreferences.fallback;
        }
        int id2 = preferences.getInt("pref_user_radio_filter", 1);
        RadioFilter radioFilter = RadioFilter.LOCAL;
        kotlin.enums.EnumEntries valueOf = RadioFilter.getEntries();
        if (id2 >= 0 && id2 < valueOf.size()) filter = (RadioFilter) valueOf.get(id2);
        else filter = radioFilter;
        List<RadioStationEntity> stations = RadioStationManager.INSTANCE.getStations(requireContext(), filter);
        // Stays -1 when no station has the given id, and the first match wins.
        int index = -1;
        for (int i = 0; i < stations.size(); i++) {
            if (kotlin.jvm.internal.Intrinsics.areEqual(stations.get(i).getId(), id)) {
                index = i;
                break;
            }
        }

        RadioPlaybackState playbackState;
        // Any string other than playing, buffering or error maps to IDLE.
        switch (state) {
            case "playing":
                playbackState = RadioPlaybackState.PLAYING; break;
            case "buffering":
                playbackState = RadioPlaybackState.BUFFERING; break;
            case "error":
                playbackState = RadioPlaybackState.ERROR; break;
            default:
                playbackState = RadioPlaybackState.IDLE; break;
        }

        // A row is marked only when the station is found and the state is playing or buffering.
        // Buffering at position 3 calls showState(3, BUFFERING) and scrolls to 3, while idle or
        // error clears any mark.
        if (index >= 0 && (state.equals("playing") || state.equals("buffering"))) {
            adapter.showState(index, playbackState);
            if (layoutManager != null) layoutManager.scrollToPosition(index);
        } else
            adapter.clearState();
    }

    /**
     * Buffering counts as playing here: in either state play is hidden and pause is shown, and
     * otherwise the reverse.
     */
    public final void updateControls() {
        boolean pb = RadioStationManager.playbackState.equals("playing");
        if (!pb) pb = RadioStationManager.playbackState.equals("buffering");
        ((FrameLayout) binding.frameRadioPlaylistPlay).setVisibility(pb ? View.GONE : View.VISIBLE);
        ((FrameLayout) binding.frameRadioPlaylistPause).setVisibility(pb ? View.VISIBLE : View.GONE);
    }
}
