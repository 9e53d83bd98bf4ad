/*
 * Wraps a SharedPreferences store with typed getters and setters for video, audio, media, record
 * and playback settings, each call fetching the store anew through getPreferences. Writes go
 * through PreferenceHelper.set or through an editor that is applied asynchronously. Lists of media
 * entries are stored as Gson JSON strings and read back through a TypeToken, and a list that fails
 * to serialize leaves the stored value untouched. Enum settings are stored as small integers
 * mapped by hand in both directions, and a stored integer outside the known range reads back as a
 * fixed default constant.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;

public final class MediaPreferences {
    /**
     * May be null; then getPreferences never consults the context and every read and write goes to
     * DefaultPreferences.fallback.
     */
    public final Context context;

    public MediaPreferences(Context context) {
        this.context = context;
    }

    // Uses the context's preferences when they can be opened, otherwise the shared fallback.
    private SharedPreferences getPreferences() {
        SharedPreferences preferences = DefaultPreferences.fallback;
        if (context != null) {
            try {
                // Any exception from defaultPrefs is caught below, so this call falls back instead
                // of failing; the choice is made again on every call.
                preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
            } catch (Exception e) {
                // keep the fallback preferences
            }
        }
        return preferences;
    }

    // Returns null when the list cannot be serialized, so that nothing is written.
    private static String toJson(ArrayList value) {
        try {
            // The result is passed to the store only when this returns normally; both catch
            // branches return null, which the save methods treat as "write nothing".
            return JsonHelper.gson.toJson(value);
        } catch (Exception e) {
            android.util.Log.w("PreferenceHelper", "Skipping preference write, serialization failed: " + e.getMessage());
            return null;
        } catch (StackOverflowError e) {
            Log.w("PreferenceHelper", "Skipping preference write, cyclic object graph");
            return null;
        }
    }

    public final void clearPendingPlay() {
        // Both pending-play keys are removed in one editor and one apply, so the in-memory store
        // never holds one without the other having been cleared too.
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.remove("pref_app_pending_play_path");
        editor.remove("pref_app_pending_play_type");
        editor.apply();
    }

    // video preferences
    // ---------------------------------------------------------------------------------------------

    public final boolean getUserVideoDisableWarning() {
        return getPreferences().getBoolean("pref_user_video_disable_warning", false);
    }

    public final void setUserVideoDisableWarning(boolean value) {
        com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(getPreferences(), "pref_user_video_disable_warning", value);
    }

    public final void setVideoFolderName(String value) {
        SharedPreferences preferences = getPreferences();
        // Null or empty removes the key instead of storing an empty string, so later reads get
        // their default; for example setVideoFolderName("") leaves no entry at all.
        if (value == null || value.length() == 0) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.remove("pref_app_video_folder_name");
            editor.apply();
        }
        else {
            com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_app_video_folder_name", value);
        }
    }

    public final void setVideoFolderUri(String value) {
        SharedPreferences preferences = getPreferences();
        // Same clearing rule as the folder name; hasVideoFolderUri relies on it, because a removed
        // key reads as null there.
        if (value == null || value.length() == 0) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.remove("pref_app_video_folder_uri");
            editor.apply();
        }
        else {
            com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_app_video_folder_uri", value);
        }
    }

    public final boolean hasVideoFolderUri() {
        // Reads with a null default so that a missing key and an empty string both give false.
        String value = getPreferences().getString("pref_app_video_folder_uri", null);
        return value != null && value.length() != 0;
    }

    public final void migrateToSaf() {
        // All three edits share one apply, so the two movies-folder keys disappear in the same
        // step in which pref_app_video_saf_migrated becomes true.
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.remove("pref_user_media_is_movies_folder");
        editor.remove("pref_app_media_is_movies_folder_scan");
        editor.putBoolean("pref_app_video_saf_migrated", true);
        editor.apply();
    }

    public final void setUserVideoListDesc(boolean value) {
        com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(getPreferences(), "pref_user_video_list_desc", value);
    }

    public final boolean getVideoViewIsLinear() {
        // A value that was never stored reads as true.
        return getPreferences().getBoolean("pref_app_video_view_is_linear", true);
    }

    public final void setVideoViewIsLinear(boolean value) {
        com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(getPreferences(), "pref_app_video_view_is_linear", value);
    }

    // audio preferences
    // ---------------------------------------------------------------------------------------------

    public final void saveAudioList(ArrayList value) {
        SharedPreferences preferences = getPreferences();
        // Serialize before writing: a null result returns early and keeps the previously stored
        // JSON instead of erasing it.
        String json = toJson(value);
        if (json == null) {
            return;
        }
        com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_app_audio_list", json);
    }

    public final ArrayList getAudioList() {
        // Passes null to JsonHelper.fromJson when nothing is stored; the anonymous TypeToken
        // subclass carries the MediaEntity element type, which a plain ArrayList class literal
        // would lose to erasure.
        return (ArrayList) JsonHelper.fromJson(
            getPreferences().getString("pref_app_audio_list", null),
            new com.google.gson.reflect.TypeToken<ArrayList<com.dradabex.service.player.MediaEntity>>() {}.getType()
        );
    }

    public final void setAudioIndex(int value) {
        com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(getPreferences(), "pref_app_audio_index", value);
    }

    public final int getAudioIndex() {
        // -1 when nothing is stored, a value no list position can take, so it marks an unset
        // index.
        return getPreferences().getInt("pref_app_audio_index", -1);
    }

    /** Whether the stored audio list and index may be used as they are (MediaLoader's fast start). */
    public final boolean isIndexValid() {
        // Defaults to false, so the stored list is not treated as usable until setIndexValid(true)
        // has been written.
        return getPreferences().getBoolean("pref_app_media_index_valid", false);
    }

    public final void setIndexValid(boolean value) {
        com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(getPreferences(), "pref_app_media_index_valid", value);
    }

    public final ArrayList getAudioListFull() {
        // Parsed exactly like getAudioList, but from its own key.
        return (ArrayList) JsonHelper.fromJson(
            getPreferences().getString("pref_app_audio_list_full", null),
            new com.google.gson.reflect.TypeToken<ArrayList<com.dradabex.service.player.MediaEntity>>() {}.getType()
        );
    }

    public final void saveAudioOriginalList(ArrayList value) {
        SharedPreferences preferences = getPreferences();
        // Same serialize-then-write rule as saveAudioList: a failed serialization keeps the old
        // original list.
        String json = toJson(value);
        if (json == null) {
            return;
        }
        com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_app_audio_original_list", json);
    }

    public final ArrayList getAudioOriginalList() {
        return (ArrayList) JsonHelper.fromJson(
            getPreferences().getString("pref_app_audio_original_list", null),
            new com.google.gson.reflect.TypeToken<ArrayList<com.dradabex.service.player.MediaEntity>>() {}.getType()
        );
    }

    public final boolean getAudioPlayerStart() {
        return getPreferences().getBoolean("pref_app_audio_player_start", false);
    }

    public final void setAudioPlayerStart(boolean value) {
        com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(getPreferences(), "pref_app_audio_player_start", value);
    }

    public final void setAudioOfflineStart(boolean value) {
        com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(getPreferences(), "pref_app_audio_offline_start", value);
    }

    public final void setAudioOfflineJump(boolean value) {
        com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(getPreferences(), "pref_app_audio_offline_jump", value);
    }

    public final boolean getAudioShuffle() {
        // Defaults to false when never stored.
        return getPreferences().getBoolean("pref_app_audio_shuffle", false);
    }

    public final void saveAudioShuffleList(ArrayList value) {
        SharedPreferences preferences = getPreferences();
        // Same rule again: a list that cannot be serialized leaves the stored shuffle list as it
        // was.
        String json = toJson(value);
        if (json == null) {
            return;
        }
        com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_app_audio_shuffle_list", json);
    }

    public final ArrayList getAudioShuffleList() {
        return (ArrayList) JsonHelper.fromJson(
            getPreferences().getString("pref_app_audio_shuffle_list", null),
            new com.google.gson.reflect.TypeToken<ArrayList<com.dradabex.service.player.MediaEntity>>() {}.getType()
        );
    }

    public final boolean getAudioViewIsLinear() {
        return getPreferences().getBoolean("pref_app_audio_view_is_linear", true);
    }

    public final void setAudioViewIsLinear(boolean value) {
        com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(getPreferences(), "pref_app_audio_view_is_linear", value);
    }

    // media preferences
    // ---------------------------------------------------------------------------------------------

    public final com.dradabex.service.player.MediaAudioFilter getMediaCurrentListFilter() {
        // Stored integers 0 to 4 map to ALBUM, ARTIST, GENRE, TRACK and FOLDER; any other number
        // falls back to ALBUM, as does an unset key through its default of 0.
        switch (getPreferences().getInt("pref_app_media_current_list_filter", 0)) {
            case 0:
                return com.dradabex.service.player.MediaAudioFilter.ALBUM;
            case 1:
                return com.dradabex.service.player.MediaAudioFilter.ARTIST;
            case 2:
                return com.dradabex.service.player.MediaAudioFilter.GENRE;
            case 3:
                return com.dradabex.service.player.MediaAudioFilter.TRACK;
            case 4:
                return com.dradabex.service.player.MediaAudioFilter.FOLDER;
        }
        return com.dradabex.service.player.MediaAudioFilter.ALBUM;
    }

    public final void setMediaCurrentListFilter(com.dradabex.service.player.MediaAudioFilter value) {
        SharedPreferences preferences = getPreferences();
        // Writes by ordinal, and ordinals 3 and 4 are stored as 4 and 3, so a value reads back
        // unchanged through getMediaCurrentListFilter only if ordinal 3 is FOLDER and ordinal 4 is
        // TRACK. A null value throws at ordinal() before anything is written.
        switch (value.ordinal()) {
            case 0:
                com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_app_media_current_list_filter", 0);
                return;
            case 1:
                com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_app_media_current_list_filter", 1);
                return;
            case 2:
                com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_app_media_current_list_filter", 2);
                return;
            case 3:
                com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_app_media_current_list_filter", 4);
                return;
            case 4:
                com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_app_media_current_list_filter", 3);
                return;
        }
        // Reached only for an ordinal above 4, that is, for an enum constant with no case here.
        throw new kotlin.NoWhenBranchMatchedException();
    }

    public final void setMediaIsMovies(boolean value) {
        com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(getPreferences(), "pref_app_media_is_movies", value);
    }

    public final boolean getUserMediaIsMusicFolder() {
        // Defaults to true when never stored.
        return getPreferences().getBoolean("pref_user_media_is_music_folder", true);
    }

    public final void setUserMediaIsMusicFolder(boolean value) {
        com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(getPreferences(), "pref_user_media_is_music_folder", value);
    }

    public final void setUserMediaListDesc(boolean value) {
        com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(getPreferences(), "pref_user_media_list_desc", value);
    }

    public final boolean getUserMediaAutoPlay() {
        return getPreferences().getBoolean("pref_user_media_auto_play", false);
    }

    public final void setUserMediaAutoPlay(boolean value) {
        com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(getPreferences(), "pref_user_media_auto_play", value);
    }

    public final boolean getUserMediaRelatedExpand() {
        return getPreferences().getBoolean("pref_user_media_related_expand", false);
    }

    public final boolean getUserMediaPlayRaiseOnSpeed() {
        return getPreferences().getBoolean("pref_user_media_play_raise_on_speed", false);
    }

    public final void setUserMediaPlayRaiseOnSpeed(boolean value) {
        com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(getPreferences(), "pref_user_media_play_raise_on_speed", value);
    }

    public final void setMediaRaiseCancel(boolean value) {
        com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(getPreferences(), "pref_app_media_raise_cancel", value);
    }

    public final boolean getUserMediaResumeList() {
        // Defaults to true when never stored.
        return getPreferences().getBoolean("pref_user_media_resume_list", true);
    }

    public final void setUserMediaResumeList(boolean value) {
        com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(getPreferences(), "pref_user_media_resume_list", value);
    }

    public final boolean getMediaRecording() {
        return getPreferences().getBoolean("pref_app_media_recording", false);
    }

    public final void setMediaRecording(boolean value) {
        com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(getPreferences(), "pref_app_media_recording", value);
    }

    public final void setMediaLastPlayMovies(boolean value) {
        com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(getPreferences(), "pref_app_media_last_play_movies", value);
    }

    // record preferences
    // ---------------------------------------------------------------------------------------------

    public final void setRecordViewIsLinear(boolean value) {
        com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(getPreferences(), "pref_app_record_view_is_linear", value);
    }

    public final boolean getRecordViewIsLinear() {
        // Defaults to true when never stored.
        return getPreferences().getBoolean("pref_app_record_view_is_linear", true);
    }

    public final void setUserMediaRecordDesc(boolean value) {
        com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(getPreferences(), "pref_user_media_record_desc", value);
    }

    // playback preferences
    // ---------------------------------------------------------------------------------------------

    public final boolean getVideoBypassWarning() {
        return getPreferences().getBoolean("pref_app_video_bypass_warning", false);
    }

    public final com.dradabex.ui.activity.content.MediaType getUserMediaFixtureType() {
        // Stored integers 0 to 4 map to the five constants in the order listed; any other number,
        // and an unset key through its default of 0, gives LOCAL_MEDIA.
        switch (getPreferences().getInt("pref_user_media_fixture_type", 0)) {
            case 0:
                return com.dradabex.ui.activity.content.MediaType.LOCAL_MEDIA;
            case 1:
                return com.dradabex.ui.activity.content.MediaType.SPOTIFY;
            case 2:
                return com.dradabex.ui.activity.content.MediaType.NOTIFICATION;
            case 3:
                return com.dradabex.ui.activity.content.MediaType.NEWS;
            case 4:
                return com.dradabex.ui.activity.content.MediaType.RADIO;
        }
        return com.dradabex.ui.activity.content.MediaType.LOCAL_MEDIA;
    }

    public final void setUserMediaFixtureType(com.dradabex.ui.activity.content.MediaType value) {
        SharedPreferences preferences = getPreferences();
        // Unlike the list filter, each ordinal is stored as the same number, so a value reads back
        // unchanged only if the enum's ordinals follow the order of the reader's cases.
        switch (value.ordinal()) {
            case 0:
                com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_user_media_fixture_type", 0);
                return;
            case 1:
                com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_user_media_fixture_type", 1);
                return;
            case 2:
                com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_user_media_fixture_type", 2);
                return;
            case 3:
                com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_user_media_fixture_type", 3);
                return;
            case 4:
                com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_user_media_fixture_type", 4);
                return;
        }
        // Reached only for an ordinal above 4, that is, for an enum constant with no case here.
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
