package com.google.mlkit.vision.digitalink.common;

import java.util.List;

/** STAND-IN for ML Kit's RecognitionResult: the candidates, best first. */
public abstract class RecognitionResult {
    public abstract List<RecognitionCandidate> getCandidates();
}
