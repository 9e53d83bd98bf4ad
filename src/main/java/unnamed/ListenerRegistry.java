/*
 * Holds a set of Object-typed fields whose contents depend on which constructor ran. The
 * three-argument constructor wires a graph of providers in which each factory takes sources and
 * providers created above it, so the statement order is a dependency order. The no-arg constructor
 * instead fills each final field with an empty HashSet. The add methods cast a field to HashSet
 * and add a ListenerEntry pairing the listener with an Executor.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class ListenerRegistry {
    public final Object owner;

    public final Object resultCallbacks;

    public final Object sharedSet;

    public final Object adCallbackListeners;

    public final Object configProvider;

    public final Object dataProvider;

    public final Object pool;

    public final Object backendProvider;

    public final Object callbacks;

    public final Object sessionProvider;

    public final Object stateListeners;

    public final Object lifecycleProvider;

    public final Object mainProvider;

    public final Object cacheProvider;

    public Object deferredProvider;

    /**
     * In this constructor resultCallbacks holds the Context source, adCallbackListeners the
     * ExecutorService source and configProvider the config source, and later factories draw on
     * them.
     */
    public ListenerRegistry(ExecutorService service, Context context, ComponentConfig config) {
        // owner points back at this instance here, whereas the no-arg constructor gives it a
        // HashSet.
        this.owner = this;
        this.resultCallbacks = SourceHolder.create(context);
        this.sharedSet = ContextProvider.wrap(FixedFactory.INSTANCE);
        this.adCallbackListeners = SourceHolder.create(service);
        // f, f2 and f3 are each used twice, once in firstSet and again in thirdSet.
        ContextProvider f = ContextProvider.wrap(new TripleFactory((SourceHolder) this.resultCallbacks, (ContextProvider) this.sharedSet, (SourceHolder) this.adCallbackListeners));
        ContextProvider f2 = ContextProvider.wrap(new PairFactory((SourceHolder) this.resultCallbacks, (SourceHolder) this.adCallbackListeners, 2));
        ContextProvider f3 = ContextProvider.wrap(new PairFactory((SourceHolder) this.resultCallbacks, (SourceHolder) this.adCallbackListeners, 3));
        ContextProvider f4 = ContextProvider.wrap((ProviderRef) this.adCallbackListeners);
        ContextProvider f5 = ContextProvider.wrap(new CombinedFactory(f4, (ContextProvider) this.sharedSet, 17));
        ContextProvider f6 = ContextProvider.wrap(StaticFactory.INSTANCE);
        this.configProvider = SourceHolder.create(config);
        // dataProvider needs configProvider, so the config source has to be assigned on the line
        // before.
        this.dataProvider = ContextProvider.wrap(new TripleFactory(f5, f6, (SourceHolder) this.configProvider));
        this.pool = ContextProvider.wrap(new PairFactory((SourceHolder) this.adCallbackListeners, (SourceHolder) this.configProvider, 1));
        Object contextSource = this.resultCallbacks;
        // backendFactory takes the context, data, executor, pool and config in that order.
        // backendProvider must exist before firstSet and callbacks use it.
        FiveProviderFactory backendFactory = new FiveProviderFactory((SourceHolder) contextSource, (ContextProvider) this.dataProvider, (SourceHolder) this.adCallbackListeners, (ContextProvider) this.pool, (SourceHolder) this.configProvider);
        Object dataSource = this.dataProvider;
        this.backendProvider = ContextProvider.wrap(backendFactory);
        int setSize = ProviderSet.SIZE;
        // firstSet is built from four providers, the last being backendProvider, with an empty
        // second list.
        List list = new ArrayList<>(4);
        List emptyList = Collections.EMPTY_LIST;
        list.add(f);
        list.add(f2);
        list.add(f3);
        list.add(this.backendProvider);
        ProviderSet firstSet = new ProviderSet(list, emptyList);
        // IndexedProvider receives this registry with indices 0, 1 and 2 while the constructor is
        // still running, so fields assigned after this point are still null when it is handed
        // over.
        IndexedProvider rr = new IndexedProvider(this, 0);
        ContextProvider f7 = ContextProvider.wrap(new WrappingFactory(rr, 24));
        IndexedProvider rr2 = new IndexedProvider(this, 1);
        ContextProvider f8 = ContextProvider.wrap(new WrappingFactory(rr2, 25));
        IndexedProvider rr3 = new IndexedProvider(this, 2);
        ContextProvider f9 = ContextProvider.wrap(new WrappingFactory(rr3, 26));
        // callbacks combines sharedSet with backendProvider. It feeds f10 through f14, f17,
        // lifecycleProvider and mainProvider below.
        this.callbacks = ContextProvider.wrap(new CombinedFactory((ContextProvider) this.sharedSet, (ContextProvider) this.backendProvider, 18));
        ContextProvider f10 = ContextProvider.wrap(new FiveProviderFactory(f7, f8, f9, (ContextProvider) this.callbacks, (SourceHolder) this.adCallbackListeners));
        ContextProvider f11 = ContextProvider.wrap(new FiveProviderFactory((SourceHolder) this.configProvider, f10, (ContextProvider) this.backendProvider, (SourceHolder) this.adCallbackListeners, (ContextProvider) this.callbacks));
        this.sessionProvider = ContextProvider.wrap(new SingleSourceFactory((SourceHolder) this.adCallbackListeners, 5));
        ContextProvider f12 = ContextProvider.wrap(new QuadFactory((SourceHolder) contextSource, (ContextProvider) this.callbacks, (SourceHolder) this.configProvider, (ContextProvider) this.sessionProvider));
        // f13 takes the same four inputs as f12 in a different order, with a leading 2 passed to
        // QuadFactory.
        ContextProvider f13 = ContextProvider.wrap(new QuadFactory(2, (ContextProvider) this.callbacks, (ContextProvider) this.sessionProvider, (SourceHolder) contextSource, (SourceHolder) this.configProvider));
        List list2 = new ArrayList<>(3);
        List emptyList2 = Collections.EMPTY_LIST;
        list2.add(f11);
        list2.add(f12);
        list2.add(f13);
        ProviderSet secondSet = new ProviderSet(list2, emptyList2);
        // f14 merges firstSet and secondSet with the executor source and callbacks. Only
        // mainProvider uses it.
        ContextProvider f14 = ContextProvider.wrap(new SetCombiningFactory(firstSet, secondSet, (Provider3) this.adCallbackListeners, (ContextProvider) this.callbacks, 17));
        ContextProvider f15 = ContextProvider.wrap(BaseProviders.DEFAULT);
        ContextProvider f16 = ContextProvider.wrap(new DerivedFactory((ContextProvider) this.sharedSet, 15));
        // thirdSet reuses f15, f, f2, f3, f12 and f13 and adds f16, which is derived from
        // sharedSet. f15 also goes straight to stateListeners.
        List list3 = new ArrayList<>(7);
        List emptyList3 = Collections.EMPTY_LIST;
        list3.add(f15);
        list3.add(f);
        list3.add(f2);
        list3.add(f16);
        list3.add(f3);
        list3.add(f12);
        list3.add(f13);
        ProviderSet thirdSet = new ProviderSet(list3, emptyList3);
        this.stateListeners = ContextProvider.wrap(new SetBackedFactory(f15, thirdSet, 16));
        this.lifecycleProvider = ContextProvider.wrap(new DerivedFactory((ContextProvider) this.callbacks, 14));
        ContextProvider f17 = ContextProvider.wrap(new QuadFactory(0, (ContextProvider) this.callbacks, (ContextProvider) this.lifecycleProvider, (SourceHolder) contextSource, (SourceHolder) this.configProvider));
        // mainProvider gathers the widest inputs, including dataProvider through the dataSource
        // alias and configProvider passed without a cast.
        this.mainProvider = ContextProvider.wrap(new AggregateFactory(f14, f11, (ContextProvider) this.stateListeners, (ContextProvider) this.callbacks, (ProviderRef) dataSource, f17, this.configProvider, 8));
        this.cacheProvider = ContextProvider.wrap(new SingleSourceFactory((SourceHolder) contextSource, 4));
        // deferredProvider is the only non-final field, and the no-arg constructor never sets it,
        // so there it stays null.
        this.deferredProvider = ContextProvider.wrap(new SingleSourceFactory((SourceHolder) this.adCallbackListeners, 6));
    }

    /**
     * The cast to HashSet holds for an instance from the no-arg constructor, where resultCallbacks
     * is an empty HashSet. A repeated listener and executor pair is dropped only if ListenerEntry
     * defines equality.
     */
    public void addResultCallback(ResultCallback7 callback, Executor executor) {
        ListenerEntry callback2 = new ListenerEntry(callback, executor);
        ((HashSet) this.resultCallbacks).add(callback2);
    }

    /**
     * Follows the same pattern as addResultCallback, adding to the adCallbackListeners set.
     */
    public void addAdCallbackListener(AdCallbackListener callback, Executor executor) {
        ListenerEntry callback2 = new ListenerEntry(callback, executor);
        ((HashSet) this.adCallbackListeners).add(callback2);
    }

    public void addCallback(Callback callback, Executor executor) {
        ListenerEntry callback2 = new ListenerEntry(callback, executor);
        ((HashSet) this.callbacks).add(callback2);
    }

    public void addStateListener(StateListener callback, Executor executor) {
        ListenerEntry callback2 = new ListenerEntry(callback, executor);
        ((HashSet) this.stateListeners).add(callback2);
    }

    /**
     * Gives each final field its own empty HashSet so the add methods have a set to add to;
     * deferredProvider is left null.
     */
    public ListenerRegistry() {
        this.owner = new HashSet<>();
        this.resultCallbacks = new HashSet<>();
        this.sharedSet = new HashSet<>();
        this.adCallbackListeners = new HashSet<>();
        this.configProvider = new HashSet<>();
        this.dataProvider = new HashSet<>();
        this.pool = new HashSet<>();
        this.backendProvider = new HashSet<>();
        this.callbacks = new HashSet<>();
        this.sessionProvider = new HashSet<>();
        this.stateListeners = new HashSet<>();
        this.lifecycleProvider = new HashSet<>();
        this.mainProvider = new HashSet<>();
        this.cacheProvider = new HashSet<>();
    }
}
