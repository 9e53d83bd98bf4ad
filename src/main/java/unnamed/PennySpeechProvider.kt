package unnamed

import android.util.Log
import com.dradabex.service.conversation.PennyLlmResponse
import com.dradabex.ui.activity.MainActivity
import com.google.firebase.ai.FirebaseAI
import com.google.firebase.ai.type.GenerativeBackend
import com.google.firebase.ai.type.content
import com.google.gson.Gson

/**
 * The voice assistant's Tier-3 turn: the driver's transcript goes to Gemini with Penny's system
 * instruction (ConfigBlockFunction 5), the JSON reply's spoken_text is spoken, and the listener
 * hears the end of the turn once the speech is over. A failed call or an unusable reply throws;
 * the caller apologises and ends the turn.
 */
object PennySpeechProvider {
    private const val TAG = "PennySpeechProvider"

    @JvmStatic
    suspend fun runTier3Turn(activity: MainActivity, listener: TurnListener, transcript: String) {
        val model = FirebaseAI.getInstance(GenerativeBackend.googleAI()).generativeModel(
            PredictionLlmManager.MODEL_NAME,
            null,
            content { ConfigBlockFunction(5).invoke(this) }
        )
        val text = model.generateContent(transcript).text
        if (text.isNullOrBlank()) throw IllegalStateException("Empty Tier-3 reply")
        val reply = Gson().fromJson(text, PennyLlmResponse::class.java)?.sanitized()
            ?: throw IllegalStateException("Unusable Tier-3 reply")
        Log.i(TAG, "Tier-3 reply: type=${reply.responseType} action=${reply.actionCommand}")
        val output = SpeechOutput.getInstance(activity.applicationContext, "")
        output.speak(1.0f, 1.0f, reply.spokenText)
        CoroutineTask(output, null, listener, 0).invoke(null)
    }
}
