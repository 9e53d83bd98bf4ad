package com.google.mlkit.vision.digitalink.recognition;

/** STAND-IN for ML Kit's Ink: the strokes to recognize (the stand-in recognizer reads none). */
public class Ink {
    private Ink() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        public Ink build() {
            return new Ink();
        }
    }
}
