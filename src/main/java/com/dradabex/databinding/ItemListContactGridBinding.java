/*
 * Holds a contact grid cell whose root is a CardView, together with direct references to five
 * child views, so callers do not search the tree again. The inflate overloads inflate the layout
 * resource and pass the resulting tree to bind. Callers can also call bind on a tree they already
 * have. bind resolves each child by id once and throws if any is absent, so an instance exists
 * only when all five views were found.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class ItemListContactGridBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgViewContact;

  @NonNull
  public final LinearLayout linearContactsEntry;

  @NonNull
  public final LinearLayout linearContactsSelect;

  @NonNull
  public final TextView textContactName;

  @NonNull
  public final TextView textContactNumber;

  /**
   * Private, so bind is the only place an instance is built, and only after every lookup
   * succeeded.
   */
  private ItemListContactGridBinding(@NonNull CardView rootView, @NonNull ImageView imgViewContact,
      @NonNull LinearLayout linearContactsEntry, @NonNull LinearLayout linearContactsSelect,
      @NonNull TextView textContactName, @NonNull TextView textContactNumber) {
    this.rootView = rootView;
    this.imgViewContact = imgViewContact;
    this.linearContactsEntry = linearContactsEntry;
    this.linearContactsSelect = linearContactsSelect;
    this.textContactName = textContactName;
    this.textContactNumber = textContactNumber;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListContactGridBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to derive layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListContactGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout params, and attaching is
    // left to the next step. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.item_list_contact_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListContactGridBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id keeps the last id tried. Breaking out of this block therefore leaves it on the first view
    // that was not found, in the order of the lookups below.
    missingId: {
      id = R.id.img_view_contact;
      ImageView imgViewContact = ViewBindings.findChildViewById(rootView, id);
      if (imgViewContact == null) {
        break missingId;
      }

      id = R.id.linear_contacts_entry;
      LinearLayout linearContactsEntry = ViewBindings.findChildViewById(rootView, id);
      if (linearContactsEntry == null) {
        break missingId;
      }

      id = R.id.linear_contacts_select;
      LinearLayout linearContactsSelect = ViewBindings.findChildViewById(rootView, id);
      if (linearContactsSelect == null) {
        break missingId;
      }

      id = R.id.text_contact_name;
      TextView textContactName = ViewBindings.findChildViewById(rootView, id);
      if (textContactName == null) {
        break missingId;
      }

      id = R.id.text_contact_number;
      TextView textContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (textContactNumber == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the tree handed to bind is not rooted at a CardView.
      return new ItemListContactGridBinding((CardView) rootView, imgViewContact, linearContactsEntry,
          linearContactsSelect, textContactName, textContactNumber);
    }
    // Example: if text_contact_name is absent, id still holds R.id.text_contact_name here, so the
    // message ends with that resource's full name, of the form package:id/text_contact_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
