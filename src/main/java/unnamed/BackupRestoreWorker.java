package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.DocumentsContract;

import com.dradabex.backup.BackupManifest;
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

public final class BackupRestoreWorker extends SuspendLambda implements TwoArgCallback {
    public final int mode;
    public final char[] password;
    public final SettingDataFragment writer;
    public final MainActivity activity;
    public final Set categories;
    public final Context context;
    public final Uri uri;

    public BackupRestoreWorker(Context context, Uri uri, Set set, char[] password, SettingDataFragment progress, MainActivity activity, Continuation2 completion, int mode) {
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
    public final Continuation2 create(Object obj, Continuation2 completion) {
        switch (this.mode) {
            case 0:
                MainActivity activity = this.activity;
                return new BackupRestoreWorker(this.context, uri, this.categories, this.password, this.writer, activity, completion, 0);
            default:
                MainActivity activity2 = this.activity;
                return new BackupRestoreWorker(this.context, uri, this.categories, this.password, this.writer, activity2, completion, 1);
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        CoroutineScope scope = (CoroutineScope) p1;
        Continuation2 continuation2 = (Continuation2) p2;
        switch (i) {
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
        ResultChecks.throwOnFailure(result);
        BackupDataCollector collector = new BackupDataCollector(this.context, 0);
        ProgressFormatter formatter = new ProgressFormatter(10);
        IntHolder lastReported = new IntHolder();
        lastReported.value = -1;
        BackupProgressListener listener = new BackupProgressListener(lastReported, this.activity, this.writer, formatter);
        Set categories = this.categories;
        if (categories.isEmpty()) {
            throw new BackupException(BackupErrorType.NOTHING_SELECTED, null, 6);
        }
        char[] password = this.password;
        boolean withPins = password != null && password.length != 0;
        Map<String, Integer> itemCounts = new LinkedHashMap<>();
        String settingsJson;
        if (categories.contains(BackupCategory.SETTINGS)) {
            ValuePair settings = collector.collectSettings(withPins);
            settingsJson = (String) settings.first;
            itemCounts.put("SETTINGS", ((Number) settings.second).intValue());
        } else {
            settingsJson = null;
        }
        ArrayList files = new ArrayList<>();
        Context appContext = collector.context;
        Iterator iterator = CollectionHelpers.listOf(new BackupCategory[]{BackupCategory.TRIPS, BackupCategory.RECORDINGS}).iterator();
        while (iterator.hasNext()) {
            BackupCategory category = (BackupCategory) iterator.next();
            if (categories.contains(category)) {
                List categoryFiles = BackupFiles.listFiles(appContext.getFilesDir(), category);
                ListHelpers.addAll(files, categoryFiles);
                itemCounts.put(category.name(), categoryFiles.size());
            }
        }
        long createdAt = System.currentTimeMillis();
        BackupManifest manifest = new BackupManifest();
        manifest.setAppVersionCode(104);
        manifest.setAppVersionName("5.4.0");
        manifest.setFlavor("marketplace");
        manifest.setApplicationId("com.example.tripapp");
        manifest.setCreatedAt(createdAt);
        Iterable sorted = IterableHelpers.sortedWith((Iterable) categories, new ModeComparator(16));
        ArrayList<String> categoryNames = new ArrayList<>(CollectionHelpers.sizeOrDefault(sorted, 10));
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
                stream = resolver.openOutputStream(uri, "");
            } catch (FileNotFoundException | IllegalArgumentException ignored) {
                // Retried once below.
            }
            if (stream == null) {
                stream = resolver.openOutputStream(uri, "");
            }
            if (stream == null) {
                throw new BackupException(BackupErrorType.IO, "Cannot open destination", 4);
            }
            try {
                BackupArchive.write(new BufferedOutputStream(stream), manifest, settingsJson, files, password, listener);
            } catch (Throwable t) {
                Closeables.closeFinally(stream, t);
                throw t;
            }
            stream.close();
        } catch (Exception e) {
            failure = e;
        }
        if (failure != null) {
            // Remove the partially written destination document.
            try {
                DocumentsContract.deleteDocument(appContext.getContentResolver(), uri);
            } catch (Throwable ignored) {
            }
            if (!(failure instanceof BackupException)) {
                failure = new BackupException(BackupErrorType.IO, failure.getMessage(), failure);
            }
            throw failure;
        }
        SharedPreferences preferences;
        try {
            preferences = PreferenceHelpers.getDefault(appContext);
        } catch (Exception e) {
            preferences = EmptyPreferences.INSTANCE;
        }
        PreferenceWriter.putLong(preferences, "pref_backup_last_created_at", createdAt);
        return manifest;
    }

    private Object restoreBackup(Object result) throws Throwable {
        ResultChecks.throwOnFailure(result);
        Context appContext = this.context.getApplicationContext();
        char[] password = this.password;
        ProgressFormatter formatter = new ProgressFormatter(11);
        IntHolder lastReported = new IntHolder();
        lastReported.value = -1;
        BackupProgressListener listener = new BackupProgressListener(lastReported, this.activity, this.writer, formatter);
        Set categories = this.categories;
        if (categories.isEmpty()) {
            throw new BackupException(BackupErrorType.NOTHING_SELECTED, null, 6);
        }
        File stagingDir = new File(appContext.getFilesDir(), ".restore_staging");
        FileHelpers.deleteRecursively(stagingDir);
        try {
            // Keeps 64 MiB of free space in reserve.
            long budget = appContext.getFilesDir().getUsableSpace() - 67108864L;
            if (budget <= 0L) {
                throw new BackupException(BackupErrorType.TOO_LARGE, null, 6);
            }
            InputStream input = appContext.getContentResolver().openInputStream(uri);
            if (input == null) {
                throw new BackupException(BackupErrorType.IO, "Cannot open backup file", 4);
            }
            BufferedInputStream stream = new BufferedInputStream(input);
            ArchiveContents contents;
            try {
                contents = BackupArchive.read(stream, password, categories, stagingDir, budget, listener);
            } catch (Throwable t) {
                Closeables.closeFinally(stream, t);
                throw t;
            }
            stream.close();
            File filesDir = appContext.getFilesDir();
            SharedPreferences preferences = PreferenceHelpers.getDefault(appContext);
            String dataDir = appContext.getApplicationInfo().dataDir;
            RestoreApplier.apply(contents, categories, stagingDir, filesDir, preferences, dataDir == null ? "" : dataDir);
        } catch (BackupException e) {
            throw e;
        } catch (IOException e) {
            throw new BackupException(BackupErrorType.IO, e.getMessage(), e);
        } finally {
            FileHelpers.deleteRecursively(stagingDir);
        }
        return Unit.INSTANCE;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
