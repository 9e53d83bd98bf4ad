/*
 * Binds the template_action_5 layout to a ConstraintLayout root, also held under the field
 * constraintTemplateAction3, and to one FrameLayout slot. Both inflate methods end in bind, which
 * returns an instance only when that slot is found beneath the root and otherwise throws, naming
 * it.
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

public final class TemplateAction5Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * The same object as rootView, since bind casts the one root View for both constructor
     * arguments.
     */
    @NonNull
    public final ConstraintLayout constraintTemplateAction3;
    @NonNull
    public final FrameLayout frameActions5X1;

    private TemplateAction5Binding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout constraintTemplateAction3,
            @NonNull FrameLayout frameActions5X1) {
        this.rootView = rootView;
        this.constraintTemplateAction3 = constraintTemplateAction3;
        this.frameActions5X1 = frameActions5X1;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TemplateAction5Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent so the root gets layout params from it. The root is attached only
     * through addView when attachToParent is true, and that case requires a non-null parent.
     */
    @NonNull
    public static TemplateAction5Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.template_action_5, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TemplateAction5Binding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Throws ClassCastException here if the root is not a ConstraintLayout.
            ConstraintLayout constraintTemplateAction3 = (ConstraintLayout) rootView;

            id = R.id.frame_actions_5_x1;
            FrameLayout frameActions5X1 = ViewBindings.findChildViewById(rootView, id);
            if (frameActions5X1 == null) {
                break missingId;
            }

            return new TemplateAction5Binding((ConstraintLayout) rootView,
                    constraintTemplateAction3, frameActions5X1);
        }
        // Reached only through the break, so id is always R.id.frame_actions_5_x1, the sole
        // required child. getResourceName turns it into a readable name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
