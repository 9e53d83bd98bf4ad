package com.google.mlkit.vision.digitalink.recognition;

import java.util.Locale;

/**
 * STAND-IN for ML Kit's DigitalInkRecognitionModelIdentifier. The model list can't be had here: a
 * tag names a model when it parses to a language, else there is none (null).
 */
public class DigitalInkRecognitionModelIdentifier {
    private final String languageTag;

    private DigitalInkRecognitionModelIdentifier(String languageTag) {
        this.languageTag = languageTag;
    }

    public static DigitalInkRecognitionModelIdentifier fromLanguageTag(String languageTag) {
        if (languageTag == null || Locale.forLanguageTag(languageTag).getLanguage().isEmpty()) {
            return null;
        }
        return new DigitalInkRecognitionModelIdentifier(languageTag);
    }
}
