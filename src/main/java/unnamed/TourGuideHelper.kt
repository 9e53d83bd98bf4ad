package unnamed

import android.content.Context
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

/**
 * The tour guide's voice: one text-to-speech engine per chosen voice (the registry keeps them), the
 * utterance it is speaking ([Playback.currentUtterance], null when silent), and speaking with a
 * persona's pitch and rate. A text asked for before the engine is ready is spoken once it is.
 */
class TourGuideHelper private constructor(context: Context, private val voiceId: String) {

    /** What the voice is saying: the id of the current utterance (its text), or null. */
    class Playback {
        @JvmField
        val currentUtterance = MutableStateFlow<String?>(null)
    }

    /** The voices in use, one helper per voice id ("" is the engine's default voice). */
    class Registry {
        private val helpers = HashMap<String, TourGuideHelper>()

        @Synchronized
        fun getOrCreate(context: Context, voiceId: String): TourGuideHelper =
            helpers.getOrPut(voiceId) { TourGuideHelper(context.applicationContext, voiceId) }
    }

    @JvmField
    val playback = Playback()

    private var ready = false
    private var pending: (() -> Unit)? = null

    private val tts: TextToSpeech = TextToSpeech(context) { status ->
        ready = status == TextToSpeech.SUCCESS
        if (ready) {
            selectVoice()
            pending?.invoke()
        } else {
            playback.currentUtterance.value = null
        }
        pending = null
    }

    init {
        tts.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
            override fun onStart(utteranceId: String?) {}

            override fun onDone(utteranceId: String?) = finished(utteranceId)

            @Deprecated("Deprecated in Java")
            override fun onError(utteranceId: String?) = finished(utteranceId)
        })
    }

    private fun finished(utteranceId: String?) {
        if (playback.currentUtterance.value == utteranceId) playback.currentUtterance.value = null
    }

    /** Uses the engine voice named [voiceId], when there is one. */
    private fun selectVoice() {
        if (voiceId.isEmpty()) return
        tts.voices?.firstOrNull { it.name == voiceId }?.let { tts.voice = it }
    }

    /** Speaks [text] (also its utterance id) with this pitch and rate, replacing what is being said. */
    fun speak(pitch: Float, speechRate: Float, text: String) {
        playback.currentUtterance.value = text
        val say = {
            tts.setPitch(pitch)
            tts.setSpeechRate(speechRate)
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, text)
        }
        if (ready) say() else pending = { say() }
    }

    fun stop() {
        pending = null
        tts.stop()
        playback.currentUtterance.value = null
    }

    /** Suspends until [utteranceId] is no longer being said, then runs [onDone]. */
    suspend fun awaitEnd(utteranceId: String, onDone: () -> Unit) {
        playback.currentUtterance.first { it != utteranceId }
        onDone()
    }

    companion object {
        @JvmField
        val registry = Registry()
    }
}
