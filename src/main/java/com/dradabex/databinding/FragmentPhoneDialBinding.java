/*
 * Gives typed access to the views of the fragment_phone_dial layout. inflate builds the tree from
 * that layout, optionally adds it to a parent, and always ends by calling bind. bind takes the
 * root as a ConstraintLayout and looks up each remaining child by id: frames, a RecyclerView, a
 * TableLayout and a row of TextViews. If every lookup succeeds, it stores all of them through the
 * private constructor. Otherwise the id of the first missing child is turned into a resource name
 * and thrown in a NullPointerException, and no binding is returned.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

/**
 * Every field is final and filled only by the constructor, so the references never change for the
 * life of an instance.
 */
public final class FragmentPhoneDialBinding implements ViewBinding {
  /**
   * Holds the same object as constraintPhoneDial, since bind passes the cast root as both
   * arguments.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintPhoneDial;

  @NonNull
  public final FrameLayout frameDialNumber;

  @NonNull
  public final FrameLayout framePhoneBack;

  @NonNull
  public final FrameLayout framePhoneBackspace;

  @NonNull
  public final FrameLayout framePhoneMore;

  /**
   * The binding only hands out this reference and configures nothing on it.
   */
  @NonNull
  public final RecyclerView recyclerDialRelated;

  @NonNull
  public final TableLayout tablePhoneDial;

  @NonNull
  public final TextView textPhoneDialAsterisk;

  @NonNull
  public final TextView textPhoneDialHash;

  /**
   * This field is separate from textPhoneDialNumber0 through textPhoneDialNumber9. It is bound
   * from text_phone_dial_number, which has no digit suffix.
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

  /**
   * Private, so the only way to build an instance is bind, after its null checks have passed.
   */
  private FragmentPhoneDialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintPhoneDial, @NonNull FrameLayout frameDialNumber,
      @NonNull FrameLayout framePhoneBack, @NonNull FrameLayout framePhoneBackspace,
      @NonNull FrameLayout framePhoneMore, @NonNull RecyclerView recyclerDialRelated,
      @NonNull TableLayout tablePhoneDial, @NonNull TextView textPhoneDialAsterisk,
      @NonNull TextView textPhoneDialHash, @NonNull TextView textPhoneDialNumber,
      @NonNull TextView textPhoneDialNumber0, @NonNull TextView textPhoneDialNumber1,
      @NonNull TextView textPhoneDialNumber2, @NonNull TextView textPhoneDialNumber3,
      @NonNull TextView textPhoneDialNumber4, @NonNull TextView textPhoneDialNumber5,
      @NonNull TextView textPhoneDialNumber6, @NonNull TextView textPhoneDialNumber7,
      @NonNull TextView textPhoneDialNumber8, @NonNull TextView textPhoneDialNumber9,
      @NonNull TextView textPhoneDialPlus) {
    this.rootView = rootView;
    this.constraintPhoneDial = constraintPhoneDial;
    this.frameDialNumber = frameDialNumber;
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

  /**
   * Returns the root stored at construction, typed as ConstraintLayout rather than plain View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment, so the returned root has no container layout params until
   * the caller adds it somewhere.
   */
  @NonNull
  public static FragmentPhoneDialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneDialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed on purpose. LayoutInflater can still derive layout params from parent, while
    // the return value stays the inflated root, which is what bind must receive.
    View root = inflater.inflate(R.layout.fragment_phone_dial, parent, false);
    // A true attachToParent with a null parent fails here, because addView is called on parent
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already attached by this point, so a failure inside bind leaves it added to
    // parent.
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a ConstraintLayout. A different root class fails the cast
   * before the first lookup.
   */
  @NonNull
  public static FragmentPhoneDialBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // The root is not searched for by id; it fills constraintPhoneDial directly.
      ConstraintLayout constraintPhoneDial = (ConstraintLayout) rootView;

      // Each step sets id before the lookup, so a break always carries the id that failed. For
      // example, if every view through text_phone_dial_number_4 is found but
      // text_phone_dial_number_5 is not, the message names text_phone_dial_number_5 and the five
      // lookups after it never run.
      id = R.id.frame_dial_number;
      FrameLayout frameDialNumber = ViewBindings.findChildViewById(rootView, id);
      if (frameDialNumber == null) {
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
      // The generic lookup is cast to RecyclerView on assignment, so a view with this id but
      // another class throws ClassCastException rather than breaking out.
      RecyclerView recyclerDialRelated = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDialRelated == null) {
        break missingId;
      }

      id = R.id.table_phone_dial;
      // The same cast applies to the TableLayout. Only a null result takes the missing-id path.
      TableLayout tablePhoneDial = ViewBindings.findChildViewById(rootView, id);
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

      // This lookup comes before the ten digit ids, which only affects which id is reported when
      // several are absent.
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

      // Reached only after all twenty lookups returned non-null, which is what lets the
      // constructor take every argument as non-null.
      return new FragmentPhoneDialBinding((ConstraintLayout) rootView, constraintPhoneDial,
          frameDialNumber, framePhoneBack, framePhoneBackspace, framePhoneMore,
          recyclerDialRelated, tablePhoneDial, textPhoneDialAsterisk, textPhoneDialHash,
          textPhoneDialNumber, textPhoneDialNumber0, textPhoneDialNumber1, textPhoneDialNumber2,
          textPhoneDialNumber3, textPhoneDialNumber4, textPhoneDialNumber5, textPhoneDialNumber6,
          textPhoneDialNumber7, textPhoneDialNumber8, textPhoneDialNumber9, textPhoneDialPlus);
    }
    // Turns the integer id into its package:type/entry form so the message shows a name rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // bind ends in this exception whenever the block is left by a break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
