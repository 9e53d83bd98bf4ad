/*
 * Suspend lambdas that load the shared repository value and test whether a count is positive.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

val loadRepositoryValue: suspend CoroutineScope.() -> Any? = {
    RepositoryRegistry.repository.load()
}

val isPositiveCount: suspend (Int) -> Boolean = { value -> value > 0 }
