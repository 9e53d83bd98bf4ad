/*
 * Wraps the fixture_connect layout, a CardView root with five bound descendants: a description
 * frame, a Group, a linear layout and two text views, one of them compact. bind finds them by id
 * in the order listed and leaves the labelled block on the first null. Only then does it cast the
 * root and call the private constructor. A binding therefore exists only with all five fields set.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class FixtureConnectBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout frameConnectDescription;

  /**
   * A ConstraintLayout Group, which toggles visibility of the views it references rather than
   * holding them.
   */
  @NonNull
  public final Group groupConnectFull;

  @NonNull
  public final LinearLayout linearFixtureConnect;

  @NonNull
  public final TextView textFixtureAppConnect;

  @NonNull
  public final TextView textFixtureAppConnectCompact;

  private FixtureConnectBinding(@NonNull CardView rootView,
      @NonNull FrameLayout frameConnectDescription, @NonNull Group groupConnectFull,
      @NonNull LinearLayout linearFixtureConnect, @NonNull TextView textFixtureAppConnect,
      @NonNull TextView textFixtureAppConnectCompact) {
    this.rootView = rootView;
    this.frameConnectDescription = frameConnectDescription;
    this.groupConnectFull = groupConnectFull;
    this.linearFixtureConnect = linearFixtureConnect;
    this.textFixtureAppConnect = textFixtureAppConnect;
    this.textFixtureAppConnectCompact = textFixtureAppConnectCompact;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FixtureConnectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FixtureConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the addView below is the only place a parent gains this view. A
    // true flag with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.fixture_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FixtureConnectBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Leaving by break carries the last assigned id to the throw, and leaving by return skips it.
    missingId: {
      id = R.id.frame_connect_description;
      // A found view whose class is not FrameLayout fails with ClassCastException at this
      // assignment.
      FrameLayout frameConnectDescription = ViewBindings.findChildViewById(rootView, id);
      if (frameConnectDescription == null) {
        break missingId;
      }

      id = R.id.group_connect_full;
      Group groupConnectFull = ViewBindings.findChildViewById(rootView, id);
      if (groupConnectFull == null) {
        break missingId;
      }

      id = R.id.linear_fixture_connect;
      LinearLayout linearFixtureConnect = ViewBindings.findChildViewById(rootView, id);
      if (linearFixtureConnect == null) {
        break missingId;
      }

      id = R.id.text_fixture_app_connect;
      TextView textFixtureAppConnect = ViewBindings.findChildViewById(rootView, id);
      if (textFixtureAppConnect == null) {
        break missingId;
      }

      id = R.id.text_fixture_app_connect_compact;
      // Checked last, so it is reported only when the four earlier views are all present.
      TextView textFixtureAppConnectCompact = ViewBindings.findChildViewById(rootView, id);
      if (textFixtureAppConnectCompact == null) {
        break missingId;
      }

      // The root cast comes after every lookup, so a missing child is reported before a root of
      // the wrong type.
      return new FixtureConnectBinding((CardView) rootView, frameConnectDescription,
          groupConnectFull, linearFixtureConnect, textFixtureAppConnect,
          textFixtureAppConnectCompact);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
