/*
 * Binds the include_dialog_offline_map layout, a LinearLayout root with one option row and two
 * text views, to final fields. inflate creates the views and hands the root to bind. bind finds
 * the three children by id in order and either returns a complete binding or throws a
 * NullPointerException naming the first id it could not find.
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

public final class IncludeDialogOfflineMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout optionOfflineMapConfirm;

  @NonNull
  public final TextView textOfflineMapConfirm;

  @NonNull
  public final TextView textOfflineMapDialog;

  private IncludeDialogOfflineMapBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout optionOfflineMapConfirm, @NonNull TextView textOfflineMapConfirm,
      @NonNull TextView textOfflineMapDialog) {
    this.rootView = rootView;
    this.optionOfflineMapConfirm = optionOfflineMapConfirm;
    this.textOfflineMapConfirm = textOfflineMapConfirm;
    this.textOfflineMapDialog = textOfflineMapDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDialogOfflineMapBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from any container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDialogOfflineMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the result is the layout root. The addView below runs only when
    // attachToParent is true, and then it needs a non-null parent.
    View root = inflater.inflate(R.layout.include_dialog_offline_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDialogOfflineMapBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.option_offline_map_confirm;
      LinearLayout optionOfflineMapConfirm = ViewBindings.findChildViewById(rootView, id);
      if (optionOfflineMapConfirm == null) {
        break missingId;
      }

      id = R.id.text_offline_map_confirm;
      TextView textOfflineMapConfirm = ViewBindings.findChildViewById(rootView, id);
      if (textOfflineMapConfirm == null) {
        break missingId;
      }

      id = R.id.text_offline_map_dialog;
      TextView textOfflineMapDialog = ViewBindings.findChildViewById(rootView, id);
      if (textOfflineMapDialog == null) {
        break missingId;
      }

      // Built only after all three lookups succeed. For example, if text_offline_map_confirm were
      // absent, the break would already have fired with id at that entry, and this line would not
      // run.
      return new IncludeDialogOfflineMapBinding((LinearLayout) rootView, optionOfflineMapConfirm,
          textOfflineMapConfirm, textOfflineMapDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
