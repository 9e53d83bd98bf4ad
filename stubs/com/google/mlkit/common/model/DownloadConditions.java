package com.google.mlkit.common.model;

/** STAND-IN for ML Kit's DownloadConditions: the app sets no requirement, so it holds none. */
public class DownloadConditions {
    private DownloadConditions() {
    }

    public static class Builder {
        public DownloadConditions build() {
            return new DownloadConditions();
        }
    }
}
