/*
 * Maps an integer selector to one zero-argument producer, so that a single class can stand in for
 * many different parameterless lambdas. invoke switches on type and does one of three things: it
 * builds a new object, reads a static field, or returns the result of a static call.
 */
package unnamed

import com.google.firebase.ai.common.TemplateGenerateContentRequest
import com.google.firebase.ai.type.GenerativeBackend
import com.google.firebase.ai.type.Schema
import com.google.firebase.ai.type.TemplateFunctionDeclaration
import com.google.firebase.ai.type.TemplateTool
import com.google.firebase.ai.type.ThinkingConfig
import com.google.firebase.ai.type.ThinkingLevel
import com.google.firebase.ai.type.Tool
import com.google.firebase.ai.type.UrlContextMetadata
import com.google.firebase.ai.type.content
import com.google.maps.android.compose.streetview.g

/**
 * type is fixed at construction and is the only input to invoke, so every call on one instance
 * takes the same branch.
 */
class ProviderFactory(
    val type: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (this.type) {
            0 -> Schema.InternalOpenAPI.d()
            1 -> Schema.InternalOpenAPI.c()
            2 -> Schema.InternalOpenAPI.b()
            3 -> ChoiceState(0)
            // The instance field is read and its value discarded, so this branch always returns
            // null.
            4 -> {
                SessionRegistry.instance
                null
            }
            5 -> PairedValue(LeadingValue.instance, TrailingValue.instance, 1)
            6 -> StateContainer()
            7 -> SettingsDefaults.value
            8 -> RestartInnerPlayerEffects.resetPlayback()
            9 -> RestartInnerPlayerEffects.pausePlayback()
            10 -> RestartInnerPlayerEffects.stopPlayback()
            11 -> RestartInnerPlayerEffects.skipNext()
            12 -> g()
            13 -> ScaleValue(0.0f)
            14 -> TemplateFunctionDeclaration.Internal.b()
            15 -> TemplateFunctionDeclaration.Internal.a()
            16 -> TemplateGenerateContentRequest.a()
            17 -> TemplateGenerateContentRequest.b()
            18 -> TemplateTool.Internal.a()
            19 -> DefaultState.instance
            // Cases 20 and 21 build identical holders, and each call returns a new TimestampHolder
            // starting at 0L.
            20 -> TimestampHolder(0L)
            21 -> TimestampHolder(0L)
            22 -> DefaultConfig.instance
            23 -> ThinkingConfig.Internal.a()
            24 -> ThinkingLevel.Internal.a()
            25 -> Tool.a()
            26 -> Tool.Internal.a()
            // Builds a model for the Google AI backend under the given model name, with content
            // built by BuilderAction(28); the remaining arguments are passed through unchanged.
            27 -> ModelFactory.createModel(
                AiProvider.forBackend(GenerativeBackend.googleAI()),
                "gemini-flash-latest",
                null,
                content(init = BuilderAction(28)),
                94,
            )
            // Each call returns a new, default-constructed TripDetails.
            28 -> TripDetails()
            else -> UrlContextMetadata.Internal.a()
        }
    }
}
