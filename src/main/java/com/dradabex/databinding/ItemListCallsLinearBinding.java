/*
 * Holds direct references to the CardView root and six child views of the item_list_calls_linear
 * layout, using the same ids and field types as ItemListCallsGridBinding. Both inflate methods end
 * in bind, which checks the children by id in a fixed order and throws naming the first one not
 * found. A holder therefore always has all seven fields set, and its root is the CardView that
 * bind cast.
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

public final class ItemListCallsLinearBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgViewRecent;

  @NonNull
  public final LinearLayout linearRecentEntry;

  @NonNull
  public final LinearLayout linearRecentSelect;

  @NonNull
  public final TextView textRecentDate;

  @NonNull
  public final TextView textRecentInfo;

  @NonNull
  public final TextView textRecentName;

  private ItemListCallsLinearBinding(@NonNull CardView rootView, @NonNull ImageView imgViewRecent,
      @NonNull LinearLayout linearRecentEntry, @NonNull LinearLayout linearRecentSelect,
      @NonNull TextView textRecentDate, @NonNull TextView textRecentInfo,
      @NonNull TextView textRecentName) {
    this.rootView = rootView;
    this.imgViewRecent = imgViewRecent;
    this.linearRecentEntry = linearRecentEntry;
    this.linearRecentSelect = linearRecentSelect;
    this.textRecentDate = textRecentDate;
    this.textRecentInfo = textRecentInfo;
    this.textRecentName = textRecentName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListCallsLinearBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's own layout_ attributes are not turned into layout params at this
    // point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListCallsLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params even when not attaching; with attachToParent
    // true the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.item_list_calls_linear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListCallsLinearBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A null result at any step skips the return, leaving id at the view just tried. Only the
    // root's children are searched, not the root itself.
    missingId: {
      id = R.id.img_view_recent;
      ImageView imgViewRecent = ViewBindings.findChildViewById(rootView, id);
      if (imgViewRecent == null) {
        break missingId;
      }

      id = R.id.linear_recent_entry;
      LinearLayout linearRecentEntry = ViewBindings.findChildViewById(rootView, id);
      if (linearRecentEntry == null) {
        break missingId;
      }

      // If both LinearLayouts were absent, the entry id would be reported, since checking stops at
      // the first null.
      id = R.id.linear_recent_select;
      LinearLayout linearRecentSelect = ViewBindings.findChildViewById(rootView, id);
      if (linearRecentSelect == null) {
        break missingId;
      }

      id = R.id.text_recent_date;
      TextView textRecentDate = ViewBindings.findChildViewById(rootView, id);
      if (textRecentDate == null) {
        break missingId;
      }

      id = R.id.text_recent_info;
      TextView textRecentInfo = ViewBindings.findChildViewById(rootView, id);
      if (textRecentInfo == null) {
        break missingId;
      }

      id = R.id.text_recent_name;
      TextView textRecentName = ViewBindings.findChildViewById(rootView, id);
      if (textRecentName == null) {
        break missingId;
      }

      // The cast throws ClassCastException, not the exception below, when the layout root is not a
      // CardView.
      return new ItemListCallsLinearBinding((CardView) rootView, imgViewRecent, linearRecentEntry,
          linearRecentSelect, textRecentDate, textRecentInfo, textRecentName);
    }
    // The full resource name, in the package:type/entry form, tells which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
