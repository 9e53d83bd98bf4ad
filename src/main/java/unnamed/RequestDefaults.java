/*
 * Value holding the default settings for image requests. These cover the dispatchers for
 * interceptors, fetchers, decoders and transformations, the event listener factory, precision,
 * bitmap config, whether hardware bitmaps are allowed, and the memory, disk and network cache
 * policies. The no-argument constructor fills in fixed defaults. equals and hashCode work over
 * these fields, so two instances built the same way compare equal.
 */
package unnamed;

import android.graphics.Bitmap;

public final class RequestDefaults {
    public final DispatcherBase interceptors;
    public final DispatcherBase fetchers;
    public final DispatcherBase decoders;
    public final DispatcherBase transformations;
    public final EventListenerFactory eventListenerFactory;
    public final PrecisionMode precision;
    public final Bitmap.Config bitmapConfig;
    public final boolean allowHardware;
    public final CacheMode memoryCachePolicy;
    public final CacheMode diskCachePolicy;
    public final CacheMode networkCachePolicy;

    public RequestDefaults() {
        MainDispatcher mainDispatcher = DispatcherProvider.main;
        DefaultDispatcher defaultDispatcher = DefaultDispatchers.dispatcher.limited;
        DefaultDispatchers2 defaultDispatchers2 = DefaultDispatchers2.INSTANCE;
        Bitmap.Config config = BitmapConfigs.DEFAULT;
        // Interceptors get the limited default dispatcher, while fetchers, decoders and
        // transformations all share DefaultDispatchers2.INSTANCE.
        this.interceptors = defaultDispatcher;
        this.fetchers = defaultDispatchers2;
        this.decoders = this.fetchers;
        this.transformations = this.decoders;
        this.eventListenerFactory = Resolver4.INSTANCE;
        this.precision = PrecisionMode.AUTOMATIC;
        this.bitmapConfig = config;
        this.allowHardware = true;
        // All three cache policies end up ENABLED through the chained assignments.
        this.memoryCachePolicy = CacheMode.ENABLED;
        this.diskCachePolicy = this.memoryCachePolicy;
        this.networkCachePolicy = this.diskCachePolicy;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof RequestDefaults requestDefaults)) {
                return false;
            }
            DispatcherBase ownInterceptors = this.interceptors;
            DispatcherBase otherInterceptors = requestDefaults.interceptors;
            // Dispatchers and the listener factory are compared with areEqual. Precision, bitmap
            // config and cache policies are enum constants, so comparing references is enough.
            if (!Equality.areEqual(ownInterceptors, otherInterceptors) || !Equality.areEqual(this.fetchers, requestDefaults.fetchers) || !Equality.areEqual(this.decoders, requestDefaults.decoders) || !Equality.areEqual(this.transformations, requestDefaults.transformations) || !Equality.areEqual(this.eventListenerFactory, requestDefaults.eventListenerFactory) || this.precision != requestDefaults.precision || this.bitmapConfig != requestDefaults.bitmapConfig || this.allowHardware != requestDefaults.allowHardware || this.memoryCachePolicy != requestDefaults.memoryCachePolicy || this.diskCachePolicy != requestDefaults.diskCachePolicy || this.networkCachePolicy != requestDefaults.networkCachePolicy) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Multiplying by 31 and adding each field's hash may overflow; int arithmetic wraps, which
        // is harmless for a hash.
        int result = this.interceptors.hashCode() * 31;
        result = (this.fetchers.hashCode() + result) * 31;
        result = (this.decoders.hashCode() + result) * 31;
        result = (this.transformations.hashCode() + result) * 31;
        this.eventListenerFactory.getClass();
        // After a null check, this hashes the EventListenerFactory class object rather than the
        // instance, so this term is the same for every factory.
        result = (EventListenerFactory.class.hashCode() + result) * 31;
        result = (this.precision.hashCode() + result) * 31;
        // 1231 and 1237 match Boolean.hashCode for true and false. The constant 1237 and the
        // factor 923521, which is 31 to the fourth power, fold fixed terms into the running hash.
        result = (((this.bitmapConfig.hashCode() + result) * 31 + (this.allowHardware ? 1231 : 1237)) * 31 + 1237) * 923521;
        result = (this.memoryCachePolicy.hashCode() + result) * 31;
        result = (this.diskCachePolicy.hashCode() + result) * 31;
        return this.networkCachePolicy.hashCode() + result;
    }
}
