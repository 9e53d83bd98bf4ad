/*
 * Starts a session in two ordered steps: it loads a state holder for the scope with false and
 * PathResolver.Initial, then passes that holder and the injected dependencies to
 * LoadingController.run.
 */
package unnamed

class SessionStartCoroutine(
    private val repository: SessionRepository,
    private val gateway: SessionGateway,
    private val listener: SessionListener,
    private val config: AudioConfig,
    private val dispatcher: SessionDispatcher,
) {
    suspend fun start(scope: SessionScope) {
        val stateHolder = SessionStateHolder.load(
            scope,
            false,
            PathResolver.Initial
        )
        LoadingController.run(
            scope,
            stateHolder,
            repository,
            gateway,
            listener,
            config,
            dispatcher
        )
    }
}
