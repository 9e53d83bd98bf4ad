/*
 * Runs the car gauge screen. It binds the views of the inflated layout and listens for location
 * and menu broadcasts through a receiver that is registered in onCreateView and removed in
 * onDestroyView. It also drives four Compose counters through displayState. onViewCreated depends
 * on the unitPreferences, gaugeSettings and binding that onCreateView sets up, and onDestroyView
 * nulls them again, so updateStatsVisibility, updateSpeedCompat and setFilterMode need a live
 * view. A stored int preference holds the gauge filter, which picks the visible section, the
 * highlighted tab and the scroll position of the filter strip; setFilterMode writes it and
 * refreshes both. The distance unit flag chooses metres per kilometre or per mile for the distance
 * range and for convertSpeed.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import androidx.compose.ui.platform.ViewCompositionStrategy;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import com.dradabex.ui.activity.content.GaugeFilter;
import androidx.compose.runtime.MutableState;
import com.dradabex.extension.preference.ConfigPrefs;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBindings;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dradabex.R;
import com.dradabex.ui.activity.MainActivity;
import com.dradabex.ui.custom.gauge.DistanceTotalView;
import com.dradabex.ui.custom.gauge.DistanceView;
import com.dradabex.ui.custom.gauge.IndicatorView;
import com.dradabex.ui.custom.gauge.SpeedTopView;
import com.dradabex.ui.custom.gauge.SpeedView;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The host activity must be a MainActivity, because every getActivity() result is cast to it; any
 * other host fails with ClassCastException.
 */
public final class CarGaugeFragment extends Fragment {
  /**
   * Metres in one statute mile. It is used as the distance range and the speed factor when
   * imperialUnits is false.
   */
  public final double metersPerMile = 1609.34;

  /**
   * Used as the distance range and the speed factor when imperialUnits is true.
   */
  public final double metersPerKilometer = 1000.0;

  public final long updateIntervalMs = 1000L;

  public final ArrayList history = new ArrayList();

  /**
   * Upper bound of the distance counter, in metres. onViewCreated replaces the 1000 default before
   * it builds the distance counter state.
   */
  public float maxMeters = 1000.0f;

  /**
   * Loaded from unitPreferences in onViewCreated. Until then it is false, so convertSpeed uses the
   * mile factor.
   */
  public boolean imperialUnits;

  /**
   * Compose state read by the counters UI. The constructor takes the speed, minute, distance and
   * second counters in that order. With structural equality, setting a value equal to the current
   * one does not trigger recomposition.
   */
  public final MutableState displayState;

  /**
   * Set by onCreateView and nulled by onDestroyView. Every method that uses it either calls
   * getClass() on it or reads its fields, and both throw NullPointerException while it is null, so
   * those methods need a live view.
   */
  public CarGaugeBinding binding;

  public NavigationPreferences tripTracker;

  public PreferenceHelper locationHelper;

  public ConfigPrefs unitPreferences;

  public AppSettings gaugeSettings;

  /**
   * Looked up by id in onViewCreated and not cleared in onDestroyView. updateFilterScroll posts
   * nothing while it is null.
   */
  public HorizontalScrollView filterScroll;

  /**
   * Menu view owned by the activity. onDestroyView removes its click listener so that the
   * activity's view stops holding a listener that points at this fragment.
   */
  public FrameLayout resetMenuItem;

  /**
   * Created once per fragment instance. The same object is registered on each onCreateView and
   * passed to unregisterReceiver on each onDestroyView.
   */
  public final ReceiverDispatcher broadcastReceiver;

  public CarGaugeFragment() {
    super();
    // Initial counters before any label exists: empty labels and the text "0". The minute and
    // second ranges already end at 60 and 59. onViewCreated replaces this whole state with
    // labelled copies.
    displayState = SnapshotStateKt.mutableStateOf(new CarGaugeCountersUiState(new CarGaugeCounterState(0.0f,
        1.0f, "0", ""), new CarGaugeCounterState(0.0f, 60.0f, "0", ""), new
        CarGaugeCounterState(0.0f, 1.0f, "0", ""), new CarGaugeCounterState(0.0f, 59.0f, "0",
        "")), SnapshotStateKt.structuralEqualityPolicy());
    broadcastReceiver = new ReceiverDispatcher(this, 16);
  }

  /**
   * Formats a counter value. With metric true it gives one decimal in the default locale, so 12.34
   * gives "12.3" and the separator may be a comma. Otherwise it treats the value as whole seconds
   * and returns minutes:seconds with the seconds padded to two digits. For 125.9: 125 / 60 = 2 and
   * 125 % 60 = 5, padded to "05", giving "2:05". Minutes are not wrapped, so 3725 gives "62:05".
   */
  public static String formatValue(float value, boolean metric) {
    if (metric) {
      String format = String.format("%.1f", Arrays.copyOf(new Object[] { value }, 1));
      return format;
    }
    else if (!metric) {
      // The cast truncates toward zero, so fractions of a second are dropped rather than rounded.
      int intVal = (int) value;
      String minutes = String.valueOf(intVal / 60);
      String seconds = String.valueOf(intVal % 60);
      if (seconds.length() == 1) {
        seconds = '0' + seconds;
      }
      return minutes + ':' + seconds;
    }
    else {
      throw new kotlin.NoWhenBranchMatchedException();
    }
  }

  /**
   * Builds the preference helpers and registers the receiver, then inflates the layout and binds
   * every required view. If any view is missing, it throws NullPointerException naming that view's
   * resource and returns nothing.
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
      savedInstanceState) {
    // Calling getClass() here, and on each host below, acts as a null check. It throws
    // NullPointerException when the value is null, for example when getActivity() returns null
    // because the fragment is not attached.
    inflater.getClass();
    FragmentActivity host = getActivity();
    host.getClass();
    MainActivity activity = (MainActivity) host;
    // The helpers are created before inflation because onViewCreated reads unitPreferences and
    // updateStatsVisibility reads gaugeSettings.
    gaugeSettings = new AppSettings(activity, false);
    FragmentActivity host2 = getActivity();
    host2.getClass();
    MainActivity activity2 = (MainActivity) host2;
    tripTracker = new NavigationPreferences(activity2);
    FragmentActivity host3 = getActivity();
    host3.getClass();
    MainActivity activity3 = (MainActivity) host3;
    unitPreferences = new ConfigPrefs(activity3);
    Object eventProjection = PreferenceHelper.EVENT_PROJECTION;
    FragmentActivity host4 = getActivity();
    host4.getClass();
    MainActivity activity4 = (MainActivity) host4;
    locationHelper = new PreferenceHelper(activity4, (byte) 0);
    FragmentActivity host5 = getActivity();
    host5.getClass();
    MainActivity activity5 = (MainActivity) host5;
    IntentFilter filter = new IntentFilter();
    // The receiver listens for three actions: two location service events and a menu update.
    filter.addAction("com.dradabex.location.service.LOC_CHANGE");
    filter.addAction("com.dradabex.location.service.LOC_TIMER");
    filter.addAction("com.dradabex.menu.MENU_UPDATE");
    // The receiver stays registered for the whole life of this view and is removed in
    // onDestroyView. Each new view registers the same receiver object again.
    ApplicationProvider.registerReceiverCompat(activity5, broadcastReceiver, filter);
    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    View view = inflater.inflate(R.layout.fragment_car_gauge, container, false);
    // Holds the id of the lookup in progress. After a break, it names the first view that was not
    // found.
    int i;
    // Each lookup stops at the first missing view; its id is then reported below.
    do {
      i = R.id.button_check_stats;
      MaterialButton buttonCheckStats = (MaterialButton) ViewBindings.findChildViewById(view,
          R.id.button_check_stats);
      if (buttonCheckStats == null)
        break;
      i = R.id.compose_car_gauge_counters;
      ComposeView composeCounters = (ComposeView) ViewBindings.findChildViewById(view,
          R.id.compose_car_gauge_counters);
      if (composeCounters == null)
        break;
      // The layout root must itself be a ConstraintLayout. It becomes the binding root and is the
      // view this method returns.
      ConstraintLayout root = (ConstraintLayout) view;
      i = R.id.content_data_stats_duration;
      FrameLayout contentStatsDuration = (FrameLayout) ViewBindings.findChildViewById(view,
          R.id.content_data_stats_duration);
      if (contentStatsDuration == null)
        break;
      i = R.id.content_data_stats_top_speed;
      FrameLayout contentStatsTopSpeed = (FrameLayout) ViewBindings.findChildViewById(view,
          R.id.content_data_stats_top_speed);
      if (contentStatsTopSpeed == null)
        break;
      i = R.id.distance_total_view_gauge;
      DistanceTotalView distanceTotalView = (DistanceTotalView) ViewBindings.findChildViewById(view,
          R.id.distance_total_view_gauge);
      if (distanceTotalView == null)
        break;
      i = R.id.distance_view_gauge;
      DistanceView distanceView = (DistanceView) ViewBindings.findChildViewById(view,
          R.id.distance_view_gauge);
      if (distanceView == null)
        break;
      i = R.id.frame_accuracy_average;
      FrameLayout frameAccuracyAverage = (FrameLayout) ViewBindings.findChildViewById(view,
          R.id.frame_accuracy_average);
      if (frameAccuracyAverage == null)
        break;
      i = R.id.frame_accuracy_current;
      FrameLayout frameAccuracyCurrent = (FrameLayout) ViewBindings.findChildViewById(view,
          R.id.frame_accuracy_current);
      if (frameAccuracyCurrent == null)
        break;
      i = R.id.frame_distance_view;
      FrameLayout frameDistanceView = (FrameLayout) ViewBindings.findChildViewById(view,
          R.id.frame_distance_view);
      if (frameDistanceView == null)
        break;
      i = R.id.frame_gauge_counters;
      FrameLayout frameGaugeCounters = (FrameLayout) ViewBindings.findChildViewById(view,
          R.id.frame_gauge_counters);
      if (frameGaugeCounters == null)
        break;
      i = R.id.frame_gauge_filter_init;
      FrameLayout frameGaugeFilterInit = (FrameLayout) ViewBindings.findChildViewById(view,
          R.id.frame_gauge_filter_init);
      if (frameGaugeFilterInit == null)
        break;
      i = R.id.frame_gauge_indicator;
      FrameLayout frameGaugeIndicator = (FrameLayout) ViewBindings.findChildViewById(view,
          R.id.frame_gauge_indicator);
      if (frameGaugeIndicator == null)
        break;
      i = R.id.frame_gauge_overall;
      FrameLayout frameGaugeOverall = (FrameLayout) ViewBindings.findChildViewById(view,
          R.id.frame_gauge_overall);
      if (frameGaugeOverall == null)
        break;
      i = R.id.frame_gauge_section_counters;
      FrameLayout frameSectionCounters = (FrameLayout) ViewBindings.findChildViewById(view,
          R.id.frame_gauge_section_counters);
      if (frameSectionCounters == null)
        break;
      i = R.id.frame_gauge_section_indicator;
      FrameLayout frameSectionIndicator = (FrameLayout) ViewBindings.findChildViewById(view,
          R.id.frame_gauge_section_indicator);
      if (frameSectionIndicator == null)
        break;
      i = R.id.frame_gauge_section_overall;
      FrameLayout frameSectionOverall = (FrameLayout) ViewBindings.findChildViewById(view,
          R.id.frame_gauge_section_overall);
      if (frameSectionOverall == null)
        break;
      i = R.id.frame_gauge_section_velocity;
      FrameLayout frameSectionVelocity = (FrameLayout) ViewBindings.findChildViewById(view,
          R.id.frame_gauge_section_velocity);
      if (frameSectionVelocity == null)
        break;
      i = R.id.frame_gauge_velocity;
      FrameLayout frameGaugeVelocity = (FrameLayout) ViewBindings.findChildViewById(view,
          R.id.frame_gauge_velocity);
      if (frameGaugeVelocity == null)
        break;
      i = R.id.frame_speed_view;
      FrameLayout frameSpeedView = (FrameLayout) ViewBindings.findChildViewById(view,
          R.id.frame_speed_view);
      if (frameSpeedView == null)
        break;
      i = R.id.frame_top_speed;
      FrameLayout frameTopSpeed = (FrameLayout) ViewBindings.findChildViewById(view,
          R.id.frame_top_speed);
      if (frameTopSpeed == null)
        break;
      i = R.id.frame_top_speed_avg;
      FrameLayout frameTopSpeedAvg = (FrameLayout) ViewBindings.findChildViewById(view,
          R.id.frame_top_speed_avg);
      if (frameTopSpeedAvg == null)
        break;
      i = R.id.frame_total_distance;
      FrameLayout frameTotalDistance = (FrameLayout) ViewBindings.findChildViewById(view,
          R.id.frame_total_distance);
      if (frameTotalDistance == null)
        break;
      i = R.id.frame_total_duration;
      FrameLayout frameTotalDuration = (FrameLayout) ViewBindings.findChildViewById(view,
          R.id.frame_total_duration);
      if (frameTotalDuration == null)
        break;
      i = R.id.image_data_stats_duration;
      ImageView durationImage = (ImageView) ViewBindings.findChildViewById(view,
          R.id.image_data_stats_duration);
      if (durationImage == null)
        break;
      i = R.id.image_data_stats_top_speed;
      ImageView topSpeedImage = (ImageView) ViewBindings.findChildViewById(view,
          R.id.image_data_stats_top_speed);
      if (topSpeedImage == null)
        break;
      i = R.id.indicator_accuracy_average;
      IndicatorView indicatorAverage = (IndicatorView) ViewBindings.findChildViewById(view,
          R.id.indicator_accuracy_average);
      if (indicatorAverage == null)
        break;
      i = R.id.indicator_accuracy_current;
      IndicatorView indicatorCurrent = (IndicatorView) ViewBindings.findChildViewById(view,
          R.id.indicator_accuracy_current);
      if (indicatorCurrent == null)
        break;
      // The filter strip is bound here and is also looked up again by id into filterScroll in
      // onViewCreated.
      i = R.id.scroll_gauge_filter;
      HorizontalScrollView scrollFilter = (HorizontalScrollView) ViewBindings.findChildViewById(view,
          R.id.scroll_gauge_filter);
      if (scrollFilter == null)
        break;
      i = R.id.speed_top_view_gauge;
      SpeedTopView speedTopView = (SpeedTopView) ViewBindings.findChildViewById(view,
          R.id.speed_top_view_gauge);
      if (speedTopView == null)
        break;
      i = R.id.speed_view_gauge;
      SpeedView speedView = (SpeedView) ViewBindings.findChildViewById(view, R.id.speed_view_gauge);
      if (speedView == null)
        break;
      i = R.id.text_car_gauge_average_speed;
      TextView textAverageSpeed = (TextView) ViewBindings.findChildViewById(view,
          R.id.text_car_gauge_average_speed);
      if (textAverageSpeed == null)
        break;
      i = R.id.text_car_gauge_top_speed;
      TextView textTopSpeed = (TextView) ViewBindings.findChildViewById(view,
          R.id.text_car_gauge_top_speed);
      if (textTopSpeed == null)
        break;
      i = R.id.text_car_gauge_total_duration;
      TextView textTotalDuration = (TextView) ViewBindings.findChildViewById(view,
          R.id.text_car_gauge_total_duration);
      if (textTotalDuration == null)
        break;
      i = R.id.text_gauge_counters;
      TextView textGaugeCounters = (TextView) ViewBindings.findChildViewById(view,
          R.id.text_gauge_counters);
      if (textGaugeCounters == null)
        break;
      i = R.id.text_gauge_indicator;
      TextView textGaugeIndicator = (TextView) ViewBindings.findChildViewById(view,
          R.id.text_gauge_indicator);
      if (textGaugeIndicator == null)
        break;
      i = R.id.text_gauge_overall;
      TextView textGaugeOverall = (TextView) ViewBindings.findChildViewById(view,
          R.id.text_gauge_overall);
      if (textGaugeOverall == null)
        break;
      i = R.id.text_gauge_velocity;
      TextView textGaugeVelocity = (TextView) ViewBindings.findChildViewById(view,
          R.id.text_gauge_velocity);
      if (textGaugeVelocity == null)
        break;
      // Reached only when every lookup succeeded, so no field passed to the binding is null.
      binding = new CarGaugeBinding(root, buttonCheckStats,
          composeCounters, contentStatsDuration,
          contentStatsTopSpeed, distanceTotalView,
          distanceView, frameAccuracyAverage,
          frameAccuracyCurrent, frameDistanceView,
          frameGaugeCounters, frameGaugeFilterInit,
          frameGaugeIndicator, frameGaugeOverall,
          frameSectionCounters, frameSectionIndicator,
          frameSectionOverall, frameSectionVelocity,
          frameGaugeVelocity, frameSpeedView,
          frameTopSpeed, frameTopSpeedAvg,
          frameTotalDistance, frameTotalDuration,
          indicatorAverage, indicatorCurrent,
          speedTopView, speedView,
          textAverageSpeed, textTopSpeed,
          textTotalDuration, textGaugeCounters,
          textGaugeIndicator, textGaugeOverall,
          textGaugeVelocity);
      return root;
    } while (false);
    // Reached only through a break. getResourceName turns the stored id into its resource name for
    // the message.
    throw new NullPointerException("Missing required view with ID: ".concat(view
        .getResources().getResourceName(i)));
  }

  /**
   * Undoes the setup work: it unregisters the receiver, detaches the reset menu listener and drops
   * the helpers and the binding. The superclass is called last.
   */
  @Override
  public void onDestroyView() {
    // unregisterReceiver throws IllegalArgumentException for a receiver that is not registered,
    // and getActivity() may be null. Either failure is swallowed so the rest of the cleanup still
    // runs.
    try {
      FragmentActivity x = getActivity();
      x.getClass();
      ((MainActivity) x).unregisterReceiver(broadcastReceiver);
    }
    catch (Exception exception) {
      // nop
    }
    View view = resetMenuItem;
    if (view != null) {
      view.setOnClickListener(null);
    }
    resetMenuItem = null;
    // With gaugeSettings null, getGaugeFilter is no longer called, and updateFilterScroll and
    // updateStatsVisibility treat the filter as absent.
    gaugeSettings = null;
    tripTracker = null;
    unitPreferences = null;
    locationHelper = null;
    binding = null;
    super.onDestroyView();
  }

  /**
   * Needs unitPreferences and binding from onCreateView. It loads the unit flag, rebuilds the
   * counter state with localized labels and ranges, and attaches the Compose content and the click
   * handlers. It then applies the stored compat flag and gauge filter.
   */
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    view.getClass();
    FragmentActivity p0 = getActivity();
    p0.getClass();
    MainActivity mainActivity = (MainActivity) p0;
    mainActivity.setContentMode(true);
    filterScroll = (HorizontalScrollView) view.findViewById(R.id.scroll_gauge_filter);
    FragmentActivity p02 = getActivity();
    p02.getClass();
    // The activity may have no reset item. In that case the field stays null and no listener is
    // set.
    FrameLayout menuView = ((MainActivity) p02).getMenuItem(StatusActionType.RESET);
    resetMenuItem = menuView;
    if (menuView != null) {
      menuView.setOnClickListener(new GaugeClickAction(this, 0));
    }
    ConfigPrefs value = unitPreferences;
    value.getClass();
    // Must run before maxMeters is chosen below, and before the distance counter copy, which reads
    // maxMeters.
    imperialUnits = value.loadConfigDistanceUnit();
    CarGaugeBinding binding2 = binding;
    binding2.getClass();
    ((SpeedView) binding2.speedViewGauge).setLabelConverter(new AppNotifyHelper(23));
    // imperialUnits true gives a range of 1000.0 m. False gives 1609.34 m, stored as the float
    // 1609.34f.
    if (imperialUnits) {
      double value2 = metersPerKilometer;
      maxMeters = (float) value2;
    }
    else if (!imperialUnits) {
      double value3 = metersPerMile;
      maxMeters = (float) value3;
    }
    else {
      throw new kotlin.NoWhenBranchMatchedException();
    }
    // Each counter is read from the current state and copied with a new label. All four copies are
    // written back as one new state, so the UI sees one change instead of four.
    MutableState state = displayState;
    CarGaugeCountersUiState current = (CarGaugeCountersUiState) state.getValue();
    CarGaugeCounterState minute = ((CarGaugeCountersUiState) state.getValue()).minute;
    FragmentActivity p03 = getActivity();
    p03.getClass();
    String minuteLabel = ((MainActivity) p03).getString(R.string.car_gauge_minute);
    minuteLabel.getClass();
    // The copy keeps the existing value but sets the range to 0..60 and adds the localized label;
    // 5 and 7 are passed unchanged to copy$default.
    CarGaugeCounterState minuteState = CarGaugeCounterState.copy$default(minute, 0.0f, 60.0f, null,
        minuteLabel, 5);
    CarGaugeCounterState second = ((CarGaugeCountersUiState) state.getValue()).second;
    FragmentActivity p04 = getActivity();
    p04.getClass();
    String secondLabel = ((MainActivity) p04).getString(R.string.car_gauge_second);
    secondLabel.getClass();
    CarGaugeCounterState secondState = CarGaugeCounterState.copy$default(second, 0.0f, 59.0f, null,
        secondLabel, 5);
    CarGaugeCounterState speed = ((CarGaugeCountersUiState) state.getValue()).speed;
    FragmentActivity p05 = getActivity();
    p05.getClass();
    String speedLabel = ((MainActivity) p05).getString(R.string.car_gauge_meter_sec);
    speedLabel.getClass();
    // With 7 in place of 5, the copy also keeps the speed counter's existing range (0..1 from the
    // constructor), so the 0.0f passed here is not applied. Only the label changes.
    CarGaugeCounterState speedState = CarGaugeCounterState.copy$default(speed, 0.0f, 0.0f, null,
        speedLabel, 7);
    CarGaugeCounterState distance = ((CarGaugeCountersUiState) state.getValue()).distance;
    float f = maxMeters;
    FragmentActivity p06 = getActivity();
    p06.getClass();
    String distanceLabel = ((MainActivity) p06).getString(R.string.car_gauge_meter);
    distanceLabel.getClass();
    // The distance range becomes 0..maxMeters, for example 0..1609.34 when imperialUnits is false.
    CarGaugeCounterState distanceState = CarGaugeCounterState.copy$default(distance, 0.0f, f, null,
        distanceLabel, 5);
    current.getClass();
    // The argument order must match the constructor order used in the field initializer: speed,
    // minute, distance, second. Swapping two would put one counter's state in another's slot.
    state.setValue(new CarGaugeCountersUiState(speedState, minuteState, distanceState,
        secondState));
    CarGaugeBinding binding3 = binding;
    binding3.getClass();
    ((ComposeView) binding3.composeCarGaugeCounters).setViewCompositionStrategy(
        ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE);
    CarGaugeBinding binding4 = binding;
    binding4.getClass();
    ComposeView composeView = (ComposeView) binding4.composeCarGaugeCounters;
    ListCallback content = new ListCallback(this, 3);
    // The content is set after the state update above, so the counters it composes already carry
    // their labels and ranges.
    composeView.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(-319174287, true, content));
    CarGaugeBinding binding5 = binding;
    binding5.getClass();
    IndicatorView currentIndicator = (IndicatorView) binding5.indicatorAccuracyCurrent;
    FragmentActivity p07 = getActivity();
    p07.getClass();
    currentIndicator.setUnitText(((MainActivity) p07).getText(R.string.car_gauge_accuracy)
        .toString());
    CarGaugeBinding binding6 = binding;
    binding6.getClass();
    IndicatorView averageIndicator = (IndicatorView) binding6.indicatorAccuracyAverage;
    FragmentActivity p08 = getActivity();
    p08.getClass();
    averageIndicator.setUnitText(((MainActivity) p08).getText(R.string.car_gauge_average)
        .toString());
    CarGaugeBinding binding7 = binding;
    binding7.getClass();
    // There are nine long-click targets, each with its own index from 0 to 8, so one
    // GaugeLongClickAction class can tell them apart.
    binding7.frameTopSpeedAvg.setOnLongClickListener(new GaugeLongClickAction(this, 0));
    CarGaugeBinding binding8 = binding;
    binding8.getClass();
    binding8.frameTotalDistance.setOnLongClickListener(new GaugeLongClickAction(this, 1));
    CarGaugeBinding binding9 = binding;
    binding9.getClass();
    ((FrameLayout) binding9.contentDataStatsTopSpeed).setOnLongClickListener(
        new GaugeLongClickAction(this, 2));
    CarGaugeBinding binding10 = binding;
    binding10.getClass();
    binding10.frameSpeedView.setOnLongClickListener(new GaugeLongClickAction(this, 3));
    CarGaugeBinding binding11 = binding;
    binding11.getClass();
    binding11.frameTopSpeed.setOnLongClickListener(new GaugeLongClickAction(this, 4));
    CarGaugeBinding binding12 = binding;
    binding12.getClass();
    binding12.frameDistanceView.setOnLongClickListener(new GaugeLongClickAction(this, 5));
    CarGaugeBinding binding13 = binding;
    binding13.getClass();
    ((FrameLayout) binding13.contentDataStatsDuration).setOnLongClickListener(
        new GaugeLongClickAction(this, 6));
    CarGaugeBinding binding14 = binding;
    binding14.getClass();
    binding14.frameAccuracyCurrent.setOnLongClickListener(new GaugeLongClickAction(this, 7));
    CarGaugeBinding binding15 = binding;
    binding15.getClass();
    binding15.frameAccuracyAverage.setOnLongClickListener(new GaugeLongClickAction(this, 8));
    // These run after the binding and listeners are in place. Each reads preferences and updates
    // bound views, so they need gaugeSettings and binding from onCreateView.
    updateSpeedCompat();
    updateStatsVisibility();
    updateFilterScroll();
    view.addOnLayoutChangeListener(new LayoutChangeListener(this, 3));
    CarGaugeBinding binding16 = binding;
    binding16.getClass();
    // The four tab frames that updateStatsVisibility marks active or inactive get click actions 1
    // to 4. Action 0 belongs to the reset menu item and action 5 to the stats button.
    binding16.frameGaugeIndicator.setOnClickListener(new GaugeClickAction(this, 1));
    CarGaugeBinding binding17 = binding;
    binding17.getClass();
    binding17.frameGaugeVelocity.setOnClickListener(new GaugeClickAction(this, 2));
    CarGaugeBinding binding18 = binding;
    binding18.getClass();
    binding18.frameGaugeCounters.setOnClickListener(new GaugeClickAction(this, 3));
    CarGaugeBinding binding19 = binding;
    binding19.getClass();
    binding19.frameGaugeOverall.setOnClickListener(new GaugeClickAction(this, 4));
    CarGaugeBinding binding20 = binding;
    binding20.getClass();
    ((MaterialButton) binding20.buttonCheckStats).setOnClickListener(
        new GaugeClickAction(this, 5));
  }

  /**
   * Multiplies by metres per kilometre or per mile, depending on imperialUnits, then divides by
   * 3600. For an input of 10.0, the kilometre factor gives 10 * 1000 / 3600 ≈ 2.78 and the mile
   * factor gives 10 * 1609.34 / 3600 ≈ 4.47.
   */
  public final double convertSpeed(double speedMps) {
    double factor;
    if (imperialUnits) {
      factor = metersPerKilometer;
    }
    else if (!imperialUnits) {
      factor = metersPerMile;
    }
    else {
      throw new kotlin.NoWhenBranchMatchedException();
    }
    return speedMps * factor / 3600.0;
  }

  /**
   * Maps the stored filter to n, which is its ordinal plus one, or -1 when there is no settings
   * helper or no filter. For n from 1 to 4 it posts the FilterScrollAction with index n - 1 on the
   * filter strip, so GaugeFilter's first constant gives action 0 and its fourth gives action 3.
   * Any other n posts nothing.
   */
  public final void updateFilterScroll() {
    int n;
    GaugeFilter obj;
    AppSettings appSettings = gaugeSettings;
    if (appSettings != null) {
      obj = appSettings.getGaugeFilter();
    }
    else {
      obj = null;
    }
    n = obj == null ? -1 : (obj.ordinal() + 1);
    if (!(n == 1)) {
      if (!(n == 2)) {
        if (!(n == 3)) {
          if (n == 4) {
            View scroll = filterScroll;
            if (scroll != null) {
              // Posting queues the action on the view's message queue, so it runs after the
              // current work, such as a pending layout, rather than immediately.
              scroll.post(new FilterScrollAction(this, 3));
            }
          }
        }
        else {
          View scroll = filterScroll;
          if (scroll != null) {
            scroll.post(new FilterScrollAction(this, 2));
          }
        }
      }
      else {
        View scroll = filterScroll;
        if (scroll != null) {
          scroll.post(new FilterScrollAction(this, 1));
        }
      }
    }
    else {
      View scroll = filterScroll;
      if (scroll != null) {
        scroll.post(new FilterScrollAction(this, 0));
      }
    }
  }

  /**
   * First marks all four tabs inactive. Then, for n from 1 to 4, it shows exactly one section,
   * hides the other three and marks the matching tab active: ordinal 0 selects the indicator
   * section, 1 velocity, 2 counters and 3 overall. With no filter, n is -1, so all tabs stay
   * inactive and section visibility is left as it was.
   */
  public final void updateStatsVisibility() {
    LayoutProvider2 layoutProvider2 = LayoutProvider2.INSTANCE;
    FragmentActivity host = getActivity();
    host.getClass();
    CarGaugeBinding b1 = binding;
    b1.getClass();
    // Resetting every tab before the branch leaves at most one tab active after a filter change.
    layoutProvider2.setInactive((MainActivity) host, b1.frameGaugeIndicator,
        b1.textGaugeIndicator);
    FragmentActivity host2 = getActivity();
    host2.getClass();
    CarGaugeBinding b2 = binding;
    b2.getClass();
    layoutProvider2.setInactive((MainActivity) host2, b2.frameGaugeVelocity,
        b2.textGaugeVelocity);
    FragmentActivity host3 = getActivity();
    host3.getClass();
    CarGaugeBinding b3 = binding;
    b3.getClass();
    layoutProvider2.setInactive((MainActivity) host3, b3.frameGaugeCounters,
        b3.textGaugeCounters);
    FragmentActivity host4 = getActivity();
    host4.getClass();
    CarGaugeBinding b4 = binding;
    b4.getClass();
    layoutProvider2.setInactive((MainActivity) host4, b4.frameGaugeOverall,
        b4.textGaugeOverall);
    AppSettings appSettings = gaugeSettings;
    GaugeFilter filter;
    if (appSettings != null) {
      filter = appSettings.getGaugeFilter();
    }
    else {
      filter = null;
    }
    int n = filter == null ? -1
        : (filter.ordinal() + 1);
    if (n == 1) {
      // Sections use GONE rather than INVISIBLE, so hidden sections take no space in the layout.
      binding.frameGaugeSectionIndicator.setVisibility(View.VISIBLE);
      binding.frameGaugeSectionVelocity.setVisibility(View.GONE);
      binding.frameGaugeSectionCounters.setVisibility(View.GONE);
      binding.frameGaugeSectionOverall.setVisibility(View.GONE);
      FragmentActivity host5 = getActivity();
      host5.getClass();
      layoutProvider2.setActive((MainActivity) host5, binding.frameGaugeIndicator,
          binding.textGaugeIndicator);
    }
    else if (n == 2) {
      binding.frameGaugeSectionIndicator.setVisibility(View.GONE);
      binding.frameGaugeSectionVelocity.setVisibility(View.VISIBLE);
      binding.frameGaugeSectionCounters.setVisibility(View.GONE);
      binding.frameGaugeSectionOverall.setVisibility(View.GONE);
      FragmentActivity host5 = getActivity();
      host5.getClass();
      layoutProvider2.setActive((MainActivity) host5, binding.frameGaugeVelocity,
          binding.textGaugeVelocity);
    }
    else if (n == 3) {
      binding.frameGaugeSectionIndicator.setVisibility(View.GONE);
      binding.frameGaugeSectionVelocity.setVisibility(View.GONE);
      binding.frameGaugeSectionCounters.setVisibility(View.VISIBLE);
      binding.frameGaugeSectionOverall.setVisibility(View.GONE);
      FragmentActivity host5 = getActivity();
      host5.getClass();
      layoutProvider2.setActive((MainActivity) host5, binding.frameGaugeCounters,
          binding.textGaugeCounters);
    }
    else if (n == 4) {
      binding.frameGaugeSectionIndicator.setVisibility(View.GONE);
      binding.frameGaugeSectionVelocity.setVisibility(View.GONE);
      binding.frameGaugeSectionCounters.setVisibility(View.GONE);
      binding.frameGaugeSectionOverall.setVisibility(View.VISIBLE);
      FragmentActivity host5 = getActivity();
      host5.getClass();
      layoutProvider2.setActive((MainActivity) host5, binding.frameGaugeOverall,
          binding.textGaugeOverall);
    }
  }

  /**
   * Saves the chosen filter, then refreshes the sections and the scroll position. When
   * gaugeSettings is null nothing is saved, but the refresh still runs.
   */
  public final void setFilterMode(final GaugeFilter mode) {
    AppSettings settings = gaugeSettings;
    if (settings != null) {
      Context context = settings.context;
      // Starts from the fallback preferences. They are replaced by the context's default
      // preferences only when the context is present and defaultPrefs succeeds; otherwise the
      // write goes to the fallback.
      SharedPreferences sharedPreferences = DefaultPreferences.fallback;
      if (context != null) {
        try {
          SharedPreferences preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
          preferences.getClass();
          sharedPreferences = preferences;
        }
        catch (Exception e) {
          // keeps the fallback preferences
        }
      }
      // The stored int is the enum ordinal, 0 to 3. getGaugeFilter has to read it back in the same
      // order, and reordering GaugeFilter would change the meaning of values already saved.
      switch (mode.ordinal()) {
        case 0:
          com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(sharedPreferences, "pref_app_gauge_filter", 0);
          break;
        case 1:
          com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(sharedPreferences, "pref_app_gauge_filter", 1);
          break;
        case 2:
          com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(sharedPreferences, "pref_app_gauge_filter", 2);
          break;
        case 3:
          com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(sharedPreferences, "pref_app_gauge_filter", 3);
          break;
        default:
          throw new kotlin.NoWhenBranchMatchedException();
      }
    }
    // The refresh comes after the write, so both calls read the new mode through getGaugeFilter.
    updateStatsVisibility();
    updateFilterScroll();
  }

  /**
   * Reads "pref_app_config_hide_toggle", defaulting to true, and sets the speed gauge's compat
   * mode to the opposite. True or a missing key gives setIsCompat(false); false gives
   * setIsCompat(true).
   */
  public final void updateSpeedCompat() {
    FragmentActivity p0 = getActivity();
    p0.getClass();
    MainActivity mainActivity = (MainActivity) p0;
    SharedPreferences value;
    try {
      // If defaultPrefs throws, the fallback preferences are read instead. They yield the default
      // true unless they hold the key.
      value = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(mainActivity);
      value.getClass();
    }
    catch (Exception e) {
      value = DefaultPreferences.fallback;
    }
    boolean canShowBackendErrors = value.getBoolean("pref_app_config_hide_toggle", true);
    if (canShowBackendErrors) {
      binding.getClass();
      ((SpeedView) binding.speedViewGauge).setIsCompat(false);
    }
    else if (!canShowBackendErrors) {
      binding.getClass();
      ((SpeedView) binding.speedViewGauge).setIsCompat(true);
    }
    else {
      throw new kotlin.NoWhenBranchMatchedException();
    }
  }
}
