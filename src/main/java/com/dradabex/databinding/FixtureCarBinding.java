/*
 * Wraps the fixture_car layout, whose CardView root holds nine bound descendants: two frames, a
 * Group, four images, a linear layout and a text view. Either inflate overload leads into bind,
 * which resolves each id in turn and breaks out at the first null result. The constructor runs
 * only after all nine are found. Every field then stays fixed for the life of the binding.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class FixtureCarBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout frameCarCaption;

  @NonNull
  public final FrameLayout frameCarIconFull;

  /**
   * A ConstraintLayout Group, which sets visibility for the views it references rather than
   * containing them.
   */
  @NonNull
  public final Group groupCarFull;

  @NonNull
  public final ImageView imgViewCarCompactLogo;

  @NonNull
  public final ImageView imgViewCarCompactPhoto;

  @NonNull
  public final ImageView imgViewCarDisplay;

  @NonNull
  public final ImageView imgViewCarLogo;

  @NonNull
  public final LinearLayout linearFixtureCar;

  @NonNull
  public final TextView textCarInfo;

  private FixtureCarBinding(@NonNull CardView rootView, @NonNull FrameLayout frameCarCaption,
      @NonNull FrameLayout frameCarIconFull, @NonNull Group groupCarFull,
      @NonNull ImageView imgViewCarCompactLogo, @NonNull ImageView imgViewCarCompactPhoto,
      @NonNull ImageView imgViewCarDisplay, @NonNull ImageView imgViewCarLogo,
      @NonNull LinearLayout linearFixtureCar, @NonNull TextView textCarInfo) {
    this.rootView = rootView;
    this.frameCarCaption = frameCarCaption;
    this.frameCarIconFull = frameCarIconFull;
    this.groupCarFull = groupCarFull;
    this.imgViewCarCompactLogo = imgViewCarCompactLogo;
    this.imgViewCarCompactPhoto = imgViewCarCompactPhoto;
    this.imgViewCarDisplay = imgViewCarDisplay;
    this.imgViewCarLogo = imgViewCarLogo;
    this.linearFixtureCar = linearFixtureCar;
    this.textCarInfo = textCarInfo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FixtureCarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the caller must add the returned
    // root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FixtureCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach. The parent, if any, only supplies layout params here.
    View root = inflater.inflate(R.layout.fixture_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FixtureCarBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // The only ways out are the return with a full binding or a break into the throw below.
    missingId: {
      id = R.id.frame_car_caption;
      FrameLayout frameCarCaption = ViewBindings.findChildViewById(rootView, id);
      if (frameCarCaption == null) {
        break missingId;
      }

      id = R.id.frame_car_icon_full;
      FrameLayout frameCarIconFull = ViewBindings.findChildViewById(rootView, id);
      if (frameCarIconFull == null) {
        break missingId;
      }

      id = R.id.group_car_full;
      Group groupCarFull = ViewBindings.findChildViewById(rootView, id);
      if (groupCarFull == null) {
        break missingId;
      }

      id = R.id.img_view_car_compact_logo;
      // Four image lookups run in a row, and their order sets which id is reported when more than
      // one is absent, compact logo first.
      ImageView imgViewCarCompactLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgViewCarCompactLogo == null) {
        break missingId;
      }

      id = R.id.img_view_car_compact_photo;
      ImageView imgViewCarCompactPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgViewCarCompactPhoto == null) {
        break missingId;
      }

      id = R.id.img_view_car_display;
      ImageView imgViewCarDisplay = ViewBindings.findChildViewById(rootView, id);
      if (imgViewCarDisplay == null) {
        break missingId;
      }

      id = R.id.img_view_car_logo;
      ImageView imgViewCarLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgViewCarLogo == null) {
        break missingId;
      }

      id = R.id.linear_fixture_car;
      // linear_fixture_car is looked up below the root, so it is a separate view from the CardView
      // root.
      LinearLayout linearFixtureCar = ViewBindings.findChildViewById(rootView, id);
      if (linearFixtureCar == null) {
        break missingId;
      }

      id = R.id.text_car_info;
      TextView textCarInfo = ViewBindings.findChildViewById(rootView, id);
      if (textCarInfo == null) {
        break missingId;
      }

      // The CardView cast follows all lookups, so a wrong root type surfaces only once every child
      // is found.
      return new FixtureCarBinding((CardView) rootView, frameCarCaption, frameCarIconFull,
          groupCarFull, imgViewCarCompactLogo, imgViewCarCompactPhoto, imgViewCarDisplay,
          imgViewCarLogo, linearFixtureCar, textCarInfo);
    }
    // For example, with img_view_car_display and text_car_info both missing, the break happens at
    // img_view_car_display, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
