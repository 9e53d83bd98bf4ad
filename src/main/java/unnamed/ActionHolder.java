/*
 * Binds three small layouts to typed view references: a media content fragment with an included
 * player, a route steps card holding a list, and a map marker frame holding an image. Each static
 * factory casts the inflated root, finds its required child by resource ID, and stores the views
 * together with a kind. If a child is missing, the factory reports that child's resource name and
 * returns null instead of a holder. getRoot later uses kind to pick and cast the root view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dradabex.R;

/** @noinspection unused*/
public final class ActionHolder implements ViewBinding {
    // Layout variant; decides how the root view is cast in getRoot()
    public final int kind;
    @NonNull
    public final ViewGroup rootGroup;
    public final ViewGroup frame;
    public final Object content;

    @NonNull
    @Override
    public final View getRoot() {
        // inflate creates kind 0, the three-argument constructor creates kind 1, and
        // bindRouteSteps creates kind 2. Each cast here repeats the type its factory already cast
        // to, so a holder built with a mismatched kind throws ClassCastException.
        switch (kind) {
            case 0:
                return (ConstraintLayout) rootGroup;
            case 1:
                // For kind 1 the root is taken from frame, not rootGroup; bindMapMarker passes the
                // same FrameLayout for both.
                return (FrameLayout) frame;
            case 2:
                return (CardView) rootGroup;
            case 3:
                return (ConstraintLayout) rootGroup;
            default:
                return (ScrollView) rootGroup;
        }
    }
    public static ActionHolder bindRouteSteps(@NonNull View rootView) {

        // The route steps layout's root must itself be the CardView, which is used as both
        // rootGroup and frame.
        CardView cardViewRouteSteps = (CardView) rootView;

        int id = R.id.list_route_steps;
        ListView listRouteSteps = (ListView) ViewFinder.findView(rootView, id);
        // A missing list is reported by its resource entry name and yields null, so callers must
        // check the result before use.
        if (listRouteSteps == null) {
            {
                ErrorReporter.report("Missing required view with ID: " + rootView.getResources().getResourceName(id));
            }
            return null;
        }

        return new ActionHolder(cardViewRouteSteps, cardViewRouteSteps, listRouteSteps, 2);
    }

    
    public ActionHolder(ViewGroup rootGroup, ViewGroup frame, Object content, int kind) {
        this.kind = kind;
        this.rootGroup = rootGroup;
        this.frame = frame;
        this.content = content;
    }
    
    /**
     * Always sets kind 1. The first argument goes to frame and the second to rootGroup, the
     * reverse of the four-argument constructor's order.
     */
    public ActionHolder(FrameLayout frameLayout, FrameLayout container, ImageView floatStateHolder) {
        this.kind = 1;
        this.frame = frameLayout;
        this.rootGroup = container;
        this.content = floatStateHolder;
    }

    public static ActionHolder inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        // With attachToRoot false, parent only supplies layout parameters, and the caller must add
        // the returned view itself.
        View view = inflater.inflate(R.layout.fragment_media_content, parent,  false);

        ConstraintLayout bindRoot = (ConstraintLayout) view;
        int bindId = R.id.frame_media_content_container;
        int bindId2 = R.id.include_media_content;

        // The container frame and the included player layout are both required. The frame is
        // checked first, so only the first missing view is reported.
        FrameLayout frame = (FrameLayout) ViewFinder.findView(view, bindId);
        if (frame != null) {
            View binding3 = ViewFinder.findView(view, bindId2);
            if (binding3 != null) {
                // The included layout is bound as a MediaPlayerBinding and stored as content.
                MediaPlayerBinding player_view = MediaPlayerBinding.bind(binding3);
                return new ActionHolder(bindRoot, frame, player_view, 0);
            } else {
                ErrorReporter.report("Missing required view with ID: " + view.getResources().getResourceName(bindId2));
            }
        } else {
            ErrorReporter.report("Missing required view with ID: " + view.getResources().getResourceName(bindId));
        }
        return null;
    }

    public static ActionHolder bindMapMarker(@NonNull View rootView) {

        FrameLayout rootFrame = (FrameLayout) rootView;

        int id = R.id.image_view_map_marker;
        ImageView imageView = (ImageView) ViewFinder.findView(rootView, id);
        if (imageView == null) {
            {
                ErrorReporter.report("Missing required view with ID: " + rootView.getResources().getResourceName(id));
            }
            return null;
        }

        return new ActionHolder(rootFrame, rootFrame, imageView);
    }



}
