/*
 * Binds the include_option_record layout, exposing its ScrollView root and two LinearLayout rows
 * as final fields. inflate builds the tree and forwards its root to bind. bind resolves both
 * children in order and constructs the binding only when both exist, so no instance is ever
 * created with a missing view. Otherwise it throws a NullPointerException that names the first id
 * it could not find.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class IncludeOptionRecordBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout optionRecordListDelete;

  @NonNull
  public final LinearLayout optionRecordListPlay;

  private IncludeOptionRecordBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout optionRecordListDelete, @NonNull LinearLayout optionRecordListPlay) {
    this.rootView = rootView;
    this.optionRecordListDelete = optionRecordListDelete;
    this.optionRecordListPlay = optionRecordListPlay;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeOptionRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeOptionRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself for bind; the manual addView that
    // follows requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.include_option_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeOptionRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error can name the missing view.
    int id;
    // A break leaves this block with id holding the failed lookup and skips the return.
    missingId: {
      id = R.id.option_record_list_delete;
      LinearLayout optionRecordListDelete = ViewBindings.findChildViewById(rootView, id);
      if (optionRecordListDelete == null) {
        break missingId;
      }

      id = R.id.option_record_list_play;
      LinearLayout optionRecordListPlay = ViewBindings.findChildViewById(rootView, id);
      if (optionRecordListPlay == null) {
        break missingId;
      }

      // The root is cast to ScrollView; any other root type throws ClassCastException.
      return new IncludeOptionRecordBinding((ScrollView) rootView, optionRecordListDelete,
          optionRecordListPlay);
    }
    // If only option_record_list_play is missing, the first lookup succeeds, id is overwritten
    // with the second id, and the message names option_record_list_play.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
