/*
 * Binds a CardView layout, R.layout.fixture_notification, whose one required child is an included
 * view exposed through its own IncludeFixturePlayerBinding. Both inflate methods end in bind. bind
 * finds the included view under the root, binds it with IncludeFixturePlayerBinding.bind, and only
 * then builds this object.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class FixtureNotificationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Holds the same CardView that getRoot returns, taken by casting rootView at the start of bind,
   * so a root of another type fails with ClassCastException before any lookup.
   */
  @NonNull
  public final CardView cardFixtureNotification;

  @NonNull
  public final IncludeFixturePlayerBinding includeFixturePlayer;

  private FixtureNotificationBinding(@NonNull CardView rootView,
      @NonNull CardView cardFixtureNotification,
      @NonNull IncludeFixturePlayerBinding includeFixturePlayer) {
    this.rootView = rootView;
    this.cardFixtureNotification = cardFixtureNotification;
    this.includeFixturePlayer = includeFixturePlayer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FixtureNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FixtureNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fixture_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FixtureNotificationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    CardView cardFixtureNotification = (CardView) rootView;

    int id;
    missingId: {
      id = R.id.include_fixture_player;
      View includeFixturePlayer = ViewBindings.findChildViewById(rootView, id);
      if (includeFixturePlayer == null) {
        break missingId;
      }
      // The nested binding is built from the view just found, so its fields refer to views inside
      // this card rather than to a separately inflated copy.
      IncludeFixturePlayerBinding binding_includeFixturePlayer = IncludeFixturePlayerBinding.bind(includeFixturePlayer);

      return new FixtureNotificationBinding((CardView) rootView, cardFixtureNotification,
          binding_includeFixturePlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
