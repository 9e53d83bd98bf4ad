/*
 * Gives each thread its own scope, created and bound to that thread on the first getCurrent call.
 * Later calls on the same thread return the stored scope.
 */
package unnamed;

public abstract class ThreadScopeHolder
{
    public static ThreadScope getCurrent()
    {
        ThreadLocal threadlocal = scopeLocal;
        ThreadScope threadscope = (ThreadScope)threadlocal.get();
        ThreadScope threadscope1 = threadscope;
        if (threadscope == null)
        {
            threadscope1 = new ThreadScopeImpl(Thread.currentThread());
            threadlocal.set(threadscope1);
        }
        return threadscope1;
    }

    public static final ThreadLocal scopeLocal = new ThreadLocal();
}
