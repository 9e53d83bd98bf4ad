package com.dradabex.ui.page.home;

import static com.dradabex.ComposeTexts.composeTextColor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.location.Location;
import android.location.LocationManager;
import android.media.AudioManager;
import android.media.MediaMetadata;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradabex.R;
import com.dradabex.extension.calendar.CalendarDate;
import com.dradabex.extension.preference.AccountPrefs;
import com.dradabex.extension.preference.CarPrefs;
import com.dradabex.extension.preference.PreferenceHelper;
import com.dradabex.extension.preference.WeatherPrefs;
import com.dradabex.notification.NotifyEntity;
import com.dradabex.notification.NotifyType;
import com.dradabex.provider.InsightProvider;
import com.dradabex.provider.NotificationProvider;
import com.dradabex.provider.PlayerProvider;
import com.dradabex.provider.WeatherProvider;
import com.dradabex.service.insight.InsightService;
import com.dradabex.service.location.LocationService;
import com.dradabex.service.media.MediaNotificationListener;
import com.dradabex.service.player.MediaEntity;
import com.dradabex.service.player.MediaLoaderService;
import com.dradabex.service.insight.TagType;
import com.dradabex.service.insight.history.ActionType;
import com.dradabex.ui.activity.MainActivity;
import com.dradabex.ui.page.notify.NotificationFragment;
import com.dradabex.ui.shared.fixture.MediaFixture;
import com.dradabex.ui.shared.fixture.SpeedometerFixture;
import com.dradabex.ui.shared.fixture.VoiceFixture;
import unnamed.AdUnlockState;
import unnamed.BasicAppSelectContent;
import unnamed.CacheKeyParts;
import unnamed.ForYouFragment;
import unnamed.HomeDashboardContent;
import unnamed.HomeDashboardFragment;
import unnamed.PanelType;
import unnamed.PredictionEngine;
import unnamed.RewardListener;
import unnamed.RowModel;
import unnamed.SuccessResult;
import unnamed.WelcomeData;
import unnamed.WidgetFixtureFragment;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dradabex.service.insight.SubjectEntity;
import com.dradabex.service.insight.TopicEntity;
import com.google.android.gms.ads.rewarded.RewardItem;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class HomePagesTest {
  private MainActivity activity;

  @Before
  public void openMainScreen() {
    AdUnlockState.cachedPrefs = null;
    activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    // The insight service as the start runs it (started and bound through InsightProvider).
    Robolectric.buildService(InsightService.class).create();
  }

  @After
  public void forgetUnlock() {
    AdUnlockState.cachedPrefs = null;
  }

  private void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  private void idleUntil(BooleanSupplier condition) throws InterruptedException {
    for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
      Thread.sleep(50);
      idle();
    }
    assertTrue(condition.getAsBoolean());
  }

  /** The tag named as getTagName names it in the recap's tag row, as the row binds it. */
  private TextView tag(TagType type) {
    RecyclerView tags = activity.findViewById(R.id.recycler_tags);
    String name = InsightProvider.INSTANCE.getTagName(activity, type);
    for (int i = 0; i < tags.getAdapter().getItemCount(); i++) {
      RecyclerView.ViewHolder tag = tags.getAdapter().createViewHolder(tags, 0);
      tags.getAdapter().bindViewHolder(tag, i);
      if (name.equals(((TextView) tag.itemView).getText().toString())) return (TextView) tag.itemView;
    }
    throw new AssertionError("no tag " + name);
  }

  /** Taps the tag named as getTagName names it in the recap's tag row. */
  private void tapTag(TagType type) {
    tag(type).performClick();
    idle();
  }

  /** The watched ad's reward unlocks premium, as the ad's callback does; then the recap's For You. */
  private void openForYouUnlocked() {
    new RewardListener(0, activity, new AtomicBoolean()).onUserEarnedReward(new RewardItem() {
      @Override public int getAmount() { return 1; }
      @Override public String getType() { return "unlock"; }
    });
    activity.navigateToHomeRecap();
    idle();
    tapTag(TagType.FOR_YOU);
  }

  private static void collectTexts(View view, List<String> texts) {
    if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        collectTexts(((ViewGroup) view).getChildAt(i), texts);
      }
    }
  }

  private File historyDir() {
    return new File(activity.getFilesDir(), String.valueOf(new AccountPrefs(activity).loadAccountCurrentUser()));
  }

  @Test
  public void theHomeDashboardShowsItsFixtures() throws InterruptedException {
    // The start opens the dashboard; its panels take their default fixtures and the content
    // replaces the progress frame.
    idle();
    HomeDashboardFragment dashboard = (HomeDashboardFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frame_page);
    assertFalse(dashboard.slotFixturesStart.isEmpty());
    View progress = activity.findViewById(R.id.frame_progress_dashboard);
    for (int i = 0; i < 50 && progress.getVisibility() != View.GONE; i++) {
      Thread.sleep(100);
      idle();
    }
    assertEquals(View.GONE, progress.getVisibility());
    ViewGroup content = activity.findViewById(R.id.compose_dashboard);
    assertTrue(content.getChildCount() > 0);
  }

  @Test
  public void eachFixtureOfAPanelShowsItsFragmentUntilItIsRemoved() throws InterruptedException {
    // The location service as the map page starts it; the speedometer shows the speed of its fixes.
    shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    Robolectric.buildService(LocationService.class).create().bind();
    HomeDashboardFragment dashboard = (HomeDashboardFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frame_page);
    FragmentManager fixtures = dashboard.getChildFragmentManager();
    idleUntil(() -> fixtures.findFragmentByTag("PANEL_START_default_start") != null);
    Fragment speedometer = fixtures.findFragmentByTag("PANEL_START_default_start");
    assertTrue(speedometer instanceof SpeedometerFixture);
    assertEquals(R.id.fixture_container_0, ((View) speedometer.getView().getParent()).getId());
    LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
    for (float speed : new float[]{15f, 20f}) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
      Location fix = new Location(LocationManager.GPS_PROVIDER);
      fix.setLatitude(48.2 + speed / 1000); fix.setLongitude(16.37); fix.setSpeed(speed); fix.setAccuracy(5f);
      fix.setTime(System.currentTimeMillis()); fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
      shadowOf(manager).simulateLocation(fix);
      idle();
    }
    // 20 m/s is 72 km/h.
    assertEquals("72", ((TextView) speedometer.getView().findViewById(R.id.text_speedometer_count)).getText().toString());

    // A voice search fixture added to the end panel, as the add sheet hands it over; a tap asks for voice.
    Bundle added = new Bundle();
    added.putString("slot", "PANEL_END");
    added.putString("type", "VOICE_SEARCH");
    fixtures.setFragmentResult("add_fixture_result", added);
    CacheKeyParts voice = (CacheKeyParts) dashboard.slotFixturesEnd.get(dashboard.slotFixturesEnd.size() - 1);
    String tag = "PANEL_END_" + voice.id;
    idleUntil(() -> fixtures.findFragmentByTag(tag) instanceof VoiceFixture);
    assertTrue(fixtures.findFragmentByTag(tag).requireArguments().getBoolean("arg_is_dashboard"));
    activity.findViewById(R.id.linear_fixture_voice).performClick();
    assertEquals(Intent.ACTION_VOICE_COMMAND, shadowOf(activity).getNextStartedActivity().getAction());

    // Its remove action takes the fixture and its fragment out.
    new HomeDashboardContent(dashboard, 0).onEvent.invoke(PanelType.PANEL_END, voice);
    idleUntil(() -> fixtures.findFragmentByTag(tag) == null);
    assertEquals(null, activity.findViewById(R.id.linear_fixture_voice));

    // Back on the dashboard from another page, its fixtures show again.
    activity.navigateToHomeRecap();
    idle();
    activity.navigateToHomeDash();
    idle();
    HomeDashboardFragment again = (HomeDashboardFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frame_page);
    idleUntil(() -> again.getChildFragmentManager().findFragmentByTag("PANEL_START_default_start") instanceof SpeedometerFixture);
  }

  /** Adds a fixture to a panel as the add sheet hands it over; returns its fragment once shown. */
  private Fragment addFixture(FragmentManager fixtures, List<?> slot, String panel, String type) throws InterruptedException {
    Bundle added = new Bundle();
    added.putString("slot", panel);
    added.putString("type", type);
    fixtures.setFragmentResult("add_fixture_result", added);
    String tag = panel + "_" + ((CacheKeyParts) slot.get(slot.size() - 1)).id;
    idleUntil(() -> fixtures.findFragmentByTag(tag) != null && fixtures.findFragmentByTag(tag).getView() != null);
    return fixtures.findFragmentByTag(tag);
  }

  @Test
  public void aVoiceFixtureTapWithoutAVoiceAppKeepsTheDashboard() throws InterruptedException {
    HomeDashboardFragment dashboard = (HomeDashboardFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frame_page);
    Fragment voice = addFixture(dashboard.getChildFragmentManager(), dashboard.slotFixturesEnd, "PANEL_END", "VOICE_SEARCH");
    // No app on this head unit handles the voice command.
    shadowOf(activity.getApplication()).checkActivities(true);
    voice.getView().findViewById(R.id.linear_fixture_voice).performClick();
    idle();
    assertTrue(voice.isResumed());
  }

  private static String text(Fragment fixture, int id) {
    return ((TextView) fixture.getView().findViewById(id)).getText().toString();
  }

  @Test
  public void theMediaWeatherVolumeAndRecordFixturesShowTheirContentAndDoTheirJobs() throws InterruptedException {
    HomeDashboardFragment dashboard = (HomeDashboardFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frame_page);
    FragmentManager fixtures = dashboard.getChildFragmentManager();
    android.app.Application app = activity.getApplication();

    // The end panel's default media fixture shows the local player: the current track of two, and play asks the player to start.
    shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
    ArrayList<MediaEntity> tracks = new ArrayList<>();
    tracks.add(new MediaEntity(0, "/music/a.mp3", "Amber Road", "album", "Ana", "genre", 1L, 1000L, false, false, 0L));
    tracks.add(new MediaEntity(1, "/music/b.mp3", "Harbour Lights", "album", "Ana", "genre", 1L, 1000L, false, false, 0L));
    PlayerProvider.INSTANCE.reset(activity); // the player's state is shared by the tests
    PlayerProvider.INSTANCE.setPlaylist(activity, tracks, 0, false, false);
    idleUntil(() -> fixtures.findFragmentByTag("PANEL_END_default_end") instanceof MediaFixture
        && fixtures.findFragmentByTag("PANEL_END_default_end").getView().findViewById(R.id.text_media_player_track) != null);
    View media = fixtures.findFragmentByTag("PANEL_END_default_end").getView();
    PlayerProvider.INSTANCE.broadcastMetadataUpdate(activity);
    idle();
    assertEquals("Amber Road", ((TextView) media.findViewById(R.id.text_media_player_track)).getText().toString());
    media.findViewById(R.id.frame_media_player_play).performClick();
    List<String> sent = new ArrayList<>();
    for (Intent intent : shadowOf(app).getBroadcastIntents()) sent.add(intent.getAction());
    assertTrue(sent.toString(), sent.contains("com.dradabex.service.player.PLAY_INIT") || sent.contains("com.dradabex.service.player.PLAY_NEW_AUDIO"));
    // A long press opens the media options; hiding the album art hides the tile's thumbnail.
    assertEquals(View.VISIBLE, media.findViewById(R.id.frame_player_thumbnail).getVisibility());
    media.findViewById(R.id.linear_player_media).performLongClick();
    idle();
    View mediaSheet = activity.getSupportFragmentManager().findFragmentByTag("fixture_media").getView();
    assertEquals("Hide album art", ((TextView) mediaSheet.findViewById(R.id.text_option_allow_album_art)).getText().toString());
    mediaSheet.findViewById(R.id.option_media_album_art).performClick();
    idle();
    assertEquals(View.GONE, fixtures.findFragmentByTag("PANEL_END_default_end").getView().findViewById(R.id.frame_player_thumbnail).getVisibility());
    PlayerProvider.INSTANCE.reset(activity); // the player's state is shared by the tests

    // Another app's session, with notification access: the media fixture shows it instead.
    Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
        app.getPackageName() + "/" + MediaNotificationListener.class.getName());
    MediaSession session = new MediaSession(app, "radio app");
    session.setActive(true);
    MediaNotificationListener listener = Robolectric.buildService(MediaNotificationListener.class).create().get();
    listener.onListenerConnected();
    shadowOf(session.getController()).setMetadata(new MediaMetadata.Builder().putString(MediaMetadata.METADATA_KEY_TITLE, "Road Song").build());
    shadowOf(session.getController()).setPlaybackState(new PlaybackState.Builder().setState(PlaybackState.STATE_PLAYING, 0L, 1f).build());
    MediaSessionManager sessions = (MediaSessionManager) app.getSystemService(Context.MEDIA_SESSION_SERVICE);
    shadowOf(sessions).addController(session.getController());
    idle();
    assertEquals("Road Song", text(fixtures.findFragmentByTag("PANEL_END_default_end"), R.id.text_media_player_track));
    shadowOf(sessions).clearControllers();
    listener.onListenerConnected(); // the manager is process-wide: the session ends here

    // Weather: the stored reading, a new one on WEATHER_UPDATE; the option sheet's switch shows the icon.
    WeatherPrefs weather = new WeatherPrefs(activity);
    weather.storeWeatherInfoTemp("21\u00b0");
    weather.storeWeatherInfoDesc("scattered clouds");
    weather.storeWeatherInfoIcon("03d");
    Fragment weatherFixture = addFixture(fixtures, dashboard.slotFixturesStart, "PANEL_START", "WEATHER");
    assertEquals("21\u00b0", text(weatherFixture, R.id.text_weather_count));
    assertEquals("scattered clouds", text(weatherFixture, R.id.text_weather_desc));
    weather.storeWeatherInfoTemp("18\u00b0");
    activity.sendBroadcast(new Intent(WeatherProvider.BROADCAST_WEATHER_UPDATE));
    idle();
    assertEquals("18\u00b0", text(weatherFixture, R.id.text_weather_count));
    View icon = weatherFixture.getView().findViewById(R.id.img_view_weather_icon);
    assertEquals(View.GONE, icon.getVisibility());
    weatherFixture.getView().findViewById(R.id.linear_fixture_weather).performLongClick();
    idle();
    activity.getSupportFragmentManager().findFragmentByTag("fixture_weather").getView().findViewById(R.id.option_weather_info).performClick();
    idle();
    assertEquals(View.VISIBLE, icon.getVisibility());

    // Car: a fresh fixture shows the logo, so its sheet offers the car model, not the logo.
    Fragment carFixture = addFixture(fixtures, dashboard.slotFixturesStart, "PANEL_START", "CAR_MODEL");
    assertEquals(View.VISIBLE, carFixture.getView().findViewById(R.id.img_view_car_logo).getVisibility());
    carFixture.getView().findViewById(R.id.linear_fixture_car).performLongClick();
    idle();
    View carSheet = activity.getSupportFragmentManager().findFragmentByTag("fixture_car").getView();
    assertEquals(View.VISIBLE, carSheet.findViewById(R.id.option_car_model).getVisibility());
    assertEquals(View.GONE, carSheet.findViewById(R.id.option_car_logo).getVisibility());

    // Volume: the level of the media stream, lowered and raised by the start and end frames.
    AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
    audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
    Fragment volumeFixture = addFixture(fixtures, dashboard.slotFixturesStart, "PANEL_START", "VOLUME");
    int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    assertEquals("Volume " + (500 / max) + "%", text(volumeFixture, R.id.text_volume_level));
    volumeFixture.getView().findViewById(R.id.frame_volume_end).performClick();
    assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    assertEquals("Volume " + (600 / max) + "%", text(volumeFixture, R.id.text_volume_level));
    volumeFixture.getView().findViewById(R.id.frame_volume_start).performClick();
    assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

    // Record: without the permission it says so; with it, a tap starts a recording in the loader
    // service and the next stops it, the fixture following the service's state.
    Fragment recordFixture = addFixture(fixtures, dashboard.slotFixturesEnd, "PANEL_END", "RECORD");
    View record = recordFixture.getView();
    assertEquals(View.VISIBLE, record.findViewById(R.id.text_record_no_permission).getVisibility());
    shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
    MediaLoaderService loader = Robolectric.buildService(MediaLoaderService.class).create().get();
    record.findViewById(R.id.linear_fixture_record).performClick();
    idle();
    assertEquals(View.GONE, record.findViewById(R.id.text_record_no_permission).getVisibility());
    assertEquals(View.VISIBLE, record.findViewById(R.id.img_view_record_pause).getVisibility());
    record.findViewById(R.id.linear_fixture_record).performClick();
    idle();
    assertEquals(View.VISIBLE, record.findViewById(R.id.img_view_record_play).getVisibility());
  }

  @Test
  public void theRecapShowsWhatTheInsightServiceRecorded() {
    InsightProvider.INSTANCE.storeAction(activity, ActionType.OPEN_APP, System.currentTimeMillis(), "com.example.maps", "Maps");
    idle();

    activity.navigateToHomeRecap();
    idle();

    // Each subject row with its topics, as the recap's adapters bind them.
    List<String> texts = new ArrayList<>();
    RecyclerView subjects = activity.findViewById(R.id.recycler_subjects);
    for (int i = 0; i < subjects.getAdapter().getItemCount(); i++) {
      RecyclerView.ViewHolder row = subjects.getAdapter().createViewHolder(subjects, 0);
      subjects.getAdapter().bindViewHolder(row, i);
      collectTexts(row.itemView, texts);
      RecyclerView topics = row.itemView.findViewById(R.id.recycler_topics);
      for (int j = 0; j < topics.getAdapter().getItemCount(); j++) {
        RecyclerView.ViewHolder topic = topics.getAdapter().createViewHolder(topics, topics.getAdapter().getItemViewType(j));
        topics.getAdapter().bindViewHolder(topic, j);
        collectTexts(topic.itemView, texts);
      }
    }
    assertTrue(texts.toString(), texts.contains("Maps"));
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn, so the title wraps
  public void aRecapTopicsTitleShowsItsTwoLinesWithinItsCard() {
    InsightProvider.INSTANCE.storeAction(activity, ActionType.OPEN_APP, System.currentTimeMillis(), "com.example.calc", "Pocket Calculator");
    idle();
    activity.navigateToHomeRecap();
    idle();
    RecyclerView subjects = activity.findViewById(R.id.recycler_subjects);
    subjects.measure(View.MeasureSpec.makeMeasureSpec(1208, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(624, View.MeasureSpec.EXACTLY));
    subjects.layout(0, 0, 1208, 624);
    ArrayList<View> found = new ArrayList<>();
    subjects.findViewsWithText(found, "Pocket Calculator", View.FIND_VIEWS_WITH_TEXT);
    TextView title = (TextView) found.get(0);
    View card = ((View) title.getParent().getParent()).findViewById(R.id.card_topic);
    assertEquals(2, title.getLayout().getLineCount());
    assertTrue(title.getTotalPaddingTop() + title.getLayout().getLineBottom(1) <= title.getHeight());
    assertTrue(title.getWidth() <= card.getWidth());
  }

  @Test
  public void choosingATagShowsOnlyItsSubjects() {
    InsightProvider.INSTANCE.storeAction(activity, ActionType.OPEN_APP, System.currentTimeMillis(), "com.example.maps", "Maps");
    idle();
    activity.navigateToHomeRecap();
    idle();
    RecyclerView subjects = activity.findViewById(R.id.recycler_subjects);
    // The nearby places, the app, and the current media if one is set.
    assertTrue(subjects.getAdapter().getItemCount() >= 2);

    // The tag row: all, then one tag a subject; the app's is chosen.
    RecyclerView tags = activity.findViewById(R.id.recycler_tags);
    String appTagName = InsightProvider.INSTANCE.getTagName(activity, TagType.APP);
    RecyclerView.ViewHolder appTag = null;
    for (int i = 0; i < tags.getAdapter().getItemCount() && appTag == null; i++) {
      RecyclerView.ViewHolder tag = tags.getAdapter().createViewHolder(tags, 0);
      tags.getAdapter().bindViewHolder(tag, i);
      if (appTagName.equals(((TextView) tag.itemView.findViewById(R.id.text_tag)).getText().toString())) appTag = tag;
    }
    appTag.itemView.performClick();
    idle();

    assertEquals(1, subjects.getAdapter().getItemCount());
  }

  @Test
  public void onlyDueActionsAreRecorded() {
    long now = System.currentTimeMillis();
    // The same track twice in a row is one play.
    InsightProvider.INSTANCE.storeAction(activity, ActionType.PLAY_AUDIO, now, "/music/a.mp3", "A");
    idle();
    InsightProvider.INSTANCE.storeAction(activity, ActionType.PLAY_AUDIO, now + 1, "/music/a.mp3", "A");
    idle();
    assertEquals(1, InsightProvider.INSTANCE.getRecentActions(activity, 10).size());

    // With the car history off nothing is recorded.
    new CarPrefs(activity).storeCarHistoryEnable(false);
    InsightProvider.INSTANCE.storeAction(activity, ActionType.OPEN_APP, now + 2, "com.example.maps", "Maps");
    idle();
    assertEquals(1, InsightProvider.INSTANCE.getRecentActions(activity, 10).size());
    assertEquals(1, historyDir().list().length);
  }

  @Test
  public void theRecapsAlertsBadgeOpensTheAlertsAndMarksThemRead() {
    for (int i = 0; i < 12; i++) {
      NotificationProvider.INSTANCE.addMessageToNotifications(activity,
          new NotifyEntity(NotifyType.INFO, "Title " + i, "Body", 0L, null, null, null, null));
    }
    activity.navigateToHomeRecap();
    idle();

    View badge = activity.findViewById(R.id.frame_alerts_count);
    assertEquals(View.VISIBLE, badge.getVisibility());
    assertEquals("+9", ((TextView) activity.findViewById(R.id.text_alerts_count)).getText().toString());

    badge.performClick();
    idle();
    assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frame_page) instanceof NotificationFragment);
    assertEquals(0, NotificationProvider.INSTANCE.getUnreadNotifications(activity));
    assertTrue(activity.checkIfNotificationsIsOpen());
  }

  @Test
  public void theDashboardsOptionButtonOpensTheRecapWhoseOptionButtonOpensTheAlerts() {
    idle();
    activity.findViewById(R.id.frame_fab_option).performClick();
    idle();
    assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frame_page) instanceof HomeRecapFragment);

    activity.findViewById(R.id.frame_fab_option).performClick();
    idle();
    assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frame_page) instanceof NotificationFragment);
  }

  private static boolean predicts(Object state, String topicName) {
    if (!(state instanceof SuccessResult)) return false;
    for (Object subject : ((SuccessResult) state).subjects) {
      for (TopicEntity topic : ((SubjectEntity) subject).getTopics()) {
        if (topicName.equals(topic.getTopicName())) return true;
      }
    }
    return false;
  }

  @Test
  @Config(qualifiers = "w1280dp-h720dp-land") // the car screen, as the page is laid out on it
  public void forYouShowsThePredictedActionsOnlyWithPremium() throws InterruptedException {
    InsightProvider.INSTANCE.storeAction(activity, ActionType.OPEN_APP, System.currentTimeMillis(), "com.example.maps", "Maps");
    idle();
    // The start's prediction pass, now with the recorded history.
    PredictionEngine.INSTANCE.warmUpAndEvaluate(activity);
    idleUntil(() -> predicts(PredictionEngine.INSTANCE.getBaselineState().getValue(), "Maps"));

    activity.navigateToHomeRecap();
    idle();
    Fragment recap = activity.getSupportFragmentManager().findFragmentById(R.id.frame_page);
    View forYou = activity.findViewById(R.id.frame_home_for_you);
    View subjects = activity.findViewById(R.id.recycler_subjects);

    // Unpaid, For You stays locked: the recap's subjects show.
    tapTag(TagType.FOR_YOU);
    assertEquals(View.GONE, forYou.getVisibility());
    assertEquals(View.VISIBLE, subjects.getVisibility());
    assertTrue(recap.getChildFragmentManager().findFragmentByTag("for_you_fragment") == null);
    // The chip lit is Recap's, as All's among the subject tags, not For You's.
    assertEquals(tag(TagType.NONE).getCurrentTextColor(), tag(TagType.RECAP).getCurrentTextColor());
    assertFalse(tag(TagType.FOR_YOU).getCurrentTextColor() == tag(TagType.RECAP).getCurrentTextColor());

    // The watched ad's reward unlocks premium for a while, as the ad's callback does.
    new RewardListener(0, activity, new AtomicBoolean()).onUserEarnedReward(new RewardItem() {
      @Override public int getAmount() { return 1; }
      @Override public String getType() { return "unlock"; }
    });
    tapTag(TagType.FOR_YOU);
    assertEquals(View.VISIBLE, forYou.getVisibility());
    assertEquals(View.GONE, subjects.getVisibility());
    ForYouFragment panel = (ForYouFragment) recap.getChildFragmentManager().findFragmentByTag("for_you_fragment");
    idleUntil(() -> {
      Object rows = ((MutableState<?>) panel.secondLazy.getValue()).getValue();
      if (!(rows instanceof List)) return false;
      for (Object row : (List<?>) rows) if ("Maps".equals(((RowModel) row).title)) return true;
      return false;
    });
    // Its rows take the theme's text colour, not Compose's default black on the dark page.
    idleUntil(() -> composeTextColor(forYou, "Maps") != null);
    assertEquals(activity.getColor(R.color.th_dark_emphasis), (int) composeTextColor(forYou, "Maps"));
    // It takes the subjects' place, from under the tags to the page's foot, so every row can be seen.
    assertEquals(activity.findViewById(R.id.recycler_tags).getBottom(), forYou.getTop());
    assertEquals(((View) forYou.getParent()).getHeight(), forYou.getBottom());

    // The Recap tag brings the subjects back.
    tapTag(TagType.RECAP);
    assertEquals(View.GONE, forYou.getVisibility());
    assertEquals(View.VISIBLE, subjects.getVisibility());
    // Leaving the page ends the panel's collection quietly: nothing reaches the main thread's
    // uncaught handler, which on a device ends the app.
    List<Throwable> uncaught = new ArrayList<>();
    Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> uncaught.add(e));
    activity.navigateToHomeDash();
    idle();
    Thread.currentThread().setUncaughtExceptionHandler(null);
    assertEquals(new ArrayList<Throwable>(), uncaught);
    assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frame_page) instanceof HomeDashboardFragment);
  }

  @Test
  public void forYouShowsTheWelcomeOnceWithinItsCooldown() throws InterruptedException {
    InsightProvider.INSTANCE.storeAction(activity, ActionType.OPEN_APP, System.currentTimeMillis(), "com.example.maps", "Maps");
    idle();
    PredictionEngine.INSTANCE.warmUpAndEvaluate(activity);
    idleUntil(() -> PredictionEngine.INSTANCE.getWelcomeState().getValue() != null);
    WelcomeData welcome = PredictionEngine.INSTANCE.getWelcomeState().getValue();
    openForYouUnlocked();
    // The welcome card shows (greeting, subtitle, Play) and is stored as last shown.
    idleUntil(() -> composeTextColor(activity.findViewById(R.id.frame_home_for_you), welcome.greeting) != null);
    assertTrue(composeTextColor(activity.findViewById(R.id.frame_home_for_you), welcome.subtitle) != null);
    assertTrue(composeTextColor(activity.findViewById(R.id.frame_home_for_you), activity.getString(R.string.common_play)) != null);
    assertTrue(PreferenceHelper.INSTANCE.defaultPrefs(activity).getLong("pref_app_welcome_last_shown_at", 0L) > 0L);

    // A second visit within the cooldown shows the actions without the welcome.
    activity.navigateToHomeDash();
    idle();
    activity.navigateToHomeRecap();
    idle();
    idleUntil(() -> composeTextColor(activity.findViewById(R.id.frame_home_for_you), "Maps") != null);
    assertTrue(composeTextColor(activity.findViewById(R.id.frame_home_for_you), welcome.greeting) == null);
  }

  /** Home › Add › Basic app: the add sheet's row for the type, as a tap on it adds the fixture to the start panel. */
  private Fragment addFromSheet(HomeDashboardFragment dashboard, String type) throws InterruptedException {
    new HomeDashboardContent(dashboard, 0).onEvent.invoke(PanelType.PANEL_START, null);
    idle();
    FragmentManager fixtures = dashboard.getChildFragmentManager();
    ViewGroup rows = (ViewGroup) fixtures.findFragmentByTag("add_fixture_PANEL_START").getView();
    for (int i = 0; i < rows.getChildCount(); i++) {
      if (type.equals(((TextView) rows.getChildAt(i)).getText().toString())) rows.getChildAt(i).performClick();
    }
    idle();
    String tag = "PANEL_START_" + ((CacheKeyParts) dashboard.slotFixturesStart.get(dashboard.slotFixturesStart.size() - 1)).id;
    idleUntil(() -> fixtures.findFragmentByTag(tag) != null && fixtures.findFragmentByTag(tag).getView() != null);
    return fixtures.findFragmentByTag(tag);
  }

  @Test
  public void aBasicAppFixtureKeepsTheAppPickedInItsSheet() throws Exception {
    shadowOf(activity.getPackageManager()).addActivityIfNotPresent(new ComponentName("com.example.browser", "com.example.browser.Main"));
    shadowOf(activity.getPackageManager()).addIntentFilterForActivity(new ComponentName("com.example.browser", "com.example.browser.Main"),
        new IntentFilter(Intent.ACTION_MAIN) {{ addCategory(Intent.CATEGORY_APP_BROWSER); }});
    HomeDashboardFragment dashboard = (HomeDashboardFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frame_page);
    Fragment first = addFromSheet(dashboard, "Basic app");
    assertEquals(activity.getString(R.string.apps_mail), text(first, R.id.text_app_basic));

    // Long press, App › Browser: the dropdown's Browser row runs its picker's select(1) (the
    // dropdown's popup window is not composed under Robolectric, so the row's action runs here).
    first.getView().findViewById(R.id.linear_fixture_basic).performLongClick();
    idle();
    View sheet = activity.getSupportFragmentManager().findFragmentByTag("fixture_basic").getView();
    sheet.findViewById(R.id.linear_basic_app_select).performClick();
    java.lang.reflect.Field content = ComposeView.class.getDeclaredField("content");
    content.setAccessible(true);
    Object lambda = ((MutableState<?>) content.get(sheet.findViewById(R.id.compose_basic_app_select))).getValue();
    java.lang.reflect.Field block = lambda.getClass().getDeclaredField("_block");
    block.setAccessible(true);
    ((BasicAppSelectContent) block.get(lambda)).select(1);
    idle();
    assertEquals(activity.getString(R.string.apps_browser), ((TextView) sheet.findViewById(R.id.text_basic_app_selected)).getText().toString());
    assertEquals(activity.getString(R.string.apps_browser), text(first, R.id.text_app_basic));
    first.getView().findViewById(R.id.linear_fixture_basic).performClick();
    assertTrue(shadowOf(activity).getNextStartedActivity().hasCategory(Intent.CATEGORY_APP_BROWSER));

    // A second basic fixture keeps its own app; the first keeps Browser.
    Fragment second = addFromSheet(dashboard, "Basic app");
    assertEquals(activity.getString(R.string.apps_mail), text(second, R.id.text_app_basic));
    assertEquals(activity.getString(R.string.apps_browser), text(first, R.id.text_app_basic));
  }

  @Test
  public void anExternalWidgetFixtureHostsTheWidgetPickedInItsPicker() throws Exception {
    AppWidgetProviderInfo forecast = new AppWidgetProviderInfo();
    forecast.provider = new ComponentName("com.example.weather", "com.example.weather.Forecast");
    forecast.minWidth = 250; forecast.minHeight = 110;
    forecast.providerInfo = new ActivityInfo();
    forecast.providerInfo.nonLocalizedLabel = "Forecast";
    forecast.providerInfo.applicationInfo = new ApplicationInfo();
    shadowOf(AppWidgetManager.getInstance(activity)).addInstalledProvider(forecast);
    shadowOf(AppWidgetManager.getInstance(activity)).setAllowedToBindAppWidgets(true);
    HomeDashboardFragment dashboard = (HomeDashboardFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frame_page);
    View area = addFromSheet(dashboard, "External widget").getView();
    idleUntil(() -> area.getHeight() >= 48);
    // Its words take the theme's text colour (as its icon does), not Compose's default black on the dark page.
    assertEquals(activity.getColor(R.color.th_dark_emphasis), (int) composeTextColor(area, "External widget"));

    // A tap on the empty fixture opens its picker; its Forecast card is picked, and the screen starts anew.
    long now = SystemClock.uptimeMillis();
    area.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, area.getWidth() / 2f, area.getHeight() / 2f, 0));
    area.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, area.getWidth() / 2f, area.getHeight() / 2f, 0));
    idle();
    ListView apps = activity.getSupportFragmentManager().findFragmentByTag("app_dialog").getView().findViewById(R.id.list_view_select_app);
    idleUntil(() -> apps.getAdapter() != null);
    RecyclerView cards = apps.getAdapter().getView(0, null, apps).findViewById(R.id.recycler_widget_list);
    RecyclerView.ViewHolder card = cards.getAdapter().createViewHolder(cards, 0);
    cards.getAdapter().bindViewHolder(card, 0);
    assertEquals("Forecast", ((TextView) card.itemView.findViewById(R.id.text_widget_label)).getText().toString());
    card.itemView.performClick();
    assertTrue(activity.isFinishing());
    activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    // The new screen's fixture hosts the widget, at the fixture's size.
    FragmentManager fixtures = ((HomeDashboardFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frame_page)).getChildFragmentManager();
    idleUntil(() -> {
      for (Fragment fixture : fixtures.getFragments()) {
        View hosted = fixture instanceof WidgetFixtureFragment ? ((WidgetFixtureFragment) fixture).hostView : null;
        if (hosted != null && hosted.isAttachedToWindow() && hosted.getWidth() > 0 && hosted.getHeight() >= 48) return true;
      }
      return false;
    });
  }

  @Test
  public void forYouTitlesARecordingByItsDateAsTheRecapDoes() throws Exception {
    // A played recording: the history keeps its file and, for its name, the millis it was made.
    long made = System.currentTimeMillis();
    File recording = new File(new File(activity.getFilesDir(), "recordings"), made + ".m4a");
    recording.getParentFile().mkdirs();
    recording.createNewFile();
    InsightProvider.INSTANCE.storeAction(activity, ActionType.PLAY_RECORD, made, recording.getPath(), String.valueOf(made));
    idle();
    PredictionEngine.INSTANCE.warmUpAndEvaluate(activity);
    idleUntil(() -> predicts(PredictionEngine.INSTANCE.getBaselineState().getValue(), String.valueOf(made)));
    openForYouUnlocked();
    // Its row reads the date as the recap's card does, not the raw millis.
    View forYou = activity.findViewById(R.id.frame_home_for_you);
    idleUntil(() -> composeTextColor(forYou, CalendarDate.INSTANCE.getFormattedDate(activity, made, false)) != null);
    assertTrue(composeTextColor(forYou, String.valueOf(made)) == null);
  }
}
