/*
 * Binds the include_dialog_logs layout, a LinearLayout root with a frame, two image views, a
 * RecyclerView and two text views, to final fields. Either inflate path ends in bind, which finds
 * each of the six children by id in declaration order. The binding is built only when all six are
 * present, so every public field is non-null; otherwise the first missing id is reported through a
 * NullPointerException.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class IncludeDialogLogsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameHistoryUserColor;

  @NonNull
  public final ImageView imageHistoryUserPhoto;

  @NonNull
  public final ImageView imgViewHistoryUser;

  /**
   * The RecyclerView is only bound here; no adapter or layout manager is set on it in this class.
   */
  @NonNull
  public final RecyclerView recyclerHistoryFile;

  @NonNull
  public final TextView textHistoryAccount;

  @NonNull
  public final TextView textHistoryDate;

  private IncludeDialogLogsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameHistoryUserColor, @NonNull ImageView imageHistoryUserPhoto,
      @NonNull ImageView imgViewHistoryUser, @NonNull RecyclerView recyclerHistoryFile,
      @NonNull TextView textHistoryAccount, @NonNull TextView textHistoryDate) {
    this.rootView = rootView;
    this.frameHistoryUserColor = frameHistoryUserColor;
    this.imageHistoryUserPhoto = imageHistoryUserPhoto;
    this.imgViewHistoryUser = imgViewHistoryUser;
    this.recyclerHistoryFile = recyclerHistoryFile;
    this.textHistoryAccount = textHistoryAccount;
    this.textHistoryDate = textHistoryDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDialogLogsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root has no parent until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDialogLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than the parent, which bind needs
    // as its search root.
    View root = inflater.inflate(R.layout.include_dialog_logs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDialogLogsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each step sets id before its lookup, so at a break id names exactly the view that failed.
    // For example, a missing recycler_history_file leaves id at R.id.recycler_history_file after
    // three successful lookups.
    missingId: {
      id = R.id.frame_history_user_color;
      FrameLayout frameHistoryUserColor = ViewBindings.findChildViewById(rootView, id);
      if (frameHistoryUserColor == null) {
        break missingId;
      }

      id = R.id.image_history_user_photo;
      ImageView imageHistoryUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imageHistoryUserPhoto == null) {
        break missingId;
      }

      id = R.id.img_view_history_user;
      ImageView imgViewHistoryUser = ViewBindings.findChildViewById(rootView, id);
      if (imgViewHistoryUser == null) {
        break missingId;
      }

      id = R.id.recycler_history_file;
      RecyclerView recyclerHistoryFile = ViewBindings.findChildViewById(rootView, id);
      if (recyclerHistoryFile == null) {
        break missingId;
      }

      id = R.id.text_history_account;
      TextView textHistoryAccount = ViewBindings.findChildViewById(rootView, id);
      if (textHistoryAccount == null) {
        break missingId;
      }

      id = R.id.text_history_date;
      TextView textHistoryDate = ViewBindings.findChildViewById(rootView, id);
      if (textHistoryDate == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null; the cast requires the layout root to
      // be a LinearLayout.
      return new IncludeDialogLogsBinding((LinearLayout) rootView, frameHistoryUserColor,
          imageHistoryUserPhoto, imgViewHistoryUser, recyclerHistoryFile, textHistoryAccount,
          textHistoryDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
