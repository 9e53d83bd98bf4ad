/*
 * Gives typed access to the views of the fragment_phone_files layout through the same
 * inflate-then-bind path. The inflate overloads create the view tree, and bind resolves each
 * required child by id, throwing if any is absent. The root must be a ConstraintLayout and is
 * exposed both through getRoot and as constraintPhoneContent. All fields are set once and never
 * change.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class FragmentPhoneFilesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind sets this to the root view itself rather than finding it by id, so it and getRoot() refer
   * to one object.
   */
  @NonNull
  public final ConstraintLayout constraintPhoneContent;

  @NonNull
  public final FrameLayout frameProgressPhoneContent;

  @NonNull
  public final ImageView imageViewMsgNoContent;

  @NonNull
  public final LinearLayout linearMsgNoPhoneContent;

  @NonNull
  public final ProgressBar progressBarPhoneContent;

  @NonNull
  public final RecyclerView recyclerPhoneContent;

  @NonNull
  public final TextView textMsgNoContent;

  @NonNull
  public final TextView textMsgNoContentDesc;

  /**
   * Only bind calls this, after every reference has been checked as non-null.
   */
  private FragmentPhoneFilesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintPhoneContent,
      @NonNull FrameLayout frameProgressPhoneContent, @NonNull ImageView imageViewMsgNoContent,
      @NonNull LinearLayout linearMsgNoPhoneContent, @NonNull ProgressBar progressBarPhoneContent,
      @NonNull RecyclerView recyclerPhoneContent, @NonNull TextView textMsgNoContent,
      @NonNull TextView textMsgNoContentDesc) {
    this.rootView = rootView;
    this.constraintPhoneContent = constraintPhoneContent;
    this.frameProgressPhoneContent = frameProgressPhoneContent;
    this.imageViewMsgNoContent = imageViewMsgNoContent;
    this.linearMsgNoPhoneContent = linearMsgNoPhoneContent;
    this.progressBarPhoneContent = progressBarPhoneContent;
    this.recyclerPhoneContent = recyclerPhoneContent;
    this.textMsgNoContent = textMsgNoContent;
    this.textMsgNoContentDesc = textMsgNoContentDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneFilesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout params of the layout's root element are not applied and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. When attachToParent is true, the root is added with addView
    // afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_phone_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Here the root cast comes first, so a root of the wrong type throws ClassCastException before
   * any child is searched. Otherwise, the first missing id in lookup order is the one reported.
   */
  @NonNull
  public static FragmentPhoneFilesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block with id left at the missing view's id, which skips
    // the constructor call.
    missingId: {
      ConstraintLayout constraintPhoneContent = (ConstraintLayout) rootView;

      id = R.id.frame_progress_phone_content;
      FrameLayout frameProgressPhoneContent = ViewBindings.findChildViewById(rootView, id);
      if (frameProgressPhoneContent == null) {
        break missingId;
      }

      id = R.id.image_view_msg_no_content;
      ImageView imageViewMsgNoContent = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMsgNoContent == null) {
        break missingId;
      }

      id = R.id.linear_msg_no_phone_content;
      LinearLayout linearMsgNoPhoneContent = ViewBindings.findChildViewById(rootView, id);
      if (linearMsgNoPhoneContent == null) {
        break missingId;
      }

      id = R.id.progress_bar_phone_content;
      ProgressBar progressBarPhoneContent = ViewBindings.findChildViewById(rootView, id);
      if (progressBarPhoneContent == null) {
        break missingId;
      }

      id = R.id.recycler_phone_content;
      RecyclerView recyclerPhoneContent = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPhoneContent == null) {
        break missingId;
      }

      id = R.id.text_msg_no_content;
      TextView textMsgNoContent = ViewBindings.findChildViewById(rootView, id);
      if (textMsgNoContent == null) {
        break missingId;
      }

      id = R.id.text_msg_no_content_desc;
      TextView textMsgNoContentDesc = ViewBindings.findChildViewById(rootView, id);
      if (textMsgNoContentDesc == null) {
        break missingId;
      }

      // Reached only if all seven child lookups succeeded; rootView and constraintPhoneContent
      // receive the same object.
      return new FragmentPhoneFilesBinding((ConstraintLayout) rootView, constraintPhoneContent,
          frameProgressPhoneContent, imageViewMsgNoContent, linearMsgNoPhoneContent,
          progressBarPhoneContent, recyclerPhoneContent, textMsgNoContent, textMsgNoContentDesc);
    }
    // Converts the id left by the failed lookup into its resource name and reports it through a
    // NullPointerException. For example, when recycler_phone_content is absent, the name ends in
    // id/recycler_phone_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
