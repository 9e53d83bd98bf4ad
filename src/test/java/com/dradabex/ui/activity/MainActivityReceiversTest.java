package com.dradabex.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import com.dradabex.R;
import com.dradabex.account.AccountEntity;
import com.dradabex.account.AccountType;
import com.dradabex.extension.preference.AccountPrefs;
import com.dradabex.extension.preference.NotifyPrefs;
import com.dradabex.notification.NotifyEntity;
import com.dradabex.notification.NotifyType;
import com.dradabex.ui.activity.content.PageType;
import com.dradabex.ui.shared.security.LockFragment;
import java.util.ArrayList;
import unnamed.HomeDashboardFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** MainActivity's receivers (unnamed/AppBroadcastReceiver): the screen turning off and on, a removed app. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityReceiversTest {
  private MainActivity activity;

  @Before
  public void openMainScreen() {
    activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
  }

  private void broadcast(Intent intent) {
    activity.sendBroadcast(intent);
    shadowOf(Looper.getMainLooper()).idle();
  }

  private boolean sent(String action) {
    Application app = RuntimeEnvironment.getApplication();
    for (Intent intent : shadowOf(app).getBroadcastIntents()) {
      if (action.equals(intent.getAction())) return true;
    }
    return false;
  }

  @Test
  public void theScreenTurningOffAndOnReachesTheServicesClearsNotificationsAndShowsTheStartAgain() {
    activity.setCurrentPage(PageType.NAVIGATION_STATS);
    activity.performNavigation(new Fragment(), false);
    new NotifyPrefs(activity).storeNotificationAutoClear(true);
    ArrayList<NotifyEntity> notes = new ArrayList<>();
    notes.add(new NotifyEntity(NotifyType.INFO, "title", "body", 1L, null, null, null, null));
    new NotifyPrefs(activity).storeNotificationList(notes);

    broadcast(new Intent(Intent.ACTION_SCREEN_OFF));
    assertTrue(sent("com.dradabex.location.service.LOC_SCREEN_OFF"));
    assertFalse(sent("com.dradabex.location.service.LOC_SCREEN_ON"));

    broadcast(new Intent(Intent.ACTION_SCREEN_ON));
    assertTrue(sent("com.dradabex.location.service.LOC_SCREEN_ON"));
    assertNull(new NotifyPrefs(activity).loadNotificationList());
    assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frame_page)
        instanceof HomeDashboardFragment);
  }

  @Test
  public void theScreenTurningOnWithAProtectedAccountLocksInsteadOfWakingTheServices() {
    ArrayList<AccountEntity> accounts = new ArrayList<>();
    accounts.add(new AccountEntity(0L, 1, AccountType.OWNER, "Owner", "", "1234", "", 1, ""));
    new AccountPrefs(activity).storeAccountList(accounts);

    broadcast(new Intent(Intent.ACTION_SCREEN_ON));

    assertFalse(sent("com.dradabex.location.service.LOC_SCREEN_ON"));
    assertTrue(PreferenceManager.getDefaultSharedPreferences(activity)
        .getBoolean("pref_app_account_access_on_screen", false));
    assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frame_screen)
        instanceof LockFragment);
  }

  @Test
  public void aRemovedAppRefreshesTheAppList() {
    broadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.gone")));
    assertTrue(sent("com.dradabex.app.APP_LIST_UPDATE"));
  }
}
