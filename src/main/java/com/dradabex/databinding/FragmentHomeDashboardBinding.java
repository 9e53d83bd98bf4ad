/*
 * Binds the views of the fragment_home_dashboard layout to typed final fields: a progress frame, a
 * progress bar and twelve RelativeLayout templates. Both inflate overloads end in bind. bind casts
 * the root to ConstraintLayout, makes fourteen id lookups in a fixed order, and builds the binding
 * only when every lookup finds a view. The first id that finds nothing is reported by resource
 * name in a NullPointerException, and no binding is returned.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

/**
 * Only bind creates instances, since the constructor is private. Each field is final and is set
 * once from bind's lookups.
 */
public final class FragmentHomeDashboardBinding implements ViewBinding {
  /**
   * getRoot returns this field. It is the same object as constraintHomeDashboard, because bind
   * passes the root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintHomeDashboard;

  @NonNull
  public final FrameLayout frameProgressDashboard;

  @NonNull
  public final ProgressBar progressBarDashboard;

  /**
   * The twelve template fields map to the ids template_dashboard_1 through template_dashboard_12
   * by their number suffix. They are declared, passed and checked in lexical order (1, 10, 11, 12,
   * 2 and so on up to 9), not in numeric order.
   */
  @NonNull
  public final RelativeLayout templateDashboard1;

  @NonNull
  public final RelativeLayout templateDashboard10;

  @NonNull
  public final RelativeLayout templateDashboard11;

  @NonNull
  public final RelativeLayout templateDashboard12;

  @NonNull
  public final RelativeLayout templateDashboard2;

  @NonNull
  public final RelativeLayout templateDashboard3;

  @NonNull
  public final RelativeLayout templateDashboard4;

  @NonNull
  public final RelativeLayout templateDashboard5;

  @NonNull
  public final RelativeLayout templateDashboard6;

  @NonNull
  public final RelativeLayout templateDashboard7;

  @NonNull
  public final RelativeLayout templateDashboard8;

  @NonNull
  public final RelativeLayout templateDashboard9;

  /**
   * Arguments are positional and all RelativeLayout, so the compiler cannot catch a swap. Their
   * order must match the call in bind, where templates 10, 11 and 12 come right after template 1.
   */
  private FragmentHomeDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintHomeDashboard,
      @NonNull FrameLayout frameProgressDashboard,
      @NonNull ProgressBar progressBarDashboard,
      @NonNull RelativeLayout templateDashboard1,
      @NonNull RelativeLayout templateDashboard10,
      @NonNull RelativeLayout templateDashboard11,
      @NonNull RelativeLayout templateDashboard12,
      @NonNull RelativeLayout templateDashboard2,
      @NonNull RelativeLayout templateDashboard3,
      @NonNull RelativeLayout templateDashboard4,
      @NonNull RelativeLayout templateDashboard5,
      @NonNull RelativeLayout templateDashboard6,
      @NonNull RelativeLayout templateDashboard7,
      @NonNull RelativeLayout templateDashboard8,
      @NonNull RelativeLayout templateDashboard9) {
    this.rootView = rootView;
    this.constraintHomeDashboard = constraintHomeDashboard;
    this.frameProgressDashboard = frameProgressDashboard;
    this.progressBarDashboard = progressBarDashboard;
    this.templateDashboard1 = templateDashboard1;
    this.templateDashboard10 = templateDashboard10;
    this.templateDashboard11 = templateDashboard11;
    this.templateDashboard12 = templateDashboard12;
    this.templateDashboard2 = templateDashboard2;
    this.templateDashboard3 = templateDashboard3;
    this.templateDashboard4 = templateDashboard4;
    this.templateDashboard5 = templateDashboard5;
    this.templateDashboard6 = templateDashboard6;
    this.templateDashboard7 = templateDashboard7;
    this.templateDashboard8 = templateDashboard8;
    this.templateDashboard9 = templateDashboard9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When parent is non-null it only supplies layout params,
    // and the addView below does any attaching, so attachToParent set to true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_home_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing the exception is thrown while the root
    // is already a child of parent.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeDashboardBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break from this labeled block skips the return and falls through to the throw, with id
    // still holding the last id tried.
    missingId: {
      // The cast throws ClassCastException if the root is not a ConstraintLayout. The root needs
      // no id lookup because it is itself constraintHomeDashboard.
      ConstraintLayout constraintHomeDashboard = (ConstraintLayout) rootView;

      id = R.id.frame_progress_dashboard;
      FrameLayout frameProgressDashboard = ViewBindings.findChildViewById(rootView, id);
      if (frameProgressDashboard == null) {
        break missingId;
      }

      id = R.id.progress_bar_dashboard;
      ProgressBar progressBarDashboard = ViewBindings.findChildViewById(rootView, id);
      if (progressBarDashboard == null) {
        break missingId;
      }

      // Templates are checked in lexical id order. Example: if both template_dashboard_2 and
      // template_dashboard_10 are missing, the lookup for _10 comes fourth and _2 comes seventh.
      // The exception therefore names template_dashboard_10, and the check for _2 never runs.
      id = R.id.template_dashboard_1;
      RelativeLayout templateDashboard1 = ViewBindings.findChildViewById(rootView, id);
      if (templateDashboard1 == null) {
        break missingId;
      }

      id = R.id.template_dashboard_10;
      RelativeLayout templateDashboard10 = ViewBindings.findChildViewById(rootView, id);
      if (templateDashboard10 == null) {
        break missingId;
      }

      id = R.id.template_dashboard_11;
      RelativeLayout templateDashboard11 = ViewBindings.findChildViewById(rootView, id);
      if (templateDashboard11 == null) {
        break missingId;
      }

      id = R.id.template_dashboard_12;
      RelativeLayout templateDashboard12 = ViewBindings.findChildViewById(rootView, id);
      if (templateDashboard12 == null) {
        break missingId;
      }

      id = R.id.template_dashboard_2;
      RelativeLayout templateDashboard2 = ViewBindings.findChildViewById(rootView, id);
      if (templateDashboard2 == null) {
        break missingId;
      }

      id = R.id.template_dashboard_3;
      RelativeLayout templateDashboard3 = ViewBindings.findChildViewById(rootView, id);
      if (templateDashboard3 == null) {
        break missingId;
      }

      id = R.id.template_dashboard_4;
      RelativeLayout templateDashboard4 = ViewBindings.findChildViewById(rootView, id);
      if (templateDashboard4 == null) {
        break missingId;
      }

      id = R.id.template_dashboard_5;
      RelativeLayout templateDashboard5 = ViewBindings.findChildViewById(rootView, id);
      if (templateDashboard5 == null) {
        break missingId;
      }

      id = R.id.template_dashboard_6;
      RelativeLayout templateDashboard6 = ViewBindings.findChildViewById(rootView, id);
      if (templateDashboard6 == null) {
        break missingId;
      }

      id = R.id.template_dashboard_7;
      RelativeLayout templateDashboard7 = ViewBindings.findChildViewById(rootView, id);
      if (templateDashboard7 == null) {
        break missingId;
      }

      id = R.id.template_dashboard_8;
      RelativeLayout templateDashboard8 = ViewBindings.findChildViewById(rootView, id);
      if (templateDashboard8 == null) {
        break missingId;
      }

      id = R.id.template_dashboard_9;
      RelativeLayout templateDashboard9 = ViewBindings.findChildViewById(rootView, id);
      if (templateDashboard9 == null) {
        break missingId;
      }

      // This return is reached only after all fourteen lookups found views. The template arguments
      // follow the same lexical order as the constructor's parameters.
      return new FragmentHomeDashboardBinding((ConstraintLayout) rootView, constraintHomeDashboard,
          frameProgressDashboard, progressBarDashboard, templateDashboard1, templateDashboard10,
          templateDashboard11, templateDashboard12, templateDashboard2, templateDashboard3,
          templateDashboard4, templateDashboard5, templateDashboard6, templateDashboard7,
          templateDashboard8, templateDashboard9);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
