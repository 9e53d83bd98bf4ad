package com.google.mlkit.vision.digitalink.common;

/** STAND-IN for ML Kit's RecognitionCandidate: one recognized text. */
public abstract class RecognitionCandidate {
    public abstract String getText();
}
