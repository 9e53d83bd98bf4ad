/*
 * Binds dialog_disclosure_content, whose FrameLayout root wraps a single included layout. The
 * included view is passed on to IncludeDialogDisclosureBinding, giving callers a nested binding
 * for its children. Failure comes from a missing include, a root of the wrong type, or whatever
 * the nested bind throws.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class DialogDisclosureContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameDialogDisclosure;

  @NonNull
  public final IncludeDialogDisclosureBinding includeDialogDisclosure;

  private DialogDisclosureContentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameDialogDisclosure,
      @NonNull IncludeDialogDisclosureBinding includeDialogDisclosure) {
    this.rootView = rootView;
    this.frameDialogDisclosure = frameDialogDisclosure;
    this.includeDialogDisclosure = includeDialogDisclosure;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDisclosureContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDisclosureContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; attaching happens by hand below. A null parent with
    // attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_disclosure_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDisclosureContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // frameDialogDisclosure and getRoot return the same object. The cast throws
      // ClassCastException if the root is not a FrameLayout.
      FrameLayout frameDialogDisclosure = (FrameLayout) rootView;

      // The include is the single required child here. If it is absent, the throw below names
      // include_dialog_disclosure.
      id = R.id.include_dialog_disclosure;
      View includeDialogDisclosure = ViewBindings.findChildViewById(rootView, id);
      if (includeDialogDisclosure == null) {
        break missingId;
      }
      // An exception from the nested bind propagates before any holder is created.
      IncludeDialogDisclosureBinding binding_includeDialogDisclosure = IncludeDialogDisclosureBinding.bind(includeDialogDisclosure);

      return new DialogDisclosureContentBinding((FrameLayout) rootView, frameDialogDisclosure,
          binding_includeDialogDisclosure);
    }
    // id still holds the include's id, the only lookup in this method.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
