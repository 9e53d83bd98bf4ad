package com.dradabex.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.dradabex.R;
import com.dradabex.extension.preference.ConfigPrefs;
import com.dradabex.ui.activity.content.PageType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The walk from the first screen on a 360x740 dp phone: each step is a touch at the centre of a
 * control that shows at a size, on the screen, and the touch reaches it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-port-mdpi")
public class PhoneWalkTest {
  private static final int WIDTH = 360;
  private static final int HEIGHT = 740;

  @Test
  public void fromTheFirstScreenEachTouchReachesAControlThatShowsOnThePhone() {
    OnboardingActivity onboarding = (OnboardingActivity) follow(RouterActivity.class);
    touch(onboarding.btnPrimaryAction);
    for (int step = 1; step < 4; step++) {
      touch(onboarding.btnSkip);
    }
    touch(onboarding.btnPrimaryAction);
    touch(onboarding.btnSkip);
    assertEquals(6, onboarding.currentStep);
    touch(onboarding.btnPrimaryAction);

    MainActivity main = (MainActivity) follow(shadowOf(onboarding).getNextStartedActivity());
    ConfigPrefs prefs = new ConfigPrefs(main);
    touch(main.findViewById(R.id.frame_navbar_nav));
    assertEquals(PageType.NAVIGATION_MAP, prefs.loadConfigCurrentPage());
    // The page's menu opens above the navbar and a second touch on its button closes it.
    View menus = main.findViewById(R.id.frame_menu_port);
    touch(main.findViewById(R.id.frame_menu));
    assertTrue(menus.getHeight() > 0);
    touch(main.findViewById(R.id.frame_menu));
    assertEquals(0, menus.getHeight());
    touch(main.findViewById(R.id.frame_navbar_car));
    assertEquals(PageType.CAR_DISPLAY, prefs.loadConfigCurrentPage());
    touch(main.findViewById(R.id.frame_navbar_drawer));
    DialogFragment drawer = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("navbar_drawer");
    touch(withText(drawer.getDialog().getWindow().getDecorView(), main.getString(R.string.navbar_media)));
    assertEquals(PageType.MEDIA_PLAYER, prefs.loadConfigCurrentPage());
  }

  /** Starts the activity and follows the ones it routes to, as the launcher would. */
  private static Activity follow(Object start) {
    Intent intent = start instanceof Intent ? (Intent) start
        : new Intent(RuntimeEnvironment.getApplication(), (Class<?>) start);
    Activity activity = null;
    while (intent != null) {
      activity = Robolectric.buildActivity(activityClass(intent), intent).setup().get();
      shadowOf(Looper.getMainLooper()).idle();
      intent = shadowOf(activity).getNextStartedActivity();
    }
    return activity;
  }

  @SuppressWarnings("unchecked")
  private static Class<? extends Activity> activityClass(Intent intent) {
    try {
      return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    } catch (ClassNotFoundException e) {
      throw new AssertionError(e);
    }
  }

  private static View withText(View view, String text) {
    if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
      View control = view;
      while (!control.isClickable() && control.getParent() instanceof View) {
        control = (View) control.getParent();
      }
      return control;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View found = withText(((ViewGroup) view).getChildAt(i), text);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  /** A finger on the control's centre: it must show, have a size and lie on the screen. */
  private static void touch(View control) {
    int[] place = new int[2];
    control.getLocationOnScreen(place);
    String where = (control.getId() > 0 ? control.getResources().getResourceEntryName(control.getId())
        : control.getClass().getSimpleName()) + " " + control.getWidth()
        + "x" + control.getHeight() + " at " + place[0] + "," + place[1];
    assertTrue(where, control.isShown() && control.getWidth() > 0 && control.getHeight() > 0);
    assertTrue(where, place[0] >= 0 && place[1] >= 0 && place[0] + control.getWidth() <= WIDTH
        && place[1] + control.getHeight() <= HEIGHT);
    View root = control.getRootView();
    control.getLocationInWindow(place);
    float x = place[0] + control.getWidth() / 2f;
    float y = place[1] + control.getHeight() / 2f;
    long now = SystemClock.uptimeMillis();
    root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
    root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    shadowOf(Looper.getMainLooper()).idle();
  }
}
