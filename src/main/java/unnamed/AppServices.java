/*
 * Implements several small service interfaces in one class, and the int kind fixed at construction
 * chooses which entry launchApp opens. Its main path builds the driver profile repository: create
 * wires a mock or HTTP-backed data source, a TokenManager and helpers, and getInstance builds that
 * graph once from the application context and caches it in DriverProfileRepository.instance. Other
 * members look up MessageDigest and Mac instances, open a raw descriptor named by an fd URI,
 * supply a fixed priority table, and hand out new buffer and seek-map objects. Several listener
 * callbacks are empty.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Pair;

import com.dradabex.R;

import j$.util.DesugarCollections;

import java.io.Closeable;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import javax.crypto.Mac;

public final class AppServices implements AppLauncher, DigestProvider, ObjectSupplier, DelayProvider, ListReset, BoundsProvider, Measurer, ValueChangeListener, MacProvider, AssetOpener, ClockFactory {
    public static AppServices instance;
    /**
     * Selects the branch in launchApp: 5 and 7 have their own cases, and any other value falls to
     * the default.
     */
    public final int kind;

    /**
     * Ignores the factory and fixes kind at 18, which launchApp handles in its default branch.
     */
    public AppServices(ComponentFactory componentFactory) {
        this.kind = 18;
    }

    public AppServices(int kind) {
        this.kind = kind;
    }

    /**
     * Builds a new graph on every call. The same BooleanSupplier and MultiRoleHelper are shared by
     * the token manager and the returned repository. The gamification_use_mock boolean resource
     * picks the local GamificationRepository over the HTTP source.
     */
    public static DriverProfileRepository create(Context context) {
        BooleanSupplier booleanSupplier = new BooleanSupplier(context, 2);
        MultiRoleHelper serverDiscoverer = new MultiRoleHelper(context, 1);
        boolean flag = context.getResources().getBoolean(R.bool.gamification_use_mock);
        // The remote source's callback receives this ref before the TokenManager exists, because
        // the TokenManager itself needs that source. The ref is filled once the manager is built
        // below.
        BooleanRef booleanRef = new BooleanRef();
        RemoteDataSource repository;
        if (flag) {
            repository = new GamificationRepository(context);
        } else {
            String baseUrl = context.getString(R.string.gamification_base_url);
            // Appends a trailing slash when it is missing, so a configured value ending in v1
            // becomes v1/ before ApiBuilder uses it.
            ApiService apiService = (ApiService) ApiBuilder.baseUrl(
                    !StringChecks.endsWith(baseUrl, "/", false) ? baseUrl.concat("/") : baseUrl
            ).create(ApiService.class);
            repository = new GamificationRemoteSource(Objects.requireNonNull(apiService), new InitCacheCallback(booleanRef, null, 2));
        }
        // The mock branch pairs the manager with a DefaultFunction, and the remote branch pairs it
        // with a ServerDiscoveryJob bound to the application context.
        TokenManager tokenManager = new TokenManager(repository, serverDiscoverer, flag
                ? new DefaultFunction(2, null, 6)
                : new ServerDiscoveryJob(context.getApplicationContext(), null), booleanSupplier);
        booleanRef.value = tokenManager;
        return new DriverProfileRepository(repository, tokenManager, booleanSupplier, new ListCallback(serverDiscoverer, 9), new DiscoveryAction(serverDiscoverer, 7));
    }

    /**
     * Returns null instead of throwing when getSharedPreferences raises IllegalStateException, so
     * callers must handle null. The error is logged first. Mode 0 is the private mode.
     */
    public static final SharedPreferences getFlagsPreferences(Context context) {
        SharedPreferences sharedPreferences = null;
        try {
            sharedPreferences = context.getSharedPreferences("google_ads_flags", 0);
        } catch (IllegalStateException illegalStateException) {
            SafeLog.logError("", illegalStateException);
        }
        return sharedPreferences;
    }

    @Override
    public void launchApp(Context context, boolean launchCurrentApp) {
        // kind selects which app entry this instance opens
        switch (kind) {
            case 5:
                LogUtils.launch(context, LogUtils.buildIntent(context, "keep"), "com.google.android.keep",
                        context.getText(R.string.apps_keep).toString(), launchCurrentApp);
                return;
            case 7:
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/"));
                LogUtils.launch(context, intent, "", context.getText(R.string.apps_market).toString(), launchCurrentApp);
                return;
            default:
                LogUtils.launch(context, LogUtils.buildIntent(context, "video"), "com.recorder.music.bstech.videoplayer",
                        context.getText(R.string.apps_videos).toString(), launchCurrentApp);
                return;
        }
    }

    @Override
    public long getDuration(TrackSource trackGroup) {
        // Reports -1 for every track; no duration is computed.
        return -1L;
    }

    /**
     * Lazily creates the shared repository, locking on this object. The unlocked read returns an
     * existing instance quickly. The second read inside the lock stops two threads that both saw
     * null from each building a graph. The graph is built from the application context rather than
     * the caller's.
     */
    public DriverProfileRepository getInstance(Context context) {
        Objects.requireNonNull(context);
        DriverProfileRepository instance = DriverProfileRepository.instance;
        if (instance == null) {
            DriverProfileRepository created;
            synchronized (this) {
                created = DriverProfileRepository.instance;
                if (created == null) {
                    Context applicationContext = context.getApplicationContext();
                    created = create(applicationContext);
                    DriverProfileRepository.instance = created;
                }
            }
            return created;
        }
        return instance;
    }

    @Override
    public Object getMessageDigest(String algorithm, Provider provider)
            throws NoSuchAlgorithmException {
        // A null provider falls back to the platform's provider search. Otherwise the given
        // provider must offer the algorithm, or NoSuchAlgorithmException propagates.
        if (provider == null) {
            MessageDigest dig = MessageDigest.getInstance(algorithm);
            return dig;
        } else {
            MessageDigest dig = MessageDigest.getInstance(algorithm, provider);
            return dig;
        }
    }

    /**
     * Does nothing; the delay value is dropped.
     */
    @Override
    public void setDelay(long delay) {

    }

    @Override
    public void clearList(Object list) {
        // Throws ClassCastException if the argument is not a List.
        List collection = (List) list;
        collection.clear();
    }

    @Override
    public void onCancelled(LoadError error) {

    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
    }

    @Override
    public Object get() {
        // Builds a fixed table: DEFAULT and HIGHEST get entries with an empty set, and VERY_LOW
        // gets DEVICE_IDLE. Their first values are 30000, 1000 and 86400000, and all share
        // 86400000 as the second.
        ClockSource e = new ClockSource(20);
        HashMap map = new HashMap();
        Set s = Collections.emptySet();
        String str = "Null flags";
        String str1 = "Not all priorities have been configured";
        if (s != null) {
            PolicyEntry e1 = new PolicyEntry(30000L, 86400000L, s);
            map.put(Priority.DEFAULT, e1);
            if (s != null) {
                PolicyEntry e2 = new PolicyEntry(1000L, 86400000L, s);
                map.put(Priority.HIGHEST, e2);
                if (s != null) {
                    Set set = DesugarCollections.unmodifiableSet(new HashSet(Arrays.asList(ConstraintType.DEVICE_IDLE)));
                    if (set != null) {
                        PolicyEntry e3 = new PolicyEntry(86400000L, 86400000L, set);
                        map.put(Priority.VERY_LOW, e3);
                        // The config is returned only when the map has an entry for every Priority
                        // constant. Otherwise Assertions.fail runs and the method ends by
                        // returning null.
                        if (map.keySet().size() >= Priority.values().length) {
                            new HashMap();
                            return new PriorityConfig(e, map);
                        }
                        Assertions.fail(str1);
                    } else {
                        MissingValueReporter.report(str);
                    }
                } else {
                    MissingValueReporter.report(str);
                }
            } else {
                MissingValueReporter.report(str);
            }
        } else {
            MissingValueReporter.report(str);
        }

        return null;
    }

    @Override
    public void reset() {
    }

    @Override
    public Object openAssetFileDescriptor(BoundedQueue request)
            throws IOException {
        // resolve yields the final Uri in first and a Closeable in second. The finally block
        // closes second whether the checks pass or throw.
        Pair p = ((UriPipeline) request.transformer).resolve((Uri) request.uri);
        ParcelFileDescriptor p1;
        try {
            // Fails when transforms are registered, since a raw descriptor would bypass them.
            if (!((ImmutableCollectionBase) request.transforms).isEmpty())
                throw new PayloadException("Accessing file descriptor directly would skip transforms for ".concat(String.valueOf((Uri) request.originalUri)));
            Uri uri = (Uri) p.first;
            if (uri.getScheme().equals("fd") != true) {
                throw new ParseIOException("Scheme must be \'fd\'");
            }
            int fd = 0;
            try {
                // The scheme-specific part must be a plain integer, so fd:12 gives descriptor 12.
                // Any other text becomes ParseIOException.
                fd = Integer.parseInt(uri.getSchemeSpecificPart());
            } catch (NumberFormatException e) {
                throw new ParseIOException(e);
            }
            // fromFd returns a duplicate of the descriptor, so the result holds its own copy.
            p1 = ParcelFileDescriptor.fromFd(fd);
        } finally {
            ((Closeable) p.second).close();
        }
        // Covers the file from offset 0 for the size reported by getStatSize.
        return new AssetFileDescriptor(p1, 0, p1.getStatSize());
    }

    @Override
    public SampleBuffer createBuffer(int id, int type) {
        // Returns a new output on each call, whatever the id and type.
        return new ReadingTrackOutput();
    }

    @Override
    public void onStateChanged(SeekSource source) {
    }

    @Override
    public Object getMac(String algorithm, Provider provider) {
        try {
            if (provider == null) {
                // Uses the same provider rule as getMessageDigest, but any lookup failure is
                // rethrown unchanged through sneakyThrow instead of being declared.
                return Mac.getInstance(algorithm);
            }
            return Mac.getInstance(algorithm, provider);
        } catch (Throwable thrown) {
            // sneakyThrow always throws by itself; this throw only satisfies the compiler's need
            // for the method to end in a return or throw.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public SeekMapSource createClock() {
        // Each call yields a new seek map built with the same fixed arguments.
        return new SeekMapImpl(-9223372036854775807L, 0L);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
