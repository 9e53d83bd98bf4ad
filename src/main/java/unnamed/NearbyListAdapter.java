/*
 * Shows nearby places as list rows, taking them from search results stored as JSON in shared
 * preferences. The constructor reads and parses that stored list, keeps only entries with a
 * non-empty name and place id, and rebuilds each as a new PoiEntity in poiItems. getView inflates
 * a fresh card for each position, looks up every child view it needs, and reports an error and
 * returns null if one is absent. It then fills in the title and distance, marks the save button
 * for places already saved, chooses between the directions and add-stop buttons from the
 * navigation state, and attaches click listeners that receive this adapter, the item and, for
 * details, a MapPanelBinding of the row's views.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.dradabex.R;
import com.dradabex.service.location.LocationService;
import com.dradabex.service.location.navigation.PoiEntity;
import com.dradabex.service.location.navigation.PoiType;
import com.dradabex.ui.activity.MainActivity;
import com.google.android.material.button.MaterialButton;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Objects;

// Adapter for list-view of nearby poi results
public final class NearbyListAdapter extends BaseAdapter {

    /**
     * Created in the constructor from the adapter's context; getView reads navigation state from
     * it and passes it to the add-stop and details listeners.
     */
    public final NavigationPreferences placeHelper;

    /**
     * Built last in the constructor, after poiItems and placeHelper are set, with this adapter as
     * its first argument.
     */
    public final BroadcastRouter onChangedListener;

    public ImageView iconImage;

    public TextView infoText;

    public TextView subtitleText;

    public LinearLayout actionRow;

    public LinearLayout topRow;

    public LinearLayout midRow;

    public LinearLayout bottomRow;

    public TextView statusText;

    public LinearLayout extraRow;

    public TextView ratingText;

    public final Context context;

    /**
     * Raw list of PoiEntity; getCount, getItem and getView all read it, and the constructor
     * replaces it with the filtered copy of the stored results.
     */
    public ArrayList poiItems; // List<PoiEntity>

    public final MainActivity mainActivity;

    /**
     * Parses everything at construction time, so the rows reflect the preference value as it was
     * when the adapter was built.
     */
    public NearbyListAdapter(final Context context,
                             final MainActivity mainActivity) {
        this.context = context;
        this.mainActivity = mainActivity;

        this.poiItems = new ArrayList(); // List<PoiEntity>

        LocationService locationService = LocationUtils.locationService;

        final ArrayList parsed = new ArrayList(); // List<PoiEntity>

        // read the stored search results, falling back to the default preferences
        final SharedPreferences defaultPreferences = DefaultPreferences.prefs;
        // If PreferencesProvider throws for this context, DefaultPreferences.prefs is read
        // instead, so a lookup failure leads to the default store rather than a crash.
        SharedPreferences preferences;
        try {
            preferences = PreferencesProvider.getPreferences(this.context);
        }
        catch (Exception e) {
            preferences = defaultPreferences;
        }
        // Null when the key has never been written; the parsed result is checked for null just
        // below.
        final String storedResults = preferences.getString("pref_user_nearby_search_results", null);
        final Type resultsType = new NearbyResultsTypeToken().getType();
        final ArrayList parseableList = (ArrayList) JsonUtils.fromJson(storedResults, resultsType);

        // A null result or an empty list leaves parsed empty, so the adapter shows no rows.
        if (parseableList == null) {
            // nothing stored
        }
        else {
            // has items
            if (parseableList.size() > 0) {
                // parse
                for (final Object itemObj : parseableList) {
                    // The list comes from a generic JSON parse with a type token, so each element
                    // is cast here; a null element is skipped by the check that follows.
                    final PoiEntity entity = (PoiEntity) itemObj;

                    // check required fields
                    if (entity == null ||
                            entity.getGetName() == null ||
                            entity.getGetName().length() == 0 ||
                            entity.getGetPlaceId() == null ||
                            entity.getGetPlaceId().length() == 0) {
                        // skip
                        continue;
                    }

                    // requireNonNull cannot throw here, because the check above has already
                    // rejected a null or empty name or place id.
                    final PoiEntity loadItem = new PoiEntity(
                            Objects.requireNonNull(entity.getGetName()),
                            Objects.requireNonNull(entity.getGetPlaceId()));

                    // assign fields
                    if (entity.getGetLat() != null && entity.getGetLat().length() != 0) {
                        // Optional fields are copied only when non-empty; for example, an entry
                        // with an empty latitude string keeps whatever latitude the new entity
                        // starts with.
                        loadItem.setPoiLatitude(entity.getGetLat());
                    }
                    if (entity.getGetLng() != null && entity.getGetLng().length() != 0) {
                        loadItem.setPoiLongitude(entity.getGetLng());
                    }
                    if (entity.getGetDistance() != null && entity.getGetDistance().length() != 0) {
                        loadItem.setPoiDistance(entity.getGetDistance());
                    }

                    // NONE is never copied over, so the rebuilt entity keeps the type its own
                    // constructor gives it.
                    if (entity.getGetPoiType() != PoiType.NONE) {
                        loadItem.setPoiType(entity.getGetPoiType());
                    }

                    // add
                    parsed.add(loadItem);
                }
            }
        }

        // poiItems is set to the list that CollectionUtils.copyAll fills from parsed, not to
        // parsed itself.
        final ArrayList copy = new ArrayList();
        CollectionUtils.copyAll(parsed, copy);
        this.poiItems = copy;

        // Created after poiItems is filled and before the router below.
        placeHelper = new NavigationPreferences(this.context);

        onChangedListener = new BroadcastRouter(this, 12);
    }

    @Override
    public int getCount() {
        // Zero when no valid stored results survived parsing.
        return poiItems.size();
    }

    @Override
    public Object getItem(final int i) {
        // getView treats a null from getAt as a position with no item and returns an unfilled
        // card.
        return (PoiEntity) CollectionUtils.getAt(i, this.poiItems);
    }

    @Override
    public long getItemId(final int i) {
        // Every row reports the same id, 0.
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        // Each position gets its own view type, so this returns the item count; Math.max keeps it
        // at 1 for an empty list, because an adapter must report at least one view type.
        return Math.max(poiItems.size(), 1);
    }

    @Override
    public int getItemViewType(final int i) {
        // Pairs with getViewTypeCount: position i has type i, so no two rows share a type.
        return i;
    }

    @Override
    public View getView(final int position,
                        final View convertView,
                        final ViewGroup parent) {
        // convertView is never used; a new card is inflated on every call.
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        final View rootView = inflater.inflate(
                R.layout.item_list_nearby,
                parent, false);

        // The same variable holds each id in turn, so every error report can name the exact
        // missing view through getResourceName.
        int materialCardID = R.id.button_nearby_add_stop;
        final MaterialButton addStopButton = (MaterialButton)
                rkd.b(rootView, materialCardID);
        // A missing view stops the method after reporting, and no further lookups or bindings
        // happen for this row.
        if (addStopButton == null) {
            ErrorReporter.report("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(materialCardID)));
            return null;
        }

        materialCardID = R.id.button_nearby_details;
        final MaterialButton detailsButton = (MaterialButton)
                rkd.b(rootView, materialCardID);
        if (detailsButton == null) {
            ErrorReporter.report("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(materialCardID)));
            return null;
        }

        materialCardID = R.id.button_nearby_directions;
        final MaterialButton directionsButton = (MaterialButton)
                rkd.b(rootView, materialCardID);
        if (directionsButton == null) {
            ErrorReporter.report("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(materialCardID)));
            return null;
        }

        materialCardID = R.id.button_nearby_save;
        final MaterialButton saveButton = (MaterialButton)
                rkd.b(rootView, materialCardID);
        if (saveButton == null) {
            ErrorReporter.report("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(materialCardID)));
            return null;
        }

        materialCardID = R.id.frame_poi_holder;
        final FrameLayout frameCard = (FrameLayout)
                rkd.b(rootView, materialCardID);
        if (frameCard == null) {
            ErrorReporter.report("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(materialCardID)));
            return null;
        }

        materialCardID = R.id.image_view_place_details_address;
        final ImageView placeDetailsAddress = (ImageView)
                rkd.b(rootView, materialCardID);
        if (placeDetailsAddress == null) {
            ErrorReporter.report("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(materialCardID)));
            return null;
        }

        materialCardID = R.id.image_view_place_details_open_now;
        final ImageView placeDetailsOpenNow = (ImageView)
                rkd.b(rootView, materialCardID);
        if (placeDetailsOpenNow == null) {
            ErrorReporter.report("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(materialCardID)));
            return null;
        }

        materialCardID = R.id.image_view_place_details_phone;
        final ImageView placeDetailsPhone = (ImageView)
                rkd.b(rootView, materialCardID);
        if (placeDetailsPhone == null) {
            ErrorReporter.report("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(materialCardID)));
            return null;
        }

        materialCardID = R.id.image_view_place_details_rating;
        final ImageView placeDetailsRating = (ImageView)
                rkd.b(rootView, materialCardID);
        if (placeDetailsRating == null) {
            ErrorReporter.report("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(materialCardID)));
            return null;
        }

        materialCardID = R.id.img_view_item_list_nearby;
        final ImageView imgItemListNearby = (ImageView)
                rkd.b(rootView, materialCardID);
        if (imgItemListNearby == null) {
            ErrorReporter.report("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(materialCardID)));
            return null;
        }

        materialCardID = R.id.linear_place_details;
        final LinearLayout linearPlaceDetails = (LinearLayout)
                rkd.b(rootView, materialCardID);
        if (linearPlaceDetails == null) {
            ErrorReporter.report("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(materialCardID)));
            return null;
        }

        materialCardID = R.id.linear_place_details_address;
        final LinearLayout linearPlaceDetailsAddress = (LinearLayout)
                rkd.b(rootView, materialCardID);
        if (linearPlaceDetailsAddress == null) {
            ErrorReporter.report("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(materialCardID)));
            return null;
        }

        materialCardID = R.id.linear_place_details_open_now;
        final LinearLayout linearPlaceDetailsOpenNow = (LinearLayout)
                rkd.b(rootView, materialCardID);
        if (linearPlaceDetailsOpenNow == null) {
            ErrorReporter.report("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(materialCardID)));
            return null;
        }

        materialCardID = R.id.linear_place_details_phone;
        final LinearLayout linearPlaceDetailsPhone = (LinearLayout)
                rkd.b(rootView, materialCardID);
        if (linearPlaceDetailsPhone == null) {
            ErrorReporter.report("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(materialCardID)));
            return null;
        }

        materialCardID = R.id.linear_place_details_rating;
        final LinearLayout linearPlaceDetailsRating = (LinearLayout)
                rkd.b(rootView, materialCardID);
        if (linearPlaceDetailsRating == null) {
            ErrorReporter.report("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(materialCardID)));
            return null;
        }

        materialCardID = R.id.text_list_nearby_info;
        final TextView textListNearbyInfo = (TextView)
                rkd.b(rootView, materialCardID);
        if (textListNearbyInfo == null) {
            ErrorReporter.report("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(materialCardID)));
            return null;
        }

        materialCardID = R.id.text_list_nearby_title;
        final TextView nearbyItemTitle = (TextView)
                rkd.b(rootView, materialCardID);
        if (nearbyItemTitle == null) {
            ErrorReporter.report("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(materialCardID)));
            return null;
        }

        materialCardID = R.id.text_place_details_address;
        final TextView placeDetailsAddressText = (TextView)
                rkd.b(rootView, materialCardID);
        if (placeDetailsAddressText == null) {
            ErrorReporter.report("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(materialCardID)));
            return null;
        }

        materialCardID = R.id.text_place_details_open_now;
        final TextView placeDetailsOpenText = (TextView)
                rkd.b(rootView, materialCardID);
        if (placeDetailsOpenText == null) {
            ErrorReporter.report("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(materialCardID)));
            return null;
        }

        materialCardID = R.id.text_place_details_phone;
        final TextView placeDetailsPhoneText = (TextView)
                rkd.b(rootView, materialCardID);
        if (placeDetailsPhoneText == null) {
            ErrorReporter.report("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(materialCardID)));
            return null;
        }

        materialCardID = R.id.text_place_details_rating;
        final TextView placeDetailsRatingText = (TextView)
                rkd.b(rootView, materialCardID);
        if (placeDetailsRatingText == null) {
            ErrorReporter.report("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(materialCardID)));
            return null;
        }

        // The inflated layout's root must be a CardView; any other root type makes this cast
        // throw.
        final CardView cardView = (CardView) rootView;
        // The binding groups the row's views for the details listener attached at the end of this
        // method.
        final MapPanelBinding binding = new MapPanelBinding(cardView,
                addStopButton, detailsButton, directionsButton,
                saveButton, frameCard,
                placeDetailsOpenNow, imgItemListNearby, linearPlaceDetails,
                linearPlaceDetailsAddress, linearPlaceDetailsOpenNow, linearPlaceDetailsPhone,
                linearPlaceDetailsRating, textListNearbyInfo, nearbyItemTitle,
                placeDetailsAddressText, placeDetailsOpenText, placeDetailsPhoneText,
                placeDetailsRatingText);

        // Position lookup happens only after every view is found, so a missing item still returns
        // a complete but unfilled card.
        PoiEntity nearbyItem = (PoiEntity) CollectionUtils.getAt(position, poiItems);
        if (nearbyItem == null) {
            return cardView;
        }

        // Falls back to a fresh NavigationPreferences if the field is null, so the later calls on
        // pref always have an object.
        NavigationPreferences pref = placeHelper;
        if (pref == null) {
            pref = new NavigationPreferences(context);
        }

        // A null place id becomes an empty string, which skips the saved-place check below.
        String itemPlaceId = nearbyItem.getGetPlaceId();
        if (itemPlaceId == null) itemPlaceId = "";

        // check if place id is saved
        boolean isSaved = false;
        // For a saved place, the theme attribute ic_nav_option_save is resolved to a resource id
        // and passed to disableButton along with the save button.
        if (itemPlaceId.length() > 0) {
            LocationService locationService = LocationUtils.locationService;
            isSaved = LocationUtils.isPlaceSaved(context, itemPlaceId);
            if (isSaved) {
                TypedValue tv = new TypedValue();
                Resources.Theme theme = context.getTheme();
                if (theme != null) {
                    theme.resolveAttribute(R.attr.ic_nav_option_save, tv, true);
                }
                // A new TypedValue has resourceId 0, so if the theme is null the value passed on
                // is 0.
                final int saveResource = tv.resourceId;
                LayoutProvider2.INSTANCE.disableButton(mainActivity, saveButton, saveResource);
            }
        }

        // title
        nearbyItemTitle.setText(nearbyItem.getGetName());

        // distance
        if (nearbyItem.getGetDistance() != null) {
            // Without a distance, the info text keeps whatever the layout sets.
            textListNearbyInfo.setText(nearbyItem.getGetDistance());
        }

        // icon background
        MainActivity activity = mainActivity;
        // Both lookups pass a null PoiType rather than the item's type, so every row uses whatever
        // MapHelper returns for a null type.
        PoiType poiType = null;
        int poiIconRes = MapHelper.getPoiIconRes(activity, poiType);
        imgItemListNearby.setBackgroundResource(poiIconRes);
        MainActivity shapeActivity = mainActivity;
        PoiType shapePoiType = null;
        int poiShapeRes = MapHelper.getPoiShapeRes(shapeActivity, shapePoiType);
        frameCard.setBackgroundResource(poiShapeRes);

        // set listener for directions button
        directionsButton.setOnClickListener(new NearbyClickListener(nearbyItem, this));

        // set listener for add stop button
        if (pref.isNavStarted()) {
            // The add-stop flag is read from the preferences of pref's own context, falling back
            // to the defaults when that context is null or the lookup throws.
            Context prefCtx = pref.context;
            SharedPreferences preferences = DefaultPreferences.prefs;
            if (prefCtx != null) {
                try {
                    preferences = PreferencesProvider.getPreferences(prefCtx);
                }
                catch (Exception ignored) {
                }
            }

            // Only when navigation has started and add-stop mode is on is the add-stop button
            // shown in place of directions; in every other case directions is visible and add-stop
            // is gone.
            if (preferences.getBoolean("pref_app_add_stop_mode", false)) {
                addStopButton.setVisibility(View.VISIBLE);
                directionsButton.setVisibility(View.GONE);
                // The add-stop listener is attached only in this branch, so in the other cases the
                // hidden button has no listener from this method.
                addStopButton.setOnClickListener(
                        new SwitchClickListener(nearbyItem, pref, this, 5));
            }
            else {
                addStopButton.setVisibility(View.GONE);
                directionsButton.setVisibility(View.VISIBLE);
            }
        } else {
            addStopButton.setVisibility(View.GONE);
            directionsButton.setVisibility(View.VISIBLE);
        }

        // set listener for save button
        saveButton.setOnClickListener(new NearbyClickListener(this, nearbyItem));

        // set listener for details button
        detailsButton.setOnClickListener(new DetailsClickListener(
                this, pref, itemPlaceId, binding, 1));

        // The same card is returned whether or not the save button was disabled.
        return cardView;
    }
}
