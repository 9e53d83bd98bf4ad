/*
 * Draws a horizontal progress bar for the media source chosen in preferences: a full-width
 * background rect, then a filled rect whose width is elapsed time over the stored track duration.
 * The first onDraw picks the source and seeds the paused offset. Later draws read the duration
 * preference and ask getElapsedMillis for elapsed time, which reads the player's timer while
 * playing and keeps the last value otherwise. Each draw schedules another after
 * refreshIntervalMillis, so the bar keeps moving without outside calls. resetMediaTimer and
 * resetSpotifyTimer zero the stored offsets for a new track.
 */
package com.dradabex.ui.custom.media;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.dradabex.extension.preference.PreferenceHelper;
import com.dradabex.service.player.PlaybackStatus;
import com.dradabex.service.player.spotify.PlayingState;
import com.dradabex.service.player.spotify.SpotifyService;
import com.dradabex.ui.activity.content.MediaType;

import unnamed.DefaultPreferences;
import unnamed.LayoutProvider2;
import com.dradabex.provider.PlayerProvider;
import unnamed.MediaPreferences;

public final class TimelineView extends View {

  /**
   * Chosen source. Only LOCAL_MEDIA and SPOTIFY show progress; the other sources draw just the
   * background.
   */
  public MediaType sourceType = MediaType.LOCAL_MEDIA;

  /**
   * Elapsed milliseconds for Spotify, refreshed from the service timer while playing and left
   * frozen while paused.
   */
  public long spotifyOffset;

  /**
   * Same as spotifyOffset, for the local player.
   */
  public long localOffset;

  public MediaPreferences mediaHelper;

  public boolean initialized;

  public Paint backgroundPaint;

  public Paint progressPaint;

  /**
   * Delay between self-scheduled redraws; 500 ms lets the bar move about twice a second.
   */
  public final long refreshIntervalMillis = 500L;

  @Override
  public final void onDraw(Canvas canvas) {
    // The paints and the media source are set up once, on the first draw.
    if (!initialized) {
      mediaHelper = new MediaPreferences(getContext());
      backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      backgroundPaint.setStyle(Paint.Style.FILL);
      backgroundPaint.setColor(LayoutProvider2.INSTANCE.getAccentColor(63, getContext(), true));
      progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      progressPaint.setStyle(Paint.Style.FILL);
      progressPaint.setColor(LayoutProvider2.resolveColorAlpha(LayoutProvider2.INSTANCE, getContext(), 2));
      // The stored fixture type maps 1 to SPOTIFY, 2 to NOTIFICATION, 3 to NEWS and 4 to RADIO. A
      // value of 0, a missing key or any other value falls back to LOCAL_MEDIA.
      int fixtureType = this.getPreferences(getContext()).getInt("pref_user_media_fixture_type", 0);
      final MediaType key;
      if (fixtureType == 1) {
        key = MediaType.SPOTIFY;
      } else if (fixtureType == 2) {
        key = MediaType.NOTIFICATION;
      } else if (fixtureType == 3) {
        key = MediaType.NEWS;
      } else if (fixtureType == 4) {
        key = MediaType.RADIO;
      } else {
        key = MediaType.LOCAL_MEDIA;
      }
      switch (key) {
        case LOCAL_MEDIA:
          sourceType = MediaType.LOCAL_MEDIA;
          // When the player is not playing there is no live timer to read, so the offset is seeded
          // once from the stopped time. The two clock reads nearly cancel: if getTimeWhenStopped
          // returns -30000, localOffset ends near 30000 ms.
          if (PlayerProvider.INSTANCE.getCurrentState() != PlaybackStatus.PLAYING) {
            long duration = SystemClock.elapsedRealtime() + PlayerProvider.INSTANCE.getTimeWhenStopped();
            localOffset = SystemClock.elapsedRealtime() - duration;
          }
          break;
        case SPOTIFY:
          sourceType = MediaType.SPOTIFY;
          if (SpotifyService.INSTANCE.getCurrentState() != PlayingState.PLAYING) {
            // Same seeding as the local case, taken from the Spotify service.
            long duration = SystemClock.elapsedRealtime() + SpotifyService.INSTANCE.getTimeWhenStopped();
            spotifyOffset = SystemClock.elapsedRealtime() - duration;
          }
          break;
        case NOTIFICATION:
          sourceType = MediaType.NOTIFICATION;
          break;
        case NEWS:
          sourceType = MediaType.NEWS;
          break;
        case RADIO:
          sourceType = MediaType.RADIO;
          break;
        default:
          throw new kotlin.NoWhenBranchMatchedException();
      }
      // Set only after a source has been chosen; an unknown source throws above instead.
      initialized = true;
    }
    // Stays null for sources with no stored duration. A missing preference reads as -1, and both
    // cases skip the progress rect below.
    Long previousDuration = null;
    switch (sourceType) {
      case LOCAL_MEDIA:
        if (mediaHelper != null) {
          previousDuration = getPreferences(mediaHelper.context).getLong("pref_app_media_duration", -1L);
        }
        break;
      case SPOTIFY:
        if (mediaHelper != null) {
          previousDuration = getPreferences(mediaHelper.context).getLong("pref_app_spotify_duration", -1L);
        }
        break;
      case NOTIFICATION:
      case NEWS:
      case RADIO:
        break;
      default:
        throw new kotlin.NoWhenBranchMatchedException();
    }
    canvas.drawRect(0.0F, 0.0F, (float) this.getWidth(), (float) this.getHeight(), backgroundPaint);
    if (previousDuration != null && previousDuration > 0) {
      // Worked example: 30000 ms elapsed of a 120000 ms track gives 25.0. On a 400 px view the
      // width below is 400 / (100 / 25) = 100 px.
      final double percentage = ((double) this.getElapsedMillis() / (double) ((long) previousDuration)) * 100.0D;
      if (percentage > 0.0D) {
        float progressWidth = (float) this.getWidth() / (float) (100 / percentage);
        float progressHeight = (float) this.getHeight();
        canvas.drawRect(0.0F, 0.0F, progressWidth, progressHeight, progressPaint);
      }
    }

    // Schedules the next frame, which keeps the bar moving while the view is attached.
    this.postInvalidateDelayed(refreshIntervalMillis);
    this.invalidate();
  }

  private final long getElapsedMillis() {
    switch (sourceType) {
      case LOCAL_MEDIA:
        // While playing, elapsed time is now minus the player's timer, and it is stored. A later
        // pause therefore keeps showing the last value instead of dropping to zero.
        return PlayerProvider.INSTANCE.getCurrentState() == PlaybackStatus.PLAYING ? localOffset = SystemClock.elapsedRealtime() - PlayerProvider.INSTANCE.getTimer() : localOffset;
      case SPOTIFY:
        return SpotifyService.INSTANCE.getCurrentState() == PlayingState.PLAYING ? spotifyOffset = SystemClock.elapsedRealtime() - SpotifyService.INSTANCE.getTimer() : spotifyOffset;
      case NOTIFICATION:
      case NEWS:
      case RADIO:
        // Sources without a timer report no elapsed time, so no progress rect is drawn for them.
        return 0L;
      default:
        throw new kotlin.NoWhenBranchMatchedException();
    }
  }

  // Falls back to the default preferences when the context is missing or lookup fails.
  private SharedPreferences getPreferences(Context context) {
    SharedPreferences sharedPreferences = null;
    if (context != null) {
      try {
        sharedPreferences = PreferenceHelper.INSTANCE.defaultPrefs(context);
      } catch (Exception ignored) {
      }
    }
    return sharedPreferences != null ? sharedPreferences : DefaultPreferences.fallback;
  }

  /**
   * A new local track: its progress starts from nothing.
   */
  public final void resetMediaTimer() {
    // If the local player is playing, the next draw overwrites this from its timer, so the zero
    // only shows while it is stopped.
    localOffset = 0L;
    invalidate();
  }

  /**
   * A new Spotify track: its progress starts from nothing.
   */
  public final void resetSpotifyTimer() {
    // As with resetMediaTimer, a playing Spotify session overwrites this zero on the next draw.
    spotifyOffset = 0L;
    invalidate();
  }

  public TimelineView(Context context) {
    super(context);
  }

  public TimelineView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public TimelineView(Context context, AttributeSet attrs,
                      int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

}
