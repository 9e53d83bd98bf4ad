package unnamed

import android.content.Context
import android.util.Log
import com.dradabex.R
import com.dradabex.service.insight.prediction.PredictionResponseDto
import com.google.firebase.ai.FirebaseAI
import com.google.firebase.ai.GenerativeModel
import com.google.firebase.ai.type.GenerativeBackend
import com.google.firebase.ai.type.content
import com.google.firebase.ai.type.generationConfig

/**
 * The Tier-2 call: sends the prediction prompt to Gemini through Firebase AI and reads the JSON
 * answer (welcome + ranked predictions). Any failure gives null, and PredictionEngine then keeps
 * its local (Tier-1) result.
 */
class PredictionLlmManager(context: Context) {

    private val appContext: Context = context.applicationContext

    /** The model, with the JSON response schema (ConfigBlockFunction 15) and the prediction system instruction (16). */
    private fun createModel(): GenerativeModel =
        FirebaseAI.getInstance(GenerativeBackend.googleAI()).generativeModel(
            MODEL_NAME,
            generationConfig { ConfigBlockFunction(15).invoke(this) },
            content { ConfigBlockFunction(16).invoke(this) }
        )

    /**
     * The model's predictions for [prompt], or null when Tier-2 is disabled, the call fails, or the
     * answer is empty or not the expected JSON.
     */
    suspend fun generatePredictions(prompt: String): PredictionResponseDto? {
        if (!appContext.resources.getBoolean(R.bool.prediction_tier2_enabled)) {
            Log.i(TAG, "Tier-2 disabled via config.xml — no Gemini call")
            return null
        }
        val text = try {
            Log.i(TAG, "Calling $MODEL_NAME (prompt ${prompt.length} chars)")
            createModel().generateContent(prompt).text
        } catch (e: Exception) {
            Log.w(TAG, "Gemini call failed: ${e.javaClass.simpleName}: ${e.message}")
            return null
        }
        if (text.isNullOrBlank()) {
            Log.w(TAG, "Gemini returned an empty answer")
            return null
        }
        return parse(text)
    }

    companion object {
        private const val TAG = "CP_PredictionLLM"
        const val MODEL_NAME = "gemini-flash-latest"

        /**
         * Reads the model's JSON answer; a fenced (```json) answer is unwrapped first. Malformed
         * JSON gives null.
         */
        @JvmStatic
        fun parse(text: String): PredictionResponseDto? {
            val json = text.trim()
                .removePrefix("```json").removePrefix("```")
                .removeSuffix("```")
                .trim()
            return try {
                JsonHelper.gson.fromJson(json, PredictionResponseDto::class.java)?.sanitized()
            } catch (e: Exception) {
                Log.w(TAG, "Gemini answer is not the expected JSON: ${e.message}")
                null
            }
        }
    }
}
