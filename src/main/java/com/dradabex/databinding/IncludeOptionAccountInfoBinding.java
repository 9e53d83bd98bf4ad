/*
 * Binds the include_option_account_info layout. For the account name and the account email alike,
 * its LinearLayout root holds two LinearLayout option rows, a TextView, a FrameLayout and an
 * EditText. inflate builds the tree and hands it to bind, which resolves all ten children by id in
 * one fixed sequence. Either every lookup succeeds and a binding with ten non-null child fields is
 * returned, or bind stops at the first missing id and throws a NullPointerException naming it.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class IncludeOptionAccountInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameEditAccountEmail;

  @NonNull
  public final FrameLayout frameEditAccountName;

  @NonNull
  public final LinearLayout optionAccountEmail;

  @NonNull
  public final LinearLayout optionAccountName;

  @NonNull
  public final LinearLayout optionEditAccountEmail;

  @NonNull
  public final LinearLayout optionEditAccountName;

  @NonNull
  public final TextView textAccountEmail;

  @NonNull
  public final TextView textAccountName;

  /**
   * Declared as EditText, so the view found under this id must be an EditText or the assignment in
   * bind fails with a ClassCastException; the same holds for every field type here.
   */
  @NonNull
  public final EditText textEditAccountEmail;

  @NonNull
  public final EditText textEditAccountName;

  /**
   * Ten child views of a few repeated types are passed by position; swapping two same-typed
   * arguments would still compile, so the order must match the field list.
   */
  private IncludeOptionAccountInfoBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameEditAccountEmail, @NonNull FrameLayout frameEditAccountName,
      @NonNull LinearLayout optionAccountEmail, @NonNull LinearLayout optionAccountName,
      @NonNull LinearLayout optionEditAccountEmail, @NonNull LinearLayout optionEditAccountName,
      @NonNull TextView textAccountEmail, @NonNull TextView textAccountName,
      @NonNull EditText textEditAccountEmail, @NonNull EditText textEditAccountName) {
    this.rootView = rootView;
    this.frameEditAccountEmail = frameEditAccountEmail;
    this.frameEditAccountName = frameEditAccountName;
    this.optionAccountEmail = optionAccountEmail;
    this.optionAccountName = optionAccountName;
    this.optionEditAccountEmail = optionEditAccountEmail;
    this.optionEditAccountName = optionEditAccountName;
    this.textAccountEmail = textAccountEmail;
    this.textAccountName = textAccountName;
    this.textEditAccountEmail = textEditAccountEmail;
    this.textEditAccountName = textEditAccountName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeOptionAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeOptionAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when present, only lets the inflater build layout params for the root; the add below
    // is a separate step.
    View root = inflater.inflate(R.layout.include_option_account_info, parent, false);
    // This path needs a non-null parent, otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeOptionAccountInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still set, so the error can name it.
    int id;
    missingId: {
      // Lookups follow this order from frame_edit_account_email to text_edit_account_name. With
      // text_account_name and option_account_email both absent, the error names
      // option_account_email, the third lookup, not text_account_name, the eighth.
      id = R.id.frame_edit_account_email;
      FrameLayout frameEditAccountEmail = ViewBindings.findChildViewById(rootView, id);
      if (frameEditAccountEmail == null) {
        break missingId;
      }

      id = R.id.frame_edit_account_name;
      FrameLayout frameEditAccountName = ViewBindings.findChildViewById(rootView, id);
      if (frameEditAccountName == null) {
        break missingId;
      }

      id = R.id.option_account_email;
      LinearLayout optionAccountEmail = ViewBindings.findChildViewById(rootView, id);
      if (optionAccountEmail == null) {
        break missingId;
      }

      id = R.id.option_account_name;
      LinearLayout optionAccountName = ViewBindings.findChildViewById(rootView, id);
      if (optionAccountName == null) {
        break missingId;
      }

      id = R.id.option_edit_account_email;
      LinearLayout optionEditAccountEmail = ViewBindings.findChildViewById(rootView, id);
      if (optionEditAccountEmail == null) {
        break missingId;
      }

      id = R.id.option_edit_account_name;
      LinearLayout optionEditAccountName = ViewBindings.findChildViewById(rootView, id);
      if (optionEditAccountName == null) {
        break missingId;
      }

      id = R.id.text_account_email;
      TextView textAccountEmail = ViewBindings.findChildViewById(rootView, id);
      if (textAccountEmail == null) {
        break missingId;
      }

      id = R.id.text_account_name;
      TextView textAccountName = ViewBindings.findChildViewById(rootView, id);
      if (textAccountName == null) {
        break missingId;
      }

      id = R.id.text_edit_account_email;
      EditText textEditAccountEmail = ViewBindings.findChildViewById(rootView, id);
      if (textEditAccountEmail == null) {
        break missingId;
      }

      id = R.id.text_edit_account_name;
      EditText textEditAccountName = ViewBindings.findChildViewById(rootView, id);
      if (textEditAccountName == null) {
        break missingId;
      }

      // Reached only after all ten views were found; rootView must itself be a LinearLayout or the
      // cast throws.
      return new IncludeOptionAccountInfoBinding((LinearLayout) rootView, frameEditAccountEmail,
          frameEditAccountName, optionAccountEmail, optionAccountName, optionEditAccountEmail,
          optionEditAccountName, textAccountEmail, textAccountName, textEditAccountEmail,
          textEditAccountName);
    }
    // getResourceName turns the int id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
