/*
 * Runs one of six coroutine bodies chosen by an integer fixed at construction: clamping and
 * applying a selected index, validating an HTTP response by status, selecting an avatar with
 * rollback on failure, submitting an id request, registering a client with a server, and starting
 * playback of shared media files. Each constructor records which body to run and packs its
 * arguments into the shared fields payload, number and subject. create copies those fields into a
 * fresh instance, and invoke then calls invokeSuspend on that copy with Unit. Inside
 * invokeSuspend, label (or number, in two bodies) records the suspension point, so fields written
 * before a suspending call can be read back when the coroutine resumes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log

import com.dradabex.R
import com.dradabex.network.GamDriver
import com.dradabex.service.player.MediaPlayerService
import com.dradabex.ui.activity.MainActivity

import java.util.ArrayList

import okhttp3.Response
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Several suspend lambdas merged into one class; [variant] selects which body runs.
 */
internal class AvatarUpdateAction : SuspendLambda, Function2<Any?, Any?, Any?> {
    // Resume state for most variants; variant 1 stores the response status code here.
    var label = 0
    /**
     * Chooses the body in create, invoke and invokeSuspend: 0 index clamp, 1 response validation,
     * 2 avatar selection, 3 id request, 4 client registration, and any other value shared-media
     * playback.
     */
    val variant: Int
    /**
     * Holds the main dependency of the variant (state object, repository, api holder, manager) or,
     * in variant 1, the response being checked; variant 2 reads it as the avatar id to restore
     * after a failed selection.
     */
    var payload: Any? = null
    // Integer argument; variant 1 uses it as its resume state.
    var number = 0
    /**
     * Second argument: the item list, device id, view model or file list; in variant 1 it keeps
     * the saved response across suspension, and in variant 3 the string argument passed to invoke.
     */
    var subject: Any? = null

    /**
     * Variant 4: the port and device id become the registration request body, and the repository's
     * api sends it once invokeSuspend starts.
     */
    constructor(port: Int, deviceId: String, repository: ServerRepository, completion: Continuation<Any?>) : super(2, completion) {
        variant = 4
        number = port
        subject = deviceId
        payload = repository
    }

    /**
     * Produces a fresh instance for each invocation that carries the same captured arguments.
     * Variants 1 and 3 also store the invoke argument on the copy, in payload or subject, because
     * their bodies read it from there.
     */
    override fun create(value: Any?, completion0: Continuation<*>): Continuation<Unit> { val completion = completion0 as Continuation<Any?>
        when (variant) {
            0 -> return AvatarUpdateAction(subject as wy6, number, payload as zk1, completion, 0)
            1 -> {
                // Variant 1 keeps only the response; its status and state fields start at zero.
                val action = AvatarUpdateAction(2, completion)
                action.payload = value
                return action
            }
            2 -> return AvatarUpdateAction(subject as AvatarViewModel, number, payload as Int?, completion, 2)
            3 -> {
                val holder = payload as GamApiHolder
                val action = AvatarUpdateAction(number, completion, holder)
                action.subject = value
                return action
            }
            4 -> return AvatarUpdateAction(number, subject as String, payload as ServerRepository, completion)
            else -> return AvatarUpdateAction(subject as ArrayList<*>, payload as SharedManager, completion)
        }
    }

    /**
     * Casts the argument to the type its variant expects, builds a fresh instance through create
     * and starts it with a successful Unit result. A return of COROUTINE_SUSPENDED means the body
     * is waiting on a suspending call.
     */
    override fun invoke(arg: Any?, continuation: Any?): Any? {
        val unit = Unit
        when (variant) {
            0 -> return (create(arg as CoroutineScope, continuation as Continuation<Any?>) as AvatarUpdateAction).invokeSuspend(Result.success(unit))
            1 -> return (create(arg as i63, continuation as Continuation<Any?>) as AvatarUpdateAction).invokeSuspend(Result.success(unit))
            2 -> return (create(arg as CoroutineScope, continuation as Continuation<Any?>) as AvatarUpdateAction).invokeSuspend(Result.success(unit))
            3 -> return (create(arg as String?, continuation as Continuation<Any?>) as AvatarUpdateAction).invokeSuspend(Result.success(unit))
            4 -> return (create(arg as CoroutineScope, continuation as Continuation<Any?>) as AvatarUpdateAction).invokeSuspend(Result.success(unit))
            else -> return (create(arg as CoroutineScope, continuation as Continuation<Any?>) as AvatarUpdateAction).invokeSuspend(Result.success(unit))
        }
    }

    /**
     * Dispatches on variant. Each branch either finishes and returns a value, returns
     * COROUTINE_SUSPENDED after saving its state, or throws. On resume, the saved state decides
     * where the branch picks up, and throwOnFailure first rethrows a failed resume result.
     */
    override fun invokeSuspend(resumeValueBox: Result<Any?>): Any? { val resumeValue = resumeValueBox.value
        var result: Any? = Unit
        val suspended = COROUTINE_SUSPENDED
        when (variant) {
            0 -> {
                val state = payload as zk1
                val items = subject as wy6
                val currentLabel = label
                if (currentLabel != 0) {
                    if (currentLabel == 1) {
                        Result<Any?>(resumeValue).throwOnFailure()
                    } else {
                        // A resume state other than 0 or 1 leads to this message and a null
                        // result.
                        eo.s("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    Result<Any?>(resumeValue).throwOnFailure()
                    // Clamp the requested index to the last item; an empty list targets 0.
                    var target = 0
                    if (!items.isEmpty()) {
                        target = number
                        // For example, with 3 items and number 7, lastIndex is 2 and target
                        // becomes 2, while number 1 stays 1.
                        val lastIndex = items.size - 1
                        if (target > lastIndex) {
                            target = lastIndex
                        }
                    }
                    // The suspending jg5.t call runs only when the state's k() differs from the
                    // target, so an index that already matches finishes without suspending. label
                    // is set to 1 first so that a resume lands in the state 1 branch.
                    if (state.k() != target) {
                        label = 1
                        if (jg5.t(state, target, this) === suspended) {
                            result = suspended
                        }
                    }
                }
                return result
            }
            1 -> {
                // Default response validation: responses with status 300 and above become exceptions.
                val state = number
                val savedResponse: i63
                val status: Int
                val response: i63
                val bodyText: String
                // State 2 resumes after the body text was read. Status, both responses and the
                // decoded text come back from the fields saved before suspension, and a bh7
                // decoding error is replaced by placeholder text.
                if (state == 2) {
                    status = label
                    savedResponse = subject as i63
                    response = payload as i63
                    bodyText = try {
                        Result<Any?>(resumeValue).throwOnFailure()
                        resumeValue as String
                    } catch (decodeError: bh7) {
                        "<body failed decoding>"
                    }
                } else {
                    val saved: Any?
                    if (state == 1) {
                        status = label
                        response = payload as i63
                        Result<Any?>(resumeValue).throwOnFailure()
                        saved = resumeValue
                    } else if (state == 0) {
                        Result<Any?>(resumeValue).throwOnFailure()
                        response = payload as i63
                        // Validation runs only when the call attribute under q43.c is true;
                        // otherwise the URL is logged and the body ends with Unit.
                        if (!(response.b().getAttributes().b(q43.c) as Boolean)) {
                            jl1.b.g("Skipping default response validation for " + response.b().c().getUrl())
                            return result
                        }
                        status = response.h().a
                        val call = response.b()
                        // Status below 300 passes: for example, 204 returns at once, while 302
                        // goes on to the exception path.
                        if (status < 300) {
                            return result
                        }
                        val attributes = call.getAttributes()
                        val markKey = jl1.a
                        // A call whose attributes already hold the jl1.a key is skipped, and that
                        // key is written further down once validation proceeds, so a marked call
                        // is not checked again.
                        if (attributes.c().containsKey(markKey)) {
                            return result
                        }
                        // Response, status and state 1 are stored before calling b4a.f, so that
                        // the state 1 branch can restore them if the call suspends.
                        payload = response
                        label = status
                        number = 1
                        saved = b4a.f(call, this)
                        if (saved === suspended) {
                            return suspended
                        }
                    } else {
                        eo.s("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    val savedCall = saved as w43
                    // Records the jl1.a key on the saved call's attributes, which the check above
                    // uses to skip later validation of that call.
                    savedCall.getAttributes().e(jl1.a, result)
                    savedResponse = savedCall.f()
                    bodyText = try {
                        // The fields are refreshed with state 2 before reading the body through
                        // fba.c, because that read can suspend and the state 2 branch reloads
                        // them.
                        payload = response
                        subject = savedResponse
                        label = status
                        number = 2
                        val text = fba.c(savedResponse, cp0.a, this)
                        if (text === suspended) {
                            return suspended
                        }
                        text as String
                    } catch (decodeError: bh7) {
                        "<body failed decoding>"
                    }
                }
                // Picks the exception by status range, passing a third argument: 300–399 gives ms0
                // with 1, 400–499 gives 0, 500–599 gives 2, and anything else, such as 600, a
                // plain cs0. For example, status 404 yields ms0(response, text, 0).
                val exception: cs0 = if (300 <= status && status < 400) {
                    ms0(savedResponse, bodyText, 1)
                } else if (400 <= status && status < 500) {
                    ms0(savedResponse, bodyText, 0)
                } else if (500 <= status && status < 600) {
                    ms0(savedResponse, bodyText, 2)
                } else {
                    cs0(savedResponse, bodyText)
                }
                jl1.b.g("Default response validation for " + response.b().c().getUrl() + " failed with " + exception)
                // Once this point is reached the body throws instead of returning, so the failure
                // reaches whoever awaited this coroutine.
                throw exception
            }
            2 -> {
                // number is the avatar being selected, and payload is the avatar id to restore if
                // selection fails.
                val avatarId = number
                val viewModel = subject as AvatarViewModel
                val repository = viewModel.repository
                val currentLabel = label
                val outcome: Any?
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        eo.s("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Result<Any?>(resumeValue).throwOnFailure()
                    outcome = resumeValue
                } else {
                    Result<Any?>(resumeValue).throwOnFailure()
                    // label is set before selectAvatar, so a suspended call resumes in the state 1
                    // branch with the ApiResult as resumeValue.
                    label = 1
                    outcome = repository.selectAvatar(avatarId, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                val apiResult = outcome as ApiResult
                if (apiResult is ApiSuccess) {
                    // On success, the view model refreshes only when its UI state is currently
                    // ContentState; other states are left unchanged.
                    if (viewModel.uiState.value is ContentState) {
                        viewModel.refresh(true)
                    }
                } else {
                    // Roll back to the previous avatar while the failed one is still shown.
                    val driver = viewModel.driverStore.driver.value as GamDriver?
                    if (driver != null) {
                        val currentAvatarId = driver.avatarId
                        // For example, after switching from 3 to 5, if the call fails while the
                        // driver still reports 5, updateLocalAvatar(3) runs. If the driver reports
                        // another id or none, nothing is rolled back.
                        if (currentAvatarId != null && currentAvatarId == avatarId) {
                            repository.updateLocalAvatar(payload as Int?)
                        }
                    }
                    // A failure ends with a message event. An ApiError whose code passes the qi3.a
                    // check against "avatar_locked" gets the locked-avatar string, and any other
                    // failure gets the text from errorMessage.
                    viewModel.events.o(
                        ShowMessageEvent(
                            if (apiResult is ApiError && qi3.a(apiResult.code, "avatar_locked"))
                                R.string.gam_avatar_locked
                            else AvatarViewModel.errorMessage(apiResult)
                        )
                    )
                }
                return result
            }
            3 -> {
                val argument = subject as String?
                val currentLabel = label
                val response: Any?
                if (currentLabel != 0) {
                    if (currentLabel == 1) {
                        Result<Any?>(resumeValue).throwOnFailure()
                        response = resumeValue
                    } else {
                        eo.s("call to 'resume' before 'invoke' with coroutine")
                        response = null
                    }
                } else {
                    Result<Any?>(resumeValue).throwOnFailure()
                    // number is wrapped in an IdRequest and sent with the string argument through
                    // submit. Whatever submit returns, including COROUTINE_SUSPENDED, is returned
                    // unchanged.
                    val api = (payload as GamApiHolder).api as GamApi
                    val request = IdRequest(number)
                    // subject is cleared once its value has been copied to a local, before the
                    // call.
                    subject = null
                    label = 1
                    response = api.submit(argument, request, this)
                }
                return response
            }
            4 -> {
                // Request errors, whether raised at the call or seen on resume, are gathered into
                // failure rather than thrown, so they end as a wrapped failure value.
                val deviceId = subject as String?
                val port = number
                val currentLabel = label
                var failure: Exception? = null
                var reply: Any? = null
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        eo.s("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        Result<Any?>(resumeValue).throwOnFailure()
                        reply = resumeValue
                    } catch (e: Exception) {
                        failure = e
                    }
                } else {
                    Result<Any?>(resumeValue).throwOnFailure()
                    try {
                        val req = RegisterClientRequest(port, deviceId)
                        Log.d("ServerRepository",
                                "Calling POST /register-client with port=" + port + ", deviceId=" + deviceId)
                        val api = (payload as ServerRepository).api as ServerApi
                        // label 1 is set before registerClient, so a resumed call reads the reply,
                        // or its exception, in the state 1 branch.
                        label = 1
                        reply = api.registerClient(req, this)
                        if (reply === suspended) {
                            return suspended
                        }
                    } catch (e: Exception) {
                        failure = e
                    }
                }
                var outcome: Any? = null
                if (failure == null) {
                    try {
                        // The reply's a field is read as the okhttp Response and its b field as
                        // the body map.
                        val apiResponse = reply as ub6
                        val raw: Response = apiResponse.a
                        val message = raw.message
                        val code = raw.code
                        Log.d("ServerRepository", "Registration response: code=" + raw.code + ", success=" + raw.isSuccessful)
                        if (raw.isSuccessful) {
                            val body = apiResponse.b as Map<*, *>?
                            val successValue: Any? = if (body != null) body.get("success") else null
                            var successFlag: Boolean? = null
                            if (successValue is Boolean) {
                                successFlag = successValue
                            }
                            // A missing or non-boolean "success" field counts as success.
                            var success = true
                            // For example, a body of {"success": false} gives false, while
                            // {"success": "yes"} or a null body gives true.
                            if (successFlag != null) {
                                success = successFlag
                            }
                            Log.d("ServerRepository",
                                    "\u2713 Registration successful: " + success + " (body=" + body + ")")
                            outcome = success
                        } else {
                            Log.e("ServerRepository", "\u2717 Registration failed: " + code + " " + message)
                            val error = Exception("Client registration failed: " + code + " " + message)
                            // A non-2xx response becomes an exception wrapped by dc6; for example,
                            // 404 Not Found yields "Client registration failed: 404 Not Found".
                            outcome = dc6(error)
                        }
                    } catch (e: Exception) {
                        failure = e
                    }
                }
                if (failure != null) {
                    Log.e("ServerRepository", "\u2717 Registration exception", failure)
                    outcome = dc6(failure)
                }
                // Either outcome, a Boolean or a dc6-wrapped exception, is returned wrapped in
                // hc6.
                return hc6(outcome)
            }
            else -> {
                // In this body number is the resume state, and label holds the file count across
                // suspension.
                val files = subject as ArrayList<*>
                val activity = payload as SharedManager
                val context = activity.host as MainActivity
                val currentLabel = number
                var count = 0
                var loaded: Any? = null
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        eo.s("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    count = label
                    // Errors while waiting or playing end the same way: a log entry, a failure
                    // toast and a Unit result, so they do not propagate from this body.
                    try {
                        Result<Any?>(resumeValue).throwOnFailure()
                        loaded = resumeValue
                    } catch (e: Exception) {
                        Log.e("SharedManager", "Failed to play multiple shared media files", e)
                        ToastUtils.show(context, context.getString(R.string.toast_media_shared_failed_to_play_files))
                        return result
                    }
                } else {
                    Result<Any?>(resumeValue).throwOnFailure()
                    try {
                        count = files.size
                        val message: String
                        // One file uses the singular loading text; 3 files, for example, show the
                        // multiple-files text formatted with 3.
                        if (count == 1) {
                            message = context.getString(R.string.toast_media_shared_loading_single_file)
                        } else {
                            message = context.getString(R.string.toast_media_shared_loading_multiple_files, count)
                        }
                        ToastUtils.show(context, message)
                        val service: MediaPlayerService? = PlayerController.service
                        // The playback source is set and the service ensured before waiting, and
                        // connect is called only when the controller reports no connection.
                        PlayerController.setPlaybackSource(context, PlaybackSource.LOCAL_MEDIA)
                        PlayerController.ensureService(context)
                        if (!PlayerController.isConnected) {
                            PlayerController.connect(context)
                        }
                        // The count and state 1 are saved before the wait, because local values
                        // are lost if awaitMediaLibrary suspends.
                        label = count
                        number = 1
                        // Wait up to 10 seconds for the media library to load.
                        loaded = SharedManager.awaitMediaLibrary(activity, 10000L, this)
                        if (loaded === suspended) {
                            return suspended
                        }
                    } catch (e: Exception) {
                        Log.e("SharedManager", "Failed to play multiple shared media files", e)
                        ToastUtils.show(context, context.getString(R.string.toast_media_shared_failed_to_play_files))
                        return result
                    }
                }
                try {
                    // A single file goes through playWithRelatedFiles only when the library
                    // finished loading. In any other case the list is played directly; for
                    // example, one file with loaded false reaches playFiles and shows the
                    // single-media text.
                    if (loaded as Boolean && files.size == 1) {
                        Log.d("SharedManager",
                                "Media library loaded, creating playlist for single file with related files")
                        val first = cu0.T(files) as sg5
                        // The entry's a and b fields are read as its Uri and display name.
                        val uri = first.a as Uri?
                        val name = first.b as String?
                        val service: MediaPlayerService? = PlayerController.service
                        PlayerController.playWithRelatedFiles(context, uri, name, true)
                        ToastUtils.show(context, context.getString(R.string.toast_media_shared_playing_with_playlist))
                    } else {
                        Log.d("SharedManager", "Creating playlist directly from " + files.size + " provided files")
                        val service: MediaPlayerService? = PlayerController.service
                        PlayerController.playFiles(context, files)
                        val message: String
                        if (count == 1) {
                            message = context.getString(R.string.toast_media_shared_playing_single_media)
                        } else {
                            message = context.getString(R.string.toast_media_shared_playing_multiple_files, count)
                        }
                        ToastUtils.show(context, message)
                    }
                    // After playback starts, a SharedManagerRunnable for this manager runs on the
                    // main thread 500 ms later.
                    Handler(Looper.getMainLooper()).postDelayed(SharedManagerRunnable(activity, 0), 500L)
                    Log.d("SharedManager", "Successfully started playback of multiple shared media files")
                    return result
                } catch (e: Exception) {
                    Log.e("SharedManager", "Failed to play multiple shared media files", e)
                    ToastUtils.show(context, context.getString(R.string.toast_media_shared_failed_to_play_files))
                    return result
                }
            }
        }
    }

    /**
     * Variant 3: number becomes the id sent in the request and holder supplies the api; create
     * sets the string argument later.
     */
    constructor(number: Int, completion: Continuation<Any?>, holder: GamApiHolder) : super(2, completion) {
        variant = 3
        payload = holder
        this.number = number
    }

    constructor(arity: Int, completion: Continuation<Any?>) : super(arity, completion) {
        variant = 1
    }

    /**
     * General form used by create for variants 0 and 2, storing the three arguments as given.
     */
    constructor(subject: Any?, number: Int, payload: Any?, completion: Continuation<Any?>, variant: Int) : super(2, completion) {
        this.variant = variant
        this.subject = subject
        this.number = number
        this.payload = payload
    }

    /**
     * Variant 5: the list holds the shared files to play, and the manager's host activity is used
     * for toasts and playback.
     */
    constructor(list: ArrayList<*>, manager: SharedManager, completion: Continuation<Any?>) : super(2, completion) {
        variant = 5
        subject = list
        payload = manager
    }
}
