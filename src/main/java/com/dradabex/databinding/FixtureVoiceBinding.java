/*
 * Holds typed references to the views of R.layout.fixture_voice, whose root is a CardView. Eight
 * child views are resolved by ID under that root. The inflate overloads create the layout and then
 * call bind, and bind can also wrap a view inflated elsewhere. bind either returns a binding with
 * every field set or throws NullPointerException naming the first ID it could not find. The
 * instance is immutable once built.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class FixtureVoiceBinding implements ViewBinding {
  /**
   * The outermost card, returned by getRoot; keeping the CardView type means callers need no cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout constraintVoiceRoot;

  @NonNull
  public final FrameLayout frameVoiceCaption;

  @NonNull
  public final FrameLayout frameVoiceIconFull;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references rather than
   * containing them as children.
   */
  @NonNull
  public final Group groupVoiceFull;

  @NonNull
  public final ImageView imgViewVoice;

  @NonNull
  public final ImageView imgViewVoiceCompact;

  @NonNull
  public final LinearLayout linearFixtureVoice;

  @NonNull
  public final TextView textVoiceCaption;

  private FixtureVoiceBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout constraintVoiceRoot, @NonNull FrameLayout frameVoiceCaption,
      @NonNull FrameLayout frameVoiceIconFull, @NonNull Group groupVoiceFull,
      @NonNull ImageView imgViewVoice, @NonNull ImageView imgViewVoiceCompact,
      @NonNull LinearLayout linearFixtureVoice, @NonNull TextView textVoiceCaption) {
    this.rootView = rootView;
    this.constraintVoiceRoot = constraintVoiceRoot;
    this.frameVoiceCaption = frameVoiceCaption;
    this.frameVoiceIconFull = frameVoiceIconFull;
    this.groupVoiceFull = groupVoiceFull;
    this.imgViewVoice = imgViewVoice;
    this.imgViewVoiceCompact = imgViewVoiceCompact;
    this.linearFixtureVoice = linearFixtureVoice;
    this.textVoiceCaption = textVoiceCaption;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FixtureVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FixtureVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind always receives the layout's own root. The parent only
    // supplies layout parameters, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fixture_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FixtureVoiceBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view is absent; its ID is reported below.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first absent ID, so only that ID is
      // reported even if later views are also missing. id is set before each lookup so that it
      // names the view that failed.
      id = R.id.constraint_voice_root;
      // The result type of findChildViewById follows the variable. A view with this ID but a
      // different class throws ClassCastException on this assignment rather than giving null.
      ConstraintLayout constraintVoiceRoot = ViewBindings.findChildViewById(rootView, id);
      if (constraintVoiceRoot == null) {
        break missingId;
      }

      id = R.id.frame_voice_caption;
      FrameLayout frameVoiceCaption = ViewBindings.findChildViewById(rootView, id);
      if (frameVoiceCaption == null) {
        break missingId;
      }

      id = R.id.frame_voice_icon_full;
      FrameLayout frameVoiceIconFull = ViewBindings.findChildViewById(rootView, id);
      if (frameVoiceIconFull == null) {
        break missingId;
      }

      id = R.id.group_voice_full;
      Group groupVoiceFull = ViewBindings.findChildViewById(rootView, id);
      if (groupVoiceFull == null) {
        break missingId;
      }

      id = R.id.img_view_voice;
      ImageView imgViewVoice = ViewBindings.findChildViewById(rootView, id);
      if (imgViewVoice == null) {
        break missingId;
      }

      id = R.id.img_view_voice_compact;
      ImageView imgViewVoiceCompact = ViewBindings.findChildViewById(rootView, id);
      if (imgViewVoiceCompact == null) {
        break missingId;
      }

      id = R.id.linear_fixture_voice;
      LinearLayout linearFixtureVoice = ViewBindings.findChildViewById(rootView, id);
      if (linearFixtureVoice == null) {
        break missingId;
      }

      id = R.id.text_voice_caption;
      TextView textVoiceCaption = ViewBindings.findChildViewById(rootView, id);
      if (textVoiceCaption == null) {
        break missingId;
      }

      // The root is cast to CardView only after every child is found, so a non-card root with all
      // its children present fails here.
      return new FixtureVoiceBinding((CardView) rootView, constraintVoiceRoot, frameVoiceCaption,
          frameVoiceIconFull, groupVoiceFull, imgViewVoice, imgViewVoiceCompact, linearFixtureVoice,
          textVoiceCaption);
    }
    // getResourceName returns the package:type/entry form. For example, a missing
    // text_voice_caption gives a message ending in id/text_voice_caption.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
