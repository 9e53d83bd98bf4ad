/*
 * Binds the views of the dialog_app_content layout into typed final fields: a LinearLayout root
 * holding a frame, a list and a progress bar. Both inflate overloads end in bind. bind looks up
 * each required child by id. It then either builds the holder or throws, naming the first id it
 * could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class DialogAppContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameProgressAppSelect;

  @NonNull
  public final ListView listViewSelectApp;

  @NonNull
  public final ProgressBar progressBarAppSelect;

  private DialogAppContentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameProgressAppSelect, @NonNull ListView listViewSelectApp,
      @NonNull ProgressBar progressBarAppSelect) {
    this.rootView = rootView;
    this.frameProgressAppSelect = frameProgressAppSelect;
    this.listViewSelectApp = listViewSelectApp;
    this.progressBarAppSelect = progressBarAppSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can size the root; attaching happens by hand
    // below. A caller passing attachToParent true must also pass a non-null parent, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_app_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order. If both the list and the progress bar are absent, the message
    // names list_view_select_app, because that check breaks out first.
    missingId: {
      id = R.id.frame_progress_app_select;
      FrameLayout frameProgressAppSelect = ViewBindings.findChildViewById(rootView, id);
      if (frameProgressAppSelect == null) {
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

      // All three children were found by this point. The cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new DialogAppContentBinding((LinearLayout) rootView, frameProgressAppSelect,
          listViewSelectApp, progressBarAppSelect);
    }
    // Reached only through a break. id still holds the last id tried, and getResourceName turns it
    // into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
