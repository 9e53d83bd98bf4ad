package unnamed

/** Receives what VoiceInputController heard: the best match, or null when nothing was understood. */
fun interface SpeechResultCallback {
    fun onSpeechResult(text: String?)
}
