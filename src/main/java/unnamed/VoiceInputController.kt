package unnamed

import android.content.Intent
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import com.dradabex.ui.activity.MainActivity

/**
 * Voice input through the platform speech recognizer (DispatchTask case 11): one recognizer at a
 * time; the best match, or null on an error or no match, goes to the callback.
 */
object VoiceInputController {
    @JvmField
    var recognizer: SpeechRecognizer? = null

    @JvmStatic
    fun startListening(callback: SpeechResultCallback, activity: MainActivity) {
        if (!SpeechRecognizer.isRecognitionAvailable(activity)) {
            callback.onSpeechResult(null)
            return
        }
        recognizer?.destroy()
        val current = SpeechRecognizer.createSpeechRecognizer(activity)
        recognizer = current
        current.setRecognitionListener(object : RecognitionListener {
            override fun onResults(results: Bundle?) {
                val matches = results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
                finish(current)
                callback.onSpeechResult(matches?.firstOrNull())
            }

            override fun onError(error: Int) {
                finish(current)
                callback.onSpeechResult(null)
            }

            override fun onReadyForSpeech(params: Bundle?) {}
            override fun onBeginningOfSpeech() {}
            override fun onRmsChanged(rmsdB: Float) {}
            override fun onBufferReceived(buffer: ByteArray?) {}
            override fun onEndOfSpeech() {}
            override fun onPartialResults(partialResults: Bundle?) {}
            override fun onEvent(eventType: Int, params: Bundle?) {}
        })
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
        current.startListening(intent)
    }

    private fun finish(done: SpeechRecognizer) {
        done.destroy()
        if (recognizer === done) recognizer = null
    }
}
