/*
 * Turns the include_dialog_history layout into an object with typed fields for six of its child
 * views, so callers can skip repeated findViewById calls. Either inflate overload builds the view
 * tree and passes it to bind. bind looks up each child by id and calls the private constructor
 * only when all six are present. Otherwise it throws a NullPointerException naming the first id it
 * could not find.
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

public final class IncludeDialogHistoryBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the concrete LinearLayout type
   * rather than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameHistoryUserColor;

  @NonNull
  public final ImageView imageHistoryUserPhoto;

  @NonNull
  public final ImageView imgViewHistoryUser;

  @NonNull
  public final RecyclerView recyclerHistoryFile;

  @NonNull
  public final TextView textHistoryAccount;

  @NonNull
  public final TextView textHistoryDate;

  private IncludeDialogHistoryBinding(@NonNull LinearLayout rootView,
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
  public static IncludeDialogHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach request, so the view is inflated without a container's layout
    // params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDialogHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can use its layout params, while false stops the
    // inflater from attaching the view itself. Attaching happens only on the next line, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.include_dialog_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDialogHistoryBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id that failed.
    // For example, if the frame is found but image_history_user_photo is not, the exception names
    // image_history_user_photo.
    int id;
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

      // Reached only when all six lookups succeed. The cast throws ClassCastException if the root
      // view is not a LinearLayout.
      return new IncludeDialogHistoryBinding((LinearLayout) rootView, frameHistoryUserColor,
          imageHistoryUserPhoto, imgViewHistoryUser, recyclerHistoryFile, textHistoryAccount,
          textHistoryDate);
    }
    // Converts the numeric id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
