/*
 * Turns MEDIA_BUTTON intents into playback commands. handleMediaButton reads the KeyEvent extra,
 * acts only on key-down events and maps each key code to one of the overridden commands. For the
 * play/pause key, it first reads the current playback state from the shared media helper's
 * controller and toggles between play and pause. Each command does nothing while
 * SharedPlayer.appContext is null. Otherwise it sends either a numeric code through
 * MediaProvider.applyPlaybackControls or a named action through LogHelper.sendAction.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.media.session.PlaybackState;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.v4.media.session.MediaSessionCompat$Token;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Log;
import android.view.KeyEvent;

import com.dradabex.service.player.MediaPlayerService;

import java.util.ArrayList;
import java.util.List;

public final class MediaButtonHandler extends PlaybackCoordinator {

    @Override // unnamed.PlaybackCoordinator
    public final boolean handleMediaButton(Intent intent) {
        PlaybackStateCompat playbackStateCompat = null;
        // A null intent or any other action goes to the superclass handler.
        if (ObjectsUtil.equal(intent == null ? null : intent.getAction(), "android.intent.action.MEDIA_BUTTON")) {
            // From API 33 the typed getParcelableExtra overload is used; older versions use the
            // untyped one and cast.
            KeyEvent keyEvent = Build.VERSION.SDK_INT >= 33 ? (KeyEvent) intent.getParcelableExtra("android.intent.extra.KEY_EVENT", KeyEvent.class) : (KeyEvent) intent.getParcelableExtra("android.intent.extra.KEY_EVENT");
            // Action 0 is KeyEvent.ACTION_DOWN, so key-up events and intents without a key event
            // fall through to the superclass.
            if (keyEvent != null && keyEvent.getAction() == 0) {
                // Key codes follow KeyEvent: 85 play/pause, 86 stop, 87 next, 88 previous, 89
                // rewind, 90 fast forward, 126 play, 127 pause.
                switch (keyEvent.getKeyCode()) {
                    case 85: {
                        // If the media helper or its secondary view initializer is missing, or no
                        // playback state is found, the toggle falls through to play().
                        MultiRoleHelper multiRoleHelper = SharedPlayer.mediaHelper;
                        if (multiRoleHelper != null) {
                            ViewInitializer viewInitializer = (ViewInitializer) multiRoleHelper.secondary;
                            if (viewInitializer != null) {
                                android.support.v4.media.session.a aVar = (android.support.v4.media.session.a) viewInitializer.controller;
                                MediaSessionCompat$Token token = aVar.e;
                                // ask the session binder first, fall back to the framework controller
                                readState:
                                {
                                    if (token.a() != null) {
                                        try {
                                            playbackStateCompat = token.a().q2();
                                            // A successful first lookup leaves the labeled block
                                            // and skips the conversion below; a RemoteException is
                                            // logged and the conversion runs instead.
                                            break readState;
                                        } catch (RemoteException e) {
                                            Log.e("MediaControllerCompat", "Dead object in getPlaybackState.", e);
                                        }
                                    }
                                    // If the framework also reports no state, playbackStateCompat
                                    // stays null and the key starts playback.
                                    PlaybackState playbackState = aVar.a.getPlaybackState();
                                    if (playbackState != null) {
                                        List<PlaybackState.CustomAction> frameworkActions = PlaybackStateApi21.getCustomActions(playbackState);
                                        ArrayList<PlaybackStateCompat.CustomAction> customActions;
                                        if (frameworkActions != null) {
                                            // Custom actions are copied one by one in order; a
                                            // null framework action stays a null entry, so list
                                            // positions are kept.
                                            customActions = new ArrayList<>(frameworkActions.size());
                                            for (PlaybackState.CustomAction frameworkAction : frameworkActions) {
                                                PlaybackStateCompat.CustomAction customAction;
                                                if (frameworkAction != null) {
                                                    Bundle actionExtras = PlaybackStateApi21.getExtras(frameworkAction);
                                                    // Each extras bundle goes through
                                                    // MultiRoleHelper.ensureClassLoader before the
                                                    // compat object receives it.
                                                    MultiRoleHelper.ensureClassLoader(actionExtras);
                                                    customAction = new PlaybackStateCompat.CustomAction(PlaybackStateApi21.getAction(frameworkAction),
                                                            PlaybackStateApi21.getName(frameworkAction), PlaybackStateApi21.getIcon(frameworkAction), actionExtras);
                                                    customAction.e = frameworkAction;
                                                } else {
                                                    customAction = null;
                                                }
                                                customActions.add(customAction);
                                            }
                                        } else {
                                            customActions = null;
                                        }
                                        Bundle extras = PlaybackStateApi22.getExtras(playbackState);
                                        MultiRoleHelper.ensureClassLoader(extras);
                                        // The compat state is built field by field from the
                                        // framework state; the sixth argument is passed as 0
                                        // instead of being read from playbackState.
                                        playbackStateCompat = new PlaybackStateCompat(PlaybackStateApi21.getState(playbackState),
                                                PlaybackStateApi21.getPosition(playbackState), PlaybackStateApi21.getBufferedPosition(playbackState),
                                                PlaybackStateApi21.getPlaybackSpeed(playbackState), PlaybackStateApi21.getActions(playbackState), 0,
                                                PlaybackStateApi21.getErrorMessage(playbackState), PlaybackStateApi21.getLastPositionUpdateTime(playbackState), customActions,
                                                PlaybackStateApi21.getActiveQueueItemId(playbackState), extras);
                                        playbackStateCompat.P = playbackState;
                                    }
                                }
                                // state 3 means playing
                                if (playbackStateCompat != null && playbackStateCompat.a == 3) {
                                    // Only state value 3 pauses; every other state value starts
                                    // playback.
                                    pause();
                                    return true;
                                }
                            }
                        }
                        play();
                        return true;
                    }
                    case 86:
                        stop();
                        return true;
                    case 87:
                        skipToNext();
                        return true;
                    case 88:
                        skipToPrevious();
                        return true;
                    case 89:
                        seekBackward30();
                        return true;
                    case 90:
                        seekForward30();
                        return true;
                    case 126:
                        play();
                        return true;
                    case 127:
                        pause();
                        return true;
                }
                // Any other key-down code is still reported as handled, so it never reaches the
                // superclass.
                return true;
            }
        }
        return super.handleMediaButton(intent);
    }

    @Override // unnamed.PlaybackCoordinator
    public final void pause() {
        // The context is read from the static SharedPlayer.appContext on each call; before it is
        // set, the command is silently dropped.
        Context context = SharedPlayer.appContext;
        if (context != null) {
            MediaPlayerService mediaPlayerService = MediaProvider.playerService;
            // Pause and stop send the same control code 14, so they behave identically here.
            MediaProvider.applyPlaybackControls(context, 14);
        }
    }

    @Override // unnamed.PlaybackCoordinator
    public final void play() {
        Context context = SharedPlayer.appContext;
        if (context != null) {
            MediaPlayerService mediaPlayerService = MediaProvider.playerService;
            MediaProvider.applyPlaybackControls(context, 28);
        }
    }

    @Override // unnamed.PlaybackCoordinator
    public final void seekBackward30() {
        Context context = SharedPlayer.appContext;
        if (context != null) {
            // Seeks are sent as named service actions instead of numeric control codes.
            LogHelper.sendAction(context, "com.dradabex.service.player.ACTION_SEEK_30_BACKWARD");
        }
    }

    @Override // unnamed.PlaybackCoordinator
    public final void seekForward30() {
        Context context = SharedPlayer.appContext;
        if (context != null) {
            LogHelper.sendAction(context, "com.dradabex.service.player.ACTION_SEEK_30_FORWARD");
        }
    }

    @Override // unnamed.PlaybackCoordinator
    public final void skipToNext() {
        Context context = SharedPlayer.appContext;
        if (context != null) {
            MediaPlayerService mediaPlayerService = MediaProvider.playerService;
            MediaProvider.applyPlaybackControls(context, 26);
        }
    }

    @Override // unnamed.PlaybackCoordinator
    public final void skipToPrevious() {
        Context context = SharedPlayer.appContext;
        if (context != null) {
            MediaPlayerService mediaPlayerService = MediaProvider.playerService;
            MediaProvider.applyPlaybackControls(context, 22);
        }
    }

    @Override // unnamed.PlaybackCoordinator
    public final void stop() {
        Context context = SharedPlayer.appContext;
        if (context != null) {
            MediaPlayerService mediaPlayerService = MediaProvider.playerService;
            MediaProvider.applyPlaybackControls(context, 14);
        }
    }
}
