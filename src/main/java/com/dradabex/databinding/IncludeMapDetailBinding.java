/*
 * Binds the include_map_detail layout, a CardView root, to twelve child views: four ImageViews,
 * four LinearLayouts and four TextViews, with one of each for the address, open-now, phone and
 * rating ids. Either inflate overload ends in bind. bind resolves every child by id in a fixed
 * order and throws on the first one absent, so callers get either a fully populated binding or an
 * exception. The fields are final and are set only by the private constructor.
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

public final class IncludeMapDetailBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageViewMapPlaceDetailsAddress;

  @NonNull
  public final ImageView imageViewMapPlaceDetailsOpenNow;

  @NonNull
  public final ImageView imageViewMapPlaceDetailsPhone;

  @NonNull
  public final ImageView imageViewMapPlaceDetailsRating;

  @NonNull
  public final LinearLayout linearMapPlaceDetailsAddress;

  @NonNull
  public final LinearLayout linearMapPlaceDetailsOpenNow;

  @NonNull
  public final LinearLayout linearMapPlaceDetailsPhone;

  @NonNull
  public final LinearLayout linearMapPlaceDetailsRating;

  @NonNull
  public final TextView textMapPlaceDetailsAddress;

  @NonNull
  public final TextView textMapPlaceDetailsOpenNow;

  @NonNull
  public final TextView textMapPlaceDetailsPhone;

  @NonNull
  public final TextView textMapPlaceDetailsRating;

  private IncludeMapDetailBinding(@NonNull CardView rootView,
      @NonNull ImageView imageViewMapPlaceDetailsAddress,
      @NonNull ImageView imageViewMapPlaceDetailsOpenNow,
      @NonNull ImageView imageViewMapPlaceDetailsPhone,
      @NonNull ImageView imageViewMapPlaceDetailsRating,
      @NonNull LinearLayout linearMapPlaceDetailsAddress,
      @NonNull LinearLayout linearMapPlaceDetailsOpenNow,
      @NonNull LinearLayout linearMapPlaceDetailsPhone,
      @NonNull LinearLayout linearMapPlaceDetailsRating,
      @NonNull TextView textMapPlaceDetailsAddress, @NonNull TextView textMapPlaceDetailsOpenNow,
      @NonNull TextView textMapPlaceDetailsPhone, @NonNull TextView textMapPlaceDetailsRating) {
    this.rootView = rootView;
    this.imageViewMapPlaceDetailsAddress = imageViewMapPlaceDetailsAddress;
    this.imageViewMapPlaceDetailsOpenNow = imageViewMapPlaceDetailsOpenNow;
    this.imageViewMapPlaceDetailsPhone = imageViewMapPlaceDetailsPhone;
    this.imageViewMapPlaceDetailsRating = imageViewMapPlaceDetailsRating;
    this.linearMapPlaceDetailsAddress = linearMapPlaceDetailsAddress;
    this.linearMapPlaceDetailsOpenNow = linearMapPlaceDetailsOpenNow;
    this.linearMapPlaceDetailsPhone = linearMapPlaceDetailsPhone;
    this.linearMapPlaceDetailsRating = linearMapPlaceDetailsRating;
    this.textMapPlaceDetailsAddress = textMapPlaceDetailsAddress;
    this.textMapPlaceDetailsOpenNow = textMapPlaceDetailsOpenNow;
    this.textMapPlaceDetailsPhone = textMapPlaceDetailsPhone;
    this.textMapPlaceDetailsRating = textMapPlaceDetailsRating;
  }

  /**
   * Narrows ViewBinding's View return type to CardView, so callers can use card methods on the
   * root without a cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the returned root carries no parent-derived
   * layout params.
   */
  @NonNull
  public static IncludeMapDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMapDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps a single bind path for attached and
    // detached roots. With attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.include_map_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can be called directly on a view inflated elsewhere, as long as it is a CardView containing
   * all twelve ids.
   */
  @NonNull
  public static IncludeMapDetailBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it still holds the id that failed.
    int id;
    missingId: {
      // The order of checks decides which id is reported. If both
      // image_view_map_place_details_phone (third check) and text_map_place_details_rating
      // (twelfth) were missing, the exception names only the phone image and the later lookups are
      // skipped.
      id = R.id.image_view_map_place_details_address;
      ImageView imageViewMapPlaceDetailsAddress = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMapPlaceDetailsAddress == null) {
        break missingId;
      }

      id = R.id.image_view_map_place_details_open_now;
      ImageView imageViewMapPlaceDetailsOpenNow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMapPlaceDetailsOpenNow == null) {
        break missingId;
      }

      id = R.id.image_view_map_place_details_phone;
      ImageView imageViewMapPlaceDetailsPhone = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMapPlaceDetailsPhone == null) {
        break missingId;
      }

      id = R.id.image_view_map_place_details_rating;
      ImageView imageViewMapPlaceDetailsRating = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMapPlaceDetailsRating == null) {
        break missingId;
      }

      // The LinearLayout lookups come after the four image lookups. Each is a separate view found
      // by its own id anywhere below the root.
      id = R.id.linear_map_place_details_address;
      LinearLayout linearMapPlaceDetailsAddress = ViewBindings.findChildViewById(rootView, id);
      if (linearMapPlaceDetailsAddress == null) {
        break missingId;
      }

      id = R.id.linear_map_place_details_open_now;
      LinearLayout linearMapPlaceDetailsOpenNow = ViewBindings.findChildViewById(rootView, id);
      if (linearMapPlaceDetailsOpenNow == null) {
        break missingId;
      }

      id = R.id.linear_map_place_details_phone;
      LinearLayout linearMapPlaceDetailsPhone = ViewBindings.findChildViewById(rootView, id);
      if (linearMapPlaceDetailsPhone == null) {
        break missingId;
      }

      id = R.id.linear_map_place_details_rating;
      LinearLayout linearMapPlaceDetailsRating = ViewBindings.findChildViewById(rootView, id);
      if (linearMapPlaceDetailsRating == null) {
        break missingId;
      }

      id = R.id.text_map_place_details_address;
      TextView textMapPlaceDetailsAddress = ViewBindings.findChildViewById(rootView, id);
      if (textMapPlaceDetailsAddress == null) {
        break missingId;
      }

      id = R.id.text_map_place_details_open_now;
      TextView textMapPlaceDetailsOpenNow = ViewBindings.findChildViewById(rootView, id);
      if (textMapPlaceDetailsOpenNow == null) {
        break missingId;
      }

      id = R.id.text_map_place_details_phone;
      TextView textMapPlaceDetailsPhone = ViewBindings.findChildViewById(rootView, id);
      if (textMapPlaceDetailsPhone == null) {
        break missingId;
      }

      id = R.id.text_map_place_details_rating;
      TextView textMapPlaceDetailsRating = ViewBindings.findChildViewById(rootView, id);
      if (textMapPlaceDetailsRating == null) {
        break missingId;
      }

      // All twelve children were found. rootView is cast to CardView, which throws
      // ClassCastException if bind received another view type.
      return new IncludeMapDetailBinding((CardView) rootView, imageViewMapPlaceDetailsAddress,
          imageViewMapPlaceDetailsOpenNow, imageViewMapPlaceDetailsPhone,
          imageViewMapPlaceDetailsRating, linearMapPlaceDetailsAddress, linearMapPlaceDetailsOpenNow,
          linearMapPlaceDetailsPhone, linearMapPlaceDetailsRating, textMapPlaceDetailsAddress,
          textMapPlaceDetailsOpenNow, textMapPlaceDetailsPhone, textMapPlaceDetailsRating);
    }
    // getResourceName gives the id's full resource name, with package and type, rather than the
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
