/*
 * Provider whose get() builds one of seven kinds of object, selected by a caseIndex that is fixed
 * at construction. Each build uses two inputs: the value held by sourceProvider and the result of
 * argProvider.get(). For cases 2 and up, the provided object is cast to an Android Context and
 * wrapped in a client, service or connection together with an options object. Case 0 pairs a
 * config source with a config value under tag 14, and case 1 binds a request model to request
 * options. Every call to get() invokes argProvider again and returns a new object; nothing is
 * cached.
 */
package unnamed;

import android.content.Context;

public final class SwitchProvider implements Provider3 {
    public final int caseIndex;
    public final ContextProvider argProvider;
    public final SourceHolder sourceProvider;

    /**
     * This constructor fixes caseIndex at 0, so the resulting provider always returns a
     * TaggedPair.
     */
    public SwitchProvider(SourceHolder sourceProvider, ContextProvider argProvider) {
        this.caseIndex = 0;
        this.sourceProvider = sourceProvider;
        this.argProvider = argProvider;
    }

    @Override
    public final Object get() {
        int caseIndex = this.caseIndex;
        SourceHolder sourceProvider = this.sourceProvider;
        ContextProvider argProvider = this.argProvider;
        // Every branch casts its inputs, so a held value or a provided object of the wrong type
        // for the chosen case throws ClassCastException.
        switch (caseIndex) {
            case 0:
                ConfigSource configSource = (ConfigSource) sourceProvider.value;
                Object configValue = argProvider.get();
                return new TaggedPair(14, configSource, (ConfigValue) configValue);
            case 1:
                RequestModel requestModel = (RequestModel) argProvider.get();
                RequestOptions requestOptions = (RequestOptions) sourceProvider.value;
                return new RequestBinding(requestModel, requestOptions);
            case 2:
                Context context = (Context) argProvider.get();
                ClientOptions clientOptions = (ClientOptions) sourceProvider.value;
                // Only case 2 adds the shared DEFAULT resource, and it is null-checked before the
                // client is built.
                SharedResource sharedResource = SharedResources.DEFAULT;
                NullChecks.checkNotNull(sharedResource);
                return new ContextClient(context, clientOptions, sharedResource, 0);
            case 3:
                Context context2 = (Context) argProvider.get();
                ClientOptions clientOptions2 = (ClientOptions) sourceProvider.value;
                return new ContextService(context2, clientOptions2, 0);
            case 4:
                Context context3 = (Context) argProvider.get();
                ServiceOptions serviceOptions = (ServiceOptions) sourceProvider.value;
                return new ContextConnection(context3, serviceOptions);
            case 5:
                Context context4 = (Context) argProvider.get();
                StoreOptions storeOptions = (StoreOptions) sourceProvider.value;
                return new ContextService(context4, storeOptions, 1);
            // Any caseIndex other than 0 to 5, such as 6 or -1, lands here. Cases 3, 5 and this
            // default all build a ContextService and differ only in the options type and the
            // trailing argument (0, 1 or 2).
            default:
                Context context5 = (Context) argProvider.get();
                CacheOptions cacheOptions = (CacheOptions) sourceProvider.value;
                return new ContextService(context5, cacheOptions, 2);
        }
    }

    /**
     * Unlike the first constructor, this one takes the arg provider first. It does not validate
     * caseIndex, so an out-of-range value silently selects the default branch.
     */
    public SwitchProvider(ContextProvider arg, SourceHolder sourceProvider, int caseIndex) {
        this.caseIndex = caseIndex;
        this.argProvider = arg;
        this.sourceProvider = sourceProvider;
    }
}
