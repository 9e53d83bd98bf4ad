/*
 * Gives typed access to the views of the dialog_app layout, among them a ListView and a
 * ProgressBar. Each inflate overload inflates the layout and hands the root to bind. bind casts
 * the root to ConstraintLayout, looks up five required children by id in a fixed order and passes
 * them with the root to the private constructor. If any child is missing, bind throws a
 * NullPointerException naming the first id not found.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class DialogAppBinding implements ViewBinding {
  /**
   * Shares its object with constraintDialogApp; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintDialogApp;

  @NonNull
  public final FrameLayout frameAppSelect;

  @NonNull
  public final FrameLayout frameProgressAppSelect;

  @NonNull
  public final LinearLayout linearSelectAppOption;

  @NonNull
  public final ListView listViewSelectApp;

  @NonNull
  public final ProgressBar progressBarAppSelect;

  private DialogAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintDialogApp, @NonNull FrameLayout frameAppSelect,
      @NonNull FrameLayout frameProgressAppSelect, @NonNull LinearLayout linearSelectAppOption,
      @NonNull ListView listViewSelectApp, @NonNull ProgressBar progressBarAppSelect) {
    this.rootView = rootView;
    this.constraintDialogApp = constraintDialogApp;
    this.frameAppSelect = frameAppSelect;
    this.frameProgressAppSelect = frameProgressAppSelect;
    this.linearSelectAppOption = linearSelectAppOption;
    this.listViewSelectApp = listViewSelectApp;
    this.progressBarAppSelect = progressBarAppSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root to a view
    // tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root itself. A non-null
    // parent only supplies layout parameters, and attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.dialog_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // id is reassigned before each lookup, so after a break it names the view that was null; e.g.
    // a missing list_view_select_app is reported, and progress_bar_app_select is never searched.
    missingId: {
      // Throws ClassCastException when the layout root is not a ConstraintLayout.
      ConstraintLayout constraintDialogApp = (ConstraintLayout) rootView;

      id = R.id.frame_app_select;
      FrameLayout frameAppSelect = ViewBindings.findChildViewById(rootView, id);
      if (frameAppSelect == null) {
        break missingId;
      }

      id = R.id.frame_progress_app_select;
      FrameLayout frameProgressAppSelect = ViewBindings.findChildViewById(rootView, id);
      if (frameProgressAppSelect == null) {
        break missingId;
      }

      id = R.id.linear_select_app_option;
      LinearLayout linearSelectAppOption = ViewBindings.findChildViewById(rootView, id);
      if (linearSelectAppOption == null) {
        break missingId;
      }

      id = R.id.list_view_select_app;
      ListView listViewSelectApp = ViewBindings.findChildViewById(rootView, id);
      if (listViewSelectApp == null) {
        break missingId;
      }

      id = R.id.progress_bar_app_select;
      ProgressBar progressBarAppSelect = ViewBindings.findChildViewById(rootView, id);
      if (progressBarAppSelect == null) {
        break missingId;
      }

      return new DialogAppBinding((ConstraintLayout) rootView, constraintDialogApp, frameAppSelect,
          frameProgressAppSelect, linearSelectAppOption, listViewSelectApp, progressBarAppSelect);
    }
    // getResourceName yields the full package:type/entry form, so the message ends in id/ followed
    // by the missing name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
