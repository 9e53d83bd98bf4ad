/*
 * Binds the include_dialog_info layout, a LinearLayout root with one text view, to a typed field.
 * inflate turns the layout into views and passes the root to bind, which checks for
 * text_info_dialog and throws a NullPointerException naming that id if it is absent.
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

public final class IncludeDialogInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textInfoDialog;

  private IncludeDialogInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textInfoDialog) {
    this.rootView = rootView;
    this.textInfoDialog = textInfoDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDialogInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated on its own and not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDialogInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_dialog_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDialogInfoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.text_info_dialog;
      TextView textInfoDialog = ViewBindings.findChildViewById(rootView, id);
      if (textInfoDialog == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of another view type would raise
      // ClassCastException instead of the missing-view error.
      return new IncludeDialogInfoBinding((LinearLayout) rootView, textInfoDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
