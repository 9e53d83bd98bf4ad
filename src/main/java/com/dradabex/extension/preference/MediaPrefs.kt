/*
 * Persists media settings and playback state as key/value pairs in the shared preferences returned
 * by PreferenceHelper.defaultPrefs, reading and writing on every call with nothing cached in the
 * object. Store methods write through the androidx edit block, which applies changes without
 * committing synchronously. Each load method reads the same literal key with its own default. Enum
 * choices are saved as the ints 0 to 4 and mapped back by a matching when. Playlists of
 * MediaEntity are saved as Gson JSON strings. Every method reaches context through !!, so a null
 * context makes any call throw NullPointerException.
 */
package com.dradabex.extension.preference

import android.content.Context
import androidx.core.content.edit
import com.dradabex.service.player.MediaAudioFilter
import com.dradabex.service.player.MediaEntity
import com.dradabex.ui.activity.content.MediaType
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * This class retrieves and saves user's app preferences involving video and music
 */
class MediaPrefs(private var context: Context?) {

    // audio/video
    fun storeMediaRelatedExpand(isExpand: Boolean) {
        // Each store/load pair below is joined only by its literal key string, so a typo or rename
        // on one side makes the load silently return its default instead of the stored value.
        PreferenceHelper.defaultPrefs(context!!).edit { putBoolean("pref_user_media_related_expand", isExpand) }
    }
    fun loadMediaRelatedExpand(): Boolean {
        // Returns false until storeMediaRelatedExpand has written the key at least once.
        return PreferenceHelper.defaultPrefs(context!!).getBoolean("pref_user_media_related_expand", false)
    }

    fun storeMediaAutoPlay(auto: Boolean) {
        PreferenceHelper.defaultPrefs(context!!).edit { putBoolean("pref_user_media_auto_play", auto) }
    }
    fun loadMediaAutoPlay(): Boolean {
        return PreferenceHelper.defaultPrefs(context!!).getBoolean("pref_user_media_auto_play", false)
    }

    fun storeMediaResumeList(resume: Boolean) {
        PreferenceHelper.defaultPrefs(context!!).edit { putBoolean("pref_user_media_resume_list", resume) }
    }
    fun loadMediaResumeList(): Boolean {
        // Unlike most flags here, this one defaults to true when the key was never written.
        return PreferenceHelper.defaultPrefs(context!!).getBoolean("pref_user_media_resume_list", true)
    }

    fun storeMediaPlayRaiseOnSpeed(raise: Boolean) {
        PreferenceHelper.defaultPrefs(context!!).edit { putBoolean("pref_user_media_play_raise_on_speed", raise) }
    }
    fun loadMediaPlayRaiseOnSpeed(): Boolean {
        return PreferenceHelper.defaultPrefs(context!!).getBoolean("pref_user_media_play_raise_on_speed", false)
    }

    fun storeMediaRaiseOnSpeedStart(start: Int) {
        PreferenceHelper.defaultPrefs(context!!).edit { putInt("pref_user_media_raise_start", start) }
    }
    fun loadMediaRaiseOnSpeedStart(): Int {
        // Stores no value until storeMediaRaiseOnSpeedStart runs; until then this returns 2.
        return PreferenceHelper.defaultPrefs(context!!).getInt("pref_user_media_raise_start", 2)
    }

    fun storeMediaRaiseOnSpeedEach(start: Int) {
        PreferenceHelper.defaultPrefs(context!!).edit { putInt("pref_user_media_raise_each", start) }
    }
    fun loadMediaRaiseOnSpeedEach(): Int {
        // Falls back to 1 when unset; nothing here checks that stored values are positive or
        // relate to the start value.
        return PreferenceHelper.defaultPrefs(context!!).getInt("pref_user_media_raise_each", 1)
    }

    fun storeMediaRaiseOnSpeedCancel(cancel: Boolean) {
        // This key uses the pref_app prefix while its sibling raise settings use pref_user; load
        // and store must keep the same spelling.
        PreferenceHelper.defaultPrefs(context!!).edit { putBoolean("pref_app_media_raise_cancel", cancel) }
    }
    fun loadMediaRaiseOnSpeedCancel(): Boolean {
        return PreferenceHelper.defaultPrefs(context!!).getBoolean("pref_app_media_raise_cancel", false)
    }

    /**
     * The ints written here must match the when in loadMediaFixtureType, for example RADIO writes
     * 4 and 4 loads back as RADIO. Renumbering a code would reinterpret values already saved on
     * devices.
     */
    fun storeMediaFixtureType(type: MediaType) {
        val prefs = PreferenceHelper.defaultPrefs(context!!)
        when (type) {
            MediaType.LOCAL_MEDIA -> prefs.edit { putInt("pref_user_media_fixture_type", 0) }
            MediaType.SPOTIFY -> prefs.edit { putInt("pref_user_media_fixture_type", 1) }
            MediaType.NOTIFICATION -> prefs.edit { putInt("pref_user_media_fixture_type", 2) }
            MediaType.NEWS -> prefs.edit { putInt("pref_user_media_fixture_type", 3) }
            MediaType.RADIO -> prefs.edit { putInt("pref_user_media_fixture_type", 4) }
        }
    }
    /**
     * Any stored value other than 0 to 4 falls back to LOCAL_MEDIA, as does a missing key.
     */
    fun loadMediaFixtureType(): MediaType {
        // The read default of 0 sends a missing key down the LOCAL_MEDIA branch; a stored 3 comes
        // back as NEWS.
        return when (PreferenceHelper.defaultPrefs(context!!).getInt("pref_user_media_fixture_type", 0)) {
            0 -> MediaType.LOCAL_MEDIA
            1 -> MediaType.SPOTIFY
            2 -> MediaType.NOTIFICATION
            3 -> MediaType.NEWS
            4 -> MediaType.RADIO
            else -> MediaType.LOCAL_MEDIA
        }
    }

    fun storeWidgetAlbumArt(pass: Boolean) {
        PreferenceHelper.defaultPrefs(context!!).edit { putBoolean("pref_user_media_widget_art", pass) }
    }
    fun loadWidgetAlbumArt(): Boolean {
        // Defaults to true, as do the mini player, music folder, movies folder and three linear
        // view flags below.
        return PreferenceHelper.defaultPrefs(context!!).getBoolean("pref_user_media_widget_art", true)
    }

    fun storeVideoMiniPlayer(pass: Boolean) {
        PreferenceHelper.defaultPrefs(context!!).edit { putBoolean("pref_user_video_mini_player", pass) }
    }
    fun loadVideoMiniPlayer(): Boolean {
        return PreferenceHelper.defaultPrefs(context!!).getBoolean("pref_user_video_mini_player", true)
    }

    fun storeVideoByPassWarning(pass: Boolean) {
        PreferenceHelper.defaultPrefs(context!!).edit { putBoolean("pref_app_video_bypass_warning", pass) }
    }
    fun loadVideoByPassWarning(): Boolean {
        return PreferenceHelper.defaultPrefs(context!!).getBoolean("pref_app_video_bypass_warning", false)
    }

    fun storeVideoDisableWarning(disable: Boolean) {
        PreferenceHelper.defaultPrefs(context!!).edit { putBoolean("pref_user_video_disable_warning", disable) }
    }
    fun loadVideoDisableWarning(): Boolean {
        return PreferenceHelper.defaultPrefs(context!!).getBoolean("pref_user_video_disable_warning", false)
    }

    fun storeAudioList(audioList: ArrayList<MediaEntity>?) {
        val prefsEditor = PreferenceHelper.defaultPrefs(context!!)
        // Gson turns a null list into the JSON text null, which loadAudioList later parses back to
        // null rather than an empty list.
        val json = Gson().toJson(audioList)
        prefsEditor.edit { putString("pref_app_audio_list_full", json) }
    }
    fun loadAudioList(): ArrayList<MediaEntity>? {
        val prefsEditor = PreferenceHelper.defaultPrefs(context!!)
        val gson = Gson()
        // A missing key yields a null string here, and Gson returns null for null input instead of
        // throwing.
        val json = prefsEditor.getString("pref_app_audio_list_full", null)
        // The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
        // builds MediaEntity objects rather than generic maps for each entry.
        val type = object : TypeToken<ArrayList<MediaEntity>>() {}.type
        // Returns null when the key is missing or holds the text null. Malformed JSON makes Gson
        // throw a JsonSyntaxException, which this method does not catch.
        return gson.fromJson(json, type)
    }

    /**
     * Writes under a key distinct from storeAudioList, so the two lists are stored and loaded
     * independently.
     */
    fun storeAudio(audioList: ArrayList<MediaEntity>?) {
        val prefsEditor = PreferenceHelper.defaultPrefs(context!!)
        val json = Gson().toJson(audioList)
        prefsEditor.edit { putString("pref_app_audio_list", json) }
    }
    fun loadAudio(): ArrayList<MediaEntity>? {
        val prefsEditor = PreferenceHelper.defaultPrefs(context!!)
        val gson = Gson()
        val json = prefsEditor.getString("pref_app_audio_list", null)
        val type = object : TypeToken<ArrayList<MediaEntity>>() {}.type
        return gson.fromJson(json, type)
    }

    /**
     * The shuffle and original lists use two more separate keys, and all four playlist keys are
     * cleared by clearCachedAudioPlaylist.
     */
    fun storeAudioShuffleList(audioList: ArrayList<MediaEntity>?) {
        val prefsEditor = PreferenceHelper.defaultPrefs(context!!)
        val json = Gson().toJson(audioList)
        prefsEditor.edit { putString("pref_app_audio_shuffle_list", json) }
    }
    fun loadAudioShuffleList(): ArrayList<MediaEntity>? {
        val prefsEditor = PreferenceHelper.defaultPrefs(context!!)
        val gson = Gson()
        val json = prefsEditor.getString("pref_app_audio_shuffle_list", null)
        val type = object : TypeToken<ArrayList<MediaEntity>>() {}.type
        return gson.fromJson(json, type)
    }

    fun storeAudioOriginalList(audioList: ArrayList<MediaEntity>?) {
        val prefsEditor = PreferenceHelper.defaultPrefs(context!!)
        val json = Gson().toJson(audioList)
        prefsEditor.edit { putString("pref_app_audio_original_list", json) }
    }
    fun loadAudioOriginalList(): ArrayList<MediaEntity>? {
        val prefsEditor = PreferenceHelper.defaultPrefs(context!!)
        val gson = Gson()
        val json = prefsEditor.getString("pref_app_audio_original_list", null)
        val type = object : TypeToken<ArrayList<MediaEntity>>() {}.type
        return gson.fromJson(json, type)
    }

    fun storeAudioIndex(index: Int) {
        PreferenceHelper.defaultPrefs(context!!).edit { putInt("pref_app_audio_index", index) }
    }
    fun loadAudioIndex(): Int {
        // -1 is both the default for a missing key and the value clearCachedAudioPlaylist writes,
        // so callers see the same value before any store and after a clear.
        return PreferenceHelper.defaultPrefs(context!!).getInt("pref_app_audio_index", -1)
    }

    fun storeAudioSessionId(id: Int) {
        PreferenceHelper.defaultPrefs(context!!).edit { putInt("pref_app_audio_session_id", id) }
    }

    fun storeAudioOfflineStart(state: Boolean) {
        PreferenceHelper.defaultPrefs(context!!).edit { putBoolean("pref_app_audio_offline_start", state) }
    }
    /**
     * The offline start, player start, offline jump, shuffle and repeat flags all default to false
     * when unset.
     */
    fun loadAudioOfflineStart(): Boolean {
        return PreferenceHelper.defaultPrefs(context!!).getBoolean("pref_app_audio_offline_start", false)
    }

    fun storeAudioPlayerStart(state: Boolean) {
        PreferenceHelper.defaultPrefs(context!!).edit { putBoolean("pref_app_audio_player_start", state) }
    }
    fun loadAudioPlayerStart(): Boolean {
        return PreferenceHelper.defaultPrefs(context!!).getBoolean("pref_app_audio_player_start", false)
    }

    fun storeAudioOfflineJump(state: Boolean) {
        PreferenceHelper.defaultPrefs(context!!).edit { putBoolean("pref_app_audio_offline_jump", state) }
    }
    fun loadAudioOfflineJump(): Boolean {
        return PreferenceHelper.defaultPrefs(context!!).getBoolean("pref_app_audio_offline_jump", false)
    }

    fun storeAudioShuffle(state: Boolean) {
        PreferenceHelper.defaultPrefs(context!!).edit { putBoolean("pref_app_audio_shuffle", state) }
    }
    fun loadAudioShuffle(): Boolean {
        return PreferenceHelper.defaultPrefs(context!!).getBoolean("pref_app_audio_shuffle", false)
    }

    fun storeAudioRepeat(state: Boolean) {
        PreferenceHelper.defaultPrefs(context!!).edit { putBoolean("pref_app_audio_repeat", state) }
    }
    fun loadAudioRepeat(): Boolean {
        return PreferenceHelper.defaultPrefs(context!!).getBoolean("pref_app_audio_repeat", false)
    }

    /**
     * Resets the saved index to -1 and drops the four playlist JSON keys, after which each
     * playlist load returns null.
     */
    fun clearCachedAudioPlaylist() {
        val prefs = PreferenceHelper.defaultPrefs(context!!)
        // Each key is changed in its own edit block, so the five changes are applied one after
        // another rather than as one batch.
        prefs.edit { putInt("pref_app_audio_index", -1) }
        // Android treats putString with a null value as removing the key, so this deletes the
        // entry rather than storing an empty string.
        prefs.edit { putString("pref_app_audio_list", null) }
        prefs.edit { putString("pref_app_audio_list_full", null) }
        prefs.edit { putString("pref_app_audio_shuffle_list", null) }
        prefs.edit { putString("pref_app_audio_original_list", null) }
    }

    fun storeMediaIsMusicFolder(only: Boolean) {
        PreferenceHelper.defaultPrefs(context!!).edit { putBoolean("pref_user_media_is_music_folder", only) }
    }
    fun loadMediaIsMusicFolder(): Boolean {
        // The movies folder flag at the same default is also the one clearVideoData removes, which
        // sends it back to true.
        return PreferenceHelper.defaultPrefs(context!!).getBoolean("pref_user_media_is_music_folder", true)
    }

    fun storeMediaIsMusicFolderScan(only: Boolean) {
        PreferenceHelper.defaultPrefs(context!!).edit { putBoolean("pref_app_media_is_music_folder_scan", only) }
    }
    fun loadMediaIsMusicFolderScan(): Boolean {
        return PreferenceHelper.defaultPrefs(context!!).getBoolean("pref_app_media_is_music_folder_scan", false)
    }

    fun storeMediaAudioIsLinear(yes: Boolean) {
        PreferenceHelper.defaultPrefs(context!!).edit { putBoolean("pref_app_audio_view_is_linear", yes) }
    }
    fun loadMediaAudioIsLinear(): Boolean {
        return PreferenceHelper.defaultPrefs(context!!).getBoolean("pref_app_audio_view_is_linear", true)
    }

    fun storeMediaVideoIsLinear(yes: Boolean) {
        PreferenceHelper.defaultPrefs(context!!).edit { putBoolean("pref_app_video_view_is_linear", yes) }
    }
    fun loadMediaVideoIsLinear(): Boolean {
        return PreferenceHelper.defaultPrefs(context!!).getBoolean("pref_app_video_view_is_linear", true)
    }

    fun storeMediaRecordIsLinear(yes: Boolean) {
        PreferenceHelper.defaultPrefs(context!!).edit { putBoolean("pref_app_record_view_is_linear", yes) }
    }
    fun loadMediaRecordIsLinear(): Boolean {
        return PreferenceHelper.defaultPrefs(context!!).getBoolean("pref_app_record_view_is_linear", true)
    }

    fun storeMediaIsMoviesFolder(only: Boolean) {
        PreferenceHelper.defaultPrefs(context!!).edit { putBoolean("pref_user_media_is_movies_folder", only) }
    }
    fun loadMediaIsMoviesFolder(): Boolean {
        return PreferenceHelper.defaultPrefs(context!!).getBoolean("pref_user_media_is_movies_folder", true)
    }

    fun storeMediaListDesc(desc: Boolean) {
        PreferenceHelper.defaultPrefs(context!!).edit { putBoolean("pref_user_media_list_desc", desc) }
    }
    fun loadMediaListDesc(): Boolean {
        return PreferenceHelper.defaultPrefs(context!!).getBoolean("pref_user_media_list_desc", false)
    }

    fun storeVideoListDesc(desc: Boolean) {
        PreferenceHelper.defaultPrefs(context!!).edit { putBoolean("pref_user_video_list_desc", desc) }
    }
    fun loadVideoListDesc(): Boolean {
        return PreferenceHelper.defaultPrefs(context!!).getBoolean("pref_user_video_list_desc", false)
    }

    fun storeIsRecording(recording: Boolean) {
        // Only this pair reads or writes the recording flag, and it falls back to false when never
        // set.
        PreferenceHelper.defaultPrefs(context!!).edit { putBoolean("pref_app_media_recording", recording) }
    }
    fun loadIsRecording(): Boolean {
        return PreferenceHelper.defaultPrefs(context!!).getBoolean("pref_app_media_recording", false)
    }

    fun storeRecordList(recordList: ArrayList<MediaEntity>?) {
        val prefsEditor = PreferenceHelper.defaultPrefs(context!!)
        // Uses the same Gson and TypeToken round trip as the audio lists, so a null list saved
        // here loads back as null.
        val json = Gson().toJson(recordList)
        prefsEditor.edit { putString("pref_app_record_list", json) }
    }
    fun loadRecordList(): ArrayList<MediaEntity>? {
        val prefsEditor = PreferenceHelper.defaultPrefs(context!!)
        val gson = Gson()
        val json = prefsEditor.getString("pref_app_record_list", null)
        val type = object : TypeToken<ArrayList<MediaEntity>>() {}.type
        return gson.fromJson(json, type)
    }

    /**
     * The last play movies flag and the is movies flag use separate keys, and writing one never
     * changes the other.
     */
    fun storeMediaLastPlayMovies(isMovie: Boolean) {
        PreferenceHelper.defaultPrefs(context!!).edit { putBoolean("pref_app_media_last_play_movies", isMovie) }
    }
    fun loadMediaLastPlayMovies(): Boolean {
        return PreferenceHelper.defaultPrefs(context!!).getBoolean("pref_app_media_last_play_movies", false)
    }

    fun storeMediaIsMovies(isMovie: Boolean) {
        PreferenceHelper.defaultPrefs(context!!).edit { putBoolean("pref_app_media_is_movies", isMovie) }
    }
    fun loadMediaIsMovies(): Boolean {
        return PreferenceHelper.defaultPrefs(context!!).getBoolean("pref_app_media_is_movies", false)
    }

    fun loadMediaFilterList(): MediaAudioFilter {
        // Uses the same 0 to 4 code scheme as the fixture type with a 0 default, so an unknown or
        // missing value yields ALBUM; a stored 4 yields FOLDER.
        return when (PreferenceHelper.defaultPrefs(context!!).getInt("pref_app_media_current_list_filter", 0)) {
            0 -> MediaAudioFilter.ALBUM
            1 -> MediaAudioFilter.ARTIST
            2 -> MediaAudioFilter.GENRE
            3 -> MediaAudioFilter.TRACK
            4 -> MediaAudioFilter.FOLDER
            else -> MediaAudioFilter.ALBUM
        }
    }

    /**
     * These codes must stay aligned with loadMediaFilterList, since only the ints are persisted.
     */
    fun storeMediaFilterList(filter: MediaAudioFilter) {
        val prefs = PreferenceHelper.defaultPrefs(context!!)
        when (filter) {
            MediaAudioFilter.ALBUM -> prefs.edit { putInt("pref_app_media_current_list_filter", 0) }
            MediaAudioFilter.ARTIST -> prefs.edit { putInt("pref_app_media_current_list_filter", 1) }
            MediaAudioFilter.GENRE -> prefs.edit { putInt("pref_app_media_current_list_filter", 2) }
            MediaAudioFilter.TRACK -> prefs.edit { putInt("pref_app_media_current_list_filter", 3) }
            MediaAudioFilter.FOLDER -> prefs.edit { putInt("pref_app_media_current_list_filter", 4) }
        }
    }

    fun storeMediaDuration(duration: Long?) {
        // A null duration returns early without touching storage, so the load keeps returning the
        // previously saved value, or -1L if none was ever written.
        if (duration == null) return
        PreferenceHelper.defaultPrefs(context!!).edit { putLong("pref_app_media_duration", duration) }
    }
    fun loadMediaDuration(): Long {
        return PreferenceHelper.defaultPrefs(context!!).getLong("pref_app_media_duration", -1L)
    }

    fun storeSpotifyDuration(duration: Long?) {
        // Same null handling as storeMediaDuration, with its own key and the same -1L default on
        // load.
        if (duration == null) return
        PreferenceHelper.defaultPrefs(context!!).edit { putLong("pref_app_spotify_duration", duration) }
    }
    fun loadSpotifyDuration(): Long {
        return PreferenceHelper.defaultPrefs(context!!).getLong("pref_app_spotify_duration", -1L)
    }

    fun storeMediaPositionWhenSeek(position: Int) {
        // The seek position is stored as an Int, unlike the Long durations above, and reads back 0
        // when unset.
        PreferenceHelper.defaultPrefs(context!!).edit { putInt("pref_app_media_seek_position", position) }
    }
    fun loadMediaPositionWhenSeek(): Int {
        return PreferenceHelper.defaultPrefs(context!!).getInt("pref_app_media_seek_position", 0)
    }

    fun storeMediaRecordDesc(desc: Boolean) {
        PreferenceHelper.defaultPrefs(context!!).edit { putBoolean("pref_user_media_record_desc", desc) }
    }
    fun loadMediaRecordDesc(): Boolean {
        return PreferenceHelper.defaultPrefs(context!!).getBoolean("pref_user_media_record_desc", false)
    }

    fun storeMediaSpotifyPlaylist(playlist: String?) {
        // Passing null removes the key, after which loadMediaSpotifyPlaylist returns null.
        PreferenceHelper.defaultPrefs(context!!).edit { putString("pref_app_media_spotify_playlist", playlist) }
    }
    fun loadMediaSpotifyPlaylist(): String? {
        return PreferenceHelper.defaultPrefs(context!!).getString("pref_app_media_spotify_playlist", null)
    }

    fun storePendingPlay(path: String?, type: String?) {
        val prefs = PreferenceHelper.defaultPrefs(context!!)
        // A null or empty path clears the path and type together, so a stale type never outlives
        // its path.
        if (path.isNullOrEmpty()) {
            prefs.edit {
                remove("pref_app_pending_play_path")
                remove("pref_app_pending_play_type")
            }
        } else {
            prefs.edit {
                putString("pref_app_pending_play_path", path)
                // A null type is removed by putString, so a call with path a and type null gives
                // loadPendingPlayPath a and loadPendingPlayType null.
                putString("pref_app_pending_play_type", type)
            }
        }
    }
    fun loadPendingPlayPath(): String? {
        return PreferenceHelper.defaultPrefs(context!!).getString("pref_app_pending_play_path", null)
    }
    fun loadPendingPlayType(): String? {
        return PreferenceHelper.defaultPrefs(context!!).getString("pref_app_pending_play_type", null)
    }

    fun storeVideoFolderUri(uri: String?) {
        val prefs = PreferenceHelper.defaultPrefs(context!!)
        // An empty string is treated like null and removes the key, so an empty URI is never
        // written by this method.
        if (uri.isNullOrEmpty()) {
            prefs.edit { remove("pref_app_video_folder_uri") }
        } else {
            prefs.edit { putString("pref_app_video_folder_uri", uri) }
        }
    }
    fun loadVideoFolderUri(): String? {
        return PreferenceHelper.defaultPrefs(context!!).getString("pref_app_video_folder_uri", null)
    }
    /**
     * Since the store side never writes an empty URI, this is true exactly when a non-empty URI
     * was saved through storeVideoFolderUri.
     */
    fun hasVideoFolderUri(): Boolean {
        return !loadVideoFolderUri().isNullOrEmpty()
    }
    fun storeVideoFolderName(name: String?) {
        val prefs = PreferenceHelper.defaultPrefs(context!!)
        // Same remove-on-empty rule as the URI, but the name is stored separately and can be set
        // or cleared without the URI.
        if (name.isNullOrEmpty()) {
            prefs.edit { remove("pref_app_video_folder_name") }
        } else {
            prefs.edit { putString("pref_app_video_folder_name", name) }
        }
    }
    fun loadVideoFolderName(): String? {
        return PreferenceHelper.defaultPrefs(context!!).getString("pref_app_video_folder_name", null)
    }

    fun clearVideoData() {
        // Both removals and the migrated flag go in one edit block, so they are applied together.
        PreferenceHelper.defaultPrefs(context!!).edit {
            // Removing the movies folder key makes loadMediaIsMoviesFolder fall back to its
            // default of true.
            remove("pref_user_media_is_movies_folder")
            remove("pref_app_media_is_movies_folder_scan")
            // Sets the flag that isVideoSafMigrated reads. Nothing here resets it, so once written
            // it stays true.
            putBoolean("pref_app_video_saf_migrated", true)
        }
    }
    fun isVideoSafMigrated(): Boolean {
        // Returns false on an install where clearVideoData has never run.
        return PreferenceHelper.defaultPrefs(context!!).getBoolean("pref_app_video_saf_migrated", false)
    }

    fun storeAudioLastScanTime(timestamp: Long) {
        PreferenceHelper.defaultPrefs(context!!).edit { putLong("pref_app_audio_last_scan_time", timestamp) }
    }
    fun loadAudioLastScanTime(): Long {
        // Returns 0L before any scan time has been stored. The value is written and read back
        // unchanged, so its unit is whatever the caller passed in.
        return PreferenceHelper.defaultPrefs(context!!).getLong("pref_app_audio_last_scan_time", 0L)
    }
    fun storeVideoLastScanTime(timestamp: Long) {
        PreferenceHelper.defaultPrefs(context!!).edit { putLong("pref_app_video_last_scan_time", timestamp) }
    }
    fun loadVideoLastScanTime(): Long {
        // Kept under its own key with the same 0L default, independent of the audio scan time.
        return PreferenceHelper.defaultPrefs(context!!).getLong("pref_app_video_last_scan_time", 0L)
    }
}
