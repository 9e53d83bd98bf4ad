/*
 * Runs a small UI or navigation action chosen by an integer kind, casting the held target to the
 * type that kind expects. Kind 23 returns a RewardsViewModel and every other handled kind returns
 * Unit. An unknown kind throws NoWhenBranchMatchedException, and a target of the wrong type fails
 * at its cast.
 */
package unnamed

import com.dradabex.provider.MediaProvider

import android.util.Log

import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.activity.RouterActivity
import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModelProvider



/**
 * Runs one of several small actions, chosen by [kind], against [target].
 */
class TargetAction(val target: Any?, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            2 -> {
                val target = target as DismissibleView
                if (target.isShowing()) {
                    target.hide()
                }
                return kotlin.Unit
            }
            3 -> {
                // Sets showTips to false through an unchecked MutableState cast.
                val target = target as MediaRadioMenu
                @Suppress("UNCHECKED_CAST")
                (target.showTips as MutableState<Any?>).value = false
                return kotlin.Unit
            }
            9 -> {
                @Suppress("UNCHECKED_CAST")
                val target = target as (Any?) -> Any?
                // As above, the callback is posted to run later on the main thread, told false.
                android.os.Handler(android.os.Looper.getMainLooper()).post { target(false) }
                return kotlin.Unit
            }
            14 -> {
                val target = target as MediaSourceDialog
                // First, local-media mode is applied with the dialog's host context. Then the host
                // must be a MainActivity, or the cast throws before the dialog closes.
                MediaProvider.applyFixtureMode(
                    target.requireHostContext(),
                    com.dradabex.ui.activity.content.MediaType.LOCAL_MEDIA
                )
                val activity = target.hostActivity()
                (activity as MainActivity).navigateToMediaPlayer()
                target.closeDialog(false, false)
                return kotlin.Unit
            }
            23 -> {
                val target = target as androidx.fragment.app.Fragment
                val store = target.viewModelStore
                val factory = target.defaultViewModelProviderFactory
                val provider = ViewModelProvider(store, factory)
                val modelClass = RewardsViewModel::class
                val qualifiedName = modelClass.qualifiedName
                if (qualifiedName != null) {
                    // The key matches the form ViewModelProvider uses for a default lookup, so
                    // this returns the fragment's existing default instance. For example, the key
                    // would be
                    // "androidx.lifecycle.ViewModelProvider.DefaultKey:unnamed.RewardsViewModel".
                    return provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName, modelClass.java) as RewardsViewModel
                }
                // This is reached only when qualifiedName is null, as it is for local or anonymous
                // classes.
                throw IllegalStateException("Local and anonymous classes can not be ViewModels")
                return null
            }
            24 -> {
                val target = target as RouterActivity
                // The route is logged under the activity's tag before MainActivity's class is
                // passed to routeTo.
                Log.d(target.tag, "Routing to MainActivity")
                target.routeTo(MainActivity::class.java)
                return kotlin.Unit
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
