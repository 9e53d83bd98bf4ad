/*
 * Binds the views of the item_offline_incoming layout: a LinearLayout root holding a SwitchCompat,
 * an expand frame with its icon, and three text views. The inflate overloads read the layout and
 * hand its root to bind. bind looks up the six children in a fixed order, throws for the first
 * absent one, and otherwise passes them all to the private constructor. Callers then read the
 * public fields directly.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class ItemOfflineIncomingBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * An AppCompat SwitchCompat; whatever view carries this id must be of that type, because the
   * generic lookup casts unchecked and a mismatch throws ClassCastException at the assignment.
   */
  @NonNull
  public final SwitchCompat checkCandidateRegion;

  @NonNull
  public final FrameLayout frameExpandRegion;

  @NonNull
  public final ImageView iconExpandRegion;

  @NonNull
  public final TextView textCandidateInfo;

  @NonNull
  public final TextView textCandidateRegion;

  @NonNull
  public final TextView textCandidateStatus;

  /**
   * Called only by bind, once all six lookups have returned non-null views.
   */
  private ItemOfflineIncomingBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat checkCandidateRegion, @NonNull FrameLayout frameExpandRegion,
      @NonNull ImageView iconExpandRegion, @NonNull TextView textCandidateInfo,
      @NonNull TextView textCandidateRegion, @NonNull TextView textCandidateStatus) {
    this.rootView = rootView;
    this.checkCandidateRegion = checkCandidateRegion;
    this.frameExpandRegion = frameExpandRegion;
    this.iconExpandRegion = iconExpandRegion;
    this.textCandidateInfo = textCandidateInfo;
    this.textCandidateRegion = textCandidateRegion;
    this.textCandidateStatus = textCandidateStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfflineIncomingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and adds the root to parent only when attachToParent is true;
   * parent must be non-null in that case. In the single-argument overload parent is null, so the
   * root gets no layout params from a parent.
   */
  @NonNull
  public static ItemOfflineIncomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_offline_incoming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root already inflated from this layout; the lookups run before the root is cast to
   * LinearLayout.
   */
  @NonNull
  public static ItemOfflineIncomingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Exiting early by break keeps the constructor from ever seeing a null view.
    missingId: {
      id = R.id.check_candidate_region;
      // Returns null when no descendant has this id, which triggers the break below.
      SwitchCompat checkCandidateRegion = ViewBindings.findChildViewById(rootView, id);
      if (checkCandidateRegion == null) {
        break missingId;
      }

      id = R.id.frame_expand_region;
      FrameLayout frameExpandRegion = ViewBindings.findChildViewById(rootView, id);
      if (frameExpandRegion == null) {
        break missingId;
      }

      id = R.id.icon_expand_region;
      ImageView iconExpandRegion = ViewBindings.findChildViewById(rootView, id);
      if (iconExpandRegion == null) {
        break missingId;
      }

      id = R.id.text_candidate_info;
      TextView textCandidateInfo = ViewBindings.findChildViewById(rootView, id);
      if (textCandidateInfo == null) {
        break missingId;
      }

      id = R.id.text_candidate_region;
      TextView textCandidateRegion = ViewBindings.findChildViewById(rootView, id);
      if (textCandidateRegion == null) {
        break missingId;
      }

      id = R.id.text_candidate_status;
      TextView textCandidateStatus = ViewBindings.findChildViewById(rootView, id);
      if (textCandidateStatus == null) {
        break missingId;
      }

      // The root cast happens only here, after all lookups; a root of another type then throws
      // ClassCastException rather than the missing-view error.
      return new ItemOfflineIncomingBinding((LinearLayout) rootView, checkCandidateRegion,
          frameExpandRegion, iconExpandRegion, textCandidateInfo, textCandidateRegion,
          textCandidateStatus);
    }
    // For example, if frame_expand_region is absent, the message ends with
    // com.dradabex:id/frame_expand_region.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
