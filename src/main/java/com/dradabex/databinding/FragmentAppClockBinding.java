/*
 * Binds the fragment_app_clock layout to typed fields. The inflate overloads build the tree and
 * call bind, which looks up seven views under the root, the custom ClockView among them. bind
 * fails with a NullPointerException naming the first view that is absent. The root
 * ConstraintLayout is stored twice, as rootView and as constraintLite, while
 * constraintLiteClockAnalog is a separate ConstraintLayout found by ID. Nothing in the class
 * changes the fields after the constructor sets them.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;
import com.dradabex.ui.custom.widget.ClockView;

public final class FragmentAppClockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ClockView analogClock;

  @NonNull
  public final ConstraintLayout constraintLite;

  @NonNull
  public final ConstraintLayout constraintLiteClockAnalog;

  @NonNull
  public final FrameLayout frameLite;

  @NonNull
  public final FrameLayout frameLiteClockDigital;

  @NonNull
  public final ImageView imgViewLiteAccent;

  @NonNull
  public final TextView textScreenSaverDate;

  @NonNull
  public final TextView textScreenSaverTime;

  private FragmentAppClockBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClockView analogClock, @NonNull ConstraintLayout constraintLite,
      @NonNull ConstraintLayout constraintLiteClockAnalog, @NonNull FrameLayout frameLite,
      @NonNull FrameLayout frameLiteClockDigital, @NonNull ImageView imgViewLiteAccent,
      @NonNull TextView textScreenSaverDate, @NonNull TextView textScreenSaverTime) {
    this.rootView = rootView;
    this.analogClock = analogClock;
    this.constraintLite = constraintLite;
    this.constraintLiteClockAnalog = constraintLiteClockAnalog;
    this.frameLite = frameLite;
    this.frameLiteClockDigital = frameLiteClockDigital;
    this.imgViewLiteAccent = imgViewLiteAccent;
    this.textScreenSaverDate = textScreenSaverDate;
    this.textScreenSaverTime = textScreenSaverTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppClockBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no LayoutParams, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for the root, while false leaves
    // attaching to the branch below. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_app_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppClockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is checked before the root is cast, so a layout missing analog_clock fails with the
      // NullPointerException below even when the root is not a ConstraintLayout.
      id = R.id.analog_clock;
      // findChildViewById is generic, so a view with this ID but another class throws
      // ClassCastException on assignment instead of being treated as absent.
      ClockView analogClock = ViewBindings.findChildViewById(rootView, id);
      if (analogClock == null) {
        break missingId;
      }

      // This is the same object as rootView; the cast throws ClassCastException for a root of any
      // other type.
      ConstraintLayout constraintLite = (ConstraintLayout) rootView;

      id = R.id.constraint_lite_clock_analog;
      ConstraintLayout constraintLiteClockAnalog = ViewBindings.findChildViewById(rootView, id);
      if (constraintLiteClockAnalog == null) {
        break missingId;
      }

      id = R.id.frame_lite;
      FrameLayout frameLite = ViewBindings.findChildViewById(rootView, id);
      if (frameLite == null) {
        break missingId;
      }

      id = R.id.frame_lite_clock_digital;
      FrameLayout frameLiteClockDigital = ViewBindings.findChildViewById(rootView, id);
      if (frameLiteClockDigital == null) {
        break missingId;
      }

      id = R.id.img_view_lite_accent;
      ImageView imgViewLiteAccent = ViewBindings.findChildViewById(rootView, id);
      if (imgViewLiteAccent == null) {
        break missingId;
      }

      id = R.id.text_screen_saver_date;
      TextView textScreenSaverDate = ViewBindings.findChildViewById(rootView, id);
      if (textScreenSaverDate == null) {
        break missingId;
      }

      id = R.id.text_screen_saver_time;
      TextView textScreenSaverTime = ViewBindings.findChildViewById(rootView, id);
      if (textScreenSaverTime == null) {
        break missingId;
      }

      // Reached only after all seven lookups return non-null, which keeps every public field
      // non-null.
      return new FragmentAppClockBinding((ConstraintLayout) rootView, analogClock, constraintLite,
          constraintLiteClockAnalog, frameLite, frameLiteClockDigital, imgViewLiteAccent,
          textScreenSaverDate, textScreenSaverTime);
    }
    // Example: if text_screen_saver_date is absent, id still holds that ID, and getResourceName
    // gives a name of the form package:id/text_screen_saver_date. The exception message appends
    // that name to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
