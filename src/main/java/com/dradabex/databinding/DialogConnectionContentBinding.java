/*
 * Binds dialog_connection_content, a FrameLayout root with one nested FrameLayout, into two
 * fields. bind takes the root itself as frameDialogConnection. It requires frame_dialog_network
 * among the root's descendants and throws naming that id if it is not there.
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

public final class DialogConnectionContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameDialogConnection;

  @NonNull
  public final FrameLayout frameDialogNetwork;

  private DialogConnectionContentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameDialogConnection, @NonNull FrameLayout frameDialogNetwork) {
    this.rootView = rootView;
    this.frameDialogConnection = frameDialogConnection;
    this.frameDialogNetwork = frameDialogNetwork;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConnectionContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConnectionContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by addView below. attachToParent
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_connection_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConnectionContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The root is cast rather than searched, because findChildViewById does not match the
      // starting view. A non-FrameLayout root throws ClassCastException.
      FrameLayout frameDialogConnection = (FrameLayout) rootView;

      // This is the only required lookup, so a missing-view exception from this method always
      // names frame_dialog_network.
      id = R.id.frame_dialog_network;
      FrameLayout frameDialogNetwork = ViewBindings.findChildViewById(rootView, id);
      if (frameDialogNetwork == null) {
        break missingId;
      }

      return new DialogConnectionContentBinding((FrameLayout) rootView, frameDialogConnection,
          frameDialogNetwork);
    }
    // The full resource name of the failed id forms the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
