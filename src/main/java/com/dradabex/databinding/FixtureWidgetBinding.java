/*
 * Holds typed references to the eight named child views of R.layout.fixture_widget and to its
 * CardView root. The two inflate overloads inflate the layout and pass its root to bind, which
 * also serves views inflated elsewhere. bind finds each required child by ID in a fixed order. It
 * returns a binding only when all are present, and otherwise throws NullPointerException with the
 * first missing ID's resource name. The fields are final and set once.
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

public final class FixtureWidgetBinding implements ViewBinding {
  /**
   * The outermost card, exposed only through getRoot with its CardView type kept.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout frameWidgetCaption;

  @NonNull
  public final FrameLayout frameWidgetHolder;

  @NonNull
  public final FrameLayout frameWidgetIconFull;

  /**
   * A ConstraintLayout Group; it sets the visibility of the views it references rather than
   * holding them.
   */
  @NonNull
  public final Group groupWidgetFull;

  @NonNull
  public final ImageView imgViewWidgetCompact;

  @NonNull
  public final ImageView imgViewWidgetFixture;

  @NonNull
  public final LinearLayout linearFixtureWidget;

  @NonNull
  public final TextView textWidgetTitle;

  private FixtureWidgetBinding(@NonNull CardView rootView,
      @NonNull FrameLayout frameWidgetCaption, @NonNull FrameLayout frameWidgetHolder,
      @NonNull FrameLayout frameWidgetIconFull, @NonNull Group groupWidgetFull,
      @NonNull ImageView imgViewWidgetCompact, @NonNull ImageView imgViewWidgetFixture,
      @NonNull LinearLayout linearFixtureWidget, @NonNull TextView textWidgetTitle) {
    this.rootView = rootView;
    this.frameWidgetCaption = frameWidgetCaption;
    this.frameWidgetHolder = frameWidgetHolder;
    this.frameWidgetIconFull = frameWidgetIconFull;
    this.groupWidgetFull = groupWidgetFull;
    this.imgViewWidgetCompact = imgViewWidgetCompact;
    this.imgViewWidgetFixture = imgViewWidgetFixture;
    this.linearFixtureWidget = linearFixtureWidget;
    this.textWidgetTitle = textWidgetTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FixtureWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container supplies layout parameters to the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FixtureWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is always the layout's card. When attachToParent is
    // true the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fixture_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FixtureWidgetBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view is absent; its ID is reported below.
    int id;
    missingId: {
      // Order here fixes which ID is reported when several are absent. Only the first null result
      // is reported, because the break skips every later lookup.
      id = R.id.frame_widget_caption;
      FrameLayout frameWidgetCaption = ViewBindings.findChildViewById(rootView, id);
      if (frameWidgetCaption == null) {
        break missingId;
      }

      id = R.id.frame_widget_holder;
      // The generic return type matches the variable. A view under this ID that is not a
      // FrameLayout throws ClassCastException rather than giving null.
      FrameLayout frameWidgetHolder = ViewBindings.findChildViewById(rootView, id);
      if (frameWidgetHolder == null) {
        break missingId;
      }

      id = R.id.frame_widget_icon_full;
      FrameLayout frameWidgetIconFull = ViewBindings.findChildViewById(rootView, id);
      if (frameWidgetIconFull == null) {
        break missingId;
      }

      id = R.id.group_widget_full;
      Group groupWidgetFull = ViewBindings.findChildViewById(rootView, id);
      if (groupWidgetFull == null) {
        break missingId;
      }

      id = R.id.img_view_widget_compact;
      ImageView imgViewWidgetCompact = ViewBindings.findChildViewById(rootView, id);
      if (imgViewWidgetCompact == null) {
        break missingId;
      }

      id = R.id.img_view_widget_fixture;
      ImageView imgViewWidgetFixture = ViewBindings.findChildViewById(rootView, id);
      if (imgViewWidgetFixture == null) {
        break missingId;
      }

      id = R.id.linear_fixture_widget;
      LinearLayout linearFixtureWidget = ViewBindings.findChildViewById(rootView, id);
      if (linearFixtureWidget == null) {
        break missingId;
      }

      id = R.id.text_widget_title;
      TextView textWidgetTitle = ViewBindings.findChildViewById(rootView, id);
      if (textWidgetTitle == null) {
        break missingId;
      }

      // Runs only if all eight lookups returned views. The cast of the root to CardView then fails
      // with ClassCastException if the root is not a card.
      return new FixtureWidgetBinding((CardView) rootView, frameWidgetCaption, frameWidgetHolder,
          frameWidgetIconFull, groupWidgetFull, imgViewWidgetCompact, imgViewWidgetFixture,
          linearFixtureWidget, textWidgetTitle);
    }
    // id still holds the lookup that failed. For example, an absent img_view_widget_fixture gives
    // a message ending in id/img_view_widget_fixture.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
