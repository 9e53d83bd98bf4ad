/*
 * View binding that serves four layouts with one class: layoutId 0 to 3 records which constructor
 * filled the fields, and the same field holds a different widget in each layout. bind checks a
 * given view's frame_fab_media and img_view_media children and builds layout 2, while inflate
 * inflates item_news_briefing and builds layout 3. Both look children up one at a time and record
 * the id before each lookup, so the NullPointerException names the first missing child. getRoot
 * picks the root field by layoutId.
 */
package unnamed;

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
import androidx.recyclerview.widget.RecyclerView;

import com.dradabex.R;

public final class NewsBriefingItemBinding implements androidx.viewbinding.ViewBinding {

    // Selects which layout this binding holds and which field is the root
    public final int layoutId;
    /**
     * cardRoot is the CardView root in layout 3 and a CardView child in layout 0. In layouts 1 and
     * 2 it holds a FrameLayout.
     */
    public final FrameLayout cardRoot;
    public final FrameLayout contentFrame;
    public final ImageView logoImage;
    public final ImageView logoPlaceholder;
    /**
     * The fields from here on are typed View or ViewGroup because their widget class changes with
     * layoutId, so callers must cast by layout. For example, seventhView is a TextView in layout
     * 3, a RecyclerView in layouts 0 and 1, and a FrameLayout in layout 2.
     */
    public final View playImage;
    public final View rootLayout;
    public final ViewGroup linearLayout;
    public final View progressBar;
    public final View firstFrame;
    public final View secondFrame;
    public final View fourthFrame;
    public final View fifthFrame;
    public final View sixthFrame;
    public final View seventhView;

    /**
     * Layout 3 constructor, called by inflate. rootLayout receives the accent ImageView.
     * firstFrame, secondFrame, fourthFrame, fifthFrame, sixthFrame and seventhView receive the
     * duration, published, two separator, source and title TextViews, in that order.
     */
    public NewsBriefingItemBinding(CardView cardRoot, FrameLayout contentFrame, ImageView logoImage,
            ImageView logoPlaceholder, ImageView playImage, ImageView rootLayout, LinearLayout linearLayout,
            ProgressBar progressBar, TextView firstFrame, TextView secondFrame, TextView fourthFrame,
            TextView fifthFrame, TextView sixthFrame, TextView seventhView) {
        this.layoutId = 3;
        this.cardRoot = cardRoot;
        this.contentFrame = contentFrame;
        this.logoImage = logoImage;
        this.logoPlaceholder = logoPlaceholder;
        this.playImage = playImage;
        this.rootLayout = rootLayout;
        this.linearLayout = linearLayout;
        this.progressBar = progressBar;
        this.firstFrame = firstFrame;
        this.secondFrame = secondFrame;
        this.fourthFrame = fourthFrame;
        this.fifthFrame = fifthFrame;
        this.sixthFrame = sixthFrame;
        this.seventhView = seventhView;
    }

    /**
     * Every looked-up child must exist, including the pause and resume images and the controls
     * LinearLayout, which are checked but never stored. The view itself must be a ConstraintLayout
     * for the final cast.
     */
    public static NewsBriefingItemBinding bind(View view) {
        int id = R.id.frame_fab_media_pause;
        // Each lookup runs only if the previous one found its child, so the search stops at the
        // first missing view.
        FrameLayout pause = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.frame_fab_media_pause);
        if (pause != null) {
            id = R.id.frame_fab_media_play;
            FrameLayout play = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.frame_fab_media_play);
            if (play != null) {
                id = R.id.frame_fab_media_resume;
                FrameLayout resume = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.frame_fab_media_resume);
                if (resume != null) {
                    id = R.id.frame_media_content;
                    FrameLayout mediaContent = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.frame_media_content);
                    if (mediaContent != null) {
                        id = R.id.frame_media_guide_bottom;
                        FrameLayout guideBottom = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.frame_media_guide_bottom);
                        if (guideBottom != null) {
                            id = R.id.frame_media_guide_top;
                            FrameLayout guideTop = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.frame_media_guide_top);
                            if (guideTop != null) {
                                id = R.id.frame_media_playlist;
                                FrameLayout playlist = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.frame_media_playlist);
                                if (playlist != null) {
                                    id = R.id.frame_next;
                                    FrameLayout next = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.frame_next);
                                    if (next != null) {
                                        id = R.id.frame_previous;
                                        FrameLayout previous = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.frame_previous);
                                        if (previous != null) {
                                            id = R.id.img_view_media_next;
                                            ImageView nextImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.img_view_media_next);
                                            if (nextImage != null) {
                                                id = R.id.img_view_media_pause;
                                                // This image only has to be present and gets no
                                                // field.
                                                if ((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.img_view_media_pause) != null) {
                                                    id = R.id.img_view_media_play;
                                                    ImageView playImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.img_view_media_play);
                                                    if (playImage != null) {
                                                        id = R.id.img_view_media_previous;
                                                        ImageView previousImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                                                R.id.img_view_media_previous);
                                                        if (previousImage != null) {
                                                            id = R.id.img_view_media_resume;
                                                            if ((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.img_view_media_resume)
                                                                    != null) {
                                                                id = R.id.linear_media_controls;
                                                                if ((LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                                                        R.id.linear_media_controls) != null) {
                                                                    id = R.id.progress_news_buffer;
                                                                    ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                                                            R.id.progress_news_buffer);
                                                                    if (progressBar != null) {
                                                                        // Arguments follow the layout 2 constructor's order.
                                                                        // For example, the pause frame lands in
                                                                        // contentFrame, the media content frame in cardRoot,
                                                                        // the next image in logoImage and the play image in
                                                                        // logoPlaceholder.
                                                                        return new NewsBriefingItemBinding((ConstraintLayout) view, pause,
                                                                                play, resume, mediaContent, guideBottom,
                                                                                guideTop, playlist, next, previous,
                                                                                nextImage, playImage, previousImage, progressBar);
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
        // Reached only when a lookup returned null; getResourceName turns the recorded id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates without attaching to parent, so the caller adds getRoot() itself, while parent
     * still supplies the layout params. The inflated root must be a CardView, and
     * card_briefing_logo is only checked for presence.
     */
    public static NewsBriefingItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_news_briefing, parent, false);
        int id = R.id.card_briefing_logo;
        if ((CardView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.card_briefing_logo) != null) {
            id = R.id.frame_briefing_play;
            FrameLayout playFrame = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.frame_briefing_play);
            if (playFrame != null) {
                id = R.id.image_briefing_logo;
                ImageView logo = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.image_briefing_logo);
                if (logo != null) {
                    id = R.id.image_briefing_logo_placeholder;
                    ImageView logoPlaceholder = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.image_briefing_logo_placeholder);
                    if (logoPlaceholder != null) {
                        id = R.id.image_briefing_play;
                        ImageView playImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.image_briefing_play);
                        if (playImage != null) {
                            id = R.id.img_view_briefing_accent;
                            ImageView accent = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.img_view_briefing_accent);
                            if (accent != null) {
                                id = R.id.linear_briefing_item;
                                LinearLayout briefingItem = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.linear_briefing_item);
                                if (briefingItem != null) {
                                    id = R.id.progress_briefing_buffer;
                                    ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.progress_briefing_buffer);
                                    if (progressBar != null) {
                                        id = R.id.text_briefing_duration;
                                        TextView duration = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.text_briefing_duration);
                                        if (duration != null) {
                                            id = R.id.text_briefing_published;
                                            TextView published = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.text_briefing_published);
                                            if (published != null) {
                                                id = R.id.text_briefing_sep1;
                                                TextView separator1 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.text_briefing_sep1);
                                                if (separator1 != null) {
                                                    id = R.id.text_briefing_sep2;
                                                    TextView separator2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.text_briefing_sep2);
                                                    if (separator2 != null) {
                                                        id = R.id.text_briefing_source;
                                                        TextView source = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                                                R.id.text_briefing_source);
                                                        if (source != null) {
                                                            id = R.id.text_briefing_title;
                                                            TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                                                    R.id.text_briefing_title);
                                                            if (title != null) {
                                                                // In layout 3 rootLayout holds the accent image and
                                                                // not the root, so getRoot returns cardRoot instead.
                                                                return new NewsBriefingItemBinding((CardView) view, playFrame, logo,
                                                                        logoPlaceholder, playImage, accent, briefingItem, progressBar,
                                                                        duration, published, separator1, separator2, source, title);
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
        // Same missing-view report as bind, naming the inflate lookup that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Layouts 0 to 2 return rootLayout, and any other layoutId returns cardRoot. The casts only
     * restate the types the matching constructor accepted.
     */
    @Override
    public View getRoot() {
        int currentLayout = this.layoutId;
        View root = this.rootLayout;
        switch (currentLayout) {
            case 0:
                return (ConstraintLayout) root;
            case 1:
                return (ConstraintLayout) root;
            case 2:
                return (ConstraintLayout) root;
            default:
                return (CardView) cardRoot;
        }
    }

    /**
     * Layout 2 constructor, called by bind. It takes nine FrameLayouts, three ImageViews and the
     * ProgressBar, so here linearLayout and seventhView also hold FrameLayouts.
     */
    public NewsBriefingItemBinding(ConstraintLayout rootLayout, FrameLayout contentFrame, FrameLayout firstFrame,
            FrameLayout secondFrame, FrameLayout cardRoot, FrameLayout fourthFrame, FrameLayout linearLayout,
            FrameLayout fifthFrame, FrameLayout sixthFrame, FrameLayout seventhView, ImageView logoImage,
            ImageView logoPlaceholder, ImageView playImage, ProgressBar progressBar) {
        this.layoutId = 2;
        this.rootLayout = rootLayout;
        this.contentFrame = contentFrame;
        this.firstFrame = firstFrame;
        this.secondFrame = secondFrame;
        this.cardRoot = cardRoot;
        this.fourthFrame = fourthFrame;
        this.linearLayout = linearLayout;
        this.fifthFrame = fifthFrame;
        this.sixthFrame = sixthFrame;
        this.seventhView = seventhView;
        this.logoImage = logoImage;
        this.logoPlaceholder = logoPlaceholder;
        this.playImage = playImage;
        this.progressBar = progressBar;
    }

    /**
     * Layout 1 constructor. Here progressBar holds a LinearLayout, playImage a TextView and
     * seventhView a RecyclerView, so code reading these fields must check layoutId before casting.
     */
    public NewsBriefingItemBinding(ConstraintLayout rootLayout, FrameLayout contentFrame, FrameLayout firstFrame,
            FrameLayout secondFrame, FrameLayout cardRoot, FrameLayout fourthFrame, FrameLayout fifthFrame,
            FrameLayout sixthFrame, LinearLayout linearLayout, ImageView logoImage, ImageView logoPlaceholder,
            LinearLayout progressBar, RecyclerView seventhView, TextView playImage) {
        this.layoutId = 1;
        this.rootLayout = rootLayout;
        this.contentFrame = contentFrame;
        this.firstFrame = firstFrame;
        this.secondFrame = secondFrame;
        this.cardRoot = cardRoot;
        this.fourthFrame = fourthFrame;
        this.fifthFrame = fifthFrame;
        this.sixthFrame = sixthFrame;
        this.linearLayout = linearLayout;
        this.logoImage = logoImage;
        this.logoPlaceholder = logoPlaceholder;
        this.progressBar = progressBar;
        this.seventhView = seventhView;
        this.playImage = playImage;
    }

    /**
     * Layout 0 constructor. cardRoot is a CardView child rather than the root, fourthFrame is a
     * HorizontalScrollView, fifthFrame and sixthFrame are ListViews, and seventhView is a
     * RecyclerView.
     */
    public NewsBriefingItemBinding(ConstraintLayout rootLayout, CardView cardRoot, FrameLayout contentFrame,
            FrameLayout firstFrame, FrameLayout secondFrame, HorizontalScrollView fourthFrame,
            LinearLayout linearLayout, ListView fifthFrame, ListView sixthFrame, ProgressBar progressBar,
            RecyclerView seventhView, ImageView logoImage, ImageView logoPlaceholder, ImageView playImage) {
        this.layoutId = 0;
        this.rootLayout = rootLayout;
        this.cardRoot = cardRoot;
        this.contentFrame = contentFrame;
        this.firstFrame = firstFrame;
        this.secondFrame = secondFrame;
        this.fourthFrame = fourthFrame;
        this.linearLayout = linearLayout;
        this.fifthFrame = fifthFrame;
        this.sixthFrame = sixthFrame;
        this.progressBar = progressBar;
        this.seventhView = seventhView;
        this.logoImage = logoImage;
        this.logoPlaceholder = logoPlaceholder;
        this.playImage = playImage;
    }
}
