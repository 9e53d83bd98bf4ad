package com.google.mlkit.vision.digitalink.recognition;

/** STAND-IN for ML Kit's DigitalInkRecognizerOptions: the model to recognize with. */
public class DigitalInkRecognizerOptions {
    private DigitalInkRecognizerOptions() {
    }

    public static Builder builder(DigitalInkRecognitionModel model) {
        return new Builder();
    }

    public static class Builder {
        public DigitalInkRecognizerOptions build() {
            return new DigitalInkRecognizerOptions();
        }
    }
}
