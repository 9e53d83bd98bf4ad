package com.dradabex.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.dradabex.extension.preference.ConfigPrefs;
import com.dradabex.notification.NotifyAppType;
import com.dradabex.notification.NotifyEntity;
import com.dradabex.provider.NotificationProvider;
import com.dradabex.provider.WeatherProvider;
import com.dradabex.service.bubble.BubbleService;
import com.dradabex.service.info.InfoService;
import com.dradabex.service.insight.InsightService;
import com.dradabex.service.player.MediaLoaderService;
import com.dradabex.service.player.MediaPlayerService;
import com.dradabex.service.server.ServerService;
import com.dradabex.service.weather.WeatherService;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityStartupTest {

  private MainActivity open() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    return activity;
  }

  private List<NotifyAppType> notices(MainActivity activity) {
    List<NotifyAppType> types = new ArrayList<>();
    for (NotifyEntity entity : NotificationProvider.INSTANCE.getNotificationList(activity)) {
      types.add(entity.getNotifyAppType());
    }
    return types;
  }

  @Test
  public void theStartStartsTheBackgroundServicesAndShowsTheWelcomeNotices() {
    MainActivity activity = open();

    List<String> started = new ArrayList<>();
    Intent intent;
    while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
      started.add(intent.getComponent().getClassName());
    }
    assertEquals(Arrays.asList(ServerService.class.getName(), WeatherService.class.getName(),
        InfoService.class.getName(), BubbleService.class.getName(), InsightService.class.getName(),
        MediaLoaderService.class.getName(), MediaPlayerService.class.getName()), started);
    assertTrue(notices(activity).containsAll(
        Arrays.asList(NotifyAppType.NOTIFICATION_OPTIONS, NotifyAppType.WELCOME)));
    // The weather is asked for at the start, and again a minute on while no reading is stored.
    assertEquals(1, weatherRefreshes());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
    assertEquals(2, weatherRefreshes());
  }

  private long weatherRefreshes() {
    return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
        .filter(intent -> WeatherProvider.BROADCAST_WEATHER_REFRESH.equals(intent.getAction())).count();
  }

  @Test
  public void theStartQueuesTheAppSyncAndTheIconPreloadOffTheMainThread() throws Exception {
    // Robolectric starts no content provider, so WorkManager's start-up provider is not run: a
    // WorkManager on an in-memory database stands in for it, as work-testing's helper does.
    ExecutorService executor = Executors.newSingleThreadExecutor();
    WorkManagerImpl.setDelegate(new WorkManagerImpl(RuntimeEnvironment.getApplication(),
        new Configuration.Builder().setExecutor(executor).build(), new WorkManagerTaskExecutor(executor), true));
    try {
      open();
      WorkManager work = WorkManager.getInstance(RuntimeEnvironment.getApplication());
      List<String> queued = new ArrayList<>();
      for (int i = 0; i < 200 && queued.size() < 3; i++) {
        Thread.sleep(50);
        queued.clear();
        for (String name : Arrays.asList("app_sync_work", "app_sync_periodic", "icon_preload_periodic")) {
          if (!work.getWorkInfosForUniqueWork(name).get().isEmpty()) queued.add(name);
        }
      }
      // The cache is empty, so a first sync runs at once; the sync and the icon preload repeat.
      assertEquals(Arrays.asList("app_sync_work", "app_sync_periodic", "icon_preload_periodic"), queued);
    } finally {
      WorkManagerImpl.setDelegate(null);
    }
  }

  @Test
  public void aPendingRestartShowsNoWelcomeNotices() {
    new ConfigPrefs(RuntimeEnvironment.getApplication()).storeConfigNeedRestart(true);
    MainActivity activity = open();

    assertFalse(notices(activity).contains(NotifyAppType.WELCOME));
    assertFalse(notices(activity).contains(NotifyAppType.NOTIFICATION_OPTIONS));
  }
}
