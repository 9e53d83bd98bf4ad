/*
 * Turns the playlist row layout into an object whose final fields hold its CardView root and nine
 * children: an inner card, a placeholder frame, four images, two linear containers and a title
 * text view. inflate inflates the layout, adds it to parent only when asked, and passes the root
 * to bind. bind looks up the nine ids in order and builds the instance only when all are present.
 * It throws a NullPointerException naming the first absent one, so the layout must keep each id
 * with the view type declared here.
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

public final class ItemListMediaPlaylistBinding implements ViewBinding {
  /**
   * Outer card that bind receives and getRoot returns; cardMediaPlaylist is a separate inner card.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardMediaPlaylist;

  @NonNull
  public final FrameLayout framePlaylistPlaceholder;

  @NonNull
  public final ImageView imgViewItemPlaylistMedia;

  @NonNull
  public final ImageView imgViewItemPlaylistRecord;

  @NonNull
  public final ImageView imgViewItemPlaylistTrack;

  @NonNull
  public final ImageView imgViewMediaPlaylistAccent;

  @NonNull
  public final LinearLayout linearMediaPlaylistEntry;

  @NonNull
  public final LinearLayout linearMediaPlaylistSelect;

  @NonNull
  public final TextView textListMediaPlaylistTitle;

  /**
   * Only bind calls this, after each view has been found, so every final field is non-null for the
   * instance's lifetime.
   */
  private ItemListMediaPlaylistBinding(@NonNull CardView rootView,
      @NonNull CardView cardMediaPlaylist, @NonNull FrameLayout framePlaylistPlaceholder,
      @NonNull ImageView imgViewItemPlaylistMedia, @NonNull ImageView imgViewItemPlaylistRecord,
      @NonNull ImageView imgViewItemPlaylistTrack,
      @NonNull ImageView imgViewMediaPlaylistAccent,
      @NonNull LinearLayout linearMediaPlaylistEntry,
      @NonNull LinearLayout linearMediaPlaylistSelect,
      @NonNull TextView textListMediaPlaylistTitle) {
    this.rootView = rootView;
    this.cardMediaPlaylist = cardMediaPlaylist;
    this.framePlaylistPlaceholder = framePlaylistPlaceholder;
    this.imgViewItemPlaylistMedia = imgViewItemPlaylistMedia;
    this.imgViewItemPlaylistRecord = imgViewItemPlaylistRecord;
    this.imgViewItemPlaylistTrack = imgViewItemPlaylistTrack;
    this.imgViewMediaPlaylistAccent = imgViewMediaPlaylistAccent;
    this.linearMediaPlaylistEntry = linearMediaPlaylistEntry;
    this.linearMediaPlaylistSelect = linearMediaPlaylistSelect;
    this.textListMediaPlaylistTitle = textListMediaPlaylistTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, leaving the root detached and without
   * layout params from a container.
   */
  @NonNull
  public static ItemListMediaPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListMediaPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the row root rather than parent; bind needs that
    // root to cast it to CardView.
    View root = inflater.inflate(R.layout.item_list_media_playlist, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListMediaPlaylistBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with id holding that view's id.
    int id;
    missingId: {
      // Lookups stop at the first miss. For example, if img_view_item_playlist_record is absent,
      // the first three pass, the break leaves id at that record id, and the five later ids are
      // never searched.
      id = R.id.card_media_playlist;
      CardView cardMediaPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (cardMediaPlaylist == null) {
        break missingId;
      }

      id = R.id.frame_playlist_placeholder;
      FrameLayout framePlaylistPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (framePlaylistPlaceholder == null) {
        break missingId;
      }

      id = R.id.img_view_item_playlist_media;
      ImageView imgViewItemPlaylistMedia = ViewBindings.findChildViewById(rootView, id);
      if (imgViewItemPlaylistMedia == null) {
        break missingId;
      }

      id = R.id.img_view_item_playlist_record;
      ImageView imgViewItemPlaylistRecord = ViewBindings.findChildViewById(rootView, id);
      if (imgViewItemPlaylistRecord == null) {
        break missingId;
      }

      id = R.id.img_view_item_playlist_track;
      ImageView imgViewItemPlaylistTrack = ViewBindings.findChildViewById(rootView, id);
      if (imgViewItemPlaylistTrack == null) {
        break missingId;
      }

      id = R.id.img_view_media_playlist_accent;
      ImageView imgViewMediaPlaylistAccent = ViewBindings.findChildViewById(rootView, id);
      if (imgViewMediaPlaylistAccent == null) {
        break missingId;
      }

      id = R.id.linear_media_playlist_entry;
      LinearLayout linearMediaPlaylistEntry = ViewBindings.findChildViewById(rootView, id);
      if (linearMediaPlaylistEntry == null) {
        break missingId;
      }

      id = R.id.linear_media_playlist_select;
      LinearLayout linearMediaPlaylistSelect = ViewBindings.findChildViewById(rootView, id);
      if (linearMediaPlaylistSelect == null) {
        break missingId;
      }

      id = R.id.text_list_media_playlist_title;
      TextView textListMediaPlaylistTitle = ViewBindings.findChildViewById(rootView, id);
      if (textListMediaPlaylistTitle == null) {
        break missingId;
      }

      // All nine locals are non-null here; the cast throws ClassCastException if rootView is not a
      // CardView.
      return new ItemListMediaPlaylistBinding((CardView) rootView, cardMediaPlaylist,
          framePlaylistPlaceholder, imgViewItemPlaylistMedia, imgViewItemPlaylistRecord,
          imgViewItemPlaylistTrack, imgViewMediaPlaylistAccent, linearMediaPlaylistEntry,
          linearMediaPlaylistSelect, textListMediaPlaylistTitle);
    }
    // id keeps the value from the failed lookup, and getResourceName turns it into a
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
