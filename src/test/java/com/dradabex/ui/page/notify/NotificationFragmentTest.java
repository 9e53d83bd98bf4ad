package com.dradabex.ui.page.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.core.app.Person;

import com.dradabex.R;
import com.dradabex.notification.NotifyAppType;
import com.dradabex.notification.NotifyType;
import com.dradabex.provider.NotificationProvider;
import com.dradabex.service.media.MediaNotificationListener;
import com.dradabex.ui.activity.MainActivity;

import org.junit.Before;
import unnamed.LockState;
import unnamed.MessageRecord;
import unnamed.MessageRepository;
import unnamed.ReplyNotificationParser;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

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

  private void layOut() {
    View screen = activity.getWindow().getDecorView();
    screen.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY));
    screen.layout(0, 0, 1280, 720);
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
  @Config(qualifiers = "w1280dp-h720dp-land")
  public void theAlertsMenuOffersTheSpeedLimitsAndTheWarningNamesTheChosenOne() {
    activity.navigateToHomeAlerts();
    idle();
    activity.getSupportFragmentManager().findFragmentById(R.id.fragment_status_bar).requireView()
        .findViewById(R.id.frame_menu).performClick();
    idle();
    Spinner limits = activity.findViewById(R.id.spinner_notify_speed_limit);
    assertEquals(10, limits.getAdapter().getCount());
    assertEquals("Off", limits.getAdapter().getItem(0));
    assertEquals("90", limits.getAdapter().getItem(4));

    // Scrolled to, the speed-limit row shows its word at a tappable size on the 1280x720 screen,
    // its spinner beside it; the spinner's choice is stored.
    ViewGroup row = activity.findViewById(R.id.linear_notify_speed_limit);
    layOut();
    activity.findViewById(R.id.scroll_setting_notifications).scrollTo(0, row.getTop());
    layOut();
    assertEquals(activity.getString(R.string.notify_speed_limit_title), ((TextView) row.getChildAt(0)).getText().toString());
    for (View view : new View[] {row, limits}) {
      int[] at = new int[2];
      view.getLocationInWindow(at);
      assertTrue(view.getWidth() + "x" + view.getHeight() + " at " + at[1], view.isShown() && view.getWidth() >= 48
          && view.getHeight() >= 48 && at[1] >= 0 && at[1] + view.getHeight() <= 720);
    }
    limits.setSelection(4);
    layOut();
    idle();

    // The location service's crossing of the limit.
    activity.sendBroadcast(new Intent("com.dradabex.location.service.LOC_SPEED_LIMIT"));
    idle();
    assertEquals(activity.getString(R.string.notify_speed_limit_body, "90", activity.getString(R.string.frame_speedometer_km)),
        ((TextView) activity.findViewById(R.id.text_message_body)).getText().toString());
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

  @Test
  public void aNewMessageIsKeptWhenTwentyAreStored() {
    for (int i = 0; i < 20; i++) {
      MessageRepository.upsert(new MessageRecord("old" + i, "Bob", "Bob", "Earlier", "q" + i, "com.whatsapp", 1000L + i, null, null));
    }
    MessageRepository.upsert(new MessageRecord("new", "Anna", "Anna", "Running late", "q20", "com.whatsapp", 2000L, null, null));
    assertNotNull(MessageRepository.findById("new"));
  }

  @Test
  public void aRenamedSendersMessagesCarryTheNewName() {
    MessageRepository.upsert(new MessageRecord("r1", "Anna", "Anna", "Hi", "r1", "com.whatsapp", 1000L, null, null));
    MessageRepository.rename("Anna", "Anna Smith");
    assertEquals("Anna Smith", MessageRepository.findById("r1").name);
  }

  @Test
  public void aMessagingAppsNotificationReachesTheAlertsPage() {
    LockState.status.setValue(false);
    Robolectric.setupService(MediaNotificationListener.class).onNotificationPosted(
        messaging("com.whatsapp", 71, person("anna", "Anna"), "Running late"));
    idle();
    activity.navigateToHomeAlerts();
    idle();

    ListView list = activity.findViewById(R.id.list_view_notifications);
    int position = 0;
    while (!"Anna".equals(((TextView) list.getAdapter().getView(position, null, list)
        .findViewById(R.id.text_notification_title)).getText().toString())) position++;
    View row = list.getAdapter().getView(position, null, list);
    assertEquals(activity.getString(R.string.message_tap_to_reveal), bodyOf(row));
    row.findViewById(R.id.linear_notification_entry).performClick();
    assertEquals("Running late", bodyOf(list.getAdapter().getView(position, null, list)));
  }

  @Test
  public void theParserSkipsOtherAppsTheUsersOwnMessagesAndStatusNotices() {
    assertNull(ReplyNotificationParser.parseMessageNotification(messaging("com.example.mail", 72, person("anna", "Anna"), "Hi")));
    assertNull(ReplyNotificationParser.parseMessageNotification(messaging("com.whatsapp", 73, person("me", "Me"), "On my way")));
    assertNull(ReplyNotificationParser.parseMessageNotification(messaging("com.whatsapp", 74, person("anna", "Anna"), "Checking for new messages")));
    assertEquals("Anna", ReplyNotificationParser.parseMessageNotification(messaging("com.whatsapp", 75, person("anna", "Anna"), "Hi")).name);
  }

  private static Person person(String key, String name) {
    return new Person.Builder().setKey(key).setName(name).build();
  }

  /** A messaging app's notification whose last message is [text] from [sender], as the app posts it. */
  private StatusBarNotification messaging(String packageName, int id, Person sender, String text) {
    Notification notification = new NotificationCompat.Builder(activity, "chat")
        .setSmallIcon(android.R.drawable.sym_action_chat)
        .setStyle(new NotificationCompat.MessagingStyle(person("me", "Me")).addMessage(text, 5000L, sender))
        .build();
    return new StatusBarNotification(packageName, packageName, id, null, 0, 0, notification, Process.myUserHandle(), null, 6000L);
  }

  private static String bodyOf(View row) {
    return ((TextView) row.findViewById(R.id.text_notification_body)).getText().toString();
  }
}
