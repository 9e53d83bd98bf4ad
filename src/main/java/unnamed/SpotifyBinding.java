/*
 * Holds typed references to the views of one inflated layout, so callers need no repeated lookups.
 * The static bind walks the root view, looks up each required ID in a fixed order and casts the
 * result to its widget type. The first lookup that returns null stops the walk, reports the
 * missing ID's resource name and yields null. When all lookups succeed, the root, cast to
 * ConstraintLayout, and the found views go to the constructor, which only stores them; getRoot
 * hands back the root.
 */
package unnamed;

import android.view.View;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dradabex.R;
import com.dradabex.ui.custom.media.TimelineView;
import com.google.android.material.button.MaterialButton;

public final class SpotifyBinding implements ViewBinding {
    /**
     * Bound from button_video_bypass, the first ID bind checks; when built through bind, this and
     * every other field is non-null.
     */
    public final MaterialButton buttonVideoBypass;
    /**
     * From card_media_player_thumbnail; bind also requires the card_video_player_background card,
     * but that card is not kept in any field.
     */
    public final CardView cardMediaPlayerThumbnail;
    /**
     * Chronometer from chronometer_stopwatch, stored as found, with no base time set and no start
     * call.
     */
    public final Chronometer chronometerStopwatch;
    public final ConstraintLayout constraintVideoPlayer;
    public final ConstraintLayout constraintVideoPlayerScreen;
    /**
     * The FrameLayout fields from here to frameVideoPlayerHolder are looked up in the same order
     * as they are declared, starting with frame_media_duration.
     */
    public final FrameLayout frameMediaDuration;
    public final FrameLayout frameMediaGuide;
    /**
     * From frame_media_info; textMediaInfo is a separate TextView bound from text_media_info.
     */
    public final FrameLayout frameMediaInfo;
    public final FrameLayout frameMediaMargin;
    /**
     * From frame_media_player_placeholder, the fifth FrameLayout lookup.
     */
    public final FrameLayout frameMediaPlayerPlaceholder;
    public final FrameLayout frameMediaPlayerScreen;
    /**
     * From frame_media_player_thumbnail; the thumbnail image and its card are separate fields.
     */
    public final FrameLayout frameMediaPlayerThumbnail;
    /**
     * frameMediaTimeline and timelineMediaPlayer are separate fields; the custom TimelineView is
     * looked up last of all, after the text views.
     */
    public final FrameLayout frameMediaTimeline;
    public final FrameLayout frameMediaTimer;
    public final FrameLayout frameMediaTrack;
    /**
     * Last FrameLayout looked up, from frame_video_player_holder, just before the image views.
     */
    public final FrameLayout frameVideoPlayerHolder;
    /**
     * The four ImageView fields come from img_view_* IDs, checked in declaration order after the
     * FrameLayouts.
     */
    public final ImageView imgViewMediaPlayerBackground;
    public final ImageView imgViewMediaPlayerThumbnail;
    /**
     * Third ImageView lookup; a missing icon aborts the bind just like any other missing view.
     */
    public final ImageView imgViewSpotifyIcon;
    public final ImageView imgViewVideoPlayerBackground;
    /**
     * From linear_media_track; linearVideoStationary follows it in bind.
     */
    public final LinearLayout linearMediaTrack;
    /**
     * From linear_video_stationary, the last LinearLayout before the TextView lookups.
     */
    public final LinearLayout linearVideoStationary;
    /**
     * The view passed to bind, cast to ConstraintLayout; getRoot returns it, and it is the only
     * field not found by an ID lookup.
     */
    public final ConstraintLayout rootView;
    /**
     * The six TextView fields are bound from text_media_* IDs in declaration order, the last group
     * before the timeline.
     */
    public final TextView textMediaArtist;
    /**
     * From text_media_duration; frameMediaDuration is a separate container bound earlier.
     */
    public final TextView textMediaDuration;
    public final TextView textMediaInfo;
    /**
     * From text_media_metadata; like every field, final and set once in the constructor.
     */
    public final TextView textMediaMetadata;
    public final TextView textMediaPlayerType;
    /**
     * From text_media_title, the last TextView checked before the timeline.
     */
    public final TextView textMediaTitle;
    /**
     * Custom view from the app's media UI package, bound from timeline_media_player; its lookup is
     * the final check in bind.
     */
    public final TimelineView timelineMediaPlayer;

    /**
     * Stores each view as given, without null checks; only bind ensures that all of them are
     * non-null. The parameter order must match the argument list bind passes, since many
     * parameters share a type and a swap would still compile.
     */
    public SpotifyBinding(ConstraintLayout rootView, MaterialButton buttonVideoBypass, CardView cardMediaPlayerThumbnail, Chronometer chronometerStopwatch, ConstraintLayout constraintVideoPlayer, ConstraintLayout constraintVideoPlayerScreen, FrameLayout frameMediaDuration, FrameLayout frameMediaGuide, FrameLayout frameMediaInfo, FrameLayout frameMediaMargin, FrameLayout frameMediaPlayerPlaceholder, FrameLayout frameMediaPlayerScreen, FrameLayout frameMediaPlayerThumbnail, FrameLayout frameMediaTimeline, FrameLayout frameMediaTimer, FrameLayout frameMediaTrack, FrameLayout frameVideoPlayerHolder, ImageView imgViewMediaPlayerBackground, ImageView imgViewMediaPlayerThumbnail, ImageView imgViewSpotifyIcon, ImageView imgViewVideoPlayerBackground, LinearLayout linearMediaTrack, LinearLayout linearVideoStationary, TextView textMediaArtist, TextView textMediaDuration, TextView textMediaInfo, TextView textMediaMetadata, TextView textMediaPlayerType, TextView textMediaTitle, TimelineView timelineMediaPlayer) {
        // The order of these assignments has no effect; only which parameter goes to which field
        // matters.
        this.rootView = rootView;
        this.buttonVideoBypass = buttonVideoBypass;
        this.cardMediaPlayerThumbnail = cardMediaPlayerThumbnail;
        this.chronometerStopwatch = chronometerStopwatch;
        this.constraintVideoPlayer = constraintVideoPlayer;
        this.constraintVideoPlayerScreen = constraintVideoPlayerScreen;
        this.frameMediaDuration = frameMediaDuration;
        this.frameMediaGuide = frameMediaGuide;
        this.frameMediaInfo = frameMediaInfo;
        this.frameMediaMargin = frameMediaMargin;
        this.frameMediaPlayerPlaceholder = frameMediaPlayerPlaceholder;
        this.frameMediaPlayerScreen = frameMediaPlayerScreen;
        this.frameMediaPlayerThumbnail = frameMediaPlayerThumbnail;
        this.frameMediaTimeline = frameMediaTimeline;
        this.frameMediaTimer = frameMediaTimer;
        this.frameMediaTrack = frameMediaTrack;
        this.frameVideoPlayerHolder = frameVideoPlayerHolder;
        this.imgViewMediaPlayerBackground = imgViewMediaPlayerBackground;
        this.imgViewMediaPlayerThumbnail = imgViewMediaPlayerThumbnail;
        this.imgViewSpotifyIcon = imgViewSpotifyIcon;
        this.imgViewVideoPlayerBackground = imgViewVideoPlayerBackground;
        this.linearMediaTrack = linearMediaTrack;
        this.linearVideoStationary = linearVideoStationary;
        this.textMediaArtist = textMediaArtist;
        this.textMediaDuration = textMediaDuration;
        this.textMediaInfo = textMediaInfo;
        this.textMediaMetadata = textMediaMetadata;
        this.textMediaPlayerType = textMediaPlayerType;
        this.textMediaTitle = textMediaTitle;
        this.timelineMediaPlayer = timelineMediaPlayer;
    }

    /**
     * Returns the root passed to bind, satisfying ViewBinding.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Returns a binding when every required ID resolves; otherwise it reports and returns null, so
     * callers must check for null. Each found view is cast to its field type, so an ID whose view
     * has another type throws ClassCastException instead of being reported.
     */
    public static SpotifyBinding bind(View view) {
        // i is set to each ID just before its lookup, so when a lookup fails the report names that
        // ID; card_video_player_background is the exception and is handled in the else branch.
        // Example: if frame_media_info is absent, i was just set to it, the chain of ifs falls
        // through, and the report names frame_media_info.
        int i = R.id.button_video_bypass;
        MaterialButton materialButton = (MaterialButton) ViewFinder.findChildViewById(view, R.id.button_video_bypass);
        // Each null check nests the remaining lookups, so the first missing view skips all later
        // ones and control falls to the report after the chain.
        if (materialButton != null) {
            i = R.id.card_media_player_thumbnail;
            CardView cardView = (CardView) ViewFinder.findChildViewById(view, R.id.card_media_player_thumbnail);
            if (cardView != null) {
                // This card is required but neither stored nor passed to the constructor.
                if (((CardView) ViewFinder.findChildViewById(view, R.id.card_video_player_background)) != null) {
                    i = R.id.chronometer_stopwatch;
                    // Lookups after the card background go back to setting i and then looking up
                    // the view.
                    Chronometer chronometer = (Chronometer) ViewFinder.findChildViewById(view, R.id.chronometer_stopwatch);
                    if (chronometer != null) {
                        i = R.id.constraint_video_player;
                        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewFinder.findChildViewById(view, R.id.constraint_video_player);
                        if (constraintLayout2 != null) {
                            i = R.id.constraint_video_player_screen;
                            ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewFinder.findChildViewById(view, R.id.constraint_video_player_screen);
                            if (constraintLayout3 != null) {
                                i = R.id.frame_media_duration;
                                // From here the eleven FrameLayout lookups run in the order of the
                                // constructor parameters.
                                FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(view, R.id.frame_media_duration);
                                if (frameLayout != null) {
                                    i = R.id.frame_media_guide;
                                    FrameLayout frameLayout2 = (FrameLayout) ViewFinder.findChildViewById(view, R.id.frame_media_guide);
                                    if (frameLayout2 != null) {
                                        i = R.id.frame_media_info;
                                        FrameLayout frameLayout3 = (FrameLayout) ViewFinder.findChildViewById(view, R.id.frame_media_info);
                                        if (frameLayout3 != null) {
                                            i = R.id.frame_media_margin;
                                            FrameLayout frameLayout4 = (FrameLayout) ViewFinder.findChildViewById(view, R.id.frame_media_margin);
                                            if (frameLayout4 != null) {
                                                i = R.id.frame_media_player_placeholder;
                                                FrameLayout frameLayout5 = (FrameLayout) ViewFinder.findChildViewById(view, R.id.frame_media_player_placeholder);
                                                if (frameLayout5 != null) {
                                                    i = R.id.frame_media_player_screen;
                                                    // A missing view at any depth, such as this sixth
                                                    // FrameLayout, still ends at the single report
                                                    // below.
                                                    FrameLayout frameLayout6 = (FrameLayout) ViewFinder.findChildViewById(view, R.id.frame_media_player_screen);
                                                    if (frameLayout6 != null) {
                                                        i = R.id.frame_media_player_thumbnail;
                                                        FrameLayout frameLayout7 = (FrameLayout) ViewFinder.findChildViewById(view, R.id.frame_media_player_thumbnail);
                                                        if (frameLayout7 != null) {
                                                            i = R.id.frame_media_timeline;
                                                            FrameLayout frameLayout8 = (FrameLayout) ViewFinder.findChildViewById(view, R.id.frame_media_timeline);
                                                            if (frameLayout8 != null) {
                                                                i = R.id.frame_media_timer;
                                                                FrameLayout frameLayout9 = (FrameLayout) ViewFinder.findChildViewById(view, R.id.frame_media_timer);
                                                                if (frameLayout9 != null) {
                                                                    i = R.id.frame_media_track;
                                                                    FrameLayout frameLayout10 = (FrameLayout) ViewFinder.findChildViewById(view, R.id.frame_media_track);
                                                                    if (frameLayout10 != null) {
                                                                        i = R.id.frame_video_player_holder;
                                                                        FrameLayout frameLayout11 = (FrameLayout) ViewFinder.findChildViewById(view, R.id.frame_video_player_holder);
                                                                        if (frameLayout11 != null) {
                                                                            i = R.id.img_view_media_player_background;
                                                                            // Image lookups start here; a missing image leaves
                                                                            // all text and timeline lookups unrun.
                                                                            ImageView imageView = (ImageView) ViewFinder.findChildViewById(view, R.id.img_view_media_player_background);
                                                                            if (imageView != null) {
                                                                                i = R.id.img_view_media_player_thumbnail;
                                                                                ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(view, R.id.img_view_media_player_thumbnail);
                                                                                if (imageView2 != null) {
                                                                                    i = R.id.img_view_spotify_icon;
                                                                                    ImageView imageView3 = (ImageView) ViewFinder.findChildViewById(view, R.id.img_view_spotify_icon);
                                                                                    if (imageView3 != null) {
                                                                                        i = R.id.img_view_video_player_background;
                                                                                        // Fourth and last ImageView;
                                                                                        // img_view_video_player_background maps to
                                                                                        // imgViewVideoPlayerBackground.
                                                                                        ImageView imageView4 = (ImageView) ViewFinder.findChildViewById(view, R.id.img_view_video_player_background);
                                                                                        if (imageView4 != null) {
                                                                                            i = R.id.linear_media_track;
                                                                                            LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.linear_media_track);
                                                                                            if (linearLayout != null) {
                                                                                                i = R.id.linear_video_stationary;
                                                                                                // Each lookup result is kept in a local until the
                                                                                                // constructor call, so no partial binding is ever
                                                                                                // built.
                                                                                                LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findChildViewById(view, R.id.linear_video_stationary);
                                                                                                if (linearLayout2 != null) {
                                                                                                    i = R.id.text_media_artist;
                                                                                                    TextView textView = (TextView) ViewFinder.findChildViewById(view, R.id.text_media_artist);
                                                                                                    if (textView != null) {
                                                                                                        i = R.id.text_media_duration;
                                                                                                        TextView textView2 = (TextView) ViewFinder.findChildViewById(view, R.id.text_media_duration);
                                                                                                        if (textView2 != null) {
                                                                                                            i = R.id.text_media_info;
                                                                                                            TextView textView3 = (TextView) ViewFinder.findChildViewById(view, R.id.text_media_info);
                                                                                                            if (textView3 != null) {
                                                                                                                i = R.id.text_media_metadata;
                                                                                                                TextView textView4 = (TextView) ViewFinder.findChildViewById(view, R.id.text_media_metadata);
                                                                                                                if (textView4 != null) {
                                                                                                                    i = R.id.text_media_player_type;
                                                                                                                    // Local names such as textView5 follow the lookup
                                                                                                                    // order, not the field names; textView5 becomes
                                                                                                                    // textMediaPlayerType.
                                                                                                                    TextView textView5 = (TextView) ViewFinder.findChildViewById(view, R.id.text_media_player_type);
                                                                                                                    if (textView5 != null) {
                                                                                                                        i = R.id.text_media_title;
                                                                                                                        TextView textView6 = (TextView) ViewFinder.findChildViewById(view, R.id.text_media_title);
                                                                                                                        if (textView6 != null) {
                                                                                                                            i = R.id.timeline_media_player;
                                                                                                                            // Last lookup; success here means every required ID
                                                                                                                            // resolved.
                                                                                                                            TimelineView timelineView = (TimelineView) ViewFinder.findChildViewById(view, R.id.timeline_media_player);
                                                                                                                            if (timelineView != null) {
                                                                                                                                // The cast of view to ConstraintLayout happens only
                                                                                                                                // after all lookups succeed, so a root of another
                                                                                                                                // type fails with ClassCastException and never
                                                                                                                                // reaches the missing-ID report.
                                                                                                                                return new SpotifyBinding((ConstraintLayout) view, materialButton, cardView, chronometer, constraintLayout2, constraintLayout3, frameLayout, frameLayout2, frameLayout3, frameLayout4, frameLayout5, frameLayout6, frameLayout7, frameLayout8, frameLayout9, frameLayout10, frameLayout11, imageView, imageView2, imageView3, imageView4, linearLayout, linearLayout2, textView, textView2, textView3, textView4, textView5, textView6, timelineView);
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
                } else {
                    // i still held card_media_player_thumbnail, because it was not updated before
                    // the background lookup; overwriting it makes the report name the background
                    // card.
                    i = R.id.card_video_player_background;
                }
            }
        }
        // Reached by any failed lookup; getResourceName turns the tracked ID into its full
        // resource name, in the package:type/entry form, for the message.
        ErrorReporter.report("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        // Whenever the report returns, the caller gets null rather than a partial binding.
        return null;
    }
}
