/*
 * Binds the template_action_4 layout to typed references: a ConstraintLayout root and four
 * FrameLayout slots. Both inflate methods build the view tree and end in bind, while bind alone
 * can wrap a tree inflated elsewhere. bind looks up the slots in field order and creates an
 * instance only once all four are found. Otherwise it throws, naming the first id that is absent.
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

public final class TemplateAction4Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Holds the same object as rootView, because bind passes the one root View, cast, for both
     * constructor arguments.
     */
    @NonNull
    public final ConstraintLayout constraintTemplateAction4;
    @NonNull
    public final FrameLayout frameActions4X1;
    @NonNull
    public final FrameLayout frameActions4X2;
    @NonNull
    public final FrameLayout frameActions4X3;
    @NonNull
    public final FrameLayout frameActions4X4;

    private TemplateAction4Binding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout constraintTemplateAction4,
            @NonNull FrameLayout frameActions4X1, @NonNull FrameLayout frameActions4X2,
            @NonNull FrameLayout frameActions4X3, @NonNull FrameLayout frameActions4X4) {
        this.rootView = rootView;
        this.constraintTemplateAction4 = constraintTemplateAction4;
        this.frameActions4X1 = frameActions4X1;
        this.frameActions4X2 = frameActions4X2;
        this.frameActions4X3 = frameActions4X3;
        this.frameActions4X4 = frameActions4X4;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and does not attach, so the root gets no layout params from a
     * container.
     */
    @NonNull
    public static TemplateAction4Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent while keeping attachToRoot false lets the inflater build layout params for
     * the root without attaching it. When attachToParent is true, the root is then added through
     * addView, so parent must be non-null in that case.
     */
    @NonNull
    public static TemplateAction4Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.template_action_4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TemplateAction4Binding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so that, after any break, it still holds the id
        // whose lookup returned null.
        int id;
        missingId: {
            // A root that is not a ConstraintLayout fails here with ClassCastException, before any
            // child lookup.
            ConstraintLayout constraintTemplateAction4 = (ConstraintLayout) rootView;

            id = R.id.frame_actions_4_x1;
            FrameLayout frameActions4X1 = ViewBindings.findChildViewById(rootView, id);
            if (frameActions4X1 == null) {
                break missingId;
            }

            id = R.id.frame_actions_4_x2;
            FrameLayout frameActions4X2 = ViewBindings.findChildViewById(rootView, id);
            if (frameActions4X2 == null) {
                break missingId;
            }

            id = R.id.frame_actions_4_x3;
            FrameLayout frameActions4X3 = ViewBindings.findChildViewById(rootView, id);
            if (frameActions4X3 == null) {
                break missingId;
            }

            id = R.id.frame_actions_4_x4;
            FrameLayout frameActions4X4 = ViewBindings.findChildViewById(rootView, id);
            if (frameActions4X4 == null) {
                break missingId;
            }

            return new TemplateAction4Binding((ConstraintLayout) rootView,
                    constraintTemplateAction4, frameActions4X1, frameActions4X2, frameActions4X3,
                    frameActions4X4);
        }
        // For example, if x1 and x2 are found but frame_actions_4_x3 is not, id holds
        // R.id.frame_actions_4_x3 here. The message ends with its resource name in
        // package:type/entry form, and x4 is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
