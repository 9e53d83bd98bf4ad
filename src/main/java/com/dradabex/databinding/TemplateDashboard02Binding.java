/*
 * Binds the template_dashboard_02 layout to a ConstraintLayout root and eight FrameLayout slots,
 * ids frame_dashboard_02_1x1 to 1x4 and 2x1 to 2x4. The two inflate methods build the tree from
 * R.layout.template_dashboard_02 and pass its root to bind. bind looks up each slot in turn and
 * constructs the binding only when all eight are present. A missing slot ends the lookups at once
 * with an exception that names its id.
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

public final class TemplateDashboard02Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * The same object as rootView, passed twice by bind under two names.
     */
    @NonNull
    public final ConstraintLayout constraintTemplateDashboard02;
    /**
     * Field names drop the underscores of their ids, so frameDashboard021x1 holds the view with id
     * frame_dashboard_02_1x1, the 02 prefix followed by 1x1.
     */
    @NonNull
    public final FrameLayout frameDashboard021x1;
    @NonNull
    public final FrameLayout frameDashboard021x2;
    @NonNull
    public final FrameLayout frameDashboard021x3;
    @NonNull
    public final FrameLayout frameDashboard021x4;
    @NonNull
    public final FrameLayout frameDashboard022x1;
    @NonNull
    public final FrameLayout frameDashboard022x2;
    @NonNull
    public final FrameLayout frameDashboard022x3;
    @NonNull
    public final FrameLayout frameDashboard022x4;

    /**
     * Private, so bind is the only way to obtain an instance, and it calls this only with eight
     * non-null slots.
     */
    private TemplateDashboard02Binding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout constraintTemplateDashboard02,
            @NonNull FrameLayout frameDashboard021x1, @NonNull FrameLayout frameDashboard021x2,
            @NonNull FrameLayout frameDashboard021x3, @NonNull FrameLayout frameDashboard021x4,
            @NonNull FrameLayout frameDashboard022x1, @NonNull FrameLayout frameDashboard022x2,
            @NonNull FrameLayout frameDashboard022x3, @NonNull FrameLayout frameDashboard022x4) {
        this.rootView = rootView;
        this.constraintTemplateDashboard02 = constraintTemplateDashboard02;
        this.frameDashboard021x1 = frameDashboard021x1;
        this.frameDashboard021x2 = frameDashboard021x2;
        this.frameDashboard021x3 = frameDashboard021x3;
        this.frameDashboard021x4 = frameDashboard021x4;
        this.frameDashboard022x1 = frameDashboard022x1;
        this.frameDashboard022x2 = frameDashboard022x2;
        this.frameDashboard022x3 = frameDashboard022x3;
        this.frameDashboard022x4 = frameDashboard022x4;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TemplateDashboard02Binding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the caller must add getRoot to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TemplateDashboard02Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the inflated root itself. Attaching
        // happens afterwards via addView, which needs a non-null parent whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.template_dashboard_02, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TemplateDashboard02Binding bind(@NonNull View rootView) {
        // Set before every lookup so that, after a break, it identifies the failing one.
        int id;
        missingId: {
            // Fails with ClassCastException before any lookup if the root is of another type.
            ConstraintLayout constraintTemplateDashboard02 = (ConstraintLayout) rootView;

            // The order of these checks decides which id is reported when more than one slot is
            // absent.
            id = R.id.frame_dashboard_02_1x1;
            FrameLayout frameDashboard021x1 = ViewBindings.findChildViewById(rootView, id);
            if (frameDashboard021x1 == null) {
                break missingId;
            }

            id = R.id.frame_dashboard_02_1x2;
            FrameLayout frameDashboard021x2 = ViewBindings.findChildViewById(rootView, id);
            if (frameDashboard021x2 == null) {
                break missingId;
            }

            id = R.id.frame_dashboard_02_1x3;
            FrameLayout frameDashboard021x3 = ViewBindings.findChildViewById(rootView, id);
            if (frameDashboard021x3 == null) {
                break missingId;
            }

            id = R.id.frame_dashboard_02_1x4;
            FrameLayout frameDashboard021x4 = ViewBindings.findChildViewById(rootView, id);
            if (frameDashboard021x4 == null) {
                break missingId;
            }

            id = R.id.frame_dashboard_02_2x1;
            FrameLayout frameDashboard022x1 = ViewBindings.findChildViewById(rootView, id);
            if (frameDashboard022x1 == null) {
                break missingId;
            }

            id = R.id.frame_dashboard_02_2x2;
            FrameLayout frameDashboard022x2 = ViewBindings.findChildViewById(rootView, id);
            if (frameDashboard022x2 == null) {
                break missingId;
            }

            id = R.id.frame_dashboard_02_2x3;
            FrameLayout frameDashboard022x3 = ViewBindings.findChildViewById(rootView, id);
            if (frameDashboard022x3 == null) {
                break missingId;
            }

            id = R.id.frame_dashboard_02_2x4;
            FrameLayout frameDashboard022x4 = ViewBindings.findChildViewById(rootView, id);
            if (frameDashboard022x4 == null) {
                break missingId;
            }

            return new TemplateDashboard02Binding((ConstraintLayout) rootView,
                    constraintTemplateDashboard02, frameDashboard021x1, frameDashboard021x2,
                    frameDashboard021x3, frameDashboard021x4, frameDashboard022x1,
                    frameDashboard022x2, frameDashboard022x3, frameDashboard022x4);
        }
        // For example, if the first six slots are found but frame_dashboard_02_2x3 is not, the
        // break leaves id at R.id.frame_dashboard_02_2x3. The message then carries that resource
        // name, and 2x4 is not searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
