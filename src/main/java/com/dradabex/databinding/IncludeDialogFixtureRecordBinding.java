/*
 * Binds the include_dialog_fixture_record layout to three required views: two LinearLayout rows
 * and one TextView. inflate creates the tree and always ends in bind, which resolves the children
 * in declared order and either returns a filled holder or throws naming the first missing id.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class IncludeDialogFixtureRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout optionRecordPlay;

  @NonNull
  public final LinearLayout optionRecordView;

  @NonNull
  public final TextView textOptionRecordView;

  /**
   * Private so that every holder comes from bind with all three views already checked non-null.
   */
  private IncludeDialogFixtureRecordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout optionRecordPlay, @NonNull LinearLayout optionRecordView,
      @NonNull TextView textOptionRecordView) {
    this.rootView = rootView;
    this.optionRecordPlay = optionRecordPlay;
    this.optionRecordView = optionRecordView;
    this.textOptionRecordView = textOptionRecordView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDialogFixtureRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root with no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDialogFixtureRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding by hand keeps one path for both cases; a true
    // attachToParent with a null parent throws on addView.
    View root = inflater.inflate(R.layout.include_dialog_fixture_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDialogFixtureRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      LinearLayout optionRecordPlay = ViewBindings.findChildViewById(rootView, R.id.option_record_play);
      if (optionRecordPlay == null) {
        id = R.id.option_record_play;
        break missingId;
      }
      LinearLayout optionRecordView = ViewBindings.findChildViewById(rootView, R.id.option_record_view);
      if (optionRecordView == null) {
        id = R.id.option_record_view;
        break missingId;
      }
      // Checked last, so when both optionRecordView and this label are missing the error names
      // option_record_view.
      TextView textOptionRecordView = ViewBindings.findChildViewById(rootView, R.id.text_option_record_view);
      if (textOptionRecordView == null) {
        id = R.id.text_option_record_view;
        break missingId;
      }
      return new IncludeDialogFixtureRecordBinding((LinearLayout) rootView, optionRecordPlay,
          optionRecordView, textOptionRecordView);
    }
    // The failure surfaces as NullPointerException carrying the resource name, for example one
    // ending in id/option_record_play, and no holder is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
