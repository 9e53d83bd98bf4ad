package com.dradabex.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradabex.R;
import com.dradabex.account.AccountEntity;
import com.dradabex.account.AccountType;
import com.dradabex.extension.preference.AccountPrefs;
import com.dradabex.provider.AccountProvider;
import com.dradabex.ui.shared.navbar.NavbarAdapter;
import com.dradabex.ui.shared.navbar.NavbarFragment;
import com.dradabex.ui.shared.security.LockFragment;
import com.dradabex.ui.shared.topbar.StatusBarFragment;
import java.util.ArrayList;
import unnamed.HomeDashboardFragment;
import com.dradabex.ui.page.phone.PhoneKeypadFragment;
import com.dradabex.extension.preference.ConfigPrefs;
import com.dradabex.ui.activity.content.ModuleType;
import com.dradabex.ui.activity.content.PageType;
import com.dradabex.ui.page.media.MediaFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  private MainActivity activity;
  private FragmentManager fragments;

  @Before
  public void openMainScreen() {
    activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    fragments = activity.getSupportFragmentManager();
  }

  private void navigate(PageType page, Fragment fragment, boolean overlap) {
    activity.setCurrentPage(page);
    activity.performNavigation(fragment, overlap);
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void opensWithTheBarsAndThePageContainer() {
    assertSame(activity.binding.getRoot(), activity.findViewById(R.id.constraint_activity));
    assertSame(activity.binding.framePage, activity.findViewById(R.id.frame_page));
    assertEquals(View.VISIBLE, activity.findViewById(R.id.fragment_status_bar).getVisibility());
    assertEquals(View.VISIBLE, activity.findViewById(R.id.fragment_navbar).getVisibility());
    assertNotNull(activity.binding.fragmentHeader);
    // The dim layers stay hidden until a menu opens.
    assertEquals(View.GONE, activity.binding.frameDimPort.getVisibility());
  }

  @Test
  public void theStartShowsTheBarsAndTheHomeDashboardOrTheLockWhenAnAccountHasAKey() {
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(fragments.findFragmentById(R.id.fragment_status_bar) instanceof StatusBarFragment);
    assertTrue(fragments.findFragmentById(R.id.fragment_navbar) instanceof NavbarFragment);
    assertTrue(fragments.findFragmentById(R.id.frame_page) instanceof HomeDashboardFragment);
    assertEquals(PageType.HOME_DASH, new ConfigPrefs(activity).loadConfigCurrentPage());

    ArrayList<AccountEntity> accounts = new ArrayList<>();
    accounts.add(new AccountEntity(0L, 1, AccountType.OWNER, "Owner", "", "1234", "", 1, ""));
    new AccountPrefs(activity).storeAccountList(accounts);
    AccountProvider.INSTANCE.checkDefaultAccount(activity);
    MainActivity locked = Robolectric.buildActivity(MainActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(locked.getSupportFragmentManager().findFragmentById(R.id.frame_screen)
        instanceof LockFragment);
    assertNull(locked.getSupportFragmentManager().findFragmentById(R.id.frame_page));
  }

  @Test
  @Config(qualifiers = "w1280dp-h720dp-land")
  public void theLockScreensRightCodeOpensTheChosenStartPage() {
    String key = AccountProvider.INSTANCE.generateMd5Hash(activity.getString(R.string.keycode, "1", "2", "3", "4"));
    ArrayList<AccountEntity> accounts = new ArrayList<>();
    accounts.add(new AccountEntity(0L, 1, AccountType.OWNER, "Owner", "", key, "", 1, ""));
    new AccountPrefs(activity).storeAccountList(accounts);
    AccountProvider.INSTANCE.checkDefaultAccount(activity);
    new ConfigPrefs(activity).storeConfigStartup(ModuleType.MEDIA.ordinal());
    MainActivity locked = Robolectric.buildActivity(MainActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    for (int digit : new int[] {R.id.text_keycode_number_1, R.id.text_keycode_number_2,
        R.id.text_keycode_number_3, R.id.text_keycode_number_4}) {
      locked.findViewById(digit).performClick();
    }
    shadowOf(Looper.getMainLooper()).idle();
    assertNull(locked.getSupportFragmentManager().findFragmentById(R.id.frame_screen));
    assertTrue(locked.getSupportFragmentManager().findFragmentById(R.id.frame_page) instanceof MediaFragment);
    // The navbar's highlight follows: Media, Media still on its Radio page, then Navigation, which
    // opens rather than being taken as a reselect.
    NavbarAdapter navbar = ((NavbarFragment) locked.getSupportFragmentManager()
        .findFragmentById(R.id.fragment_navbar)).menuAdapter;
    assertEquals(ModuleType.MEDIA, navbar.getSelectedModule());
    activity = locked;
    layOut();
    ((RecyclerView) locked.findViewById(R.id.recycler_nested_bar)).getChildAt(1)
        .findViewById(R.id.frame_nested_item).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(PageType.MEDIA_RADIO, new ConfigPrefs(locked).loadConfigCurrentPage());
    assertEquals(ModuleType.MEDIA, navbar.getSelectedModule());
    layOut();
    RecyclerView modules = locked.findViewById(R.id.recycler_navbar_vertical);
    modules.getChildAt(0).findViewById(R.id.frame_navbar_item).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(PageType.NAVIGATION_MAP, new ConfigPrefs(locked).loadConfigCurrentPage());
    assertEquals(ModuleType.NAVIGATION, navbar.getSelectedModule());
  }

  @Test
  @Config(qualifiers = "w1280dp-h720dp-land")
  public void withNavigationHiddenTheNavbarMovesItsHighlightToTheOpenedModule() {
    androidx.preference.PreferenceManager.getDefaultSharedPreferences(activity).edit()
        .putBoolean("pref_user_custom_menu_nav", false).commit();
    new ConfigPrefs(activity).storeConfigStartup(ModuleType.MEDIA.ordinal());
    activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    layOut();
    // Media, Phone, Car, ... : Media is highlighted, then Phone is opened.
    RecyclerView modules = activity.findViewById(R.id.recycler_navbar_vertical);
    assertEquals(6, modules.getChildCount());
    modules.getChildAt(1).findViewById(R.id.frame_navbar_item).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    layOut();
    int media = ((TextView) modules.getChildAt(0).findViewById(R.id.text_navbar_item)).getCurrentTextColor();
    int phone = ((TextView) modules.getChildAt(1).findViewById(R.id.text_navbar_item)).getCurrentTextColor();
    int car = ((TextView) modules.getChildAt(2).findViewById(R.id.text_navbar_item)).getCurrentTextColor();
    assertEquals(car, media);
    assertFalse(phone == car);
  }

  /** Lays the screen out at 1280x720 as the device would. */
  private void layOut() {
    View root = activity.getWindow().getDecorView();
    root.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY));
    root.layout(0, 0, 1280, 720);
  }

  /** A view a finger can tap: shown, at least 48 px each way, inside the 1280x720 screen. */
  private static void assertTappable(String what, View view) {
    int[] at = new int[2];
    view.getLocationInWindow(at);
    assertTrue(what + " is " + view.getWidth() + "x" + view.getHeight() + " at " + at[0] + "," + at[1],
        view.isShown() && view.getWidth() >= 48 && view.getHeight() >= 48
            && at[0] >= 0 && at[1] >= 0 && at[0] + view.getWidth() <= 1280 && at[1] + view.getHeight() <= 720);
  }

  @Test
  @Config(qualifiers = "w1280dp-h720dp-land")
  public void theLandscapeNavbarShowsItsSevenModulesAndThePhoneBarOpensAKeypadOfUsableKeysThatCalls() {
    shadowOf(Looper.getMainLooper()).idle();
    layOut();
    RecyclerView modules = activity.findViewById(R.id.recycler_navbar_vertical);
    assertEquals(7, modules.getChildCount());
    for (int i = 0; i < 7; i++) {
      View module = modules.getChildAt(i).findViewById(R.id.frame_navbar_item);
      assertTappable("module " + i, module);
    }

    // Phone (the third module), then the phone bar's keypad entry (its third).
    modules.getChildAt(2).findViewById(R.id.frame_navbar_item).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    layOut();
    RecyclerView phoneBar = activity.findViewById(R.id.recycler_nested_bar);
    View keypadEntry = phoneBar.getChildAt(2).findViewById(R.id.frame_nested_item);
    assertTappable("keypad entry", keypadEntry);
    keypadEntry.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    layOut();
    assertTrue(fragments.findFragmentById(R.id.frame_page) instanceof PhoneKeypadFragment);

    int[] keys = {R.id.text_phone_dial_number_0, R.id.text_phone_dial_number_1,
        R.id.text_phone_dial_number_2, R.id.text_phone_dial_number_3, R.id.text_phone_dial_number_4,
        R.id.text_phone_dial_number_5, R.id.text_phone_dial_number_6, R.id.text_phone_dial_number_7,
        R.id.text_phone_dial_number_8, R.id.text_phone_dial_number_9};
    for (int digit = 0; digit < 10; digit++) {
      TextView key = activity.findViewById(keys[digit]);
      assertTappable("key " + digit, key);
      assertEquals(String.valueOf(digit), key.getText().toString());
    }
    assertTappable("delete", activity.findViewById(R.id.frame_phone_backspace));
    activity.findViewById(R.id.text_phone_dial_number_5).performClick();
    activity.findViewById(R.id.text_phone_dial_number_0).performClick();
    assertEquals("50", ((TextView) activity.findViewById(R.id.text_phone_dial_number)).getText().toString());
    // The contacts page left before the keypad opened keeps no hold on the shared call button.
    shadowOf(activity.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
    activity.findViewById(R.id.frame_fab).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("tel:50", shadowOf(activity).getNextStartedActivity().getDataString());
  }

  @Test
  public void withTwoAccountsTheStatusBarAccountOpensTheAccountSheetAndATapAroundClosesIt() {
    ArrayList<AccountEntity> accounts = new ArrayList<>();
    accounts.add(new AccountEntity(0L, 1, AccountType.OWNER, "Owner", "", "", "", 1, ""));
    accounts.add(new AccountEntity(0L, 2, AccountType.USER, "Guest", "", "", "", 2, ""));
    new AccountPrefs(activity).storeAccountList(accounts);
    AccountProvider.INSTANCE.checkDefaultAccount(activity);
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    // Neither account has a key: the lock screen's login opens the main screen.
    main.findViewById(R.id.button_lockscreen_login).performClick();
    shadowOf(Looper.getMainLooper()).idle();

    main.findViewById(R.id.frame_status_bar_account).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    View cover = main.findViewById(R.id.frame_cover);
    assertEquals(View.VISIBLE, cover.getVisibility());
    assertEquals("Owner", ((TextView) cover.findViewById(R.id.text_account_option_name)).getText().toString());
    activity = main;
    layOut();
    assertTappable("my account", cover.findViewById(R.id.option_my_account));
    assertTappable("log out", cover.findViewById(R.id.option_account_logout));

    cover.findViewById(R.id.frame_account_dialog).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(View.GONE, cover.getVisibility());
    assertNull(main.getSupportFragmentManager().findFragmentById(R.id.frame_cover));
  }

  @Test
  public void mapPagesOverlapThePageAndAPlainPageClearsTheOverlap() {
    Fragment home = new Fragment();
    navigate(PageType.HOME_DASH, home, false);
    assertSame(home, fragments.findFragmentById(R.id.frame_page));

    Fragment map = new Fragment();
    navigate(PageType.NAVIGATION_MAP, map, true);
    assertSame(map, fragments.findFragmentById(R.id.frame_overlap));
    assertSame(home, fragments.findFragmentById(R.id.frame_page));

    Fragment stats = new Fragment();
    navigate(PageType.NAVIGATION_STATS, stats, false);
    assertSame(stats, fragments.findFragmentById(R.id.frame_page));
    assertNull(fragments.findFragmentById(R.id.frame_overlap));
    assertEquals(PageType.NAVIGATION_STATS, new ConfigPrefs(activity).loadConfigCurrentPage());
  }

  @Test
  public void theLockPageTakesTheWholeScreenUntilAnotherPageOpens() {
    Fragment lock = new Fragment();
    navigate(PageType.LOCK, lock, false);
    assertSame(lock, fragments.findFragmentById(R.id.frame_screen));

    Fragment home = new Fragment();
    navigate(PageType.HOME_DASH, home, false);
    assertNull(fragments.findFragmentById(R.id.frame_screen));
    assertSame(home, fragments.findFragmentById(R.id.frame_page));
  }

  @Test
  public void keepScreenOnFollowsTheSetting() {
    int flags = activity.getWindow().getAttributes().flags;
    assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);

    new ConfigPrefs(activity).storeConfigKeepScreenOn(false);
    activity.keepScreenOn();

    flags = activity.getWindow().getAttributes().flags;
    assertFalse((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
  }

  @Test
  public void hidingTheBottomBarKeepsTheTopBars() {
    activity.setBottomBarVisible(false);
    assertEquals(View.GONE, activity.binding.fragmentNavbar.getVisibility());
    assertEquals(View.GONE, activity.binding.viewShadowNavbar.getVisibility());
    assertEquals(View.VISIBLE, activity.binding.fragmentStatusBar.getVisibility());

    activity.setBarsVisible(false);
    assertEquals(View.GONE, activity.binding.fragmentStatusBar.getVisibility());
    activity.setBarsVisible(true);
    assertEquals(View.VISIBLE, activity.binding.fragmentNavbar.getVisibility());
    assertEquals(View.VISIBLE, activity.binding.fragmentHeader.getVisibility());
  }

  @Test
  public void restartFinishesAndOpensTheMainScreenAgain() {
    activity.restartMainActivity();

    assertTrue(activity.isFinishing());
    Intent next = shadowOf(activity).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
  }
}
