/*
 * Builds objects for a dependency graph. get() switches on kind and casts owner and dependency to
 * whatever that branch needs, so a wrong pairing for a kind fails with ClassCastException. Most
 * branches construct a new object per call, but kinds 8 and 10 can return an object already stored
 * on the owner, and kinds 2, 9 and 12 return what the owner supplies. Kinds 3, 4, 5 and the
 * default branch share one shape: a task source, a ScheduledExecutorService from the dependency
 * and an Integer delay read from FlagsRegistry. buildHelper serves kinds 25, 27 and 28, and kind
 * 28 reaches into a nested ServiceFactory9.
 */
package unnamed;

import android.content.Context;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONObject;

/** Provider whose {@code kind} selects which component {@link #get()} builds. */
public final class ServiceFactory9 implements ComponentSource {

    /**
     * Branch selector. Kinds 0–28 have their own case, and every other value, including negatives,
     * takes the default branch.
     */
    public final int kind;
    /**
     * Interpreted per kind; for example, kind 1 treats it as a MapProvider and kind 27 as another
     * ServiceFactory9.
     */
    public final Object owner;
    /**
     * Likewise cast per kind. Some branches call its get(); others read fields from it directly.
     */
    public final ProviderRef dependency;

    public ServiceFactory9(Object owner, ProviderRef dependency, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.dependency = dependency;
    }

    /**
     * Needs owner to be a ContextHolder whose contextSource is a ProviderRef2. Pairs an
     * AppContextHelper over that Context with the ExecutorHolder from dependency into a
     * ResponseHandler with code 16.
     */
    public ResponseHandler buildHelper() {
        ProviderRef2 providerRef2 = (ProviderRef2) ((ContextHolder) owner).contextSource;
        Context context = providerRef2.getContext();
        AppContextHelper appContextHelper = new AppContextHelper(context);
        ExecutorHolder serviceConfig = (ExecutorHolder) dependency.get();
        return new ResponseHandler(16, appContextHelper, serviceConfig);
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                // The dependency must be a SwitchProvider: its sourceProvider value is read
                // directly, while its argProvider is invoked.
                Context context = (Context) ((SourceHolder) owner).value;
                SwitchProvider sp = (SwitchProvider) dependency;
                ClientConfig clientConfig = (ClientConfig) sp.sourceProvider.value;
                RequestData requestData = (RequestData) sp.argProvider.get();
                ResponseHandler responseHandler = new ResponseHandler(14, clientConfig, requestData);
                return new ResponseWrapper(context, responseHandler);
            }
            case 1: {
                // Both providers are queried; MapMerger receives the owner's map first and the
                // dependency's second.
                Map map1 = (Map) ((MapProvider) owner).get();
                Map map2 = (Map) ((MapProvider) dependency).get();
                return new MapMerger(map1, map2);
            }
            case 2: {
                Set set = (Set) ((SetProvider) dependency).get();
                return ((UpdateWrapper) owner).fromSet(set);
            }
            case 3: {
                TaskSource source = ((TaskHolder) owner).createPrimarySource();
                ScheduledExecutorService ses1 = (ScheduledExecutorService) dependency.get();
                // The Integer flag is unboxed, so a missing PRIMARY_SOURCE_DELAY entry throws
                // NullPointerException; the int is widened to a long delay.
                Integer n1 = (Integer) FlagsRegistry.instance.flags.get(FlagKeys.PRIMARY_SOURCE_DELAY);
                long delay1 = n1.intValue();
                return new ScheduledTask(source, delay1, ses1);
            }
            case 4: {
                OverlayConfig overlayConfig = ((BundleHolder) owner).configSource.get();
                // The overlay config is wrapped (argument 2) before being scheduled with
                // OVERLAY_SOURCE_DELAY.
                ConfigWrapper configWrapper = new ConfigWrapper(overlayConfig, 2);
                ScheduledExecutorService ses2 = (ScheduledExecutorService) dependency.get();
                Integer n2 = (Integer) FlagsRegistry.instance.flags.get(FlagKeys.OVERLAY_SOURCE_DELAY);
                long delay2 = n2.intValue();
                return new ScheduledTask(configWrapper, delay2, ses2);
            }
            case 5: {
                TaskSource source = ((TaskHolder) owner).createSecondarySource();
                ScheduledExecutorService ses3 = (ScheduledExecutorService) dependency.get();
                Integer n3 = (Integer) FlagsRegistry.instance.flags.get(FlagKeys.SECONDARY_SOURCE_DELAY);
                long delay3 = n3.intValue();
                return new ScheduledTask(source, delay3, ses3);
            }
            case 6: {
                // Both create() calls run on every call regardless of the flag, and only one
                // result is returned: the owner's value when FILE_UPLOAD_ENABLED is true, else the
                // registry entry. An absent flag fails on unboxing.
                Boolean flag = (Boolean) FlagsRegistry.instance.flags.get(FlagKeys.FILE_UPLOAD_ENABLED);
                boolean useFileUpload = flag;
                Object ownerValue = ((NullHolder) owner).create();
                RegistryEntry entry = ((RegistryHolder) dependency).create();
                return useFileUpload ? ownerValue : entry;
            }
            case 7: {
                AdRequestHolder adRequestHolder = (AdRequestHolder) ((StateHolder) owner).state.adRequest;
                Executor exec = (Executor) dependency.get();
                return new StateNotifier(adRequestHolder, exec);
            }
            case 8: {
                // dependency.get() runs first even when the owner already has a resolver. A new
                // PathResolver is built from the path only when owner.resolver is null, and it is
                // not stored back.
                String path = (String) ((ContextProvider) dependency).get();
                PathResolver value = (PathResolver) ((PathHolder) owner).resolver;
                return value == null ? new PathResolver(path) : value;
            }
            case 9: {
                ((ProviderRef2) dependency).getContext();
                Context context = ((PathHolder) owner).context;
                Checks.requireNonNullProvide(context);
                return context;
            }
            case 10: {
                Set set2 = (Set) ((SetProvider) dependency).get();
                CacheHolder cacheHolder = (CacheHolder) owner;
                // Lazy cache: the first call stores a CacheSet on the owner, and later calls
                // return that same object, built from the first set.
                if (cacheHolder.cacheSet == null) {
                    cacheHolder.cacheSet = new CacheSet(set2);
                }
                CacheSet cacheSet = cacheHolder.cacheSet;
                Checks.requireNonNullProvide(cacheSet);
                return cacheSet;
            }
            case 11: {
                JobController jobController = (JobController) ((ProviderRef) owner).get();
                ConfigRecord configRecord = ((ContextHolder2) dependency).configSource.configRecord();
                // The config record is produced by the dependency's configSource on each call.
                return new CloseableHolder(jobController, configRecord);
            }
            case 12: {
                JobKey jobKey = (JobKey) ((ContextProvider) dependency).get();
                Set set3 = ((ResponseHandler) owner).keysFor(jobKey);
                Checks.requireNonNullProvide(set3);
                return set3;
            }
            case 13: {
                Executor exec2 = (Executor) dependency.get();
                AdRequestHolder adRequestHolder2 = (AdRequestHolder) ((ResponseHandler) owner).adRequest;
                // RetryPolicy receives the owner's adRequest and argument 1, then is paired with
                // the dependency's Executor through ExecutorWrapper.
                RetryPolicy retryPolicy = new RetryPolicy(adRequestHolder2, 1);
                return new ExecutorWrapper(retryPolicy, exec2);
            }
            case 14: {
                AdSettings adSettings = ((ContextHolder2) owner).adSettings();
                // The JSON comes from the dependency's result holder and must be non-null before
                // UserParser is built.
                JSONObject jobject = (JSONObject) ((ResultHolder) dependency).result.json;
                Checks.requireNonNullProvide(jobject);
                return new UserParser(adSettings, jobject);
            }
            case 15: {
                MediaContentImpl mediaContentImpl = ((ValueHolder) owner).contentSource.get();
                MediaSource mediaSource = new MediaSource(mediaContentImpl);
                Executor exec3 = (Executor) dependency.get();
                return new ExecutorWrapper(mediaSource, exec3);
            }
            case 16: {
                ExecutorHolder executorHolder = ExecutorFactory.DEFAULT;
                Checks.requireNonNullProvide(executorHolder);
                PayloadBuilder payload = ((PayloadHolder) owner).get();
                TrackerSource tracker = (TrackerSource) ((ContextProvider) dependency).get();
                return new AdServerResponse(executorHolder, payload, tracker, 23);
            }
            case 17: {
                InstreamSource instreamSource = (InstreamSource) ((Provider3) owner).get();
                MediaContentImpl mci2 = ((SessionProvider) dependency).getContent();
                InstreamAd instreamAd = new InstreamAd("com.google.android.gms.ads.internal.instream.client.IInstreamAd");
                // The ad takes its controller and content view from the session content and its
                // source from the owner. destroyed and started begin false, and a non-null
                // instream listener is notified before the ad is returned.
                instreamAd.controller = mci2.controller();
                instreamAd.contentView = mci2.contentView();
                instreamAd.source = instreamSource;
                instreamAd.destroyed = false;
                instreamAd.started = false;
                if (mci2.instreamListener() != null) {
                    mci2.instreamListener().onInstreamAd(instreamAd);
                }
                return instreamAd;
            }
            case 18: {
                PlayerSourceHolder playerSourceHolder = (PlayerSourceHolder) ((ContextProvider) owner).get();
                AdSettings adSettings = ((ContextHolder2) dependency).adSettings();
                return new MediaSourceBuilder(playerSourceHolder, adSettings);
            }
            case 19: {
                GamificationRemoteSource taggedHolder = GamificationRemoteSource.wrap(((ExecutorHolderB) owner).source.get());
                JobKeyHolder jobKeyHolder = (JobKeyHolder) ((ContextProvider) dependency).get();
                return new JobRunner(taggedHolder, jobKeyHolder);
            }
            case 20: {
                RequestHolder requestHolder = (RequestHolder) ((ContextProvider) owner).get();
                Map map = (Map) ((MapProvider) dependency).get();
                return new MapHolder(requestHolder, map);
            }
            case 21: {
                MediaSourceItem mediaSourceItem = (MediaSourceItem) ((SourceHolder) owner).value;
                ComponentFactory2 cf2 = (ComponentFactory2) dependency;
                // SessionData is read straight from the dependency's holder field rather than
                // through a provider call.
                SessionData sessionData = (SessionData) cf2.holder.value;
                SessionHolder sessionHolder = new SessionHolder(sessionData, 8);
                return new PayloadSource(mediaSourceItem, sessionHolder);
            }
            case 22: {
                // Two executor holders are checked non-null. ALTERNATE goes in first, and DEFAULT
                // is used both inside ConfigFactory and as the second argument.
                ExecutorHolder serviceConfig = ExecutorFactory.ALTERNATE;
                Checks.requireNonNullProvide(serviceConfig);
                ExecutorHolder executorHolder2 = ExecutorFactory.DEFAULT;
                Checks.requireNonNullProvide(executorHolder2);
                Context ctx = (Context) ((ContextHolder3) owner).contextSource.get();
                ConfigFactory configFactory = new ConfigFactory(ctx, executorHolder2, 0);
                ValueProvider6 valueProvider6 = ContextProvider.of((ProviderRef3) dependency);
                return new MultiRoleHolder(serviceConfig, executorHolder2, configFactory, valueProvider6, 20);
            }
            case 23: {
                Map map5 = (Map) ((MapHolder2) owner).map;
                ExecutorHolder executorHolder3 = ExecutorFactory.DEFAULT;
                Checks.requireNonNullProvide(executorHolder3);
                Set set4 = (Set) ((SetHolder) dependency).setSource.get();
                SetWrapper setWrapper = new SetWrapper(set4);
                return new MapBuilder(map5, executorHolder3, setWrapper);
            }
            case 24: {
                ExecutorHolder executorHolder4 = ExecutorFactory.DEFAULT;
                Checks.requireNonNullProvide(executorHolder4);
                ContextHolder remoteHolder = (ContextHolder) owner;
                RemoteConnectTask remoteConnectTask = remoteHolder.remoteConnectTask();
                ValueProvider6 valueValueProvider = ContextProvider.of((ProviderRef3) dependency);
                ExecutionNode executionNode = new ExecutionNode(executorHolder4, remoteConnectTask, valueValueProvider, 23);
                return executionNode;
            }
            case 25:
                return buildHelper();
            case 26: {
                ProviderRef3 providerRef3 = (ProviderRef3) owner;
                QueryHolder query = providerRef3.query();
                ProviderRef4 providerRef4 = (ProviderRef4) dependency;
                AppSettings3 settings = providerRef4.get();
                return new SettingsQuery(query, settings);
            }
            case 27: {
                ServiceFactory9 factory = (ServiceFactory9) owner;
                // The owner is another ServiceFactory9 whose buildHelper supplies the handler;
                // that factory's own kind is not consulted.
                ResponseHandler handler = factory.buildHelper();
                ProviderRef4 providerRef4 = (ProviderRef4) dependency;
                AppSettings3 settings = providerRef4.get();
                return new PlaybackCursor(handler, settings);
            }
            case 28: {
                CursorSource cursorSource = (CursorSource) ((ContextProvider) owner).get();
                // Repeats kind 27 inline: reads the nested factory's owner and dependency, builds
                // the PlaybackCursor, and pairs it with the CursorSource from this owner.
                ServiceFactory9 factory9 = (ServiceFactory9) dependency;
                ServiceFactory9 factory9a = (ServiceFactory9) factory9.owner;
                ResponseHandler handler = factory9a.buildHelper();
                ProviderRef4 providerRef4 = (ProviderRef4) factory9.dependency;
                AppSettings3 settings = providerRef4.get();
                PlaybackCursor cursor = new PlaybackCursor(handler, settings);
                return new MapHolder(cursorSource, cursor);
            }
            default: {
                // Reached for every kind above 28 or below 0. The delay comes from
                // JOB_SOURCE_DELAY, with the same unboxing rule as kind 3.
                JobRunnerHolder jobRunnerHolder = ((ItemHolder) owner).jobRunner();
                ScheduledExecutorService ses4 = (ScheduledExecutorService) dependency.get();
                Integer n4 = (Integer) FlagsRegistry.instance.flags.get(FlagKeys.JOB_SOURCE_DELAY);
                long delay4 = n4.intValue();
                return new ScheduledTask(jobRunnerHolder, delay4, ses4);
            }
        }
    }
}
