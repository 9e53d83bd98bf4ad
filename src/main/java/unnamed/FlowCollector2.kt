package unnamed

import android.util.Log

import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.activity.RouterActivity
import com.google.firebase.ai.type.GenerativeBackend
import com.google.firebase.ai.type.content
import com.google.firebase.ai.type.generationConfig
import com.google.maps.android.compose.a



/**
 * Runs one of several small actions, chosen by [kind], against [target].
 */
class FlowCollector2(val target: Any?, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            2 -> {
                val target = target as DismissibleView
                // Hiding is done only while showing, so calling this on a hidden view does
                // nothing.
                if (target.isShowing()) {
                    target.hide()
                }
                return kotlin.Unit
            }
            3 -> {
                val target = target as TipsViewModel
                target.showTips.value = false
                return kotlin.Unit
            }
            5 -> {
                val target = target as TrafficViewModel
                target.showTrafficState.value = false
                return kotlin.Unit
            }
            6 -> {
                val target = target as LimitMenuViewModel
                target.isLimitMenuOpen.value = false
                return kotlin.Unit
            }
            9 -> {
                val target = target as UiCallback
                // As above, the callback is posted to run later on the main thread.
                android.os.Handler(android.os.Looper.getMainLooper()).post(UiCallbackRunnable(target, 1))
                return kotlin.Unit
            }
            12 -> {
                val target = target as GeminiModelOwner
                return ModelFactory.create(
                    AiProvider.forBackend(GenerativeBackend.googleAI()),
                    "gemini-flash-latest",
                    generationConfig(BuilderAction(target, 8)),
                    content(init = StaticBuilderAction(5)),
                    92
                )
            }
            14 -> {
                val target = target as MediaSourceDialog
                PlayerManager.applyFixtureMode(
                    target.requireHostContext(),
                    ownerAvatarElement.LOCAL_MEDIA
                )
                val activity = target.hostActivity()
                (activity as MainActivity).showMediaPlayer()
                target.closeDialog(false, false)
                return kotlin.Unit
            }
            16 -> {
                val target = target as PredictionLlm
                val app = AppInstance.getInstance()
                // This throws if the app instance has been deleted, before any model is built.
                app.checkNotDeleted()
                val options = app.options
                val modelName = target.modelName()
                val projectId = options.projectId
                val appId = options.applicationId
                // The project and app ids are logged before construction so a failed setup can be
                // traced to its configuration.
                Log.i(
                    "CP_PredictionLLM",
                    "⚙ Constructing Gemini generativeModel [model=$modelName, " +
                        "backend=googleAI, " +
                        "firebaseProjectId=$projectId, " +
                        "firebaseAppId=$appId]"
                )
                try {
                    val model = ModelFactory.create(
                        AiProvider.forBackend(GenerativeBackend.googleAI()),
                        target.modelName(),
                        generationConfig(StaticBuilderAction(15)),
                        content(init = StaticBuilderAction(16)),
                        92
                    )
                    Log.i("CP_PredictionLLM", "✔ Gemini generativeModel constructed successfully")
                    return model
                } catch (e: Exception) {
                    val exceptionName = e::class.qualifiedName
                    val message = e.message
                    val failedModelName = target.modelName()
                    Log.e(
                        "CP_PredictionLLM",
                        "✖ Failed to CONSTRUCT Gemini generativeModel [$exceptionName]: " +
                            "$message — this happens before any network call; check " +
                            "Firebase initialization (google-services.json) and that '" +
                            "$failedModelName' is a valid model alias",
                        e
                    )
                    // The exception is logged and then rethrown, so callers still see the failure.
                    throw e
                }
            }
            23 -> {
                val target = target as RewardsHost
                val store = target.modelStore()
                val factory = ViewModelDefaults.factoryFor(target)
                val extras = ViewModelDefaults.extrasFor(target)
                val provider = ModelProvider(store, factory, extras)
                val modelClass = RewardsViewModel::class
                val qualifiedName = modelClass.qualifiedName
                if (qualifiedName != null) {
                    // The key matches the default key format, so this returns the same instance
                    // the default provider would give for this store.
                    return provider.getModel(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName) as RewardsViewModel
                }
                // A class without a qualified name cannot be keyed, so this fails instead.
                throw IllegalStateException("Local and anonymous classes can not be ViewModels")
                return null
            }
            24 -> {
                val target = target as RouterActivity
                Log.d(target.tag, "Routing to MainActivity")
                target.routeTo(MainActivity::class.java)
                return kotlin.Unit
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
