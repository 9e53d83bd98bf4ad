/*
 * Binds the views of the fragment_navigation_log_map layout to typed final fields so callers need
 * no ID lookups of their own. Either inflate overload builds the view tree and hands its root to
 * bind, which looks each ID up under that root and throws at the first required view it cannot
 * find. Otherwise bind returns one object holding every reference; only the two nullable frames
 * can be null in it.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class FragmentNavigationLogMapBinding implements ViewBinding {
    /**
     * Same object as constraintNavigationLogMap, because bind passes the cast root view for both.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout constraintNavLogMap;

    @NonNull
    public final ConstraintLayout constraintNavigationLogMap;

    /**
     * Null whenever bind finds no view with this ID under the root, so callers must check it
     * before use; frameMapLogGuideNested below follows the same rule.
     */
    @Nullable
    public final FrameLayout frameMapGuideNavbar;

    @Nullable
    public final FrameLayout frameMapLogGuideNested;

    @NonNull
    public final FrameLayout frameMapLogGuideStretch;

    @NonNull
    public final FrameLayout frameMapLogGuideTopBar;

    @NonNull
    public final ScrollView scrollNavLogMap;

    /**
     * Private, so instances come only from bind, after each required lookup has been null-checked.
     */
    private FragmentNavigationLogMapBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout constraintNavLogMap,
            @NonNull ConstraintLayout constraintNavigationLogMap,
            @Nullable FrameLayout frameMapGuideNavbar, @Nullable FrameLayout frameMapLogGuideNested,
            @NonNull FrameLayout frameMapLogGuideStretch,
            @NonNull FrameLayout frameMapLogGuideTopBar, @NonNull ScrollView scrollNavLogMap) {
        this.rootView = rootView;
        this.constraintNavLogMap = constraintNavLogMap;
        this.constraintNavigationLogMap = constraintNavigationLogMap;
        this.frameMapGuideNavbar = frameMapGuideNavbar;
        this.frameMapLogGuideNested = frameMapLogGuideNested;
        this.frameMapLogGuideStretch = frameMapLogGuideStretch;
        this.frameMapLogGuideTopBar = frameMapLogGuideTopBar;
        this.scrollNavLogMap = scrollNavLogMap;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNavigationLogMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNavigationLogMapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater give the root layout params from it. Passing false
        // keeps the returned view the new root rather than parent, so bind gets the right view.
        View root = inflater.inflate(R.layout.fragment_navigation_log_map, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static FragmentNavigationLogMapBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Assigned before the first lookup so that id holds a value on every path that breaks
            // out of the block.
            id = R.id.constraint_nav_log_map;
            ConstraintLayout constraintNavLogMap = ViewBindings.findChildViewById(rootView, R.id.constraint_nav_log_map);
            if (constraintNavLogMap == null) {
                break missingId;
            }

            // The root itself is this layout's ConstraintLayout; a root of another type fails here
            // with ClassCastException instead of the missing-view error.
            ConstraintLayout constraintNavigationLogMap = (ConstraintLayout) rootView;

            // These two views are optional in the layout and may be null.
            FrameLayout frameMapGuideNavbar = ViewBindings.findChildViewById(rootView, R.id.frame_map_guide_navbar);

            FrameLayout frameMapLogGuideNested = ViewBindings.findChildViewById(rootView, R.id.frame_map_log_guide_nested);

            // Required lookups run in order and stop at the first absent view, so if both the
            // stretch and top-bar frames are absent, only frame_map_log_guide_stretch is reported.
            FrameLayout frameMapLogGuideStretch = ViewBindings.findChildViewById(rootView, R.id.frame_map_log_guide_stretch);
            if (frameMapLogGuideStretch == null) {
                id = R.id.frame_map_log_guide_stretch;
                break missingId;
            }

            FrameLayout frameMapLogGuideTopBar = ViewBindings.findChildViewById(rootView, R.id.frame_map_log_guide_top_bar);
            if (frameMapLogGuideTopBar == null) {
                id = R.id.frame_map_log_guide_top_bar;
                break missingId;
            }

            ScrollView scrollNavLogMap = ViewBindings.findChildViewById(rootView, R.id.scroll_nav_log_map);
            if (scrollNavLogMap == null) {
                id = R.id.scroll_nav_log_map;
                break missingId;
            }

            // Reached only when all four required lookups succeeded.
            return new FragmentNavigationLogMapBinding(constraintNavigationLogMap, constraintNavLogMap,
                    constraintNavigationLogMap, frameMapGuideNavbar, frameMapLogGuideNested,
                    frameMapLogGuideStretch, frameMapLogGuideTopBar, scrollNavLogMap);
        }

        // Reached only through a break; getResourceName turns the numeric ID into a
        // "package:id/name" string, giving e.g. "Missing required view with ID:
        // <package>:id/scroll_nav_log_map".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
