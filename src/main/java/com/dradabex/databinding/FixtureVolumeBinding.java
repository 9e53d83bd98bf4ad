/*
 * Holds typed references to the ten named child views of R.layout.fixture_volume and to its
 * CardView root. Both inflate overloads funnel into bind, which can also be used on a view
 * inflated elsewhere. bind resolves each child by ID in turn, sharing one id variable that records
 * which lookup is in progress. It either returns a fully populated binding or throws
 * NullPointerException naming the first missing ID. No field changes after construction.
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

public final class FixtureVolumeBinding implements ViewBinding {
  /**
   * Private, so getRoot is the only access to the card. Its CardView type saves callers a cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout frameVolumeEnd;

  @NonNull
  public final FrameLayout frameVolumeIconFull;

  @NonNull
  public final FrameLayout frameVolumeStart;

  /**
   * A ConstraintLayout Group: setting its visibility applies to all of the views it references.
   */
  @NonNull
  public final Group groupVolumeFull;

  @NonNull
  public final ImageView imgViewVolume;

  @NonNull
  public final ImageView imgViewVolumeCompact;

  @NonNull
  public final LinearLayout linearFixtureVolume;

  @NonNull
  public final LinearLayout linearVolumeCaption;

  @NonNull
  public final TextView textVolume;

  @NonNull
  public final TextView textVolumeLevel;

  /**
   * Private, so bind is the only path to an instance. Every argument has already been found by the
   * time it runs.
   */
  private FixtureVolumeBinding(@NonNull CardView rootView, @NonNull FrameLayout frameVolumeEnd,
      @NonNull FrameLayout frameVolumeIconFull, @NonNull FrameLayout frameVolumeStart,
      @NonNull Group groupVolumeFull, @NonNull ImageView imgViewVolume,
      @NonNull ImageView imgViewVolumeCompact, @NonNull LinearLayout linearFixtureVolume,
      @NonNull LinearLayout linearVolumeCaption, @NonNull TextView textVolume,
      @NonNull TextView textVolumeLevel) {
    this.rootView = rootView;
    this.frameVolumeEnd = frameVolumeEnd;
    this.frameVolumeIconFull = frameVolumeIconFull;
    this.frameVolumeStart = frameVolumeStart;
    this.groupVolumeFull = groupVolumeFull;
    this.imgViewVolume = imgViewVolume;
    this.imgViewVolumeCompact = imgViewVolumeCompact;
    this.linearFixtureVolume = linearFixtureVolume;
    this.linearVolumeCaption = linearVolumeCaption;
    this.textVolume = textVolume;
    this.textVolumeLevel = textVolumeLevel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FixtureVolumeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container from which to build the root's layout
    // parameters. The caller attaches the root wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FixtureVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching is requested. Adding the view afterwards
    // keeps root equal to the layout's root rather than the parent. A null parent with
    // attachToParent true would fail at addView.
    View root = inflater.inflate(R.layout.fixture_volume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FixtureVolumeBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view is absent; its ID is reported below.
    int id;
    missingId: {
      // Each required lookup first stores its ID in id. A null result breaks out of the labelled
      // block, skipping every later lookup and the return.
      id = R.id.frame_volume_end;
      FrameLayout frameVolumeEnd = ViewBindings.findChildViewById(rootView, id);
      if (frameVolumeEnd == null) {
        break missingId;
      }

      id = R.id.frame_volume_icon_full;
      FrameLayout frameVolumeIconFull = ViewBindings.findChildViewById(rootView, id);
      if (frameVolumeIconFull == null) {
        break missingId;
      }

      id = R.id.frame_volume_start;
      FrameLayout frameVolumeStart = ViewBindings.findChildViewById(rootView, id);
      if (frameVolumeStart == null) {
        break missingId;
      }

      id = R.id.group_volume_full;
      Group groupVolumeFull = ViewBindings.findChildViewById(rootView, id);
      if (groupVolumeFull == null) {
        break missingId;
      }

      id = R.id.img_view_volume;
      ImageView imgViewVolume = ViewBindings.findChildViewById(rootView, id);
      if (imgViewVolume == null) {
        break missingId;
      }

      id = R.id.img_view_volume_compact;
      ImageView imgViewVolumeCompact = ViewBindings.findChildViewById(rootView, id);
      if (imgViewVolumeCompact == null) {
        break missingId;
      }

      id = R.id.linear_fixture_volume;
      LinearLayout linearFixtureVolume = ViewBindings.findChildViewById(rootView, id);
      if (linearFixtureVolume == null) {
        break missingId;
      }

      id = R.id.linear_volume_caption;
      LinearLayout linearVolumeCaption = ViewBindings.findChildViewById(rootView, id);
      if (linearVolumeCaption == null) {
        break missingId;
      }

      id = R.id.text_volume;
      // findChildViewById returns the generic type of the variable. A view found under this ID
      // that is not a TextView throws ClassCastException instead of leaving textVolume null.
      TextView textVolume = ViewBindings.findChildViewById(rootView, id);
      if (textVolume == null) {
        break missingId;
      }

      id = R.id.text_volume_level;
      TextView textVolumeLevel = ViewBindings.findChildViewById(rootView, id);
      if (textVolumeLevel == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The root cast to CardView is the last check,
      // and it fails with ClassCastException for any other root type.
      return new FixtureVolumeBinding((CardView) rootView, frameVolumeEnd, frameVolumeIconFull,
          frameVolumeStart, groupVolumeFull, imgViewVolume, imgViewVolumeCompact,
          linearFixtureVolume, linearVolumeCaption, textVolume, textVolumeLevel);
    }
    // For example, if frame_volume_end exists but frame_volume_icon_full does not, id holds the
    // second ID. The message then ends in id/frame_volume_icon_full, whatever else is missing
    // after it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
