package com.dradabex.ui.custom.recognition

import org.robolectric.RuntimeEnvironment
import com.google.mlkit.vision.digitalink.common.RecognitionCandidate
import com.google.mlkit.vision.digitalink.common.RecognitionResult
import com.google.mlkit.vision.digitalink.recognition.Ink
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HandwritingRecognizerTest {

    private val recognizer = HandwritingRecognizer(RuntimeEnvironment.getApplication())

    @Test
    fun recognitionThatCannotRunReachesTheFailureCallbackOnly() {
        var failure: Exception? = null
        var succeeded = false
        recognizer.recognize(Ink.builder().build(), { succeeded = true }, { failure = it })

        assertNotNull(failure)
        assertTrue(!succeeded)
    }

    @Test
    fun aFailedModelDownloadIsReportedToTheDownloadCallback() {
        var failure: Exception? = null
        var completed = false
        recognizer.onModelDownloadFailed = { failure = it }
        recognizer.onModelDownloadComplete = { completed = true }

        recognizer.downloadModel()

        assertNotNull(failure)
        assertTrue(!completed)
    }

    @Test
    fun aResultWithNoCandidatesHasNoTopCandidate() {
        val empty = object : RecognitionResult() {
            override fun getCandidates(): List<RecognitionCandidate> = emptyList()
        }

        assertNull(recognizer.getTopCandidate(empty))
        assertEquals(emptyList<String>(), recognizer.getAllCandidates(empty))
    }
}
