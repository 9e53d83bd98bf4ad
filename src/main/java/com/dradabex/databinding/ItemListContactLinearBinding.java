/*
 * Binds the linear contact list row, whose root is a CardView, to the same five child ids the grid
 * cell uses: an image, two layouts and two text views. inflate builds the tree from the
 * item_list_contact_linear layout and delegates to bind. bind looks up the children in a fixed
 * order and throws on the first one it cannot find, so every public field of a returned instance
 * is a live view.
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

public final class ItemListContactLinearBinding implements ViewBinding {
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
   * Reached only from bind, after all five children were located.
   */
  private ItemListContactLinearBinding(@NonNull CardView rootView,
      @NonNull ImageView imgViewContact, @NonNull LinearLayout linearContactsEntry,
      @NonNull LinearLayout linearContactsSelect, @NonNull TextView textContactName,
      @NonNull TextView textContactNumber) {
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
  public static ItemListContactLinearBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListContactLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the optional addView below does it. That call needs a
    // non-null parent, so a null parent with attachToParent set to true throws.
    View root = inflater.inflate(R.layout.item_list_contact_linear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListContactLinearBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching. A break then carries the id of the missing view
    // to the error code after the block.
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

      // A ClassCastException results here if the bound tree's root is not a CardView.
      return new ItemListContactLinearBinding((CardView) rootView, imgViewContact,
          linearContactsEntry, linearContactsSelect, textContactName, textContactNumber);
    }
    // For example, if linear_contacts_select is absent, the first three lookups pass. The message
    // then names the linear_contacts_select resource, and no later view is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
