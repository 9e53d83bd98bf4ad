/*
 * Function reference with arity 3. Invoking it casts the first argument to RouteRepository and the
 * second to SelectInstance, then registers that select for receiving on the channel. The third
 * argument is ignored, Unit is returned, and INSTANCE is the shared singleton.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

public final class SelectReceiveRegistrar extends FunctionReferenceAdapter implements Function3 {
    public static final SelectReceiveRegistrar INSTANCE = new SelectReceiveRegistrar(3, RouteRepository.class, "registerSelectForReceive", "registerSelectForReceive(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0);

    public SelectReceiveRegistrar(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        RouteRepository channel = (RouteRepository) p1;
        SelectInstance select = (SelectInstance) p2;
        AtomicLongFieldUpdater updater = RouteRepository.updater;
        channel.registerSelectForReceive(select);
        return Unit.INSTANCE;
    }
}
