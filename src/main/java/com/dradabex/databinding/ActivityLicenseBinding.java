/*
 * Holds typed references to the views of the license-activation layout, so callers skip repeated
 * ID lookups. You get a binding by inflating the layout through either inflate overload, both of
 * which end in bind, or by calling bind on a root inflated elsewhere. bind looks up each child by
 * ID and requires most of them. It stops with a NullPointerException that names the first required
 * ID it cannot find. The finished object is immutable and keeps the root for getRoot.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityLicenseBinding implements ViewBinding {
  /**
   * The inflated top-level view, exposed only through getRoot. bind casts the root to
   * ConstraintLayout, so a layout whose root has another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnActivate;

  @NonNull
  public final MaterialButton btnSkip;

  @NonNull
  public final CardView cardInput;

  /**
   * The two containers and the divider may be null because bind accepts their absence. A layout
   * without these IDs still binds with these fields left null, so callers must test them before
   * use.
   */
  @Nullable
  public final ConstraintLayout containerLeft;

  @Nullable
  public final ConstraintLayout containerRight;

  @Nullable
  public final View dividerCenter;

  @NonNull
  public final TextInputEditText etLicenseKey;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvHardwareId;

  @NonNull
  public final TextView tvSuccess;

  @NonNull
  public final TextView tvSupport;

  @NonNull
  public final TextView tvTitle;

  private ActivityLicenseBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnActivate, @NonNull MaterialButton btnSkip, @NonNull CardView cardInput,
      @Nullable ConstraintLayout containerLeft, @Nullable ConstraintLayout containerRight,
      @Nullable View dividerCenter, @NonNull TextInputEditText etLicenseKey, @NonNull ImageView ivLogo,
      @NonNull ProgressBar progressBar, @NonNull TextView tvDescription, @NonNull TextView tvError,
      @NonNull TextView tvHardwareId, @NonNull TextView tvSuccess, @NonNull TextView tvSupport,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnActivate = btnActivate;
    this.btnSkip = btnSkip;
    this.cardInput = cardInput;
    this.containerLeft = containerLeft;
    this.containerRight = containerRight;
    this.dividerCenter = dividerCenter;
    this.etLicenseKey = etLicenseKey;
    this.ivLogo = ivLogo;
    this.progressBar = progressBar;
    this.tvDescription = tvDescription;
    this.tvError = tvError;
    this.tvHardwareId = tvHardwareId;
    this.tvSuccess = tvSuccess;
    this.tvSupport = tvSupport;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's LayoutParams from, so
    // the root's layout attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root and not the
    // parent. The root is then added by hand, and bind always receives it. Passing attachToParent
    // true with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.activity_license, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLicenseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null from a required lookup breaks out of this labeled block and skips the return. id
    // keeps the last ID tried, so the error below names the first required view missing in this
    // fixed order.
    missingId: {
      id = R.id.btn_activate;
      MaterialButton btnActivate = ViewBindings.findChildViewById(rootView, id);
      if (btnActivate == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      MaterialButton btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.card_input;
      CardView cardInput = ViewBindings.findChildViewById(rootView, id);
      if (cardInput == null) {
        break missingId;
      }

      // These three have no null check. id is reassigned before the next required lookup, so a
      // missing optional view never appears in the error.
      id = R.id.container_left;
      ConstraintLayout containerLeft = ViewBindings.findChildViewById(rootView, id);

      id = R.id.container_right;
      ConstraintLayout containerRight = ViewBindings.findChildViewById(rootView, id);

      id = R.id.divider_center;
      View dividerCenter = ViewBindings.findChildViewById(rootView, id);

      id = R.id.et_license_key;
      TextInputEditText etLicenseKey = ViewBindings.findChildViewById(rootView, id);
      if (etLicenseKey == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_hardware_id;
      TextView tvHardwareId = ViewBindings.findChildViewById(rootView, id);
      if (tvHardwareId == null) {
        break missingId;
      }

      id = R.id.tv_success;
      TextView tvSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccess == null) {
        break missingId;
      }

      id = R.id.tv_support;
      TextView tvSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvSupport == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityLicenseBinding((ConstraintLayout) rootView, btnActivate, btnSkip,
          cardInput, containerLeft, containerRight, dividerCenter, etLicenseKey, ivLogo,
          progressBar, tvDescription, tvError, tvHardwareId, tvSuccess, tvSupport, tvTitle);
    }
    // getResourceName gives the qualified package:type/entry name. For example, if btn_activate
    // and btn_skip are found but card_input is not, the message ends in id/card_input.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
