/*
 * Shows the local media player page: it picks an audio or a video layout for the current item,
 * keeps a stopwatch in step with playback, and can cover a playing video with a warning while the
 * device is moving. After the view exists, two broadcast receivers drive the updates. Player
 * actions start or stop the stopwatch, handle seeks and then redraw the layout through
 * setMetadata; location changes rerun the speed check. setMetadata gets the current item from
 * MediaProvider and passes it to displayAudio or displayVideo, which switch view visibility and
 * load artwork. The receivers and the preference helpers live from onCreateView to onDestroyView,
 * together with the view bindings.
 */
package com.dradabex.ui.page.media

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dradabex.R
import com.dradabex.databinding.FragmentMediaContentBinding
import com.dradabex.databinding.IncludeMediaContentBinding
import com.dradabex.extension.calendar.CalendarDate
import com.dradabex.extension.preference.ConfigPrefs
import com.dradabex.extension.preference.LocationPrefs
import com.dradabex.extension.preference.MediaPrefs
import com.dradabex.provider.ApplicationProvider
import com.dradabex.provider.LocationProvider
import com.dradabex.provider.MediaProvider
import com.dradabex.provider.PlayerProvider
import com.dradabex.service.player.MediaEntity
import com.dradabex.service.player.PlaybackStatus
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.custom.guester.OnSwipeTouchListener
import unnamed.VideoTextureView
import com.dradabex.ui.shared.dialog.option.PlayerOptionFragment

import jp.wasabeef.blurry.Blurry

class MediaContentFragment : Fragment() {

    /**
     * Backing field for the root binding; it is set in onCreateView and nulled in onDestroyView so
     * the fragment does not keep the destroyed view. Reading binding while it is null throws.
     */
    private var _binding: FragmentMediaContentBinding? = null
    private val binding get() = _binding!!
    /**
     * Binding for the included content layout, bound onto the root binding's include. Nearly every
     * view this fragment touches goes through it, and it shares the root binding's lifetime.
     */
    private var _contentBinding: IncludeMediaContentBinding? = null
    private val contentBinding get() = _contentBinding!!
    private var storage: ConfigPrefs? = null
    private var mediaStorage: MediaPrefs? = null
    private var locStorage: LocationPrefs? = null
    /**
     * Only read in displayVideo, where a true value hides the stopwatch and the duration text.
     */
    private var videoExpanded = false
    /**
     * Set by displayAudio and displayVideo. checkSpeedWarning reads it, so the warning only shows
     * for video.
     */
    private var isVideo = false
    /**
     * Threshold in km/h. Because checkSpeedWarning compares the whole-number part with ">", a
     * converted speed of 1.9 km/h stays below it and 2.0 km/h passes.
     */
    private val speedWarning = 1


    /**
     * Handles player service actions. The stopwatch base is reset from PlayerProvider.timer before
     * any action is dispatched, so start() counts from the player's own reference point.
     */
    private val mReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            contentBinding.chronometerStopwatch.base = PlayerProvider.timer
            // The seek actions differ only in the forward and long flags passed to seekReceived;
            // the stopwatch actions only start or stop it.
            when (intent.action) {
                "com.dradabex.service.player.IS_PLAYING" -> contentBinding.chronometerStopwatch.start()
                "com.dradabex.service.player.IS_PAUSED", "com.dradabex.service.player.IS_STOPPED" -> contentBinding.chronometerStopwatch.stop()
                "com.dradabex.service.player.METADATA_UPDATE" -> contentBinding.timelineMediaPlayer.resetMediaTimer()
                "com.dradabex.service.player.SEEK_10_FORWARD_UPDATE" -> MediaProvider.seekReceived(activity as MainActivity, contentBinding.textMediaInfo)
                "com.dradabex.service.player.SEEK_10_BACKWARD_UPDATE" -> MediaProvider.seekReceived(activity as MainActivity, contentBinding.textMediaInfo, isForward = false)
                "com.dradabex.service.player.SEEK_30_FORWARD_UPDATE" -> MediaProvider.seekReceived(activity as MainActivity, contentBinding.textMediaInfo, isLong = true)
                "com.dradabex.service.player.SEEK_30_BACKWARD_UPDATE" -> MediaProvider.seekReceived(activity as MainActivity, contentBinding.textMediaInfo, isForward = false, isLong = true)
            }
            // Runs for every action received, seeks and state changes included, so the title,
            // artwork and visibility always match the latest player state.
            setMetadata()
        }
    }

    /**
     * Any location change reruns the speed check. The speed itself is read from LocationPrefs
     * rather than from the intent.
     */
    private val locationReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            checkSpeedWarning()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // All three preference helpers are built on the hosting activity, which this fragment
        // always casts to MainActivity; the cast throws if the host is of another type.
        storage = ConfigPrefs(activity as MainActivity)
        mediaStorage = MediaPrefs(activity as MainActivity)
        locStorage = LocationPrefs(activity as MainActivity)
        // Registration happens here, and both receivers are unregistered in onDestroyView, so
        // broadcasts are handled only while this view exists.
        registerServiceReceiver(activity as MainActivity)
        registerLocationReceiver(activity as MainActivity)
        _binding = FragmentMediaContentBinding.inflate(inflater, container, false)
        // The content layout is bound onto the already inflated include, so both bindings share
        // one view tree.
        _contentBinding = IncludeMediaContentBinding.bind(binding.includeMediaContent.root)
        return binding.root
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        contentBinding.textMediaTitle.text = (activity as MainActivity).getString(R.string.frame_media)
        contentBinding.textMediaPlayerType.text = (activity as MainActivity).getString(R.string.player_type_local)
        contentBinding.textMediaPlayerType.setOnClickListener {
            // Tapping the player type label opens the player options dialog under the given tag.
            PlayerOptionFragment().show(parentFragmentManager, "media_player_option")
        }

        // Horizontal swipes on the player screen go to MediaProvider: left passes true and right
        // passes false.
        contentBinding.frameMediaPlayerScreen.setOnTouchListener(
            object : OnSwipeTouchListener(activity as MainActivity) {
                override fun onSwipeLeft() {
                    super.onSwipeLeft()
                    MediaProvider.handleKeySwipe(activity as MainActivity, true)
                }

                override fun onSwipeRight() {
                    super.onSwipeRight()
                    MediaProvider.handleKeySwipe(activity as MainActivity, false)
                }
            }
        )

        // Tapping the video player area asks the activity to switch to its media screen.
        contentBinding.constraintVideoPlayer.setOnClickListener {
            (activity as MainActivity).mediaScreen()
        }

        contentBinding.buttonVideoBypass.setOnClickListener {
            // Saves the bypass so that checkSpeedWarning returns early from now on, and hides the
            // warning at once.
            mediaStorage?.storeVideoByPassWarning(true)
            contentBinding.linearVideoStationary.visibility = View.GONE
        }

        // Giving the warning overlay a click listener makes it consume taps, so they do not reach
        // the player views underneath it.
        contentBinding.linearVideoStationary.setOnClickListener {
            // do nothing
        }

        // While the player is playing, the stopwatch runs from the player's timer. Otherwise the
        // stopwatch stays frozen.
        if(PlayerProvider.currentState == PlaybackStatus.PLAYING) {
            contentBinding.chronometerStopwatch.base = PlayerProvider.timer
            contentBinding.chronometerStopwatch.start()
        } else {
            // A Chronometer shows elapsedRealtime minus base, so this base makes it show the
            // negation of timeWhenStopped. For example, -5000 ms shows 0:05.
            contentBinding.chronometerStopwatch.base = SystemClock.elapsedRealtime() + PlayerProvider.timeWhenStopped
            contentBinding.chronometerStopwatch.stop()
        }

        // Without read storage permission the player is not initialised: only the placeholder art
        // with id -1 shows, and the player screen is hidden.
        if(MediaProvider.checkPermissionForReadStorage(activity as MainActivity)) {
            MediaProvider.initPlayer(activity as MainActivity)
            setMetadata()
            // Runs after setMetadata, so the layout is already drawn before any update broadcast
            // goes out.
            broadcastVideoStatus()
        } else {
            contentBinding.imgViewMediaPlayerThumbnail.setImageBitmap(MediaProvider.getAlbumArt(activity as MainActivity, -1))
            contentBinding.imgViewMediaPlayerThumbnail.visibility = View.VISIBLE
            contentBinding.frameMediaPlayerScreen.visibility = View.GONE
        }
    }

    private fun registerLocationReceiver(context: Context) {
        val filter = IntentFilter()
        // Only this one location action is listened for.
        filter.addAction("com.dradabex.location.service.LOC_CHANGE")
        ApplicationProvider.registerReceiver(context, locationReceiver, filter)
    }

    /**
     * The early returns are checked in order: warnings disabled, the current item is not a video,
     * the user chose bypass, or no speed is stored (the value -1f is skipped). Any of these leaves
     * the overlay's visibility as it was.
     */
    private fun checkSpeedWarning() {
        if (mediaStorage!!.loadVideoDisableWarning()) return
        if (!isVideo) return
        if (mediaStorage!!.loadVideoByPassWarning()) return
        var speed = locStorage!!.loadSpeed()
        if (speed == -1f) return
        // m/s to km/h
        speed = speed * 18 / 5
        // The overlay is shown only when the speed is above the threshold and the player is
        // playing, so pausing hides it on the next location update.
        contentBinding.linearVideoStationary.visibility =
            if (speed.toInt() > speedWarning &&
                PlayerProvider.currentState == PlaybackStatus.PLAYING
            )
                View.VISIBLE
            else
                View.GONE
    }

    private fun registerServiceReceiver(context: Context) {
        // These are the same action strings that mReceiver's when branch matches on.
        val filter = IntentFilter()
        filter.addAction("com.dradabex.service.player.IS_PLAYING")
        filter.addAction("com.dradabex.service.player.IS_STOPPED")
        filter.addAction("com.dradabex.service.player.IS_PAUSED")
        filter.addAction("com.dradabex.service.player.METADATA_UPDATE")
        filter.addAction("com.dradabex.service.player.SEEK_10_FORWARD_UPDATE")
        filter.addAction("com.dradabex.service.player.SEEK_10_BACKWARD_UPDATE")
        filter.addAction("com.dradabex.service.player.SEEK_30_FORWARD_UPDATE")
        filter.addAction("com.dradabex.service.player.SEEK_30_BACKWARD_UPDATE")
        ApplicationProvider.registerReceiver(context, this.mReceiver, filter)
    }

    private fun setMetadata() {
        // A null result means there is no current item. The placeholder art replaces the player
        // screen, and the audio and video layouts are left as they were.
        val currentMedia = MediaProvider.updateMetadata(activity as MainActivity)
        if (currentMedia == null) {
            contentBinding.imgViewMediaPlayerThumbnail.setImageBitmap(MediaProvider.getAlbumArt(activity as MainActivity, -1))
            contentBinding.imgViewMediaPlayerThumbnail.visibility = View.VISIBLE
            contentBinding.frameMediaPlayerScreen.visibility = View.GONE
            return
        }

        val duration = currentMedia.duration
        // The stored duration may be null; that is the case where the duration text and the
        // timeline are hidden below.
        mediaStorage!!.storeMediaDuration(duration)

        contentBinding.frameMediaPlayerScreen.visibility = View.VISIBLE
        contentBinding.chronometerStopwatch.visibility = View.VISIBLE
        contentBinding.textMediaDuration.visibility = if (duration != null) View.VISIBLE else View.GONE
        contentBinding.timelineMediaPlayer.visibility = if (duration != null) View.VISIBLE else View.GONE

        // Only the item's isVideo flag decides which layout is drawn.
        if (currentMedia.isVideo)
            displayVideo(currentMedia)
        else
            displayAudio(currentMedia)
    }

    private fun displayAudio(currentMedia: MediaEntity?) {
        if(currentMedia == null) return
        // This resets isVideo, so after an audio item checkSpeedWarning no longer shows the
        // overlay.
        isVideo = false
        contentBinding.imgViewMediaPlayerThumbnail.visibility = View.VISIBLE
        contentBinding.constraintVideoPlayer.visibility = View.GONE
        contentBinding.imgViewVideoPlayerBackground.visibility = View.GONE
        contentBinding.constraintVideoPlayerScreen.visibility = View.GONE
        contentBinding.cardMediaPlayerThumbnail.visibility = View.VISIBLE
        contentBinding.linearMediaTrack.visibility = View.VISIBLE
        val duration = currentMedia.duration
        if (duration != null)
            contentBinding.textMediaDuration.text = MediaProvider.convertDuration(activity as MainActivity, duration)

        // A recording's title and album are parsed as millisecond timestamps and shown as a date
        // and a time, with special recording art instead of album art.
        if(currentMedia.isRecording) {
            contentBinding.imgViewMediaPlayerThumbnail.setImageBitmap(
                MediaProvider.getAlbumArt(
                    activity as MainActivity,
                    -1,
                    isRecording = true
                )
            )
            contentBinding.textMediaTitle.text = CalendarDate.getShortDateFromMillis(currentMedia.title!!.toLong())
            contentBinding.textMediaArtist.text = CalendarDate.getTimeFromMillis(activity as MainActivity, currentMedia.album!!.toLong())
            contentBinding.textMediaArtist.visibility = View.VISIBLE
            contentBinding.textMediaMetadata.visibility = View.GONE
            return
        }

        contentBinding.imgViewMediaPlayerThumbnail.setImageBitmap(MediaProvider.getAlbumArt(activity as MainActivity, currentMedia.albumId))
        val albumBackground = MediaProvider.getAlbumBackground(activity as MainActivity, currentMedia.albumId)
        // If there is no album background bitmap, the blurred background view is hidden. Otherwise
        // the bitmap is fetched again and blurred into that view.
        when (albumBackground != null) {
            false -> contentBinding.imgViewMediaPlayerBackground.visibility = View.GONE
            true -> {
                contentBinding.imgViewMediaPlayerBackground.visibility = View.VISIBLE
                applyBlurredBackground(MediaProvider.getAlbumBackground(activity as MainActivity, currentMedia.albumId))
            }
        }

        contentBinding.textMediaTitle.text = currentMedia.title

        val artist = currentMedia.artist
        val album = currentMedia.album

        // Blank strings count as unknown as well as nulls, so whitespace-only tags are never
        // shown.
        val artisUnknown = (artist.isNullOrBlank())
        val albumUnknown = (album.isNullOrBlank())


        // Known fields fill the artist line first. For example, with only an album known, the
        // album goes on the artist line and the second line is hidden.
        when {
            (!artisUnknown && !albumUnknown) -> {
                contentBinding.textMediaArtist.text = artist
                contentBinding.textMediaArtist.visibility = View.VISIBLE
                contentBinding.textMediaMetadata.text = album
                contentBinding.textMediaMetadata.visibility = View.VISIBLE
            }
            !artisUnknown -> {
                contentBinding.textMediaArtist.text = artist
                contentBinding.textMediaArtist.visibility = View.VISIBLE
                contentBinding.textMediaMetadata.visibility = View.GONE
            }
            !albumUnknown -> {
                contentBinding.textMediaArtist.text = album
                contentBinding.textMediaArtist.visibility = View.VISIBLE
                contentBinding.textMediaMetadata.visibility = View.GONE
            }
            else -> {
                contentBinding.textMediaArtist.visibility = View.GONE
                contentBinding.textMediaMetadata.visibility = View.GONE
            }
        }
    }

    private fun displayVideo(currentMedia: MediaEntity?) {
        if(currentMedia == null) return
        // Each call replaces the VideoTextureView in the holder.
        val videoSurface = VideoTextureView(activity as MainActivity)
        // The aspect ratio is applied to the holder before the old surface is removed and the new
        // one added.
        MediaProvider.setVideoAspectRatio(contentBinding.frameVideoPlayerHolder)
        contentBinding.frameVideoPlayerHolder.removeAllViews()
        contentBinding.frameVideoPlayerHolder.addView(videoSurface)
        isVideo = true
        // Thumbnails are loaded before the visibility switch below, so they are already in place
        // when the paused layout appears.
        displayVideoAlbum(currentMedia)

        if (videoExpanded) {
            contentBinding.chronometerStopwatch.visibility = View.GONE
            contentBinding.textMediaDuration.visibility = View.GONE
        }

        contentBinding.textMediaTitle.text = currentMedia.title
        val duration = currentMedia.duration
        if (duration != null)
        contentBinding.textMediaDuration.text = MediaProvider.convertDuration(activity as MainActivity, duration)
        // The size field must be non-null for video items; it is shown in SI byte units on the
        // metadata line, where audio shows the album.
        contentBinding.textMediaMetadata.text = LocationProvider.humanReadableByteCountSI(currentMedia.size!!)
        contentBinding.textMediaMetadata.visibility = View.VISIBLE
        contentBinding.textMediaArtist.visibility = View.GONE

        // While the video is playing, the track card, duration and stopwatch are hidden and the
        // video player area is shown. While paused, the reverse layout appears, with the duration
        // only when it is known.
        if(PlayerProvider.currentState == PlaybackStatus.PLAYING) {
            contentBinding.constraintVideoPlayerScreen.visibility = View.GONE
            contentBinding.imgViewVideoPlayerBackground.visibility = View.GONE
            contentBinding.cardMediaPlayerThumbnail.visibility = View.GONE
            contentBinding.linearMediaTrack.visibility = View.GONE
            contentBinding.textMediaDuration.visibility = View.GONE
            contentBinding.chronometerStopwatch.visibility = View.GONE
            contentBinding.constraintVideoPlayer.visibility = View.VISIBLE
            contentBinding.imgViewVideoPlayerBackground.visibility = View.VISIBLE
        } else {
            contentBinding.constraintVideoPlayerScreen.visibility = View.VISIBLE
            contentBinding.imgViewVideoPlayerBackground.visibility = View.VISIBLE
            contentBinding.cardMediaPlayerThumbnail.visibility = View.VISIBLE
            contentBinding.linearMediaTrack.visibility = View.VISIBLE
            contentBinding.textMediaDuration.visibility = if(duration != null) View.VISIBLE else View.GONE
            contentBinding.chronometerStopwatch.visibility = View.VISIBLE
            contentBinding.constraintVideoPlayer.visibility = View.GONE
        }
    }

    @Suppress("DEPRECATION")
    private fun displayVideoAlbum(currentMedia: MediaEntity) {
        val duration = currentMedia.duration
        // Without a duration no frame position can be worked out, so Glide loads its default frame
        // into both image views. When the item has neither a content URI nor a data path, nothing
        // is loaded.
        if(duration == null) {
            val path = if(!currentMedia.contentUri.isNullOrBlank()) currentMedia.contentUri else currentMedia.data
            if (path != null) {
                Glide.with(activity as MainActivity)
                    .asBitmap()
                    .load(path)
                    .into(contentBinding.imgViewMediaPlayerThumbnail)

                Glide.with(activity as MainActivity)
                    .asBitmap()
                    .load(path)
                    .into(contentBinding.imgViewVideoPlayerBackground)
            }

            return
        }

        // The thumbnail uses a frame derived from the total duration. The background uses one
        // derived from the time the stopwatch has run, in milliseconds from elapsedRealtime minus
        // the base.
        val videoStartFrame = MediaProvider.getVideoSnapshotPosition(duration)
        val videoCurrentFrame = MediaProvider.getVideoSnapshotPosition(SystemClock.elapsedRealtime() - contentBinding.chronometerStopwatch.base, false)
        // Glide's frame option takes the video frame time in microseconds, and these positions are
        // passed in as they are.
        val frameOptionsStart = RequestOptions().frame(videoStartFrame)
        val frameOptionsCurrent = RequestOptions().frame(videoCurrentFrame)
        // A content URI is preferred over the raw data path when it is not blank.
        val path = if(!currentMedia.contentUri.isNullOrBlank()) currentMedia.contentUri else currentMedia.data

        Glide.with(activity as MainActivity)
            .asBitmap()
            .load(path)
            .apply(frameOptionsStart)
            .into(contentBinding.imgViewMediaPlayerThumbnail)

        Glide.with(activity as MainActivity)
            .asBitmap()
            .load(path)
            .apply(frameOptionsCurrent)
            .into(contentBinding.imgViewVideoPlayerBackground)
    }

    private fun broadcastVideoStatus() {
        val currentMedia = MediaProvider.updateMetadata(activity as MainActivity)
        // The broadcast is sent only for a video that is playing. Since this fragment's own
        // receiver handles the same action, during onViewCreated it also causes one more
        // setMetadata and a timeline reset.
        if (currentMedia == null || !currentMedia.isVideo || PlayerProvider.currentState != PlaybackStatus.PLAYING) return
        // sendBroadcast delivers asynchronously, so any receiver's update runs after the current
        // method returns.
        val intent = Intent("com.dradabex.service.player.METADATA_UPDATE")
        (activity as MainActivity).sendBroadcast(intent)
    }


    private fun applyBlurredBackground(albumBackground: Bitmap?) {
        if (albumBackground == null) {
            contentBinding.imgViewMediaPlayerBackground.visibility = View.GONE
            return
        }
        var background = albumBackground
        // Hardware bitmaps keep their pixels off the CPU, so on API 26 and later they are copied
        // to ARGB_8888 before blurring. If the copy fails, the original bitmap is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && background.config == Bitmap.Config.HARDWARE) {
            try {
                background = background.copy(Bitmap.Config.ARGB_8888, false)
            } catch (ignored: Exception) {
            }
        }
        try {
            // If blurring throws, the background view is hidden instead of showing a stale or
            // unblurred image.
            Blurry.with(context)
                .from(background)
                .into(contentBinding.imgViewMediaPlayerBackground)
        } catch (ignored: Exception) {
            contentBinding.imgViewMediaPlayerBackground.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        (activity as MainActivity).unregisterReceiver(mReceiver)
        (activity as MainActivity).unregisterReceiver(locationReceiver)
        // This runs after both receivers are unregistered, so this fragment does not handle its
        // own update. Other registered receivers can still get it.
        broadcastVideoStatus()
        storage = null
        mediaStorage = null
        locStorage = null
        // The bindings are cleared last, after everything that reads contentBinding has run.
        _contentBinding = null
        _binding = null
        super.onDestroyView()
    }

}
