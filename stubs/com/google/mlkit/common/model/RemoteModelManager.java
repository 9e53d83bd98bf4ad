package com.google.mlkit.common.model;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.MlKitException;

import java.util.Collections;
import java.util.Set;

/**
 * STAND-IN for ML Kit's RemoteModelManager. ML Kit's models can't be had here: none is ever
 * downloaded, a download fails (UNAVAILABLE), and deleting a model that is not there succeeds.
 */
public class RemoteModelManager {
    private static final RemoteModelManager INSTANCE = new RemoteModelManager();

    private RemoteModelManager() {
    }

    public static RemoteModelManager getInstance() {
        return INSTANCE;
    }

    public Task<Boolean> isModelDownloaded(RemoteModel model) {
        return Tasks.forResult(false);
    }

    public Task<Void> download(RemoteModel model, DownloadConditions conditions) {
        return Tasks.forException(new MlKitException("Model downloads are not available", MlKitException.UNAVAILABLE));
    }

    public Task<Void> deleteDownloadedModel(RemoteModel model) {
        return Tasks.forResult(null);
    }

    public <T extends RemoteModel> Task<Set<T>> getDownloadedModels(Class<T> modelType) {
        return Tasks.forResult(Collections.<T>emptySet());
    }
}
