package com.dradabex.ui.app;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.ComponentName;

import com.dradabex.service.bubble.BubbleService;
import com.dradabex.service.info.InfoService;
import com.dradabex.service.insight.InsightService;
import com.dradabex.service.player.MediaLoaderService;
import com.dradabex.service.player.MediaPlayerService;
import com.dradabex.service.server.ServerService;
import com.dradabex.service.weather.WeatherService;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * MainApp as the tests run it (robolectric.properties): its own start, then the services that the
 * main screen's start binds are declared unbindable. Robolectric connects any other bind with a
 * null name and binder, which no device does and the providers' connections can't take; the
 * started services are still recorded.
 */
@Implements(MainApp.class)
public class ShadowMainApp extends ShadowApplication {
  @RealObject private MainApp app;

  @Implementation
  public void onCreate() {
    reflector(MainAppReflector.class, app).onCreate();
    for (Class<?> service : new Class<?>[] {ServerService.class, WeatherService.class,
        InfoService.class, BubbleService.class, InsightService.class, MediaLoaderService.class,
        MediaPlayerService.class}) {
      declareComponentUnbindable(new ComponentName(app, service));
    }
  }

  @ForType(MainApp.class)
  interface MainAppReflector {
    @Direct
    void onCreate();
  }
}
