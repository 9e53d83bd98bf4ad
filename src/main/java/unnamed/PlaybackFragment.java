/*
 * onCreateView registers two broadcast receivers and inflates the layout; onViewCreated wires the
 * listeners, syncs the chronometer with PlayerProvider and, when MediaProvider reports read
 * permission, renders through updateMediaUi. updateMediaUi takes the entity from
 * MediaProvider.refreshMetadata and picks a video layout, with a lazily added VideoTextureView and
 * Glide-loaded frames, or an audio layout split into recordings and regular tracks.
 * sendMetadataUpdate rebroadcasts METADATA_UPDATE only while a video plays. onDestroyView
 * unregisters both receivers and nulls the binding, surface and preferences fields, so those
 * fields are usable only between onCreateView and onDestroyView.
 */
package unnamed;

import com.dradabex.databinding.IncludeMediaContentBinding;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dradabex.service.player.MediaEntity;
import com.dradabex.ui.activity.MainActivity;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Media player fragment: shows the current track's artwork, title and details,
 * switches between the audio layout and the video surface, and keeps the
 * chronometer in sync with the player state.
 */
public final class PlaybackFragment extends androidx.fragment.app.Fragment {

    /**
     * Root binding from ActionHolder.inflate; its playerInclude supplies the root that binding is
     * bound from. Null once onDestroyView runs.
     */
    public ActionHolder layoutBinding;
    /**
     * Views of the included media layout used by every rendering method; those methods dereference
     * it without checks, so they must run only while the view exists.
     */
    public IncludeMediaContentBinding binding;
    /**
     * Per-view preferences wrapper around the activity; updateMediaUi writes the track duration
     * through it only while it is non-null.
     */
    public MediaPreferences prefsHelper;
    /**
     * True after updateMediaUi renders a video track, false after an audio track; left unchanged
     * when the entity is null.
     */
    public boolean isVideoShown;
    /**
     * Created on the first video render of a view and added to frameVideoPlayerHolder, then
     * reused; onDestroyView empties the holder and clears this field so the next view gets a new
     * one.
     */
    public VideoTextureView mIncredibleSurfaceView;
    /**
     * Registered for the location change action and paired with playerReceiver: both are
     * registered in each onCreateView and unregistered in each onDestroyView, so the two calls
     * must stay balanced.
     */
    public final PlaybackReceiver locationReceiver = new PlaybackReceiver(this, 0);
    /**
     * Registered for the eight player actions added in onCreateView.
     */
    public final PlaybackReceiver playerReceiver = new PlaybackReceiver(this, 1);

    // ─── LIFECYCLE ───────────────────────────────────────────────────────────

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        // getActivity is cast to MainActivity throughout, so this fragment must be hosted by that
        // activity.
        prefsHelper = new MediaPreferences((MainActivity) getActivity());
        IntentFilter playerFilter = new IntentFilter();
        playerFilter.addAction("com.dradabex.service.player.IS_PLAYING");
        playerFilter.addAction("com.dradabex.service.player.IS_STOPPED");
        playerFilter.addAction("com.dradabex.service.player.IS_PAUSED");
        playerFilter.addAction("com.dradabex.service.player.METADATA_UPDATE");
        playerFilter.addAction("com.dradabex.service.player.SEEK_10_FORWARD_UPDATE");
        playerFilter.addAction("com.dradabex.service.player.SEEK_10_BACKWARD_UPDATE");
        playerFilter.addAction("com.dradabex.service.player.SEEK_30_FORWARD_UPDATE");
        playerFilter.addAction("com.dradabex.service.player.SEEK_30_BACKWARD_UPDATE");
        // Registered through ApplicationProvider but unregistered directly on the activity in
        // onDestroyView.
        com.dradabex.provider.ApplicationProvider.INSTANCE.registerReceiver((MainActivity) getActivity(), playerReceiver, playerFilter);

        IntentFilter locationFilter = new IntentFilter("com.dradabex.location.service.LOC_CHANGE");
        com.dradabex.provider.ApplicationProvider.INSTANCE.registerReceiver((MainActivity) getActivity(), locationReceiver, locationFilter);
        layoutBinding = ActionHolder.inflate(inflater, container);
        // The include's binding object is taken from playerInclude and rebound from its root view,
        // giving direct access to the media views.
        binding = IncludeMediaContentBinding.bind(((IncludeMediaContentBinding) layoutBinding.playerInclude).getRoot());
        return (ConstraintLayout) layoutBinding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        ((MainActivity) getActivity()).unregisterReceiver(playerReceiver);
        ((MainActivity) getActivity()).unregisterReceiver(locationReceiver);
        // Runs after both receivers are unregistered, so a METADATA_UPDATE sent here for a playing
        // video is no longer delivered to this fragment's playerReceiver.
        sendMetadataUpdate();
        // Removes the VideoTextureView from its holder before its reference is cleared.
        binding.frameVideoPlayerHolder.removeAllViews();
        mIncredibleSurfaceView = null;
        prefsHelper = null;
        binding = null;
        layoutBinding = null;
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        binding.textMediaTitle.setText(((MainActivity) getActivity()).getString(com.dradabex.R.string.fixture_media));
        // Locale.ROOT keeps the upper-casing independent of the device locale.
        binding.textMediaPlayerType.setText(getString(com.dradabex.R.string.player_type_local).toUpperCase(Locale.ROOT));
        // The second argument distinguishes the four PlaybackClickListener instances.
        binding.textMediaPlayerType.setOnClickListener(new PlaybackClickListener(this, 0));
        binding.frameMediaPlayerScreen.setOnTouchListener(new VideoTouchListener(this, getActivity()));
        binding.constraintVideoPlayer.setOnClickListener(new PlaybackClickListener(this, 1));
        binding.constraintVideoPlayerScreen.setOnClickListener(new PlaybackClickListener(this, 2));
        binding.buttonVideoBypass.setOnClickListener(new PlaybackClickListener(this, 3));
        binding.linearVideoStationary.setOnClickListener(new ConsumeClickListener(1));

        // A Chronometer shows elapsedRealtime minus base. While PLAYING it runs from the player's
        // startTime; otherwise it is frozen at the offset, e.g. positionOffset -30000 at
        // elapsedRealtime 100000 gives base 70000 and a fixed 00:30.
        if (PlayerProvider.state == com.dradabex.service.player.PlaybackStatus.PLAYING) {
            binding.timelineMediaPlayer.setBase(PlayerProvider.startTime);
            binding.timelineMediaPlayer.start();
        } else {
            binding.timelineMediaPlayer.setBase(SystemClock.elapsedRealtime() + PlayerProvider.positionOffset);
            binding.timelineMediaPlayer.stop();
        }

        // With read permission the metadata is refreshed, rendered and, for a playing video,
        // rebroadcast; the early return skips the placeholder below.
        if (MediaProvider.hasReadPermission((MainActivity) getActivity())) {
            MediaProvider.refreshMetadataIfActive((MainActivity) getActivity());
            updateMediaUi();
            sendMetadataUpdate();
            return;
        }
        // Without permission the default artwork for album id -1 is shown and the player screen
        // hidden, the same placeholder updateMediaUi uses for a null entity.
        binding.imgViewMediaPlayerThumbnail.setImageBitmap(
                MediaProvider.loadAlbumArtWithDefaults((MainActivity) getActivity(), -1L, false, 12));
        binding.imgViewMediaPlayerThumbnail.setVisibility(View.VISIBLE);
        binding.frameMediaPlayerScreen.setVisibility(View.GONE);
    }

    /** Broadcasts a metadata update while a video is playing. */
    public final void sendMetadataUpdate() {
        // Returns without broadcasting when there is no entity or it is not a video; a video
        // broadcasts only in PLAYING state.
        MediaEntity entity = MediaProvider.refreshMetadata((MainActivity) getActivity());
        if (entity == null || !entity.getIsVideo()) return;
        if (PlayerProvider.state == com.dradabex.service.player.PlaybackStatus.PLAYING) {
            Intent mIntent = new Intent("com.dradabex.service.player.METADATA_UPDATE");
            ((MainActivity) getActivity()).sendBroadcast(mIntent);
        }
    }

    // ─── METADATA UI ─────────────────────────────────────────────────────────

    /**
     * Main metadata-to-view renderer.
     *
     * <p>For video tracks, attaches the {@link VideoTextureView} and loads frame
     * thumbnails. For audio tracks, handles recordings (date and time from the
     * title and album) and regular tracks (artist and album text).
     */
    public final void updateMediaUi() {
        // Each render re-reads the entity; a null entity falls back to the placeholder artwork and
        // leaves the other views as they were.
        MediaEntity entity = MediaProvider.refreshMetadata((MainActivity) getActivity());
        if (entity == null) {
            binding.imgViewMediaPlayerThumbnail.setImageBitmap(
                    MediaProvider.loadAlbumArtWithDefaults((MainActivity) getActivity(), -1L, false, 12));
            binding.imgViewMediaPlayerThumbnail.setVisibility(View.VISIBLE);
            binding.frameMediaPlayerScreen.setVisibility(View.GONE);
            return;
        }

        // A known duration is stored under pref_app_media_duration; if the context is null or
        // defaultPrefs throws, DefaultPreferences.fallback receives the write instead. apply
        // commits asynchronously.
        Long mediaInfo = entity.getDuration();
        if (prefsHelper != null) {
            if (mediaInfo != null) {
                Context context = prefsHelper.context;
                SharedPreferences preferences;
                if (context != null) {
                    try {
                        preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
                    } catch (Exception e) {
                        preferences = DefaultPreferences.fallback;
                    }
                } else {
                    preferences = DefaultPreferences.fallback;
                }
                SharedPreferences.Editor editor = preferences.edit();
                editor.putLong("pref_app_media_duration", mediaInfo);
                editor.apply();
            }
        }
        binding.frameMediaPlayerScreen.setVisibility(View.VISIBLE);
        binding.timelineMediaPlayer.setVisibility(View.VISIBLE);
        // Duration text and its divider are shown only when the entity reports a duration.
        boolean hasDuration = mediaInfo != null;
        binding.textMediaDuration.setVisibility(hasDuration ? View.VISIBLE : View.GONE);
        binding.dividerMediaDuration.setVisibility(hasDuration ? View.VISIBLE : View.GONE);

        boolean isVideo = entity.getIsVideo();
        if (isVideo) {

            // Adds the surface only once per view, so repeated renders of a video reuse it.
            if (mIncredibleSurfaceView == null) {
                mIncredibleSurfaceView = new VideoTextureView(
                        (MainActivity) getActivity());
                binding.frameVideoPlayerHolder.addView(mIncredibleSurfaceView);
            }

            MediaProvider.updateAspectRatio(binding.frameVideoPlayerHolder);
            isVideoShown = true;

            // ── Load thumbnails ───────────────────────────────────────────────
            mediaInfo = entity.getDuration();
            // Without a duration the source is loaded with no frame option into both the thumbnail
            // and the background; a blank content URI counts as missing so the data path is used,
            // and nothing loads if both are null.
            if (mediaInfo == null) {
                String loc = entity.getContentUri();
                loc = loc != null ? (kotlin.text.StringsKt.isBlank(loc) ? null : loc) : null;
                if (loc == null) {
                    loc = entity.getData();
                }
                if (loc != null) {
                    com.bumptech.glide.Glide
                            .with((MainActivity) getActivity())
                            .asBitmap()
                            .load(loc)
                            .into(binding.imgViewMediaPlayerThumbnail);

                    com.bumptech.glide.Glide
                            .with((MainActivity) getActivity())
                            .asBitmap()
                            .load(loc)
                            .into(binding.imgViewVideoPlayerBackground);
                }
            } else {
                // With a duration, the thumbnail uses the frame time from
                // MediaProvider.halfDurationMillis and the background uses the chronometer's
                // elapsed time; duration here holds that elapsed milliseconds value, and
                // multiplying by 1000 converts it to the microseconds Glide's frame option takes,
                // e.g. 30000 ms becomes 30000000.
                long safePos = MediaProvider.halfDurationMillis(mediaInfo);
                long duration = SystemClock.elapsedRealtime() - binding.timelineMediaPlayer.getBase();
                com.bumptech.glide.request.RequestOptions bDur = (com.bumptech.glide.request.RequestOptions) new com.bumptech.glide.request.RequestOptions().frame(safePos);
                com.bumptech.glide.request.RequestOptions blur = (com.bumptech.glide.request.RequestOptions) new com.bumptech.glide.request.RequestOptions().frame(duration * 1000L);
                String loc = entity.getContentUri();
                loc = loc != null ? (kotlin.text.StringsKt.isBlank(loc) ? null : loc) : null;
                if (loc == null) {
                    loc = entity.getData();
                }
                com.bumptech.glide.Glide
                        .with((MainActivity) getActivity())
                        .asBitmap()
                        .load(loc)
                        .apply(bDur)
                        .into(binding.imgViewMediaPlayerThumbnail);

                com.bumptech.glide.Glide
                        .with((MainActivity) getActivity())
                        .asBitmap()
                        .load(loc)
                        .apply(blur)
                        .into(binding.imgViewVideoPlayerBackground);
            }

            // ── Text / metadata ───────────────────────────────────────────────
            binding.textMediaTitle.setText(entity.getTitle());
            mediaInfo = entity.getDuration();
            if (mediaInfo != null) {
                binding.textMediaDuration.setText(MediaProvider.formatDuration((MainActivity) getActivity(), mediaInfo));
            }

            // A negative size is treated as unknown, hiding the metadata line instead of
            // formatting it.
            Long sz = entity.getSize();
            if (sz != null && sz < 0) sz = null;
            if (sz != null) {
                binding.textMediaMetadata.setText(LocationUtils.formatFileSize(sz));
                binding.textMediaMetadata.setVisibility(View.VISIBLE);
            } else {
                binding.textMediaMetadata.setVisibility(View.GONE);
            }
            // Video tracks never show the artist line.
            binding.textMediaArtist.setVisibility(View.GONE);

            // ── UI mode ───────────────────────────────────────────────────────
            if (PlayerProvider.state == com.dradabex.service.player.PlaybackStatus.PLAYING) {
                // Playing: show only the video controls.
                binding.constraintVideoPlayerScreen.setVisibility(View.GONE);
                binding.imgViewVideoPlayerBackground.setVisibility(View.GONE);
                binding.frameMediaInfo.setVisibility(View.GONE);
                binding.linearMediaTrack.setVisibility(View.GONE);
                binding.textMediaDuration.setVisibility(View.GONE);
                binding.timelineMediaPlayer.setVisibility(View.GONE);
                // While playing, the video controls and background image end visible, and the info
                // frame, track row, duration text and chronometer are hidden.
                binding.constraintVideoPlayer.setVisibility(View.VISIBLE);
                binding.imgViewVideoPlayerBackground.setVisibility(View.VISIBLE);
            } else {
                // Not playing: show the full track info.
                binding.constraintVideoPlayerScreen.setVisibility(View.VISIBLE);
                binding.imgViewVideoPlayerBackground.setVisibility(View.VISIBLE);
                binding.frameMediaInfo.setVisibility(View.VISIBLE);
                binding.linearMediaTrack.setVisibility(View.VISIBLE);
                // mediaInfo was re-read from the entity above, so the duration text returns only
                // when a duration exists.
                binding.textMediaDuration.setVisibility(mediaInfo != null ? View.VISIBLE : View.GONE);
                binding.timelineMediaPlayer.setVisibility(View.VISIBLE);
                binding.constraintVideoPlayer.setVisibility(View.GONE);
            }

        } else if (!isVideo) {
            // Audio tracks hide the video controls, video background and video screen, and show
            // the thumbnail, info frame and track row.
            isVideoShown = false;
            binding.imgViewMediaPlayerThumbnail.setVisibility(View.VISIBLE);
            binding.constraintVideoPlayer.setVisibility(View.GONE);
            binding.imgViewVideoPlayerBackground.setVisibility(View.GONE);
            binding.constraintVideoPlayerScreen.setVisibility(View.GONE);
            binding.frameMediaInfo.setVisibility(View.VISIBLE);
            binding.linearMediaTrack.setVisibility(View.VISIBLE);

            Long audioDuration = entity.getDuration();
            if (audioDuration != null) {
                binding.textMediaDuration.setText(
                        MediaProvider.formatDuration((MainActivity) getActivity(), audioDuration));
            }

            // Recordings show the default artwork from loadAlbumArtWithDefaults with album id -1
            // in both image views, and their title and album are read as timestamps.
            if (entity.getIsRecording()) {
                Bitmap logo = MediaProvider.loadAlbumArtWithDefaults((MainActivity) getActivity(), -1L, false, 8);
                binding.imgViewMediaPlayerThumbnail.setImageBitmap(logo);
                binding.imgViewMediaPlayerBackground.setImageBitmap(logo);

                String titleStr = entity.getTitle();
                // A title that parses as a long is formatted as a date with the locale's best
                // pattern for the EEE, MMMM d skeleton, giving weekday, full month name and day;
                // other titles show as they are and a null title shows empty.
                Number bootTime = titleStr != null ? kotlin.text.StringsKt.toLongOrNull(titleStr) : null;
                if (bootTime != null) {
                    Locale locale = Locale.getDefault();
                    String timeStr = DateFormat.getBestDateTimePattern(
                            locale, "EEE, MMMM d");
                    binding.textMediaTitle.setText(new SimpleDateFormat(timeStr, locale)
                            .format(Long.valueOf(bootTime.longValue())));
                } else {
                    binding.textMediaTitle.setText(entity.getTitle() != null ? entity.getTitle() : "");
                }

                String albumStr = entity.getAlbum();
                // An album that parses as a long is shown as a time of day: pref_user_hour_format
                // 1, the default, uses H:mm (e.g. 14:05), any other value h:mm aa (e.g. 2:05 PM);
                // a non-numeric album leaves the line empty.
                Number formattedDate = albumStr != null ? kotlin.text.StringsKt.toLongOrNull(albumStr) : null;
                if (formattedDate != null) {
                    SharedPreferences prefs = DefaultPreferences.fallback;
                    try {
                        prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs((MainActivity) getActivity());
                    } catch (Exception e) {
                        // keep the default preferences
                    }
                    int hourPref = prefs.getInt("pref_user_hour_format", 1);
                    String timePattern = hourPref == 1 ? "H:mm" : "h:mm aa";
                    String timeStr = DateFormat.format(timePattern, formattedDate.longValue()).toString();
                    binding.textMediaArtist.setText(timeStr);
                } else {
                    binding.textMediaArtist.setText("");
                }

                // The artist line carries the recording time; the metadata line is not used for
                // recordings.
                binding.textMediaArtist.setVisibility(View.VISIBLE);
                binding.textMediaMetadata.setVisibility(View.GONE);

            } else {
                // Regular tracks load artwork by the entity's album id into both image views.
                Bitmap art = MediaProvider.loadAlbumArtWithDefaults(
                        (MainActivity) getActivity(), entity.getAlbumId(), false, 12);
                binding.imgViewMediaPlayerThumbnail.setImageBitmap(art);
                binding.imgViewMediaPlayerBackground.setImageBitmap(art);
                binding.textMediaTitle.setText(entity.getTitle());

                String artist = entity.getArtist();
                String album = entity.getAlbum();
                // Blank strings count as absent.
                boolean hasArtist = artist != null && !kotlin.text.StringsKt.isBlank(artist);
                boolean hasAlbum = album != null && !kotlin.text.StringsKt.isBlank(album);

                // Both present: artist on the artist line and album on the metadata line, which is
                // hidden when the album equals the artist so the same text is not shown twice.
                // With only one present it goes on the artist line; with neither, both lines are
                // hidden.
                if (hasArtist && hasAlbum) {
                    binding.textMediaArtist.setText(artist);
                    binding.textMediaMetadata.setText(album);
                    binding.textMediaArtist.setVisibility(View.VISIBLE);

                    if (!kotlin.jvm.internal.Intrinsics.areEqual(album, artist)) {
                        binding.textMediaMetadata.setVisibility(View.VISIBLE);
                    } else {
                        binding.textMediaMetadata.setVisibility(View.GONE);
                    }
                } else if (hasArtist) {
                    binding.textMediaArtist.setText(artist);
                    binding.textMediaArtist.setVisibility(View.VISIBLE);
                    binding.textMediaMetadata.setVisibility(View.GONE);
                } else if (hasAlbum) {
                    binding.textMediaArtist.setText(album);
                    binding.textMediaArtist.setVisibility(View.VISIBLE);
                    binding.textMediaMetadata.setVisibility(View.GONE);
                } else {
                    binding.textMediaArtist.setVisibility(View.GONE);
                    binding.textMediaMetadata.setVisibility(View.GONE);
                }
            }

        } else {
            throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
