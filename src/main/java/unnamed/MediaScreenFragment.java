/*
 * Drives a full-screen now-playing screen for whichever source PlayerSource.current selects: the
 * local player, SpotifyService, a media session read through NotificationMediaState, news
 * briefings or articles from NewsPlaybackManager, or a radio station from RadioStationManager.
 * onCreateView registers mediaStateReceiver and builds the view binding. onViewCreated wires the
 * buttons and seek bar and posts updateRunnable on the main-thread handler. refreshNowPlaying,
 * updateProgress and updatePlayButtons redraw titles, art, timeline and play/pause state from
 * those shared singletons. For video, a VideoTextureView is attached and the control views fade
 * after CONTROLS_HIDE_DELAY_MS until a touch brings them back. onDestroyView unregisters the
 * receiver, clears the handler and nulls binding.
 */
package unnamed;

import com.dradabex.provider.PlayerProvider;

import com.dradabex.provider.MediaProvider;

import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.PlaybackState;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dradabex.R;
import com.dradabex.service.news.BriefingEntity;
import com.dradabex.service.news.NewsArticleEntity;
import com.dradabex.service.player.MediaEntity;
import com.dradabex.service.radio.RadioStationEntity;
import com.dradabex.ui.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class MediaScreenFragment extends androidx.fragment.app.Fragment {

    /**
     * View binding built at the end of onCreateView and set to null in onDestroyView. Almost every
     * method dereferences it without a check, so they must only run while the view exists.
     * refreshNowPlaying, onProgressChanged and the radio logo callback are the exceptions that
     * test it for null first.
     */
    public MediaScreenBinding binding;
    /**
     * Created in onCreateView from the hosting MainActivity and cleared in onDestroyView.
     * showMedia reads its two video-warning flags and treats a null controller as "no warning".
     */
    public com.dradabex.extension.preference.MediaPrefs carModeController;
    /**
     * True while a VideoTextureView sits inside frameVideoScreenHolder. It lets showMedia reuse
     * that view across refreshes instead of rebuilding it. hideVideo and onDestroyView reset it
     * when they empty the holder.
     */
    public boolean videoAttached;
    /**
     * Set by showMedia when a video is displayed and cleared by hideVideo. scheduleHide and
     * fadeOutControls only auto-hide the controls while it is true, so audio, news and radio
     * screens keep their controls visible.
     */
    public boolean videoShowing;
    /**
     * True from the moment a seek-bar drag starts until SEEK_DELAY_MS after it ends.
     * fadeOutControls refuses to fade while it is set, so the controls stay up during a drag.
     */
    public boolean suppressUpdates;

    /**
     * Main-looper handler shared by the periodic update task, the controls hide timer and the
     * delayed seek-flag reset. Everything it runs touches views, so it must stay on the main
     * thread. onDestroyView clears all of its pending work at once.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Delay in milliseconds between releasing the seek bar and clearing suppressUpdates.
     */
    public final long SEEK_DELAY_MS = 200L;

    /**
     * Periodic task posted once from onViewCreated on the handler. It is stopped only by the
     * handler purge in onDestroyView.
     */
    public final UpdateTask updateRunnable = new UpdateTask(this, 14);

    /**
     * Tracks whether the control views are at full opacity. It starts true because the layout
     * inflates them visible. fadeOutControls sets it false, and setControlsVisible sets it back to
     * true.
     */
    public boolean controlsVisible = true;

    /**
     * Idle time in milliseconds before scheduleHide's posted task fades the controls over a
     * playing video.
     */
    public final long CONTROLS_HIDE_DELAY_MS = 3500L;

    /**
     * Single Runnable instance, so that handler.removeCallbacks can find and cancel the exact task
     * that scheduleHide posted.
     */
    public final Runnable hideControlsTask = () -> this.fadeOutControls();

    public final long IDLE_TIMEOUT_MS = 10000L;

    /**
     * Receiver registered in onCreateView for the player, session, location, news and radio
     * actions listed there. It is unregistered in onDestroyView.
     */
    public final BroadcastRouter mediaStateReceiver = new BroadcastRouter(this, 2);

    public final SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        // While the thumb is dragged the bubble shows the position and progress updates pause; the
        // position is applied when it is let go.
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Progress changes made in code (updateProgress calling setProgress) arrive with
            // fromUser false and leave the bubble alone. Only a finger drag moves it. The binding
            // check covers a callback arriving after onDestroyView.
            if (fromUser && binding != null) {
                updateSeekBubble(MediaScreenFragment.this, seekBar, progress);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // Cancelling the pending hide task and raising suppressUpdates together keep a video's
            // controls from fading out from under the user's finger.
            suppressUpdates = true;
            handler.removeCallbacks(hideControlsTask);
            binding.textPlayerSeekBubble.setVisibility(View.VISIBLE);
            updateSeekBubble(MediaScreenFragment.this, seekBar, seekBar.getProgress());
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            binding.textPlayerSeekBubble.setVisibility(View.GONE);
            // The seek bar's max is the duration that updateProgress read, so the progress is in
            // the same units and goes to seekTo unchanged.
            MediaProvider.seekTo((MainActivity) getActivity(), (long) seekBar.getProgress());
            // suppressUpdates stays raised for SEEK_DELAY_MS more, then clears on the main thread.
            // If the view is destroyed first, the handler purge drops this reset.
            handler.postDelayed(() -> suppressUpdates = false, SEEK_DELAY_MS);
            // Restarts the idle timer that the drag cancelled. For non-video media scheduleHide
            // posts nothing.
            scheduleHide();
        }
    };

    // Shows the seek position in the bubble above the seek bar and repositions it
    public static final void updateSeekBubble(MediaScreenFragment fragment, SeekBar seekBar, int progress) {
        TextView bubble = fragment.binding.textPlayerSeekBubble;
        // Formats the dragged progress with the same convertDuration call that updateProgress uses
        // for the position and duration labels, so the bubble reads like the timeline text.
        bubble.setText(MediaProvider.INSTANCE.convertDuration((MainActivity) fragment.getActivity(), Long.valueOf(progress)));
        TextView bubbleView = fragment.binding.textPlayerSeekBubble;
        // Positioning is posted so that it runs after the new text has been laid out; otherwise
        // bubbleView.getWidth() could still be the width of the previous label.
        bubbleView.post(() -> {
            // Centres the bubble over the thumb: the track runs between the seek bar's paddings.
            int track = seekBar.getWidth() - seekBar.getPaddingLeft() - seekBar.getPaddingRight();
            // A max of 0 would make the float division give NaN, which would put the bubble at an
            // invalid x. Example: width 500, paddings 20 and 20 give a track of 460. With max
            // 200000 and progress 50000, ratio is 0.25, so x = seekBar.getX() + 20 + 115 -
            // bubbleWidth / 2.
            float ratio = seekBar.getMax() > 0 ? progress / (float) seekBar.getMax() : 0F;
            bubbleView.setX(seekBar.getX() + seekBar.getPaddingLeft() + track * ratio - bubbleView.getWidth() / 2F);
        });
    }

    /**
     * Builds the news subtitle line from a source and a publish label. If either is blank, the
     * other is returned alone, with no separator. Example: "World Desk" and "an hour ago" give
     * "World Desk · an hour ago". If source is blank, publishedAt comes back even when it is blank
     * too.
     */
    public static String joinSubtitle(String source, String publishedAt) {
        if (kotlin.text.StringsKt.isBlank(source)) {
            return publishedAt;
        }
        if (kotlin.text.StringsKt.isBlank(publishedAt)) {
            return source;
        }
        return source + " \u00b7 " + publishedAt;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must exist before showMedia runs, which happens from onViewCreated via
        // refreshNowPlaying. It is rebuilt on every view creation because onDestroyView nulls it.
        this.carModeController = new com.dradabex.extension.preference.MediaPrefs((MainActivity) getActivity());
        MainActivity receiverActivity = (MainActivity) getActivity();
        // The receiver is registered before inflation, so broadcasts can arrive as soon as
        // onCreateView returns. The handlers reached from it, such as refreshNowPlaying, must
        // tolerate running early.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.dradabex.service.player.IS_PLAYING");
        filter.addAction("com.dradabex.service.player.IS_STOPPED");
        filter.addAction("com.dradabex.service.player.IS_PAUSED");
        filter.addAction("com.dradabex.service.player.METADATA_UPDATE");
        filter.addAction("com.dradabex.fixture.MEDIA_UPDATE");
        filter.addAction("com.dradabex.media.SESSION_CHANGED");
        filter.addAction("com.dradabex.location.service.LOC_CHANGE");
        filter.addAction("com.dradabex.service.spotify.TRACK_CONNECT");
        filter.addAction("com.dradabex.service.spotify.TRACK_UPDATE");
        filter.addAction("com.dradabex.service.spotify.IMAGE_UPDATE");
        filter.addAction("com.dradabex.news.BROADCAST_BRIEFING_STATE");
        filter.addAction("com.dradabex.radio.BROADCAST_RADIO_STATE");
        com.dradabex.provider.ApplicationProvider.INSTANCE.registerReceiver(receiverActivity, this.mediaStateReceiver, filter);
        Context context = this.getContext();
        // Inflating through a clone of the inflater wrapped in the Dradabex_Dark theme forces that
        // theme on this screen whatever the activity theme is.
        LayoutInflater themedInflater = inflater.cloneInContext(new ContextThemeWrapper(context, R.style.Dradabex_Dark));
        View root = themedInflater.inflate(R.layout.fragment_media_screen, container, false);
        // i always holds the id of the view currently being looked up, so if any lookup returns
        // null the exception below can name exactly which view is missing.
        int i = R.id.card_player_album_art;
        CardView cardAlbumArt = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.card_player_album_art);
        if (cardAlbumArt != null) {
            i = R.id.card_player_up_next;
            LinearLayout cardUpNext = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.card_player_up_next);
            if (cardUpNext != null) {
                // The layout root must be a ConstraintLayout. It is passed to the binding both as
                // the root and as the track-info constraint group, and it is what onCreateView
                // returns.
                ConstraintLayout constraintTrackInfo = (ConstraintLayout) root;
                i = R.id.constraint_player_center_group;
                ConstraintLayout constraintCenterGroup = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.constraint_player_center_group);
                if (constraintCenterGroup != null) {
                    i = R.id.frame_media_screen;
                    FrameLayout frameMedia = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.frame_media_screen);
                    if (frameMedia != null) {
                        i = R.id.frame_player_back;
                        FrameLayout frameBack = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.frame_player_back);
                        if (frameBack != null) {
                            i = R.id.frame_player_fab_pause;
                            FrameLayout frameFabPause = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.frame_player_fab_pause);
                            if (frameFabPause != null) {
                                i = R.id.frame_player_fab_play;
                                FrameLayout frameFabPlay = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.frame_player_fab_play);
                                if (frameFabPlay != null) {
                                    i = R.id.frame_player_forward;
                                    FrameLayout frameForward = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.frame_player_forward);
                                    if (frameForward != null) {
                                        i = R.id.frame_player_next;
                                        FrameLayout frameNext = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.frame_player_next);
                                        if (frameNext != null) {
                                            i = R.id.frame_player_previous;
                                            FrameLayout framePrev = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.frame_player_previous);
                                            if (framePrev != null) {
                                                i = R.id.frame_player_queue;
                                                FrameLayout frameQueue = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.frame_player_queue);
                                                if (frameQueue != null) {
                                                    i = R.id.frame_video_screen_holder;
                                                    FrameLayout videoHolder = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.frame_video_screen_holder);
                                                    if (videoHolder != null) {
                                                        i = R.id.img_view_player_album_art;
                                                        ImageView imgAlbumArt = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.img_view_player_album_art);
                                                        if (imgAlbumArt != null) {
                                                            i = R.id.img_view_player_back;
                                                            ImageView imgBack = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.img_view_player_back);
                                                            if (imgBack != null) {
                                                                i = R.id.img_view_player_blur_bg;
                                                                ImageView imgBlurBg = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.img_view_player_blur_bg);
                                                                if (imgBlurBg != null) {
                                                                    i = R.id.img_view_player_forward;
                                                                    ImageView imgForward = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.img_view_player_forward);
                                                                    if (imgForward != null) {
                                                                        i = R.id.img_view_player_next;
                                                                        ImageView imgNext = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.img_view_player_next);
                                                                        if (imgNext != null) {
                                                                            i = R.id.img_view_player_pause;
                                                                            ImageView imgPause = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.img_view_player_pause);
                                                                            if (imgPause != null) {
                                                                                i = R.id.img_view_player_play;
                                                                                ImageView imgPlay = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.img_view_player_play);
                                                                                if (imgPlay != null) {
                                                                                    i = R.id.img_view_player_previous;
                                                                                    ImageView imgPrevious = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.img_view_player_previous);
                                                                                    if (imgPrevious != null) {
                                                                                        i = R.id.img_view_player_queue;
                                                                                        ImageView imgQueue = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.img_view_player_queue);
                                                                                        if (imgQueue != null) {
                                                                                            i = R.id.img_view_player_up_next_art;
                                                                                            ImageView imgUpNextArt = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.img_view_player_up_next_art);
                                                                                            if (imgUpNextArt != null) {
                                                                                                i = R.id.linear_player_controls;
                                                                                                LinearLayout linearControls = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.linear_player_controls);
                                                                                                if (linearControls != null) {
                                                                                                    i = R.id.linear_player_footer;
                                                                                                    LinearLayout linearFooter = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.linear_player_footer);
                                                                                                    if (linearFooter != null) {
                                                                                                        i = R.id.linear_player_timeline;
                                                                                                        LinearLayout linearTimeline = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.linear_player_timeline);
                                                                                                        if (linearTimeline != null) {
                                                                                                            i = R.id.linear_player_track_info;
                                                                                                            LinearLayout linearTrackInfo = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.linear_player_track_info);
                                                                                                            if (linearTrackInfo != null) {
                                                                                                                i = R.id.seek_player_timeline;
                                                                                                                SeekBar seekTimeline = (SeekBar) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.seek_player_timeline);
                                                                                                                if (seekTimeline != null) {
                                                                                                                    i = R.id.text_player_artist;
                                                                                                                    TextView textArtist = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.text_player_artist);
                                                                                                                    if (textArtist != null) {
                                                                                                                        i = R.id.text_player_driving_banner;
                                                                                                                        TextView textDrivingBanner = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.text_player_driving_banner);
                                                                                                                        if (textDrivingBanner != null) {
                                                                                                                            i = R.id.text_player_duration;
                                                                                                                            TextView textDuration = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.text_player_duration);
                                                                                                                            if (textDuration != null) {
                                                                                                                                i = R.id.text_player_position;
                                                                                                                                TextView textPosition = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.text_player_position);
                                                                                                                                if (textPosition != null) {
                                                                                                                                    i = R.id.text_player_screen_title;
                                                                                                                                    TextView textScreenTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.text_player_screen_title);
                                                                                                                                    if (textScreenTitle != null) {
                                                                                                                                        i = R.id.text_player_seek_bubble;
                                                                                                                                        TextView textSeekBubble = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.text_player_seek_bubble);
                                                                                                                                        if (textSeekBubble != null) {
                                                                                                                                            i = R.id.text_player_seek_indicator_back;
                                                                                                                                            TextView textSeekBack = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.text_player_seek_indicator_back);
                                                                                                                                            if (textSeekBack != null) {
                                                                                                                                                i = R.id.text_player_seek_indicator_forward;
                                                                                                                                                TextView textSeekForward = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.text_player_seek_indicator_forward);
                                                                                                                                                if (textSeekForward != null) {
                                                                                                                                                    i = R.id.text_player_title;
                                                                                                                                                    TextView textTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.text_player_title);
                                                                                                                                                    if (textTitle != null) {
                                                                                                                                                        i = R.id.text_player_type;
                                                                                                                                                        TextView textType = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.text_player_type);
                                                                                                                                                        if (textType != null) {
                                                                                                                                                            i = R.id.text_player_up_next;
                                                                                                                                                            TextView textUpNext = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.text_player_up_next);
                                                                                                                                                            if (textUpNext != null) {
                                                                                                                                                                i = R.id.view_player_bottom_scrim;
                                                                                                                                                                View viewBottomScrim = androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.view_player_bottom_scrim);
                                                                                                                                                                if (viewBottomScrim != null) {
                                                                                                                                                                    i = R.id.view_player_top_scrim;
                                                                                                                                                                    View viewTopScrim = androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.view_player_top_scrim);
                                                                                                                                                                    if (viewTopScrim != null) {
                                                                                                                                                                        // The MediaScreenBinding argument order has to match
                                                                                                                                                                        // its constructor exactly. Several arguments share a
                                                                                                                                                                        // type (FrameLayout, ImageView, TextView), so
                                                                                                                                                                        // swapping two of them would still compile but bind
                                                                                                                                                                        // the wrong views.
                                                                                                                                                                        this.binding = new MediaScreenBinding(constraintTrackInfo, cardAlbumArt, cardUpNext, constraintTrackInfo, frameMedia, frameBack, frameFabPause, frameFabPlay, frameForward, frameNext, framePrev, frameQueue, videoHolder, imgAlbumArt, imgBlurBg, imgNext, imgPrevious, imgUpNextArt, linearControls, linearFooter, linearTimeline, linearTrackInfo, seekTimeline, textArtist, textDrivingBanner, textDuration, textPosition, textScreenTitle, textSeekBubble, textSeekBack, textSeekForward, textTitle, textType, textUpNext, viewBottomScrim, viewTopScrim);
                                                                                                                                                                        return constraintTrackInfo;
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
        // Reached only when one of the nested lookups returned null. The resource name of the id
        // left in i makes the message identify the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroyView() {
        ((MainActivity) this.getActivity()).unregisterReceiver(this.mediaStateReceiver);
        // Passing null removes every pending message: the periodic updateRunnable, the controls
        // hide task and any delayed suppressUpdates reset. This is what stops the update loop
        // started in onViewCreated.
        this.handler.removeCallbacksAndMessages(null);
        this.binding.seekPlayerTimeline.setOnSeekBarChangeListener(null);
        // Dropping the video view and resetting videoAttached means the next onCreateView starts
        // with an empty holder, and showMedia will attach a fresh VideoTextureView.
        this.binding.frameVideoScreenHolder.removeAllViews();
        this.videoAttached = false;
        this.carModeController = null;
        // Cleared last, after every step that still needed the views.
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        this.binding.frameMediaScreen.setOnTouchListener((v, event) -> {
            // A touch on the screen brings the faded controls back and restarts their hide timer.
            this.setControlsVisible(true);
            // Returning false leaves the touch unconsumed, so the children under it still receive
            // their clicks after the controls reappear.
            return false;
        });
        // Content is filled in before the buttons are wired. For the local source,
        // refreshNowPlaying may call openNavigation when nothing is loaded.
        this.refreshNowPlaying();
        MainActivity prefsActivity = (MainActivity) this.getActivity();
        SharedPreferences prefs;
        try {
            // If reading the default preferences throws, a fallback SharedPreferences is used, so
            // the direction lookup below always has something to read.
            prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(prefsActivity);
        } catch (Exception e) {
            prefs = DefaultPreferences.fallback;
        }
        // With the default direction 0 the forward frame is hidden; any other value hides the back
        // frame instead. INVISIBLE keeps the hidden frame's space in the layout, so the rest of
        // the row does not shift.
        int direction = prefs.getInt("pref_user_config_direction", 0);
        if (direction == 0) {
            this.binding.framePlayerForward.setVisibility(View.INVISIBLE);
        } else {
            this.binding.framePlayerBack.setVisibility(View.INVISIBLE);
        }
        // Sets the initial play/pause visibility; later changes come from the broadcast and update
        // paths.
        this.updatePlayButtons();
        // Clears any click listener on the root, so taps there do nothing beyond what the touch
        // listener set below does.
        this.binding.getRoot().setOnClickListener(null);
        // Back, forward and the queue button all lead to the same navigateToMediaPlayer call
        // through openNavigation.
        this.binding.framePlayerBack.setOnClickListener(v -> this.openNavigation());
        this.binding.framePlayerForward.setOnClickListener(v -> this.openNavigation());
        MainActivity activity = (MainActivity) this.getActivity();
        ImageView imageView = this.binding.imgViewPlayerPrevious;
        // The previous icon is set up with false and the next icon with true.
        LayoutProvider2.setMediaNavIcon(activity, imageView, false);
        this.binding.framePlayerPrevious.setOnClickListener(v -> {
            // Previous only (the other MediaProvider controls masked out), for whichever source plays.
            MediaProvider.INSTANCE.handleKeyPress(this.requireContext(), false, false, true, false);
            this.scheduleHide();
        });
        MainActivity activity2 = (MainActivity) this.getActivity();
        ImageView imageView2 = this.binding.imgViewPlayerNext;
        LayoutProvider2.setMediaNavIcon(activity2, imageView2, true);
        this.binding.framePlayerNext.setOnClickListener(v -> {
            // Next goes through onMediaButtonClick, which picks the skip action for the current
            // source instead of the single key press used by previous.
            this.onMediaButtonClick();
            this.scheduleHide();
        });
        this.binding.framePlayerFabPlay.setOnClickListener(v -> {
            // Play passes only the first flag and pause only the fourth; every media button then
            // restarts the idle timer through scheduleHide.
            MediaProvider.INSTANCE.handleKeyPress(this.requireContext(), true, false, false, false);
            this.scheduleHide();
        });
        this.binding.framePlayerFabPause.setOnClickListener(v -> {
            MediaProvider.INSTANCE.handleKeyPress(this.requireContext(), false, false, false, true);
            this.scheduleHide();
        });
        this.binding.framePlayerQueue.setOnClickListener(v -> this.openNavigation());
        this.binding.cardPlayerUpNext.setOnClickListener(v -> {
            // For ordinal 3, the source that refreshNowPlaying shows as news, tapping the up-next
            // card advances the news list directly even if a media session exists. The next button
            // would prefer the session instead. Other sources ask MediaProvider for the next item.
            if (PlayerSource.current.ordinal() == 3) {
                this.skipNewsItem(1);
            } else {
                MediaProvider.INSTANCE.nextMedia(this.requireContext());
            }
        });
        // Tapping the source label opens the media source chooser in MainActivity.
        this.binding.textPlayerType.setOnClickListener(v -> ((MainActivity) this.requireActivity()).navigateToMediaSources());
        // The listener is attached only after the binding exists; onDestroyView detaches it again.
        this.binding.seekPlayerTimeline.setOnSeekBarChangeListener(this.seekBarListener);
        // Starts the periodic update loop. It is posted once per view creation and removed in
        // onDestroyView.
        this.handler.post(this.updateRunnable);
        this.binding.getRoot().setOnTouchListener((v, event) -> {
            this.setControlsVisible(true);
            return false;
        });
        // Ends by restoring the controls and, when refreshNowPlaying has put a video on screen,
        // starting the idle timer that will fade them.
        this.setControlsVisible(true);
    }

    /**
     * Shows a bitmap as the blurred background. If the view rejects it, the background is cleared
     * and hidden instead.
     */
    public final void setAlbumArt(Bitmap bmp) {
        Bitmap safe = bmp;
        // Config.HARDWARE exists only from API 26. For such bitmaps a software ARGB_8888 copy is
        // tried. If copying throws, the original bitmap is used as is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && bmp.getConfig() == Bitmap.Config.HARDWARE) {
            try {
                safe = bmp.copy(Bitmap.Config.ARGB_8888, false);
            } catch (Exception unused) {
            }
        }

        // A failure while setting the image leaves the background empty and GONE, rather than
        // showing a partial or stale image.
        try {
            this.binding.imgViewPlayerBlurBg.setImageBitmap(safe);
            this.binding.imgViewPlayerBlurBg.setVisibility(View.VISIBLE);
        } catch (Exception unused) {
            this.binding.imgViewPlayerBlurBg.setImageBitmap(null);
            this.binding.imgViewPlayerBlurBg.setVisibility(View.GONE);
        }
    }

    /**
     * Puts the item's visual on screen in one of three ways. A video while moving gets a still
     * frame and the driving banner. Any other video gets the live VideoTextureView. Audio gets
     * album art. Every path ends with a definite visibility for the banner, the album-art card,
     * the background and the video holder.
     */
    public final void showMedia(MediaEntity item) {
        if (item.getIsVideo()) {
            androidx.fragment.app.FragmentActivity host = this.getActivity();
            MainActivity activity = host instanceof MainActivity ? (MainActivity) host : null;

            boolean warningShowing;
            com.dradabex.extension.preference.MediaPrefs controller;
            // The warning applies only when a MainActivity host and the preferences controller
            // exist, the disable-warning flag is set and the bypass flag is not. Even then it
            // shows only when LocationUtils.isStationary returns false.
            if (activity != null && (controller = this.carModeController) != null && controller.loadVideoDisableWarning() && !controller.loadVideoByPassWarning()) {
                warningShowing = !LocationUtils.isStationary(activity);
            } else {
                warningShowing = false;
            }

            if (warningShowing) {
                // While moving, show a still frame with the driving banner instead of the video
                this.hideVideo();
                this.binding.imgViewPlayerBlurBg.setVisibility(View.GONE);
                androidx.fragment.app.FragmentActivity host1 = this.getActivity();
                MainActivity actCtx1 = host1 instanceof MainActivity ? (MainActivity) host1 : null;

                if (actCtx1 != null) {
                    // The content URI is preferred. A null or blank one falls back to the item's
                    // data path. If both are missing, only the banner is shown and no frame is
                    // loaded.
                    String videoUri = item.getContentUri();
                    if (videoUri == null || kotlin.text.StringsKt.isBlank(videoUri)) {
                        videoUri = item.getData();
                        if (videoUri == null) {
                            this.binding.textPlayerDrivingBanner.setVisibility(View.VISIBLE);
                            return;
                        }
                    }

                    Long dur = item.getDuration();
                    if (dur != null) {
                        // With a known duration, Glide extracts the frame at the position
                        // getVideoSnapshotPosition returns. Without one, Glide is left to pick its
                        // default frame.
                        long halfDur = MediaProvider.INSTANCE.getVideoSnapshotPosition(dur, true);
                        com.bumptech.glide.RequestBuilder req = com.bumptech.glide.Glide.with(actCtx1)
                                .asBitmap()
                                .load(videoUri)
                                .apply(new com.bumptech.glide.request.RequestOptions().frame(halfDur));
                        req.into(this.binding.imgViewPlayerAlbumArt);
                    } else {
                        com.bumptech.glide.RequestBuilder req = com.bumptech.glide.Glide.with(actCtx1)
                                .asBitmap()
                                .load(videoUri);
                        req.into(this.binding.imgViewPlayerAlbumArt);
                    }
                }

                // The banner is shown even when there is no MainActivity host to load a frame
                // with.
                this.binding.textPlayerDrivingBanner.setVisibility(View.VISIBLE);
                return;
            }
        }
        if (item.getIsVideo()) {
            this.binding.textPlayerDrivingBanner.setVisibility(View.GONE);
            this.videoShowing = true;
            this.binding.cardPlayerAlbumArt.setVisibility(View.GONE);
            this.binding.imgViewPlayerBlurBg.setVisibility(View.GONE);

            // The texture view is created only once per attachment. Repeated refreshes for the
            // same video reuse it, and the aspect ratio is applied to the holder before the view
            // is added.
            if (!this.videoAttached) {
                this.binding.frameVideoScreenHolder.removeAllViews();
                MainActivity actCtx2 = (MainActivity) this.getActivity();

                VideoTextureView videoView = new VideoTextureView(actCtx2);
                MediaProvider.INSTANCE.setVideoAspectRatio(this.binding.frameVideoScreenHolder);

                this.binding.frameVideoScreenHolder.addView(videoView);
                this.videoAttached = true;
            }

            this.binding.frameVideoScreenHolder.setVisibility(View.VISIBLE);
            // Starts the idle timer now that videoShowing is true, so the controls fade over the
            // video after CONTROLS_HIDE_DELAY_MS.
            this.scheduleHide();
            return;
        }
        // Audio path: clears the banner and any video left from a previous item before drawing
        // album art.
        this.binding.textPlayerDrivingBanner.setVisibility(View.GONE);
        this.hideVideo();
        boolean isRecording = item.getIsRecording();
        Bitmap bmp;
        if (isRecording) {
            // Recordings ask getAlbumArt with album id -1 and the second argument true; other
            // items pass their own album id and false. The same bitmap fills both the album-art
            // image and the blurred background.
            bmp = MediaProvider.INSTANCE.getAlbumArt((MainActivity) this.getActivity(), -1L, true, true, false);
        } else {
            if (isRecording) {
                throw new kotlin.NoWhenBranchMatchedException();
            }
            bmp = MediaProvider.INSTANCE.getAlbumArt((MainActivity) this.getActivity(), item.getAlbumId(), false, true, false);
        }

        this.binding.imgViewPlayerAlbumArt.setImageBitmap(bmp);
        this.binding.imgViewPlayerBlurBg.setImageBitmap(bmp);
        this.binding.imgViewPlayerBlurBg.setVisibility(View.VISIBLE);
    }

    /**
     * Sends the user to the media player screen. It does nothing if the host is not a
     * MainActivity, for example while the fragment is detached.
     */
    public final void openNavigation() {
        androidx.fragment.app.FragmentActivity host = this.getActivity();
        MainActivity activity = host instanceof MainActivity ? (MainActivity) host : null;
        if (activity != null) {
            activity.navigateToMediaPlayer();
        }
    }

    /**
     * Returns the screen to its non-video layout: clears videoShowing, cancels the hide timer,
     * removes any attached video view and shows the album-art card again.
     * setControlsVisible(false) restores faded controls to full opacity without scheduling a new
     * hide.
     */
    public final void hideVideo() {
        this.videoShowing = false;
        this.handler.removeCallbacks(this.hideControlsTask);
        this.setControlsVisible(false);
        if (this.videoAttached) {
            this.binding.frameVideoScreenHolder.removeAllViews();
            this.videoAttached = false;
        }

        this.binding.frameVideoScreenHolder.setVisibility(View.GONE);
        this.binding.textPlayerDrivingBanner.setVisibility(View.GONE);
        this.binding.cardPlayerAlbumArt.setVisibility(View.VISIBLE);
    }

    public final void fadeOutControls() {
        // All three conditions must hold. A drag in progress (suppressUpdates), a non-video
        // screen, or controls that are already faded each leave the screen unchanged.
        if (!this.suppressUpdates && this.videoShowing && this.controlsVisible) {
            this.controlsVisible = false;

            for (View view : this.getControlViews()) {
                // Only alpha is animated over 250 ms. The views stay VISIBLE and can still receive
                // touches, and setControlsVisible later animates them back to alpha 1.
                view.animate().alpha(0.0F).setDuration(250L).start();
            }
        }
    }

    /**
     * Chooses a fallback drawable from the article's source, then loads either the logo URL or
     * that drawable as a bitmap into an ImageLoadTarget. It returns early when the fragment has no
     * host activity.
     */
    public final void loadNewsLogo(String logoUrl, String source) {
        androidx.fragment.app.FragmentActivity host = this.getActivity();
        if (host == null) return;
        String trimmedSource = kotlin.text.StringsKt.trim(source).toString();
        int drawableRes = R.drawable.thumb_news_default;
        // Matching is a case-insensitive substring test on the trimmed source, checked in the
        // order written, and the first match wins. A source matching none of them keeps
        // thumb_news_default.
        if (kotlin.text.StringsKt.contains(trimmedSource, "BBC", true)) {
            drawableRes = R.drawable.thumb_news_bbc;
        } else if (kotlin.text.StringsKt.contains(trimmedSource, "NPR", true)) {
            drawableRes = R.drawable.thumb_news_npr;
        } else if (kotlin.text.StringsKt.contains(trimmedSource, "ABC", true)) {
            drawableRes = R.drawable.thumb_news_abc;
        } else if (kotlin.text.StringsKt.contains(trimmedSource, "CBS", true)) {
            drawableRes = R.drawable.thumb_news_cbs;
        } else if (kotlin.text.StringsKt.contains(trimmedSource, "Jazeera", true) || kotlin.text.StringsKt.contains(trimmedSource, "Al Jazeera", true)) {
            drawableRes = R.drawable.thumb_news_aljazeera;
        }

        // A non-blank logo URL is loaded with the chosen drawable as both placeholder and error
        // image, so a failed download still shows a fitting thumbnail.
        if (logoUrl != null && !kotlin.text.StringsKt.isBlank(logoUrl)) {
            com.bumptech.glide.RequestBuilder req = (com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(host).asBitmap().load(logoUrl).placeholder(drawableRes)).error(drawableRes);
            req.into(new ImageLoadTarget(this, 0));
            return;
        }
        // Without a URL, the drawable is shown immediately in the album-art view and also decoded
        // as a bitmap for a second ImageLoadTarget.
        this.binding.imgViewPlayerAlbumArt.setImageResource(drawableRes);
        com.bumptech.glide.RequestBuilder req = com.bumptech.glide.Glide.with(host).asBitmap().load(drawableRes);
        req.into(new ImageLoadTarget(this, 1));
    }

    /**
     * Moves the news position by direction (+1 or -1) within the active list. It copies the new
     * item's title, source and logo into NewsPlaybackManager, then redraws. Playback type ordinal
     * 1 walks briefingList and ordinal 2 walks articleList; any other type is ignored.
     */
    public final void skipNewsItem(int direction) {
        int ordinal = NewsPlaybackManager.playbackType.ordinal();
        if (ordinal != 1) {
            List articles;
            int newIdx;
            // The new index is clamped to the list bounds, and nothing changes when clamping
            // leaves it where it was. Example: three articles at index 2 with direction +1 gives
            // coerceIn(3, 0, 2) = 2, the same index, so it returns without redrawing. At index 0
            // with -1 it also stays put.
            if (ordinal != 2 || (articles = NewsPlaybackManager.articleList).isEmpty()
                    || (newIdx = kotlin.ranges.RangesKt.coerceIn(NewsPlaybackManager.articleIndex + direction, 0, articles.size() - 1)) == NewsPlaybackManager.articleIndex) {
                return;
            }
            // Only the index and the current title, source and logo fields are changed here.
            // showNewsInfo then reads them back through articleIndex or briefingIndex.
            NewsPlaybackManager.articleIndex = newIdx;
            NewsArticleEntity article = (NewsArticleEntity) articles.get(newIdx);
            NewsPlaybackManager.currentTitle = article.getTitle();
            NewsPlaybackManager.currentSource = article.getSource();
            NewsPlaybackManager.currentLogoUrl = article.getLogoUrl();
        } else {
            List briefings = NewsPlaybackManager.briefingList;
            int newIdx;
            if (briefings.isEmpty()
                    || (newIdx = kotlin.ranges.RangesKt.coerceIn(NewsPlaybackManager.briefingIndex + direction, 0, briefings.size() - 1)) == NewsPlaybackManager.briefingIndex) {
                return;
            }
            NewsPlaybackManager.briefingIndex = newIdx;
            BriefingEntity briefing = (BriefingEntity) briefings.get(newIdx);
            NewsPlaybackManager.currentTitle = briefing.getTitle();
            NewsPlaybackManager.currentSource = briefing.getSource();
            NewsPlaybackManager.currentLogoUrl = briefing.getLogoUrl();
        }
        // showNewsInfo picks articles or briefings from whether articleList is non-empty with
        // articleIndex at least 0, not from playbackType.
        this.showNewsInfo();
    }

    /**
     * Picks the next action for the current source. Ordinal 1 calls SpotifyService.skipNext.
     * Ordinal 4 plays the adjacent radio station (+1). Ordinal 3 skips through an active media
     * session if there is one, otherwise advances the news list. Every other ordinal uses the
     * session if present, otherwise MediaProvider.nextMedia.
     */
    public final void onMediaButtonClick() {
        int ordinal = PlayerSource.current.ordinal();
        if (ordinal != 1) {
            if (ordinal != 3) {
                if (ordinal != 4) {
                    if (NotificationMediaState.hasSession()) {
                        NotificationMediaState.skipToNext();
                        return;
                    }
                    MediaProvider.INSTANCE.nextMedia((MainActivity) this.getActivity());
                    return;
                }
                RadioStationManager.INSTANCE.playAdjacentStation((MainActivity) this.getActivity(), 1);
                return;
            }
            if (NotificationMediaState.hasSession()) {
                NotificationMediaState.skipToNext();
                return;
            }
            this.skipNewsItem(1);
            return;
        }
        com.dradabex.service.player.spotify.SpotifyService.INSTANCE.skipNext();
    }

    /**
     * The nine views that fade out and back together. A new list is built on every call from the
     * current binding, so it must not be called after onDestroyView.
     */
    public final List<View> getControlViews() {
        return kotlin.collections.CollectionsKt.listOf(new View[]{
                this.binding.viewPlayerTopScrim,
                this.binding.framePlayerBack,
                this.binding.framePlayerForward,
                this.binding.textPlayerScreenTitle,
                this.binding.viewPlayerBottomScrim,
                this.binding.linearPlayerTrackInfo,
                this.binding.linearPlayerTimeline,
                this.binding.linearPlayerControls,
                this.binding.linearPlayerFooter});
    }

    /**
     * Reads a (position, duration) pair for the current source, then shows the timeline only when
     * the duration is positive. It also sets the seek bar's max and progress and the two time
     * labels.
     */
    public final void updateProgress() {
        androidx.fragment.app.FragmentActivity host = this.getActivity();
        MainActivity mainActivity = host instanceof MainActivity ? (MainActivity) host : null;
        if (mainActivity == null) {
            return;
        }
        Long zero = 0L;
        kotlin.Pair progress;
        switch (PlayerSource.current.ordinal()) {
            case 0:
                // Ordinal 0 reads position and duration from SharedPlayer.
                progress = new kotlin.Pair(SharedPlayer.getPosition(), SharedPlayer.getDuration());
                break;
            case 1: {
                long duration = com.dradabex.service.player.spotify.SpotifyService.INSTANCE.getDuration();
                // Ordinal 1 derives the position from SpotifyService's timer and elapsedRealtime
                // while it reports PLAYING; otherwise it uses getTimeWhenStopped.
                Long position = com.dradabex.service.player.spotify.SpotifyService.INSTANCE.getCurrentState() == com.dradabex.service.player.spotify.PlayingState.PLAYING
                        ? SystemClock.elapsedRealtime() - com.dradabex.service.player.spotify.SpotifyService.INSTANCE.getTimer()
                        : -com.dradabex.service.player.spotify.SpotifyService.INSTANCE.getTimeWhenStopped();
                progress = new kotlin.Pair(position, duration);
                break;
            }
            case 2: {
                MediaController controller = NotificationMediaState.mediaController;
                MediaMetadata metadata;
                long duration;
                // Ordinal 2 reads the duration from the controller's metadata DURATION key and the
                // position from its PlaybackState. A missing controller, metadata or state gives
                // 0, and a zero duration hides the timeline.
                if (controller != null && (metadata = controller.getMetadata()) != null) {
                    duration = metadata.getLong("android.media.metadata.DURATION");
                } else {
                    duration = 0L;
                }
                PlaybackState playbackState;
                long position;
                if (controller != null && (playbackState = controller.getPlaybackState()) != null) {
                    position = playbackState.getPosition();
                } else {
                    position = 0L;
                }
                progress = new kotlin.Pair(position, duration);
                break;
            }
            case 3:
                // For news, an active article list reports (0, 0), which hides the timeline.
                // Otherwise the briefing at briefingIndex supplies the duration, 0 when the index
                // is out of range, and SharedPlayer supplies the position.
                if (!NewsPlaybackManager.articleList.isEmpty() && NewsPlaybackManager.articleIndex >= 0) {
                    progress = new kotlin.Pair(zero, zero);
                } else {
                    BriefingEntity briefing = (BriefingEntity) kotlin.collections.CollectionsKt.getOrNull(NewsPlaybackManager.briefingList, NewsPlaybackManager.briefingIndex);
                    long duration = briefing != null ? briefing.getDurationMs() : 0L;
                    progress = new kotlin.Pair(SharedPlayer.getPosition(), duration);
                }
                break;
            case 4:
                // Radio always reports (0, 0), so the timeline stays hidden.
                progress = new kotlin.Pair(zero, zero);
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }

        long position = ((Number) progress.getFirst()).longValue();
        long duration = ((Number) progress.getSecond()).longValue();
        // Zero or negative durations hide the whole timeline row and leave the seek bar untouched.
        if (duration <= 0L) {
            this.binding.linearPlayerTimeline.setVisibility(View.GONE);
            return;
        }
        this.binding.linearPlayerTimeline.setVisibility(View.VISIBLE);
        this.binding.seekPlayerTimeline.setMax((int) duration);
        // The bar's progress is clamped into [0, duration], but the position label keeps the
        // unclamped value. Example: duration 180000 and position 200000 put the thumb at the end
        // (180000) while the label shows the converted 200000.
        this.binding.seekPlayerTimeline.setProgress((int) kotlin.ranges.RangesKt.coerceIn(position, 0L, duration));
        this.binding.textPlayerPosition.setText(MediaProvider.INSTANCE.convertDuration(mainActivity, Long.valueOf(position)));
        this.binding.textPlayerDuration.setText(MediaProvider.INSTANCE.convertDuration(mainActivity, Long.valueOf(duration)));
    }

    /**
     * Any earlier pending hide is cancelled first, so repeated calls only push the fade further
     * out instead of stacking several. A new hide is posted only while a video is showing.
     */
    public final void scheduleHide() {
        this.handler.removeCallbacks(this.hideControlsTask);
        if (this.videoShowing) {
            this.handler.postDelayed(this.hideControlsTask, CONTROLS_HIDE_DELAY_MS);
        }
    }

    /**
     * Redraws the label, title, subtitle, art, up-next card and queue button for the current
     * source. It returns at once when the view is gone, so it can be called from broadcasts after
     * onDestroyView.
     */
    public final void refreshNowPlaying() {
        if (this.binding == null) {
            return;
        }
        switch (PlayerSource.current.ordinal()) {
            case 0: {
                // If updateMetadata returns no item for the local player, there is nothing to show
                // here, so the screen navigates to the media player instead.
                MediaEntity item = MediaProvider.INSTANCE.updateMetadata((MainActivity) this.getActivity());
                if (item == null) {
                    this.openNavigation();
                    return;
                }

                String typeLabel = this.getString(R.string.player_type_local).toUpperCase(Locale.ROOT);
                this.binding.textPlayerType.setText(typeLabel);
                this.binding.textPlayerTitle.setText(item.getTitle());
                TextView artistView = this.binding.textPlayerArtist;
                String subtitle = "";
                // Video items show their file size as the subtitle, with a null size treated as 0.
                // Audio shows the artist, or the album when the artist is null or blank, or an
                // empty string when both are.
                if (item.getIsVideo()) {
                    Long size = item.getSize();
                    subtitle = LocationUtils.formatFileSize(size != null ? size.longValue() : 0L);
                } else {
                    String artist = item.getArtist();
                    if (artist != null && !kotlin.text.StringsKt.isBlank(artist)) {
                        subtitle = item.getArtist();
                    } else {
                        String album = item.getAlbum();
                        if (album != null && !kotlin.text.StringsKt.isBlank(album)) {
                            subtitle = item.getAlbum();
                        }
                    }
                }
                artistView.setText(subtitle);
                this.showMedia(item);

                androidx.fragment.app.FragmentActivity host = this.getActivity();
                MainActivity actCtx1 = host instanceof MainActivity ? (MainActivity) host : null;
                if (actCtx1 == null) {
                    return;
                }
                this.binding.framePlayerQueue.setVisibility(View.VISIBLE);
                PlayerProvider provider = PlayerProvider.INSTANCE;
                ArrayList source = PlayerProvider.INSTANCE.getMediaList();
                // The media list is copied before reading, so the up-next lookup works on a fixed
                // snapshot.
                ArrayList queue = source != null ? new ArrayList<>(source) : null;
                int idx = provider.getCurrentIndex();
                // The up-next card needs at least two queued items and a non-negative current
                // index; otherwise it is hidden.
                if (queue == null || queue.isEmpty() || queue.size() < 2 || idx < 0) {
                    this.binding.cardPlayerUpNext.setVisibility(View.GONE);
                    return;
                }
                // Wraps around to the first item after the last one
                MediaEntity nextItem = (MediaEntity) kotlin.collections.CollectionsKt.getOrNull(queue, idx >= queue.size() - 1 ? 0 : idx + 1);
                if (nextItem == null) {
                    this.binding.cardPlayerUpNext.setVisibility(View.GONE);
                    return;
                }

                this.binding.cardPlayerUpNext.setVisibility(View.VISIBLE);
                this.binding.textPlayerUpNext.setText(actCtx1.getString(R.string.player_up_next_prefix, nextItem.getTitle()));
                // Audio up-next art comes from getAlbumArt with the same recording rule as
                // showMedia. A video's art is a Glide frame from its content URI, or its data path
                // when the URI is blank.
                if (!nextItem.getIsVideo()) {
                    boolean isRecording = nextItem.getIsRecording();
                    if (isRecording) {
                        this.binding.imgViewPlayerUpNextArt.setImageBitmap(MediaProvider.INSTANCE.getAlbumArt((MainActivity) this.getActivity(), -1L, true, true, false));
                        return;
                    }
                    if (!isRecording) {
                        this.binding.imgViewPlayerUpNextArt.setImageBitmap(MediaProvider.INSTANCE.getAlbumArt((MainActivity) this.getActivity(), nextItem.getAlbumId(), false, true, false));
                        return;
                    }
                    throw new kotlin.NoWhenBranchMatchedException();
                }

                String upNextVideoUri = nextItem.getContentUri();
                String upNextUri = null;
                if (upNextVideoUri != null && !kotlin.text.StringsKt.isBlank(upNextVideoUri)) {
                    upNextUri = upNextVideoUri;
                } else {
                    upNextUri = nextItem.getData();
                }

                // When a video has neither URI nor data path, the up-next image keeps whatever it
                // showed before.
                if (upNextUri != null) {
                    com.bumptech.glide.RequestBuilder req = com.bumptech.glide.Glide.with(actCtx1).asBitmap().load(upNextUri);
                    req.into(this.binding.imgViewPlayerUpNextArt);
                }
                return;
            }
            case 1: {
                // Non-local sources never show video, so any attached video is removed and the
                // album-art card restored first.
                this.hideVideo();
                String typeLabel = this.getString(R.string.player_type_spotify).toUpperCase(Locale.ROOT);
                this.binding.textPlayerType.setText(typeLabel);
                // While SpotifyService is not connected, its status text replaces the track title.
                this.binding.textPlayerTitle.setText(!com.dradabex.service.player.spotify.SpotifyService.INSTANCE.isConnected() ? com.dradabex.service.player.spotify.SpotifyService.INSTANCE.getCurrentStatus() : com.dradabex.service.player.spotify.SpotifyService.INSTANCE.getTitle());
                String artist = com.dradabex.service.player.spotify.SpotifyService.INSTANCE.getArtist();
                String album = com.dradabex.service.player.spotify.SpotifyService.INSTANCE.getAlbum();
                // The subtitle falls back to the album when the artist is blank. Without a current
                // image, the source icon is shown and the background hidden.
                this.binding.textPlayerArtist.setText(kotlin.text.StringsKt.isBlank(artist) ? album : artist);
                Bitmap albumArt = com.dradabex.service.player.spotify.SpotifyService.INSTANCE.getCurrentImage();
                if (albumArt != null) {
                    this.binding.imgViewPlayerAlbumArt.setImageBitmap(albumArt);
                    this.binding.imgViewPlayerBlurBg.setVisibility(View.VISIBLE);
                    this.binding.imgViewPlayerBlurBg.setImageBitmap(albumArt);
                } else {
                    this.binding.imgViewPlayerAlbumArt.setImageResource(R.drawable.ic_media_spotify);
                    this.binding.imgViewPlayerBlurBg.setVisibility(View.GONE);
                }

                this.binding.cardPlayerUpNext.setVisibility(View.GONE);
                this.binding.framePlayerQueue.setVisibility(View.GONE);
                return;
            }
            case 2: {
                this.hideVideo();
                String pkg = com.dradabex.service.media.UniversalMediaManager.INSTANCE.getActiveAppLabel();
                TextView typeView = this.binding.textPlayerType;
                String typeLabel;
                // The label names the active app when its label is non-empty. Otherwise it uses
                // the local-player label when the session is this app's own, or the fixture_media
                // string in upper case.
                if (pkg.length() > 0) {
                    typeLabel = this.getString(R.string.player_type_notification, pkg);
                } else if (NotificationMediaState.isOwnSession()) {
                    typeLabel = this.getString(R.string.player_type_local);
                } else {
                    String fixtureLabel = this.getString(R.string.fixture_media).toUpperCase(Locale.ROOT);
                    typeLabel = this.getString(R.string.player_type_notification, fixtureLabel);
                }
                typeView.setText(typeLabel);

                // A null session title falls back to the fixture_media string, and a null artist
                // to an empty subtitle.
                String title = NotificationMediaState.getTitle();
                if (title == null) {
                    title = this.getString(R.string.fixture_media);
                }
                this.binding.textPlayerTitle.setText(title);

                String artist = NotificationMediaState.getArtist();
                this.binding.textPlayerArtist.setText(artist != null ? artist : "");

                Bitmap albumArt = NotificationMediaState.getAlbumArt();
                if (albumArt != null) {
                    this.binding.imgViewPlayerAlbumArt.setImageBitmap(albumArt);
                    this.binding.imgViewPlayerBlurBg.setVisibility(View.VISIBLE);
                    this.binding.imgViewPlayerBlurBg.setImageBitmap(albumArt);
                } else {
                    // With no session art, the image is cleared and the blurred background hidden,
                    // so the previous track's art does not linger.
                    this.binding.imgViewPlayerAlbumArt.setImageBitmap(null);
                    this.binding.imgViewPlayerBlurBg.setVisibility(View.GONE);
                }

                this.binding.cardPlayerUpNext.setVisibility(View.GONE);
                this.binding.framePlayerQueue.setVisibility(View.GONE);
                return;
            }
            case 3:
                this.showNewsInfo();
                return;
            case 4: {
                androidx.fragment.app.FragmentActivity host = this.getActivity();
                MainActivity actCtx3 = host instanceof MainActivity ? (MainActivity) host : null;
                if (actCtx3 == null) {
                    return;
                }

                this.hideVideo();
                String typeLabel = this.getString(R.string.player_type_radio).toUpperCase(Locale.ROOT);
                this.binding.textPlayerType.setText(typeLabel);
                this.binding.cardPlayerUpNext.setVisibility(View.GONE);
                this.binding.framePlayerQueue.setVisibility(View.GONE);
                // Without a current station the screen shows the generic radio title, an empty
                // subtitle and the default radio thumbnail.
                RadioStationEntity station = RadioStationManager.currentStation;

                if (station == null) {
                    this.binding.textPlayerTitle.setText(this.getString(R.string.media_bar_radio));
                    this.binding.textPlayerArtist.setText("");
                    this.binding.imgViewPlayerAlbumArt.setImageResource(R.drawable.thumb_default_radio);
                    this.binding.imgViewPlayerBlurBg.setVisibility(View.GONE);
                    return;
                }
                this.binding.textPlayerTitle.setText(station.getName());
                this.binding.textPlayerArtist.setText(station.buildSubtitle());
                String logoUrl = station.getLogoUrl();
                androidx.fragment.app.FragmentActivity context = this.getActivity();
                if (context == null) {
                    return;
                }

                // The default radio thumbnail shows at once. The fetched logo replaces it only if
                // the bitmap arrives while the binding still exists.
                if (logoUrl != null && !kotlin.text.StringsKt.isBlank(logoUrl)) {
                    this.binding.imgViewPlayerAlbumArt.setImageResource(R.drawable.thumb_default_radio);
                    ImageLoader.fetchRadioLogo(context, logoUrl, bitmap -> {
                        // The loaded logo replaces the default image and the blurred background.
                        if (bitmap != null && this.binding != null) {
                            this.binding.imgViewPlayerAlbumArt.setImageBitmap((Bitmap) bitmap);
                            this.setAlbumArt((Bitmap) bitmap);
                        }
                        return kotlin.Unit.INSTANCE;
                    });
                    return;
                }
                // Without a logo URL, the default radio drawable is also decoded and handed to an
                // ImageLoadTarget.
                this.binding.imgViewPlayerAlbumArt.setImageResource(R.drawable.thumb_default_radio);
                com.bumptech.glide.RequestBuilder req = com.bumptech.glide.Glide.with(context).asBitmap().load(R.drawable.thumb_default_radio);
                req.into(new ImageLoadTarget(this, 2));
                return;
            }
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    /**
     * Fills the news screen: source label, current item text and logo, and an up-next card for the
     * following item. It uses the article list when that list is non-empty and articleIndex is at
     * least 0, and the briefing list otherwise.
     */
    public final void showNewsInfo() {
        androidx.fragment.app.FragmentActivity host = this.getActivity();
        MainActivity activity = host instanceof MainActivity ? (MainActivity) host : null;
        if (activity == null) {
            return;
        }
        this.hideVideo();
        String typeLabel = this.getString(R.string.player_type_news).toUpperCase(Locale.ROOT);
        this.binding.textPlayerType.setText(typeLabel);
        this.binding.framePlayerQueue.setVisibility(View.VISIBLE);

        if (!NewsPlaybackManager.articleList.isEmpty() && NewsPlaybackManager.articleIndex >= 0) {
            int articleIdx = NewsPlaybackManager.articleIndex;
            List articles = NewsPlaybackManager.articleList;
            // An index past the end of the chosen list shows the generic news fallback instead of
            // throwing.
            if (articleIdx < articles.size()) {
                NewsArticleEntity article = (NewsArticleEntity) articles.get(articleIdx);
                this.binding.textPlayerTitle.setText(article.getTitle());
                this.binding.textPlayerArtist.setText(joinSubtitle(article.getSource(), article.getPublishedAt()));
                this.loadNewsLogo(article.getLogoUrl(), article.getSource());
            } else {
                this.showNewsFallback();
            }
        } else {
            int briefingIdx = NewsPlaybackManager.briefingIndex;
            List briefings = NewsPlaybackManager.briefingList;
            if (briefingIdx >= 0 && briefingIdx < briefings.size()) {
                BriefingEntity briefing = (BriefingEntity) briefings.get(briefingIdx);
                this.binding.textPlayerTitle.setText(briefing.getTitle());
                this.binding.textPlayerArtist.setText(joinSubtitle(briefing.getSource(), briefing.getPublishedAt()));
                this.loadNewsLogo(briefing.getLogoUrl(), briefing.getSource());
            } else {
                this.showNewsFallback();
            }
        }

        androidx.fragment.app.FragmentActivity host1 = this.getActivity();
        MainActivity actCtx = host1 instanceof MainActivity ? (MainActivity) host1 : null;
        if (actCtx == null) {
            return;
        }
        // The same article-versus-briefing test as above, evaluated again, picks the list and
        // index for the up-next card.
        boolean useArticles = !NewsPlaybackManager.articleList.isEmpty() && NewsPlaybackManager.articleIndex >= 0;
        kotlin.Pair current;
        if (useArticles) {
            List articles = NewsPlaybackManager.articleList;
            Integer articleIdx = NewsPlaybackManager.articleIndex;
            current = new kotlin.Pair(articles, articleIdx);
        } else {
            List briefings = NewsPlaybackManager.briefingList;
            Integer briefingIdx = NewsPlaybackManager.briefingIndex;
            current = new kotlin.Pair(briefings, briefingIdx);
        }
        List items = (List) current.getFirst();
        int idx = ((Number) current.getSecond()).intValue();
        int nextIdx = idx + 1;
        // Unlike the local queue, news does not wrap around. Example: three items at index 2 give
        // nextIdx 3, which is not less than 3, so the card is hidden. At index 1 the card shows
        // item 2.
        if (items.size() >= 2 && idx >= 0 && nextIdx < items.size()) {
            this.binding.cardPlayerUpNext.setVisibility(View.VISIBLE);
            // The up-next fallback drawable uses the same source keywords, in the same order, as
            // loadNewsLogo.
            int drawableRes = R.drawable.thumb_news_default;
            String title;
            String logoUrl;
            if (useArticles) {
                NewsArticleEntity article = (NewsArticleEntity) items.get(nextIdx);
                title = article.getTitle();
                logoUrl = article.getLogoUrl();
                String trimmedSource = kotlin.text.StringsKt.trim(article.getSource()).toString();
                if (!kotlin.text.StringsKt.contains(trimmedSource, "BBC", true)) {
                    if (kotlin.text.StringsKt.contains(trimmedSource, "NPR", true)) {
                        drawableRes = R.drawable.thumb_news_npr;
                    } else if (kotlin.text.StringsKt.contains(trimmedSource, "ABC", true)) {
                        drawableRes = R.drawable.thumb_news_abc;
                    } else if (kotlin.text.StringsKt.contains(trimmedSource, "CBS", true)) {
                        drawableRes = R.drawable.thumb_news_cbs;
                    } else if (kotlin.text.StringsKt.contains(trimmedSource, "Jazeera", true) || kotlin.text.StringsKt.contains(trimmedSource, "Al Jazeera", true)) {
                        drawableRes = R.drawable.thumb_news_aljazeera;
                    }
                } else {
                    drawableRes = R.drawable.thumb_news_bbc;
                }
            } else {
                BriefingEntity briefing = (BriefingEntity) items.get(nextIdx);
                title = briefing.getTitle();
                logoUrl = briefing.getLogoUrl();
                String trimmedSource = kotlin.text.StringsKt.trim(briefing.getSource()).toString();
                if (!kotlin.text.StringsKt.contains(trimmedSource, "BBC", true)) {
                    if (kotlin.text.StringsKt.contains(trimmedSource, "NPR", true)) {
                        drawableRes = R.drawable.thumb_news_npr;
                    } else if (kotlin.text.StringsKt.contains(trimmedSource, "ABC", true)) {
                        drawableRes = R.drawable.thumb_news_abc;
                    } else if (kotlin.text.StringsKt.contains(trimmedSource, "CBS", true)) {
                        drawableRes = R.drawable.thumb_news_cbs;
                    } else if (kotlin.text.StringsKt.contains(trimmedSource, "Jazeera", true) || kotlin.text.StringsKt.contains(trimmedSource, "Al Jazeera", true)) {
                        drawableRes = R.drawable.thumb_news_aljazeera;
                    }
                } else {
                    drawableRes = R.drawable.thumb_news_bbc;
                }
            }

            this.binding.textPlayerUpNext.setText(actCtx.getString(R.string.player_up_next_prefix, title));
            // A non-blank logo URL loads into the up-next image with the fallback drawable as
            // placeholder and error image; otherwise the fallback drawable is set directly.
            if (logoUrl != null && !kotlin.text.StringsKt.isBlank(logoUrl)) {
                com.bumptech.glide.RequestBuilder req = (com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(actCtx).asBitmap().load(logoUrl).placeholder(drawableRes)).error(drawableRes);
                req.into(this.binding.imgViewPlayerUpNextArt);
                return;
            }
            this.binding.imgViewPlayerUpNextArt.setImageResource(drawableRes);
            return;
        }
        this.binding.cardPlayerUpNext.setVisibility(View.GONE);
    }

    /**
     * Generic news title, empty subtitle and default thumbnail, with the blurred background
     * hidden. Used when the news index does not point into its list.
     */
    public final void showNewsFallback() {
        this.binding.textPlayerTitle.setText(this.getString(R.string.media_bar_news));
        this.binding.textPlayerArtist.setText("");
        this.binding.imgViewPlayerAlbumArt.setImageResource(R.drawable.thumb_news_default);
        this.binding.imgViewPlayerBlurBg.setVisibility(View.GONE);
    }

    /**
     * Faded controls are first made VISIBLE and animated back to alpha 1 over 200 ms. Passing true
     * also restarts the idle timer through scheduleHide. Passing false only restores the controls,
     * which hideVideo relies on so that no new fade is scheduled.
     */
    public final void setControlsVisible(boolean visible) {
        if (!this.controlsVisible) {
            this.controlsVisible = true;

            for (View view : this.getControlViews()) {
                view.setVisibility(View.VISIBLE);
                view.animate().alpha(1.0F).setDuration(200L).start();
            }
        }

        if (visible) {
            this.scheduleHide();
        }
    }

    /**
     * Works out whether the current source is playing. Ordinal 1 reads SpotifyService's state.
     * Ordinal 4 compares the radio state with "playing". Any other source uses an active media
     * session when one exists and otherwise PlayerProvider's state.
     */
    public final void updatePlayButtons() {
        int ordinal = PlayerSource.current.ordinal();
        boolean isPlaying = true;
        if (ordinal != 1) {
            if (ordinal == 4) {
                isPlaying = RadioStationManager.playbackState.equals("playing");
            } else if (NotificationMediaState.hasSession()) {
                isPlaying = NotificationMediaState.isPlaying();
            } else if (PlayerProvider.INSTANCE.getCurrentState() != com.dradabex.service.player.PlaybackStatus.PLAYING) {
                isPlaying = false;
            }
        } else if (com.dradabex.service.player.spotify.SpotifyService.INSTANCE.getCurrentState() != com.dradabex.service.player.spotify.PlayingState.PLAYING) {
            isPlaying = false;
        }

        // Exactly one of the two buttons is visible: play while stopped or paused, pause while
        // playing.
        this.binding.framePlayerFabPlay.setVisibility(!isPlaying ? View.VISIBLE : View.GONE);
        this.binding.framePlayerFabPause.setVisibility(!isPlaying ? View.GONE : View.VISIBLE);
    }
}
