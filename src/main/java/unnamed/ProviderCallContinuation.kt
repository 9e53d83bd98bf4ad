@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class ProviderCallContinuation(
    val source: DriverProfileRepository,
    val key: String,
    completion: Continuation<Any?>?,
    val kind: Int,
) : SuspendLambda(1, completion), Function1<Any?, Any?> {

    var label: Int = 0

    /**
     * Keeps kind on the new instance so invokeSuspend picks the same remote call.
     */
    override fun create(completion0: Continuation<*>): Continuation<Unit> = (completion0 as Continuation<Any?>).let { completion -> when (kind) {
        0 -> ProviderCallContinuation(source, key, completion, 0)
        1 -> ProviderCallContinuation(source, key, completion, 1)
        2 -> ProviderCallContinuation(source, key, completion, 2)
        3 -> ProviderCallContinuation(source, key, completion, 3)
        else -> ProviderCallContinuation(source, key, completion, 4)
    } }

    override fun invoke(completion: Any?): Any? =
        (create(completion as Continuation<Any?>) as ProviderCallContinuation).invokeSuspend(Result.success(Unit))

    /**
     * Label 0 starts the call and label 1 resumes with its result; any other label means resume
     * came before invoke.
     */
    override fun invokeSuspend(resultBox: Result<Any?>): Any? { val result = resultBox.value
        return when (label) {
            0 -> {
                Result<Any?>(result).throwOnFailure()
                val remote = source.host as RemoteDataSource
                // Set before the call so a later resume lands in the result branch.
                label = 1
                val res = when (kind) {
                    // The call's return value, which may be the suspension marker, is handed
                    // straight back to the caller.
                    0 -> remote.getByKey(key, this)
                    1 -> remote.addByKey(key, this)
                    2 -> remote.removeByKey(key, this)
                    3 -> remote.updateByKey(key, this)
                    else -> remote.checkByKey(key, this)
                }
                res
            }
            1 -> {
                Result<Any?>(result).throwOnFailure()
                result
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                null
            }
        }
    }
}
