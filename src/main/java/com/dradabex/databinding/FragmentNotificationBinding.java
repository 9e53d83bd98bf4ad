/*
 * Binds the views of the fragment_notification layout, whose root is a ConstraintLayout holding
 * frames, a list, a progress bar and an up-to-date image and text, to typed final fields. Both
 * inflate overloads build the tree and pass its root to bind. bind casts the root, then looks up
 * eight child IDs in a fixed order, and the first absent one ends the search with an exception.
 * Only when all are found does it build the object, so a returned binding has every field set.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class FragmentNotificationBinding implements ViewBinding {
    /**
     * Same object as constraintNotifications; getRoot returns it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout constraintNotifications;

    @NonNull
    public final FrameLayout frameErrorNotification;

    @NonNull
    public final FrameLayout frameNotificationUpToDate;

    @NonNull
    public final FrameLayout frameProgressNotification;

    @NonNull
    public final ImageView imageViewNotificationUpToDate;

    @NonNull
    public final LinearLayout linearNotificationUpToDate;

    @NonNull
    public final ListView listViewNotifications;

    @NonNull
    public final ProgressBar progressBarNotification;

    @NonNull
    public final TextView textNotificationUpToDate;

    /**
     * Private, so bind is the only caller and each argument has already been null-checked.
     */
    private FragmentNotificationBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout constraintNotifications,
            @NonNull FrameLayout frameErrorNotification,
            @NonNull FrameLayout frameNotificationUpToDate,
            @NonNull FrameLayout frameProgressNotification,
            @NonNull ImageView imageViewNotificationUpToDate,
            @NonNull LinearLayout linearNotificationUpToDate,
            @NonNull ListView listViewNotifications, @NonNull ProgressBar progressBarNotification,
            @NonNull TextView textNotificationUpToDate) {
        this.rootView = rootView;
        this.constraintNotifications = constraintNotifications;
        this.frameErrorNotification = frameErrorNotification;
        this.frameNotificationUpToDate = frameNotificationUpToDate;
        this.frameProgressNotification = frameProgressNotification;
        this.imageViewNotificationUpToDate = imageViewNotificationUpToDate;
        this.linearNotificationUpToDate = linearNotificationUpToDate;
        this.listViewNotifications = listViewNotifications;
        this.progressBarNotification = progressBarNotification;
        this.textNotificationUpToDate = textNotificationUpToDate;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument overload with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false gives the root layout params from parent without adding it
        // yet, and keeps the returned view the layout root rather than parent.
        View root = inflater.inflate(R.layout.fragment_notification, parent, false);
        // attachToParent true requires a non-null parent, because addView is called on it without
        // a check.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static FragmentNotificationBinding bind(@NonNull View rootView) {
        // Set only on a failing path, where it carries the resource ID of the absent view to the
        // code after the block.
        int id;
        missingId: {
            // If the root is not a ConstraintLayout this cast throws ClassCastException before any
            // lookup runs.
            ConstraintLayout constraintNotifications = (ConstraintLayout) rootView;

            // findChildViewById searches below the root, not the root itself, and returns null
            // when no view has the ID, which is the case tested after each lookup.
            FrameLayout frameErrorNotification = ViewBindings.findChildViewById(rootView, R.id.frame_error_notification);
            if (frameErrorNotification == null) {
                id = R.id.frame_error_notification;
                break missingId;
            }

            FrameLayout frameNotificationUpToDate = ViewBindings.findChildViewById(rootView, R.id.frame_notification_up_to_date);
            if (frameNotificationUpToDate == null) {
                id = R.id.frame_notification_up_to_date;
                break missingId;
            }

            // Checks run in declaration order, so with both frame_progress_notification and
            // list_view_notifications absent, only frame_progress_notification is reported.
            FrameLayout frameProgressNotification = ViewBindings.findChildViewById(rootView, R.id.frame_progress_notification);
            if (frameProgressNotification == null) {
                id = R.id.frame_progress_notification;
                break missingId;
            }

            ImageView imageViewNotificationUpToDate = ViewBindings.findChildViewById(rootView, R.id.image_view_notification_up_to_date);
            if (imageViewNotificationUpToDate == null) {
                id = R.id.image_view_notification_up_to_date;
                break missingId;
            }

            LinearLayout linearNotificationUpToDate = ViewBindings.findChildViewById(rootView, R.id.linear_notification_up_to_date);
            if (linearNotificationUpToDate == null) {
                id = R.id.linear_notification_up_to_date;
                break missingId;
            }

            // The lookup's return type is inferred from the declared ListView, so a view of
            // another type at this ID causes a ClassCastException rather than the missing-view
            // error.
            ListView listViewNotifications = ViewBindings.findChildViewById(rootView, R.id.list_view_notifications);
            if (listViewNotifications == null) {
                id = R.id.list_view_notifications;
                break missingId;
            }

            ProgressBar progressBarNotification = ViewBindings.findChildViewById(rootView, R.id.progress_bar_notification);
            if (progressBarNotification == null) {
                id = R.id.progress_bar_notification;
                break missingId;
            }

            TextView textNotificationUpToDate = ViewBindings.findChildViewById(rootView, R.id.text_notification_up_to_date);
            if (textNotificationUpToDate == null) {
                id = R.id.text_notification_up_to_date;
                break missingId;
            }

            // Reached only after all eight lookups have returned non-null views.
            return new FragmentNotificationBinding(constraintNotifications, constraintNotifications,
                    frameErrorNotification, frameNotificationUpToDate, frameProgressNotification,
                    imageViewNotificationUpToDate, linearNotificationUpToDate, listViewNotifications,
                    progressBarNotification, textNotificationUpToDate);
        }

        // Reached only through a break; getResourceName yields a "package:id/name" string, for
        // example "Missing required view with ID: <package>:id/text_notification_up_to_date".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
