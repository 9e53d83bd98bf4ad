/*
 * Gives typed access to the views of the include_map_poi layout: a LinearLayout root holding nine
 * CardView and nine inner LinearLayout children. Callers get an instance from inflate, which
 * builds the tree from R.layout.include_map_poi and hands it to bind, or by passing an already
 * inflated tree straight to bind. bind looks up each child by ID in a fixed order and throws on
 * the first one it cannot find, so a binding that is returned has every field set. All fields are
 * final and are set once by the private constructor.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class IncludeMapPoiBinding implements ViewBinding {
  /**
   * The top-level view of the layout; getRoot returns it, and it is the same object that is stored
   * in linearNavPoi.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardNavPoiAirports;

  @NonNull
  public final CardView cardNavPoiAtm;

  @NonNull
  public final CardView cardNavPoiHospitals;

  @NonNull
  public final CardView cardNavPoiLibraries;

  @NonNull
  public final CardView cardNavPoiMalls;

  @NonNull
  public final CardView cardNavPoiMovies;

  @NonNull
  public final CardView cardNavPoiMuseums;

  @NonNull
  public final CardView cardNavPoiPharmacies;

  @NonNull
  public final CardView cardNavPoiWashes;

  /**
   * Unlike every other child field, this one is not looked up by ID: bind casts the root view
   * itself, so it and rootView refer to the same LinearLayout.
   */
  @NonNull
  public final LinearLayout linearNavPoi;

  /**
   * Nine inner LinearLayout fields, resolved after all the cards and checked the same way.
   */
  @NonNull
  public final LinearLayout linearNavPoiAirports;

  @NonNull
  public final LinearLayout linearNavPoiAtm;

  @NonNull
  public final LinearLayout linearNavPoiHospitals;

  @NonNull
  public final LinearLayout linearNavPoiLibraries;

  @NonNull
  public final LinearLayout linearNavPoiMalls;

  @NonNull
  public final LinearLayout linearNavPoiMovies;

  @NonNull
  public final LinearLayout linearNavPoiMuseums;

  @NonNull
  public final LinearLayout linearNavPoiPharmacies;

  @NonNull
  public final LinearLayout linearNavPoiWashes;

  /**
   * Only bind calls this constructor, passing the root once as rootView and again as linearNavPoi.
   * Because many parameters share a type, swapping two arguments would still compile but would
   * attach views to the wrong fields.
   */
  private IncludeMapPoiBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardNavPoiAirports, @NonNull CardView cardNavPoiAtm,
      @NonNull CardView cardNavPoiHospitals, @NonNull CardView cardNavPoiLibraries,
      @NonNull CardView cardNavPoiMalls, @NonNull CardView cardNavPoiMovies,
      @NonNull CardView cardNavPoiMuseums, @NonNull CardView cardNavPoiPharmacies,
      @NonNull CardView cardNavPoiWashes, @NonNull LinearLayout linearNavPoi,
      @NonNull LinearLayout linearNavPoiAirports, @NonNull LinearLayout linearNavPoiAtm,
      @NonNull LinearLayout linearNavPoiHospitals, @NonNull LinearLayout linearNavPoiLibraries,
      @NonNull LinearLayout linearNavPoiMalls, @NonNull LinearLayout linearNavPoiMovies,
      @NonNull LinearLayout linearNavPoiMuseums, @NonNull LinearLayout linearNavPoiPharmacies,
      @NonNull LinearLayout linearNavPoiWashes) {
    this.rootView = rootView;
    this.cardNavPoiAirports = cardNavPoiAirports;
    this.cardNavPoiAtm = cardNavPoiAtm;
    this.cardNavPoiHospitals = cardNavPoiHospitals;
    this.cardNavPoiLibraries = cardNavPoiLibraries;
    this.cardNavPoiMalls = cardNavPoiMalls;
    this.cardNavPoiMovies = cardNavPoiMovies;
    this.cardNavPoiMuseums = cardNavPoiMuseums;
    this.cardNavPoiPharmacies = cardNavPoiPharmacies;
    this.cardNavPoiWashes = cardNavPoiWashes;
    this.linearNavPoi = linearNavPoi;
    this.linearNavPoiAirports = linearNavPoiAirports;
    this.linearNavPoiAtm = linearNavPoiAtm;
    this.linearNavPoiHospitals = linearNavPoiHospitals;
    this.linearNavPoiLibraries = linearNavPoiLibraries;
    this.linearNavPoiMalls = linearNavPoiMalls;
    this.linearNavPoiMovies = linearNavPoiMovies;
    this.linearNavPoiMuseums = linearNavPoiMuseums;
    this.linearNavPoiPharmacies = linearNavPoiPharmacies;
    this.linearNavPoiWashes = linearNavPoiWashes;
  }

  /**
   * Returns the narrowed LinearLayout type rather than View, so callers can use layout methods on
   * the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a
   * container until a caller adds it to one.
   */
  @NonNull
  public static IncludeMapPoiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMapPoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout parameters
    // for parent while still returning the layout root. With true it would return parent instead,
    // and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.include_map_poi, parent, false);
    // When attachToParent is true, parent must be non-null, because it is used here with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding for the given tree or throws NullPointerException naming the first required
   * ID that is not found. The root must be a LinearLayout, or the cast below fails with
   * ClassCastException.
   */
  @NonNull
  public static IncludeMapPoiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this labelled block to the shared throw below, and at that
    // point id still holds the ID that was being looked up.
    missingId: {
      // Lookups run in the order written. For example, if card_nav_poi_malls is missing, the four
      // card lookups before it succeed, id is left at R.id.card_nav_poi_malls, and the message
      // names that resource even if later views are also absent.
      id = R.id.card_nav_poi_airports;
      CardView cardNavPoiAirports = ViewBindings.findChildViewById(rootView, id);
      if (cardNavPoiAirports == null) {
        break missingId;
      }

      id = R.id.card_nav_poi_atm;
      CardView cardNavPoiAtm = ViewBindings.findChildViewById(rootView, id);
      if (cardNavPoiAtm == null) {
        break missingId;
      }

      id = R.id.card_nav_poi_hospitals;
      CardView cardNavPoiHospitals = ViewBindings.findChildViewById(rootView, id);
      if (cardNavPoiHospitals == null) {
        break missingId;
      }

      id = R.id.card_nav_poi_libraries;
      CardView cardNavPoiLibraries = ViewBindings.findChildViewById(rootView, id);
      if (cardNavPoiLibraries == null) {
        break missingId;
      }

      id = R.id.card_nav_poi_malls;
      CardView cardNavPoiMalls = ViewBindings.findChildViewById(rootView, id);
      if (cardNavPoiMalls == null) {
        break missingId;
      }

      id = R.id.card_nav_poi_movies;
      CardView cardNavPoiMovies = ViewBindings.findChildViewById(rootView, id);
      if (cardNavPoiMovies == null) {
        break missingId;
      }

      id = R.id.card_nav_poi_museums;
      CardView cardNavPoiMuseums = ViewBindings.findChildViewById(rootView, id);
      if (cardNavPoiMuseums == null) {
        break missingId;
      }

      id = R.id.card_nav_poi_pharmacies;
      CardView cardNavPoiPharmacies = ViewBindings.findChildViewById(rootView, id);
      if (cardNavPoiPharmacies == null) {
        break missingId;
      }

      id = R.id.card_nav_poi_washes;
      CardView cardNavPoiWashes = ViewBindings.findChildViewById(rootView, id);
      if (cardNavPoiWashes == null) {
        break missingId;
      }

      // This is reached only after all nine cards have been found, so a root of the wrong type
      // shows up here as ClassCastException, not as a missing-ID error.
      LinearLayout linearNavPoi = (LinearLayout) rootView;

      id = R.id.linear_nav_poi_airports;
      LinearLayout linearNavPoiAirports = ViewBindings.findChildViewById(rootView, id);
      if (linearNavPoiAirports == null) {
        break missingId;
      }

      id = R.id.linear_nav_poi_atm;
      LinearLayout linearNavPoiAtm = ViewBindings.findChildViewById(rootView, id);
      if (linearNavPoiAtm == null) {
        break missingId;
      }

      id = R.id.linear_nav_poi_hospitals;
      LinearLayout linearNavPoiHospitals = ViewBindings.findChildViewById(rootView, id);
      if (linearNavPoiHospitals == null) {
        break missingId;
      }

      id = R.id.linear_nav_poi_libraries;
      LinearLayout linearNavPoiLibraries = ViewBindings.findChildViewById(rootView, id);
      if (linearNavPoiLibraries == null) {
        break missingId;
      }

      id = R.id.linear_nav_poi_malls;
      LinearLayout linearNavPoiMalls = ViewBindings.findChildViewById(rootView, id);
      if (linearNavPoiMalls == null) {
        break missingId;
      }

      id = R.id.linear_nav_poi_movies;
      LinearLayout linearNavPoiMovies = ViewBindings.findChildViewById(rootView, id);
      if (linearNavPoiMovies == null) {
        break missingId;
      }

      id = R.id.linear_nav_poi_museums;
      LinearLayout linearNavPoiMuseums = ViewBindings.findChildViewById(rootView, id);
      if (linearNavPoiMuseums == null) {
        break missingId;
      }

      id = R.id.linear_nav_poi_pharmacies;
      LinearLayout linearNavPoiPharmacies = ViewBindings.findChildViewById(rootView, id);
      if (linearNavPoiPharmacies == null) {
        break missingId;
      }

      id = R.id.linear_nav_poi_washes;
      LinearLayout linearNavPoiWashes = ViewBindings.findChildViewById(rootView, id);
      if (linearNavPoiWashes == null) {
        break missingId;
      }

      return new IncludeMapPoiBinding((LinearLayout) rootView, cardNavPoiAirports, cardNavPoiAtm,
          cardNavPoiHospitals, cardNavPoiLibraries, cardNavPoiMalls, cardNavPoiMovies,
          cardNavPoiMuseums, cardNavPoiPharmacies, cardNavPoiWashes, linearNavPoi,
          linearNavPoiAirports, linearNavPoiAtm, linearNavPoiHospitals, linearNavPoiLibraries,
          linearNavPoiMalls, linearNavPoiMovies, linearNavPoiMuseums, linearNavPoiPharmacies,
          linearNavPoiWashes);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // is readable instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
