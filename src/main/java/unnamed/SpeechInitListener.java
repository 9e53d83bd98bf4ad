/*
 * Text-to-speech init callback. On success it sets the engine to the default locale, attaches a
 * SpeechProgressListener sharing the same handler, callback holder, text and progress holder, and
 * speaks the stored text. On failure it posts SpeechErrorRunnable to the handler instead.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

public final class SpeechInitListener implements TextToSpeech.OnInitListener {
    public final Handler handler;
    public final Context context;
    public final MapStateFlow ttsHolder;
    public final DimensionSource callbackHolder;
    public final String text;
    public final MapStateFlow progressHolder;

    public SpeechInitListener(Handler handler, String text, Context context, MapStateFlow ttsHolder, DimensionSource callbackHolder, MapStateFlow progressHolder) {
        this.handler = handler;
        this.context = context;
        this.ttsHolder = ttsHolder;
        this.callbackHolder = callbackHolder;
        this.text = text;
        this.progressHolder = progressHolder;
    }

    @Override // android.speech.tts.TextToSpeech.OnInitListener
    public final void onInit(int initialCode) {
        // Any code other than 0, which is TextToSpeech.SUCCESS, is treated as a failure.
        if (initialCode != 0) {
            this.handler.post(new SpeechErrorRunnable(this.context, 1));
            return;
        }

        // The engine is reread from ttsHolder before each step, and each step is skipped when it
        // is null.
        TextToSpeech tts = (TextToSpeech) this.ttsHolder.getValue();
        if (tts != null) {
            tts.setLanguage(Locale.getDefault());
        }

        TextToSpeech tts2 = (TextToSpeech) this.ttsHolder.getValue();
        if (tts2 != null) {
            tts2.setOnUtteranceProgressListener(new SpeechProgressListener(this.handler, this.callbackHolder, this.text, this.progressHolder));
        }

        TextToSpeech tts3 = (TextToSpeech) this.ttsHolder.getValue();
        if (tts3 != null) {
            // Queue mode 0 flushes anything already queued. The utterance id is what the progress
            // listener's callbacks receive for this utterance.
            tts3.speak(this.text, 0, null, "penny_intro");
        }
    }
}
