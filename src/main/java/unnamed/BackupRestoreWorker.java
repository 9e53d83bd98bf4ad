/*
 * Runs one coroutine step that either writes a backup archive to a document URI or restores one
 * from it, chosen by mode. A backup gathers settings JSON and the TRIPS and RECORDINGS files for
 * the selected categories, builds a BackupManifest and streams everything through
 * BackupArchive.writeBackup, deleting the destination if anything fails. A restore reads the
 * archive into a staging directory under a free-space budget, then hands the result to
 * RestoreApplier and clears the staging directory in every outcome. Both paths report through a
 * BackupProgressListener tied to the activity and the SettingDataFragment, and I/O failures
 * surface as BackupException.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.DocumentsContract;

import com.dradabex.backup.BackupManifest;
import com.dradabex.extension.preference.PreferenceHelper;
import com.dradabex.ui.activity.MainActivity;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;

public final class BackupRestoreWorker extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 runs createBackup; any other value runs restoreBackup.
     */
    public final int mode;
    /**
     * On backup, a non-null password with at least one char also turns on pin inclusion; on
     * restore it is passed to the archive reader as is.
     */
    public final char[] password;
    public final SettingDataFragment writer;
    public final MainActivity activity;
    /**
     * Selected BackupCategory values. An empty set fails with NOTHING_SELECTED before any stream
     * is opened.
     */
    public final Set categories;
    public final Context context;
    public final Uri uri;

    public BackupRestoreWorker(Context context, Uri uri, Set set, char[] password, SettingDataFragment progress, MainActivity activity, Continuation completion, int mode) {
        super(2, completion);
        this.mode = mode;
        this.context = context;
        this.uri = uri;
        this.categories = set;
        this.password = password;
        this.writer = progress;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // Copies every captured argument into a new instance with the same mode, so each start of
        // the coroutine runs on its own state object.
        switch (this.mode) {
            case 0:
                return new BackupRestoreWorker(this.context, uri, this.categories, this.password, this.writer, activity, completion, 0);
            default:
                return new BackupRestoreWorker(this.context, uri, this.categories, this.password, this.writer, this.activity, completion, 1);
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        CoroutineScope scope = (CoroutineScope) p1;
        Continuation continuation2 = (Continuation) p2;
        // Mode 0 hands back invokeSuspend's result, the manifest; the other mode discards it and
        // returns Unit, which restoreBackup returns anyway.
        switch (this.mode) {
            case 0:
                return ((BackupRestoreWorker) create(scope, continuation2)).invokeSuspend(unit);
            default:
                ((BackupRestoreWorker) create(scope, continuation2)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Checked exceptions are passed on unchanged without a throws clause.
        try {
            switch (this.mode) {
                case 0:
                    return createBackup(result);
                default:
                    return restoreBackup(result);
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    private Object createBackup(Object result) throws Throwable {
        // Rethrows if the coroutine was resumed with a failure result, so no work starts after an
        // upstream error.
        kotlin.ResultKt.throwOnFailure(result);
        PreferenceBackup collector = new PreferenceBackup(this.context, 0);
        ProgressBarSelector formatter = new ProgressBarSelector(10);
        Ref.IntRef lastReported = new Ref.IntRef();
        // The IntRef is a mutable holder shared by reference with the listener, so the value it
        // keeps survives between progress callbacks.
        lastReported.element = -1;
        BackupProgressListener listener = new BackupProgressListener(lastReported, this.activity, this.writer, formatter);
        if (categories.isEmpty()) {
            throw new BackupException(BackupErrorCode.NOTHING_SELECTED, null, 6);
        }
        char[] password = this.password;
        // Example: null or an empty array gives false, so the settings are collected without pins
        // and the manifest records pinsIncluded false.
        boolean withPins = password != null && password.length != 0;
        // LinkedHashMap keeps insertion order, so counts appear as SETTINGS, then TRIPS, then
        // RECORDINGS, each only if selected.
        Map<String, Integer> itemCounts = new LinkedHashMap<>();
        String settingsJson;
        if (categories.contains(BackupCategory.SETTINGS)) {
            // The pair's first element is the settings JSON and its second the number of items it
            // holds.
            kotlin.Pair settings = collector.createPreferencesBackup(withPins);
            settingsJson = (String) settings.getFirst();
            itemCounts.put("SETTINGS", ((Number) settings.getSecond()).intValue());
        } else {
            settingsJson = null;
        }
        ArrayList files = new ArrayList<>();
        Context appContext = collector.getContext();
        // Only TRIPS and RECORDINGS contribute files from filesDir; they are appended to one list
        // in that fixed order, and each one's file count goes into the manifest.
        Iterator iterator = kotlin.collections.CollectionsKt.listOf(new BackupCategory[]{BackupCategory.TRIPS, BackupCategory.RECORDINGS}).iterator();
        while (iterator.hasNext()) {
            BackupCategory category = (BackupCategory) iterator.next();
            if (categories.contains(category)) {
                List categoryFiles = BackupCategories.filesIn(appContext.getFilesDir(), category);
                kotlin.collections.CollectionsKt.addAll(files, categoryFiles);
                itemCounts.put(category.name(), categoryFiles.size());
            }
        }
        // The same timestamp goes into the manifest and, after a successful write, into the stored
        // last-backup preference.
        long createdAt = System.currentTimeMillis();
        BackupManifest manifest = new BackupManifest();
        manifest.setAppVersionCode(104);
        manifest.setAppVersionName("5.4.0");
        manifest.setFlavor("marketplace");
        manifest.setApplicationId("com.example.tripapp");
        manifest.setCreatedAt(createdAt);
        // Sorting by natural order makes the manifest's category list independent of the set's
        // iteration order.
        Iterable sorted = kotlin.collections.CollectionsKt.sortedWith((Iterable) categories, kotlin.comparisons.ComparisonsKt.naturalOrder());
        // The initial capacity is the size when sorted is a Collection, otherwise 10.
        ArrayList<String> categoryNames = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(sorted, 10));
        for (BackupCategory category : (Iterable<BackupCategory>) sorted) {
            categoryNames.add(category.name());
        }
        manifest.setCategories(categoryNames);
        manifest.setItemCounts(itemCounts);
        String dataDir = appContext.getApplicationInfo().dataDir;
        manifest.setDataDir(dataDir != null ? dataDir : "");
        manifest.setPinsIncluded(withPins);
        Exception failure = null;
        try {
            ContentResolver resolver = appContext.getContentResolver();
            OutputStream stream = null;
            try {
                // "wt" truncates the document, so bytes of a longer earlier file cannot remain
                // after the new archive.
                stream = resolver.openOutputStream(uri, "wt");
            } catch (FileNotFoundException | IllegalArgumentException ignored) {
                // Retried once below.
            }
            if (stream == null) {
                // Providers without truncate mode are retried in plain write mode.
                stream = resolver.openOutputStream(uri, "w");
            }
            if (stream == null) {
                throw new BackupException(BackupErrorCode.IO, "Cannot open destination", 4);
            }
            try {
                BackupArchive.writeBackup(new BufferedOutputStream(stream), manifest, settingsJson, files, password, listener);
            } catch (Throwable t) {
                // closeFinally closes the stream, attaching any close error to t as suppressed,
                // before t is rethrown.
                kotlin.io.CloseableKt.closeFinally(stream, t);
                throw t;
            }
            // A failure while closing on the success path is caught below and handled like a write
            // failure.
            stream.close();
        } catch (Exception e) {
            // Errors from opening, writing or closing are all held here so the destination cleanup
            // runs before anything is rethrown.
            failure = e;
        }
        if (failure != null) {
            // Remove the partially written destination document.
            try {
                // Delete failures are swallowed so the original error is what the caller sees.
                DocumentsContract.deleteDocument(appContext.getContentResolver(), uri);
            } catch (Throwable ignored) {
            }
            // A BackupException keeps its own code, such as the IO code with "Cannot open
            // destination"; any other exception is wrapped with the IO code, its message and
            // itself as cause.
            if (!(failure instanceof BackupException)) {
                failure = new BackupException(BackupErrorCode.IO, failure.getMessage(), failure);
            }
            throw failure;
        }
        SharedPreferences preferences;
        try {
            preferences = PreferenceHelper.INSTANCE.defaultPrefs(appContext);
        } catch (Exception e) {
            // Even when the default preferences cannot be obtained, the timestamp is still
            // written, to the fallback instance.
            preferences = DefaultPreferences.fallback;
        }
        PreferenceHelper.INSTANCE.set(preferences, "pref_backup_last_created_at", createdAt);
        // The manifest is the coroutine's result for mode 0.
        return manifest;
    }

    private Object restoreBackup(Object result) throws Throwable {
        kotlin.ResultKt.throwOnFailure(result);
        Context appContext = this.context.getApplicationContext();
        char[] password = this.password;
        ProgressBarSelector formatter = new ProgressBarSelector(11);
        Ref.IntRef lastReported = new Ref.IntRef();
        lastReported.element = -1;
        BackupProgressListener listener = new BackupProgressListener(lastReported, this.activity, this.writer, formatter);
        if (categories.isEmpty()) {
            throw new BackupException(BackupErrorCode.NOTHING_SELECTED, null, 6);
        }
        // The staging directory is deleted before use so files left by an interrupted restore
        // cannot mix into this one.
        File stagingDir = new File(appContext.getFilesDir(), ".restore_staging");
        kotlin.io.FilesKt.deleteRecursively(stagingDir);
        try {
            // Keeps 64 MiB of free space in reserve.
            long budget = appContext.getFilesDir().getUsableSpace() - 67108864L;
            // Example: with 100 MiB usable, the budget is 36 MiB and is the limit passed to the
            // archive reader; with 64 MiB or less, the restore fails with TOO_LARGE before the
            // backup file is opened.
            if (budget <= 0L) {
                throw new BackupException(BackupErrorCode.TOO_LARGE, null, 6);
            }
            InputStream input = appContext.getContentResolver().openInputStream(uri);
            if (input == null) {
                throw new BackupException(BackupErrorCode.IO, "Cannot open backup file", 4);
            }
            BufferedInputStream stream = new BufferedInputStream(input);
            RestoreResult contents;
            try {
                // The archive is read into stagingDir for the selected categories only, bounded by
                // the budget, with progress sent to the shared listener.
                contents = BackupArchive.restoreBackup(stream, password, categories, stagingDir, budget, listener);
            } catch (Throwable t) {
                kotlin.io.CloseableKt.closeFinally(stream, t);
                throw t;
            }
            stream.close();
            File filesDir = appContext.getFilesDir();
            SharedPreferences preferences = PreferenceHelper.INSTANCE.defaultPrefs(appContext);
            String dataDir = appContext.getApplicationInfo().dataDir;
            // Changes are applied only after the whole archive has been read and its stream
            // closed, so a read error leaves filesDir and the preferences untouched.
            RestoreApplier.apply(contents, categories, stagingDir, filesDir, preferences, dataDir == null ? "" : dataDir);
        } catch (BackupException e) {
            throw e;
        } catch (IOException e) {
            throw new BackupException(BackupErrorCode.IO, e.getMessage(), e);
        } finally {
            // Runs on success and on failure, so staged files never outlive the call.
            kotlin.io.FilesKt.deleteRecursively(stagingDir);
        }
        return Unit.INSTANCE;
    }

    /**
     * T is inferred as RuntimeException at the call site and the cast is erased, so any Throwable,
     * checked or not, leaves unchanged without a throws clause. The RuntimeException return type
     * only lets callers write throw, which is never reached.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
