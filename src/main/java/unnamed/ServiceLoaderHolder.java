/*
 * Builds the provider list once, at class load, from a single ProviderFactory and makes it
 * unmodifiable. If creating it throws, the error is rethrown as ServiceConfigurationError, which
 * fails class initialization.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;

public abstract class ServiceLoaderHolder {

    public static final List providers;

    static {
        Iterator iterator;
        try {
            iterator = Arrays.asList(new ProviderFactory()).iterator();
        } catch (Throwable th) {
            throw new ServiceConfigurationError(th.getMessage(), th);
        }

        iterator.getClass();

        IteratorWrapper wrapper = new IteratorWrapper(iterator, 1);
        providers = IterableUtil.unmodifiable(IterableUtil.wrap(wrapper));
    }
}
