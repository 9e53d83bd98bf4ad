/*
 * Holds a repository together with a coroutine scope built at construction. The scope's context
 * combines a static element shared by all instances, the default dispatcher, the primary
 * dispatcher and a new ScopeJob, so each instance gets its own job.
 */
package unnamed;

public final class ScopeHolder2 {

    public final Repository repository;
    public final CoroutineScopeHolder scope;
    public static final ContextElement defaultScope;

    static {
        ElementKey coroutineSupervisorScope = ElementKey.DEFAULT;
        defaultScope = new ContextElement(coroutineSupervisorScope, 1);
    }

    public ScopeHolder2(Repository repository) {
        this.repository = repository;
        DefaultDispatcher dispatcher = DispatcherSource.defaultDispatcher;
        ContextElement additionalContext = defaultScope;
        additionalContext.getClass();
        scope = CoroutineScopeFactory.create(
                CoroutineContextFactory.combine(additionalContext, dispatcher)
                        .plus(CoroutineDispatchers.primary)
                        .plus(new ScopeJob(null))
        );
    }
}
