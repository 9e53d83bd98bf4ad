package com.dradabex.ui.page.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dradabex.R;
import com.dradabex.notification.NotifyAppType;
import com.dradabex.notification.NotifyType;
import com.dradabex.provider.NotificationProvider;
import com.dradabex.ui.activity.MainActivity;

import org.junit.Before;
import unnamed.LockState;
import unnamed.MessageRecord;
import unnamed.MessageRepository;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotificationFragmentTest {
  private MainActivity activity;

  @Before
  public void openMainScreen() {
    activity = Robolectric.buildActivity(MainActivity.class).setup().get();
  }

  private void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void theAlertsPageListsTheAppsNotificationsAndDismissesThem() {
    // The main screen's start shows the app's notification-options and welcome notices, which
    // the list keeps.
    idle();
    activity.navigateToHomeAlerts();
    idle();

    ListView list = activity.findViewById(R.id.list_view_notifications);
    assertEquals(View.VISIBLE, list.getVisibility());
    assertEquals(2, list.getAdapter().getCount());
    boolean welcome = false;
    for (int i = 0; i < 2; i++) {
      View row = list.getAdapter().getView(i, null, list);
      welcome |= activity.getString(R.string.notify_welcome_title).equals(
          ((TextView) row.findViewById(R.id.text_notification_title)).getText().toString());
    }
    assertTrue(welcome);

    for (int i = 0; i < 2; i++) {
      list.getAdapter().getView(0, null, list).findViewById(R.id.button_notification_remove).performClick();
      idle();
    }

    assertEquals(0, NotificationProvider.INSTANCE.getNotificationList(activity).size());
    assertEquals(View.GONE, list.getVisibility());
    assertEquals(View.VISIBLE, activity.findViewById(R.id.frame_notification_up_to_date).getVisibility());
  }

  @Test
  public void aMessageOpensOnTapOnlyWhileNotDriving() {
    MessageRepository.upsert(new MessageRecord("m1", "Anna", "Anna", "See you at six", "p1", "com.whatsapp", 1000L, null, null));
    activity.showNotification(NotifyType.MESSAGE, "Anna", "", 1000L, false, "m1", null, null, "m1");
    activity.navigateToHomeAlerts();
    idle();
    ListView list = activity.findViewById(R.id.list_view_notifications);

    LockState.status.setValue(true);
    View row = list.getAdapter().getView(0, null, list);
    row.findViewById(R.id.linear_notification_entry).performClick();
    row = list.getAdapter().getView(0, null, list);
    assertEquals(activity.getString(R.string.message_locked_while_driving), bodyOf(row));

    LockState.status.setValue(false);
    row = list.getAdapter().getView(0, null, list);
    assertEquals(activity.getString(R.string.message_tap_to_reveal), bodyOf(row));
    row.findViewById(R.id.linear_notification_entry).performClick();
    assertEquals("See you at six", bodyOf(list.getAdapter().getView(0, null, list)));
  }

  private static String bodyOf(View row) {
    return ((TextView) row.findViewById(R.id.text_notification_body)).getText().toString();
  }
}
