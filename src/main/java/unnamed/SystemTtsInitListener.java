/*
 * Completes the owner's speech setup when the engine reports initialisation. On status 0 it marks
 * the owner ready, sets audio attributes and the progress listener, applies a saved voice if one
 * is named, and speaks any text queued before initialisation. On any other status it only logs an
 * error.
 */
package unnamed;

import android.media.AudioAttributes;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;
import android.util.Log;

import java.util.ArrayList;

/**
 * Fired once when the engine has finished loading; applies the saved voice
 * and flushes any text that was queued before initialisation.
 */
public final class SystemTtsInitListener implements TextToSpeech.OnInitListener {
    public final TourGuideHelper owner;

    public SystemTtsInitListener(TourGuideHelper arg) {
        this.owner = arg;
    }

    @Override
    public final void onInit(int status) {
        if (status == 0) {
            TourGuideHelper outerClass = this.owner;
            outerClass.ready = true;
            String voiceName = outerClass.savedVoiceName;
            TextToSpeech tts = outerClass.tts;
            Log.d("SystemTtsManager", "TTS engine initialised successfully");
            // Attributes are set before any speech, so queued text plays with them.
            tts.setAudioAttributes(new AudioAttributes.Builder().setUsage(12).setContentType(1).build());
            tts.setOnUtteranceProgressListener(outerClass.utteranceListener);
            // Apply the saved voice name
            if (voiceName.length() > 0) {
                // An empty saved name keeps the engine's default voice. Otherwise the first voice
                // whose name matches exactly is used, and no match only logs a warning.
                ArrayList voices = LocaleHelper.availableVoices;
                int size = voices.size();
                Voice matched = null;
                for (int index = 0; index < size; index++) {
                    Voice candidate = (Voice) voices.get(index);
                    if (ObjectsUtil.equal(candidate.getName(), voiceName)) {
                        matched = candidate;
                        break;
                    }
                }
                if (matched != null) {
                    tts.setVoice(matched);
                    TextUtil.logDebugMessage("TTS: applied Penny's saved voice '", matched.getName(), "'", "SystemTtsManager");
                } else {
                    Log.w("SystemTtsManager", "TTS: saved voice '" + voiceName + "' not found in voicesList \u2014 using engine default");
                }
            }
            // Text queued before initialisation is spoken once with its stored stream and
            // parameter, then cleared so it is not replayed.
            String pendingSpoken = outerClass.pendingText;
            if (pendingSpoken == null) return;
            // Flush the pending text to the engine
            TextUtil.logDebugMessage("TTS init complete \u2014 flushing pending text: \"", StringUtils2.truncate(60, pendingSpoken), "\u2026\"", "SystemTtsManager");
            outerClass.speak(outerClass.pendingStream, outerClass.pendingParam, pendingSpoken);
            outerClass.pendingText = null;
            return;
        }
        Log.e("SystemTtsManager", "TTS engine initialisation failed with status: " + status);
    }
}
