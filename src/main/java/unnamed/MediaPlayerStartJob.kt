/*
 * Runs one of four playback jobs for MediaPlayerService, chosen by caseIndex, and each job first
 * awaits the service's IO-dispatcher check and returns when it is not true. The start and stop
 * jobs both request audio focus, mark the service as owning the session and initialise the player.
 * After that, start begins playback and broadcasts it, while stop calls stopSelf if either check
 * fails. The update job reloads the current item from PlayerProvider.
 */
package unnamed

import com.dradabex.provider.PlayerProvider
import com.dradabex.service.player.MediaPlayerService

/**
 * Coroutine jobs run for MediaPlayerService; caseIndex selects which one runs.
 */
internal class MediaPlayerStartJob(
    private val service: MediaPlayerService,
    private val caseIndex: Int
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    /** The form MediaPlayerService launches; the completion slot is the launcher's and unused. */
    constructor(service: MediaPlayerService, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?, caseIndex: Int) : this(service, caseIndex)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    /** The service's IO-dispatcher check, a Java suspend method, called from here. */
    private suspend fun ioReady(): Boolean =
        service.runOnIoDispatcher() == true

    suspend fun run() {
        // caseIndex 0 starts, 1 updates, 2 pauses, and any other value (3, or even -1) runs the
        // stop job.
        when (caseIndex) {
            0 -> handleCommandStart()
            1 -> handleUpdateMediaForPlayback()
            2 -> handlePausePlayback()
            else -> handleCommandStop()
        }
    }

    private suspend fun handleCommandStart() {
        // A false or null result from runOnIoDispatcher ends the job before audio focus is
        // requested.
        if (!ioReady()) return
        if (!SharedPlayer.requestAudioFocus(
                service.applicationContext,
                2,
                service
            )
        ) return
        // Session ownership is set only after focus is granted and before the player is
        // initialised.
        service.ownsSession = true
        service.initMediaPlayer()
        // Playback starts only when the shared player belongs to this service and exists after
        // initialisation.
        if (SharedPlayer.isOwnedBy(service) &&
                SharedPlayer.player != null
        ) {
            // Either condition alone is enough to invoke the notification's play action, if one is
            // set.
            if (NotificationMediaState.sessionActive ||
                SharedPlayer.category == MediaCategory.NEWS) {
                NotificationMediaState.playAction?.invoke()
            }
            SharedPlayer.start()
            PlayerProvider.broadcastIsPlaying(
                service.applicationContext
            )
        }
    }

    private suspend fun handleUpdateMediaForPlayback() {
        if (!ioReady()) return
        // Index and media are copied from PlayerProvider first, then current playback is stopped,
        // the player is initialised again and listeners are told of the new metadata.
        service.currentIndex =
            PlayerProvider.getCurrentIndex()
        service.currentMedia =
            PlayerProvider.getCurrentMedia()
        service.stopPlayback()
        service.initMediaPlayer()
        PlayerProvider.broadcastMetadataUpdate(
            service.applicationContext
        )
    }

    private suspend fun handlePausePlayback() {
        if (!ioReady()) return
    }

    private suspend fun handleCommandStop() {
        // Unlike the other jobs, a failed check here ends the service instead of just returning.
        if (!ioReady()) {
            service.stopSelf()
            return
        }
        if (!SharedPlayer.requestAudioFocus(
                service.applicationContext,
                2,
                service
            )
        ) {
            service.stopSelf()
            return
        }
        service.ownsSession = true
        service.initMediaPlayer()
    }
}
