/*
 * Supplies one of two objects, depending on which constructor built it. The constructor taking
 * ProviderRef and ContextProvider sets mode 1, and get() then delegates to build(). build() pulls
 * a cache, a logger source, a Context and settings from the four sources and wraps them in a
 * CachedSignalSource. The other constructor sets mode 0, where get() submits a CollectorTask to
 * the background executor and returns its ListenableFuture. The same fields hold different source
 * types in each mode, so the casts in get() and build() depend on the mode matching the
 * constructor used.
 */
package unnamed;

import android.content.Context;

import com.google.common.util.concurrent.ListenableFuture;

public final class FutureProvider implements ComponentSource {
   public final int mode;
   public final ExecutorProvider primarySource;
   public final LoggerSourceFactory loggerSourceFactory;
   public final ExecutorProvider contextSource;
   public final ExecutorProvider secondarySource;

   public FutureProvider(ProviderRef primarySource, LoggerSourceFactory loggerSourceFactory, ContextProvider contextSource, ProviderRef secondarySource) {
      this.mode = 1;
      this.primarySource = primarySource;
      this.loggerSourceFactory = loggerSourceFactory;
      this.contextSource = contextSource;
      this.secondarySource = secondarySource;
   }

   public CachedSignalSource build() {
      RefreshingFutureCache var2 = (RefreshingFutureCache)this.primarySource.get();
      LoggerSource var3 = this.loggerSourceFactory.create();
      Context var4 = ((ContextProvider)this.contextSource).provideContext();
      SourceSettings var5 = (SourceSettings)this.secondarySource.get();
      return new CachedSignalSource(var2, var3, var4, var5);
   }

   @Override
   public final Object get() {
      // Any mode other than 0 falls to the default branch, which is build().
      switch (this.mode) {
         case 0: {
            SignalCollector collector = (SignalCollector)this.primarySource.get();
            Context context = ((ContextProvider)this.contextSource).provideContext();
            LoggerSource loggerSource = this.loggerSourceFactory.create();
            // In mode 0, secondarySource yields a stored timestamp in epoch milliseconds, not
            // settings.
            long timestamp = (Long)this.secondarySource.get();
            TaskExecutor executor = TaskExecutors.BACKGROUND;
            Checks.checkNotNull(executor);
            ConfigRegistry registry = ConfigRegistry.INSTANCE;
            int matchValue = (Integer)registry.flags.read(ConfigFlags.MATCH_VALUE);
            ListenableFuture future;
            // A fresh result is only used when the flag is unset or matches the source state
            if (matchValue == -1 || Integer.toString(matchValue).equals(StateFormat.asText(StateFormat.unwrap(loggerSource.state)))) {
               // For example, a timestamp 3000 ms old with MAX_AGE_MILLIS at 5000 passes (3000 <
               // 5000), so the task gets 1. At 6000 ms old it falls through to 0. A timestamp in
               // the future gives a negative age, which also passes.
               long age = System.currentTimeMillis() - timestamp;
               if (age < ((Integer)registry.flags.read(ConfigFlags.MAX_AGE_MILLIS)).intValue()) {
                  future = executor.submit(new CollectorTask(collector, context, 1));
                  Checks.checkNotNull(future);
                  return future;
               }
            }
            // Reached when the flag is set but differs from the logger state's text, or when the
            // timestamp is at least MAX_AGE_MILLIS old.
            future = executor.submit(new CollectorTask(collector, context, 0));
            Checks.checkNotNull(future);
            return future;
         }
         default:
            return this.build();
      }
   }

   public FutureProvider(ExecutorProvider primarySource, ExecutorProvider contextSource, LoggerSourceFactory loggerSourceFactory, ExecutorProvider secondarySource) {
      this.mode = 0;
      this.primarySource = primarySource;
      this.contextSource = contextSource;
      this.loggerSourceFactory = loggerSourceFactory;
      this.secondarySource = secondarySource;
   }
}
