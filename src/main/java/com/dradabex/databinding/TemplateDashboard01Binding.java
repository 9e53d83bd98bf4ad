/*
 * Binds the template_dashboard_01 layout to a ConstraintLayout root and seven FrameLayout slots.
 * Six slots are named 1x1 through 2x3 and one is named 3x. Either inflate method creates the view
 * tree and hands it to bind, while bind alone can wrap a tree inflated elsewhere. bind checks the
 * slots in field order and calls the constructor only after all seven are found, so an instance
 * never holds a null field.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class TemplateDashboard01Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * The same object as rootView, exposed under the layout's own name.
     */
    @NonNull
    public final ConstraintLayout constraintTemplateDashboard01;
    @NonNull
    public final FrameLayout frameDashboard1x1;
    @NonNull
    public final FrameLayout frameDashboard1x2;
    @NonNull
    public final FrameLayout frameDashboard1x3;
    @NonNull
    public final FrameLayout frameDashboard2x1;
    @NonNull
    public final FrameLayout frameDashboard2x2;
    @NonNull
    public final FrameLayout frameDashboard2x3;
    /**
     * The seventh slot. Its id is frame_dashboard_3x, which, unlike the other six, has nothing
     * after the x.
     */
    @NonNull
    public final FrameLayout frameDashboard3x;

    /**
     * Private, and called only at the end of bind after every lookup has succeeded.
     */
    private TemplateDashboard01Binding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout constraintTemplateDashboard01,
            @NonNull FrameLayout frameDashboard1x1, @NonNull FrameLayout frameDashboard1x2,
            @NonNull FrameLayout frameDashboard1x3, @NonNull FrameLayout frameDashboard2x1,
            @NonNull FrameLayout frameDashboard2x2, @NonNull FrameLayout frameDashboard2x3,
            @NonNull FrameLayout frameDashboard3x) {
        this.rootView = rootView;
        this.constraintTemplateDashboard01 = constraintTemplateDashboard01;
        this.frameDashboard1x1 = frameDashboard1x1;
        this.frameDashboard1x2 = frameDashboard1x2;
        this.frameDashboard1x3 = frameDashboard1x3;
        this.frameDashboard2x1 = frameDashboard2x1;
        this.frameDashboard2x2 = frameDashboard2x2;
        this.frameDashboard2x3 = frameDashboard2x3;
        this.frameDashboard3x = frameDashboard3x;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TemplateDashboard01Binding inflate(@NonNull LayoutInflater inflater) {
        // A shorthand for inflating with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TemplateDashboard01Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own root rather than
        // the parent. That root is what bind must receive, and attaching is left to the addView
        // below.
        View root = inflater.inflate(R.layout.template_dashboard_01, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TemplateDashboard01Binding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. After a break, it names the slot that was
        // missing.
        int id;
        missingId: {
            ConstraintLayout constraintTemplateDashboard01 = (ConstraintLayout) rootView;

            // Lookups run in this fixed order, so when several slots are absent, only the first
            // one met is reported.
            id = R.id.frame_dashboard_1x1;
            FrameLayout frameDashboard1x1 = ViewBindings.findChildViewById(rootView, id);
            if (frameDashboard1x1 == null) {
                break missingId;
            }

            id = R.id.frame_dashboard_1x2;
            FrameLayout frameDashboard1x2 = ViewBindings.findChildViewById(rootView, id);
            if (frameDashboard1x2 == null) {
                break missingId;
            }

            id = R.id.frame_dashboard_1x3;
            FrameLayout frameDashboard1x3 = ViewBindings.findChildViewById(rootView, id);
            if (frameDashboard1x3 == null) {
                break missingId;
            }

            id = R.id.frame_dashboard_2x1;
            FrameLayout frameDashboard2x1 = ViewBindings.findChildViewById(rootView, id);
            if (frameDashboard2x1 == null) {
                break missingId;
            }

            id = R.id.frame_dashboard_2x2;
            FrameLayout frameDashboard2x2 = ViewBindings.findChildViewById(rootView, id);
            if (frameDashboard2x2 == null) {
                break missingId;
            }

            id = R.id.frame_dashboard_2x3;
            FrameLayout frameDashboard2x3 = ViewBindings.findChildViewById(rootView, id);
            if (frameDashboard2x3 == null) {
                break missingId;
            }

            id = R.id.frame_dashboard_3x;
            FrameLayout frameDashboard3x = ViewBindings.findChildViewById(rootView, id);
            if (frameDashboard3x == null) {
                break missingId;
            }

            return new TemplateDashboard01Binding((ConstraintLayout) rootView,
                    constraintTemplateDashboard01, frameDashboard1x1, frameDashboard1x2,
                    frameDashboard1x3, frameDashboard2x1, frameDashboard2x2, frameDashboard2x3,
                    frameDashboard3x);
        }
        // For example, a layout lacking only frame_dashboard_2x2 passes the first four checks and
        // breaks at the fifth. The exception then names frame_dashboard_2x2, and 2x3 and 3x are
        // never searched.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as a NullPointerException instead of a null result, which keeps
        // bind's @NonNull return.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
