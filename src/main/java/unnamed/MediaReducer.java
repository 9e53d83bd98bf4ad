/*
 * Composes a media panel inside a host MainActivity. It remembers MediaPreferences and a state
 * holding the active MediaInfo, which starts at LOCAL_MEDIA. It launches a CoroutineTaskRunner
 * effect built from those two values. It also registers a broadcast receiver for four actions,
 * whose callback gets the same state and preferences. The active type's ordinal then picks which
 * player UI is composed, while resolveSourceType is a standalone rule for choosing a source from
 * the preferences, the current type and what is playing.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.IntentFilter;

import com.dradabex.ui.activity.MainActivity;

public final class MediaReducer extends BaseFragment2 {

  @Override
  public final void composeContent(ComposeNode scope, int compositionFrameRate) {
    Composer composer = (Composer) scope;
    composer.startRestartGroup(438_243_541);
    // Only bit 0 of the flags argument is tested. A true result from shouldSkip runs the body;
    // false skips to the group end.
    int changedBit = compositionFrameRate & 1;
    if (composer.shouldSkip(changedBit, changedBit != 0)) {
      Context localContext = (Context) composer.consume(LocalContext.CURRENT);
      // Walk the wrapper chain to find the hosting MainActivity.
      MainActivity activity = null;
      if (localContext != null) {
        Context ctx = localContext;
        while (ctx instanceof ContextWrapper) {
          if (ctx instanceof MainActivity) {
            activity = (MainActivity) ctx;
            break;
          }
          ctx = ((ContextWrapper) ctx).getBaseContext();
        }
      }

      // Without a host activity nothing is remembered or composed. The restart scope is still
      // closed and given an update block (third argument 0, versus 1 on the normal path) before
      // returning.
      if (activity == null) {
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
          endRestartGroup.block = new ScopeUpdate(this, compositionFrameRate, 0);
        }
        return;
      }

      // Remembered values are read in slot order on every pass, so these reads must keep this
      // sequence: preferences, active-type state, effect task, intent filter, receiver callback.
      Object prefsRaw = composer.rememberedValue();
      ModeConstant empty = EmptyMarker.EMPTY;
      if (prefsRaw == empty) {
        prefsRaw = new MediaPreferences(activity);
        composer.updateRememberedValue(prefsRaw);
      }
      MediaPreferences prefs = (MediaPreferences) prefsRaw;

      Object activeSlotRaw = composer.rememberedValue();
      if (activeSlotRaw == empty) {
        activeSlotRaw = StateFactory.create(MediaInfo.LOCAL_MEDIA);
        composer.updateRememberedValue(activeSlotRaw);
      }
      MapStateFlow activeType = (MapStateFlow) activeSlotRaw;

      // The effect task is rebuilt when prefs differs from the recorded value; otherwise the
      // remembered runner is reused.
      boolean prefsChanged = composer.changed(prefs);
      Object initKeyRaw = composer.rememberedValue();
      if (prefsChanged || initKeyRaw == empty) {
        initKeyRaw = new CoroutineTaskRunner(prefs, activeType, null, 12);
        composer.updateRememberedValue(initKeyRaw);
      }
      EffectHelper.effect(composer, (TwoArgCallback) initKeyRaw, Unit.INSTANCE);

      Object receiverKeysRaw = composer.rememberedValue();
      IntentFilter filter;
      // The filter is built once and reused, so its action set cannot change on later passes.
      if (receiverKeysRaw == empty) {
        filter = new IntentFilter();
        filter.addAction("com.dradabex.fixture.MEDIA_UPDATE");
        filter.addAction("com.dradabex.media.SESSION_CHANGED");
        filter.addAction("com.dradabex.radio.BROADCAST_RADIO_STATE");
        filter.addAction("com.dradabex.news.BROADCAST_BRIEFING_STATE");
        composer.updateRememberedValue(filter);
      } else {
        filter = (IntentFilter) receiverKeysRaw;
      }

      // The receiver callback likewise depends on prefs and is recreated, with the same activeType
      // state, when prefs changes.
      boolean receiverPrefsChanged = composer.changed(prefs);
      Object receiverCallbackRaw = composer.rememberedValue();
      if (receiverPrefsChanged || receiverCallbackRaw == empty) {
        MediaPreferences pp = prefs;
        UnaryFunction onReceive =
            new DispatchLambda3(29, activeType, pp);
        composer.updateRememberedValue(onReceive);
        receiverCallbackRaw = onReceive;
      }
      ReceiverRegistrar.register(
          filter, (UnaryFunction) receiverCallbackRaw, composer, 0);

      // Each ordinal gets its own replaceable group key, so switching sources replaces the
      // previous UI's group. Which widget an ordinal selects follows MediaInfo's declaration
      // order.
      switch (((MediaInfo) activeType.getValue()).ordinal()) {
        case 0:
          composer.startReplaceableGroup(245335364);
          PlayerUiHelpers.MediaControls(composer, 0);
          composer.endReplaceableGroup(false);
          break;
        case 1:
          composer.startReplaceableGroup(245337157);
          ListMatcher.render(composer, 0);
          composer.endReplaceableGroup(false);
          break;
        case 2:
          composer.startReplaceableGroup(245338986);
          PlayerUiHelper.MediaSessionContent(composer, 0);
          composer.endReplaceableGroup(false);
          break;
        case 3:
          composer.startReplaceableGroup(245340962);
          MediaBriefingUi.BriefingPlayer(composer, 0);
          composer.endReplaceableGroup(false);
          break;
        case 4:
          composer.startReplaceableGroup(245342691);
          RadioMediaBar.radioMediaBar(composer, 0);
          composer.endReplaceableGroup(false);
          break;
        // An ordinal outside 0–4 composes nothing, calls Assertions2.release and returns before
        // the final endRestartGroup.
        default:
          composer.startReplaceableGroup(245333742);
          composer.endReplaceableGroup(false);
          Assertions2.release();
          return;
      }
    } else {
      composer.skipToGroupEnd();
    }
    RecomposeScope endRestartGroup = composer.endRestartGroup();
    if (endRestartGroup != null) {
      endRestartGroup.block = new ScopeUpdate(this, compositionFrameRate, 1);
    }
  }

  /**
   * Resolve which source to display. A current notification, news or radio source is kept unless
   * phoneIgnored is set; otherwise playing news, radio or notification media wins, then the saved
   * Spotify type, else local media.
   */
  public static final MediaInfo resolveSourceType(
      MediaPreferences prefs, MediaInfo current, boolean phoneIgnored) {
    // Examples: current RADIO with phoneIgnored false returns RADIO without checking playback.
    // With current LOCAL_MEDIA, nothing playing and no active notification media, a saved type
    // equal to mediaFixture returns mediaFixture. Any other saved value, including null, yields
    // LOCAL_MEDIA.
    MediaInfo mediaSource = MediaInfo.LOCAL_MEDIA;
    MediaInfo mediaFixture = MediaInfo.SPOTIFY;

    if (!phoneIgnored
        && (current == MediaInfo.NOTIFICATION
            || current == MediaInfo.NEWS
            || current == MediaInfo.RADIO)) {
      return current;
    }

    if (PlayerSource.isNewsPlaying()) {
      return MediaInfo.NEWS;
    }
    if (PlayerSource.isRadioPlaying()) {
      return MediaInfo.RADIO;
    }
    if (NotificationMediaState.isActive()) {
      return MediaInfo.NOTIFICATION;
    }
    // Fall back to saved media source type.
    MediaInfo userSource = prefs.getUserMediaFixtureType();
    if (userSource == mediaFixture) {
      return mediaFixture;
    }
    return mediaSource;
  }
}
