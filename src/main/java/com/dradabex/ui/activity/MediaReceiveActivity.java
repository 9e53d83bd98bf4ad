package com.dradabex.ui.activity;

import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.webkit.MimeTypeMap;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.dradabex.R;
import com.dradabex.notification.SnackbarType;
import com.dradabex.provider.MediaProvider;
import com.dradabex.provider.NotificationProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;


/**
 * Activity to handle media files shared to Dradabex from other apps
 * Supports both single and multiple file sharing
 */
public final class MediaReceiveActivity extends AppCompatActivity {

    /**
     * Main-thread coroutine scope tied to this activity's lifetime; onDestroy cancels it.
     */
    public final CoroutineScope scope;

    public MediaReceiveActivity() {
        // A Job with no parent, so only the cancel in onDestroy ends this scope.
        Job job = JobKt.Job(null);
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        // Adding the main dispatcher to the Job makes coroutines in this scope run on the UI
        // thread by default.
        scope = CoroutineScopeKt.CoroutineScope(
                job.plus(Dispatchers.getMain()));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every exception from handling is caught so a malformed share cannot crash the activity;
        // the user sees a snackbar and the activity finishes.
        try {
            Log.d("MediaReceiveActivity", "MediaReceiveActivity started");
            handleIntent(getIntent());
        } catch (Exception e) {
            Log.e("MediaReceiveActivity", "Critical error in onCreate", e);
            try {
                // Showing the message can itself throw, so it has its own try, which keeps the
                // original error logged and lets finish() below still run.
                NotificationProvider.INSTANCE.showMessage(this, "Error processing shared media", SnackbarType.INFO);
            } catch (Exception ex) {
                Log.e("MediaReceiveActivity", "Failed to show error message", ex);
            }
            finish();
        } finally {
            // Don't finish immediately for internal calls
            if (!getIntent().getBooleanExtra("internal_call", false)) {
                // This runs after both the success path and the failure path, so an external share
                // or view always closes the activity once it is handled.
                finish();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cancelling here stops any coroutine still running in scope; passing null uses the
        // default cancellation cause.
        CoroutineScopeKt.cancel(scope, null);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        // Runs when this activity instance is reused for a new intent. It does the same handling
        // as onCreate, but it reads internal_call from the new intent rather than from
        // getIntent().
        super.onNewIntent(intent);
        try {
            Log.d("MediaReceiveActivity", "MediaReceiveActivity onNewIntent");
            handleIntent(intent);
        } catch (Exception e) {
            Log.e("MediaReceiveActivity", "Critical error in onNewIntent", e);
            try {
                NotificationProvider.INSTANCE.showMessage(this, "Error processing shared media", SnackbarType.INFO);
            } catch (Exception ex) {
                Log.e("MediaReceiveActivity", "Failed to show error message", ex);
            }
            finish();
        } finally {
            // Don't finish immediately for internal calls
            if (!intent.getBooleanExtra("internal_call", false)) {
                finish();
            }
        }
    }

    /**
     * SEND reads one URI from EXTRA_STREAM and VIEW reads the intent data, and both go to
     * handleMediaUri. SEND_MULTIPLE collects many URIs, types each one, and plays or forwards them
     * as a batch. A null action, or any other action, falls through to the unsupported-action
     * message at the end.
     */
    public final void handleIntent(Intent intent) {
        if (intent == null) {
            Log.w("MediaReceiveActivity", "Received null intent");
            return;
        }
        String action = intent.getAction();
        String incomingMimeType = intent.getType();
        // Defaults to false, so any intent without this extra is treated as coming from another
        // app.
        boolean isInternalCall = intent.getBooleanExtra("internal_call", false);

        Log.d("MediaReceiveActivity",
                "HandleIntent - Action: " + action
                        + ", Incoming MIME: " + incomingMimeType
                        + ", Internal: " + isInternalCall);

        Log.d("MediaReceiveActivity", "Intent data: " + intent.getData());

        Bundle extras = intent.getExtras();
        String extEntries = null;
        // getExtras() returns null when the intent has no extras, so both the key set and the
        // logged text are null in that case.
        Set<String> keys = extras != null ? extras.keySet() : null;
        if (keys != null) {
            // Only the key names are joined for the log. The limit of -1 means no limit, so the
            // "..." truncation text never applies.
            extEntries = CollectionsKt.joinToString(keys, ", ", "", "", -1, "...", null);
        }
        Log.d("MediaReceiveActivity", "Intent extras: " + extEntries);

        if (action != null) {
            switch (action) {
                case Intent.ACTION_SEND:
                    // API 33 added the typed getParcelableExtra overload; older releases use the
                    // untyped one with a cast. A missing extra gives null, which handleMediaUri
                    // reports to the user.
                    handleMediaUri(Build.VERSION.SDK_INT >= 33 ? intent.getParcelableExtra(
                            Intent.EXTRA_STREAM, Uri.class) : (Uri) intent.getParcelableExtra(
                            Intent.EXTRA_STREAM),
                            incomingMimeType, isInternalCall);
                    return;
                case Intent.ACTION_SEND_MULTIPLE:
                    // ClipData takes priority: when it is present, EXTRA_STREAM is not read at
                    // all, and items whose getUri() is null are skipped.
                    ClipData clipData = intent.getClipData();
                    ArrayList<Uri> allUris = new ArrayList<>();

                    if (clipData != null) {
                        int clipCount = clipData.getItemCount();
                        for (int i = 0; i < clipCount; i++) {
                            ClipData.Item item = clipData.getItemAt(i);
                            Uri uri = item.getUri();
                            if (uri != null) {
                                allUris.add(uri);
                            }
                        }
                    } else {
                        // Without ClipData, the URIs come from the EXTRA_STREAM list, again using
                        // the typed getter from API 33 on.
                        ArrayList<Uri> intentUris = Build.VERSION.SDK_INT >= 33 ? intent.getParcelableArrayListExtra(
                                Intent.EXTRA_STREAM, Uri.class) : intent.getParcelableArrayListExtra(
                                Intent.EXTRA_STREAM);
                        if (intentUris != null) {
                            allUris.addAll(intentUris);
                        }
                    }

                    Log.d("MediaReceiveActivity", "Found " + allUris.size() + " files to process");

                    // Empty means neither source gave any URI, so the user is told and nothing is
                    // played.
                    if (allUris.isEmpty()) {
                        Log.e("MediaReceiveActivity", "No URIs found in multiple files intent");
                        NotificationProvider.INSTANCE.showMessage(this, getString(R.string.toast_no_media_files_to_import), SnackbarType.INFO);
                        return;
                    }

                    ArrayList<Pair<Object, String>> validMediaFiles = new ArrayList<>();
                    for (Uri uri : allUris) {
                        // The intent carries one type for the whole batch, so each URI is first
                        // resolved on its own by resolveMimeType, and detectMimeType then uses
                        // that shared type only as a fallback.
                        String mimeType = detectMimeType(uri, resolveMimeType(uri, incomingMimeType),
                                incomingMimeType);
                        if (mimeType != null && (StringsKt.startsWith(mimeType, "audio", false) || StringsKt.startsWith(mimeType, "video", false))) {
                            // Each entry pairs a URI with its chosen type. The list keeps the
                            // arrival order, and that order is carried into the extras or the
                            // playlist below.
                            validMediaFiles.add(new Pair<>(uri, mimeType));
                            Log.d("MediaReceiveActivity", "Valid media file: " + uri + " with MIME: " + mimeType);
                        } else {
                            Log.w("MediaReceiveActivity", "Skipping non-media file: " + uri);
                        }
                    }

                    if (validMediaFiles.isEmpty()) {
                        Log.e("MediaReceiveActivity", "No valid media files found");
                        NotificationProvider.INSTANCE.showMessage(this, getString(R.string.toast_no_valid_media_files_found), SnackbarType.INFO);
                        return;
                    }

                    Log.d("MediaReceiveActivity",
                            "Processing " + validMediaFiles.size() + " valid media files");

                    // True only for an external intent while the app is not in the foreground.
                    boolean shouldLaunchMainActivity = shouldLaunchMainActivity(isInternalCall);
                    if (shouldLaunchMainActivity) {
                        try {
                            Log.d("MediaReceiveActivity",
                                    "Handling external request with " + validMediaFiles.size() + " media files");
                            Intent mainPlayerIntent = new Intent(this, MainActivity.class);
                            // NEW_TASK allows the start from this short-lived activity, and
                            // CLEAR_TOP clears any activities above an existing MainActivity in
                            // its task.
                            mainPlayerIntent.setFlags(
                                    Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

                            // URIs and MIME types go into two parallel string arrays of equal
                            // length, where index i of one pairs with index i of the other, so
                            // both loops must walk validMediaFiles in the same order.
                            ArrayList<String> uriStrings = new ArrayList<>(
                                    validMediaFiles.size()
                            );
                            for (Pair<Object, String> file : validMediaFiles) {
                                uriStrings.add(((Uri) file.getFirst()).toString());
                            }
                            String[] uriStringArray = uriStrings.toArray(new String[0]);

                            ArrayList<String> mimeTypes = new ArrayList<>(
                                    validMediaFiles.size()
                            );
                            for (Pair<Object, String> file : validMediaFiles) {
                                mimeTypes.add(file.getSecond());
                            }
                            String[] mimeTypeArray = mimeTypes.toArray(new String[0]);

                            mainPlayerIntent.putExtra("shared_media_uris", uriStringArray);
                            mainPlayerIntent.putExtra("shared_media_mimes", mimeTypeArray);
                            mainPlayerIntent.putExtra("from_share_receive", true);
                            // This path always uses the array extras and this flag, even when only
                            // one file is present, unlike handleMediaUri, which uses the singular
                            // shared_media_uri and shared_media_mime keys.
                            mainPlayerIntent.putExtra("is_multiple_files", true);

                            startActivity(mainPlayerIntent);

                            // The count is the format argument of the multi-file message; a batch
                            // of one reuses the single-file message.
                            String msg = validMediaFiles.size() == 1
                                    ? getString(
                                            R.string.toast_opening_dradabex_with_media_file)
                                    : getString(
                                            R.string.toast_opening_dradabex_with_multiple_media_files,
                                            validMediaFiles.size());
                            NotificationProvider.INSTANCE.showMessage(this, msg, SnackbarType.INFO);

                            Log.d("MediaReceiveActivity", "Multiple media files handled successfully");
                        } catch (Exception e) {
                            Log.e("MediaReceiveActivity", "Failed to launch MainActivity with multiple files", e);
                            try {
                                // If starting MainActivity throws, only the first file is played
                                // as a fallback. The list cannot be empty here because of the
                                // check above, so first() does not throw.
                                Pair<Object, String> firstFile = CollectionsKt.first(validMediaFiles);
                                MediaProvider.INSTANCE.playSharedUri(this,
                                        (Uri) firstFile.getFirst(), firstFile.getSecond());
                                NotificationProvider.INSTANCE.showMessage(this, getString(R.string.toast_playing_first_media_file), SnackbarType.INFO);
                            } catch (Exception fallbackError) {
                                Log.e("MediaReceiveActivity", "Fallback playback also failed", fallbackError);
                                NotificationProvider.INSTANCE.showMessage(this, getString(R.string.toast_cannot_play_these_media_files), SnackbarType.INFO);
                            }
                        }
                    } else {
                        try {
                            Log.d("MediaReceiveActivity",
                                    "Playing " + validMediaFiles.size() + " media files directly for internal call");
                            // One file goes through the playlist-aware call with true, the same as
                            // the single-URI internal path; two or more go to
                            // playMultipleSharedUris as one list.
                            if (validMediaFiles.size() == 1) {
                                Pair<Object, String> file = CollectionsKt.first(validMediaFiles);
                                Uri fileUri = (Uri) file.getFirst();
                                String fileMime = file.getSecond();
                                MediaProvider.INSTANCE.playSharedUriWithPlaylist(this, fileUri, fileMime, true);
                            } else {
                                MediaProvider.INSTANCE.playMultipleSharedUris(this, (List) validMediaFiles);
                            }
                            String msg = validMediaFiles.size() == 1
                                    ? getString(R.string.toast_playing_media_file)
                                    : getString(R.string.toast_playing_multiple_media_files,
                                            validMediaFiles.size());
                            NotificationProvider.INSTANCE.showMessage(this, msg, SnackbarType.INFO);
                            Log.d("MediaReceiveActivity", "Multiple media playback started successfully");
                        } catch (Exception e) {
                            Log.e("MediaReceiveActivity", "Failed to play multiple media files directly", e);
                            NotificationProvider.INSTANCE.showMessage(this, getString(R.string.toast_cannot_play_these_media_files), SnackbarType.INFO);
                        }
                    }
                    return;
                // VIEW carries its URI in getData() rather than in EXTRA_STREAM; the intent type
                // is still passed along as the incoming hint.
                case Intent.ACTION_VIEW:
                    handleMediaUri(intent.getData(), incomingMimeType, isInternalCall);
                    return;
            }
        }
        // Reached for a null action or any unlisted action, because each handled case returns
        // before this point.
        Log.w("MediaReceiveActivity", "Unsupported action: " + action);
        NotificationProvider.INSTANCE.showMessage(this, getString(R.string.toast_unsupported_action), SnackbarType.INFO);
    }

    /**
     * Handles the single URI from SEND or VIEW. It resolves the URI's type, then either forwards
     * it to MainActivity or plays it through MediaProvider. If the launch fails, it falls back to
     * playing the URI directly.
     */
    public final void handleMediaUri(Uri uri, String incomingMimeType, boolean isInternalCall) {
        String str;
        Log.d("MediaReceiveActivity", "Extracted URI: " + uri);
        if (uri == null) {
            Log.e("MediaReceiveActivity", "No URI found in intent");
            NotificationProvider.INSTANCE.showMessage(this, getString(R.string.toast_no_media_to_import), SnackbarType.INFO);
            return;
        }

        // First stage: this returns null when no playable type is found among the intent type, the
        // resolver, the path and the display name.
        String actualMimeType = resolveMimeType(uri, incomingMimeType);
        Log.d("MediaReceiveActivity",
                "Resolved MIME type: " + actualMimeType + " (from incoming: " + incomingMimeType + ")");

        str = "MediaReceiveActivity";
        String resolvedMimeType = detectMimeType(uri, actualMimeType, incomingMimeType);

        Log.d(str, "Final MIME type to use: " + resolvedMimeType);

        if (resolvedMimeType == null) {
            Log.e("MediaReceiveActivity", "Could not determine valid MIME type for file");
            NotificationProvider.INSTANCE.showMessage(this, getString(R.string.toast_unsupported_file_type), SnackbarType.INFO);
            return;
        }

        boolean shouldLaunchMainActivity = shouldLaunchMainActivity(isInternalCall);

        if (shouldLaunchMainActivity) {
            try {
                Log.d("MediaReceiveActivity", "Handling external request with single media file: " + uri);
                Intent intent = new Intent(this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The URI travels as a string under the singular keys, paired with the type
                // resolved above.
                intent.putExtra("shared_media_uri", uri.toString());
                intent.putExtra("shared_media_mime", resolvedMimeType);
                intent.putExtra("from_share_receive", true);
                startActivity(intent);
                NotificationProvider.INSTANCE.showMessage(this, getString(R.string.toast_opening_dradabex_with_media_file), SnackbarType.INFO);
                Log.d("MediaReceiveActivity", "Single media file handled successfully");
            } catch (Exception e) {
                Log.e("MediaReceiveActivity", "Failed to launch MainActivity", e);
                try {
                    // Fallback after a failed launch: play the same URI directly, using the type
                    // already resolved.
                    MediaProvider.INSTANCE.playSharedUri(this, uri, resolvedMimeType);
                    NotificationProvider.INSTANCE.showMessage(this, getString(R.string.toast_playing_media_in_background), SnackbarType.INFO);
                } catch (Exception fallbackError) {
                    Log.e("MediaReceiveActivity", "Fallback playback also failed", fallbackError);
                    NotificationProvider.INSTANCE.showMessage(this, getString(R.string.toast_cannot_play_this_media_format), SnackbarType.INFO);
                }
            }
        } else {
            try {
                Log.d("MediaReceiveActivity", "Playing media directly for internal call: " + uri);
                // Internal calls skip MainActivity and start playback here, passing true just as
                // the batch path does for a single file.
                MediaProvider.INSTANCE.playSharedUriWithPlaylist(this, uri, resolvedMimeType, true);
                NotificationProvider.INSTANCE.showMessage(this, getString(R.string.toast_playing_media), SnackbarType.INFO);
                Log.d("MediaReceiveActivity", "Media playback started successfully");
            } catch (Exception e) {
                Log.e("MediaReceiveActivity", "Failed to play media directly", e);
                NotificationProvider.INSTANCE.showMessage(this, getString(R.string.toast_cannot_play_this_media_format), SnackbarType.INFO);
            }
        }
    }

    public final String resolveMimeType(Uri uri, String currentMimeType) {
        Log.d("MediaReceiveActivity", "Starting MIME resolution for URI: " + uri);
        Log.d("MediaReceiveActivity", "Incoming MIME: " + currentMimeType);

        ArrayList<Pair<Object, String>> mimeSources = new ArrayList<>();
        mimeSources.add(new Pair<>("incoming", currentMimeType));

        try {
            // A failure records null for this source, so the list always holds exactly three
            // entries in the same order.
            String resolverMime = getContentResolver().getType(uri);
            mimeSources.add(new Pair<>("resolver", resolverMime));
            Log.d("MediaReceiveActivity", "Content resolver MIME: " + resolverMime);
        } catch (Exception e) {
            Log.w("MediaReceiveActivity", "Failed to get MIME from content resolver", e);
            mimeSources.add(new Pair<>("resolver", null));
        }

        try {
            String path = uri.getPath();
            // A URI without a path is searched as a whole string for the extension instead.
            if (path == null) path = uri.toString();
            // substringAfterLast returns the empty default when there is no dot. Lowercasing with
            // Locale.ROOT keeps locale case rules from changing the extension, so song.MP3 gives
            // mp3.
            String ext = StringsKt.substringAfterLast(path, '.', "").toLowerCase(Locale.ROOT);

            String guessedMime = null;
            // An empty extension is not looked up, so the guess stays null.
            if (ext.length() > 0) {
                guessedMime = MimeTypeMap.getSingleton()
                        .getMimeTypeFromExtension(ext);
            }
            mimeSources.add(new Pair<>("uri_guess", guessedMime));
            Log.d("MediaReceiveActivity", "URI guess MIME: " + guessedMime);
        } catch (Exception e) {
            Log.w("MediaReceiveActivity", "Failed to guess MIME from URI", e);
            mimeSources.add(new Pair<>("uri_guess", null));
        }

        for (Pair<Object, String> source : mimeSources) {
            Log.d("MediaReceiveActivity", "MIME source '" + (String) source.getFirst() + "': "
                    + source.getSecond());
        }

        ArrayList<String> mimeTypes = new ArrayList<>(
                mimeSources.size()
        );
        for (Pair<Object, String> source : mimeSources) {
            mimeTypes.add(source.getSecond());
        }

        for (String mime : mimeTypes) {
            if (isPlayableMime(mime)) {
                Log.d("MediaReceiveActivity", "Found playable MIME: " + mime);
                return mime;
            }
        }

        Log.d("MediaReceiveActivity", "No playable MIME found, trying filename detection");

        String displayName = null;

        try {
            // Requests only the display-name column of the provider.
            String[] projection = {"_display_name"};
            // Both branches ask for the same projection with no selection, arguments, sort order
            // or cancellation signal.
            Cursor cursor = Build.VERSION.SDK_INT >= 33
                    ? getContentResolver().query(uri, projection, null, null, null, null)
                    : getContentResolver().query(uri, projection, null, null, null);
            // A null cursor leaves displayName null, so the last path segment is used instead.
            if (cursor != null) {
                String name = null;
                try {
                    if (cursor.moveToFirst()) {
                        int index = cursor.getColumnIndex("_display_name");
                        // getColumnIndex returns -1 when the provider lacks the column, so the
                        // name stays null instead of the read throwing.
                        if (index >= 0) {
                            name = cursor.getString(index);
                        }
                    }
                } catch (Throwable e) {
                    // On failure, the cursor is closed with any close error added as suppressed,
                    // and the original error is rethrown to the outer catch.
                    CloseableKt.closeFinally(cursor, e);
                    throw e;
                }
                // Normal path: the cursor is closed before the name read from it is kept.
                cursor.close();
                displayName = name;
            }
        } catch (Throwable t) {
            // Any failure while querying falls back to the last path segment
            displayName = null;
        }

        if (displayName == null) {
            // Used when the provider gives no name; the last segment may still end in an
            // extension.
            displayName = uri.getLastPathSegment();
        }

        Log.d("MediaReceiveActivity", "File name for extension detection: " + displayName);

        // A null or empty name skips every filename check and leads to the null return at the end.
        if (displayName != null && displayName.length() != 0) {
            String extension = StringsKt.substringAfterLast(displayName, '.', "")
                    .toLowerCase(Locale.ROOT);
            Log.d("MediaReceiveActivity", "File extension: " + extension);

            if (extension.length() > 0) {
                String mimeFromExtension = MimeTypeMap.getSingleton()
                        .getMimeTypeFromExtension(extension);
                Log.d("MediaReceiveActivity", "MimeTypeMap result for ." + extension + ": "
                        + mimeFromExtension);

                // The MimeTypeMap result is used only when it is audio or video; otherwise the
                // fixed lists below still get a chance.
                if (isPlayableMime(mimeFromExtension)) {
                    Log.d("MediaReceiveActivity", "Using MimeTypeMap result: " + mimeFromExtension);
                    return mimeFromExtension;
                }
            }

            // The lists are matched with endsWith against the whole lowercased name, and each
            // entry includes its dot, so song.mp3 matches .mp3 while a name of just mp3 does not.
            String lowerFileName = displayName.toLowerCase(Locale.ROOT);
            Log.d("MediaReceiveActivity", "Checking heuristic extensions for: " + lowerFileName);

            // Common audio file extensions
            List<String> audioExtensions = Arrays.asList(new String[]{".mp3", ".m4a", ".aac", ".wav", ".flac", ".ogg", ".wma", ".opus", ".3gp", ".amr", ".mp2", ".ac3", ".dts"});
            // Common video file extensions
            List<String> videoExtensions = Arrays.asList(new String[]{".mp4", ".m4v", ".webm", ".3gp", ".mkv", ".avi", ".mov", ".wmv", ".flv", ".f4v", ".ts", ".mts", ".m2ts"});

            // Check audio extensions
            for (String ext : audioExtensions) {
                if (StringsKt.endsWith(lowerFileName, ext, false)) {
                    Log.d("MediaReceiveActivity", "Detected audio file by extension: " + ext);
                    return "audio/*";
                }
            }

            // Check video extensions
            for (String ext : videoExtensions) {
                if (StringsKt.endsWith(lowerFileName, ext, false)) {
                    Log.d("MediaReceiveActivity", "Detected video file by extension: " + ext);
                    // A wildcard subtype is returned because the lists give only the media kind,
                    // not a precise format.
                    return "video/*";
                }
            }
        }

        Log.w("MediaReceiveActivity", "Could not determine playable MIME type for URI: " + uri);
        return null;
    }

    /**
     * Returns true only for external intents while the process-wide lifecycle is below STARTED. An
     * internal call, or an external one while the app is in the foreground, returns false, and the
     * caller then plays directly.
     */
    public static boolean shouldLaunchMainActivity(boolean isInternalCall) {
        if (isInternalCall) {
            // For internal calls, don't launch MainActivity
            return false;
        }
        // For external calls, check if app is in background
        Lifecycle.State state = ProcessLifecycleOwner.get().getLifecycle().getCurrentState();
        // Lifecycle.State is ordered, so STARTED and RESUMED both count as foreground.
        boolean inForeground = state.compareTo(Lifecycle.State.STARTED) >= 0;
        // Example: the state CREATED compares below STARTED, so inForeground is false and the
        // result is true, while RESUMED gives false.
        boolean result = !inForeground;
        Log.d("MediaReceiveActivity",
                "shouldLaunchMainActivity -> isInternalCall=" + isInternalCall +
                        " appState=" + state + " inForeground=" + inForeground + " result=" + result
        );
        return result;
    }

    /**
     * Accepts any type that starts with audio or video, compared case-sensitively, and rejects
     * null. Example: video/mp4 is accepted, while application/ogg is rejected because only the
     * prefix is tested.
     */
    public static final boolean isPlayableMime(String mime) {
        if (mime == null) {
            return false;
        }
        Log.d("MediaReceiveActivity", "Checking if MIME is playable: " + mime);

        // Wildcard and binary-stream types say nothing about the content, so they are rejected
        // with their own log message.
        if (mime.equals("*/*") || mime.equals("application/octet-stream")) {
            Log.d("MediaReceiveActivity", "Rejecting generic MIME: " + mime);
            return false;
        }

        boolean result = StringsKt.startsWith(mime, "audio", false) ||
                StringsKt.startsWith(mime, "video", false);
        Log.d("MediaReceiveActivity", "MIME " + mime + " is playable: " + result);
        return result;
    }

    public static String detectMimeType(Uri uri, String resolvedMime,
                                        String incomingMime) {
        // If we have a valid resolved MIME type, use it
        if (resolvedMime != null && (StringsKt.startsWith(resolvedMime, "audio", false) || StringsKt.startsWith(resolvedMime, "video", false))) {
            Log.d("MediaReceiveActivity", "Using resolved MIME: " + resolvedMime);
            return resolvedMime;
        }

        // Try to use the incoming MIME type as a fallback
        if (incomingMime != null && (StringsKt.startsWith(incomingMime, "audio", false) || StringsKt.startsWith(incomingMime, "video", false))) {
            Log.d("MediaReceiveActivity", "Using incoming MIME as fallback: " + incomingMime);
            return incomingMime;
        }

        // If we still don't have a valid MIME type, try to detect from URI patterns
        String uriString = uri.toString();

        // Check for audio file patterns
        if (Pattern.compile("\\.(mp3|m4a|aac|wav|flac|ogg|wma|opus)",
                Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE).matcher(uriString).find()) {
            Log.d("MediaReceiveActivity", "Detected audio by URI pattern matching");
            return "audio/*";
        }

        // Check for video file patterns
        if (Pattern.compile("\\.(mp4|m4v|webm|mkv|avi|mov|wmv|flv)",
                Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE).matcher(uriString).find()) {
            Log.d("MediaReceiveActivity", "Detected video by URI pattern matching");
            return "video/*";
        }

        // If we still don't have a valid MIME type, return a generic audio type as last resort
        Log.d("MediaReceiveActivity", "No MIME detected, will try generic audio/* as last resort");
        // A URI with no usable hint ends here and is treated as audio.
        return "audio/*";
    }

    public static final int DEFAULT_REQUEST_CODE = 0;
}
