/*
 * Binds the template_dashboard_03 layout to a ConstraintLayout root and eight FrameLayout slots,
 * ids frame_dashboard_03_1x1 to 1x4 and 2x1 to 2x4. The inflate methods create the tree and
 * delegate to bind, which can also wrap a tree inflated elsewhere. bind walks the slots in field
 * order, stopping at the first one that is missing. It builds an instance only after all eight are
 * found.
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

public final class TemplateDashboard03Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Refers to the same ConstraintLayout as rootView, since both constructor arguments come from
     * the one root.
     */
    @NonNull
    public final ConstraintLayout constraintTemplateDashboard03;
    /**
     * Each field matches its id with the underscores removed, so frameDashboard031x1 holds
     * frame_dashboard_03_1x1.
     */
    @NonNull
    public final FrameLayout frameDashboard031x1;
    @NonNull
    public final FrameLayout frameDashboard031x2;
    @NonNull
    public final FrameLayout frameDashboard031x3;
    @NonNull
    public final FrameLayout frameDashboard031x4;
    @NonNull
    public final FrameLayout frameDashboard032x1;
    @NonNull
    public final FrameLayout frameDashboard032x2;
    @NonNull
    public final FrameLayout frameDashboard032x3;
    @NonNull
    public final FrameLayout frameDashboard032x4;

    /**
     * Private, and called only at the end of bind after every lookup has succeeded, so no field is
     * ever null.
     */
    private TemplateDashboard03Binding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout constraintTemplateDashboard03,
            @NonNull FrameLayout frameDashboard031x1, @NonNull FrameLayout frameDashboard031x2,
            @NonNull FrameLayout frameDashboard031x3, @NonNull FrameLayout frameDashboard031x4,
            @NonNull FrameLayout frameDashboard032x1, @NonNull FrameLayout frameDashboard032x2,
            @NonNull FrameLayout frameDashboard032x3, @NonNull FrameLayout frameDashboard032x4) {
        this.rootView = rootView;
        this.constraintTemplateDashboard03 = constraintTemplateDashboard03;
        this.frameDashboard031x1 = frameDashboard031x1;
        this.frameDashboard031x2 = frameDashboard031x2;
        this.frameDashboard031x3 = frameDashboard031x3;
        this.frameDashboard031x4 = frameDashboard031x4;
        this.frameDashboard032x1 = frameDashboard032x1;
        this.frameDashboard032x2 = frameDashboard032x2;
        this.frameDashboard032x3 = frameDashboard032x3;
        this.frameDashboard032x4 = frameDashboard032x4;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TemplateDashboard03Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and with no parent for layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TemplateDashboard03Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the inflated root rather than parent, which is
        // what bind needs. attachToParent true then adds it as a child of parent, and parent must
        // not be null for that.
        View root = inflater.inflate(R.layout.template_dashboard_03, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TemplateDashboard03Binding bind(@NonNull View rootView) {
        // Keeps the id of the current lookup, so that after a break it names the missing child.
        int id;
        missingId: {
            // A root that is not a ConstraintLayout causes a ClassCastException here.
            ConstraintLayout constraintTemplateDashboard03 = (ConstraintLayout) rootView;

            // Checked in this order, so if several slots are absent, the earliest in this list is
            // the one reported.
            id = R.id.frame_dashboard_03_1x1;
            FrameLayout frameDashboard031x1 = ViewBindings.findChildViewById(rootView, id);
            if (frameDashboard031x1 == null) {
                break missingId;
            }

            id = R.id.frame_dashboard_03_1x2;
            FrameLayout frameDashboard031x2 = ViewBindings.findChildViewById(rootView, id);
            if (frameDashboard031x2 == null) {
                break missingId;
            }

            id = R.id.frame_dashboard_03_1x3;
            FrameLayout frameDashboard031x3 = ViewBindings.findChildViewById(rootView, id);
            if (frameDashboard031x3 == null) {
                break missingId;
            }

            id = R.id.frame_dashboard_03_1x4;
            FrameLayout frameDashboard031x4 = ViewBindings.findChildViewById(rootView, id);
            if (frameDashboard031x4 == null) {
                break missingId;
            }

            id = R.id.frame_dashboard_03_2x1;
            FrameLayout frameDashboard032x1 = ViewBindings.findChildViewById(rootView, id);
            if (frameDashboard032x1 == null) {
                break missingId;
            }

            id = R.id.frame_dashboard_03_2x2;
            FrameLayout frameDashboard032x2 = ViewBindings.findChildViewById(rootView, id);
            if (frameDashboard032x2 == null) {
                break missingId;
            }

            id = R.id.frame_dashboard_03_2x3;
            FrameLayout frameDashboard032x3 = ViewBindings.findChildViewById(rootView, id);
            if (frameDashboard032x3 == null) {
                break missingId;
            }

            id = R.id.frame_dashboard_03_2x4;
            FrameLayout frameDashboard032x4 = ViewBindings.findChildViewById(rootView, id);
            if (frameDashboard032x4 == null) {
                break missingId;
            }

            return new TemplateDashboard03Binding((ConstraintLayout) rootView,
                    constraintTemplateDashboard03, frameDashboard031x1, frameDashboard031x2,
                    frameDashboard031x3, frameDashboard031x4, frameDashboard032x1,
                    frameDashboard032x2, frameDashboard032x3, frameDashboard032x4);
        }
        // For example, if only frame_dashboard_03_1x3 is missing, the third check breaks with id
        // set to it. getResourceName returns its package:type/entry name for the message, and the
        // five later slots are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
