/*
 * Produces one of twelve branches of objects on each get, chosen by providerId, and pulls its
 * three dependencies from the held providers only at that moment. What contextProvider,
 * primaryProvider and secondaryProvider yield depends on the id. Most ids read a File, a FileStore
 * and a ConfigHolder from them. Id 1 reads a Context, a resolved value and a ConfigHolder, and id
 * 0 starts a service holder before taking an executor. The two shorter constructors fix the id at
 * 1 or 0.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

public final class DependencyProvider implements Provider3 {
    /**
     * Selects the branch in get; any value outside 0 to 10 takes the default branch.
     */
    public final int providerId;
    public final ContextProvider contextProvider;
    public final ProviderRef primaryProvider;
    public final ProviderRef secondaryProvider;

    /**
     * General form; primaryProvider is cast to ProviderRef here, so an argument of another type
     * fails with ClassCastException at construction.
     */
    public DependencyProvider(int providerId, Object primaryProvider, ContextProvider contextProvider, ContextProvider secondaryProvider) {
        this.providerId = providerId;
        this.contextProvider = contextProvider;
        this.primaryProvider = (ProviderRef) primaryProvider;
        this.secondaryProvider = secondaryProvider;
    }

    @Override
    public final Object get() {
        // Fields are only copied into locals; all are final, so none changes after construction.
        int providerId = this.providerId;
        ProviderRef secondaryProvider = this.secondaryProvider;
        ProviderRef primaryProvider = this.primaryProvider;
        ContextProvider contextProvider = this.contextProvider;

        Object result;
        switch (providerId) {
            // Branch 0 needs the primary provider to be a ServiceHolder; ensureStarted runs before
            // the executor is taken from the secondary provider, and every call makes a new
            // TouchEventState.
            case 0: {
                ((ServiceHolder) primaryProvider).ensureStarted();
                ScheduledExecutorService service = (ScheduledExecutorService) secondaryProvider.get();
                ConfigSource configSource = (ConfigSource) contextProvider.get();
                result = new TouchEventState(service);
                return result;
            }
            case 1: {
                Context context = (Context) primaryProvider.get();
                ProviderValue providerValue = ContextProvider.resolve(contextProvider);
                ConfigHolder configHolder = (ConfigHolder) secondaryProvider.get();
                // Opens the preferences file named by the literal in mode 0 (MODE_PRIVATE) and
                // wraps it together with the context, the resolved value and the config.
                SharedPreferences sharedPreferences = context.getSharedPreferences("pcvmspf2", 0);
                result = new PrefsWrapper(context, sharedPreferences, providerValue, configHolder);
                return result;
            }
            // Branches 2, 5 and 9 match apart from the ConfigAction code (0, 5 and 8); each builds
            // a new ServiceSource over the file, the store's own executor and an AlphaBinder on
            // the shared ExecutorSource.
            case 2: {
                File file = (File) contextProvider.get();
                FileStore fileStore = (FileStore) primaryProvider.get();
                ConfigHolder configHolder = (ConfigHolder) secondaryProvider.get();
                ExecutorSource executorSource = ExecutorSource.getInstance();
                ConfigAction configAction = new ConfigAction(configHolder, 0);
                // Null check on the store before its executor field is read.
                fileStore.getClass();
                AlphaBinder binder = new AlphaBinder(executorSource, 11);
                result = new ServiceSource(file, fileStore.executor, binder, configAction);
                return result;
            }
            // Branches 3, 4, 6, 7, 10 and the default all delegate to fileStore.load with an empty
            // byte array and differ only in the ConfigAction code: 3→2, 4→4, 6→1, 7→3, 10→6,
            // default→7.
            case 3: {
                File file = (File) contextProvider.get();
                FileStore fileStore = (FileStore) primaryProvider.get();
                ConfigHolder configHolder = (ConfigHolder) secondaryProvider.get();
                result = fileStore.load(file, new byte[]{}, new ConfigAction(configHolder, 2));
                return result;
            }
            case 4: {
                File file = (File) contextProvider.get();
                FileStore fileStore = (FileStore) primaryProvider.get();
                ConfigHolder configHolder = (ConfigHolder) secondaryProvider.get();
                result = fileStore.load(file, new byte[]{}, new ConfigAction(configHolder, 4));
                return result;
            }
            case 5: {
                File file = (File) contextProvider.get();
                FileStore fileStore = (FileStore) primaryProvider.get();
                ConfigHolder configHolder = (ConfigHolder) secondaryProvider.get();
                ExecutorSource executorSource = ExecutorSource.getInstance();
                ConfigAction configAction = new ConfigAction(configHolder, 5);
                fileStore.getClass();
                AlphaBinder binder = new AlphaBinder(executorSource, 11);
                result = new ServiceSource(file, fileStore.executor, binder, configAction);
                return result;
            }
            case 6: {
                File file = (File) contextProvider.get();
                FileStore fileStore = (FileStore) primaryProvider.get();
                ConfigHolder configHolder = (ConfigHolder) secondaryProvider.get();
                result = fileStore.load(file, new byte[]{}, new ConfigAction(configHolder, 1));
                return result;
            }
            case 7: {
                File file = (File) contextProvider.get();
                FileStore fileStore = (FileStore) primaryProvider.get();
                ConfigHolder configHolder = (ConfigHolder) secondaryProvider.get();
                result = fileStore.load(file, new byte[]{}, new ConfigAction(configHolder, 3));
                return result;
            }
            // Branch 8 expects contextProvider to yield a PrefsWrapper and primaryProvider an
            // ExecutorService; any other type fails at the cast.
            case 8:
                result = new ConfigBinding(
                        (PrefsWrapper) contextProvider.get(),
                        (ExecutorService) primaryProvider.get(),
                        (ConfigHolder) secondaryProvider.get());

                return result;
            case 9: {
                File file = (File) contextProvider.get();
                FileStore fileStore = (FileStore) primaryProvider.get();
                ConfigHolder configHolder = (ConfigHolder) secondaryProvider.get();
                ExecutorSource executorSource = ExecutorSource.getInstance();
                ConfigAction configAction = new ConfigAction(configHolder, 8);
                fileStore.getClass();
                AlphaBinder binder = new AlphaBinder(executorSource, 11);
                result = new ServiceSource(file, fileStore.executor, binder, configAction);
                return result;
            }
            case 10: {
                File file = (File) contextProvider.get();
                FileStore fileStore = (FileStore) primaryProvider.get();
                ConfigHolder configHolder = (ConfigHolder) secondaryProvider.get();
                result = fileStore.load(file, new byte[]{}, new ConfigAction(configHolder, 6));
                return result;
            }
            default: {
                File file = (File) contextProvider.get();
                FileStore fileStore = (FileStore) primaryProvider.get();
                ConfigHolder configHolder = (ConfigHolder) secondaryProvider.get();
                result = fileStore.load(file, new byte[]{}, new ConfigAction(configHolder, 7));
                return result;
            }
        }
    }

    /**
     * Fixes the id at 1; the SourceHolder becomes the primary provider, which branch 1 reads as
     * the Context.
     */
    public DependencyProvider(ContextProvider contextProvider, ContextProvider secondaryProvider, SourceHolder sourceHolder) {
        this.providerId = 1;
        this.primaryProvider = sourceHolder;
        this.contextProvider = contextProvider;
        this.secondaryProvider = secondaryProvider;
    }

    /**
     * Fixes the id at 0, so primaryProvider must be a ServiceHolder when get runs.
     */
    public DependencyProvider(ProviderRef primaryProvider, ProviderRef secondaryProvider, ContextProvider contextProvider) {
        this.providerId = 0;
        this.primaryProvider = primaryProvider;
        this.secondaryProvider = secondaryProvider;
        this.contextProvider = contextProvider;
    }
}
