package com.dradabex.ui.custom.recognition

import android.content.Context
import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.common.model.DownloadConditions
import com.google.mlkit.common.model.RemoteModelManager
import com.google.mlkit.vision.digitalink.common.RecognitionResult
import com.google.mlkit.vision.digitalink.recognition.DigitalInkRecognition
import com.google.mlkit.vision.digitalink.recognition.DigitalInkRecognitionModel
import com.google.mlkit.vision.digitalink.recognition.DigitalInkRecognitionModelIdentifier
import com.google.mlkit.vision.digitalink.recognition.DigitalInkRecognizer
import com.google.mlkit.vision.digitalink.recognition.DigitalInkRecognizerOptions
import com.google.mlkit.vision.digitalink.recognition.Ink

/**
 * Helper class for handwriting recognition using Google ML Kit Digital Ink Recognition
 *
 * This class handles:
 * - Model download and management
 * - Recognition of ink strokes
 * - Support for multiple languages
 */
class HandwritingRecognizer(
    private val context: Context,
    private var languageTag: String = LANG_ENGLISH
) {

    companion object {
        private const val TAG = "HandwritingRecognizer"

        // Supported languages
        const val LANG_ENGLISH = "en-US"
        const val LANG_SPANISH = "es-ES"
        const val LANG_FRENCH = "fr-FR"
        const val LANG_GERMAN = "de-DE"
        const val LANG_ITALIAN = "it-IT"
        const val LANG_PORTUGUESE = "pt-PT"
        const val LANG_JAPANESE = "ja-JP"
        const val LANG_RUSSIAN = "ru-RU"
        const val LANG_ARABIC = "ar"
    }

    private var recognizer: DigitalInkRecognizer? = null
    private var model: DigitalInkRecognitionModel? = null
    private val modelManager = RemoteModelManager.getInstance()

    // Callbacks for model download progress and outcome
    var onModelDownloadProgress: ((Int) -> Unit)? = null
    var onModelDownloadComplete: (() -> Unit)? = null
    var onModelDownloadFailed: ((Exception) -> Unit)? = null

    /**
     * Runs at construction, so an unsupported tag leaves model and recognizer null from the start;
     * download and delete then return failed tasks, and recognize does nothing.
     */
    init {
        initializeRecognizer()
    }

    /**
     * Initialize the recognizer with the current language model
     */
    private fun initializeRecognizer() {
        try {
            // fromLanguageTag returns null for a tag with no digital ink model. The early return
            // leaves model and recognizer as they were.
            val modelIdentifier = DigitalInkRecognitionModelIdentifier.fromLanguageTag(languageTag)
            if (modelIdentifier == null) {
                Log.e(TAG, "Failed to create model identifier for language: $languageTag")
                return
            }

            model = DigitalInkRecognitionModel.builder(modelIdentifier).build()
            // model was assigned on the previous line, so it is non-null here.
            val options = DigitalInkRecognizerOptions.builder(model!!).build()
            recognizer = DigitalInkRecognition.getClient(options)

            Log.d(TAG, "Recognizer initialized for language: $languageTag")
        } catch (e: Exception) {
            Log.e(TAG, "Error initializing recognizer", e)
        }
    }

    /**
     * Check if the model for current language is downloaded
     */
    fun isModelDownloaded(): Task<Boolean> {
        // With no model, this reports "not downloaded" as a completed task rather than a failure.
        model?.let {
            return modelManager.isModelDownloaded(it)
        }
        return Tasks.forResult(false)
    }

    /**
     * Download the recognition model for current language
     */
    fun downloadModel(): Task<Void> {
        // A null model yields an already-failed task, so callers always get a Task back. The
        // builder sets no requirements, so the download is not limited to Wi-Fi or charging.
        return model?.let { ink ->
            val conditions = DownloadConditions.Builder()
                .build()

            modelManager.download(ink, conditions)
                .addOnSuccessListener {
                    Log.d(TAG, "Model downloaded successfully for $languageTag")
                    // These callbacks fire alongside any listeners the caller adds to the returned
                    // task, which is the same task.
                    onModelDownloadComplete?.invoke()
                }
                .addOnFailureListener { e ->
                    Log.e(TAG, "Model download failed for $languageTag", e)
                    onModelDownloadFailed?.invoke(e)
                }
        } ?: Tasks.forException(Exception("Model not initialized"))
    }

    /**
     * Delete the downloaded model for current language
     */
    fun deleteModel(): Task<Void> {
        return model?.let { ink ->
            modelManager.deleteDownloadedModel(ink)
                .addOnSuccessListener {
                    Log.d(TAG, "Model deleted successfully for $languageTag")
                }
                .addOnFailureListener { e ->
                    Log.e(TAG, "Model deletion failed for $languageTag", e)
                }
        } ?: Tasks.forException(Exception("Model not initialized"))
    }

    /**
     * Recognize handwriting from an Ink object
     *
     * @param ink The ink (strokes) to recognize
     * @param onSuccess Callback with recognition result
     * @param onFailure Callback with exception on failure
     */
    fun recognize(
        ink: Ink,
        onSuccess: (RecognitionResult) -> Unit,
        onFailure: (Exception) -> Unit
    ) {
        // When recognizer is null, neither onSuccess nor onFailure is ever called.
        recognizer?.recognize(ink)
            ?.addOnSuccessListener { result ->
                Log.d(TAG, "Recognition successful. Candidates: ${result.candidates.size}")
                onSuccess(result)
            }
            ?.addOnFailureListener { e ->
                Log.e(TAG, "Recognition failed", e)
                onFailure(e)
            }
    }

    /**
     * Get the top recognition candidate
     */
    fun getTopCandidate(result: RecognitionResult): String? {
        // Returns null when there are no candidates; otherwise returns the first entry in the
        // order ML Kit supplies.
        return result.candidates.firstOrNull()?.text
    }

    /**
     * Get all recognition candidates
     */
    fun getAllCandidates(result: RecognitionResult): List<String> {
        return result.candidates.map { it.text }
    }

    /**
     * Change the language and reinitialize recognizer
     */
    fun setLanguage(newLanguageTag: String) {
        // Setting the same tag again does nothing, so an existing recognizer is not rebuilt.
        if (languageTag != newLanguageTag) {
            languageTag = newLanguageTag
            // Close old recognizer
            recognizer?.close()
            recognizer = null
            model = null
            // Initialize new one
            initializeRecognizer()
        }
    }

    /**
     * Get current language tag
     */
    fun getLanguage(): String = languageTag

    /**
     * Release resources
     */
    fun close() {
        // Clearing the reference makes later recognize calls no-ops. model is kept, so download,
        // delete and the check still work.
        recognizer?.close()
        recognizer = null
    }

    /**
     * Get list of all downloaded models
     */
    fun getDownloadedModels(): Task<Set<DigitalInkRecognitionModel>> {
        // Lists every downloaded digital ink model, not only the one for the current language.
        return modelManager.getDownloadedModels(DigitalInkRecognitionModel::class.java)
    }
}
