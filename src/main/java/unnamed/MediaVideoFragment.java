/*
 * Fragment that lists videos in a RecyclerView, either as a linear list or as a grid, and shows a
 * message panel instead when no folder is chosen or read permission is missing. onCreateView
 * creates the preferences object, registers a broadcast receiver and binds the layout, and fails
 * if any required child view is absent. onViewCreated then sets up the layout manager, decoration,
 * icons and click listeners, and calls loadVideos. Loading runs as a coroutine in the fragment's
 * own scope, and showVideoList, showNoVideos and showNoFolderSelected switch which views are
 * visible. onDestroyView cancels running loads and nulls the binding, preferences and layout
 * managers, so methods that read them must not run after it.
 */
package unnamed;

import com.dradabex.databinding.FragmentMediaVideoBinding;

import android.app.AlertDialog;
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
import com.dradabex.service.player.MediaPlayerService;
import com.dradabex.ui.activity.MainActivity;

/**
 * The binding, the preferences and both layout managers live only from view creation to view
 * destruction, while scope and receiver last as long as the fragment instance.
 */
public final class MediaVideoFragment extends androidx.fragment.app.Fragment {
    public FragmentMediaVideoBinding binding;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final BroadcastRouter sortChangeReceiver;
    public MediaPreferences videoViewModel;
    public LinearLayoutManager linearLayoutManager;
    public GridLayoutManager gridLayoutManager;

    public MediaVideoFragment() {
        // A supervisor job as parent means that one failed load does not cancel other loads
        // launched in the same scope.
        kotlinx.coroutines.CompletableJob ioDispatcher = kotlinx.coroutines.SupervisorKt.SupervisorJob(null);
        ScopeExceptionHandler exceptionHandler = new ScopeExceptionHandler(this);
        kotlinx.coroutines.MainCoroutineDispatcher mainCoroutineContext = kotlinx.coroutines.Dispatchers.getMain();
        kotlinx.coroutines.CoroutineDispatcher context = kotlinx.coroutines.Dispatchers.getDefault();
        // Loads run on the background dispatcher under their own parent job with this fragment's
        // exception handler. onDestroyView cancels the jobs running in the scope.
        this.scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(context.plus(ioDispatcher).plus(exceptionHandler));
        // Created once per fragment instance, registered in each onCreateView and unregistered in
        // each onDestroyView.
        this.sortChangeReceiver = new BroadcastRouter(this, 4);
    }

    /**
     * Static helper that takes the fragment explicitly. It hides the progress frame and the empty
     * message, shows the list, the scroll buttons and the option bar, and then sets the state of
     * the sort card from the adapter's item count.
     */
    public static final void showVideoList(MediaVideoFragment fragment) {
        ((FrameLayout) fragment.binding.frameProgressMediaVideo).setVisibility(View.GONE);
        ((RecyclerView) fragment.binding.recyclerMediaVideo).setVisibility(View.VISIBLE);
        ImageView imageView = (ImageView) fragment.binding.viewMediaVideoScrollUp;
        imageView.setVisibility(View.VISIBLE);
        ImageView imageView2 = (ImageView) fragment.binding.viewMediaVideoScrollDown;
        imageView2.setVisibility(View.VISIBLE);
        ((HorizontalScrollView) fragment.binding.linearMediaVideoOption).setVisibility(View.VISIBLE);
        fragment.binding.linearMsgNoVideo.setVisibility(View.GONE);
        CardView cardView = (CardView) fragment.binding.cardOptionMediaVideoSort;
        RecyclerView recyclerView = (RecyclerView) fragment.binding.recyclerMediaVideo;
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        // With no adapter attached, the method returns early and the sort card keeps whatever
        // alpha and enabled state it had.
        Integer itemCount = null;
        if (adapter != null) {
            itemCount = adapter.getItemCount();
        }
        if (itemCount == null) {
            return;
        }
        // Sorting needs at least two items. With 5 items the card is fully opaque and enabled;
        // with 1 or 0 items it is dimmed to half alpha and disabled.
        if (itemCount.intValue() > 1) {
            cardView.setAlpha(1.0f);
            cardView.setEnabled(true);
        } else {
            cardView.setAlpha(0.5f);
            cardView.setEnabled(false);
        }
    }

    @Override // unnamed.androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // A new preferences object is created for each view and flagged for movies; onDestroyView
        // drops it, so it must not be used before this point or after destruction.
        MainActivity activity = (MainActivity) requireActivity();
        (this.videoViewModel = new MediaPreferences(activity)).setMediaIsMovies(true);
        MainActivity receiverActivity = (MainActivity) requireActivity();
        IntentFilter filter = new IntentFilter("com.dradabex.service.player.METADATA_UPDATE");
        // The receiver listens for the metadata update action for as long as the view exists;
        // onDestroyView removes it.
        com.dradabex.provider.ApplicationProvider.INSTANCE.registerReceiver(receiverActivity, this.sortChangeReceiver, filter);
        // The layout is inflated without attaching it to the container, because the fragment
        // framework adds the returned root itself.
        View view = inflater.inflate(R.layout.fragment_media_video, group, false);
        // id of the view looked up last, reported when it is missing
        int id = R.id.card_option_media_video_sort;
        // Each required child is looked up in turn, and id is advanced just before each lookup.
        // When a lookup returns null, control falls through to the error with the id of that first
        // missing view.
        CardView cardSort = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.card_option_media_video_sort);
        if (cardSort != null) {
            id = R.id.card_option_media_video_view;
            // Some children are only checked for presence here; the binding created below provides
            // access to them.
            if ((CardView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.card_option_media_video_view) != null) {
                // The layout's root is expected to be a ConstraintLayout; the cast throws
                // ClassCastException if it is not.
                ConstraintLayout root = (ConstraintLayout) view;
                id = R.id.frame_option_media_video_sort;
                FrameLayout frameSort = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.frame_option_media_video_sort);
                if (frameSort != null) {
                    id = R.id.frame_option_media_video_view;
                    FrameLayout frameView = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.frame_option_media_video_view);
                    if (frameView != null) {
                        id = R.id.frame_progress_media_video;
                        FrameLayout frameProgress = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.frame_progress_media_video);
                        if (frameProgress != null) {
                            id = R.id.image_view_msg_no_video;
                            if ((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.image_view_msg_no_video) != null) {
                                id = R.id.linear_media_video_option;
                                HorizontalScrollView optionScroll = (HorizontalScrollView) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                        R.id.linear_media_video_option);
                                if (optionScroll != null) {
                                    id = R.id.linear_msg_no_video;
                                    LinearLayout noVideoMessage = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                            R.id.linear_msg_no_video);
                                    if (noVideoMessage != null) {
                                        id = R.id.list_media_video_toc;
                                        ListView tocList = (ListView) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                                R.id.list_media_video_toc);
                                        if (tocList != null) {
                                            id = R.id.progress_bar_media_video;
                                            ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                                    R.id.progress_bar_media_video);
                                            if (progressBar != null) {
                                                id = R.id.recycler_media_video;
                                                RecyclerView recycler = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                                        R.id.recycler_media_video);
                                                if (recycler != null) {
                                                    id = R.id.text_msg_no_video;
                                                    TextView messageText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                                            R.id.text_msg_no_video);
                                                    if (messageText != null) {
                                                        id = R.id.text_msg_no_video_desc;
                                                        TextView messageDesc = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                                                R.id.text_msg_no_video_desc);
                                                        if (messageDesc != null) {
                                                            id = R.id.view_media_video_scroll_down;
                                                            ImageView scrollDown = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                                                    R.id.view_media_video_scroll_down);
                                                            if (scrollDown != null) {
                                                                id = R.id.view_media_video_scroll_sort;
                                                                if ((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                                                        R.id.view_media_video_scroll_sort)
                                                                        != null) {
                                                                    id = R.id.view_media_video_scroll_up;
                                                                    ImageView scrollUp = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                                                            R.id.view_media_video_scroll_up);
                                                                    if (scrollUp != null) {
                                                                        id = R.id.view_media_video_switch_view;
                                                                        ImageView switchView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                                                                R.id.view_media_video_switch_view);
                                                                        if (switchView != null) {
                                                                            // Reached only when every lookup succeeded; from
                                                                            // here on the rest of the fragment reads views
                                                                            // through this binding.
                                                                            this.binding = FragmentMediaVideoBinding.bind(root);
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
                        }
                    }
                }
            }
        }
        // Any missing child ends here. For example, if frame_progress_media_video is absent, id
        // still holds that value, so the message names that resource.
        ExceptionHelper.raise("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    @Override // unnamed.androidx.fragment.app.Fragment
    public final void onDestroyView() {
        // Cancels only the child jobs. The supervisor job stays active, so the next view created
        // for this fragment instance can launch loads in the same scope.
        kotlinx.coroutines.JobKt.cancelChildren(this.scope.getCoroutineContext(), null);
        // unregisterReceiver throws if the receiver is not registered, and requireActivity throws
        // once the fragment is detached; either failure is ignored so that the cleanup below still
        // runs.
        try {
            MainActivity activity = (MainActivity) requireActivity();
            activity.unregisterReceiver(this.sortChangeReceiver);
        } catch (Exception unused) {
        }
        this.linearLayoutManager = null;
        this.gridLayoutManager = null;
        this.videoViewModel = null;
        // The adapter is detached while the binding is still reachable, because once the binding
        // is nulled the recycler can no longer be reached from this fragment.
        FragmentMediaVideoBinding mediaVideoBinding = this.binding;
        if (mediaVideoBinding != null) {
            ((RecyclerView) mediaVideoBinding.recyclerMediaVideo).setAdapter(null);
        }
        this.binding = null;
        // The base class is called only after this fragment's own cleanup.
        super.onDestroyView();
    }

    @Override // unnamed.androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        MainActivity activity = (MainActivity) requireActivity();
        int handlerId = MainActivity.visibilityHandler;
        activity.setBarsVisible(true);
        // setFabOption may return null, and the play listener is attached only when a view comes
        // back.
        View playAllView = ((MainActivity) requireActivity()).setFabOption(com.dradabex.ui.activity.content.OptionType.PLAY);
        if (playAllView != null) {
            playAllView.setOnClickListener(new PlaybackControlListener(this, 0));
        }
        // The preference source falls back in two cases: if the preferences object has no context,
        // or if loading the default preferences throws, the fallback preferences are read instead.
        Context preferenceContext = this.videoViewModel.context;
        SharedPreferences preferences = DefaultPreferences.fallback;
        if (preferenceContext != null) {
            try {
                preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(preferenceContext);
            } catch (Exception unused) {
            }
        }
        // The dialog appears only when the migration flag is unset (it defaults to false) and no
        // folder URI is stored. Because it is not cancelable, back and outside taps do not dismiss
        // it, so the OK button is the only way to close it.
        if (!preferences.getBoolean("pref_app_video_saf_migrated", false) && !this.videoViewModel.hasVideoFolderUri()) {
            MainActivity context = (MainActivity) requireActivity();
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(getString(R.string.setting_video_migration_title));
            builder.setMessage(getString(R.string.setting_video_migration_message));
            builder.setPositiveButton(android.R.string.ok, new MigrationDialogListener(this));
            builder.setCancelable(false);
            builder.show();
        }
        // Only one layout manager is created per view, and the other field stays null;
        // updateSpanCount relies on the grid field being null in linear mode.
        boolean videoViewIsLinear = this.videoViewModel.getVideoViewIsLinear();
        if (videoViewIsLinear) {
            MainActivity linearContext = (MainActivity) requireActivity();
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(linearContext, 1, false);
            this.linearLayoutManager = linearLayoutManager;
            ((RecyclerView) this.binding.recyclerMediaVideo).setLayoutManager(linearLayoutManager);
        } else if (!videoViewIsLinear) {
            MainActivity gridContext = (MainActivity) requireActivity();
            // The grid starts with a single column; updateSpanCount sets the actual count later.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(gridContext, 1);
            this.gridLayoutManager = gridLayoutManager;
            ((RecyclerView) this.binding.recyclerMediaVideo).setLayoutManager(gridLayoutManager);
        } else {
            throw new kotlin.NoWhenBranchMatchedException();
        }
        MainActivity spacingContext = (MainActivity) requireActivity();
        // The decoration, the view-mode icon and the progress colour are applied before
        // loadVideos, so the list is already styled when loading starts.
        LayoutProvider2.addSpacingDecoration(spacingContext, (RecyclerView) this.binding.recyclerMediaVideo, 12);
        MainActivity context2 = (MainActivity) requireActivity();
        ImageView viewSwitchView = (ImageView) this.binding.viewMediaVideoSwitchView;
        LayoutProvider2.setViewModeIcon(context2, viewSwitchView, this.videoViewModel.getVideoViewIsLinear());
        MainActivity context3 = (MainActivity) requireActivity();
        ProgressBar progressBar = (ProgressBar) this.binding.progressBarMediaVideo;
        com.dradabex.provider.LayoutProvider.INSTANCE.highlightProgress(context3, progressBar);
        // loadVideos either shows a message right away or starts a background load; it does not
        // wait for the load to finish.
        loadVideos();
        // Re-runs layout-dependent work whenever the root view's bounds change.
        view.addOnLayoutChangeListener(new LayoutChangeListener(this, 10));
        ((RecyclerView) this.binding.recyclerMediaVideo).setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> LayoutProvider2.updateScrollButtons(this.binding.recyclerMediaVideo, this.binding.viewMediaVideoScrollUp, this.binding.viewMediaVideoScrollDown));
        ((FrameLayout) this.binding.frameOptionMediaVideoView).setOnClickListener(new PlaybackControlListener(this, 1));
        ((ImageView) this.binding.viewMediaVideoScrollUp).setOnClickListener(new PlaybackControlListener(this, 2));
        ((ImageView) this.binding.viewMediaVideoScrollUp).setOnLongClickListener(new ScrollLongClickListener2(this, 0));
        ((ImageView) this.binding.viewMediaVideoScrollDown).setOnClickListener(new PlaybackControlListener(this, 3));
        ((ImageView) this.binding.viewMediaVideoScrollDown).setOnLongClickListener(new ScrollLongClickListener2(this, 1));
        ((FrameLayout) this.binding.frameOptionMediaVideoSort).setOnClickListener(new PlaybackControlListener(this, 4));
    }

    /**
     * In this file it is used when read permission is missing. It hides the list, the table of
     * contents, the scroll buttons and the options, and shows the message panel with the no-files
     * texts.
     */
    public final void showNoVideos() {
        ((FrameLayout) this.binding.frameProgressMediaVideo).setVisibility(View.GONE);
        ((RecyclerView) this.binding.recyclerMediaVideo).setVisibility(View.GONE);
        ((ListView) this.binding.listMediaVideoToc).setVisibility(View.GONE);
        ((ImageView) this.binding.viewMediaVideoScrollUp).setVisibility(View.GONE);
        ((ImageView) this.binding.viewMediaVideoScrollDown).setVisibility(View.GONE);
        ((HorizontalScrollView) this.binding.linearMediaVideoOption).setVisibility(View.GONE);
        this.binding.linearMsgNoVideo.setVisibility(View.VISIBLE);
        this.binding.textMsgNoVideo.setText(getString(R.string.no_video_files));
        this.binding.textMsgNoVideoDesc.setText(getString(R.string.no_video_files_desc));
    }

    /**
     * The order matters: a missing folder URI wins over a missing permission, so without a folder
     * the folder message is shown even if permission is also lacking.
     */
    public final void loadVideos() {
        if (!this.videoViewModel.hasVideoFolderUri()) {
            showNoFolderSelected();
            return;
        }
        MediaPlayerService mediaPlayerService = MediaProvider.playerService;
        if (MediaProvider.hasReadPermission((MainActivity) requireActivity())) {
            kotlinx.coroutines.MainCoroutineDispatcher mainCoroutineContext = kotlinx.coroutines.Dispatchers.getMain();
            kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
            // The loader is the coroutine body and gets this fragment; the null and 0 arguments
            // are passed through as they stand.
            PlaybackListLoader loader = new PlaybackListLoader(this, null, 0);
            // Launched in the fragment scope on the default dispatcher, so cancelChildren in
            // onDestroyView stops it.
            kotlinx.coroutines.BuildersKt.launch(this.scope, dispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, loader);
        } else {
            showNoVideos();
        }
    }

    /**
     * Always refreshes the scroll buttons; the column count is changed only in grid mode.
     */
    public final void updateSpanCount() {
        RecyclerView videoRecyclerView = (RecyclerView) this.binding.recyclerMediaVideo;
        ImageView prevButton = (ImageView) this.binding.viewMediaVideoScrollUp;
        ImageView nextButton = (ImageView) this.binding.viewMediaVideoScrollDown;
        LayoutProvider2.updateScrollButtons(videoRecyclerView, prevButton, nextButton);
        if (!this.videoViewModel.getVideoViewIsLinear()) {
            MainActivity context = (MainActivity) requireActivity();
            SharedPreferences sharedPreferences;
            try {
                sharedPreferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
            } catch (Exception unused) {
                sharedPreferences = DefaultPreferences.fallback;
            }
            int spanCount;
            // The flag defaults to true when the key is absent. With it on, landscape gives 4
            // columns and portrait gives 2; with it off, the grid always uses 2 columns.
            if (sharedPreferences.getBoolean("pref_app_config_hide_toggle", true)) {
                if (LayoutProvider2.isLandscape((MainActivity) requireActivity())) {
                    spanCount = 4;
                } else {
                    spanCount = 2;
                }
            } else {
                spanCount = 2;
            }
            // This is null in linear mode and after onDestroyView, and the span change is then
            // skipped.
            GridLayoutManager gridLayoutManager = this.gridLayoutManager;
            if (gridLayoutManager != null) {
                gridLayoutManager.setSpanCount(spanCount);
            }
        }
    }

    /**
     * Reached from loadVideos when no video folder URI is stored. It hides the same views as
     * showNoVideos but shows the no-folder texts.
     */
    public final void showNoFolderSelected() {
        ((FrameLayout) this.binding.frameProgressMediaVideo).setVisibility(View.GONE);
        ((RecyclerView) this.binding.recyclerMediaVideo).setVisibility(View.GONE);
        ((ListView) this.binding.listMediaVideoToc).setVisibility(View.GONE);
        ((ImageView) this.binding.viewMediaVideoScrollUp).setVisibility(View.GONE);
        ((ImageView) this.binding.viewMediaVideoScrollDown).setVisibility(View.GONE);
        ((HorizontalScrollView) this.binding.linearMediaVideoOption).setVisibility(View.GONE);
        this.binding.linearMsgNoVideo.setVisibility(View.VISIBLE);
        this.binding.textMsgNoVideo.setText(getString(R.string.no_video_folder_selected));
        this.binding.textMsgNoVideoDesc.setText(getString(R.string.no_video_folder_selected_desc));
    }
}
