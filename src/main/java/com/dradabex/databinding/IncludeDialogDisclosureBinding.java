/*
 * Binds the include_dialog_disclosure layout, a LinearLayout root with cancel and OK text views.
 * inflate creates the tree and passes it to bind, which looks up both views by id. The result is a
 * holder with both fields set, or a NullPointerException naming the first missing view.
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

public final class IncludeDialogDisclosureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textDisclosureCancel;

  @NonNull
  public final TextView textDisclosureOk;

  private IncludeDialogDisclosureBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textDisclosureCancel, @NonNull TextView textDisclosureOk) {
    // Exposed only through getRoot. The two text views are children found beneath it.
    this.rootView = rootView;
    this.textDisclosureCancel = textDisclosureCancel;
    this.textDisclosureOk = textDisclosureOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDialogDisclosureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDialogDisclosureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the parent only shapes the root's layout params. With true,
    // addView is called on parent, so it must be non-null.
    View root = inflater.inflate(R.layout.include_dialog_disclosure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDialogDisclosureBinding bind(@NonNull View rootView) {
    int id;
    // The cancel view is looked up before the OK view. A break leaves id on the one that failed,
    // and that id is used in the message.
    missingId: {
      id = R.id.text_disclosure_cancel;
      TextView textDisclosureCancel = ViewBindings.findChildViewById(rootView, id);
      if (textDisclosureCancel == null) {
        break missingId;
      }

      id = R.id.text_disclosure_ok;
      TextView textDisclosureOk = ViewBindings.findChildViewById(rootView, id);
      if (textDisclosureOk == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, otherwise ClassCastException is
      // thrown here.
      return new IncludeDialogDisclosureBinding((LinearLayout) rootView, textDisclosureCancel,
          textDisclosureOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
