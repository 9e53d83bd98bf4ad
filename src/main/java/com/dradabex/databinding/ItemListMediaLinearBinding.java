/*
 * Turns the linear media row layout into an object with final fields for its CardView root and
 * nine children. These are the same ids and view types that ItemListMediaGridBinding binds from
 * its own layout, so the two bindings expose identical field names and types. inflate inflates the
 * layout and passes the root to bind, which looks up each child by id and builds the instance only
 * when every lookup succeeds. The first id without a view stops bind with a NullPointerException
 * naming that resource.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class ItemListMediaLinearBinding implements ViewBinding {
  /**
   * Root card returned by getRoot; the inner card among the children is the separate field
   * cardMediaListContent.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardMediaListContent;

  @NonNull
  public final FrameLayout frameMediaListContent;

  @NonNull
  public final FrameLayout frameMediaListPlaceholder;

  @NonNull
  public final ImageView imgViewItemListMedia;

  @NonNull
  public final ImageView imgViewItemListTrack;

  @NonNull
  public final LinearLayout linearMediaEntry;

  @NonNull
  public final LinearLayout linearMediaSelect;

  @NonNull
  public final TextView textListMediaCount;

  @NonNull
  public final TextView textListMediaTitle;

  /**
   * Private; bind passes only views that passed its null checks, each assigned once to a final
   * field.
   */
  private ItemListMediaLinearBinding(@NonNull CardView rootView,
      @NonNull CardView cardMediaListContent, @NonNull FrameLayout frameMediaListContent,
      @NonNull FrameLayout frameMediaListPlaceholder, @NonNull ImageView imgViewItemListMedia,
      @NonNull ImageView imgViewItemListTrack, @NonNull LinearLayout linearMediaEntry,
      @NonNull LinearLayout linearMediaSelect, @NonNull TextView textListMediaCount,
      @NonNull TextView textListMediaTitle) {
    this.rootView = rootView;
    this.cardMediaListContent = cardMediaListContent;
    this.frameMediaListContent = frameMediaListContent;
    this.frameMediaListPlaceholder = frameMediaListPlaceholder;
    this.imgViewItemListMedia = imgViewItemListMedia;
    this.imgViewItemListTrack = imgViewItemListTrack;
    this.linearMediaEntry = linearMediaEntry;
    this.linearMediaSelect = linearMediaSelect;
    this.textListMediaCount = textListMediaCount;
    this.textListMediaTitle = textListMediaTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Equivalent to calling the three-argument inflate with a null parent and no attaching; the root
   * gets no layout params from a container.
   */
  @NonNull
  public static ItemListMediaLinearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListMediaLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false lets the root take layout params from parent while
    // this call still returns the row root.
    View root = inflater.inflate(R.layout.item_list_media_linear, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListMediaLinearBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with id holding that view's id.
    int id;
    missingId: {
      // Each lookup sets id before searching, so on a miss id names the view just searched. For
      // example, if text_list_media_count is absent, the seven earlier lookups pass and the break
      // leaves id at that count id, never reaching text_list_media_title.
      id = R.id.card_media_list_content;
      CardView cardMediaListContent = ViewBindings.findChildViewById(rootView, id);
      if (cardMediaListContent == null) {
        break missingId;
      }

      id = R.id.frame_media_list_content;
      FrameLayout frameMediaListContent = ViewBindings.findChildViewById(rootView, id);
      if (frameMediaListContent == null) {
        break missingId;
      }

      id = R.id.frame_media_list_placeholder;
      FrameLayout frameMediaListPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (frameMediaListPlaceholder == null) {
        break missingId;
      }

      id = R.id.img_view_item_list_media;
      ImageView imgViewItemListMedia = ViewBindings.findChildViewById(rootView, id);
      if (imgViewItemListMedia == null) {
        break missingId;
      }

      id = R.id.img_view_item_list_track;
      ImageView imgViewItemListTrack = ViewBindings.findChildViewById(rootView, id);
      if (imgViewItemListTrack == null) {
        break missingId;
      }

      id = R.id.linear_media_entry;
      LinearLayout linearMediaEntry = ViewBindings.findChildViewById(rootView, id);
      if (linearMediaEntry == null) {
        break missingId;
      }

      id = R.id.linear_media_select;
      LinearLayout linearMediaSelect = ViewBindings.findChildViewById(rootView, id);
      if (linearMediaSelect == null) {
        break missingId;
      }

      id = R.id.text_list_media_count;
      TextView textListMediaCount = ViewBindings.findChildViewById(rootView, id);
      if (textListMediaCount == null) {
        break missingId;
      }

      id = R.id.text_list_media_title;
      TextView textListMediaTitle = ViewBindings.findChildViewById(rootView, id);
      if (textListMediaTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a CardView.
      return new ItemListMediaLinearBinding((CardView) rootView, cardMediaListContent,
          frameMediaListContent, frameMediaListPlaceholder, imgViewItemListMedia, imgViewItemListTrack,
          linearMediaEntry, linearMediaSelect, textListMediaCount, textListMediaTitle);
    }
    // Runs only after a break, turning the numeric id into a package:id/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
