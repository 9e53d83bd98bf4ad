package unnamed

import android.content.Context
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.util.Log
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The voice assistant's speech: one text-to-speech engine per app, [isSpeaking] true from the
 * start of an utterance to its end. A voice name picks the engine voice of that name; "" keeps the
 * engine's default.
 */
class SpeechOutput private constructor(context: Context, private val voiceName: String) {

    private val _isSpeaking = MutableStateFlow(false)
    val isSpeaking: StateFlow<Boolean> = _isSpeaking

    @Volatile
    private var ready = false
    private var pending: String? = null
    private val engine: TextToSpeech = TextToSpeech(context.applicationContext) { status ->
        ready = status == TextToSpeech.SUCCESS
        if (ready) {
            applyVoice()
            pending?.let { text -> pending = null; speakNow(text) }
        } else {
            Log.w(TAG, "Speech engine failed to start ($status)")
        }
    }

    init {
        engine.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
            override fun onStart(utteranceId: String?) { _isSpeaking.value = true }
            override fun onDone(utteranceId: String?) { _isSpeaking.value = false }
            @Deprecated("Deprecated in Java")
            override fun onError(utteranceId: String?) { _isSpeaking.value = false }
        })
    }

    /** Speaks [text] at [pitch] and [rate] (1.0 is normal), replacing what is being said. */
    fun speak(pitch: Float, rate: Float, text: String) {
        engine.setPitch(pitch)
        engine.setSpeechRate(rate)
        if (ready) speakNow(text) else pending = text
    }

    private fun speakNow(text: String) {
        engine.speak(text, TextToSpeech.QUEUE_FLUSH, Bundle(), "penny_" + System.currentTimeMillis())
    }

    private fun applyVoice() {
        if (voiceName.isEmpty()) return
        engine.voices?.firstOrNull { it.name == voiceName }?.let { engine.voice = it }
    }

    companion object {
        private const val TAG = "SpeechOutput"

        @Volatile
        private var instance: SpeechOutput? = null

        @JvmStatic
        fun getInstance(context: Context, voiceName: String): SpeechOutput =
            instance ?: synchronized(this) { instance ?: SpeechOutput(context, voiceName).also { instance = it } }
    }
}
