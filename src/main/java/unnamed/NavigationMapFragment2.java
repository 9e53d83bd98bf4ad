/*
 * Builds and drives a navigation-map settings screen. onCreateView inflates the layout, resolves
 * each required child view into a NavigationMapBinding, loads saved settings into plain fields and
 * StateHolder objects, and attaches Compose content to each toggle slot. onViewCreated then wires
 * row click listeners and shows or hides rows depending on the stored map provider and on
 * tour-guide availability. The boolean fields keep a snapshot of the settings taken at view
 * creation, which notifySettingsChanged later compares with the current NavigationPreferences to
 * raise a reload or location-follow flag. onDestroyView drops the binding and both helpers, so the
 * other methods only work between view creation and destruction.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;

import com.dradabex.R;
import com.dradabex.ui.activity.MainActivity;

import java.util.List;

/**
 * needsReload and needsLocFollowUpdate, written by notifySettingsChanged, are not declared here
 * and come from the superclass chain.
 */
public class NavigationMapFragment2 extends BaseFragment4 {

	/**
	 * Holds all looked-up child views; it is set in onCreateView, read by onViewCreated and
	 * cleared in onDestroyView.
	 */
	public NavigationMapBinding binding;
	/**
	 * Source of the map settings, created per view in onCreateView and nulled in onDestroyView, so
	 * notifySettingsChanged needs it still set.
	 */
	public NavigationPreferences mapSettings;
	/**
	 * Answers whether the tour-guide toggle is offered; onCreateView and onViewCreated both
	 * null-check it before use.
	 */
	public UnitPreferences featureHelper;

	/**
	 * Values captured once in onCreateView; notifySettingsChanged compares each one against its
	 * current preference to see what changed since the screen opened.
	 */
	public boolean autoStyle, autoZoom, showIncidents, hideBuildings, hideLandmarks;

	/**
	 * Observable states, all starting as FALSE. onCreateView sets autoStyleState, autoZoomState,
	 * incidentsState, hideLandmarksState, buildingsPrefState and hideBuildingsState directly, and
	 * passes landmarksPrefState and labelsPrefState to PrefStateUtils.loadBoolean.
	 */
	public final StateHolder showTrafficState = StateFactory.create(Boolean.FALSE);
	public final StateHolder autoStyleState = StateFactory.create(Boolean.FALSE);
	public final StateHolder autoZoomState = StateFactory.create(Boolean.FALSE);
	public final StateHolder incidentsState = StateFactory.create(Boolean.FALSE);
	public final StateHolder landmarksPrefState = StateFactory.create(Boolean.FALSE);
	public final StateHolder hideLandmarksState = StateFactory.create(Boolean.FALSE);
	public final StateHolder labelsPrefState = StateFactory.create(Boolean.FALSE);
	public final StateHolder buildingsPrefState = StateFactory.create(Boolean.FALSE);
	public final StateHolder hideBuildingsState = StateFactory.create(Boolean.FALSE);

	/**
	 * Work runs in a fixed order: resolve views, build the binding, fill the provider label, take
	 * snapshots, seed states, then attach Compose content, so content is attached only after the
	 * states are seeded.
	 */
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Both helpers take the host activity cast to MainActivity, so hosting this fragment in
		// any other activity fails here with ClassCastException.
		mapSettings = new NavigationPreferences((MainActivity) getActivity());
		featureHelper = new UnitPreferences((MainActivity) getActivity());
		// attachToRoot is false, which leaves adding the returned view to container to the
		// fragment framework.
		View root = inflater.inflate(R.layout.menu_navigation_map, container, false);
		// i always holds the ID of the view being looked up, so when a lookup returns null the
		// exception after the nested ifs names that ID. For example, if
		// compose_navigation_auto_zoom is absent, i stays at that ID and the message ends with its
		// resource name.
		int i = R.id.compose_navigation_auto_style;
		// Each lookup must succeed before the next one runs; the first null skips all remaining
		// lookups and falls through to the exception.
		ComposeView composeNavigationAutoStyle = (ComposeView) ViewFinder.findChildViewById(root, R.id.compose_navigation_auto_style);
		if (composeNavigationAutoStyle != null) {
			i = R.id.compose_navigation_auto_zoom;
			ComposeView composeNavigationAutoZoom = (ComposeView) ViewFinder.findChildViewById(root, R.id.compose_navigation_auto_zoom);
			if (composeNavigationAutoZoom != null) {
				i = R.id.compose_navigation_buildings;
				ComposeView composeNavigationBuildings = (ComposeView) ViewFinder.findChildViewById(root, R.id.compose_navigation_buildings);
				if (composeNavigationBuildings != null) {
					i = R.id.compose_navigation_incidents;
					ComposeView composeNavigationIncidents = (ComposeView) ViewFinder.findChildViewById(root, R.id.compose_navigation_incidents);
					if (composeNavigationIncidents != null) {
						i = R.id.compose_navigation_labels;
						ComposeView composeNavigationLabels = (ComposeView) ViewFinder.findChildViewById(root, R.id.compose_navigation_labels);
						if (composeNavigationLabels != null) {
							i = R.id.compose_navigation_landmarks;
							ComposeView composeNavigationLandmarks = (ComposeView) ViewFinder.findChildViewById(root, R.id.compose_navigation_landmarks);
							if (composeNavigationLandmarks != null) {
								i = R.id.compose_navigation_map_provider;
								ComposeView composeNavigationMapProvider = (ComposeView) ViewFinder.findChildViewById(root, R.id.compose_navigation_map_provider);
								if (composeNavigationMapProvider != null) {
									i = R.id.compose_navigation_show_traffic;
									ComposeView composeNavigationShowTraffic = (ComposeView) ViewFinder.findChildViewById(root, R.id.compose_navigation_show_traffic);
									if (composeNavigationShowTraffic != null) {
										i = R.id.compose_navigation_tour_guide;
										ComposeView composeNavigationTourGuide = (ComposeView) ViewFinder.findChildViewById(root, R.id.compose_navigation_tour_guide);
										if (composeNavigationTourGuide != null) {
											i = R.id.image_navigation_tips;
											ImageView imageNavigationTips = (ImageView) ViewFinder.findChildViewById(root, R.id.image_navigation_tips);
											if (imageNavigationTips != null) {
												i = R.id.linear_navigation_auto_style;
												LinearLayout linearNavigationAutoStyle = (LinearLayout) ViewFinder.findChildViewById(root, R.id.linear_navigation_auto_style);
												if (linearNavigationAutoStyle != null) {
													i = R.id.linear_navigation_auto_zoom;
													LinearLayout linearNavigationAutoZoom = (LinearLayout) ViewFinder.findChildViewById(root, R.id.linear_navigation_auto_zoom);
													if (linearNavigationAutoZoom != null) {
														i = R.id.linear_navigation_hide_buildings;
														LinearLayout linearNavigationHideBuildings = (LinearLayout) ViewFinder.findChildViewById(root, R.id.linear_navigation_hide_buildings);
														if (linearNavigationHideBuildings != null) {
															i = R.id.linear_navigation_hide_labels;
															LinearLayout linearNavigationHideLabels = (LinearLayout) ViewFinder.findChildViewById(root, R.id.linear_navigation_hide_labels);
															if (linearNavigationHideLabels != null) {
																i = R.id.linear_navigation_hide_landmarks;
																LinearLayout linearNavigationHideLandmarks = (LinearLayout) ViewFinder.findChildViewById(root, R.id.linear_navigation_hide_landmarks);
																if (linearNavigationHideLandmarks != null) {
																	i = R.id.linear_navigation_map_provider;
																	LinearLayout linearNavigationMapProvider = (LinearLayout) ViewFinder.findChildViewById(root, R.id.linear_navigation_map_provider);
																	if (linearNavigationMapProvider != null) {
																		i = R.id.linear_navigation_show_incidents;
																		LinearLayout linearNavigationShowIncidents = (LinearLayout) ViewFinder.findChildViewById(root, R.id.linear_navigation_show_incidents);
																		if (linearNavigationShowIncidents != null) {
																			i = R.id.linear_navigation_show_tour_guide;
																			LinearLayout linearNavigationShowTourGuide = (LinearLayout) ViewFinder.findChildViewById(root, R.id.linear_navigation_show_tour_guide);
																			if (linearNavigationShowTourGuide != null) {
																				i = R.id.linear_navigation_show_traffic;
																				LinearLayout linearNavigationShowTraffic = (LinearLayout) ViewFinder.findChildViewById(root, R.id.linear_navigation_show_traffic);
																				if (linearNavigationShowTraffic != null) {
																					i = R.id.linear_navigation_tips;
																					LinearLayout linearNavigationTips = (LinearLayout) ViewFinder.findChildViewById(root, R.id.linear_navigation_tips);
																					if (linearNavigationTips != null) {
																						i = R.id.linear_navigation_tips_desc;
																						LinearLayout linearNavigationTipsDesc = (LinearLayout) ViewFinder.findChildViewById(root, R.id.linear_navigation_tips_desc);
																						if (linearNavigationTipsDesc != null) {
																							i = R.id.linear_osm_tip;
																							LinearLayout linearOsmTip = (LinearLayout) ViewFinder.findChildViewById(root, R.id.linear_osm_tip);
																							if (linearOsmTip != null) {
																								i = R.id.linear_setting_navigation;
																								if (ViewFinder.findChildViewById(root, R.id.linear_setting_navigation) != null) {
																									// The inflated root itself must be a ScrollView; it
																									// is passed twice to the binding and is what the
																									// method finally returns.
																									ScrollView main = (ScrollView) root;
																									i = R.id.text_navigation_map_provider;
																									TextView textNavigationMapProvider = (TextView) ViewFinder.findChildViewById(root, R.id.text_navigation_map_provider);
																									if (textNavigationMapProvider != null) {
																										i = R.id.text_osm_note;
																										TextView textOsmNote = (TextView) ViewFinder.findChildViewById(root, R.id.text_osm_note);
																										if (textOsmNote != null) {
																											i = R.id.text_route_tip;
																											if (ViewFinder.findChildViewById(root, R.id.text_route_tip) != null) {
																												// Built only after every lookup has succeeded, so
																												// none of the views handed to the binding is null.
																												this.binding = new NavigationMapBinding(main, composeNavigationAutoStyle, composeNavigationAutoZoom, composeNavigationBuildings, composeNavigationIncidents, composeNavigationLabels, composeNavigationLandmarks, composeNavigationMapProvider, composeNavigationShowTraffic, composeNavigationTourGuide, imageNavigationTips, linearNavigationAutoStyle, linearNavigationAutoZoom, linearNavigationHideBuildings, linearNavigationHideLabels, linearNavigationHideLandmarks, linearNavigationMapProvider, linearNavigationShowIncidents, linearNavigationShowTourGuide, linearNavigationShowTraffic, linearNavigationTips, linearNavigationTipsDesc, linearOsmTip, main, textNavigationMapProvider, textOsmNote);
																												// Provider names come from a string array resource,
																												// and the stored provider number is used as an index
																												// into it.
																												String[] stringArray = getResources().getStringArray(R.array.setting_map_provider);
																												List<String> menuList = ListUtils.asList(stringArray);
																												NavigationMapBinding navigationMapBinding = this.binding;
																												TextView textView2 = navigationMapBinding.textNavigationMapProvider;
																												NavigationPreferences preferenceHelper = this.mapSettings;
																												int mapProvider = preferenceHelper.getMapProvider();
																												// An out-of-range provider shows empty text instead
																												// of throwing. With three names, stored values 0 to
																												// 2 show a name, while -1 or 3 show nothing.
																												textView2.setText((CharSequence) ((mapProvider < 0 || mapProvider >= menuList.size()) ? "" : menuList.get(mapProvider)));
																												// The provider picker content receives the same name
																												// list that the label was just indexed into.
																												NavigationMapBinding navigationMapBinding2 = this.binding;
																												((ComposeView) navigationMapBinding2.composeNavigationMapProvider).setContent(new ContentLambda(1334945896, true, new ProviderPickerContent(this, menuList, 0)));
																												NavigationPreferences preferenceHelper2 = this.mapSettings;
																												// Snapshot for notifySettingsChanged, taken before
																												// any toggle content is attached, so it reflects the
																												// settings as the screen opened.
																												this.autoStyle = preferenceHelper2.isLocAutoStyle();
																												NavigationPreferences preferenceHelper3 = this.mapSettings;
																												this.autoZoom = preferenceHelper3.isLocAutoZoom();
																												NavigationPreferences preferenceHelper4 = this.mapSettings;
																												this.showIncidents = preferenceHelper4.isLocShowTraffic();
																												NavigationPreferences preferenceHelper5 = this.mapSettings;
																												this.hideBuildings = preferenceHelper5.isLocShowIncidents();
																												NavigationPreferences preferenceHelper6 = this.mapSettings;
																												this.hideLandmarks = preferenceHelper6.isLocShowTourGuide();
																												NavigationPreferences preferenceHelper7 = this.mapSettings;
																												// The state objects are seeded separately from the
																												// snapshot fields, so toggles can change them while
																												// the snapshot keeps the opening values.
																												this.autoStyleState.setValue(preferenceHelper7.isLocAutoStyle());
																												NavigationPreferences preferenceHelper8 = this.mapSettings;
																												this.autoZoomState.setValue(preferenceHelper8.isLocAutoZoom());
																												NavigationPreferences preferenceHelper9 = this.mapSettings;
																												this.incidentsState.setValue(preferenceHelper9.isLocShowTraffic());
																												NavigationPreferences preferenceHelper10 = this.mapSettings;
																												// Default preferences are resolved from the helper's
																												// context. A null context, or any exception from
																												// PreferencesProvider, falls back to
																												// Config2.fallbackPreferences, and the same
																												// resolution repeats below for the labels and
																												// buildings values.
																												Context context = preferenceHelper10.context;
																												SharedPreferences fallbackPrefs = Config2.fallbackPreferences;
																												SharedPreferences defaultPrefs;
																												if (context != null) {
																													try {
																														defaultPrefs = PreferencesProvider.getDefaultPreferences(context);
																													} catch (Exception e) {
																														defaultPrefs = fallbackPrefs;
																													}
																												} else {
																													defaultPrefs = fallbackPrefs;
																												}
																												PrefStateUtils.loadBoolean(defaultPrefs, "pref_user_loc_landmarks", true, this.landmarksPrefState);
																												NavigationPreferences preferenceHelper11 = this.mapSettings;
																												this.hideLandmarksState.setValue(preferenceHelper11.isLocShowTourGuide());
																												NavigationPreferences preferenceHelper12 = this.mapSettings;
																												Context context2 = preferenceHelper12.context;
																												SharedPreferences defaultPrefs2;
																												if (context2 != null) {
																													try {
																														defaultPrefs2 = PreferencesProvider.getDefaultPreferences(context2);
																													} catch (Exception e) {
																														defaultPrefs2 = fallbackPrefs;
																													}
																												} else {
																													defaultPrefs2 = fallbackPrefs;
																												}
																												PrefStateUtils.loadBoolean(defaultPrefs2, "pref_user_loc_labels", true, this.labelsPrefState);
																												NavigationPreferences preferenceHelper13 = this.mapSettings;
																												Context context3 = preferenceHelper13.context;
																												// Starts at the fallback, so a null context or a
																												// thrown exception leaves it there, which matches
																												// the outcome of the two if/else blocks above.
																												SharedPreferences defaultPrefs3 = fallbackPrefs;
																												if (context3 != null) {
																													try {
																														defaultPrefs3 = PreferencesProvider.getDefaultPreferences(context3);
																													} catch (Exception e) {
																														// keep the fallback preferences
																													}
																												}
																												// getBoolean defaults to true, so buildingsPrefState
																												// is true unless the key has been stored as false.
																												this.buildingsPrefState.setValue(Boolean.valueOf(defaultPrefs3.getBoolean("pref_user_loc_buildings", true)));
																												NavigationPreferences preferenceHelper14 = this.mapSettings;
																												this.hideBuildingsState.setValue(preferenceHelper14.isLocShowIncidents());
																												NavigationMapBinding navigationMapBinding3 = this.binding;
																												// Each toggle slot gets content built around this
																												// fragment plus its own selector number (5 and 9 to
																												// 15, all different).
																												navigationMapBinding3.composeNavigationAutoStyle.setContent(new ContentLambda(-218504545, true, new NavigationToggleContent(this, 5)));
																												NavigationMapBinding navigationMapBinding4 = this.binding;
																												((ComposeView) navigationMapBinding4.composeNavigationShowTraffic).setContent(new ContentLambda(2142256352, true, new NavigationToggleContent(this, 9)));
																												NavigationMapBinding navigationMapBinding5 = this.binding;
																												((ComposeView) navigationMapBinding5.composeNavigationAutoZoom).setContent(new ContentLambda(208049953, true, new NavigationToggleContent(this, 10)));
																												NavigationMapBinding navigationMapBinding6 = this.binding;
																												((ComposeView) navigationMapBinding6.composeNavigationIncidents).setContent(new ContentLambda(-1726156446, true, new NavigationToggleContent(this, 11)));
																												NavigationMapBinding navigationMapBinding7 = this.binding;
																												((ComposeView) navigationMapBinding7.composeNavigationLandmarks).setContent(new ContentLambda(634604451, true, new NavigationToggleContent(this, 12)));
																												NavigationMapBinding navigationMapBinding8 = this.binding;
																												((ComposeView) navigationMapBinding8.composeNavigationLabels).setContent(new ContentLambda(-1299601948, true, new NavigationToggleContent(this, 13)));
																												NavigationMapBinding navigationMapBinding9 = this.binding;
																												((ComposeView) navigationMapBinding9.composeNavigationBuildings).setContent(new ContentLambda(1061158949, true, new NavigationToggleContent(this, 14)));
																												// A null featureHelper is treated like an
																												// unavailable feature: the tour-guide slot gets no
																												// content, and onViewCreated hides its row.
																												UnitPreferences unitPreferences = this.featureHelper;
																												if (unitPreferences != null && unitPreferences.isTourGuideAvailable()) {
																													NavigationMapBinding navigationMapBinding10 = this.binding;
																													((ComposeView) navigationMapBinding10.composeNavigationTourGuide).setContent(new ContentLambda(1666321091, true, new NavigationToggleContent(this, 15)));
																												}
																												NavigationMapBinding navigationMapBinding11 = this.binding;
																												// Returns the same root that was inflated, now
																												// reached through the binding.
																												ScrollView rootView = (ScrollView) navigationMapBinding11.root;
																												return rootView;
																											}
																										}
																									}
																								}
																							}
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Reached only when a lookup returned null; the message uses the resource name of ID i.
		ThrowHelper.throwNullPointer("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
		return null;
	}

	@Override
	public final void onDestroyView() {
		// Dropping these references lets the views and helpers be released. After this,
		// notifySettingsChanged or any other read of binding or mapSettings would throw
		// NullPointerException.
		this.mapSettings = null;
		this.featureHelper = null;
		this.binding = null;
		super.onDestroyView();
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		// Relies on the binding built by onCreateView, which the framework runs first. Across this
		// method the rows receive RowClickListener numbers 0 to 9, each used once.
		NavigationMapBinding navigationMapBinding = this.binding;
		((LinearLayout) navigationMapBinding.linearNavigationAutoStyle).setOnClickListener(new RowClickListener(this, 9));
		NavigationMapBinding navigationMapBinding2 = this.binding;
		navigationMapBinding2.linearNavigationShowTraffic.setOnClickListener(new RowClickListener(this, 4));
		NavigationMapBinding navigationMapBinding3 = this.binding;
		navigationMapBinding3.linearNavigationAutoZoom.setOnClickListener(new RowClickListener(this, 2));
		NavigationMapBinding navigationMapBinding4 = this.binding;
		((LinearLayout) navigationMapBinding4.linearNavigationShowIncidents).setOnClickListener(new RowClickListener(this, 3));
		NavigationMapBinding navigationMapBinding5 = this.binding;
		((LinearLayout) navigationMapBinding5.linearNavigationHideLandmarks).setOnClickListener(new RowClickListener(this, 6));
		NavigationMapBinding navigationMapBinding6 = this.binding;
		((LinearLayout) navigationMapBinding6.linearNavigationHideLabels).setOnClickListener(new RowClickListener(this, 7));
		NavigationMapBinding navigationMapBinding7 = this.binding;
		((LinearLayout) navigationMapBinding7.linearNavigationHideBuildings).setOnClickListener(new RowClickListener(this, 1));
		NavigationMapBinding navigationMapBinding8 = this.binding;
		((LinearLayout) navigationMapBinding8.linearNavigationMapProvider).setOnClickListener(new RowClickListener(this, 5));
		// Without the tour-guide feature, the row is set to 8 (View.GONE) instead of getting a
		// listener, matching the empty Compose slot left by onCreateView.
		UnitPreferences unitPreferences = this.featureHelper;
		if (unitPreferences != null && unitPreferences.isTourGuideAvailable()) {
			NavigationMapBinding navigationMapBinding9 = this.binding;
			((LinearLayout) navigationMapBinding9.linearNavigationShowTourGuide).setOnClickListener(new RowClickListener(this, 8));
		} else {
			NavigationMapBinding navigationMapBinding10 = this.binding;
			((LinearLayout) navigationMapBinding10.linearNavigationShowTourGuide).setVisibility(8);
		}
		// A null mapSettings counts as provider 0 in the comparison below.
		NavigationPreferences preferenceHelper = this.mapSettings;
		boolean isGoogle;
		if ((preferenceHelper != null ? preferenceHelper.getMapProvider() : 0) == MapProvider.GOOGLE.getValue()) {
			isGoogle = true;
		} else {
			isGoogle = false;
		}
		NavigationMapBinding navigationMapBinding11 = this.binding;
		// These five rows are visible (0, View.VISIBLE) only for the matched provider and removed
		// from the layout (8, View.GONE) otherwise.
		navigationMapBinding11.linearNavigationShowTraffic.setVisibility(isGoogle ? 0 : 8);
		NavigationMapBinding navigationMapBinding12 = this.binding;
		((LinearLayout) navigationMapBinding12.linearNavigationShowIncidents).setVisibility(isGoogle ? 0 : 8);
		NavigationMapBinding navigationMapBinding13 = this.binding;
		((LinearLayout) navigationMapBinding13.linearNavigationHideLandmarks).setVisibility(isGoogle ? 0 : 8);
		NavigationMapBinding navigationMapBinding14 = this.binding;
		((LinearLayout) navigationMapBinding14.linearNavigationHideLabels).setVisibility(isGoogle ? 0 : 8);
		NavigationMapBinding navigationMapBinding15 = this.binding;
		((LinearLayout) navigationMapBinding15.linearNavigationHideBuildings).setVisibility(isGoogle ? 0 : 8);
		// The tip row is shown exactly when those five rows are hidden.
		if (isGoogle) {
			NavigationMapBinding navigationMapBinding16 = this.binding;
			((LinearLayout) navigationMapBinding16.linearOsmTip).setVisibility(8);
		} else {
			NavigationMapBinding navigationMapBinding17 = this.binding;
			((LinearLayout) navigationMapBinding17.linearOsmTip).setVisibility(0);
			// Reads a cached region list from a private (mode 0) preferences file, getting the
			// empty default when the key is missing.
			String cachedRegions = requireContext().getSharedPreferences("osm_regions_cache", 0).getString("supported_regions_string", "");
			// Replaces a null from getString so that the length check below cannot throw.
			String str = cachedRegions == null ? "" : cachedRegions;
			NavigationMapBinding navigationMapBinding18 = this.binding;
			TextView textView = navigationMapBinding18.textOsmNote;
			// A non-empty list is inserted into a formatted string, while an empty one selects the
			// limited-regions message.
			textView.setText(str.length() > 0 ? formatString(new Object[]{str}, R.string.osm_supported_regions_available) : getString(R.string.osm_supported_regions_limited));
		}
		// The tips row gets its listener in every case, after the provider-dependent layout is
		// settled.
		NavigationMapBinding navigationMapBinding19 = this.binding;
		((LinearLayout) navigationMapBinding19.linearNavigationTips).setOnClickListener(new RowClickListener(this, 0));
	}

	// Requests a full reload when style-related settings changed, otherwise a location-follow update.
	public final void notifySettingsChanged() {
		// Compares autoStyle, hideBuildings and hideLandmarks with the same getters that filled
		// them in onCreateView.
		boolean shouldResetAndReload = this.autoStyle != this.mapSettings.isLocAutoStyle() || this.hideBuildings != this.mapSettings.isLocShowIncidents() || this.hideLandmarks != this.mapSettings.isLocShowTourGuide();
		// showIncidents and autoZoom are likewise compared with the getters they were loaded from.
		boolean setOnlyLocFollow = (this.showIncidents != this.mapSettings.isLocShowTraffic()) || (this.autoZoom != this.mapSettings.isLocAutoZoom());
		// The reload flag wins: if both kinds changed, for example autoStyle and autoZoom, only
		// needsReload is set. Neither flag is cleared here, so a later call with no changes leaves
		// an earlier true in place.
		if (shouldResetAndReload) {
			this.needsReload = true;
		} else if (setOnlyLocFollow) {
			this.needsLocFollowUpdate = true;
		}
	}

	/**
	 * Throws if the fragment is detached, when getActivity returns null, or if it is hosted by an
	 * activity other than MainActivity.
	 */
	public final void openNavigationHelp() {
		((MainActivity) getActivity()).showNavigationHelp();
	}
}
