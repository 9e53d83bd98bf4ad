/*
 * Holds typed references to the card inflated from R.layout.fixture_spotify and to the player
 * layout included inside it. Both inflate overloads end in bind, which can also wrap a view
 * inflated elsewhere. bind looks up the include by ID and hands it to its own binding class. If
 * the include is absent, bind throws instead of returning a partial binding.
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

public final class FixtureSpotifyBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardFixtureSpotify;

  @NonNull
  public final IncludeFixturePlayerBinding includeFixturePlayer;

  private FixtureSpotifyBinding(@NonNull CardView rootView, @NonNull CardView cardFixtureSpotify,
      @NonNull IncludeFixturePlayerBinding includeFixturePlayer) {
    this.rootView = rootView;
    this.cardFixtureSpotify = cardFixtureSpotify;
    this.includeFixturePlayer = includeFixturePlayer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FixtureSpotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FixtureSpotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only so it can build layout parameters, and it never attaches;
    // attaching happens below. bind therefore receives the layout's own root, and parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fixture_spotify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FixtureSpotifyBinding bind(@NonNull View rootView) {
    // The root is the card itself, so this field and getRoot refer to one view; a root that is not
    // a CardView fails here with ClassCastException.
    CardView cardFixtureSpotify = (CardView) rootView;

    // Leaving the block means a required view is absent; its ID is reported below.
    int id;
    missingId: {
      id = R.id.include_fixture_player;
      View includeFixturePlayer = ViewBindings.findChildViewById(rootView, id);
      if (includeFixturePlayer == null) {
        break missingId;
      }
      // The found view is passed to the include's own binding, which resolves the children inside
      // the included layout.
      IncludeFixturePlayerBinding binding_includeFixturePlayer = IncludeFixturePlayerBinding.bind(includeFixturePlayer);

      return new FixtureSpotifyBinding((CardView) rootView, cardFixtureSpotify,
          binding_includeFixturePlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
