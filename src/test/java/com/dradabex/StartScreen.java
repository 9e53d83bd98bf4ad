package com.dradabex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the program under Robolectric, the app's host here (README: "Start"): launches an
 * activity (-Dactivity, RouterActivity by default), follows the activities it routes to, prints
 * which one is showing and the texts of its visible views, and saves the screen to -Dpng.
 * Not part of the test run; run it with -Dtest=StartScreen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h720dp-land")
public class StartScreen {
  @Test
  public void start() throws Exception {
    String name = System.getProperty("activity", "com.dradabex.ui.activity.RouterActivity");
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), Class.forName(name));
    Activity activity = null;
    for (int hop = 0; intent != null && hop < 8; hop++) {
      ActivityController<? extends Activity> controller =
          Robolectric.buildActivity(activityClass(intent), intent).setup();
      activity = controller.get();
      settle();
      Intent next = shadowOf(activity).getNextStartedActivity();
      intent = next != null && next.getComponent() != null ? next : null;
      if (intent == null) {
        intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
      }
    }
    System.out.println("Showing: " + activity.getClass().getName());
    View root = activity.getWindow().getDecorView();
    printTexts(root);
    root.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY));
    root.layout(0, 0, 1280, 720);
    Bitmap bitmap = Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    String png = System.getProperty("png", "target/screen.png");
    try (FileOutputStream out = new FileOutputStream(png)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("Screen saved to " + png);
  }

  @SuppressWarnings("unchecked")
  private static Class<? extends Activity> activityClass(Intent intent) throws Exception {
    return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
  }

  /** Runs what the main looper holds, giving background work a moment to post back. */
  private static void settle() throws InterruptedException {
    for (int i = 0; i < 10; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(100);
    }
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static void printTexts(View view) {
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      System.out.println("  " + ((TextView) view).getText());
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        printTexts(group.getChildAt(i));
      }
    }
  }
}
