/*
 * Wraps the views of the fragment_phone_bar layout in typed fields so callers reach them without
 * repeated id lookups. inflate builds the tree from the layout resource, adds it to a parent only
 * when asked, then passes it to bind. bind can also be called on an already inflated tree. It
 * casts the root to ConstraintLayout and looks up each required child by id in a fixed order. Only
 * when every lookup succeeds does it call the private constructor. The first child that cannot be
 * found ends the lookup with a NullPointerException naming that id.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

/**
 * Fields are set once in the constructor and never reassigned, so each instance stays tied to the
 * one tree it was bound from.
 */
public final class FragmentPhoneBarBinding implements ViewBinding {
  /**
   * This is the same object as constraintPhoneBar, because bind passes the cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintPhoneBar;

  @NonNull
  public final FrameLayout framePhoneBarAll;

  @NonNull
  public final FrameLayout framePhoneBarDial;

  @NonNull
  public final FrameLayout framePhoneBarFav;

  @NonNull
  public final FrameLayout framePhoneBarRecent;

  @NonNull
  public final ImageView iconPhoneAll;

  @NonNull
  public final ImageView iconPhoneDial;

  @NonNull
  public final ImageView iconPhoneFav;

  @NonNull
  public final ImageView iconPhoneRecent;

  @NonNull
  public final ImageView imgViewPhoneBarAllAccent;

  @NonNull
  public final ImageView imgViewPhoneBarDialAccent;

  @NonNull
  public final ImageView imgViewPhoneBarFavAccent;

  @NonNull
  public final ImageView imgViewPhoneBarRecentAccent;

  @NonNull
  public final TextView textPhoneAll;

  @NonNull
  public final TextView textPhoneDial;

  @NonNull
  public final TextView textPhoneFav;

  @NonNull
  public final TextView textPhoneRecent;

  /**
   * Private, so instances come only from bind, which has already checked that each view argument
   * is non-null.
   */
  private FragmentPhoneBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintPhoneBar, @NonNull FrameLayout framePhoneBarAll,
      @NonNull FrameLayout framePhoneBarDial, @NonNull FrameLayout framePhoneBarFav,
      @NonNull FrameLayout framePhoneBarRecent, @NonNull ImageView iconPhoneAll,
      @NonNull ImageView iconPhoneDial, @NonNull ImageView iconPhoneFav,
      @NonNull ImageView iconPhoneRecent, @NonNull ImageView imgViewPhoneBarAllAccent,
      @NonNull ImageView imgViewPhoneBarDialAccent, @NonNull ImageView imgViewPhoneBarFavAccent,
      @NonNull ImageView imgViewPhoneBarRecentAccent, @NonNull TextView textPhoneAll,
      @NonNull TextView textPhoneDial, @NonNull TextView textPhoneFav,
      @NonNull TextView textPhoneRecent) {
    this.rootView = rootView;
    this.constraintPhoneBar = constraintPhoneBar;
    this.framePhoneBarAll = framePhoneBarAll;
    this.framePhoneBarDial = framePhoneBarDial;
    this.framePhoneBarFav = framePhoneBarFav;
    this.framePhoneBarRecent = framePhoneBarRecent;
    this.iconPhoneAll = iconPhoneAll;
    this.iconPhoneDial = iconPhoneDial;
    this.iconPhoneFav = iconPhoneFav;
    this.iconPhoneRecent = iconPhoneRecent;
    this.imgViewPhoneBarAllAccent = imgViewPhoneBarAllAccent;
    this.imgViewPhoneBarDialAccent = imgViewPhoneBarDialAccent;
    this.imgViewPhoneBarFavAccent = imgViewPhoneBarFavAccent;
    this.imgViewPhoneBarRecentAccent = imgViewPhoneBarRecentAccent;
    this.textPhoneAll = textPhoneAll;
    this.textPhoneDial = textPhoneDial;
    this.textPhoneFav = textPhoneFav;
    this.textPhoneRecent = textPhoneRecent;
  }

  /**
   * Narrows ViewBinding.getRoot to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * There is no parent, so the root gets no layout params from a container and is not attached;
   * the caller must add it somewhere itself.
   */
  @NonNull
  public static FragmentPhoneBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. Passing parent still lets LayoutInflater build layout params
    // that suit it, and because attaching is done by hand below, the value returned here is the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_phone_bar, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a child is missing the exception comes after the root is
    // already in parent.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout; a root of any other class fails the cast with
   * ClassCastException before any lookup runs.
   */
  @NonNull
  public static FragmentPhoneBarBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // The root fills the constraintPhoneBar field itself and is never looked up by id.
      ConstraintLayout constraintPhoneBar = (ConstraintLayout) rootView;

      // Lookups run in this order and stop at the first null. For example, if frame_phone_bar_all
      // is found but frame_phone_bar_dial is not, id still holds the dial id at the break, so the
      // error names frame_phone_bar_dial and the fourteen later ids are never checked.
      id = R.id.frame_phone_bar_all;
      // findChildViewById returns null when no view with the id is found. Its generic result is
      // cast to the declared type, so a view with the right id but the wrong class throws
      // ClassCastException instead of taking the missing-id path.
      FrameLayout framePhoneBarAll = ViewBindings.findChildViewById(rootView, id);
      if (framePhoneBarAll == null) {
        break missingId;
      }

      id = R.id.frame_phone_bar_dial;
      FrameLayout framePhoneBarDial = ViewBindings.findChildViewById(rootView, id);
      if (framePhoneBarDial == null) {
        break missingId;
      }

      id = R.id.frame_phone_bar_fav;
      FrameLayout framePhoneBarFav = ViewBindings.findChildViewById(rootView, id);
      if (framePhoneBarFav == null) {
        break missingId;
      }

      id = R.id.frame_phone_bar_recent;
      FrameLayout framePhoneBarRecent = ViewBindings.findChildViewById(rootView, id);
      if (framePhoneBarRecent == null) {
        break missingId;
      }

      id = R.id.icon_phone_all;
      ImageView iconPhoneAll = ViewBindings.findChildViewById(rootView, id);
      if (iconPhoneAll == null) {
        break missingId;
      }

      id = R.id.icon_phone_dial;
      ImageView iconPhoneDial = ViewBindings.findChildViewById(rootView, id);
      if (iconPhoneDial == null) {
        break missingId;
      }

      id = R.id.icon_phone_fav;
      ImageView iconPhoneFav = ViewBindings.findChildViewById(rootView, id);
      if (iconPhoneFav == null) {
        break missingId;
      }

      id = R.id.icon_phone_recent;
      ImageView iconPhoneRecent = ViewBindings.findChildViewById(rootView, id);
      if (iconPhoneRecent == null) {
        break missingId;
      }

      id = R.id.img_view_phone_bar_all_accent;
      ImageView imgViewPhoneBarAllAccent = ViewBindings.findChildViewById(rootView, id);
      if (imgViewPhoneBarAllAccent == null) {
        break missingId;
      }

      id = R.id.img_view_phone_bar_dial_accent;
      ImageView imgViewPhoneBarDialAccent = ViewBindings.findChildViewById(rootView, id);
      if (imgViewPhoneBarDialAccent == null) {
        break missingId;
      }

      id = R.id.img_view_phone_bar_fav_accent;
      ImageView imgViewPhoneBarFavAccent = ViewBindings.findChildViewById(rootView, id);
      if (imgViewPhoneBarFavAccent == null) {
        break missingId;
      }

      id = R.id.img_view_phone_bar_recent_accent;
      ImageView imgViewPhoneBarRecentAccent = ViewBindings.findChildViewById(rootView, id);
      if (imgViewPhoneBarRecentAccent == null) {
        break missingId;
      }

      id = R.id.text_phone_all;
      TextView textPhoneAll = ViewBindings.findChildViewById(rootView, id);
      if (textPhoneAll == null) {
        break missingId;
      }

      id = R.id.text_phone_dial;
      TextView textPhoneDial = ViewBindings.findChildViewById(rootView, id);
      if (textPhoneDial == null) {
        break missingId;
      }

      id = R.id.text_phone_fav;
      TextView textPhoneFav = ViewBindings.findChildViewById(rootView, id);
      if (textPhoneFav == null) {
        break missingId;
      }

      id = R.id.text_phone_recent;
      TextView textPhoneRecent = ViewBindings.findChildViewById(rootView, id);
      if (textPhoneRecent == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null, so every constructor argument is
      // non-null.
      return new FragmentPhoneBarBinding((ConstraintLayout) rootView, constraintPhoneBar,
          framePhoneBarAll, framePhoneBarDial, framePhoneBarFav, framePhoneBarRecent, iconPhoneAll,
          iconPhoneDial, iconPhoneFav, iconPhoneRecent, imgViewPhoneBarAllAccent,
          imgViewPhoneBarDialAccent, imgViewPhoneBarFavAccent, imgViewPhoneBarRecentAccent,
          textPhoneAll, textPhoneDial, textPhoneFav, textPhoneRecent);
    }
    // getResourceName turns the numeric id into its package:type/entry name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws here rather than returning null, so it never yields a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
