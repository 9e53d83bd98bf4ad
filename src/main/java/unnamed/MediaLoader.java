package unnamed;

import com.dradabex.provider.PlayerProvider;

import com.dradabex.provider.MediaProvider;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.dradabex.R;
import com.dradabex.service.player.MediaEntity;
import com.dradabex.service.player.cache.CachedVideo;
import com.dradabex.service.player.cache.VideoCache;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Every member is static, so all callers share one context, one media index and one coroutine
 * scope.
 */
public final class MediaLoader {

    /**
     * The SupervisorJob means a failing coroutine launched here does not cancel the scope or its
     * other children, and work runs on the IO dispatcher, off the main thread.
     */
    public static final kotlinx.coroutines.CoroutineScope scope;
    /**
     * Rescans launched by loadGate each hold this monitor, so two of them never run loadMedia at
     * the same time.
     */
    public static final Object lock;
    /**
     * Each broadcast it receives launches a coroutine in scope that reruns loadMedia with isScan
     * and updateTimestamp both true.
     */
    public static final android.content.BroadcastReceiver loadGate;

    public static volatile boolean scanInProgress;

    /**
     * loadMedia, loadVideos and finishLoad read this without a null check in most places, so it
     * must be assigned before the first load.
     */
    public static MediaPreferences mediaIndex;
    /**
     * Used for permission checks, content queries, string resources and broadcasts; it must be set
     * before any load method runs.
     */
    public static Context appContext;
    public static volatile boolean cacheReady;

    static {
        kotlinx.coroutines.CompletableJob job = kotlinx.coroutines.SupervisorKt.SupervisorJob(null);
        scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(job.plus(kotlinx.coroutines.Dispatchers.getIO()));
        lock = new Object();
        loadGate = new android.content.BroadcastReceiver() {
            @Override
            public void onReceive(Context context, android.content.Intent intent) {
                // Storage mounted or removed: the media index is scanned again.
                kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, c) -> {
                    // Passing true for isScan skips the cached fast path and forces a full
                    // MediaStore query; true for updateTimestamp makes finishLoad record the scan
                    // time.
                    synchronized (lock) {
                        // The call runs inside the synchronized block, so a second broadcast
                        // arriving during a scan waits for the first to finish.
                        loadMedia(true, true);
                    }
                    return kotlin.Unit.INSTANCE;
                });
            }
        };
    }

    public static final void loadMedia(boolean isScan, boolean updateTimestamp) {
        // Without read-storage permission nothing is loaded and finishLoad is not reached, so the
        // index validity and playlist stay as they were.
        if (!MediaProvider.INSTANCE.checkPermissionForReadStorage(MediaLoader.appContext)) {
            Log.w("MediaLoader", "No storage permission - cannot load media");
            return;
        }
        // isInitialized is only set true by finishLoad, so the first load in a process always
        // invalidates the index and goes to the full scan, even when isScan is false.
        if (!MediaProvider.isInitialized) {
            MediaLoader.mediaIndex.setIndexValid(false);
        }
        // All four conditions are needed for the fast path. For example, isScan false, a valid
        // index, a stored list and stored index 3 give setPlaylist with that list at position 3,
        // with no MediaStore query at all.
        if (MediaLoader.mediaIndex.isIndexValid() && !isScan && MediaLoader.mediaIndex.getAudioList() != null
                && MediaLoader.mediaIndex.getAudioIndex() != -1) {
            Log.d("MediaLoader", "✓ FAST STARTUP: Loading from cached index");
            ArrayList cachedList = MediaLoader.mediaIndex.getAudioList();
            int cachedPosition = MediaLoader.mediaIndex.getAudioIndex();
            // The last argument false here, unlike the full path, never asks the player to reset
            // its position.
            PlayerProvider.INSTANCE.setPlaylist(MediaLoader.appContext, cachedList, cachedPosition, false, false);
            MediaLoader.finishLoad(updateTimestamp);
            Log.d("MediaLoader", "Cache loaded successfully - no scanning performed");
            return;
        }
        Log.d("MediaLoader", "Full scan required (isScan: " + isScan + ")");
        // Read once before the scan; the same flag drives the folder filter for every row below.
        boolean isMusicFolder = MediaLoader.mediaIndex.getUserMediaIsMusicFolder();
        Context indexContext = MediaLoader.mediaIndex.context;
        // This pattern repeats throughout: use the default preferences for the index's context,
        // and fall back to DefaultPreferences.fallback when that context is null or the lookup
        // throws.
        SharedPreferences fallback = DefaultPreferences.fallback;
        SharedPreferences preferences;
        if (indexContext != null) {
            try {
                preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(indexContext);
            } catch (Exception e) {
                preferences = fallback;
            }
        } else {
            preferences = fallback;
        }
        // Records which folder mode this scan used, alongside the list that is saved afterwards.
        com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_app_media_is_music_folder_scan", isMusicFolder);
        ContentResolver contentResolver = MediaLoader.appContext.getContentResolver();
        List<Uri> volumeUris;
        // From Android Q each external volume has its own audio URI, so removable storage is
        // queried separately; earlier platforms have a single external URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Set<String> volumeNames = MediaStore.getExternalVolumeNames(MediaLoader.appContext);
            ArrayList<Uri> uris = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(volumeNames, 10));
            volumeUris = uris;
            for (String volumeName : volumeNames) {
                uris.add(MediaStore.Audio.Media.getContentUri(volumeName));
            }
            // If the platform reports no volume names, the single external URI is queried instead,
            // so the loop always has at least one URI.
            if (uris.isEmpty()) {
                volumeUris = kotlin.collections.CollectionsKt.listOf(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
            }
        } else {
            volumeUris = kotlin.collections.CollectionsKt.listOf(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
        }
        ArrayList mediaList = new ArrayList<>();
        // Stays true unless the previously playing item is found in the new playlist further down.
        boolean positionReset = true;
        // relative_path only exists as a column from Q onward, so it is requested only there; its
        // index then reads -1 on older platforms.
        String[] projection = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                ? new String[]{"_id", "_data", "title", "album", "artist", "album_id", "duration", "_display_name",
                "_size", "relative_path"}
                : new String[]{"_id", "_data", "title", "album", "artist", "album_id", "duration", "_display_name",
                "_size"};
        // Holds every item URI already seen, so a row whose URI was already added is skipped even
        // when the same volume URI is queried twice.
        HashSet seenUris = new HashSet<>();
        for (Uri volumeUri : volumeUris) {
            Cursor cursor;
            try {
                // From Tiramisu the six-argument query with a null cancellation signal is used;
                // both forms filter to rows flagged as music and sort them by title.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    cursor = contentResolver.query(volumeUri, projection, "is_music!= 0", null, "title ASC", null);
                } else {
                    cursor = contentResolver.query(volumeUri, projection, "is_music!= 0", null, "title ASC");
                }
            } catch (IllegalArgumentException e) {
                cursor = null;
            }
            // A null cursor, from the catch above or from the resolver itself, also skips just
            // this volume.
            if (cursor == null) {
                continue;
            }
            if (cursor.getCount() > 0) {
                int idIndex = cursor.getColumnIndex("_id");
                int dataIndex = cursor.getColumnIndex("_data");
                int titleIndex = cursor.getColumnIndex("title");
                int albumIndex = cursor.getColumnIndex("album");
                int artistIndex = cursor.getColumnIndex("artist");
                int albumIdIndex = cursor.getColumnIndex("album_id");
                int durationIndex = cursor.getColumnIndex("duration");
                int relativePathIndex = cursor.getColumnIndex("relative_path");
                while (cursor.moveToNext()) {
                    // Rows are read only when the _id column exists, since the item URI and the
                    // entity id both come from it.
                    if (idIndex != -1) {
                        try {
                            long id = cursor.getLong(idIndex);
                            // The item URI is built from the volume URI, so the same id on two
                            // volumes gives two distinct URIs.
                            Uri itemUri = ContentUris.withAppendedId(volumeUri, id);
                            String data;
                            if (dataIndex != -1 && !cursor.isNull(dataIndex)) {
                                data = cursor.getString(dataIndex);
                            } else {
                                data = null;
                            }
                            String relativePath;
                            if (relativePathIndex != -1 && !cursor.isNull(relativePathIndex)) {
                                relativePath = cursor.getString(relativePathIndex);
                            } else {
                                relativePath = null;
                            }
                            // Music-folder mode keeps only tracks stored under a folder named
                            // Music; the check differs by platform because paths are exposed
                            // differently.
                            if (isMusicFolder) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    // The match is a case-insensitive substring test:
                                    // "Music/Rock/" and "music/" pass, "Download/" is skipped, and
                                    // so is a row whose relative path is null.
                                    if (relativePath == null || !kotlin.text.StringsKt.contains(relativePath, "Music", true)) {
                                        continue;
                                    }
                                } else {
                                    if (data == null) {
                                        continue;
                                    }
                                    // Older platforms: accept only files below a folder named "Music"
                                    boolean inMusicFolder = false;
                                    try {
                                        // Walks from the file's parent up to the root. For
                                        // /storage/emulated/0/Music/Rock/a.mp3 it checks Rock,
                                        // then Music, which matches and ends the walk.
                                        for (File parentFile = new File(data).getParentFile(); parentFile != null;
                                                parentFile = parentFile.getParentFile()) {
                                            if (kotlin.text.StringsKt.equals(parentFile.getName(), "Music", true)) {
                                                inMusicFolder = true;
                                                break;
                                            }
                                        }
                                    } catch (Throwable ignored) {
                                        inMusicFolder = false;
                                    }
                                    if (!inMusicFolder) {
                                        continue;
                                    }
                                }
                            }
                            String uriString = itemUri.toString();
                            // The URI is recorded before the existence check, so a pre-Q row whose
                            // file is missing is still counted as seen.
                            if (seenUris.add(uriString)) {
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                                    // Before Q the row must name a file that exists on disk; stale
                                    // index rows pointing at deleted files are left out.
                                    if (data == null || data.length() == 0 || !new File(data).exists()) {
                                        continue;
                                    }
                                }
                                String title;
                                if (titleIndex != -1 && !cursor.isNull(titleIndex)) {
                                    title = cursor.getString(titleIndex);
                                } else {
                                    title = null;
                                }
                                String album;
                                if (albumIndex != -1 && !cursor.isNull(albumIndex)) {
                                    album = cursor.getString(albumIndex);
                                } else {
                                    album = null;
                                }
                                String artist;
                                if (artistIndex != -1 && !cursor.isNull(artistIndex)) {
                                    artist = cursor.getString(artistIndex);
                                } else {
                                    artist = null;
                                }
                                Long albumId;
                                if (albumIdIndex != -1 && !cursor.isNull(albumIdIndex)) {
                                    albumId = cursor.getLong(albumIdIndex);
                                } else {
                                    albumId = null;
                                }
                                long duration;
                                // A missing duration is stored as 0 rather than null.
                                if (durationIndex != -1 && !cursor.isNull(durationIndex)) {
                                    duration = cursor.getLong(durationIndex);
                                } else {
                                    duration = 0L;
                                }
                                // The row id is narrowed to int; the genre pass below compares
                                // against the member id parsed with Integer.parseInt, so both
                                // sides use the same int form. The genre is filled in by that
                                // pass.
                                MediaEntity entity = new MediaEntity(Integer.valueOf((int) id), data, title, album,
                                        artist, null, albumId, Long.valueOf(duration), false, false, 0L);
                                // The content URI is what later matching relies on: restoring the
                                // playing position and video cache bookkeeping both compare by it.
                                entity.setContentUri(itemUri.toString());
                                entity.setMediaKind("AUDIO");
                                mediaList.add(entity);
                            }
                        } catch (Throwable e) {
                            // A failure reading any single row is logged and only that row is
                            // lost; the loop moves on to the next row.
                            Log.w("MediaLoader", "Skip audio row: " + e.getMessage(), e);
                        }
                    }
                }
            }
            // The cursor is closed after each volume, even when it had no rows.
            cursor.close();
        }
        // Genres are looked up only when some audio was found; a videos-only list gets no genre at
        // all.
        if (!mediaList.isEmpty()) {
            ContentResolver genreResolver = MediaLoader.appContext.getContentResolver();
            String[] genreProjection = {"name", "_id"};
            String[] memberProjection = {"_id"};
            Cursor genreCursor = genreResolver.query(MediaStore.Audio.Genres.EXTERNAL_CONTENT_URI, genreProjection,
                    null, null, null);
            // For each named genre its member ids are listed and every matching entity is tagged.
            // If a track belongs to two genres, the genre processed last wins, because setGenre
            // overwrites.
            if (genreCursor.moveToFirst()) {
                do {
                    String genreName = genreCursor.getString(genreCursor.getColumnIndex("name"));
                    if (genreName != null) {
                        String genreId = genreCursor.getString(genreCursor.getColumnIndex("_id"));
                        // Members are always read from the "external" volume, by the genre's id
                        // parsed as a long.
                        Cursor memberCursor = genreResolver.query(MediaStore.Audio.Genres.Members.getContentUri(
                                "external", Long.parseLong(genreId)), memberProjection, null, null, null);
                        if (memberCursor.moveToFirst()) {
                            do {
                                String memberId = memberCursor.getString(memberCursor.getColumnIndex("_id"));
                                int audioMemberId = Integer.parseInt(memberId);
                                // Every member id scans the whole list. For example, genre Jazz
                                // with member 42 tags each entity whose id is 42.
                                for (Object item : mediaList) {
                                    MediaEntity entity = (MediaEntity) item;
                                    Integer audioId = entity.getId();
                                    if (audioId == null || audioId.intValue() != audioMemberId) {
                                        continue;
                                    }
                                    entity.setGenre(genreName);
                                }
                            } while (memberCursor.moveToNext());
                        }
                        memberCursor.close();
                    }
                } while (genreCursor.moveToNext());
            }
            genreCursor.close();
            // Any track still without a genre, or with an empty one, gets the localized no-genre
            // label, so after this pass every audio entity has a non-empty genre.
            String noGenre = MediaLoader.appContext.getText(R.string.no_genre).toString();
            for (Object item : mediaList) {
                MediaEntity entity = (MediaEntity) item;
                String genre = entity.getGenre();
                if (genre != null && genre.length() != 0) {
                    continue;
                }
                entity.setGenre(noGenre);
            }
        }
        // Videos are appended to the same list after the audio, so the saved JSON and the playlist
        // both include them.
        MediaLoader.loadVideos(mediaList);
        Context listContext = MediaLoader.mediaIndex.context;
        SharedPreferences listPreferences;
        if (listContext != null) {
            try {
                listPreferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(listContext);
            } catch (Exception e) {
                listPreferences = fallback;
            }
        } else {
            listPreferences = fallback;
        }
        String json;
        try {
            // The full list is stored as JSON. If serialization throws, or recurses until the
            // stack overflows, the write is skipped and the previously stored list remains.
            json = JsonHelper.gson.toJson(mediaList);
        } catch (Exception e) {
            android.util.Log.w("PreferenceHelper", "Skipping preference write, serialization failed: " + e.getMessage());
            json = null;
        } catch (StackOverflowError e) {
            Log.w("PreferenceHelper", "Skipping preference write, cyclic object graph");
            json = null;
        }
        if (json != null) {
            com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(listPreferences, "pref_app_audio_list_full", json);
        }
        Context playContext = MediaLoader.mediaIndex.context;
        SharedPreferences playPreferences;
        if (playContext != null) {
            try {
                playPreferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(playContext);
            } catch (Exception e) {
                playPreferences = fallback;
            }
        } else {
            playPreferences = fallback;
        }
        ArrayList playlist;
        // The last media type the user played decides the order: video first when movies were last
        // played, otherwise audio first.
        if (playPreferences.getBoolean("pref_app_media_last_play_movies", false)) {
            playlist = MediaProvider.sortVideosFirst(mediaList);
        } else {
            playlist = MediaProvider.sortAudioFirst(mediaList);
        }
        int position = 0;
        // The previous position is carried over only when the index is valid; otherwise playback
        // starts at 0 with a reset.
        if (MediaLoader.mediaIndex.isIndexValid()) {
            int cachedPosition = MediaLoader.mediaIndex.getAudioIndex();
            ArrayList cachedList = MediaLoader.mediaIndex.getAudioList();
            MediaEntity current;
            if (cachedList != null) {
                // getOrNull turns a stored index outside the old list, including -1, into no
                // current item instead of an exception.
                current = (MediaEntity) kotlin.collections.CollectionsKt.getOrNull(cachedList, cachedPosition);
            } else {
                current = null;
            }
            if (current != null && playlist != null) {
                // Find the previously playing item in the new playlist
                int index = 0;
                int found = -1;
                for (Object item : playlist) {
                    MediaEntity candidate = (MediaEntity) item;
                    // A candidate matches on equal content URI, or on an equal non-null file path.
                    // For example, the old current item at index 2 with URI X found at index 5 in
                    // the new list gives position 5 with no reset.
                    if (kotlin.jvm.internal.Intrinsics.areEqual(candidate != null ? candidate.getContentUri() : null, current.getContentUri())
                            || ((candidate != null ? candidate.getData() : null) != null
                            && kotlin.jvm.internal.Intrinsics.areEqual(candidate.getData(), current.getData()))) {
                        found = index;
                        break;
                    }
                    index++;
                }
                if (found != -1) {
                    position = found;
                    positionReset = false;
                }
            }
        }
        // positionReset stays true when the old item was not found, and then position is 0.
        PlayerProvider.INSTANCE.setPlaylist(MediaLoader.appContext, playlist, position, false, positionReset);
        // The full path ends the same way as the fast path, marking the index valid for the next
        // load.
        MediaLoader.finishLoad(updateTimestamp);
    }

    /**
     * Sends every file under each storage root to the platform media scanner so MediaStore can
     * index files it has not seen.
     */
    public static final void scanStorageRoots() {
        ArrayList roots = new ArrayList<>();
        File externalStorageDirectory = Environment.getExternalStorageDirectory();
        // The primary external storage is included only when it exists and is readable.
        if (externalStorageDirectory.exists() && externalStorageDirectory.canRead()) {
            roots.add(externalStorageDirectory);
        }
        File storage = new File("/storage");
        if (storage.exists() && storage.isDirectory() && storage.canRead()) {
            File[] files = storage.listFiles();
            if (files != null) {
                for (File volume : files) {
                    // Other readable folders under /storage are added as extra roots. The primary
                    // path, the emulated folder and self are excluded because they lead back to
                    // storage already covered.
                    if (volume.isDirectory() && volume.canRead()
                            && !kotlin.jvm.internal.Intrinsics.areEqual(volume.getAbsolutePath(), externalStorageDirectory.getAbsolutePath())
                            && !kotlin.jvm.internal.Intrinsics.areEqual(volume.getName(), "emulated")
                            && !kotlin.jvm.internal.Intrinsics.areEqual(volume.getName(), "self")) {
                        roots.add(volume);
                    }
                }
            }
        }
        // Roots are reduced to unique absolute paths in their original order, so no tree is walked
        // twice.
        HashSet seenPaths = new HashSet<>();
        ArrayList uniqueRoots = new ArrayList<>();
        for (Object root : roots) {
            if (seenPaths.add(((File) root).getAbsolutePath())) {
                uniqueRoots.add(root);
            }
        }
        for (Object root : uniqueRoots) {
            ArrayList paths = new ArrayList<>();
            // Each root is walked in full and its paths are sent in one call, with no MIME types
            // and a callback that does nothing.
            collectFilePaths((File) root, paths);
            MediaScannerConnection.scanFile(MediaLoader.appContext, (String[]) paths.toArray(new String[0]), null,
                    (path, uri) -> { });
        }
    }

    /**
     * Depth-first walk that appends the absolute path of every non-directory file; a file passed
     * in directly adds only its own path.
     */
    public static void collectFilePaths(File file, ArrayList list) {
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            // listFiles returns null for an unreadable directory, which then contributes nothing.
            if (files != null) {
                for (File child : files) {
                    if (child.isDirectory()) {
                        collectFilePaths(child, list);
                    } else {
                        list.add(child.getAbsolutePath());
                    }
                }
            }
            return;
        }
        list.add(file.getAbsolutePath());
    }

    public static void collectVideoFiles(File folder, ArrayList list, int depth) {
        // The root is depth 0, so folders down to 20 levels below it are listed; at most 10000
        // files are collected, and a call past either limit returns at once.
        if (depth <= 20 && list.size() < 10000) {
            try {
                File[] files = folder.listFiles();
                if (files != null) {
                    for (File file : files) {
                        // The cap is checked again before each entry, because recursion may have
                        // filled the list mid-loop.
                        if (list.size() >= 10000) {
                            return;
                        }
                        if (file.isDirectory()) {
                            collectVideoFiles(file, list, depth + 1);
                        } else if (file.isFile()) {
                            // Matching is by extension only, lower-cased with the root locale:
                            // "Clip.MP4" gives mp4 and is kept, while a file with no extension
                            // gives an empty string and is dropped.
                            List extensions = kotlin.collections.CollectionsKt.listOf(new String[]{"mp4", "mkv", "avi", "mov", "webm",
                                    "flv", "wmv", "m4v", "3gp"});
                            String extension = kotlin.io.FilesKt.getExtension(file).toLowerCase(Locale.ROOT);
                            if (extensions.contains(extension)) {
                                list.add(file);
                            }
                        }
                    }
                    return;
                }
            } catch (Exception e) {
                Log.e("MediaLoader", "Error scanning directory " + folder.getAbsolutePath() + ": "
                        + e.getMessage(), e);
            }
        }
    }

    /**
     * Tree-based counterpart of collectVideoFiles, with the same depth 20 and 10000-file limits;
     * it decides by the provider's MIME type instead of the file name.
     */
    public static void collectDocumentVideos(androidx.documentfile.provider.DocumentFile folder, ArrayList list, int depth) {
        if (depth <= 20 && list.size() < 10000) {
            try {
                androidx.documentfile.provider.DocumentFile[] children = folder.listFiles();
                for (androidx.documentfile.provider.DocumentFile child : children) {
                    if (list.size() >= 10000) {
                        return;
                    }
                    // The document directory MIME type marks a folder, which is walked one level
                    // deeper.
                    if ("vnd.android.document/directory".equals(
                            DocumentHelper.queryString(MediaLoader.appContext, child.getUri(), "mime_type"))) {
                        collectDocumentVideos(child, list, depth + 1);
                    } else {
                        String mimeType = DocumentHelper.queryString(MediaLoader.appContext, child.getUri(), "mime_type");
                        if (!"vnd.android.document/directory".equals(mimeType) && !TextUtils.isEmpty(mimeType)) {
                            String fileType = DocumentHelper.queryString(MediaLoader.appContext, child.getUri(), "mime_type");
                            if ("vnd.android.document/directory".equals(fileType)) {
                                fileType = null;
                            }
                            // Only files whose MIME type starts with video/, ignoring case, are
                            // collected; an empty or missing type is never kept.
                            if (fileType != null && kotlin.text.StringsKt.startsWith(fileType, "video/", true)) {
                                list.add(child);
                            }
                        }
                    }
                }
                return;
            } catch (Exception e) {
                Log.w("MediaLoader", "Error reading folder at depth " + depth + ": " + e.getMessage(), e);
            }
        }
    }

    /**
     * Appends video entities to the given list: the cached videos first, then the results of a
     * rescan of the selected folder, which updates both the list and the on-disk cache.
     */
    public static void loadVideos(ArrayList list) {
        boolean hasVideoFolder = MediaLoader.mediaIndex.hasVideoFolderUri();
        SharedPreferences preferences = DefaultPreferences.fallback;
        // With no folder chosen, videos are skipped. If the move to folder selection has not been
        // recorded yet, migrateToSaf is called and nothing more is done.
        if (!hasVideoFolder) {
            Log.d("MediaLoader", "No video folder selected (SAF). Videos skipped.");
            Context indexContext = MediaLoader.mediaIndex.context;
            if (indexContext != null) {
                try {
                    preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(indexContext);
                } catch (Exception e) {
                    // keep the default preferences
                }
            }
            if (!preferences.getBoolean("pref_app_video_saf_migrated", false)) {
                Log.d("MediaLoader", "Detected old video permission approach - migration needed");
                MediaLoader.mediaIndex.migrateToSaf();
                return;
            }
        } else {
            Context indexContext = MediaLoader.mediaIndex.context;
            if (indexContext != null) {
                try {
                    preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(indexContext);
                } catch (Exception e) {
                    // keep the default preferences
                }
            }
            // With no stored folder URI, nothing is added even though a folder was reported as
            // selected.
            String folderUri = preferences.getString("pref_app_video_folder_uri", null);
            if (folderUri != null) {
                com.dradabex.service.player.cache.VideoCacheManager videoCache = new com.dradabex.service.player.cache.VideoCacheManager(MediaLoader.appContext);
                File cacheFile = (File) videoCache.cacheFile;
                java.util.List emptyVideos = kotlin.collections.CollectionsKt.emptyList();
                java.util.Map emptyTimes = kotlin.collections.MapsKt.emptyMap();
                kotlin.Pair cached;
                // Each failure below yields an empty list and an empty time map, so the rescan
                // then treats every file as new.
                if (folderUri.length() == 0) {
                    Log.d("VideoCacheManager", "No folder URI provided, skipping cache load");
                    cached = new kotlin.Pair(emptyVideos, emptyTimes);
                } else if (!cacheFile.exists()) {
                    Log.d("VideoCacheManager", "Cache file does not exist");
                    cached = new kotlin.Pair(emptyVideos, emptyTimes);
                } else {
                    try {
                        VideoCache cache = (VideoCache) JsonHelper.fromJson(kotlin.io.FilesKt.readText(cacheFile, kotlin.text.Charsets.UTF_8),
                                VideoCache.class);
                        if (cache == null) {
                            cached = new kotlin.Pair(emptyVideos, emptyTimes);
                        } else if (!kotlin.jvm.internal.Intrinsics.areEqual(cache.getFolderUri(), folderUri)) {
                            Log.w("VideoCacheManager",
                                    "Folder URI changed. Old: " + cache.getFolderUri() + ", New: " + folderUri);
                            try {
                                if (cacheFile.exists()) {
                                    cacheFile.delete();
                                    Log.d("VideoCacheManager", "Cache cleared");
                                }
                            } catch (Exception e) {
                                Log.e("VideoCacheManager", "Failed to clear cache", e);
                            }
                            cached = new kotlin.Pair(emptyVideos, emptyTimes);
                        } else {
                            Log.d("VideoCacheManager",
                                    "Loaded " + cache.getVideos().size() + " videos from cache (scan time: "
                                    + cache.getLastScanTime() + ")");
                            Iterable videos = cache.getVideos();
                            int capacity = kotlin.collections.MapsKt.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault(videos, 10));
                            // Maps each cached URI to its last-modified time, used below to tell
                            // changed files from unchanged ones; capacity is at least 16.
                            Map modifiedTimes = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
                            for (CachedVideo video : (Iterable<CachedVideo>) videos) {
                                modifiedTimes.put(video.getUriString(), video.getLastModified());
                            }
                            Iterable cachedVideoList = cache.getVideos();
                            ArrayList restored = new ArrayList<>();
                            for (CachedVideo video : (Iterable<CachedVideo>) cachedVideoList) {
                                MediaEntity entity;
                                try {
                                    // The id is the hash of the parsed URI, the same way the
                                    // rescan derives ids, so a restored entry and a rescanned one
                                    // for one URI get the same id.
                                    Integer id = Uri.parse(video.getUriString()).hashCode();
                                    String name = video.getName();
                                    Long duration = video.getDuration();
                                    long size = video.getSize();
                                    entity = new MediaEntity(id, null, name, null, null, null, null, duration, false,
                                            true, size);
                                    entity.setContentUri(video.getUriString());
                                    entity.setMediaKind("VIDEO");
                                } catch (Exception e) {
                                    String name = video.getName();
                                    Log.w("VideoCacheManager",
                                            new StringBuilder().append("Failed to restore cached video: ").append(name)
                                            .toString(), e);
                                    entity = null;
                                }
                                if (entity != null) {
                                    restored.add(entity);
                                }
                            }
                            cached = new kotlin.Pair(restored, modifiedTimes);
                        }
                    } catch (Exception e) {
                        Log.e("VideoCacheManager", "Failed to load cache", e);
                        cached = new kotlin.Pair(emptyVideos, emptyTimes);
                    }
                }
                List cachedVideos = (List) cached.getFirst();
                Map cachedTimes = (Map) cached.getSecond();
                // Cached videos are added before any rescan, so the list holds them even if the
                // scan below fails.
                if (!cachedVideos.isEmpty()) {
                    Log.d("MediaLoader", "Loaded " + cachedVideos.size() + " videos from cache (instant)");
                    Iterator cachedIterator = cachedVideos.iterator();
                    while (cachedIterator.hasNext()) {
                        list.add((MediaEntity) cachedIterator.next());
                    }
                }
                try {
                    if (kotlin.text.StringsKt.startsWith(folderUri, "file://", false)) {
                        loadLegacyVideos(folderUri, list, cachedVideos, cachedTimes, videoCache);
                    } else {
                        Context context = MediaLoader.appContext;
                        Uri treeUri = Uri.parse(folderUri);
                        // Turns the tree URI into the document URI of the tree's root folder.
                        Uri folderDocumentUri = DocumentsContract.buildDocumentUriUsingTree(treeUri,
                                DocumentsContract.getTreeDocumentId(treeUri));
                        androidx.documentfile.provider.DocumentFile folder = androidx.documentfile.provider.DocumentFile.fromTreeUri(context, folderDocumentUri);
                        // Scanning goes ahead only if the folder exists, the read grant is held
                        // (flag 1 is the read-permission flag, 0 is granted), and the provider
                        // returns a MIME type for it.
                        if (DocumentHelper.exists(MediaLoader.appContext, folder.getUri())
                                && context.checkCallingOrSelfUriPermission(folderDocumentUri, 1) == 0
                                && !TextUtils.isEmpty(DocumentHelper.queryString(context, folderDocumentUri,
                                "mime_type"))) {
                            ArrayList files = new ArrayList<>();
                            collectDocumentVideos(folder, files, 0);
                            Log.d("MediaLoader", "Folder scan complete. Found " + files.size() + " files");
                            int cachedCapacity = kotlin.collections.MapsKt.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault(cachedVideos, 10));
                            // Cached entities keyed by content URI; an entity without one is
                            // stored under the empty string.
                            LinkedHashMap cachedByUri = new LinkedHashMap<>(cachedCapacity < 16 ? 16 : cachedCapacity);
                            Iterator entityIterator = cachedVideos.iterator();
                            while (entityIterator.hasNext()) {
                                Object cachedEntity = entityIterator.next();
                                String contentUri = ((MediaEntity) cachedEntity).getContentUri();
                                if (contentUri == null) {
                                    contentUri = "";
                                }
                                cachedByUri.put(contentUri, cachedEntity);
                            }
                            // Files that are new or modified since the last scan
                            ArrayList changedFiles = new ArrayList<>();
                            for (Object item : files) {
                                androidx.documentfile.provider.DocumentFile file = (androidx.documentfile.provider.DocumentFile) item;
                                String key = file.getUri().toString();
                                Long cachedTime = (Long) cachedTimes.get(key);
                                // A file is unchanged when it has a cached time and its own time
                                // is unknown (0 or less) or equal to it. Cached 1000 and now 1000
                                // is skipped; 1200, or a file missing from the cache, counts as
                                // changed.
                                if (cachedTime != null && (file.lastModified() <= 0L
                                        || file.lastModified() == cachedTime.longValue())) {
                                    continue;
                                }
                                changedFiles.add(item);
                            }
                            ArrayList currentUris = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(files, 10));
                            for (Object item : files) {
                                currentUris.add(((androidx.documentfile.provider.DocumentFile) item).getUri().toString());
                            }
                            Set currentUriSet = kotlin.collections.CollectionsKt.toSet(currentUris);
                            // URIs that were cached but are no longer in the folder; their
                            // entities are taken out of the list.
                            Set removedUris = kotlin.collections.SetsKt.minus(cachedByUri.keySet(), (Iterable) currentUriSet);
                            if (!removedUris.isEmpty()) {
                                kotlin.collections.CollectionsKt.removeAll(list, item -> removedUris.contains(((MediaEntity) item).getContentUri()));
                            }
                            ArrayList replacedFiles = new ArrayList<>();
                            for (Object item : changedFiles) {
                                // Changed files that already had a cached entry are replaced, not
                                // added twice: their old entities are removed here and fresh ones
                                // added below.
                                if (cachedByUri.containsKey(((androidx.documentfile.provider.DocumentFile) item).getUri().toString())) {
                                    replacedFiles.add(item);
                                }
                            }
                            ArrayList replacedUris = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(replacedFiles, 10));
                            for (Object item : replacedFiles) {
                                replacedUris.add(((androidx.documentfile.provider.DocumentFile) item).getUri().toString());
                            }
                            if (!replacedUris.isEmpty()) {
                                kotlin.collections.CollectionsKt.removeAll(list, item -> replacedUris.contains(((MediaEntity) item).getContentUri()));
                            }
                            // When nothing changed or disappeared, the cached entities already in
                            // the list stand and the cache file is not rewritten.
                            if (changedFiles.isEmpty() && removedUris.isEmpty()) {
                                Log.d("MediaLoader", "Cache is up-to-date.");
                            } else {
                                for (Object item : changedFiles) {
                                    androidx.documentfile.provider.DocumentFile file = (androidx.documentfile.provider.DocumentFile) item;
                                    try {
                                        Uri fileUri = file.getUri();
                                        // The entity id is the URI's hash, matching the id used
                                        // when entries are restored from the cache.
                                        Integer id = fileUri.hashCode();
                                        String name = DocumentHelper.queryString(MediaLoader.appContext, file.getUri(),
                                                "_display_name");
                                        // A file with no display name is listed as Unknown.
                                        if (name == null) {
                                            name = "Unknown";
                                        }
                                        Long duration = MediaProvider.INSTANCE.getVideoDuration(MediaLoader.appContext, fileUri);
                                        long size = DocumentHelper.queryLong(MediaLoader.appContext, file.getUri(), "_size");
                                        MediaEntity entity = new MediaEntity(id, null, name, null, null, null, null,
                                                duration, false, true, size);
                                        entity.setContentUri(fileUri.toString());
                                        entity.setMediaKind("VIDEO");
                                        list.add(entity);
                                    } catch (Throwable e) {
                                        Log.w("MediaLoader", "Skip video file: " + e.getMessage(), e);
                                    }
                                }
                                int fileCapacity = kotlin.collections.MapsKt.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault(files, 10));
                                // New times are recorded for every file found in the scan, not
                                // only changed ones, so the next load compares against the current
                                // state.
                                LinkedHashMap modifiedTimes = new LinkedHashMap<>(fileCapacity < 16 ? 16 : fileCapacity);
                                for (Object item : files) {
                                    androidx.documentfile.provider.DocumentFile file = (androidx.documentfile.provider.DocumentFile) item;
                                    modifiedTimes.put(file.getUri().toString(), file.lastModified());
                                }
                                // The list also holds audio, so only video entities are written to
                                // the cache.
                                ArrayList snapshot = (ArrayList) new ArrayList(list);
                                ArrayList videos = new ArrayList<>();
                                for (Object item : snapshot) {
                                    if (((MediaEntity) item).getIsVideo()) {
                                        videos.add(item);
                                    }
                                }
                                videoCache.saveCache(folderUri, videos, modifiedTimes);
                            }
                        } else {
                            Log.w("MediaLoader", "Video folder URI is invalid or not readable: " + folderUri);
                        }
                    }
                } catch (SecurityException e) {
                    Log.e("MediaLoader", "Video folder access revoked. Please re-select folder in settings.", e);
                } catch (Exception e) {
                    android.util.Log.e("MediaLoader", "Error scanning video folder: " + e.getMessage(), e);
                }
            }
        }
    }

    public static void loadLegacyVideos(String folderUri, ArrayList list, List cachedVideos, Map cachedTimes,
            com.dradabex.service.player.cache.VideoCacheManager videoCache) {
        try {
            String path = kotlin.text.StringsKt.removePrefix(folderUri, "file://");
            File folder = new File(path);
            if (!folder.exists() || !folder.isDirectory() || !folder.canRead()) {
                Log.w("MediaLoader", "Legacy video folder is invalid or not readable: " + folder.getAbsolutePath());
                return;
            }
            ArrayList files = new ArrayList<>();
            collectVideoFiles(folder, files, 0);
            int cachedCapacity = kotlin.collections.MapsKt.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault(cachedVideos, 10));
            LinkedHashMap cachedByUri = new LinkedHashMap<>(cachedCapacity < 16 ? 16 : cachedCapacity);
            Iterator entityIterator = cachedVideos.iterator();
            while (entityIterator.hasNext()) {
                Object cachedEntity = entityIterator.next();
                String contentUri = ((MediaEntity) cachedEntity).getContentUri();
                if (contentUri == null) {
                    contentUri = "";
                }
                cachedByUri.put(contentUri, cachedEntity);
            }
            // Files that are new or modified since the last scan
            ArrayList changedFiles = new ArrayList<>();
            for (Object item : files) {
                File file = (File) item;
                // Same rule as the tree scan: a cached time equal to the file's time, or a file
                // time of 0 or less, means unchanged.
                Long cachedTime = (Long) cachedTimes.get("file://" + file.getAbsolutePath());
                if (cachedTime != null && (file.lastModified() <= 0L || file.lastModified() == cachedTime.longValue())) {
                    continue;
                }
                changedFiles.add(item);
            }
            ArrayList currentUris = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(files, 10));
            for (Object item : files) {
                currentUris.add("file://" + ((File) item).getAbsolutePath());
            }
            Set currentUriSet = kotlin.collections.CollectionsKt.toSet(currentUris);
            // Cached URIs no longer on disk are dropped from the list.
            Set removedUris = kotlin.collections.SetsKt.minus(cachedByUri.keySet(), (Iterable) currentUriSet);
            if (!removedUris.isEmpty()) {
                kotlin.collections.CollectionsKt.removeAll(list, item -> removedUris.contains(((MediaEntity) item).getContentUri()));
            }
            ArrayList replacedFiles = new ArrayList<>();
            for (Object item : changedFiles) {
                // Changed files that were cached lose their old entities first, so each path
                // appears once after the re-add.
                if (cachedByUri.containsKey("file://" + ((File) item).getAbsolutePath())) {
                    replacedFiles.add(item);
                }
            }
            ArrayList replacedUris = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(replacedFiles, 10));
            for (Object item : replacedFiles) {
                replacedUris.add("file://" + ((File) item).getAbsolutePath());
            }
            if (!replacedUris.isEmpty()) {
                kotlin.collections.CollectionsKt.removeAll(list, item -> replacedUris.contains(((MediaEntity) item).getContentUri()));
            }
            // Returning here leaves the cache file untouched when nothing changed.
            if (changedFiles.isEmpty() && removedUris.isEmpty()) {
                Log.d("MediaLoader", "Cache is up-to-date.");
                return;
            }
            for (Object item : changedFiles) {
                File file = (File) item;
                try {
                    Uri fileUri = Uri.fromFile(file);
                    // The content URI is built from the absolute path, not from Uri.fromFile, so
                    // it matches the keys used for the cache times and removal checks.
                    String contentUri = "file://" + file.getAbsolutePath();
                    Integer id = fileUri.hashCode();
                    String absolutePath = file.getAbsolutePath();
                    String name = file.getName();
                    Long duration = MediaProvider.INSTANCE.getVideoDuration(MediaLoader.appContext, fileUri);
                    long length = file.length();
                    MediaEntity entity = new MediaEntity(id, absolutePath, name, null, null, null, null, duration,
                            false, true, length);
                    entity.setContentUri(contentUri);
                    entity.setMediaKind("VIDEO");
                    list.add(entity);
                } catch (Exception e) {
                    Log.e("MediaLoader", "Error processing video file " + file.getName() + ": " + e.getMessage(), e);
                }
            }
            int fileCapacity = kotlin.collections.MapsKt.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault(files, 10));
            // The times of all current files are saved, with a map capacity of at least 16.
            LinkedHashMap modifiedTimes = new LinkedHashMap<>(fileCapacity >= 16 ? fileCapacity : 16);
            for (Object item : files) {
                File file = (File) item;
                modifiedTimes.put("file://" + file.getAbsolutePath(), file.lastModified());
            }
            // Only the video entities in the list are saved to the cache.
            ArrayList snapshot = (ArrayList) new ArrayList(list);
            ArrayList videos = new ArrayList<>();
            for (Object item : snapshot) {
                if (((MediaEntity) item).getIsVideo()) {
                    videos.add(item);
                }
            }
            videoCache.saveCache(folderUri, videos, modifiedTimes);
        } catch (Exception e) {
            android.util.Log.e("MediaLoader", "Error scanning legacy video folder: " + e.getMessage(), e);
        }
    }

    /**
     * This runs after both the fast and full load paths. The timestamps are only written when
     * requested. From here on the stored list and index are valid for the next load.
     */
    public static void finishLoad(boolean updateTimestamp) {
        // Setting this lets later loads in the same process use the cached fast path in loadMedia.
        MediaProvider.isInitialized = true;
        MediaLoader.mediaIndex.setIndexValid(true);
        SharedPreferences fallback = DefaultPreferences.fallback;
        // When requested, the audio and video last-scan times are both set to the same millisecond
        // value.
        if (updateTimestamp) {
            long now = System.currentTimeMillis();
            Context audioContext = MediaLoader.mediaIndex.context;
            SharedPreferences audioPreferences;
            if (audioContext != null) {
                try {
                    audioPreferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(audioContext);
                } catch (Exception e) {
                    audioPreferences = fallback;
                }
            } else {
                audioPreferences = fallback;
            }
            com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(audioPreferences, "pref_app_audio_last_scan_time", now);
            Context videoContext = MediaLoader.mediaIndex.context;
            SharedPreferences videoPreferences;
            if (videoContext != null) {
                try {
                    videoPreferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(videoContext);
                } catch (Exception e) {
                    videoPreferences = fallback;
                }
            } else {
                videoPreferences = fallback;
            }
            SharedPreferences.Editor editor = videoPreferences.edit();
            editor.putLong("pref_app_video_last_scan_time", now);
            editor.apply();
            Log.d("MediaLoader", "Manual scan completed — timestamp updated: " + now);
        } else {
            Log.d("MediaLoader", "Auto-load from cache — timestamp NOT updated");
        }

        // The two update broadcasts are always sent, after either load path; auto-start is sent
        // only when the user enabled auto-play.
        MediaLoader.appContext.sendBroadcast(new android.content.Intent("com.dradabex.service.player.METADATA_UPDATE"));
        MediaLoader.appContext.sendBroadcast(new android.content.Intent("com.dradabex.fixture.MEDIA_UPDATE"));
        if (MediaLoader.mediaIndex.getUserMediaAutoPlay()) {
            MediaLoader.appContext.sendBroadcast(new android.content.Intent("com.dradabex.service.player.AUTO_START"));
        }

        // A play request saved before the load finished is carried out now that the playlist
        // exists.
        try {
            MediaPreferences pathIndex = MediaLoader.mediaIndex;
            String pendingPath;
            if (pathIndex != null) {
                Context pathContext = pathIndex.context;
                SharedPreferences pathPreferences;
                if (pathContext != null) {
                    try {
                        pathPreferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(pathContext);
                    } catch (Exception e) {
                        pathPreferences = fallback;
                    }
                } else {
                    pathPreferences = fallback;
                }
                pendingPath = pathPreferences.getString("pref_app_pending_play_path", null);
            } else {
                pendingPath = null;
            }
            MediaPreferences typeIndex = MediaLoader.mediaIndex;
            String pendingType;
            if (typeIndex != null) {
                Context typeContext = typeIndex.context;
                if (typeContext != null) {
                    try {
                        // The fallback variable is reused to hold the resolved preferences; it
                        // keeps the default when the context is null or the lookup throws.
                        fallback = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(typeContext);
                    } catch (Exception e) {
                        // keep the default preferences
                    }
                }
                pendingType = fallback.getString("pref_app_pending_play_type", null);
            } else {
                pendingType = null;
            }

            // Both the path and the type must be non-empty. A type starting with audio plays the
            // path as audio, one starting with video plays it as video, and any other type plays
            // nothing but is still cleared.
            if (pendingPath != null && pendingPath.length() != 0 && pendingType != null && pendingType.length() != 0) {
                if (kotlin.text.StringsKt.startsWith(pendingType, "audio", true)) {
                    MediaProvider.INSTANCE.playlistAudio(MediaLoader.appContext, -1L, pendingPath);
                } else if (kotlin.text.StringsKt.startsWith(pendingType, "video", true)) {
                    MediaProvider.INSTANCE.playlistVideos(MediaLoader.appContext, pendingPath);
                }
                // The request is cleared after one attempt so it does not fire again on the next
                // load.
                if (MediaLoader.mediaIndex != null) {
                    MediaLoader.mediaIndex.clearPendingPlay();
                }
            }
        } catch (Exception e) {
            Log.w("MediaLoader", "Pending play failed: " + e.getMessage(), e);
            // It is cleared on failure too, so a request that throws is not retried on every later
            // load.
            if (MediaLoader.mediaIndex != null) {
                MediaLoader.mediaIndex.clearPendingPlay();
            }
        }
    }
}
