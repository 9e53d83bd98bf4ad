/*
 * Gives typed access to the views of the fragment_notification_bar layout: a ConstraintLayout root
 * with a frame, two image views and a text view under it. inflate creates the tree and passes its
 * root to bind, which looks up each child ID in turn and throws at the first one it cannot find.
 * An instance is built only after every lookup has succeeded, so none of its fields needs a null
 * check.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class FragmentNotificationBarBinding implements ViewBinding {
    /**
     * Same object as constraintNotifyBar; bind supplies the cast root for both.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout constraintNotifyBar;

    @NonNull
    public final FrameLayout frameNotifyBar;

    @NonNull
    public final ImageView iconNotifyBar;

    @NonNull
    public final ImageView imgViewNotifyBarAccent;

    @NonNull
    public final TextView textNotifyBar;

    /**
     * Private, so instances come only from bind once all four child lookups have passed.
     */
    private FragmentNotificationBarBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout constraintNotifyBar, @NonNull FrameLayout frameNotifyBar,
            @NonNull ImageView iconNotifyBar, @NonNull ImageView imgViewNotifyBarAccent,
            @NonNull TextView textNotifyBar) {
        this.rootView = rootView;
        this.constraintNotifyBar = constraintNotifyBar;
        this.frameNotifyBar = frameNotifyBar;
        this.iconNotifyBar = iconNotifyBar;
        this.imgViewNotifyBarAccent = imgViewNotifyBarAccent;
        this.textNotifyBar = textNotifyBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNotificationBarBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNotificationBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root; false
        // keeps the returned view the layout root itself, which bind needs.
        View root = inflater.inflate(R.layout.fragment_notification_bar, parent, false);
        // With attachToParent true, parent must be non-null because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static FragmentNotificationBarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
            // ClassCastException even when all children exist.
            ConstraintLayout constraintNotifyBar = (ConstraintLayout) rootView;

            FrameLayout frameNotifyBar = ViewBindings.findChildViewById(rootView, R.id.frame_notify_bar);
            if (frameNotifyBar == null) {
                id = R.id.frame_notify_bar;
                break missingId;
            }

            // Only the first absent view is reported; if icon_notify_bar and text_notify_bar are
            // both absent, the message names icon_notify_bar.
            ImageView iconNotifyBar = ViewBindings.findChildViewById(rootView, R.id.icon_notify_bar);
            if (iconNotifyBar == null) {
                id = R.id.icon_notify_bar;
                break missingId;
            }

            ImageView imgViewNotifyBarAccent = ViewBindings.findChildViewById(rootView, R.id.img_view_notify_bar_accent);
            if (imgViewNotifyBarAccent == null) {
                id = R.id.img_view_notify_bar_accent;
                break missingId;
            }

            TextView textNotifyBar = ViewBindings.findChildViewById(rootView, R.id.text_notify_bar);
            if (textNotifyBar == null) {
                id = R.id.text_notify_bar;
                break missingId;
            }

            // The root appears twice, as rootView and as constraintNotifyBar.
            return new FragmentNotificationBarBinding(constraintNotifyBar, constraintNotifyBar,
                    frameNotifyBar, iconNotifyBar, imgViewNotifyBarAccent, textNotifyBar);
        }

        // Only a break reaches here, with id naming the absent view, e.g. "Missing required view
        // with ID: <package>:id/frame_notify_bar".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
