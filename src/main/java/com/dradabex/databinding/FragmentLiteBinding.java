/*
 * Binds the views of the fragment_lite layout to typed fields; among them are a ClockView from
 * this app, two TextViews and an ImageView. Either inflate overload inflates the layout and passes
 * the root to bind. bind looks up six children by ID, casts the root to ConstraintLayout and calls
 * the private constructor only once every lookup has succeeded. Otherwise it throws, naming the ID
 * that failed.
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

public final class FragmentLiteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ClockView analogClock;

  @NonNull
  public final ConstraintLayout constraintLite;

  /**
   * A ConstraintLayout found by ID, separate from constraintLite, which is the root.
   */
  @NonNull
  public final ConstraintLayout constraintLiteClockAnalog;

  @NonNull
  public final FrameLayout frameLiteClockDigital;

  @NonNull
  public final ImageView imgViewLiteAccent;

  @NonNull
  public final TextView textScreenSaverDate;

  @NonNull
  public final TextView textScreenSaverTime;

  private FragmentLiteBinding(@NonNull ConstraintLayout rootView, @NonNull ClockView analogClock,
      @NonNull ConstraintLayout constraintLite,
      @NonNull ConstraintLayout constraintLiteClockAnalog,
      @NonNull FrameLayout frameLiteClockDigital, @NonNull ImageView imgViewLiteAccent,
      @NonNull TextView textScreenSaverDate, @NonNull TextView textScreenSaverTime) {
    this.rootView = rootView;
    this.analogClock = analogClock;
    this.constraintLite = constraintLite;
    this.constraintLiteClockAnalog = constraintLiteClockAnalog;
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
  public static FragmentLiteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is not yet in any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters here. addView below attaches the root
    // and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_lite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // analog_clock is searched before the root is cast, so a layout missing it reports that ID
      // even when the root is not a ConstraintLayout. With both faults present, the
      // NullPointerException is thrown and the ClassCastException is never reached.
      id = R.id.analog_clock;
      // The generic result of findChildViewById is cast to the app's ClockView on assignment, so a
      // view with this ID but of another class fails with ClassCastException.
      ClockView analogClock = ViewBindings.findChildViewById(rootView, id);
      if (analogClock == null) {
        break missingId;
      }

      ConstraintLayout constraintLite = (ConstraintLayout) rootView;

      id = R.id.constraint_lite_clock_analog;
      ConstraintLayout constraintLiteClockAnalog = ViewBindings.findChildViewById(rootView, id);
      if (constraintLiteClockAnalog == null) {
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

      return new FragmentLiteBinding((ConstraintLayout) rootView, analogClock, constraintLite,
          constraintLiteClockAnalog, frameLiteClockDigital, imgViewLiteAccent, textScreenSaverDate,
          textScreenSaverTime);
    }
    // Builds the message from the resource name of the ID left in id. If only the last lookup
    // failed, that name ends in id/text_screen_saver_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
