/*
 * Provider whose kind, fixed at construction, selects what create builds from the value in a
 * SourceHolder. Kinds 0, 1, 2, 3 and 6 build a new wrapper around the held value on each call.
 * Kind 4 and the default return objects derived from a Context, and kind 5 adapts an executor. The
 * held value must be of the type each kind casts to, or create throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

public final class ComponentFactory2 implements Provider3 {
    public final int kind;
    public final SourceHolder holder;

    public ComponentFactory2(SourceHolder builder, int kind) {
        this.kind = kind;
        this.holder = builder;
    }

    @Override
    public final Object create() {
        int i = this.kind;
        SourceHolder builder = this.holder;
        switch (i) {
            case 0:
                SessionSource subject = (SessionSource) builder.value;
                return new SessionHolder(subject, 8);
            case 1:
                StoreOptions sync = (StoreOptions) builder.value;
                return new SizeInitializer(sync, 12);
            case 2:
                ModuleConfig factory = (ModuleConfig) builder.value;
                return new ModuleComponent(factory, 3);
            case 3:
                ProfileConfig profileConfig = (ProfileConfig) builder.value;
                return new FlaggedFutureProvider(profileConfig);
            case 4:
                // Mode 0 is Context.MODE_PRIVATE; getDir creates the directory if it is missing
                // and returns it.
                File dir = ((Context) builder.value).getDir("yqzdkcache", 0);
                ProviderChecks.requireNonNull(dir);
                return dir;
            case 5:
                ExecutorService executor = (ExecutorService) builder.value;
                // An existing ExecutorHolder is returned unchanged, a ScheduledExecutorService
                // gets the scheduled adapter, and any other ExecutorService is wrapped in a plain
                // ExecutorHolder. The holder test comes first, so a holder that is also scheduled
                // is returned as it is.
                return executor instanceof ExecutorHolder ? (ExecutorHolder) executor : executor instanceof ScheduledExecutorService ? new ScheduledExecutorAdapter((ScheduledExecutorService) executor) : new ExecutorHolder(executor);
            case 6:
                ExecutorService wrappedExecutor = (ExecutorService) builder.value;
                return new ExecutorAdapter(wrappedExecutor);
            default:
                // Any kind outside 0 to 6 falls through to here and returns the Context's current
                // DisplayMetrics.
                DisplayMetrics metrics = ((Context) builder.value).getResources().getDisplayMetrics();
                ProviderChecks.requireNonNull(metrics);
                return metrics;
        }
    }
}
