/*
 * Bundles many single-method interfaces in one class, with an int kind picking the branch in the
 * methods that switch on it (getValue, transform, toString); the other overrides ignore kind.
 * Static helpers remove a key from a linked, insertion-ordered map held in an atomic cell using a
 * compare-and-set retry loop. Other static helpers look up reward tiers from a claimed-reward id
 * set kept in shared preferences. Four preset instances are built once in the static initializer.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.dradabex.R;
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.nio.ByteBuffer;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Signature;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.ListIterator;
import java.util.Set;

public final class ServiceRegistry implements LoaderFactory, Transformer4, FormatFactory, SignatureFactory, SampleWriter, AdapterFactory, ValueMapper, ElementChecker, LayoutProvider, SourceSetter, TrackSource, TypeAware, ValueTransformer, BufferAcceptor, ExceptionSource, ResultProvider, ConstantProvider {
    /**
     * Shared preset instances created in the static block; their kind values drive the switch
     * statements below.
     */
    public static final ServiceRegistry KIND_24;
    public static final ServiceRegistry KIND_27;
    public static final ServiceRegistry KIND_28;
    public static final ServiceRegistry KIND_29;
    /**
     * Selects the branch in getValue, transform and toString; the no-argument constructor sets 7
     * and the two-argument one sets 5.
     */
    public final int kind;

    public static ServiceRegistry instance;

    /**
     * Kind 7 matches no case label here, so this instance takes the default branch of every
     * switch.
     */
    public ServiceRegistry() {
        kind = 7;
        ListSpec listSpec = ImmutableList3.DEFAULT;
        final CapabilityList capabilityList = CapabilityList.DEFAULT;
    }

    /**
     * Removes key from the shared ordered map without locking. Each entry's EntryLink names its
     * previous and next keys, and EndMarker.INSTANCE stands for the list end. A new OrderedEntries
     * is built from the current snapshot and swapped in with compareAndSet.
     */
    public static final void removeKey(EntryKey key) {
        AtomicCell cell;
        OrderedEntries value;
        OrderedEntries updated;
        do {
            cell = EntryRegistry.ENTRIES;
            value = (OrderedEntries) cell.getValue();
            LinkMap links = value.links;
            EntryLink link = (EntryLink) links.get(key);
            // An absent key leaves the snapshot as is, so value == updated and the loop exits
            // without writing.
            if (link == null) {
                updated = value;
            } else {
                Object previous = link.previous;
                Object next = link.next;
                LinkNode root = links.root;
                // A null key hashes as 0. The root changes only if the key was found; an empty
                // result collapses to the shared EMPTY map, otherwise the size drops by one.
                LinkNode newRoot = root.remove(key != null ? key.hashCode() : 0, key, 0);
                if (root != newRoot) {
                    if (newRoot == null) {
                        links = LinkMap.EMPTY;
                    } else {
                        links = new LinkMap(newRoot, links.size - 1);
                    }
                }
                EndMarker end = EndMarker.INSTANCE;
                // Relink the neighbours of the removed key to each other
                if (previous != end) {
                    // The predecessor keeps its own previous link but now points forward to the
                    // removed key's successor.
                    EntryLink previousLink = (EntryLink) links.get(previous);
                    links = links.put(previous, new EntryLink(previousLink.previous, next));
                }
                if (next != end) {
                    // The successor keeps its own next link but now points back to the removed
                    // key's predecessor.
                    EntryLink nextLink = (EntryLink) links.get(next);
                    links = links.put(next, new EntryLink(previous, nextLink.next));
                }
                // If the removed key had no predecessor it was first, so its successor becomes
                // first; e.g. removing A from A,B,C leaves first = B.
                Object first = previous != end ? value.first : next;
                // With a successor present the old last stays; otherwise the removed key was last
                // and its predecessor becomes last, e.g. removing C from A,B,C gives last = B.
                if (next != end) {
                    previous = value.last;
                }
                updated = new OrderedEntries(first, previous, links);
            }
        } while (value != updated && !cell.compareAndSet(value, updated));
    }

    /**
     * Returns the last-declared RewardTierBadge, NONE excluded, whose required rewards are all in
     * the claimed set stored in preferences, or NONE when no tier qualifies.
     */
    public static RewardTierBadge getHighestClaimedTier(Context ctx) {
        ctx.getClass();
        SharedPreferences preferences;
        try {
            preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(ctx);
            preferences.getClass();
        } catch (Exception unused) {
            // Any failure while opening the preferences falls back to DefaultPreferences.INSTANCE
            // rather than propagating.
            preferences = DefaultPreferences.INSTANCE;
        }
        Object found = null;
        Set<String> stringSet = preferences.getStringSet("pref_user_gam_claimed_rewards", null);
        Set set;
        if (stringSet != null) {
            set = CollectionUtils.toSet((Iterable) stringSet);
        } else {
            set = null;
        }
        // A missing preference key is treated as an empty claimed set.
        if (set == null) {
            set = EmptyCollections.EMPTY;
        }
        EnumValues entries = RewardTierBadge.ENTRIES;
        // The iterator starts past the last entry and walks backwards, so the first match found is
        // the latest-declared qualifying tier.
        ListIterator listIterator = entries.listIterator(entries.size());
        while (listIterator.hasPrevious()) {
            Object candidate = listIterator.previous();
            RewardTierBadge requirement = (RewardTierBadge) candidate;
            if (requirement != RewardTierBadge.NONE && set.containsAll((Collection) requirement.requiredRewards)) {
                found = candidate;
                break;
            }
        }
        RewardTierBadge rewardTierBadge = (RewardTierBadge) found;
        if (rewardTierBadge == null) {
            return RewardTierBadge.NONE;
        }
        return rewardTierBadge;
    }

    static {
        // Each preset is built once here; the kinds it carries decide which switch branch it
        // takes.
        KIND_24 = new ServiceRegistry(24);
        KIND_27 = new ServiceRegistry(27);
        KIND_28 = new ServiceRegistry(28);
        KIND_29 = new ServiceRegistry(29);
    }

    /**
     * Returns, in declaration order, every tier other than NONE whose minLevel is at most i and
     * whose required rewards are not all in set; e.g. i = 5, a tier with minLevel 3 needing {a, b}
     * and set {a} is included.
     */
    public static ArrayList findUnclaimedRewards(int i, Set set) {
        EnumValues entries = RewardTierBadge.ENTRIES;
        ArrayList arrayList = new ArrayList();
        entries.getClass();
        EnumIterator iterator = new EnumIterator(entries, 0);
        while (iterator.hasNext()) {
            Object obj = iterator.next();
            RewardTierBadge rewardTierBadge = (RewardTierBadge) obj;
            if (rewardTierBadge != RewardTierBadge.NONE && i >= rewardTierBadge.minLevel && !set.containsAll((Collection) rewardTierBadge.requiredRewards)) {
                arrayList.add(obj);
            }
        }
        return arrayList;
    }

    @Override
    public final void promptPodcastApp(Context ctx, boolean z) {
        ctx.getClass();
        // Looks up the podcast category and passes it, a fixed package name, the localized label
        // and the flag to ApplicationUtils.launchApp.
        ApplicationUtils.launchApp(ctx, ApplicationUtils.resolveCategory(ctx, "podcast"), "com.google.android.apps.podcasts", ctx.getText(R.string.apps_podcast).toString(), z);
    }

    @Override
    public final Loader buildLoader(ConnectionHelper connectionHelper) {
        // The helper's fields hold other types than their names suggest: client is cast to
        // Context, workerHandler to String and mainHandler to AdState, and a mismatch throws
        // ClassCastException.
        return new ManagedLoader((Context) connectionHelper.client, (String) connectionHelper.workerHandler, (AdState) connectionHelper.mainHandler, connectionHelper.pending, connectionHelper.enabled);
    }

    @Override
    public final FormatInfo emptyFormat(String name) {
        // The name is ignored; every call gets the same shared FormatProviders instance.
        return FormatProviders.INSTANCE;
    }

    @Override
    public final int getTrackType() {
        return 8;
    }

    @Override
    public final Object getValue() {
        // Kind 28 reads the boolean flag and boxes it. Every other kind returns the current value
        // of a string flag registered under the shown key, with "_f,_v,_cmp" as its default.
        switch (this.kind) {
            case 28:
                FlagValue flagValue = (FlagValue) FlagContainer.holder.inner.value;
                boolean booleanValue = ((Boolean) FlagValue.VALUE.get()).booleanValue();
                return new Boolean(booleanValue);
            default:
                MeasurementFlags.CACHED.get();
                return (String) FlagRegistry.REGISTRY.defineString(14, "measurement.edpb.events_cached_in_no_data_mode", "_f,_v,_cmp").get();
        }
    }

    @Override
    public final Object getSignatureInstance(String str, Provider provider) throws NoSuchAlgorithmException {
        // A null provider uses the platform's default provider search; otherwise the algorithm
        // must come from the given provider.
        if (provider == null) {
            return Signature.getInstance(str);
        }
        return Signature.getInstance(str, provider);
    }

    @Override
    public final boolean accepts(BaseModifierNode node) {
        return false;
    }

    @Override
    public final boolean acceptsValue(Object value) {
        ((CheckedValue) value).getClass();
        return true;
    }

    @Override
    public final void logSkippedEvent(Bundle bundle) {
        // Level 3 is Log.DEBUG, so the message is written only when debug logging is enabled for
        // the tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null);
        }
    }

    @Override
    public final Object transform(MultiRoleHolder multiRoleHolder) {
        // Kind 21 looks up the ServiceKey service from the holder, then returns a fresh
        // ProviderImpl; all other kinds hand the holder to the analytics connector registrar.
        switch (this.kind) {
            case 21:
                ServiceKey serviceKey = (ServiceKey) multiRoleHolder.getService(ServiceKey.class);
                return new ProviderImpl();
            default:
                return AnalyticsConnectorRegistrar.zza(multiRoleHolder);
        }
    }

    @Override
    public final StreamCollector createAdapter(AdapterSource adapterSource) {
        return new FlowOperator(adapterSource, 4);
    }

    @Override
    public final boolean canWriteBuffer(SampleBuffer sampleBuffer, ValueCallbackHolder valueCallbackHolder) {
        return false;
    }

    @Override
    public final Object computeTotalSize(BoundedQueue boundedQueue) throws FileNotFoundException {
        ArrayDeque deque = new ArrayDeque();
        DocumentResolver resolver = (DocumentResolver) boundedQueue.resolver;
        // The URI fragment is stripped before the root's children are listed.
        deque.addAll(resolver.listChildren(((Uri) boundedQueue.root).buildUpon().fragment(null).build()));
        long total = 0L;
        while (!deque.isEmpty()) {
            Uri uri = (Uri) deque.remove();
            if (resolver.isDirectory(uri)) {
                deque.addAll(resolver.listChildren(uri));
                continue;
            }
            // One missing child aborts the whole sum with FileNotFoundException instead of
            // skipping it.
            if (!resolver.exists(uri)) {
                throw new FileNotFoundException(String.format("Child %s could not be opened", uri));
            }
            total = resolver.sizeOf(uri) + total;
        }
        return total;
    }

    @Override
    public final ValueProvider apply(ValueProvider valueProvider, ConfigHolder configHolder) {
        // Unwraps the resource chain down to its ByteBuffer. A read-only view shares the content
        // but has its own position and limit, so the wrapped value cannot alter the source. The
        // config holder is not used.
        ByteBuffer asReadOnlyBuffer = ((BufferResource) ((ResourceHolder) valueProvider.get()).wrapper.payload).content.data.asReadOnlyBuffer();
        return new ByteValue(BufferUtils.wrap(asReadOnlyBuffer));
    }

    @Override
    public final void writeSample(ValueCallbackHolder valueCallbackHolder, long j, SampleBuffer sampleBuffer, int i, boolean z) {
        // The timestamp j is converted to a frame offset by the target layer, and the buffer is
        // written there with the default flags; the integer i is not used.
        SampleHolder holder = valueCallbackHolder.holder;
        NodeLayer target = (NodeLayer) holder.target;
        Evictor evictor = NodeLayer.evictor;
        long position = target.toFrameOffset(j);
        ((NodeLayer) holder.target).writeFrames(NodeLayer.DEFAULT_FLAGS, position, sampleBuffer, 1, z);
    }

    @Override
    public final void setExtractorSource(MediaExtractor mediaExtractor, Object obj) throws IOException {
        AssetFileDescriptor assetFileDescriptor = (AssetFileDescriptor) obj;
        // Passing the start offset and length restricts the extractor to the asset's region of the
        // descriptor, which can sit inside a larger file.
        mediaExtractor.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
    }

    @Override
    public final void setRetrieverSource(MediaMetadataRetriever mediaMetadataRetriever, Object obj) {
        AssetFileDescriptor assetFileDescriptor = (AssetFileDescriptor) obj;
        // Same region-limited source as the extractor, so metadata is read only from the asset's
        // bytes.
        mediaMetadataRetriever.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
    }

    @Override
    public final boolean supportsFormat(BaseModifierNode baseModifierNode) {
        // Extracts parameters from the node, converts them with the false flag, and asks
        // FormatChecker whether the resulting type is supported.
        return FormatChecker.supportsType(ListUtils.convert(ParamNavigator.extract(baseModifierNode), false));
    }

    @Override
    public final boolean isSampleReady(ValueCallbackHolder valueCallbackHolder) {
        SampleInfo sampleInfo = valueCallbackHolder.currentInfo();
        // A missing sample info counts as ready; only an existing info marked pending reports not
        // ready.
        return !(sampleInfo != null && sampleInfo.pending);
    }

    @Override
    public final ResourceLoader createStreamLoader(LoaderRegistry loaderRegistry) {
        // Wraps the registry's Uri-to-InputStream loader in a StreamLoader with mode 0.
        return new StreamLoader(loaderRegistry.buildLoader(Uri.class, InputStream.class), 0);
    }

    @Override
    public final String toString() {
        // Kind 19 prints the identity hash in hex, e.g. a hash of 255 gives
        // "CreationExtras.Key@ff<String>"; kinds other than 14 and 19 use Object.toString.
        switch (this.kind) {
            case 14:
                return "SharingStarted.Lazily";
            case 19:
                return "CreationExtras.Key@" + Integer.toString(hashCode(), 16) + "<" + String.class.getSimpleName() + ">";
            default:
                return super.toString();
        }
    }

    /**
     * Both arguments are ignored; only the kind is fixed at 5.
     */
    public ServiceRegistry(ResponseHandler adRenderer, FragmentHost adContext) {
        this.kind = 5;
    }

    public ServiceRegistry(int i) {
        this.kind = i;
    }

    @Override
    public Constructor loadFlacExtractorConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Constructor constructor2 = null;
        boolean booleanValue = Boolean.TRUE.equals(Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable", null).invoke(null, null));
        if (booleanValue) {
            constructor2 = Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(ExtractorBase.class).getConstructor(int.class);
        }
        return constructor2;
    }
}
