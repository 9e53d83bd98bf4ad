@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import android.content.Context
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.net.Uri
import android.net.nsd.NsdManager
import android.os.Bundle
import android.util.Base64
import android.util.Log
import androidx.compose.ui.platform.ComposeView
import com.dradabex.data.appcache.AppCacheEntity
import com.dradabex.dto.SharedItem
import com.dradabex.dto.TransferStatus
import java.io.ByteArrayOutputStream
import java.net.URL
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.Intrinsics
import kotlin.coroutines.jvm.internal.SuspendLambda

// Suspend lambda whose body is chosen by caseId; label holds the resume point.
internal class MultiStepCoroutine(
    @JvmField var captured: Any?,
    @JvmField val second: Any?,
    completion: Continuation<Any?>?,
    @JvmField val caseId: Int
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField var label: Int = 0

    constructor(second: Any?, completion: Continuation<Any?>?, caseId: Int) : this(null, second, completion, caseId)

    /**
     * Producer body for service discovery. When discovery is already running, it emits the last
     * results and waits without starting a second discovery. Otherwise it starts NSD discovery and
     * stops it when the producer closes.
     */
    private fun startDiscovery(result: Any?): Any? {
        val service = second as DiscoveryService
        val unit = Unit
        if (label != 0) {
            if (label != 1) {
                if (label == 2) {
                    Result<Any?>(result).throwOnFailure()
                    return unit
                }
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            Result<Any?>(result).throwOnFailure()
            return unit
        }
        Result<Any?>(result).throwOnFailure()
        val scope = captured as ProducerScopeHandle
        val discovering = (service.discovering as StateValue).value as Boolean
        val suspended = COROUTINE_SUSPENDED
        // A second collector arrives while discovery is running. It gets the current snapshot once
        // and then only waits for close, with a no-op close action, so closing it does not stop
        // the shared discovery.
        if (discovering) {
            Log.w("DiscoveryService", "Discovery already in progress")
            val current = (service.lastResults as StateValue).value
            (scope as ProducerChannel).offer(current)
            val onClose = NoOpAction(4)
            captured = null
            label = 1
            if (ProducerSupport.awaitClose(scope, onClose, this) !== suspended) {
                return unit
            }
        } else {
            val found = ArrayList<Any?>()
            // The listener collects found services into this list and pushes them to the scope. It
            // is stored on the service so the stop action can unregister the same instance.
            val listener = NsdDiscoveryListener(service, found, scope)
            service.discoveryListener = listener
            try {
                ((service.nsdManager as LazyHolder).value as NsdManager)
                    .discoverServices((service.serviceType as LazyHolder).value as String, 1, listener)
            } catch (e: Exception) {
                // If starting fails, the discovering flag is reset and the producer is closed with
                // the error. The code still goes on to await close, so the stop action runs when
                // the channel closes.
                Log.e("DiscoveryService", "Failed to start discovery", e)
                (service.discovering as StateValue).update(null, false)
                (scope as ProducerChannel).closeWith(e)
            }
            val onClose = StopDiscoveryAction(service, 6)
            // The scope reference is cleared before suspending so this frame does not keep it
            // alive while it waits.
            captured = null
            label = 2
            if (ProducerSupport.awaitClose(scope, onClose, this) !== suspended) {
                return unit
            }
        }
        return suspended
    }

    /**
     * Waits up to 5000 ms for the timed block. If it produced a result, the code then waits for
     * the first matching event. The completion handle is completed in every non-failing path.
     */
    private fun awaitEventsThenComplete(result: Any?): Any? {
        val waiter = captured as TimedWaiter
        val suspended = COROUTINE_SUSPENDED
        var outcome: Any? = result
        when (label) {
            0 -> {
                Result<Any?>(result).throwOnFailure()
                val block = SuspendBlock(waiter, null, 13)
                label = 1
                outcome = Timeouts.withTimeoutOrNull(5000L, block, this)
                if (outcome === suspended) return suspended
            }
            1 -> Result<Any?>(result).throwOnFailure()
            2 -> {
                Result<Any?>(result).throwOnFailure()
                (second as CompletionHandle).complete()
                return Unit
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // withTimeoutOrNull returns null on timeout. In that case the event wait is skipped and
        // the handle is completed right away.
        if ((outcome as Boolean?) != null) {
            val events = waiter.events
            val matcher = EventMatcher(2, null, 0)
            label = 2
            if (FlowOps.firstOf(events, matcher, this) === suspended) return suspended
        }
        (second as CompletionHandle).complete()
        return Unit
    }

    private fun emitSharedItem(result: Any?): Any? {
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            Result<Any?>(result).throwOnFailure()
        } else {
            Result<Any?>(result).throwOnFailure()
            val collector = (captured as ItemShareScope).collector as ItemCollector
            val item = second as SharedItem
            label = 1
            val suspended = COROUTINE_SUSPENDED
            if (collector.emit(item, this) === suspended) return suspended
        }
        return Unit
    }

    /**
     * Adds a shared item to the inbox unless an item with the same id is already COMPLETED or
     * FAILED. A repeat delivery of a finished item is dropped. An item that exists but has not
     * finished is added again.
     */
    private fun addItemToInbox(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val item = second as SharedItem
        when (label) {
            0 -> Result<Any?>(result).throwOnFailure()
            1 -> {}
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        try {
            val repository: ContentInboxRepository
            if (label == 0) {
                // Throws if the repository singleton has not been set. The exception is caught
                // below and only logged.
                repository = ContentInboxRepository.instance
                    ?: throw IllegalArgumentException("ContentInboxRepository not initialized")
                var existing: Any? = null
                // Linear scan by id. The first match is the one whose status is checked.
                for (candidate in repository.items()) {
                    if (Intrinsics.areEqual((candidate as SharedItem).id, item.id)) {
                        existing = candidate
                        break
                    }
                }
                val found = existing as SharedItem?
                if (found != null && (found.status == TransferStatus.COMPLETED
                            || found.status == TransferStatus.FAILED)) {
                    Log.d(
                        "HeadUnitHttpServer",
                        "\u2713 Item " + item.id + " already terminal (" + found.status + ") - skipping"
                    )
                    return Unit
                }
                // The repository is kept across the add suspension so the size can be logged after
                // resume.
                captured = repository
                label = 1
                if (repository.add(item, this) === suspended) return suspended
            } else {
                repository = captured as ContentInboxRepository
                Result<Any?>(result).throwOnFailure()
            }
            val size = repository.items().size
            Log.d(
                "HeadUnitHttpServer",
                "\u2713 Item " + item.id + " added to inbox (status=" + item.status + ", inbox size=" + size + ")"
            )
            Log.d("HeadUnitHttpServer", "  PhoneFilesFragment will process this item via MediaDownloadManager")
        } catch (e: Exception) {
            Log.e("HeadUnitHttpServer", "\u2717 Failed to add item " + item.id + " to repository", e)
        }
        return Unit
    }

    /**
     * Builds a fresh instance for one invocation. For these cases the first argument becomes
     * captured, usually the producer or writer scope. Cases 21 and 28 ignore it and start with no
     * captured value. Every other case reuses the captured value from the template.
     */
    override fun create(value: Any?, completion0: Continuation<*>): Continuation<Unit> { val completion = completion0 as Continuation<Any?>
        return when (caseId) {
            3, 4, 22 -> {
                val copy = MultiStepCoroutine(second, completion, caseId)
                copy.captured = value
                copy
            }
            28 -> MultiStepCoroutine(second, completion, caseId)
            else -> MultiStepCoroutine(captured, second, completion, caseId)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val outcome = (create(p1, p2 as Continuation<Any?>) as MultiStepCoroutine).invokeSuspend(Result.success(Unit))
        return outcome
    }

    override fun invokeSuspend(resultBox: Result<Any?>): Any? { val result = resultBox.value
        val suspended = COROUTINE_SUSPENDED
        when (caseId) {
            2 -> {
                // Case 2 runs the ID-token sign-in flow and maps every outcome to a result object
                // instead of throwing.
                val clientId = captured as String
                val context = second as Context
                when (label) {
                    0 -> Result<Any?>(result).throwOnFailure()
                    1 -> {}
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                try {
                    val response: Any?
                    if (label == 0) {
                        Log.d("AccountProvider", "========================================")
                        Log.d("AccountProvider", "signInWithGoogle: Starting Google Sign-In flow")
                        Log.d("AccountProvider", "Web Client ID: " + clientId)
                        Log.d("AccountProvider", "========================================")
                        // A client id that still contains the placeholder text ends the flow early
                        // as a configuration error, before any credential request is made.
                        if (StringSearch.contains(clientId, "YOUR_WEB_CLIENT_ID", false)) {
                            Log.e("AccountProvider", "Web Client ID not configured!")
                            return SignInResult(
                                false, null, null, null, "CONFIGURATION_ERROR",
                                "Google Sign-In not configured. Please set up OAuth credentials.", 14
                            )
                        }
                        val client = CredentialClient(25)
                        // An empty client id is rejected here. The general Exception handler below
                        // turns this into UNEXPECTED_ERROR.
                        if (clientId.length <= 0) {
                            throw IllegalArgumentException("serverClientId should not be empty")
                        }
                        val option = IdTokenOption(clientId)
                        Log.d("AccountProvider", "GoogleIdOption configured")
                        val options = ArrayList<Any?>()
                        options.add(option)
                        val request = CredentialQuery(CollectionUtils.toList(options))
                        Log.d("AccountProvider", "Requesting credentials...")
                        label = 1
                        response = client.fetch(context, request, this)
                        if (response === suspended) return suspended
                    } else {
                        Result<Any?>(result).throwOnFailure()
                        response = result
                    }
                    val credentialResult = response as CredentialResult
                    Log.d("AccountProvider", "\u2713 Received credential response")
                    val credential = credentialResult.credential
                    val type = credential.type as String
                    // Only the ID-token credential type is accepted. Any other type returns
                    // UNKNOWN_CREDENTIAL_TYPE without reading its data.
                    if (type != "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL") {
                        Log.e("AccountProvider", "Unknown credential type: " + type)
                        return SignInResult(
                            false, null, null, null, "UNKNOWN_CREDENTIAL_TYPE",
                            "Unknown credential type: " + type, 14
                        )
                    }
                    Log.d("AccountProvider", "\u2713 Google ID Token Credential detected")
                    try {
                        val idToken = IdTokenCredentials.fromBundle(credential.data as Bundle)
                        // A missing display name becomes an empty string. The email and photo stay
                        // nullable.
                        val displayName = idToken.displayName ?: ""
                        val email = idToken.email
                        val photoUri: Uri? = idToken.profilePictureUri
                        val photoUrl: String? = photoUri?.toString()
                        Log.d("AccountProvider", "User Information:")
                        Log.d("AccountProvider", "  Display Name: " + displayName)
                        Log.d("AccountProvider", "  Email: " + email)
                        Log.d("AccountProvider", "  Photo URL: " + photoUrl)
                        val photoBase64: String?
                        if (photoUrl != null && photoUrl.length != 0) {
                            var encoded: String? = null
                            // A failed photo download does not fail sign-in. The result then
                            // simply has no photo.
                            try {
                                Log.d("AccountProvider", "Downloading profile photo...")
                                val bitmap = BitmapFactory.decodeStream(URL(photoUrl).openConnection().getInputStream())
                                val stream = ByteArrayOutputStream()
                                // The photo is re-encoded as JPEG at quality 80, then turned into
                                // Base64 with default flags, which include line breaks.
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream)
                                encoded = Base64.encodeToString(stream.toByteArray(), 0)
                                Log.d("AccountProvider", "\u2713 Photo downloaded and converted to Base64")
                            } catch (downloadError: Exception) {
                                Log.e("AccountProvider", "Failed to download profile photo", downloadError)
                            }
                            photoBase64 = encoded
                        } else {
                            Log.d("AccountProvider", "No photo URL available")
                            photoBase64 = null
                        }
                        Log.d("AccountProvider", "\u2713 Google Sign-In successful")
                        Log.d("AccountProvider", "========================================")
                        return SignInResult(true, displayName, email, photoBase64, null, null, 48)
                    } catch (extractionError: Exception) {
                        Log.e("AccountProvider", "========================================")
                        Log.e("AccountProvider", "Error extracting GoogleIdTokenCredential")
                        Log.e("AccountProvider", "Exception: " + extractionError.message, extractionError)
                        Log.e("AccountProvider", "========================================")
                        return SignInResult(
                            false, null, null, null, "EXTRACTION_ERROR",
                            "Failed to extract credential: " + extractionError.message, 14
                        )
                    }
                } catch (credentialError: CredentialFetchException) {
                    Log.e("AccountProvider", "========================================")
                    Log.e("AccountProvider", "GetCredentialException caught")
                    Log.e("AccountProvider", "Exception type: " + credentialError.errorType())
                    Log.e("AccountProvider", "Exception message: " + credentialError.message)
                    Log.e("AccountProvider", "========================================")
                    // Only the no-credential, user-cancelled and interrupted types get their own
                    // results. Every other type falls through to UNKNOWN_ERROR.
                    when (credentialError.errorType()) {
                        "android.credentials.GetCredentialException.TYPE_NO_CREDENTIAL" -> {
                            Log.w("AccountProvider", "TYPE_NO_CREDENTIAL exception received")
                            val message = credentialError.message
                            Log.w("AccountProvider", "Full error message: '" + (message ?: "") + "'")
                            Log.w("AccountProvider", "LIKELY CONFIGURATION ISSUE - No account picker shown")
                            Log.w("AccountProvider", "TROUBLESHOOTING STEPS:")
                            Log.w("AccountProvider", "  1. Verify SHA-1 fingerprint in Google Cloud Console matches your app")
                            Log.w("AccountProvider", "     Run: keytool -list -v -keystore <your-keystore> -alias <your-alias>")
                            Log.w("AccountProvider", "  2. Check package name matches: " + context.packageName)
                            Log.w("AccountProvider", "  3. Verify Web Client ID is the OAuth 2.0 Client ID (type: Web application)")
                            Log.w("AccountProvider", "  4. Ensure OAuth consent screen is configured and published")
                            Log.w("AccountProvider", "  5. Check that 'Google Sign-In API' is enabled in Google Cloud Console")
                            Log.w("AccountProvider", "  6. Verify the OAuth client has the correct authorized redirect URIs")
                            return SignInResult(
                                false, null, null, null, "CONFIGURATION_ERROR",
                                "Google Sign-In configuration error detected.\n\nCommon causes:\n\u2022 SHA-1/SHA-256 fingerprint mismatch\n\u2022 Incorrect Web Client ID\n\u2022 Package name mismatch\n\u2022 OAuth consent screen not configured\n\nPlease check the logcat for detailed troubleshooting steps.",
                                14
                            )
                        }
                        "android.credentials.GetCredentialException.TYPE_USER_CANCELED" -> {
                            Log.d("AccountProvider", "User cancelled Google Sign-In")
                            val message = credentialError.message ?: ""
                            // A cancellation whose message matches any of these fragments is
                            // reported as a configuration error rather than a plain cancel. Only a
                            // message matching none of them counts as USER_CANCELED.
                            if (!StringSearch.contains(message, "activity is cancelled by the user", false)
                                && !StringSearch.contains(message, "Sign-in was cancelled", false)
                                && !StringSearch.contains(message, "16:", false)
                                && !StringSearch.contains(message, "credentials", false)
                            ) {
                                return SignInResult(false, null, null, null, "USER_CANCELED", null, 14)
                            }
                            Log.w("AccountProvider", "POTENTIAL CONFIGURATION ISSUE DETECTED")
                            Log.w("AccountProvider", "  1. Verify SHA-1 fingerprint in Google Cloud Console")
                            Log.w("AccountProvider", "  2. Check package name matches: " + context.packageName)
                            Log.w("AccountProvider", "  3. Verify Web Client ID is correct")
                            Log.w("AccountProvider", "  4. Check OAuth consent screen is configured")
                            Log.w("AccountProvider", "  5. Ensure API is enabled in Google Cloud Console")
                            return SignInResult(
                                false, null, null, null, "CONFIGURATION_ERROR",
                                "Google Sign-In configuration error. Please check:\n\u2022 SHA-1 fingerprint is registered\n\u2022 Web Client ID is correct\n\u2022 OAuth consent screen is configured\nCheck logcat for details.",
                                14
                            )
                        }
                        "android.credentials.GetCredentialException.TYPE_INTERRUPTED" -> {
                            Log.w("AccountProvider", "Sign-in was interrupted")
                            return SignInResult(
                                false, null, null, null, "INTERRUPTED",
                                "Sign-in was interrupted. Please try again.", 14
                            )
                        }
                    }
                    Log.e("AccountProvider", "UNHANDLED ERROR TYPE: " + credentialError.errorType())
                    Log.e("AccountProvider", "Full error message: " + credentialError.message)
                    Log.e("AccountProvider", "TROUBLESHOOTING STEPS:")
                    Log.e("AccountProvider", "  1. Check Google Cloud Console configuration")
                    Log.e("AccountProvider", "  2. Verify SHA-1/SHA-256 fingerprints match")
                    Log.e("AccountProvider", "  3. Check package name: " + context.packageName)
                    Log.e("AccountProvider", "  4. Verify Web Client ID is correct")
                    Log.e("AccountProvider", "  5. Check Google Play Services version")
                    Log.e("AccountProvider", "  6. Verify internet connectivity")
                    return SignInResult(
                        false, null, null, null, "UNKNOWN_ERROR",
                        "An error occurred while signing in. Please try again later.", 14
                    )
                } catch (unexpected: Exception) {
                    Log.e("AccountProvider", "========================================")
                    Log.e("AccountProvider", "Unexpected Exception caught")
                    LogUtils.errorWithMessage("Exception: ", unexpected.message, "AccountProvider", unexpected)
                    Log.e("AccountProvider", "========================================")
                    return SignInResult(
                        false, null, null, null, "UNEXPECTED_ERROR",
                        "An error occurred while signing in. Please try again later.", 14
                    )
                }
            }
            3 -> {
                val unit = Unit
                val context = second as Context
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Result<Any?>(result).throwOnFailure()
                } else {
                    Result<Any?>(result).throwOnFailure()
                    val scope = captured as ProducerScopeHandle
                    // Registers the receiver and emits one Unit at once, so collectors get an
                    // initial signal before any broadcast arrives.
                    val receiver = BroadcastChangeReceiver(scope, 0)
                    ReceiverCompat.register(context, receiver, IntentFilter("com.dradabex.media.SESSION_CHANGED"))
                    (scope as ProducerChannel).offer(unit)
                    // The cleanup action unregisters the receiver from the same context when the
                    // producer closes.
                    val cleanup = ReceiverCleanup(2, context, receiver)
                    captured = null
                    label = 1
                    if (ProducerSupport.awaitClose(scope, cleanup, this) === suspended) return suspended
                }
                return unit
            }
            4 -> {
                val updates = second as LocationUpdates
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Result<Any?>(result).throwOnFailure()
                } else {
                    Result<Any?>(result).throwOnFailure()
                    val scope = captured as ProducerScopeHandle
                    val receiver = BroadcastChangeReceiver(scope, 1)
                    val filter = IntentFilter("com.dradabex.location.service.LOC_CHANGE")
                    ReceiverCompat.register(updates.context as Context, receiver, filter)
                    val cleanup = ReceiverCleanup(5, updates, receiver)
                    captured = null
                    label = 1
                    if (ProducerSupport.awaitClose(scope, cleanup, this) === suspended) return suspended
                }
                return Unit
            }
            5 -> {
                if (label != 0) {
                    if (label == 1) {
                        Result<Any?>(result).throwOnFailure()
                        return result
                    }
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                Result<Any?>(result).throwOnFailure()
                val cache = captured as IconCacheManager
                val packageName = (second as AppCacheEntity).packageName
                label = 1
                // Label is set before this lookup. A memory hit returns the drawable without
                // suspending. A miss loads the icon on the IO dispatcher, and its result comes
                // back through label 1.
                val drawable = (cache.memoryCache as IconMemoryCache).get(packageName) as Drawable?
                if (drawable != null) {
                    Log.v("IconCacheManager", "\u2713 Memory cache HIT: " + packageName)
                    return drawable
                }
                return Dispatch.withContext(IoDispatcher.shared, IconLoadTask(cache, packageName, null, 0), this)
            }
            6 -> {
                if (label != 0) {
                    if (label == 1) {
                        Result<Any?>(result).throwOnFailure()
                        return result
                    }
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                Result<Any?>(result).throwOnFailure()
                val handler = captured as CharInputHandler
                val charValue = second as Char
                label = 1
                return Dispatch.withContext(IoDispatcher.shared, CharInputTask(handler, charValue, null), this)
            }
            14 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Result<Any?>(result).throwOnFailure()
                    (captured as ComposeView).visibility = 8
                } else {
                    Result<Any?>(result).throwOnFailure()
                    // Hides the view only when the state is not visible. The 300 ms delay comes
                    // first, and after it the view is set to View.GONE (8).
                    if (!((second as ObservableState).value as VisibilityState).visible) {
                        label = 1
                        if (Delays.delay(300L, this) === suspended) return suspended
                        (captured as ComposeView).visibility = 8
                    }
                }
                return Unit
            }
            16 -> {
                val fetched: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Result<Any?>(result).throwOnFailure()
                    // On resume the result arrives boxed. A failure value goes to the warning
                    // branch instead of being thrown.
                    fetched = (result as ResultBox).value
                } else {
                    Result<Any?>(result).throwOnFailure()
                    val client = captured as PendingItemsClient
                    val query = second as PendingQuery
                    label = 1
                    fetched = client.fetchPendingCount(query, this)
                    if (fetched === suspended) return suspended
                }
                val logged: Int
                if (fetched !is ResultFailure) {
                    logged = Log.d(
                        "ConnectionManager",
                        "\u2713 Fetched pending items count=" + (fetched as Number).toInt()
                    )
                } else {
                    val error = ResultBox.exceptionOf(fetched)
                    logged = Log.w("ConnectionManager", "\u2717 Pending fetch failed: " + error?.message)
                }
                // The value returned is the int that Log returns, not the count.
                return logged
            }
            22 -> return startDiscovery(result)
            26 -> return awaitEventsThenComplete(result)
            27 -> return emitSharedItem(result)
            28 -> return addItemToInbox(result)
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
