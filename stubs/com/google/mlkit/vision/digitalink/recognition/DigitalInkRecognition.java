package com.google.mlkit.vision.digitalink.recognition;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.vision.digitalink.common.RecognitionResult;

/**
 * STAND-IN for ML Kit's DigitalInkRecognition (ML Kit can't be had here). Its recognizers can't run:
 * with no model downloaded, recognize answers with a failed task, as ML Kit does.
 */
public class DigitalInkRecognition {
    private DigitalInkRecognition() {
    }

    public static DigitalInkRecognizer getClient(DigitalInkRecognizerOptions options) {
        return new DigitalInkRecognizer() {
            @Override
            public Task<RecognitionResult> recognize(Ink ink) {
                return Tasks.forException(new MlKitException("The recognition model is not downloaded", MlKitException.UNAVAILABLE));
            }

            @Override
            public void close() {
            }
        };
    }
}
