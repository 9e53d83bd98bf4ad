/*
 * Binds the views of the item_offline_outgoing layout, under a LinearLayout root, to typed fields.
 * These are a cancel frame, an icon, a ProgressBar and four text views. Either inflate overload
 * reads the layout and hands its root to bind. bind resolves the seven children by id in
 * declaration order and builds the instance only if every one is found. Otherwise it throws,
 * naming the first missing id.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class ItemOfflineOutgoingBinding implements ViewBinding {
  /**
   * Exposed through getRoot with the narrower LinearLayout type; not otherwise public.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameCancelRegion;

  @NonNull
  public final ImageView iconSession;

  /**
   * Must be a ProgressBar or subclass in the layout, since the lookup's unchecked cast throws
   * ClassCastException for any other view type.
   */
  @NonNull
  public final ProgressBar progressSession;

  @NonNull
  public final TextView textSessionProgressBytes;

  @NonNull
  public final TextView textSessionProgressPercent;

  @NonNull
  public final TextView textSessionRegion;

  @NonNull
  public final TextView textSessionStatus;

  /**
   * Private so that instances come only from bind, which guarantees all seven views are present.
   */
  private ItemOfflineOutgoingBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameCancelRegion, @NonNull ImageView iconSession,
      @NonNull ProgressBar progressSession, @NonNull TextView textSessionProgressBytes,
      @NonNull TextView textSessionProgressPercent, @NonNull TextView textSessionRegion,
      @NonNull TextView textSessionStatus) {
    this.rootView = rootView;
    this.frameCancelRegion = frameCancelRegion;
    this.iconSession = iconSession;
    this.progressSession = progressSession;
    this.textSessionProgressBytes = textSessionProgressBytes;
    this.textSessionProgressPercent = textSessionProgressPercent;
    this.textSessionRegion = textSessionRegion;
    this.textSessionStatus = textSessionStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfflineOutgoingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false for attachment; a true attachToParent adds the root afterwards
   * through addView, so parent may be null only when it is false.
   */
  @NonNull
  public static ItemOfflineOutgoingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_offline_outgoing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go through the root's descendants one by one; the root itself is only cast to
   * LinearLayout once all succeed.
   */
  @NonNull
  public static ItemOfflineOutgoingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Each failing lookup breaks out here with id still holding that lookup's resource id.
    missingId: {
      id = R.id.frame_cancel_region;
      // A null result means no descendant has this id, which sends control to the error path.
      FrameLayout frameCancelRegion = ViewBindings.findChildViewById(rootView, id);
      if (frameCancelRegion == null) {
        break missingId;
      }

      id = R.id.icon_session;
      ImageView iconSession = ViewBindings.findChildViewById(rootView, id);
      if (iconSession == null) {
        break missingId;
      }

      id = R.id.progress_session;
      ProgressBar progressSession = ViewBindings.findChildViewById(rootView, id);
      if (progressSession == null) {
        break missingId;
      }

      // The two progress text views are separate lookups, so either one may be the id named when
      // the layout lacks it.
      id = R.id.text_session_progress_bytes;
      TextView textSessionProgressBytes = ViewBindings.findChildViewById(rootView, id);
      if (textSessionProgressBytes == null) {
        break missingId;
      }

      id = R.id.text_session_progress_percent;
      TextView textSessionProgressPercent = ViewBindings.findChildViewById(rootView, id);
      if (textSessionProgressPercent == null) {
        break missingId;
      }

      id = R.id.text_session_region;
      TextView textSessionRegion = ViewBindings.findChildViewById(rootView, id);
      if (textSessionRegion == null) {
        break missingId;
      }

      id = R.id.text_session_status;
      TextView textSessionStatus = ViewBindings.findChildViewById(rootView, id);
      if (textSessionStatus == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even though every
      // child was found.
      return new ItemOfflineOutgoingBinding((LinearLayout) rootView, frameCancelRegion, iconSession,
          progressSession, textSessionProgressBytes, textSessionProgressPercent, textSessionRegion,
          textSessionStatus);
    }
    // For example, if progress_session is the first absent view, the message ends with
    // com.dradabex:id/progress_session.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
