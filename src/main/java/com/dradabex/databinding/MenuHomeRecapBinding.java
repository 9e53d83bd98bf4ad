/*
 * Binds the menu_home_recap layout: a ScrollView root with one SwitchCompat and two LinearLayout
 * children. inflate loads the layout and passes its root to bind. bind finds the three children by
 * id in a fixed order, treats the root itself as the scroll view, and throws with the first absent
 * id's name instead of returning a partial holder.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class MenuHomeRecapBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot and also exposed as scrollSettingRecap.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SwitchCompat cbRecapRecommendations;

  @NonNull
  public final LinearLayout linearRecapRecommendations;

  @NonNull
  public final LinearLayout linearSettingRecap;

  /**
   * Not looked up by id: bind assigns the root itself here.
   */
  @NonNull
  public final ScrollView scrollSettingRecap;

  private MenuHomeRecapBinding(@NonNull ScrollView rootView,
      @NonNull SwitchCompat cbRecapRecommendations,
      @NonNull LinearLayout linearRecapRecommendations,
      @NonNull LinearLayout linearSettingRecap, @NonNull ScrollView scrollSettingRecap) {
    this.rootView = rootView;
    this.cbRecapRecommendations = cbRecapRecommendations;
    this.linearRecapRecommendations = linearRecapRecommendations;
    this.linearSettingRecap = linearSettingRecap;
    this.scrollSettingRecap = scrollSettingRecap;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuHomeRecapBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the layout_ attributes on the XML root produce no layout params, and the
    // view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuHomeRecapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the layout root, which bind
    // expects. Attaching happens by hand afterwards and needs parent to be non-null.
    View root = inflater.inflate(R.layout.menu_home_recap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuHomeRecapBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Example: with cb_recap_recommendations present and linear_recap_recommendations absent, id
    // holds R.id.linear_recap_recommendations at the break. linear_setting_recap is then never
    // checked, and the message names linear_recap_recommendations.
    missingId: {
      id = R.id.cb_recap_recommendations;
      SwitchCompat cbRecapRecommendations = ViewBindings.findChildViewById(rootView, id);
      if (cbRecapRecommendations == null) {
        break missingId;
      }

      id = R.id.linear_recap_recommendations;
      LinearLayout linearRecapRecommendations = ViewBindings.findChildViewById(rootView, id);
      if (linearRecapRecommendations == null) {
        break missingId;
      }

      id = R.id.linear_setting_recap;
      LinearLayout linearSettingRecap = ViewBindings.findChildViewById(rootView, id);
      if (linearSettingRecap == null) {
        break missingId;
      }

      // Casts the root rather than searching for it. A non-ScrollView root fails with
      // ClassCastException, after all three lookups have passed.
      ScrollView scrollSettingRecap = (ScrollView) rootView;

      return new MenuHomeRecapBinding((ScrollView) rootView, cbRecapRecommendations,
          linearRecapRecommendations, linearSettingRecap, scrollSettingRecap);
    }
    // getResourceName yields the package:type/entry name of the failing id, or throws
    // Resources.NotFoundException if it has none.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
