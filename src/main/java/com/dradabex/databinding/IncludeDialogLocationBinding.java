/*
 * Binds the include_dialog_location layout, a LinearLayout root whose eleven child views are a
 * frame, five linear rows, two spinners, an editable text field and two text views, to final
 * fields. inflate produces the view tree and hands the root to bind; bind can also take a root
 * inflated elsewhere. Lookups run in the listed order, and each must succeed before the next
 * starts, so the constructor runs only with every view present. The first view not found ends the
 * search with a NullPointerException whose message carries that view's resource name.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class IncludeDialogLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameEditSaveLocation;

  @NonNull
  public final LinearLayout linearSaveLocationAs;

  @NonNull
  public final LinearLayout linearSaveLocationEdit;

  @NonNull
  public final LinearLayout linearSaveLocationIcon;

  @NonNull
  public final LinearLayout linearSaveLocationName;

  @NonNull
  public final LinearLayout optionSaveLocation;

  @NonNull
  public final Spinner spinnerSaveLocation;

  @NonNull
  public final Spinner spinnerSavePoiType;

  /**
   * Typed as EditText, so callers can read and set its editable text without casting.
   */
  @NonNull
  public final EditText textEditSaveLocation;

  @NonNull
  public final TextView textNavSaveNotice;

  @NonNull
  public final TextView textSaveLocation;

  /**
   * Private so that instances come only from bind, which checks every argument for null before
   * calling it.
   */
  private IncludeDialogLocationBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameEditSaveLocation, @NonNull LinearLayout linearSaveLocationAs,
      @NonNull LinearLayout linearSaveLocationEdit, @NonNull LinearLayout linearSaveLocationIcon,
      @NonNull LinearLayout linearSaveLocationName, @NonNull LinearLayout optionSaveLocation,
      @NonNull Spinner spinnerSaveLocation, @NonNull Spinner spinnerSavePoiType,
      @NonNull EditText textEditSaveLocation, @NonNull TextView textNavSaveNotice,
      @NonNull TextView textSaveLocation) {
    this.rootView = rootView;
    this.frameEditSaveLocation = frameEditSaveLocation;
    this.linearSaveLocationAs = linearSaveLocationAs;
    this.linearSaveLocationEdit = linearSaveLocationEdit;
    this.linearSaveLocationIcon = linearSaveLocationIcon;
    this.linearSaveLocationName = linearSaveLocationName;
    this.optionSaveLocation = optionSaveLocation;
    this.spinnerSaveLocation = spinnerSaveLocation;
    this.spinnerSavePoiType = spinnerSavePoiType;
    this.textEditSaveLocation = textEditSaveLocation;
    this.textNavSaveNotice = textNavSaveNotice;
    this.textSaveLocation = textSaveLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDialogLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDialogLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params. Attaching is done separately
    // below, so that bind always receives the inflated root itself and not the parent.
    View root = inflater.inflate(R.layout.include_dialog_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Inflates nothing: it only searches below rootView, so it works the same for a root inflated
   * here or obtained some other way.
   */
  @NonNull
  public static IncludeDialogLocationBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The labeled block gives one shared exit for all eleven checks: a break skips the return and
    // falls through to the throw.
    missingId: {
      id = R.id.frame_edit_save_location;
      FrameLayout frameEditSaveLocation = ViewBindings.findChildViewById(rootView, id);
      if (frameEditSaveLocation == null) {
        break missingId;
      }

      id = R.id.linear_save_location_as;
      LinearLayout linearSaveLocationAs = ViewBindings.findChildViewById(rootView, id);
      if (linearSaveLocationAs == null) {
        break missingId;
      }

      id = R.id.linear_save_location_edit;
      LinearLayout linearSaveLocationEdit = ViewBindings.findChildViewById(rootView, id);
      if (linearSaveLocationEdit == null) {
        break missingId;
      }

      id = R.id.linear_save_location_icon;
      LinearLayout linearSaveLocationIcon = ViewBindings.findChildViewById(rootView, id);
      if (linearSaveLocationIcon == null) {
        break missingId;
      }

      id = R.id.linear_save_location_name;
      LinearLayout linearSaveLocationName = ViewBindings.findChildViewById(rootView, id);
      if (linearSaveLocationName == null) {
        break missingId;
      }

      id = R.id.option_save_location;
      LinearLayout optionSaveLocation = ViewBindings.findChildViewById(rootView, id);
      if (optionSaveLocation == null) {
        break missingId;
      }

      id = R.id.spinner_save_location;
      Spinner spinnerSaveLocation = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSaveLocation == null) {
        break missingId;
      }

      id = R.id.spinner_save_poi_type;
      Spinner spinnerSavePoiType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSavePoiType == null) {
        break missingId;
      }

      id = R.id.text_edit_save_location;
      EditText textEditSaveLocation = ViewBindings.findChildViewById(rootView, id);
      if (textEditSaveLocation == null) {
        break missingId;
      }

      id = R.id.text_nav_save_notice;
      TextView textNavSaveNotice = ViewBindings.findChildViewById(rootView, id);
      if (textNavSaveNotice == null) {
        break missingId;
      }

      id = R.id.text_save_location;
      TextView textSaveLocation = ViewBindings.findChildViewById(rootView, id);
      if (textSaveLocation == null) {
        break missingId;
      }

      // All eleven lookups succeeded by this point. The root is cast to LinearLayout, which throws
      // ClassCastException if the layout's root is some other type.
      return new IncludeDialogLocationBinding((LinearLayout) rootView, frameEditSaveLocation,
          linearSaveLocationAs, linearSaveLocationEdit, linearSaveLocationIcon,
          linearSaveLocationName, optionSaveLocation, spinnerSaveLocation, spinnerSavePoiType,
          textEditSaveLocation, textNavSaveNotice, textSaveLocation);
    }
    // Worked case: if frame_edit_save_location, the four linear_save_location rows and
    // option_save_location are found but spinner_save_location is not, id was last set to
    // R.id.spinner_save_location. The message then ends with id/spinner_save_location, and the
    // remaining four lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
