/*
 * Shows audio items in a RecyclerView that is either a vertical list or a grid, with five filter
 * chips (ALBUM, ARTIST, FOLDER, GENRE, TRACK), sort and view options, and one-step scroll buttons.
 * onCreateView builds the MediaPreferences, resets the player when the music-folder choice differs
 * from the stored scan flag, registers a receiver for player metadata updates and binds the
 * layout. onViewCreated then picks the layout manager, styles the chips, wires the listeners and
 * starts the first load. Loads run as LibraryLoadJob coroutines in the fragment's scope, started
 * by loadMediaAudio, by each metadata broadcast and by setViewMode when the filter changes.
 * updateViewsForList and showEmptyState switch between the list and the no-audio message.
 * onDestroyView cancels the jobs, unregisters the receiver and nulls the view-bound fields, so
 * binding is null from then until the next onCreateView.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradabex.R;
import com.dradabex.databinding.FragmentMediaAudioBinding;
import com.dradabex.ui.activity.MainActivity;

/**
 * The fragment object outlives its views: the scope and the receiver are built once, while
 * binding, settings and layout managers are rebuilt on each view creation and dropped on each view
 * destruction.
 */
public final class MediaAudioFragment extends androidx.fragment.app.Fragment {

    /**
     * Set by onCreateView only after every required child view was found, and nulled in
     * onDestroyView; most methods below dereference it without a check, so they assume a live
     * view.
     */
    public FragmentMediaAudioBinding binding;
    /**
     * Shared by every load job; because only its children are cancelled, the scope itself stays
     * active for the next view.
     */
    public final CoroutineScope scope;
    /**
     * Only one of the two managers is built per view, chosen by the linear-view preference in
     * onViewCreated; scrollByOne and refreshLayoutManager read whichever one matches the current
     * preference.
     */
    public LinearLayoutManager linearLayoutManager;
    public GridLayoutManager gridLayoutManager;
    /**
     * Created from the host activity on each onCreateView and nulled in onDestroyView; the methods
     * that may run after teardown null-check it, while onViewCreated and refreshLayoutManager
     * assume it is set.
     */
    public MediaPreferences mediaSettings;
    /**
     * Registered in onCreateView and unregistered in onDestroyView, so broadcasts trigger reloads
     * only while a view exists.
     */
    public final android.content.BroadcastReceiver mediaReceiver;
    /**
     * The scroll_media_list bar found in onViewCreated; scrollToSavedPosition posts its scroll
     * runnables on it and skips them while it is null.
     */
    public HorizontalScrollView scrollView;

    /**
     * Builds only the state that lives as long as the fragment object itself, which each new view
     * reuses.
     */
    public MediaAudioFragment() {
        super();
        // The scope combines the default dispatcher with the IO dispatcher and installs an
        // exception handler bound to this fragment. Its jobs are cancelled in onDestroyView, so
        // jobs launched through it do not outlive the view, and it stays usable for the next view.
        this.scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getDefault().plus(kotlinx.coroutines.Dispatchers.getIO())
                .plus(new ScopeExceptionHandler(this)));
        this.mediaReceiver = new android.content.BroadcastReceiver() {
            @Override
            public void onReceive(android.content.Context context, android.content.Intent intent) {
                // New playback metadata rebuilds the list with the current track.
                loadMediaAudio();
            }
        };
    }

    /**
     * Switches the screen to the filled list: 8 is View.GONE and 0 is View.VISIBLE, so the spinner
     * and no-audio message hide while the list, both scroll buttons and the option bar show. It
     * takes the fragment as a parameter rather than using this, and needs a live binding.
     */
    public static final void updateViewsForList(MediaAudioFragment fragment) {
        ((FrameLayout) fragment.binding.frameProgressAudioList).setVisibility(8);
        fragment.binding.recyclerMediaAudio.setVisibility(0);
        fragment.binding.viewMediaAllScrollUp.setVisibility(0);
        fragment.binding.viewMediaAllScrollDown.setVisibility(0);
        ((HorizontalScrollView) fragment.binding.linearMediaAudioOption).setVisibility(0);
        ((LinearLayout) fragment.binding.linearMsgNoAudio).setVisibility(8);
        // The sort option is usable only when there is more than one item to order: with 5 items
        // it is opaque and enabled, with 1 or 0 it is half transparent and disabled. With no
        // adapter yet the card keeps whatever state it had.
        CardView card = (CardView) fragment.binding.cardOptionMediaAudioSort;
        Integer itemCount = null;
        RecyclerView.Adapter adapter = fragment.binding.recyclerMediaAudio.getAdapter();
        if (adapter != null) {
            itemCount = Integer.valueOf(adapter.getItemCount());
        }
        if (itemCount != null) {
            if (itemCount.intValue() > 1) {
                card.setAlpha(1.0f);
                card.setEnabled(true);
            } else {
                card.setAlpha(0.5f);
                card.setEnabled(false);
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        androidx.fragment.app.FragmentActivity hostActivity = getActivity();
        // A new settings object for each view, bound to the host activity, which every later
        // getActivity cast assumes is a MainActivity.
        this.mediaSettings = new MediaPreferences((MainActivity) hostActivity);
        MediaPreferences preferenceHelper4 = this.mediaSettings;
        // Marks the shared media settings as audio rather than movies before anything below reads
        // them.
        preferenceHelper4.setMediaIsMovies(false);
        MediaPreferences preferenceHelper42 = this.mediaSettings;
        // The user's music-folder choice is compared with the value stored under
        // pref_app_media_is_music_folder_scan (false when absent); any difference, true against
        // false or the reverse, resets the player through MediaProvider.
        boolean isMusicFolder = preferenceHelper42.getUserMediaIsMusicFolder();
        MediaPreferences preferenceHelper43 = this.mediaSettings;
        Context context = preferenceHelper43.context;
        // Starts from DefaultPreferences.fallback and switches to the default preferences only
        // when the settings have a context and reading them does not throw, so the comparison
        // below always has a preferences object.
        SharedPreferences sharedPreferences = DefaultPreferences.fallback;
        if (context != null) {
            try {
                sharedPreferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
            } catch (Exception e) {
                // keep the fallback preferences
            }
        }
        if (isMusicFolder != sharedPreferences.getBoolean("pref_app_media_is_music_folder_scan", false)) {
            androidx.fragment.app.FragmentActivity hostActivity2 = getActivity();
            MediaProvider.resetPlayer((MainActivity) hostActivity2);
        }
        androidx.fragment.app.FragmentActivity hostActivity3 = getActivity();
        MainActivity mainActivity = (MainActivity) hostActivity3;
        // Registered on every onCreateView through ApplicationProvider with the host activity; the
        // matching unregister in onDestroyView keeps each view to one registration.
        IntentFilter filter = new IntentFilter("com.dradabex.service.player.METADATA_UPDATE");
        com.dradabex.provider.ApplicationProvider.INSTANCE.registerReceiver(mainActivity, this.mediaReceiver, filter);
        // Inflated without attaching to container (false), since the fragment framework adds the
        // returned root view itself.
        View inflate = inflater.inflate(R.layout.fragment_media_audio, container, false);
        // i is set to each ID just before its lookup, so when a lookup fails it still holds that
        // ID and the exception at the end names the first missing child.
        int i = R.id.card_option_media_audio_sort;
        CardView cardView = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.card_option_media_audio_sort);
        if (cardView != null) {
            i = R.id.card_option_media_audio_view;
            // Some lookups, like this one, only test that a child exists; their results are not
            // kept.
            if ((CardView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.card_option_media_audio_view) != null) {
                // The layout root must be a ConstraintLayout; this cast is what onCreateView
                // returns when every check passes.
                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                i = R.id.frame_media_filter_album;
                FrameLayout frameLayout = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.frame_media_filter_album);
                if (frameLayout != null) {
                    i = R.id.frame_media_filter_album_init;
                    FrameLayout frameLayout2 = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.frame_media_filter_album_init);
                    if (frameLayout2 != null) {
                        i = R.id.frame_media_filter_artist;
                        FrameLayout frameLayout3 = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.frame_media_filter_artist);
                        if (frameLayout3 != null) {
                            i = R.id.frame_media_filter_folder;
                            FrameLayout frameLayout4 = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.frame_media_filter_folder);
                            if (frameLayout4 != null) {
                                i = R.id.frame_media_filter_genre;
                                FrameLayout frameLayout5 = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.frame_media_filter_genre);
                                if (frameLayout5 != null) {
                                    i = R.id.frame_media_filter_track;
                                    FrameLayout frameLayout6 = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.frame_media_filter_track);
                                    if (frameLayout6 != null) {
                                        i = R.id.frame_option_media_audio_sort;
                                        FrameLayout frameLayout7 = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.frame_option_media_audio_sort);
                                        if (frameLayout7 != null) {
                                            i = R.id.frame_option_media_audio_view;
                                            FrameLayout frameLayout8 = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.frame_option_media_audio_view);
                                            if (frameLayout8 != null) {
                                                i = R.id.frame_progress_audio_list;
                                                FrameLayout frameLayout9 = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.frame_progress_audio_list);
                                                if (frameLayout9 != null) {
                                                    i = R.id.image_view_msg_no_audio;
                                                    if ((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.image_view_msg_no_audio) != null) {
                                                        i = R.id.linear_media_audio_group;
                                                        if ((LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.linear_media_audio_group) != null) {
                                                            i = R.id.linear_media_audio_option;
                                                            HorizontalScrollView horizontalScrollView = (HorizontalScrollView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.linear_media_audio_option);
                                                            if (horizontalScrollView != null) {
                                                                i = R.id.linear_media_list_bar;
                                                                if ((LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.linear_media_list_bar) != null) {
                                                                    i = R.id.linear_msg_no_audio;
                                                                    LinearLayout linearLayout3 = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.linear_msg_no_audio);
                                                                    if (linearLayout3 != null) {
                                                                        i = R.id.list_media_audio_toc;
                                                                        ListView listView = (ListView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.list_media_audio_toc);
                                                                        if (listView != null) {
                                                                            i = R.id.progress_bar_media_audio;
                                                                            ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.progress_bar_media_audio);
                                                                            if (progressBar != null) {
                                                                                i = R.id.recycler_media_audio;
                                                                                RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.recycler_media_audio);
                                                                                if (recyclerView != null) {
                                                                                    i = R.id.scroll_media_list;
                                                                                    if ((HorizontalScrollView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.scroll_media_list) != null) {
                                                                                        i = R.id.text_media_filter_album;
                                                                                        TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.text_media_filter_album);
                                                                                        if (textView != null) {
                                                                                            i = R.id.text_media_filter_artist;
                                                                                            TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.text_media_filter_artist);
                                                                                            if (textView2 != null) {
                                                                                                i = R.id.text_media_filter_folder;
                                                                                                TextView textView3 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.text_media_filter_folder);
                                                                                                if (textView3 != null) {
                                                                                                    i = R.id.text_media_filter_genre;
                                                                                                    TextView textView4 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.text_media_filter_genre);
                                                                                                    if (textView4 != null) {
                                                                                                        i = R.id.text_media_filter_track;
                                                                                                        TextView textView5 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.text_media_filter_track);
                                                                                                        if (textView5 != null) {
                                                                                                            i = R.id.text_msg_no_audio;
                                                                                                            if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.text_msg_no_audio) != null) {
                                                                                                                i = R.id.text_msg_no_audio_desc;
                                                                                                                if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.text_msg_no_audio_desc) != null) {
                                                                                                                    i = R.id.view_media_all_scroll_down;
                                                                                                                    ImageView imageView2 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.view_media_all_scroll_down);
                                                                                                                    if (imageView2 != null) {
                                                                                                                        i = R.id.view_media_all_scroll_up;
                                                                                                                        ImageView imageView3 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.view_media_all_scroll_up);
                                                                                                                        if (imageView3 != null) {
                                                                                                                            i = R.id.view_media_audio_switch_view;
                                                                                                                            ImageView imageView4 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.view_media_audio_switch_view);
                                                                                                                            if (imageView4 != null) {
                                                                                                                                // Reached only when every required child was found;
                                                                                                                                // binding is then set before the root is returned to
                                                                                                                                // the framework.
                                                                                                                                this.binding = FragmentMediaAudioBinding.bind(inflate);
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
        // Reached when any lookup returned null; getResourceName turns the ID held in i into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroyView() {
        // The scope's jobs are cancelled first, so that running load jobs stop before the binding
        // and settings they use are cleared below.
        kotlinx.coroutines.JobKt.cancelChildren(this.scope.getCoroutineContext(), null);
        // Unregistering throws if the receiver is not registered or the host activity is gone; the
        // exception is swallowed so the rest of the teardown always runs.
        try {
            androidx.fragment.app.FragmentActivity hostActivity = getActivity();
            MainActivity mainActivity = (MainActivity) hostActivity;
            mainActivity.unregisterReceiver(this.mediaReceiver);
        } catch (Exception e) {
            // ignore failures while unregistering
        }
        // The managers and settings are rebuilt for the next view, so they are dropped along with
        // this one.
        this.linearLayoutManager = null;
        this.gridLayoutManager = null;
        this.mediaSettings = null;
        FragmentMediaAudioBinding mediaAudioBinding = this.binding;
        // The adapter is detached from the RecyclerView while binding still points to it; once
        // binding is nulled that view can no longer be reached from here.
        if (mediaAudioBinding != null) {
            mediaAudioBinding.recyclerMediaAudio.setAdapter(null);
        }
        this.binding = null;
        // The base class's teardown runs last.
        super.onDestroyView();
    }

    /**
     * Runs after onCreateView has set binding and mediaSettings, both used here without checks.
     * The layout manager is installed before the chips are styled and the first load starts, and
     * the listeners are attached last.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        androidx.fragment.app.FragmentActivity hostActivity = getActivity();
        ((MainActivity) hostActivity).setBarsVisible(true);
        androidx.fragment.app.FragmentActivity hostActivity2 = getActivity();
        // setFabOption may return null, in which case the play button gets no listener.
        View playAllView = ((MainActivity) hostActivity2).setFabOption(com.dradabex.ui.activity.content.OptionType.PLAY);
        if (playAllView != null) {
            playAllView.setOnClickListener(new MediaAudioClickListener(this, 0));
        }
        this.scrollView = (HorizontalScrollView) view.findViewById(R.id.scroll_media_list);
        MediaPreferences preferenceHelper4 = this.mediaSettings;
        // true builds a vertical list (orientation 1, not reversed); false builds a grid with 2
        // columns, which refreshLayoutManager may later raise to 4.
        boolean isLinear = preferenceHelper4.getAudioViewIsLinear();
        if (isLinear) {
            androidx.fragment.app.FragmentActivity hostActivity3 = getActivity();
            this.linearLayoutManager = new LinearLayoutManager(hostActivity3, 1, false);
            this.binding.recyclerMediaAudio.setLayoutManager(this.linearLayoutManager);
        } else {
            // unreachable guard of an exhaustive branch
            if (isLinear) {
                throw new kotlin.NoWhenBranchMatchedException();
            }
            androidx.fragment.app.FragmentActivity hostActivity4 = getActivity();
            this.gridLayoutManager = new GridLayoutManager(hostActivity4, 2);
            this.binding.recyclerMediaAudio.setLayoutManager(this.gridLayoutManager);
        }
        androidx.fragment.app.FragmentActivity hostActivity5 = getActivity();
        LayoutProvider2.addSpacingDecoration((MainActivity) hostActivity5, this.binding.recyclerMediaAudio, 12);
        androidx.fragment.app.FragmentActivity hostActivity6 = getActivity();
        MainActivity mainActivity = (MainActivity) hostActivity6;
        ImageView imageView = this.binding.viewMediaAudioSwitchView;
        MediaPreferences preferenceHelper43 = this.mediaSettings;
        // The switch icon follows the same linear-view preference that chose the layout manager
        // above.
        LayoutProvider2.setViewModeIcon(mainActivity, imageView, preferenceHelper43.getAudioViewIsLinear());
        androidx.fragment.app.FragmentActivity hostActivity7 = getActivity();
        com.dradabex.provider.LayoutProvider.INSTANCE.highlightProgress((MainActivity) hostActivity7, this.binding.progressBarMediaAudio);
        // The chips are styled and the chip bar scrolled to the saved filter before the load
        // starts, so the bar already shows that filter while the list fills.
        updateFilterViews();
        scrollToSavedPosition();
        // Each chip passes its filter to setViewMode, where tapping the chip of the filter already
        // saved does nothing.
        this.binding.frameMediaFilterAlbum.setOnClickListener(v -> setViewMode(com.dradabex.service.player.MediaAudioFilter.ALBUM));
        this.binding.frameMediaFilterArtist.setOnClickListener(v -> setViewMode(com.dradabex.service.player.MediaAudioFilter.ARTIST));
        ((FrameLayout) this.binding.frameMediaFilterFolder).setOnClickListener(v -> setViewMode(com.dradabex.service.player.MediaAudioFilter.FOLDER));
        ((FrameLayout) this.binding.frameMediaFilterGenre).setOnClickListener(v -> setViewMode(com.dradabex.service.player.MediaAudioFilter.GENRE));
        ((FrameLayout) this.binding.frameMediaFilterTrack).setOnClickListener(v -> setViewMode(com.dradabex.service.player.MediaAudioFilter.TRACK));
        // First load of the list; later loads come from the metadata receiver and from filter
        // changes.
        loadMediaAudio();
        view.addOnLayoutChangeListener(new LayoutChangeListener(this, 6));
        // Every scroll of the list refreshes the up and down buttons through updateScrollButtons.
        this.binding.recyclerMediaAudio.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> LayoutProvider2.updateScrollButtons(this.binding.recyclerMediaAudio, this.binding.viewMediaAllScrollUp, this.binding.viewMediaAllScrollDown));
        ((FrameLayout) this.binding.frameOptionMediaAudioSort).setOnClickListener(new MediaAudioClickListener(this, 1));
        // A tap moves one item up or down; long presses go to FragmentLongClickListener with 0 for
        // up and 1 for down.
        this.binding.viewMediaAllScrollUp.setOnClickListener(v -> scrollByOne(-1));
        this.binding.viewMediaAllScrollUp.setOnLongClickListener(new FragmentLongClickListener(this, 0));
        this.binding.viewMediaAllScrollDown.setOnClickListener(v -> scrollByOne(1));
        this.binding.viewMediaAllScrollDown.setOnLongClickListener(new FragmentLongClickListener(this, 1));
        ((FrameLayout) this.binding.frameOptionMediaAudioView).setOnClickListener(new MediaAudioClickListener(this, 4));
    }

    /**
     * Scrolls the chip bar to the chip of the saved filter. It returns at once when the settings
     * are gone, which is the case after onDestroyView, or when no filter is stored. Posting queues
     * the scroll on the UI thread's message queue instead of running it inside this call.
     */
    public final void scrollToSavedPosition() {
        com.dradabex.service.player.MediaAudioFilter listFilter;
        com.dradabex.service.player.MediaAudioFilter listFilter2;
        MediaPreferences preferenceHelper4 = this.mediaSettings;
        if (preferenceHelper4 != null) {
            listFilter = preferenceHelper4.getMediaCurrentListFilter();
        } else {
            listFilter = null;
        }
        if (listFilter == null || (listFilter2 = listFilter) == null) {
            return;
        }
        // ALBUM, ARTIST, FOLDER, GENRE and TRACK pass 0 to 4 to ScrollToChildRunnable; with no
        // scrollView yet, no scroll is queued.
        switch (listFilter2) {
            case ALBUM:
                View view = this.scrollView;
                if (view != null) {
                    view.post(new ScrollToChildRunnable(this, 0));
                    return;
                }
                return;
            case ARTIST:
                View view2 = this.scrollView;
                if (view2 != null) {
                    view2.post(new ScrollToChildRunnable(this, 1));
                    return;
                }
                return;
            case FOLDER:
                View view3 = this.scrollView;
                if (view3 != null) {
                    view3.post(new ScrollToChildRunnable(this, 2));
                    return;
                }
                return;
            case GENRE:
                View view4 = this.scrollView;
                if (view4 != null) {
                    view4.post(new ScrollToChildRunnable(this, 3));
                    return;
                }
                return;
            case TRACK:
                View view5 = this.scrollView;
                if (view5 != null) {
                    view5.post(new ScrollToChildRunnable(this, 4));
                    return;
                }
                return;
            // Any other filter value leaves the bar where it is.
            default:
                return;
        }
    }


    /**
     * The opposite of updateViewsForList: hides the spinner, the list, list_media_audio_toc, both
     * scroll buttons and the option bar, and shows the no-audio message. loadMediaAudio calls it
     * when read permission is missing.
     */
    public final void showEmptyState() {
        ((FrameLayout) this.binding.frameProgressAudioList).setVisibility(8);
        this.binding.recyclerMediaAudio.setVisibility(8);
        ((ListView) this.binding.listMediaAudioToc).setVisibility(8);
        this.binding.viewMediaAllScrollUp.setVisibility(8);
        this.binding.viewMediaAllScrollDown.setVisibility(8);
        ((HorizontalScrollView) this.binding.linearMediaAudioOption).setVisibility(8);
        ((LinearLayout) this.binding.linearMsgNoAudio).setVisibility(0);
    }

    /**
     * Applies the shade style to all five chips first and only then the filter style to the
     * selected one, so a change of filter also clears the old highlight. E.g. with ARTIST saved,
     * album, folder, genre and track end shaded and artist highlighted.
     */
    public final void updateFilterViews() {
        MainActivity mainActivity = (MainActivity) getActivity();
        FrameLayout view = this.binding.frameMediaFilterAlbum;
        TextView textView = this.binding.textMediaFilterAlbum;
        LayoutProvider2 layoutProvider = LayoutProvider2.INSTANCE;
        layoutProvider.applyShadeRoundStyle(mainActivity, view, textView);
        MainActivity mainActivity2 = (MainActivity) getActivity();
        FrameLayout view2 = this.binding.frameMediaFilterArtist;
        TextView textView2 = this.binding.textMediaFilterArtist;
        layoutProvider.applyShadeRoundStyle(mainActivity2, view2, textView2);
        MainActivity mainActivity3 = (MainActivity) getActivity();
        FrameLayout view3 = (FrameLayout) this.binding.frameMediaFilterFolder;
        TextView textView3 = this.binding.textMediaFilterFolder;
        layoutProvider.applyShadeRoundStyle(mainActivity3, view3, textView3);
        MainActivity mainActivity4 = (MainActivity) getActivity();
        FrameLayout view4 = (FrameLayout) this.binding.frameMediaFilterGenre;
        TextView textView4 = this.binding.textMediaFilterGenre;
        layoutProvider.applyShadeRoundStyle(mainActivity4, view4, textView4);
        MainActivity mainActivity5 = (MainActivity) getActivity();
        FrameLayout view5 = (FrameLayout) this.binding.frameMediaFilterTrack;
        TextView textView5 = this.binding.textMediaFilterTrack;
        layoutProvider.applyShadeRoundStyle(mainActivity5, view5, textView5);
        com.dradabex.service.player.MediaAudioFilter listFilter = null;
        MediaPreferences preferenceHelper4 = this.mediaSettings;
        if (preferenceHelper4 != null) {
            listFilter = preferenceHelper4.getMediaCurrentListFilter();
        }
        // With no settings or no saved filter, all five chips stay shaded.
        if (listFilter == null) {
            return;
        }
        switch (listFilter) {
            case ALBUM:
                MainActivity mainActivity6 = (MainActivity) getActivity();
                FrameLayout view6 = this.binding.frameMediaFilterAlbum;
                TextView textView6 = this.binding.textMediaFilterAlbum;
                layoutProvider.applyFilterRoundStyle(mainActivity6, view6, textView6);
                return;
            case ARTIST:
                MainActivity mainActivity7 = (MainActivity) getActivity();
                FrameLayout view7 = this.binding.frameMediaFilterArtist;
                TextView textView7 = this.binding.textMediaFilterArtist;
                layoutProvider.applyFilterRoundStyle(mainActivity7, view7, textView7);
                return;
            case FOLDER:
                MainActivity mainActivity8 = (MainActivity) getActivity();
                FrameLayout view8 = (FrameLayout) this.binding.frameMediaFilterFolder;
                TextView textView8 = this.binding.textMediaFilterFolder;
                layoutProvider.applyFilterRoundStyle(mainActivity8, view8, textView8);
                return;
            case GENRE:
                MainActivity mainActivity9 = (MainActivity) getActivity();
                FrameLayout view9 = (FrameLayout) this.binding.frameMediaFilterGenre;
                TextView textView9 = this.binding.textMediaFilterGenre;
                layoutProvider.applyFilterRoundStyle(mainActivity9, view9, textView9);
                return;
            case TRACK:
                MainActivity mainActivity10 = (MainActivity) getActivity();
                FrameLayout view10 = (FrameLayout) this.binding.frameMediaFilterTrack;
                TextView textView10 = this.binding.textMediaFilterTrack;
                layoutProvider.applyFilterRoundStyle(mainActivity10, view10, textView10);
                return;
            default:
                return;
        }
    }

    /**
     * Saves a new filter and starts a reload; choosing the filter already saved starts nothing.
     * With settings already cleared, the saved filter reads as null, so any filter counts as a
     * change and the job starts without saving it.
     */
    public final void setViewMode(com.dradabex.service.player.MediaAudioFilter listFilter) {
        com.dradabex.service.player.MediaAudioFilter listFilter2 = null;
        MediaPreferences preferenceHelper4 = this.mediaSettings;
        if (preferenceHelper4 != null) {
            listFilter2 = preferenceHelper4.getMediaCurrentListFilter();
        }
        if (listFilter2 != listFilter) {
            MediaPreferences preferenceHelper42 = this.mediaSettings;
            if (preferenceHelper42 != null) {
                preferenceHelper42.setMediaCurrentListFilter(listFilter);
            }
            // The Default dispatcher given here takes the dispatcher slot of the scope's context
            // for this job, while the scope's exception handler and parent job still apply; the
            // last argument 1 selects this job's variant.
            kotlinx.coroutines.BuildersKt.launch(this.scope, kotlinx.coroutines.Dispatchers.getDefault(), kotlinx.coroutines.CoroutineStart.DEFAULT, new LibraryLoadJob(this, null, 1));
        }
    }

    /**
     * Called on view creation and on every metadata broadcast, so each broadcast starts another
     * job in the shared scope.
     */
    public final void loadMediaAudio() {
        androidx.fragment.app.FragmentActivity hostActivity = getActivity();
        // Loads only when MediaProvider reports read permission; the job is LibraryLoadJob with
        // last argument 0, otherwise the empty state shows at once.
        if (MediaProvider.hasReadPermission((MainActivity) hostActivity)) {
            kotlinx.coroutines.BuildersKt.launch(this.scope, kotlinx.coroutines.Dispatchers.getDefault(), kotlinx.coroutines.CoroutineStart.DEFAULT, new LibraryLoadJob(this, null, 0));
        } else {
            showEmptyState();
        }
    }

    /**
     * The scroll buttons: -1 moves one item above the first visible one (not below 0), 1 one item
     * past the last visible one while that is still in the list.
     */
    public final void scrollByOne(int direction) {
        // GridLayoutManager extends LinearLayoutManager, so either manager fits this variable; the
        // one picked follows the current preference and is null after onDestroyView or when that
        // manager was never built for this view.
        LinearLayoutManager manager = this.mediaSettings != null && this.mediaSettings.getAudioViewIsLinear()
                ? this.linearLayoutManager : this.gridLayoutManager;
        RecyclerView.Adapter adapter = this.binding.recyclerMediaAudio.getAdapter();
        // Nothing happens without a manager or an adapter, e.g. before the first load has set an
        // adapter.
        if (manager == null || adapter == null) return;
        if (direction < 0) {
            int first = manager.findFirstVisibleItemPosition();
            // Example: first visible position 5 scrolls to 4; position 0 stays at 0; NO_POSITION
            // (-1), when nothing is visible, also gives max(-1, 1) - 1 = 0.
            this.binding.recyclerMediaAudio.smoothScrollToPosition(Math.max(first, 1) - 1);
        } else {
            int last = manager.findLastVisibleItemPosition();
            // Example: last visible position 9 with 20 items scrolls to position 10.
            if (last < adapter.getItemCount()) {
                this.binding.recyclerMediaAudio.smoothScrollToPosition(last + 1);
            }
        }
    }

    /**
     * Refreshes the scroll buttons and the chip bar, then in grid mode sets the column count;
     * linear mode leaves its manager untouched. It reads mediaSettings without a check, so it
     * expects a live view.
     */
    public final void refreshLayoutManager() {
        LayoutProvider2.updateScrollButtons(this.binding.recyclerMediaAudio, this.binding.viewMediaAllScrollUp, this.binding.viewMediaAllScrollDown);
        scrollToSavedPosition();
        MediaPreferences preferenceHelper4 = this.mediaSettings;
        if (!preferenceHelper4.getAudioViewIsLinear()) {
            // Two columns by default; four when pref_app_config_hide_toggle is true (its default)
            // and shouldHideNestedBar also returns true. E.g. a toggle of false gives 2 whatever
            // the bar does.
            int i = 2;
            androidx.fragment.app.FragmentActivity hostActivity = getActivity();
            MainActivity mainActivity = (MainActivity) hostActivity;
            Context context = mainActivity;
            SharedPreferences preferencesProvider;
            try {
                preferencesProvider = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
            } catch (Exception e) {
                preferencesProvider = DefaultPreferences.fallback;
            }
            boolean hideToggle = preferencesProvider.getBoolean("pref_app_config_hide_toggle", true);
            if (hideToggle && LayoutProvider2.shouldHideNestedBar((MainActivity) getActivity())) {
                i = 4;
            }
            GridLayoutManager gridLayoutManager2 = this.gridLayoutManager;
            // The count is applied only when a grid manager was built for this view.
            if (gridLayoutManager2 != null) {
                gridLayoutManager2.setSpanCount(i);
            }
        }
    }

}
