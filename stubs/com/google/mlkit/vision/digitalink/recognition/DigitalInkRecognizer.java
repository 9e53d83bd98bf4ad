package com.google.mlkit.vision.digitalink.recognition;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.digitalink.common.RecognitionResult;

/** STAND-IN for ML Kit's DigitalInkRecognizer (see DigitalInkRecognition for what it answers). */
public interface DigitalInkRecognizer extends java.io.Closeable {
    Task<RecognitionResult> recognize(Ink ink);

    @Override
    void close();
}
