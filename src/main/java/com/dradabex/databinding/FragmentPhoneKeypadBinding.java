/*
 * Holds typed references to the views of the phone keypad layout, so callers can reach them
 * without repeated lookups. Either inflate overload reads R.layout.fragment_phone_keypad and
 * passes the resulting root to bind. bind resolves each child by id in a fixed order and hands
 * them all to the private constructor. The root must be a ConstraintLayout, and it is stored
 * twice, as rootView and as constraintPhoneDial. A binding is built only when every view is
 * present; otherwise bind throws instead of returning a partly filled object.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

/**
 * Instances never change after construction, because every field is final and the constructor is
 * the only place that assigns them.
 */
public final class FragmentPhoneKeypadBinding implements ViewBinding {
  /**
   * Kept private because getRoot exposes it. It is the same object as constraintPhoneDial, since
   * bind uses the root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintPhoneDial;

  @NonNull
  public final FrameLayout frameDialNumber;

  @NonNull
  public final FrameLayout frameKey0;

  @NonNull
  public final FrameLayout frameKey1;

  @NonNull
  public final FrameLayout frameKey2;

  @NonNull
  public final FrameLayout frameKey3;

  @NonNull
  public final FrameLayout frameKey4;

  @NonNull
  public final FrameLayout frameKey5;

  @NonNull
  public final FrameLayout frameKey6;

  @NonNull
  public final FrameLayout frameKey7;

  @NonNull
  public final FrameLayout frameKey8;

  @NonNull
  public final FrameLayout frameKey9;

  @NonNull
  public final FrameLayout frameKeyBackspace;

  @NonNull
  public final FrameLayout frameKeyMore;

  @NonNull
  public final FrameLayout framePhoneBack;

  @NonNull
  public final FrameLayout framePhoneBackspace;

  @NonNull
  public final FrameLayout framePhoneMore;

  @NonNull
  public final RecyclerView recyclerDialRelated;

  /**
   * Unlike constraintPhoneDial, this ConstraintLayout is not the root; bind finds it below the
   * root by R.id.table_phone_dial.
   */
  @NonNull
  public final ConstraintLayout tablePhoneDial;

  @NonNull
  public final TextView textPhoneDialAsterisk;

  @NonNull
  public final TextView textPhoneDialHash;

  /**
   * Found by text_phone_dial_number, an id separate from the digit-suffixed
   * text_phone_dial_number_0 to _9 used by the fields below.
   */
  @NonNull
  public final TextView textPhoneDialNumber;

  @NonNull
  public final TextView textPhoneDialNumber0;

  @NonNull
  public final TextView textPhoneDialNumber1;

  @NonNull
  public final TextView textPhoneDialNumber2;

  @NonNull
  public final TextView textPhoneDialNumber3;

  @NonNull
  public final TextView textPhoneDialNumber4;

  @NonNull
  public final TextView textPhoneDialNumber5;

  @NonNull
  public final TextView textPhoneDialNumber6;

  @NonNull
  public final TextView textPhoneDialNumber7;

  @NonNull
  public final TextView textPhoneDialNumber8;

  @NonNull
  public final TextView textPhoneDialNumber9;

  @NonNull
  public final TextView textPhoneDialPlus;

  private FragmentPhoneKeypadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintPhoneDial, @NonNull FrameLayout frameDialNumber,
      @NonNull FrameLayout frameKey0, @NonNull FrameLayout frameKey1, @NonNull FrameLayout frameKey2,
      @NonNull FrameLayout frameKey3, @NonNull FrameLayout frameKey4, @NonNull FrameLayout frameKey5,
      @NonNull FrameLayout frameKey6, @NonNull FrameLayout frameKey7, @NonNull FrameLayout frameKey8,
      @NonNull FrameLayout frameKey9, @NonNull FrameLayout frameKeyBackspace,
      @NonNull FrameLayout frameKeyMore, @NonNull FrameLayout framePhoneBack,
      @NonNull FrameLayout framePhoneBackspace, @NonNull FrameLayout framePhoneMore,
      @NonNull RecyclerView recyclerDialRelated, @NonNull ConstraintLayout tablePhoneDial,
      @NonNull TextView textPhoneDialAsterisk, @NonNull TextView textPhoneDialHash,
      @NonNull TextView textPhoneDialNumber, @NonNull TextView textPhoneDialNumber0,
      @NonNull TextView textPhoneDialNumber1, @NonNull TextView textPhoneDialNumber2,
      @NonNull TextView textPhoneDialNumber3, @NonNull TextView textPhoneDialNumber4,
      @NonNull TextView textPhoneDialNumber5, @NonNull TextView textPhoneDialNumber6,
      @NonNull TextView textPhoneDialNumber7, @NonNull TextView textPhoneDialNumber8,
      @NonNull TextView textPhoneDialNumber9, @NonNull TextView textPhoneDialPlus) {
    this.rootView = rootView;
    this.constraintPhoneDial = constraintPhoneDial;
    this.frameDialNumber = frameDialNumber;
    this.frameKey0 = frameKey0;
    this.frameKey1 = frameKey1;
    this.frameKey2 = frameKey2;
    this.frameKey3 = frameKey3;
    this.frameKey4 = frameKey4;
    this.frameKey5 = frameKey5;
    this.frameKey6 = frameKey6;
    this.frameKey7 = frameKey7;
    this.frameKey8 = frameKey8;
    this.frameKey9 = frameKey9;
    this.frameKeyBackspace = frameKeyBackspace;
    this.frameKeyMore = frameKeyMore;
    this.framePhoneBack = framePhoneBack;
    this.framePhoneBackspace = framePhoneBackspace;
    this.framePhoneMore = framePhoneMore;
    this.recyclerDialRelated = recyclerDialRelated;
    this.tablePhoneDial = tablePhoneDial;
    this.textPhoneDialAsterisk = textPhoneDialAsterisk;
    this.textPhoneDialHash = textPhoneDialHash;
    this.textPhoneDialNumber = textPhoneDialNumber;
    this.textPhoneDialNumber0 = textPhoneDialNumber0;
    this.textPhoneDialNumber1 = textPhoneDialNumber1;
    this.textPhoneDialNumber2 = textPhoneDialNumber2;
    this.textPhoneDialNumber3 = textPhoneDialNumber3;
    this.textPhoneDialNumber4 = textPhoneDialNumber4;
    this.textPhoneDialNumber5 = textPhoneDialNumber5;
    this.textPhoneDialNumber6 = textPhoneDialNumber6;
    this.textPhoneDialNumber7 = textPhoneDialNumber7;
    this.textPhoneDialNumber8 = textPhoneDialNumber8;
    this.textPhoneDialNumber9 = textPhoneDialNumber9;
    this.textPhoneDialPlus = textPhoneDialPlus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that was passed to bind, so callers can also reach it as
    // constraintPhoneDial.
    return rootView;
  }

  @NonNull
  public static FragmentPhoneKeypadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater does not turn the layout root's layout_ attributes into
    // LayoutParams, and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneKeypadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching. That way parent only supplies LayoutParams,
    // and inflate returns the layout root rather than parent, which bind needs.
    View root = inflater.inflate(R.layout.fragment_phone_keypad, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already added to parent at this point, so if bind throws, the view stays
    // attached without a binding.
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneKeypadBinding bind(@NonNull View rootView) {
    // Always holds the resource id of the latest lookup, so after a break it names the view that
    // was not found.
    int id;
    // Any missing view breaks out of this labelled block to the error path below it. The success
    // path returns from inside the block, so code after the block runs only on failure.
    missingId: {
      // The root itself serves as constraintPhoneDial. If the root is not a ConstraintLayout, this
      // cast throws ClassCastException before any lookup runs.
      ConstraintLayout constraintPhoneDial = (ConstraintLayout) rootView;
      // Lookups run in the same order as the fields. When several views are absent, only the first
      // in this order is reported, and the rest are never searched for.
      id = R.id.frame_dial_number;
      // findChildViewById searches the children of the root, not the root itself, and returns null
      // when no view has the id. The generic result is cast to the declared type here, so a view
      // of another class with this id fails with ClassCastException rather than the missing-view
      // error.
      FrameLayout frameDialNumber = ViewBindings.findChildViewById(rootView, id);
      if (frameDialNumber == null) {
        break missingId;
      }

      id = R.id.frame_key_0;
      FrameLayout frameKey0 = ViewBindings.findChildViewById(rootView, id);
      if (frameKey0 == null) {
        break missingId;
      }

      id = R.id.frame_key_1;
      FrameLayout frameKey1 = ViewBindings.findChildViewById(rootView, id);
      if (frameKey1 == null) {
        break missingId;
      }

      id = R.id.frame_key_2;
      FrameLayout frameKey2 = ViewBindings.findChildViewById(rootView, id);
      if (frameKey2 == null) {
        break missingId;
      }

      id = R.id.frame_key_3;
      FrameLayout frameKey3 = ViewBindings.findChildViewById(rootView, id);
      if (frameKey3 == null) {
        break missingId;
      }

      id = R.id.frame_key_4;
      FrameLayout frameKey4 = ViewBindings.findChildViewById(rootView, id);
      if (frameKey4 == null) {
        break missingId;
      }

      id = R.id.frame_key_5;
      FrameLayout frameKey5 = ViewBindings.findChildViewById(rootView, id);
      if (frameKey5 == null) {
        break missingId;
      }

      id = R.id.frame_key_6;
      FrameLayout frameKey6 = ViewBindings.findChildViewById(rootView, id);
      if (frameKey6 == null) {
        break missingId;
      }

      id = R.id.frame_key_7;
      FrameLayout frameKey7 = ViewBindings.findChildViewById(rootView, id);
      if (frameKey7 == null) {
        break missingId;
      }

      id = R.id.frame_key_8;
      FrameLayout frameKey8 = ViewBindings.findChildViewById(rootView, id);
      if (frameKey8 == null) {
        break missingId;
      }

      id = R.id.frame_key_9;
      FrameLayout frameKey9 = ViewBindings.findChildViewById(rootView, id);
      if (frameKey9 == null) {
        break missingId;
      }

      id = R.id.frame_key_backspace;
      FrameLayout frameKeyBackspace = ViewBindings.findChildViewById(rootView, id);
      if (frameKeyBackspace == null) {
        break missingId;
      }

      id = R.id.frame_key_more;
      FrameLayout frameKeyMore = ViewBindings.findChildViewById(rootView, id);
      if (frameKeyMore == null) {
        break missingId;
      }

      id = R.id.frame_phone_back;
      FrameLayout framePhoneBack = ViewBindings.findChildViewById(rootView, id);
      if (framePhoneBack == null) {
        break missingId;
      }

      id = R.id.frame_phone_backspace;
      FrameLayout framePhoneBackspace = ViewBindings.findChildViewById(rootView, id);
      if (framePhoneBackspace == null) {
        break missingId;
      }

      id = R.id.frame_phone_more;
      FrameLayout framePhoneMore = ViewBindings.findChildViewById(rootView, id);
      if (framePhoneMore == null) {
        break missingId;
      }

      id = R.id.recycler_dial_related;
      RecyclerView recyclerDialRelated = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDialRelated == null) {
        break missingId;
      }

      id = R.id.table_phone_dial;
      ConstraintLayout tablePhoneDial = ViewBindings.findChildViewById(rootView, id);
      if (tablePhoneDial == null) {
        break missingId;
      }

      id = R.id.text_phone_dial_asterisk;
      TextView textPhoneDialAsterisk = ViewBindings.findChildViewById(rootView, id);
      if (textPhoneDialAsterisk == null) {
        break missingId;
      }

      id = R.id.text_phone_dial_hash;
      TextView textPhoneDialHash = ViewBindings.findChildViewById(rootView, id);
      if (textPhoneDialHash == null) {
        break missingId;
      }

      id = R.id.text_phone_dial_number;
      TextView textPhoneDialNumber = ViewBindings.findChildViewById(rootView, id);
      if (textPhoneDialNumber == null) {
        break missingId;
      }

      id = R.id.text_phone_dial_number_0;
      TextView textPhoneDialNumber0 = ViewBindings.findChildViewById(rootView, id);
      if (textPhoneDialNumber0 == null) {
        break missingId;
      }

      id = R.id.text_phone_dial_number_1;
      TextView textPhoneDialNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (textPhoneDialNumber1 == null) {
        break missingId;
      }

      id = R.id.text_phone_dial_number_2;
      TextView textPhoneDialNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (textPhoneDialNumber2 == null) {
        break missingId;
      }

      id = R.id.text_phone_dial_number_3;
      TextView textPhoneDialNumber3 = ViewBindings.findChildViewById(rootView, id);
      if (textPhoneDialNumber3 == null) {
        break missingId;
      }

      id = R.id.text_phone_dial_number_4;
      TextView textPhoneDialNumber4 = ViewBindings.findChildViewById(rootView, id);
      if (textPhoneDialNumber4 == null) {
        break missingId;
      }

      id = R.id.text_phone_dial_number_5;
      TextView textPhoneDialNumber5 = ViewBindings.findChildViewById(rootView, id);
      if (textPhoneDialNumber5 == null) {
        break missingId;
      }

      id = R.id.text_phone_dial_number_6;
      TextView textPhoneDialNumber6 = ViewBindings.findChildViewById(rootView, id);
      if (textPhoneDialNumber6 == null) {
        break missingId;
      }

      id = R.id.text_phone_dial_number_7;
      TextView textPhoneDialNumber7 = ViewBindings.findChildViewById(rootView, id);
      if (textPhoneDialNumber7 == null) {
        break missingId;
      }

      id = R.id.text_phone_dial_number_8;
      TextView textPhoneDialNumber8 = ViewBindings.findChildViewById(rootView, id);
      if (textPhoneDialNumber8 == null) {
        break missingId;
      }

      id = R.id.text_phone_dial_number_9;
      TextView textPhoneDialNumber9 = ViewBindings.findChildViewById(rootView, id);
      if (textPhoneDialNumber9 == null) {
        break missingId;
      }

      id = R.id.text_phone_dial_plus;
      TextView textPhoneDialPlus = ViewBindings.findChildViewById(rootView, id);
      if (textPhoneDialPlus == null) {
        break missingId;
      }

      // rootView is cast again here. This cannot fail, because the same cast already succeeded at
      // the top of the block.
      return new FragmentPhoneKeypadBinding((ConstraintLayout) rootView, constraintPhoneDial,
          frameDialNumber, frameKey0, frameKey1, frameKey2, frameKey3, frameKey4, frameKey5,
          frameKey6, frameKey7, frameKey8, frameKey9, frameKeyBackspace, frameKeyMore,
          framePhoneBack, framePhoneBackspace, framePhoneMore, recyclerDialRelated,
          tablePhoneDial, textPhoneDialAsterisk, textPhoneDialHash, textPhoneDialNumber,
          textPhoneDialNumber0, textPhoneDialNumber1, textPhoneDialNumber2, textPhoneDialNumber3,
          textPhoneDialNumber4, textPhoneDialNumber5, textPhoneDialNumber6, textPhoneDialNumber7,
          textPhoneDialNumber8, textPhoneDialNumber9, textPhoneDialPlus);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. For
    // example, a layout lacking frame_key_5 yields a message ending in id/frame_key_5.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, keeps every field of any returned binding
    // non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
