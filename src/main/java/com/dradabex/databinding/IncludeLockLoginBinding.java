/*
 * Wraps the views of the include_lock_login layout in final typed fields so callers reach them
 * without their own id lookups. Among the twenty-five children are four image and four text views
 * numbered 1 to 4, and ten text views numbered 0 to 9. Both inflate overloads build the layout and
 * hand its root to bind, which finds each child by id before calling the private constructor. An
 * instance therefore exists only when every child was found, and its references never change
 * afterwards.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class IncludeLockLoginBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the given view to ConstraintLayout, so a root of any
   * other type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLoginDevice;

  @NonNull
  public final FrameLayout frameLoginLoading;

  /**
   * The indices 1 to 4 recur in textKeycodeDigit1 to textKeycodeDigit4 below; each of these eight
   * is a separate field found by its own id, so the layout must define all eight.
   */
  @NonNull
  public final ImageView iconKeycodeDigit1;

  @NonNull
  public final ImageView iconKeycodeDigit2;

  @NonNull
  public final ImageView iconKeycodeDigit3;

  @NonNull
  public final ImageView iconKeycodeDigit4;

  @NonNull
  public final LinearLayout linearLoginKeycode;

  @NonNull
  public final ProgressBar progressLogin;

  @NonNull
  public final RecyclerView recyclerDevices;

  @NonNull
  public final ScrollView scrollLoginKeypad;

  @NonNull
  public final TableLayout tableKeycode;

  @NonNull
  public final TextView textKeycodeDigit1;

  @NonNull
  public final TextView textKeycodeDigit2;

  @NonNull
  public final TextView textKeycodeDigit3;

  @NonNull
  public final TextView textKeycodeDigit4;

  /**
   * These are ten separate fields rather than an array, so code that handles every number key has
   * to reference each of textKeycodeNumber0 to textKeycodeNumber9 by name.
   */
  @NonNull
  public final TextView textKeycodeNumber0;

  @NonNull
  public final TextView textKeycodeNumber1;

  @NonNull
  public final TextView textKeycodeNumber2;

  @NonNull
  public final TextView textKeycodeNumber3;

  @NonNull
  public final TextView textKeycodeNumber4;

  @NonNull
  public final TextView textKeycodeNumber5;

  @NonNull
  public final TextView textKeycodeNumber6;

  @NonNull
  public final TextView textKeycodeNumber7;

  @NonNull
  public final TextView textKeycodeNumber8;

  @NonNull
  public final TextView textKeycodeNumber9;

  /**
   * Arguments are positional and fourteen of them are TextViews, so their order must match the
   * field order exactly. A swap still compiles but binds the wrong view; for instance,
   * textKeycodeNumber0 is the seventeenth parameter and textKeycodeNumber9 is the twenty-sixth.
   */
  private IncludeLockLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLoginDevice, @NonNull FrameLayout frameLoginLoading,
      @NonNull ImageView iconKeycodeDigit1, @NonNull ImageView iconKeycodeDigit2,
      @NonNull ImageView iconKeycodeDigit3, @NonNull ImageView iconKeycodeDigit4,
      @NonNull LinearLayout linearLoginKeycode, @NonNull ProgressBar progressLogin,
      @NonNull RecyclerView recyclerDevices, @NonNull ScrollView scrollLoginKeypad,
      @NonNull TableLayout tableKeycode, @NonNull TextView textKeycodeDigit1,
      @NonNull TextView textKeycodeDigit2, @NonNull TextView textKeycodeDigit3,
      @NonNull TextView textKeycodeDigit4, @NonNull TextView textKeycodeNumber0,
      @NonNull TextView textKeycodeNumber1, @NonNull TextView textKeycodeNumber2,
      @NonNull TextView textKeycodeNumber3, @NonNull TextView textKeycodeNumber4,
      @NonNull TextView textKeycodeNumber5, @NonNull TextView textKeycodeNumber6,
      @NonNull TextView textKeycodeNumber7, @NonNull TextView textKeycodeNumber8,
      @NonNull TextView textKeycodeNumber9) {
    this.rootView = rootView;
    this.frameLoginDevice = frameLoginDevice;
    this.frameLoginLoading = frameLoginLoading;
    this.iconKeycodeDigit1 = iconKeycodeDigit1;
    this.iconKeycodeDigit2 = iconKeycodeDigit2;
    this.iconKeycodeDigit3 = iconKeycodeDigit3;
    this.iconKeycodeDigit4 = iconKeycodeDigit4;
    this.linearLoginKeycode = linearLoginKeycode;
    this.progressLogin = progressLogin;
    this.recyclerDevices = recyclerDevices;
    this.scrollLoginKeypad = scrollLoginKeypad;
    this.tableKeycode = tableKeycode;
    this.textKeycodeDigit1 = textKeycodeDigit1;
    this.textKeycodeDigit2 = textKeycodeDigit2;
    this.textKeycodeDigit3 = textKeycodeDigit3;
    this.textKeycodeDigit4 = textKeycodeDigit4;
    this.textKeycodeNumber0 = textKeycodeNumber0;
    this.textKeycodeNumber1 = textKeycodeNumber1;
    this.textKeycodeNumber2 = textKeycodeNumber2;
    this.textKeycodeNumber3 = textKeycodeNumber3;
    this.textKeycodeNumber4 = textKeycodeNumber4;
    this.textKeycodeNumber5 = textKeycodeNumber5;
    this.textKeycodeNumber6 = textKeycodeNumber6;
    this.textKeycodeNumber7 = textKeycodeNumber7;
    this.textKeycodeNumber8 = textKeycodeNumber8;
    this.textKeycodeNumber9 = textKeycodeNumber9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLockLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached; the
    // caller must add getRoot to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLockLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so the returned view is the layout root rather than the
    // parent; the parent is still passed so the root's layout params are built for it. When
    // attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.include_lock_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after addView, so a missing child throws only once the root already sits in the parent.
    return bind(root);
  }

  @NonNull
  public static IncludeLockLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A break at any lookup skips the constructor call and lands on the exception below; only a
    // run in which all twenty-five lookups succeed returns from inside the block.
    missingId: {
      // Lookups run in field-name order. When several children are missing, only the first in this
      // order is reported, so adding it can reveal the next one on the following run.
      id = R.id.frame_login_device;
      FrameLayout frameLoginDevice = ViewBindings.findChildViewById(rootView, id);
      if (frameLoginDevice == null) {
        break missingId;
      }

      id = R.id.frame_login_loading;
      FrameLayout frameLoginLoading = ViewBindings.findChildViewById(rootView, id);
      if (frameLoginLoading == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, never rootView itself, and returns the
      // first match it reaches; an id used twice in the layout binds whichever view that search
      // finds first.
      id = R.id.icon_keycode_digit_1;
      ImageView iconKeycodeDigit1 = ViewBindings.findChildViewById(rootView, id);
      if (iconKeycodeDigit1 == null) {
        break missingId;
      }

      id = R.id.icon_keycode_digit_2;
      ImageView iconKeycodeDigit2 = ViewBindings.findChildViewById(rootView, id);
      if (iconKeycodeDigit2 == null) {
        break missingId;
      }

      id = R.id.icon_keycode_digit_3;
      ImageView iconKeycodeDigit3 = ViewBindings.findChildViewById(rootView, id);
      if (iconKeycodeDigit3 == null) {
        break missingId;
      }

      id = R.id.icon_keycode_digit_4;
      ImageView iconKeycodeDigit4 = ViewBindings.findChildViewById(rootView, id);
      if (iconKeycodeDigit4 == null) {
        break missingId;
      }

      id = R.id.linear_login_keycode;
      LinearLayout linearLoginKeycode = ViewBindings.findChildViewById(rootView, id);
      if (linearLoginKeycode == null) {
        break missingId;
      }

      id = R.id.progress_login;
      ProgressBar progressLogin = ViewBindings.findChildViewById(rootView, id);
      if (progressLogin == null) {
        break missingId;
      }

      id = R.id.recycler_devices;
      RecyclerView recyclerDevices = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDevices == null) {
        break missingId;
      }

      id = R.id.scroll_login_keypad;
      ScrollView scrollLoginKeypad = ViewBindings.findChildViewById(rootView, id);
      if (scrollLoginKeypad == null) {
        break missingId;
      }

      id = R.id.table_keycode;
      TableLayout tableKeycode = ViewBindings.findChildViewById(rootView, id);
      if (tableKeycode == null) {
        break missingId;
      }

      id = R.id.text_keycode_digit_1;
      TextView textKeycodeDigit1 = ViewBindings.findChildViewById(rootView, id);
      if (textKeycodeDigit1 == null) {
        break missingId;
      }

      id = R.id.text_keycode_digit_2;
      TextView textKeycodeDigit2 = ViewBindings.findChildViewById(rootView, id);
      if (textKeycodeDigit2 == null) {
        break missingId;
      }

      id = R.id.text_keycode_digit_3;
      TextView textKeycodeDigit3 = ViewBindings.findChildViewById(rootView, id);
      if (textKeycodeDigit3 == null) {
        break missingId;
      }

      id = R.id.text_keycode_digit_4;
      TextView textKeycodeDigit4 = ViewBindings.findChildViewById(rootView, id);
      if (textKeycodeDigit4 == null) {
        break missingId;
      }

      // Each number key is checked on its own, so a layout lacking only text_keycode_number_5
      // still fails the whole bind and yields no binding at all.
      id = R.id.text_keycode_number_0;
      TextView textKeycodeNumber0 = ViewBindings.findChildViewById(rootView, id);
      if (textKeycodeNumber0 == null) {
        break missingId;
      }

      id = R.id.text_keycode_number_1;
      TextView textKeycodeNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (textKeycodeNumber1 == null) {
        break missingId;
      }

      id = R.id.text_keycode_number_2;
      TextView textKeycodeNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (textKeycodeNumber2 == null) {
        break missingId;
      }

      id = R.id.text_keycode_number_3;
      TextView textKeycodeNumber3 = ViewBindings.findChildViewById(rootView, id);
      if (textKeycodeNumber3 == null) {
        break missingId;
      }

      id = R.id.text_keycode_number_4;
      TextView textKeycodeNumber4 = ViewBindings.findChildViewById(rootView, id);
      if (textKeycodeNumber4 == null) {
        break missingId;
      }

      id = R.id.text_keycode_number_5;
      TextView textKeycodeNumber5 = ViewBindings.findChildViewById(rootView, id);
      if (textKeycodeNumber5 == null) {
        break missingId;
      }

      id = R.id.text_keycode_number_6;
      TextView textKeycodeNumber6 = ViewBindings.findChildViewById(rootView, id);
      if (textKeycodeNumber6 == null) {
        break missingId;
      }

      id = R.id.text_keycode_number_7;
      TextView textKeycodeNumber7 = ViewBindings.findChildViewById(rootView, id);
      if (textKeycodeNumber7 == null) {
        break missingId;
      }

      id = R.id.text_keycode_number_8;
      TextView textKeycodeNumber8 = ViewBindings.findChildViewById(rootView, id);
      if (textKeycodeNumber8 == null) {
        break missingId;
      }

      id = R.id.text_keycode_number_9;
      TextView textKeycodeNumber9 = ViewBindings.findChildViewById(rootView, id);
      if (textKeycodeNumber9 == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all twenty-five lookups passed, so a wrong root
      // type surfaces as a ClassCastException rather than the missing-view message.
      return new IncludeLockLoginBinding((ConstraintLayout) rootView, frameLoginDevice,
          frameLoginLoading, iconKeycodeDigit1, iconKeycodeDigit2, iconKeycodeDigit3,
          iconKeycodeDigit4, linearLoginKeycode, progressLogin, recyclerDevices, scrollLoginKeypad,
          tableKeycode, textKeycodeDigit1, textKeycodeDigit2, textKeycodeDigit3, textKeycodeDigit4,
          textKeycodeNumber0, textKeycodeNumber1, textKeycodeNumber2, textKeycodeNumber3,
          textKeycodeNumber4, textKeycodeNumber5, textKeycodeNumber6, textKeycodeNumber7,
          textKeycodeNumber8, textKeycodeNumber9);
    }
    // For example, if text_keycode_number_3 is the first absent id, the break leaves id at
    // R.id.text_keycode_number_3, and this line turns it into that id's full package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
