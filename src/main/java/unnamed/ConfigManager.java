/*
 * Loads per-app configuration lazily and hands it out. getConfig fetches once under a lock, caches
 * the result when allowed, and queues follow-up ConfigTask jobs on the app executor, chosen by the
 * fetch status and flags. fetchRemoteConfig fetches through the API client and attaches a listener
 * task to the result. The app name is computed once per options object and shared with the
 * fetcher.
 */
package unnamed;

import android.content.Context;
import android.os.StrictMode;

import com.google.android.gms.tasks.Task;

public final class ConfigManager {
  public static final ScaleBinder DEFAULT_CONFIG_HELPER =
      new ScaleBinder(21);

  /** Default {@link ClientOptions}. */
  public static final ClientOptions DEFAULT_OPTIONS =
      new ClientOptions(
          DefaultFunctions.CONTEXT_NAME,
          /* enabled= */ false,
          PathwayDefaults.DEFAULT);

  public final ClientProvider app;
  public final String packageName;
  public final String appKey;
  public final boolean enabled;
  public final PathwayId remoteResult;

  public final AdContainer lock;

  public final ConfigFetcher fetcher;
  /**
   * Volatile so that the unlocked read in getConfig sees a config fully published by another
   * thread; it is null until a fetch result is cached.
   */
  public volatile FetchedConfig cachedConfig;

  public ConfigManager(ClientProvider entryPoint, ClientOptions options) {
    app = entryPoint;
    packageName = getUnsanitizedAppName(entryPoint.context, options);
    appKey = "";
    enabled = options.enabled;
    remoteResult = options.pathway;
    cachedConfig = null;
    lock = new AdContainer(22);
    fetcher =
        new ConfigFetcher(entryPoint, packageName);
  }

  public final FetchedConfig getConfig() {
    // Double-checked locking: the unlocked read serves the common case, and the second read inside
    // the lock stops two threads from both fetching.
    FetchedConfig preFetched = cachedConfig;
    if (preFetched == null) {
      FetchedConfig postFetch;
      synchronized (this) {
        postFetch = cachedConfig;
        if (postFetch == null) {
          // Disk writes are allowed during the fetch, and the previous policy is restored in
          // finally even if fetch throws.
          StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskWrites();
          try {
            postFetch = fetcher.fetch();
          } finally {
            StrictMode.setThreadPolicy(policy);
          }
          // Codes 17 and 18 skip all follow-up work; for example, code 17 minus 2 gives 15, which
          // matches the first case.
          switch (((FetchStatus) postFetch.status).code - 2) {
            case 15:
            case 16:
              break;
            default:
              app.initGuard.check();
              // Applies when the manager is not enabled, there is no override and the config id is
              // empty: task 0 is queued and the caller gets a default config that keeps the
              // fetched status.
              if (!enabled && !fetcher.hasOverride() && ((String) postFetch.configId).isEmpty()) {
                app.executor().execute(new ConfigTask(this, 0));
                postFetch =
                    new FetchedConfig(
                        ConfigProto.getDefaultInstance(),
                        (FetchStatus) postFetch.status);
              } else {
                app.executor().execute(new ConfigTask(this, 3));
                app.configListener.onConfigLoaded(
                    (ConfigSettings) postFetch.settings, remoteResult, packageName);
                if (!appKey.equals("")) {
                  app.executor().execute(new ConfigTask(this, 1));
                }
                if (fetcher.hasOverride()) {
                  app.executor().execute(new ConfigTask(this, 2));
                }
              }
              break;
          }
          // A status code of 17 is not cached while enabled.
          if (!enabled || ((FetchStatus) postFetch.status).code != 17) {
            // Once cached, the outer null check returns this value, so getConfig never fetches
            // again for this instance.
            cachedConfig = postFetch;
          }
        }
      }
      return postFetch;
    } else {
      return preFetched;
    }
  }

  /**
   * Fetches the config through the API client and hands the result to a listener.
   */
  public final void fetchRemoteConfig() {
    final ConfigFetcher configFetcher = this.fetcher;
    final ClientProvider fetcherProvider = configFetcher.provider;
    ConfigService service = (ConfigService) fetcherProvider.serviceProvider.get();

    String appName = configFetcher.appName;
    ApiClient apiClient = service.apiClient;
    ApiCallBuilder callBuilder = ApiCallBuilder.create();
    callBuilder.body = new ApiCallBody(appName, 4);
    Task task = apiClient.execute(0, callBuilder.build());
    TaskContinuation continuation = new TaskContinuation(28);
    // The task result becomes a future mapped by RESULT_MAPPER on the provider's executor, then
    // goes through FetchCallback; the listener receives the mapped future when that step
    // completes.
    final ConfigFuture fetched =
        FutureUtils.transform(ConfigService.toFuture(task.continueWith(DirectExecutor.INSTANCE, continuation)),
          DefaultFunctions.RESULT_MAPPER,
          fetcherProvider.executor());

    FutureUtils.transformAsync(fetched,
          new FetchCallback(
            configFetcher,
            1),
          app.executor())
        .addListener(
          new ListenerTask(
            15,
            this,
            fetched),
          app.executor());
  }

  private String getUnsanitizedAppName(Context context, ClientOptions options) {
    // Memoizes the name on the options object, so nameFunction runs once per options instance; if
    // it returns null, it runs again on the next call.
    String cachedName = options.cachedName;
    if (cachedName != null) {
      return cachedName;
    } else {
      cachedName = (String) options.nameFunction.apply(context);
      options.cachedName = cachedName;
      return cachedName;
    }
  }
}
