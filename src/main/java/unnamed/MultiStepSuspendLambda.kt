@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.Location
import android.util.Log
import com.dradabex.R
import com.dradabex.dto.TransferStatus
import com.dradabex.dto.TutorialPayload
import com.dradabex.service.download.MediaDownloadService
import com.dradabex.service.location.LocationService
import com.dradabex.service.location.navigation.RouteLegEntity
import com.dradabex.service.location.navigation.RouteStepEntity
import com.dradabex.service.location.navigation.SegmentEntity
import com.dradabex.service.server.ServerService
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.activity.RouterActivity
import com.google.android.gms.maps.model.LatLng
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.dradabex.service.location.navigation.OsmRegionHelper

/**
 * Coroutine body shared by several call sites. [caseId] selects the body that runs, while
 * [firstArg], [secondArg] and [label] hold its captured values and its resume state.
 */
internal class MultiStepSuspendLambda : SuspendLambda, Function2<Any?, Any?, Any?> {

    @JvmField
    val caseId: Int

    @JvmField
    var firstArg: Any? = null

    @JvmField
    var label: Int = 0

    @JvmField
    val secondArg: Any?

    constructor(value: Any?, completion: Continuation<Any?>?, caseId: Int) : super(2, completion) {
        this.caseId = caseId
        secondArg = value
    }

    constructor(first: Any?, second: Any?, completion: Continuation<Any?>?, caseId: Int) : super(2, completion) {
        this.caseId = caseId
        firstArg = first
        secondArg = second
    }

    override fun create(value: Any?, completion0: Continuation<*>): Continuation<Unit> { val completion = completion0 as Continuation<Any?>
        return when (caseId) {
            4 -> {
                val lambda = MultiStepSuspendLambda(secondArg, completion, caseId)
                lambda.firstArg = value
                lambda
            }
            else -> MultiStepSuspendLambda(firstArg, secondArg, completion, caseId)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (caseId) {
            else -> (create(p1, p2 as Continuation<Any?>) as MultiStepSuspendLambda).invokeSuspend(Result.success(Unit))
        }
    }

    override fun invokeSuspend(resultBox: Result<Any?>): Any? { val result = resultBox.value
        val suspended = COROUTINE_SUSPENDED
        when (caseId) {
            3 -> {
                val service = secondArg as LocationService
                val location = firstArg as Location
                if (label != 0 && label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                if (label == 0) {
                    Result<Any?>(result).throwOnFailure()
                }
                try {
                    if (label == 0) {
                        Log.d("LocationService", "Reinitializing OSM region support data for new location")
                        val regionSupport = OsmRegionHelper
                        val latitude = location.latitude
                        val longitude = location.longitude
                        val applicationContext = service.applicationContext
                        label = 1
                        if ((suspend { regionSupport.initializeOsmSupport(latitude, longitude, applicationContext) }).startCoroutineUninterceptedOrReturn(this) === suspended) {
                            return suspended
                        }
                    } else {
                        Result<Any?>(result).throwOnFailure()
                    }
                    val applicationContext = service.applicationContext
                    if (applicationContext.getSharedPreferences("osm_regions_cache", Context.MODE_PRIVATE)
                            .getBoolean("osm_supported", false)) {
                        Log.d("LocationService", "Location is in a supported OSM region")
                    } else {
                        Log.d(
                            "LocationService",
                            "Location (" + location.latitude + ", " + location.longitude
                                + ") is not in a supported OSM region"
                        )
                    }
                } catch (e: Exception) {
                    Log.e("LocationService", "Error reinitializing OSM region support: " + e.message, e)
                }
                return Unit
            }
            4 -> {
                val activity = secondArg as MainActivity
                var stage = label
                if (stage == 5) {
                    Result<Any?>(result).throwOnFailure()
                    Log.d("MainActivity", "Background disk I/O and cache init completed")
                    return Unit
                }
                if (stage < 0 || stage > 4) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                val scope = firstArg as kotlinx.coroutines.CoroutineScope
                Result<Any?>(result).throwOnFailure()
                // Each startup step runs in order; a failing step is logged and does not stop the rest.
                if (stage == 0) {
                    val step = MainActivityJob(activity, null, 0)
                    firstArg = scope
                    label = 1
                    if (runStartupStep(scope, "clearHistory", step, this) === suspended) {
                        return suspended
                    }
                    stage = 1
                }
                if (stage == 1) {
                    val step = AppCacheInitStep(activity, null, 3)
                    firstArg = scope
                    label = 2
                    if (runStartupStep(scope, "initializeAppCache", step, this) === suspended) {
                        return suspended
                    }
                    stage = 2
                }
                if (stage == 2) {
                    val step = MainActivityJob(activity, null, 1)
                    firstArg = scope
                    label = 3
                    if (runStartupStep(scope, "restoreActiveMediaSource", step, this) === suspended) {
                        return suspended
                    }
                    stage = 3
                }
                if (stage == 3) {
                    val step = MainActivityJob(activity, null, 2)
                    firstArg = scope
                    label = 4
                    if (runStartupStep(scope, "restoreNewsPrefs", step, this) === suspended) {
                        return suspended
                    }
                }
                val step = MainActivityJob(activity, null, 3)
                firstArg = null
                label = 5
                if (runStartupStep(scope, "restoreNewsPlaylist", step, this) === suspended) {
                    return suspended
                }
                Log.d("MainActivity", "Background disk I/O and cache init completed")
                return Unit
            }
            6 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Result<Any?>(result).throwOnFailure()
                } else {
                    Result<Any?>(result).throwOnFailure()
                    val service = firstArg as MediaDownloadService
                    val itemId = secondArg as String
                    val status = TransferStatus.CANCELLED
                    label = 1
                    if ((suspend { MediaDownloadService.updateItemStatus(service, itemId, status) }).startCoroutineUninterceptedOrReturn(this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            17 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Result<Any?>(result).throwOnFailure()
                } else {
                    Result<Any?>(result).throwOnFailure()
                    val delay = 4000L
                    label = 1
                    if ((suspend { kotlinx.coroutines.delay(delay) }).startCoroutineUninterceptedOrReturn(this) === suspended) {
                        return suspended
                    }
                }
                if (!StartupFlags.overlayShown && PlayerSource.current != com.dradabex.ui.activity.content.MediaType.NEWS && StartupFlags.pendingRequest == null) {
                    if (!PlayerPrompt.shown) {
                        PlayerPrompt.show(firstArg as MainActivity)
                    } else {
                        (secondArg as androidx.compose.runtime.MutableState<Boolean>).value = false
                    }
                } else {
                    (secondArg as androidx.compose.runtime.MutableState<Boolean>).value = false
                }
                return Unit
            }
            19 -> {
                val request = firstArg as GeoPointRequest
                if (label != 0) {
                    if (label == 1) {
                        Result<Any?>(result).throwOnFailure()
                        return result
                    }
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                Result<Any?>(result).throwOnFailure()
                val context = secondArg as Context
                val latitude = request.latitude!!
                val longitude = request.longitude!!
                label = 1
                return (suspend { GeoPointRequest.resolve(request, context, latitude, longitude) }).startCoroutineUninterceptedOrReturn(this)
            }
            25 -> {
                val activity = firstArg as RouterActivity
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Result<Any?>(result).throwOnFailure()
                } else {
                    Result<Any?>(result).throwOnFailure()
                    val request = secondArg as com.dradabex.extension.preference.ConfigPrefs
                    label = 1
                    activity.handleRoute(request)
                }
                return Unit
            }
            28 -> {
                val fragment = firstArg as TutorialFragment
                var fetched: Any?
                if (label != 0) {
                    if (label != 1) {
                        if (label == 2) {
                            Result<Any?>(result).throwOnFailure()
                            return Unit
                        }
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Result<Any?>(result).throwOnFailure()
                    fetched = result
                } else {
                    Result<Any?>(result).throwOnFailure()
                    val repository = fragment.viewModelLazy.value as TutorialRepository
                    val versionHash = (secondArg as TutorialPayload).versionHash
                    label = 1
                    fetched = (suspend { repository.refreshFromNetwork(versionHash) }).startCoroutineUninterceptedOrReturn(this)
                    if (fetched === suspended) {
                        return suspended
                    }
                }
                val payload = fetched as TutorialPayload?
                if (payload != null) {
                    fragment.payload = payload
                    val task: suspend kotlinx.coroutines.CoroutineScope.() -> Any? = { fragment.showPayload(payload) }
                    label = 2
                    if ((suspend { kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main, task as suspend kotlinx.coroutines.CoroutineScope.() -> Any?) }).startCoroutineUninterceptedOrReturn(this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            else -> {
                val fragment = firstArg as SettingDataFragment
                var sizesResult: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Result<Any?>(result).throwOnFailure()
                    sizesResult = result
                } else {
                    Result<Any?>(result).throwOnFailure()
                    val context = secondArg as Context
                    val task: suspend kotlinx.coroutines.CoroutineScope.() -> Any? = { PreferenceBackup(context, 0).getStorageSizes() }
                    label = 1
                    sizesResult = (suspend { kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO, task as suspend kotlinx.coroutines.CoroutineScope.() -> Any?) }).startCoroutineUninterceptedOrReturn(this)
                    if (sizesResult === suspended) {
                        return suspended
                    }
                }
                val sizes = sizesResult as Map<*, *>
                if (fragment.isAdded) {
                    val message = fragment.getString(R.string.backup_create_info)
                    val capacity = kotlin.collections.mapCapacity(sizes.size)
                    val formattedSizes = LinkedHashMap<Any?, Any?>(capacity)
                    for (entry in sizes.entries) {
                        formattedSizes.put(entry.key, SettingDataFragment.formatBytes((entry.value as Number).toLong()))
                    }
                    BackupOptionsFragment.newInstance(ExportAction.CREATE, message, null, formattedSizes, false)
                        .show(fragment.parentFragmentManager, "backup_option_create")
                }
                return Unit
            }
        }
    }

    companion object {
        /** Runs one startup step; a failure is logged and reported instead of being propagated. */
        @JvmStatic
        fun runStartupStep(
            scope: kotlinx.coroutines.CoroutineScope?,
            stepName: String?,
            step: Any?,
            continuation: Continuation<Any?>
        ): Any? {
            var name = stepName
            val frame: StartupStepFrame
            if (continuation is StartupStepFrame && (continuation.label and Int.MIN_VALUE) != 0) {
                continuation.label -= Int.MIN_VALUE
                frame = continuation
            } else {
                frame = StartupStepFrame(continuation)
            }
            val result = frame.result
            var failure: Exception? = null
            when (frame.label) {
                0 -> {
                    Result<Any?>(result).throwOnFailure()
                    try {
                        frame.stepName = name
                        frame.label = 1
                        @Suppress("UNCHECKED_CAST")
                        val outcome = (step as Function1<Continuation<Any?>, Any?>).invoke(frame)
                        val suspended = COROUTINE_SUSPENDED
                        if (outcome === suspended) {
                            return suspended
                        }
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        failure = e
                    }
                }
                1 -> {
                    name = frame.stepName
                    try {
                        Result<Any?>(result).throwOnFailure()
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        failure = e
                    }
                }
                else -> {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
            if (failure != null) {
                Log.e("MainActivity", "Startup step '" + name + "' failed", failure)
                try {
                    com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(IllegalStateException("Startup step '" + name + "' failed", failure))
                } catch (ignored: Throwable) {
                    // Reporting is best effort; its own failures are ignored.
                }
            }
            return Unit
        }
    }
}
