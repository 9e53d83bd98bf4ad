/*
 * Binds the fragment_car_display layout to typed final references under a ConstraintLayout root:
 * two frames, three image views, two linear groups and three text views. inflate builds the tree
 * and passes the root to bind. bind casts the root, looks up the ten children by id in a fixed
 * order and passes them to the private constructor. The first absent id stops bind with a
 * NullPointerException naming it. The instance is created only after every lookup succeeds, so no
 * partly filled binding ever exists.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class FragmentCarDisplayBinding implements ViewBinding {
  /**
   * Same object as constraintCarDisplay; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintCarDisplay;

  @NonNull
  public final FrameLayout frameCarDisplayNetwork;

  @NonNull
  public final FrameLayout frameCarDisplayPic;

  @NonNull
  public final ImageView imageViewCarDisplayGrid;

  @NonNull
  public final ImageView imageViewCarDisplayLogo;

  @NonNull
  public final ImageView imgViewCarDisplayModel;

  @NonNull
  public final LinearLayout linearCarDisplayData;

  @NonNull
  public final LinearLayout linearCarDisplayInfo;

  /**
   * textCarDisplayDesc1 to textCarDisplayDesc3 are bound to the ids ending _1, _2 and _3, in that
   * order.
   */
  @NonNull
  public final TextView textCarDisplayDesc1;

  @NonNull
  public final TextView textCarDisplayDesc2;

  @NonNull
  public final TextView textCarDisplayDesc3;

  /**
   * The ten children share only four types: three ImageViews, three TextViews, and two each of
   * FrameLayout and LinearLayout. Positional order is therefore the only thing keeping fields from
   * being swapped.
   */
  private FragmentCarDisplayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintCarDisplay,
      @NonNull FrameLayout frameCarDisplayNetwork, @NonNull FrameLayout frameCarDisplayPic,
      @NonNull ImageView imageViewCarDisplayGrid, @NonNull ImageView imageViewCarDisplayLogo,
      @NonNull ImageView imgViewCarDisplayModel, @NonNull LinearLayout linearCarDisplayData,
      @NonNull LinearLayout linearCarDisplayInfo, @NonNull TextView textCarDisplayDesc1,
      @NonNull TextView textCarDisplayDesc2, @NonNull TextView textCarDisplayDesc3) {
    this.rootView = rootView;
    this.constraintCarDisplay = constraintCarDisplay;
    this.frameCarDisplayNetwork = frameCarDisplayNetwork;
    this.frameCarDisplayPic = frameCarDisplayPic;
    this.imageViewCarDisplayGrid = imageViewCarDisplayGrid;
    this.imageViewCarDisplayLogo = imageViewCarDisplayLogo;
    this.imgViewCarDisplayModel = imgViewCarDisplayModel;
    this.linearCarDisplayData = linearCarDisplayData;
    this.linearCarDisplayInfo = linearCarDisplayInfo;
    this.textCarDisplayDesc1 = textCarDisplayDesc1;
    this.textCarDisplayDesc2 = textCarDisplayDesc2;
    this.textCarDisplayDesc3 = textCarDisplayDesc3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no layout params from a container and the caller must add
   * or return it.
   */
  @NonNull
  public static FragmentCarDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. When attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_car_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws with the root already attached.
    return bind(root);
  }

  @NonNull
  public static FragmentCarDisplayBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id to the exception below.
    int id;
    missingId: {
      // The root cast comes before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException first.
      ConstraintLayout constraintCarDisplay = (ConstraintLayout) rootView;

      id = R.id.frame_car_display_network;
      // findChildViewById searches the root's descendants and returns null when nothing matches,
      // which leads to the break below.
      FrameLayout frameCarDisplayNetwork = ViewBindings.findChildViewById(rootView, id);
      if (frameCarDisplayNetwork == null) {
        break missingId;
      }

      id = R.id.frame_car_display_pic;
      FrameLayout frameCarDisplayPic = ViewBindings.findChildViewById(rootView, id);
      if (frameCarDisplayPic == null) {
        break missingId;
      }

      id = R.id.image_view_car_display_grid;
      ImageView imageViewCarDisplayGrid = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCarDisplayGrid == null) {
        break missingId;
      }

      id = R.id.image_view_car_display_logo;
      ImageView imageViewCarDisplayLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCarDisplayLogo == null) {
        break missingId;
      }

      id = R.id.img_view_car_display_model;
      ImageView imgViewCarDisplayModel = ViewBindings.findChildViewById(rootView, id);
      if (imgViewCarDisplayModel == null) {
        break missingId;
      }

      id = R.id.linear_car_display_data;
      LinearLayout linearCarDisplayData = ViewBindings.findChildViewById(rootView, id);
      if (linearCarDisplayData == null) {
        break missingId;
      }

      id = R.id.linear_car_display_info;
      LinearLayout linearCarDisplayInfo = ViewBindings.findChildViewById(rootView, id);
      if (linearCarDisplayInfo == null) {
        break missingId;
      }

      // Each description lookup overwrites id. If text_car_display_desc_2 is absent, id holds that
      // value at the break, not the desc_1 id that was found.
      id = R.id.text_car_display_desc_1;
      TextView textCarDisplayDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (textCarDisplayDesc1 == null) {
        break missingId;
      }

      id = R.id.text_car_display_desc_2;
      TextView textCarDisplayDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (textCarDisplayDesc2 == null) {
        break missingId;
      }

      id = R.id.text_car_display_desc_3;
      TextView textCarDisplayDesc3 = ViewBindings.findChildViewById(rootView, id);
      if (textCarDisplayDesc3 == null) {
        break missingId;
      }

      // Built only after all ten lookups returned non-null, so every field of the new instance is
      // set.
      return new FragmentCarDisplayBinding((ConstraintLayout) rootView, constraintCarDisplay,
          frameCarDisplayNetwork, frameCarDisplayPic, imageViewCarDisplayGrid,
          imageViewCarDisplayLogo, imgViewCarDisplayModel, linearCarDisplayData,
          linearCarDisplayInfo, textCarDisplayDesc1, textCarDisplayDesc2, textCarDisplayDesc3);
    }
    // getResourceName gives the full resource name of the absent view, and the exception carries
    // it so the failing layout entry can be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
