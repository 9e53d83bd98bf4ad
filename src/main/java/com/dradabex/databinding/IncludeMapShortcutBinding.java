/*
 * Binds the views of the include_map_shortcut layout into one object whose public final fields
 * give typed access to a LinearLayout root and to nine groups of four children, each group made of
 * one CardView, one FrameLayout, one ImageView and one TextView. Callers either call inflate,
 * which always inflates the layout detached and then optionally adds the root to a parent, or pass
 * an existing view tree to bind. bind looks up all 36 children by id in a fixed order and builds
 * the object only when every one is found; otherwise it throws, naming the first id it did not
 * find. Instances hold no other state, and their references never change after construction.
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

/**
 * Holds references only, never the layout itself, so one instance stays valid for as long as the
 * view tree it was bound to is in use; a new tree needs a new bind call.
 */
public final class IncludeMapShortcutBinding implements ViewBinding {
  /**
   * Same object as linearNavShortcutsBar, because bind casts the root view once for each of them;
   * kept private and exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * First of nine CardView fields; bind looks up all nine cards before any frame, so a layout
   * missing both a card and a frame reports the card.
   */
  @NonNull
  public final CardView cardNavFilterCoffee;

  @NonNull
  public final CardView cardNavFilterGas;

  @NonNull
  public final CardView cardNavFilterGroceries;

  @NonNull
  public final CardView cardNavFilterHome;

  @NonNull
  public final CardView cardNavFilterHotels;

  @NonNull
  public final CardView cardNavFilterMore;

  @NonNull
  public final CardView cardNavFilterParking;

  @NonNull
  public final CardView cardNavFilterRestaurants;

  @NonNull
  public final CardView cardNavFilterWork;

  /**
   * FrameLayout fields are looked up only after all nine cards were found.
   */
  @NonNull
  public final FrameLayout frameNavFilterCoffee;

  @NonNull
  public final FrameLayout frameNavFilterGas;

  @NonNull
  public final FrameLayout frameNavFilterGroceries;

  @NonNull
  public final FrameLayout frameNavFilterHome;

  @NonNull
  public final FrameLayout frameNavFilterHotels;

  @NonNull
  public final FrameLayout frameNavFilterMore;

  @NonNull
  public final FrameLayout frameNavFilterParking;

  @NonNull
  public final FrameLayout frameNavFilterRestaurants;

  @NonNull
  public final FrameLayout frameNavFilterWork;

  /**
   * ImageView fields are looked up after all nine frames, in the same nine-name order used for
   * every group.
   */
  @NonNull
  public final ImageView imageViewNavFilterCoffee;

  @NonNull
  public final ImageView imageViewNavFilterGas;

  @NonNull
  public final ImageView imageViewNavFilterGroceries;

  @NonNull
  public final ImageView imageViewNavFilterHome;

  @NonNull
  public final ImageView imageViewNavFilterHotels;

  @NonNull
  public final ImageView imageViewNavFilterMore;

  @NonNull
  public final ImageView imageViewNavFilterParking;

  @NonNull
  public final ImageView imageViewNavFilterRestaurants;

  @NonNull
  public final ImageView imageViewNavFilterWork;

  /**
   * Not found by id: bind fills it with the root view itself, so it is always the object returned
   * by getRoot.
   */
  @NonNull
  public final LinearLayout linearNavShortcutsBar;

  /**
   * TextView fields are the last group bind looks up, and they come after the root cast that fills
   * linearNavShortcutsBar.
   */
  @NonNull
  public final TextView textNavFilterCoffee;

  @NonNull
  public final TextView textNavFilterGas;

  @NonNull
  public final TextView textNavFilterGroceries;

  @NonNull
  public final TextView textNavFilterHome;

  @NonNull
  public final TextView textNavFilterHotels;

  @NonNull
  public final TextView textNavFilterMore;

  @NonNull
  public final TextView textNavFilterParking;

  @NonNull
  public final TextView textNavFilterRestaurants;

  /**
   * textNavFilterWork is the final lookup in bind, so a binding exists only once all 36 children
   * were found.
   */
  @NonNull
  public final TextView textNavFilterWork;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after every
   * lookup returned a view. Most parameters share a type, so two swapped CardView or TextView
   * arguments would still compile; the argument order in bind must follow this parameter list
   * exactly.
   */
  private IncludeMapShortcutBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardNavFilterCoffee, @NonNull CardView cardNavFilterGas,
      @NonNull CardView cardNavFilterGroceries, @NonNull CardView cardNavFilterHome,
      @NonNull CardView cardNavFilterHotels, @NonNull CardView cardNavFilterMore,
      @NonNull CardView cardNavFilterParking, @NonNull CardView cardNavFilterRestaurants,
      @NonNull CardView cardNavFilterWork, @NonNull FrameLayout frameNavFilterCoffee,
      @NonNull FrameLayout frameNavFilterGas, @NonNull FrameLayout frameNavFilterGroceries,
      @NonNull FrameLayout frameNavFilterHome, @NonNull FrameLayout frameNavFilterHotels,
      @NonNull FrameLayout frameNavFilterMore, @NonNull FrameLayout frameNavFilterParking,
      @NonNull FrameLayout frameNavFilterRestaurants, @NonNull FrameLayout frameNavFilterWork,
      @NonNull ImageView imageViewNavFilterCoffee, @NonNull ImageView imageViewNavFilterGas,
      @NonNull ImageView imageViewNavFilterGroceries, @NonNull ImageView imageViewNavFilterHome,
      @NonNull ImageView imageViewNavFilterHotels, @NonNull ImageView imageViewNavFilterMore,
      @NonNull ImageView imageViewNavFilterParking, @NonNull ImageView imageViewNavFilterRestaurants,
      @NonNull ImageView imageViewNavFilterWork, @NonNull LinearLayout linearNavShortcutsBar,
      @NonNull TextView textNavFilterCoffee, @NonNull TextView textNavFilterGas,
      @NonNull TextView textNavFilterGroceries, @NonNull TextView textNavFilterHome,
      @NonNull TextView textNavFilterHotels, @NonNull TextView textNavFilterMore,
      @NonNull TextView textNavFilterParking, @NonNull TextView textNavFilterRestaurants,
      @NonNull TextView textNavFilterWork) {
    // Each field is final and set once here; nothing in this class reassigns a view later.
    this.rootView = rootView;
    this.cardNavFilterCoffee = cardNavFilterCoffee;
    this.cardNavFilterGas = cardNavFilterGas;
    this.cardNavFilterGroceries = cardNavFilterGroceries;
    this.cardNavFilterHome = cardNavFilterHome;
    this.cardNavFilterHotels = cardNavFilterHotels;
    this.cardNavFilterMore = cardNavFilterMore;
    this.cardNavFilterParking = cardNavFilterParking;
    this.cardNavFilterRestaurants = cardNavFilterRestaurants;
    this.cardNavFilterWork = cardNavFilterWork;
    this.frameNavFilterCoffee = frameNavFilterCoffee;
    this.frameNavFilterGas = frameNavFilterGas;
    this.frameNavFilterGroceries = frameNavFilterGroceries;
    this.frameNavFilterHome = frameNavFilterHome;
    this.frameNavFilterHotels = frameNavFilterHotels;
    this.frameNavFilterMore = frameNavFilterMore;
    this.frameNavFilterParking = frameNavFilterParking;
    this.frameNavFilterRestaurants = frameNavFilterRestaurants;
    this.frameNavFilterWork = frameNavFilterWork;
    this.imageViewNavFilterCoffee = imageViewNavFilterCoffee;
    this.imageViewNavFilterGas = imageViewNavFilterGas;
    this.imageViewNavFilterGroceries = imageViewNavFilterGroceries;
    this.imageViewNavFilterHome = imageViewNavFilterHome;
    this.imageViewNavFilterHotels = imageViewNavFilterHotels;
    this.imageViewNavFilterMore = imageViewNavFilterMore;
    this.imageViewNavFilterParking = imageViewNavFilterParking;
    this.imageViewNavFilterRestaurants = imageViewNavFilterRestaurants;
    this.imageViewNavFilterWork = imageViewNavFilterWork;
    // Receives the same instance as rootView, which bind passes twice.
    this.linearNavShortcutsBar = linearNavShortcutsBar;
    this.textNavFilterCoffee = textNavFilterCoffee;
    this.textNavFilterGas = textNavFilterGas;
    this.textNavFilterGroceries = textNavFilterGroceries;
    this.textNavFilterHome = textNavFilterHome;
    this.textNavFilterHotels = textNavFilterHotels;
    this.textNavFilterMore = textNavFilterMore;
    this.textNavFilterParking = textNavFilterParking;
    this.textNavFilterRestaurants = textNavFilterRestaurants;
    this.textNavFilterWork = textNavFilterWork;
  }

  /**
   * Narrows the interface's View return type to LinearLayout, so callers need no cast to use
   * layout methods on the root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so LayoutInflater ignores the layout params declared on the root
   * element; the caller must attach the returned root and give it params itself.
   */
  @NonNull
  public static IncludeMapShortcutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a non-null parent the inflater builds layout params for the root from that parent, even
   * when attachToParent is false.
   */
  @NonNull
  public static IncludeMapShortcutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false and attaches by hand below, so the returned root is the layout's
    // own LinearLayout rather than the parent.
    View root = inflater.inflate(R.layout.include_map_shortcut, parent, false);
    if (attachToParent) {
      // Adds the root with the params built during inflate. When attachToParent is true, parent
      // must be non-null, or this call throws NullPointerException before any binding happens.
      parent.addView(root);
    }
    // The layout has just been inflated from R.layout.include_map_shortcut, so bind fails here
    // only if that layout lacks one of the expected ids.
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a LinearLayout holding the 36 ids, for example a tree
   * inflated elsewhere, and either returns a full binding or throws.
   */
  @NonNull
  public static IncludeMapShortcutBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Labeled block: each failed lookup breaks out to the throw below the block, while the success
    // path returns from inside it, so the throw runs only on a missing view.
    missingId: {
      // id is set before every lookup, so after a break it still holds the id that failed; for
      // example, if only frame_nav_filter_gas is absent, the block exits at the
      // frame_nav_filter_gas check and that id reaches the error message.
      id = R.id.card_nav_filter_coffee;
      // findChildViewById returns null when no view with the id is found. Its generic return type
      // is cast to CardView, so a view of another class under this id throws ClassCastException
      // here instead of breaking out.
      CardView cardNavFilterCoffee = ViewBindings.findChildViewById(rootView, id);
      if (cardNavFilterCoffee == null) {
        break missingId;
      }

      id = R.id.card_nav_filter_gas;
      CardView cardNavFilterGas = ViewBindings.findChildViewById(rootView, id);
      if (cardNavFilterGas == null) {
        break missingId;
      }

      id = R.id.card_nav_filter_groceries;
      CardView cardNavFilterGroceries = ViewBindings.findChildViewById(rootView, id);
      if (cardNavFilterGroceries == null) {
        break missingId;
      }

      id = R.id.card_nav_filter_home;
      CardView cardNavFilterHome = ViewBindings.findChildViewById(rootView, id);
      if (cardNavFilterHome == null) {
        break missingId;
      }

      id = R.id.card_nav_filter_hotels;
      CardView cardNavFilterHotels = ViewBindings.findChildViewById(rootView, id);
      if (cardNavFilterHotels == null) {
        break missingId;
      }

      id = R.id.card_nav_filter_more;
      CardView cardNavFilterMore = ViewBindings.findChildViewById(rootView, id);
      if (cardNavFilterMore == null) {
        break missingId;
      }

      id = R.id.card_nav_filter_parking;
      CardView cardNavFilterParking = ViewBindings.findChildViewById(rootView, id);
      if (cardNavFilterParking == null) {
        break missingId;
      }

      id = R.id.card_nav_filter_restaurants;
      CardView cardNavFilterRestaurants = ViewBindings.findChildViewById(rootView, id);
      if (cardNavFilterRestaurants == null) {
        break missingId;
      }

      id = R.id.card_nav_filter_work;
      CardView cardNavFilterWork = ViewBindings.findChildViewById(rootView, id);
      if (cardNavFilterWork == null) {
        break missingId;
      }

      // Reached only after all nine cards were found; the frames are checked in the same
      // coffee-to-work order.
      id = R.id.frame_nav_filter_coffee;
      FrameLayout frameNavFilterCoffee = ViewBindings.findChildViewById(rootView, id);
      if (frameNavFilterCoffee == null) {
        break missingId;
      }

      id = R.id.frame_nav_filter_gas;
      FrameLayout frameNavFilterGas = ViewBindings.findChildViewById(rootView, id);
      if (frameNavFilterGas == null) {
        break missingId;
      }

      id = R.id.frame_nav_filter_groceries;
      FrameLayout frameNavFilterGroceries = ViewBindings.findChildViewById(rootView, id);
      if (frameNavFilterGroceries == null) {
        break missingId;
      }

      id = R.id.frame_nav_filter_home;
      FrameLayout frameNavFilterHome = ViewBindings.findChildViewById(rootView, id);
      if (frameNavFilterHome == null) {
        break missingId;
      }

      id = R.id.frame_nav_filter_hotels;
      FrameLayout frameNavFilterHotels = ViewBindings.findChildViewById(rootView, id);
      if (frameNavFilterHotels == null) {
        break missingId;
      }

      id = R.id.frame_nav_filter_more;
      FrameLayout frameNavFilterMore = ViewBindings.findChildViewById(rootView, id);
      if (frameNavFilterMore == null) {
        break missingId;
      }

      id = R.id.frame_nav_filter_parking;
      FrameLayout frameNavFilterParking = ViewBindings.findChildViewById(rootView, id);
      if (frameNavFilterParking == null) {
        break missingId;
      }

      id = R.id.frame_nav_filter_restaurants;
      FrameLayout frameNavFilterRestaurants = ViewBindings.findChildViewById(rootView, id);
      if (frameNavFilterRestaurants == null) {
        break missingId;
      }

      id = R.id.frame_nav_filter_work;
      FrameLayout frameNavFilterWork = ViewBindings.findChildViewById(rootView, id);
      if (frameNavFilterWork == null) {
        break missingId;
      }

      // Image views follow the frames; the 19th lookup in bind is the first that can fail for an
      // ImageView.
      id = R.id.image_view_nav_filter_coffee;
      ImageView imageViewNavFilterCoffee = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNavFilterCoffee == null) {
        break missingId;
      }

      id = R.id.image_view_nav_filter_gas;
      ImageView imageViewNavFilterGas = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNavFilterGas == null) {
        break missingId;
      }

      id = R.id.image_view_nav_filter_groceries;
      ImageView imageViewNavFilterGroceries = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNavFilterGroceries == null) {
        break missingId;
      }

      id = R.id.image_view_nav_filter_home;
      ImageView imageViewNavFilterHome = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNavFilterHome == null) {
        break missingId;
      }

      id = R.id.image_view_nav_filter_hotels;
      ImageView imageViewNavFilterHotels = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNavFilterHotels == null) {
        break missingId;
      }

      id = R.id.image_view_nav_filter_more;
      ImageView imageViewNavFilterMore = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNavFilterMore == null) {
        break missingId;
      }

      id = R.id.image_view_nav_filter_parking;
      ImageView imageViewNavFilterParking = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNavFilterParking == null) {
        break missingId;
      }

      id = R.id.image_view_nav_filter_restaurants;
      ImageView imageViewNavFilterRestaurants = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNavFilterRestaurants == null) {
        break missingId;
      }

      id = R.id.image_view_nav_filter_work;
      ImageView imageViewNavFilterWork = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNavFilterWork == null) {
        break missingId;
      }

      // A cast, not a lookup, and id is not reassigned. A root that is not a LinearLayout throws
      // ClassCastException here, but only after all 27 card, frame and image lookups succeeded.
      LinearLayout linearNavShortcutsBar = (LinearLayout) rootView;

      // The nine TextView lookups run last and follow the same per-name order as the other groups.
      id = R.id.text_nav_filter_coffee;
      TextView textNavFilterCoffee = ViewBindings.findChildViewById(rootView, id);
      if (textNavFilterCoffee == null) {
        break missingId;
      }

      id = R.id.text_nav_filter_gas;
      TextView textNavFilterGas = ViewBindings.findChildViewById(rootView, id);
      if (textNavFilterGas == null) {
        break missingId;
      }

      id = R.id.text_nav_filter_groceries;
      TextView textNavFilterGroceries = ViewBindings.findChildViewById(rootView, id);
      if (textNavFilterGroceries == null) {
        break missingId;
      }

      id = R.id.text_nav_filter_home;
      TextView textNavFilterHome = ViewBindings.findChildViewById(rootView, id);
      if (textNavFilterHome == null) {
        break missingId;
      }

      id = R.id.text_nav_filter_hotels;
      TextView textNavFilterHotels = ViewBindings.findChildViewById(rootView, id);
      if (textNavFilterHotels == null) {
        break missingId;
      }

      id = R.id.text_nav_filter_more;
      TextView textNavFilterMore = ViewBindings.findChildViewById(rootView, id);
      if (textNavFilterMore == null) {
        break missingId;
      }

      id = R.id.text_nav_filter_parking;
      TextView textNavFilterParking = ViewBindings.findChildViewById(rootView, id);
      if (textNavFilterParking == null) {
        break missingId;
      }

      id = R.id.text_nav_filter_restaurants;
      TextView textNavFilterRestaurants = ViewBindings.findChildViewById(rootView, id);
      if (textNavFilterRestaurants == null) {
        break missingId;
      }

      // Last possible break: if this lookup succeeds, every local passed to the constructor below
      // is non-null.
      id = R.id.text_nav_filter_work;
      TextView textNavFilterWork = ViewBindings.findChildViewById(rootView, id);
      if (textNavFilterWork == null) {
        break missingId;
      }

      // Argument order follows the constructor's parameter order. The root appears twice, once
      // cast here and once as linearNavShortcutsBar, so both fields refer to the same view.
      return new IncludeMapShortcutBinding((LinearLayout) rootView, cardNavFilterCoffee,
          cardNavFilterGas, cardNavFilterGroceries, cardNavFilterHome, cardNavFilterHotels,
          cardNavFilterMore, cardNavFilterParking, cardNavFilterRestaurants, cardNavFilterWork,
          frameNavFilterCoffee, frameNavFilterGas, frameNavFilterGroceries, frameNavFilterHome,
          frameNavFilterHotels, frameNavFilterMore, frameNavFilterParking, frameNavFilterRestaurants,
          frameNavFilterWork, imageViewNavFilterCoffee, imageViewNavFilterGas,
          imageViewNavFilterGroceries, imageViewNavFilterHome, imageViewNavFilterHotels,
          imageViewNavFilterMore, imageViewNavFilterParking, imageViewNavFilterRestaurants,
          imageViewNavFilterWork, linearNavShortcutsBar, textNavFilterCoffee, textNavFilterGas,
          textNavFilterGroceries, textNavFilterHome, textNavFilterHotels, textNavFilterMore,
          textNavFilterParking, textNavFilterRestaurants, textNavFilterWork);
    }
    // Converts the failing id into its full resource name, of the form package:type/entry, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown only after a break, so each run ends in exactly one of two ways: a complete binding
    // or this exception naming one absent id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
