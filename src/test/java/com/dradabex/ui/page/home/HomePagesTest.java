package com.dradabex.ui.page.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradabex.R;
import com.dradabex.extension.preference.AccountPrefs;
import com.dradabex.extension.preference.CarPrefs;
import com.dradabex.notification.NotifyEntity;
import com.dradabex.notification.NotifyType;
import com.dradabex.provider.InsightProvider;
import com.dradabex.provider.NotificationProvider;
import com.dradabex.service.insight.InsightService;
import com.dradabex.service.insight.TagType;
import com.dradabex.service.insight.history.ActionType;
import com.dradabex.ui.activity.MainActivity;
import com.dradabex.ui.page.notify.NotificationFragment;
import unnamed.HomeDashboardFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomePagesTest {
  private MainActivity activity;

  @Before
  public void openMainScreen() {
    activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    // The insight service as the start runs it (started and bound through InsightProvider).
    Robolectric.buildService(InsightService.class).create();
  }

  private void idle() {
    shadowOf(Looper.getMainLooper()).idle();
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
}
