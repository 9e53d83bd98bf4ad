/*
 * Gives typed access to the views of R.layout.fixture_player: a CardView root and an included
 * section bound through IncludeFixturePlayerBinding. inflate creates the tree and forwards to
 * bind. bind checks for the include, binds it and constructs the wrapper, so every instance holds
 * a nested binding.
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

public final class FixturePlayerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the root card itself; bind casts rootView to CardView before searching, so a
   * mismatched root type shows up as ClassCastException rather than as a missing id.
   */
  @NonNull
  public final CardView cardFixturePlayer;

  @NonNull
  public final IncludeFixturePlayerBinding includeFixturePlayer;

  private FixturePlayerBinding(@NonNull CardView rootView, @NonNull CardView cardFixturePlayer,
      @NonNull IncludeFixturePlayerBinding includeFixturePlayer) {
    this.rootView = rootView;
    this.cardFixturePlayer = cardFixturePlayer;
    this.includeFixturePlayer = includeFixturePlayer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FixturePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FixturePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take layout parameters from it without being attached yet.
    View root = inflater.inflate(R.layout.fixture_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FixturePlayerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    CardView cardFixturePlayer = (CardView) rootView;

    int id;
    missingId: {
      id = R.id.include_fixture_player;
      View includeFixturePlayer = ViewBindings.findChildViewById(rootView, id);
      // If the include is absent, id still holds R.id.include_fixture_player, so the exception
      // message ends with id/include_fixture_player.
      if (includeFixturePlayer == null) {
        break missingId;
      }
      IncludeFixturePlayerBinding binding_includeFixturePlayer = IncludeFixturePlayerBinding.bind(includeFixturePlayer);

      return new FixturePlayerBinding((CardView) rootView, cardFixturePlayer,
          binding_includeFixturePlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
