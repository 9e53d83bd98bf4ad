/*
 * Bundles many unrelated helpers behind four untyped slots, primary to quaternary, plus a final
 * kind tag. Each constructor fixes kind and fills some of the slots, and each method casts the
 * slots to the types its own role needs, so an instance should only be used through the methods
 * that match the constructor that built it. The roles include an emoji codepoint table, offline
 * map tile overlays, delayed expiry on a Handler, HPKE and AES-GCM parameter builders, a model
 * loader registry with a recursion guard, weak resource tracking, an index-range snapshot filter,
 * VobSub bitmap subtitle decoding, pointer event dispatch, ad click handling and a dependency
 * sort. handleFailure and handleEvent branch on kind, with 16 taking the ad path and any other
 * value submitting work to an owner's executor. Calling a method on an instance built for another
 * role fails with a ClassCastException or NullPointerException.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64;
import android.util.JsonWriter;
import android.util.Log;

import androidx.work.impl.WorkDatabase_Impl;

import com.dradabex.ui.activity.MainActivity;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.common.util.concurrent.ListenableFuture;

import j$.util.Objects;

import java.io.IOException;
import java.lang.ref.ReferenceQueue;
import java.net.URISyntaxException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.zip.Inflater;

import org.json.JSONObject;

public final class MultiRoleHolder implements IntervalTransformer, BoundsProvider, ResultSource2, ResultSink3, LifecycleListener, CallbackRunner, JsonParser2, ConfigProvider, Closeable3 {
    /**
     * Shared by every loader registry: the ListPool constructor stores it in secondary, and
     * buildLoader null-checks it before building a MultiLoader.
     */
    public static final AppServices sharedPool = new AppServices(8);
    /**
     * Returned by buildLoader when nothing could be built only because a matching candidate was
     * already being built further up the same call chain.
     */
    public static final EmptyLoaderFactory emptyLoader = new EmptyLoaderFactory(2);
    /**
     * Role tag fixed at construction. handleFailure and handleEvent switch on it; the other
     * methods ignore it and rely on the slot types instead.
     */
    public final int kind;
    /**
     * The four slots are typed per role, for example in the loader registry primary is the
     * descriptor list and tertiary is the set of descriptors currently being built.
     */
    public Object primary;
    public Object secondary;
    public Object tertiary;
    public Object quaternary;

    // Builds the codepoint table and the lookup tree from the flatbuffer emoji metadata.
    public MultiRoleHolder(Typeface typeface, MetadataList metadataList) {
        // The typeface is kept in quaternary and the flatbuffer root in primary, and tertiary
        // becomes the root of the codepoint lookup tree that put fills below.
        this.kind = 5;
        this.quaternary = typeface;
        this.primary = metadataList;
        this.tertiary = new MetadataNode(1024);
        // offset(6) returns the vtable entry of the metadata vector, and 0 means the field is
        // absent, so the count becomes 0. Otherwise the int stored at the field is a relative
        // offset to the vector, whose first int is its length. For example, if position 40 holds
        // 12, the vector starts at 52 and the int at 52 is the entry count.
        int listOffset = metadataList.offset(6);
        int count;
        if (listOffset != 0) {
            int position = listOffset + metadataList.position;
            int vectorStart = ((ByteBuffer) metadataList.buffer).getInt(position) + position;
            count = ((ByteBuffer) metadataList.buffer).getInt(vectorStart);
        } else {
            count = 0;
        }
        // Two chars are reserved per entry, so an id above U+FFFF, which needs a surrogate pair,
        // still fits at index * 2.
        secondary = new char[count * 2];
        // The same vector length is read a second time to bound the loop, so total equals count.
        int listOffset2 = metadataList.offset(6);
        int total;
        if (listOffset2 != 0) {
            int position = listOffset2 + metadataList.position;
            int vectorStart = ((ByteBuffer) metadataList.buffer).getInt(position) + position;
            total = ((ByteBuffer) metadataList.buffer).getInt(vectorStart);
        } else {
            total = 0;
        }
        for (int index = 0; index < total; index++) {
            EmojiMetadata metadata = new EmojiMetadata(this, index);
            MetadataItem item = metadata.getMetadataItem();
            int idOffset = item.offset(4);
            // Field 4 is the entry id, read as 0 when absent. Character.toChars writes one or two
            // chars starting at index * 2; for a BMP id the second char stays '\0'.
            Character.toChars(idOffset != 0 ? ((ByteBuffer) item.buffer).getInt(idOffset + item.position) : 0, (char[]) secondary, index * 2);
            MetadataItem item2 = metadata.getMetadataItem();
            // Field 16 is the entry's codepoint vector, whose length is read the same indirect way
            // as the outer vector.
            int codepointsOffset = item2.offset(16);
            int codepointCount;
            if (codepointsOffset != 0) {
                int position = codepointsOffset + item2.position;
                int vectorStart = ((ByteBuffer) item2.buffer).getInt(position) + position;
                codepointCount = ((ByteBuffer) item2.buffer).getInt(vectorStart);
            } else {
                codepointCount = 0;
            }
            // An entry must have at least one codepoint, otherwise length - 1 below would be -1.
            Checks.checkArgument("invalid metadata codepoint length", codepointCount > 0);
            MetadataNode root = (MetadataNode) this.tertiary;
            MetadataItem item3 = metadata.getMetadataItem();
            int codepointsOffset2 = item3.offset(16);
            int length;
            if (codepointsOffset2 != 0) {
                int position = codepointsOffset2 + item3.position;
                int vectorStart = ((ByteBuffer) item3.buffer).getInt(position) + position;
                length = ((ByteBuffer) item3.buffer).getInt(vectorStart);
            } else {
                length = 0;
            }
            // The entry is inserted into the tree along its codepoints, passing the first and last
            // codepoint index.
            root.put(metadata, 0, length - 1);
        }
    }

    /**
     * Uses 1024-based units with integer division, so the value is truncated and never rounded:
     * 1536 gives "1 KB" and 1048575 gives "1023 KB". Sizes of 1 GiB and above all stay in GB, for
     * example 5368709120 gives "5 GB".
     */
    public static String formatSize(long bytes) {
        if (bytes < 1024L) {

            return bytes + " B";
        }
        if (bytes < 1048576L) {

            return bytes / 1024L + " KB";
        }
        if (bytes < 1073741824L) {

            return bytes / 1048576L + " MB";
        }

        return bytes / 1073741824L + " GB";
    }

    /**
     * Matches case-insensitive substrings in the order listed, and the first hit wins, so
     * "giza-cairo" gets the Cairo box because cairo is tested before giza. Each box is built with
     * its south-west corner first and its north-east corner second. For an unmatched name it logs
     * a warning and returns null.
     */
    public static LatLngBounds regionBounds(String region) {
        // Cairo, Heliopolis and Almazah share one box.
        if (StringUtils2.contains(region, "cairo", true) || StringUtils2.contains(region, "heliopolis", true) || StringUtils2.contains(region, "almazah", true)) {

            return new LatLngBounds(new LatLng(29.9, 31.1), new LatLng(30.2, 31.5));
        }
        if (StringUtils2.contains(region, "alexandria", true)) {

            return new LatLngBounds(new LatLng(31.1, 29.8), new LatLng(31.3, 30.1));
        }
        if (StringUtils2.contains(region, "giza", true)) {

            return new LatLngBounds(new LatLng(29.8, 31.0), new LatLng(30.1, 31.3));
        }
        if (StringUtils2.contains(region, "san-francisco", true) || StringUtils2.contains(region, "bay-area", true)) {

            return new LatLngBounds(new LatLng(37.3, -122.5), new LatLng(37.9, -122.0));
        }
        if (StringUtils2.contains(region, "los-angeles", true) || StringUtils2.contains(region, "la-metro", true)) {

            return new LatLngBounds(new LatLng(33.7, -118.7), new LatLng(34.3, -118.1));
        }
        if (StringUtils2.contains(region, "new-york", true) || StringUtils2.contains(region, "manhattan", true)) {

            return new LatLngBounds(new LatLng(40.5, -74.3), new LatLng(40.9, -73.7));
        }
        if (StringUtils2.contains(region, "london", true)) {

            return new LatLngBounds(new LatLng(51.3, -0.5), new LatLng(51.7, 0.3));
        }
        if (StringUtils2.contains(region, "paris", true)) {

            return new LatLngBounds(new LatLng(48.8, 2.2), new LatLng(48.9, 2.5));
        }
        if (StringUtils2.contains(region, "berlin", true)) {

            return new LatLngBounds(new LatLng(52.4, 13.2), new LatLng(52.6, 13.6));
        }
        if (StringUtils2.contains(region, "tokyo", true)) {

            return new LatLngBounds(new LatLng(35.5, 139.5), new LatLng(35.8, 139.9));
        }
        Log.w("OfflineMapTileManager", "Unknown region bounds for: ".concat(region));

        return null;
    }

    /**
     * Builds a DeferredTask for the token and records it in the quaternary map so cancelExpiry can
     * find it again. A second call for the same token replaces the map entry with the new task.
     */
    public void scheduleExpiry(TrackedToken token) {
        DeferredTask task = new DeferredTask(9, this, token);
        // tertiary is the lock object for the token map, and cancelExpiry takes the same lock. The
        // task is stored before it is posted, so a cancel issued right after this call finds it.
        synchronized (tertiary) {
            Runnable previous = (Runnable) ((LinkedHashMap) quaternary).put(token, task);
        }
        // Runs the task after 90 minutes unless it is cancelled first.
        ((Handler) ((ActivityHolder) primary).handler).postDelayed(task, 5400000L);
    }

    /**
     * Checks KEM, KDF, AEAD and variant in that order. The first one that is missing is reported
     * through SecurityErrors.fail, and null is returned if that call comes back.
     */
    public HpkeParameters buildHpkeParameters() {
        HpkeKem kem = (HpkeKem) this.primary;
        if (kem != null) {
            HpkeKdf kdf = (HpkeKdf) this.secondary;
            if (kdf != null) {
                if ((HpkeAead) tertiary != null) {
                    if ((HpkeVariant) quaternary != null) {
                        // The X-Wing KEM is accepted only together with HKDF-SHA256, so X_WING
                        // with any other KDF fails with the message below. Every other KEM accepts
                        // any KDF.
                        if (kem != HpkeKem.X_WING || kdf.equals(HpkeKdf.HKDF_SHA256)) {
                            return new HpkeParameters((HpkeKem) this.primary, (HpkeKdf) this.secondary, (HpkeAead) tertiary, (HpkeVariant) quaternary);
                        }
                        SecurityErrors.fail("Only SHA256 KDF is supported with X-Wing KEM");
                        return null;
                    }
                    SecurityErrors.fail("HPKE variant is not set");
                    return null;
                }
                SecurityErrors.fail("HPKE AEAD parameter is not set");
                return null;
            }
            SecurityErrors.fail("HPKE KDF parameter is not set");
            return null;
        }
        SecurityErrors.fail("HPKE KEM parameter is not set");
        return null;
    }

    /**
     * Only AES key lengths in bytes are accepted, 16, 24 or 32. A call with 20 throws with the
     * message "Invalid key size 20; ...". The value is boxed into primary, where
     * buildAesGcmParameters checks it.
     */
    public void setKeySize(int keySize) throws InvalidAlgorithmParameterException {
        if (keySize != 16 && keySize != 24 && keySize != 32) {
            String message = String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported",
                    Integer.valueOf(keySize));
            throw new InvalidAlgorithmParameterException(message);
        }
        primary = keySize;
    }

    public void useDefaultIvSize() {
        // A 12-byte IV size. buildAesGcmParameters only checks that this slot is set; it does not
        // pass the value on.
        secondary = 12;
    }

    public void useDefaultTagSize() {
        // A 16-byte tag size, which is likewise only checked for presence.
        tertiary = 16;
    }

    /**
     * Fills a SignalRequest from the kind-22 slots: the payload, name and options come from the
     * request info in secondary, the version from the client's details, and the mode from the
     * client.
     */
    public SignalRequest buildSignalRequest() {
        RequestInfo info = ((RequestInfoSource) this.secondary).getRequestInfo();
        RequestPayload payload = info.payload;
        String name = info.name;
        RequestOptions options = info.options;
        ClientHolder holder = (ClientHolder) this.primary;
        ClientInfo client;
        int version = new DetailsReader((client = (ClientInfo) holder.client).details).read().version;
        return new SignalRequest(payload, name, version, client.mode, options);
    }

    /**
     * The checks run key size first, then IV size, then tag size. Only the key size and the
     * variant reach AesGcmParameters, and the kind-25 constructor sets the variant to
     * AesGcmVariant.DEFAULT.
     */
    public AesGcmParameters buildAesGcmParameters() {
        Integer keySize = (Integer) this.primary;
        if (keySize != null) {
            if ((Integer) this.secondary != null) {
                if ((Integer) tertiary != null) {
                    int keySizeValue = keySize;
                    AesGcmVariant variant = (AesGcmVariant) this.quaternary;
                    return new AesGcmParameters(keySizeValue, variant);
                }
                SecurityErrors.fail("Tag size is not set");
                return null;
            }
            SecurityErrors.fail("IV size is not set");
            return null;
        }
        SecurityErrors.fail("Key size is not set");
        return null;
    }

    public void attachFutureCallback(int diskCacheStrategy, ListenableFuture future) {
        FlagKey flag = FlagKeys.LOG_FUTURE_RESULTS;
        // Does nothing unless the LOG_FUTURE_RESULTS flag is on. When it is, a logging task
        // carrying the int argument runs on the executor in primary once the future completes.
        if ((Boolean) Flags.instance.values.get(flag)) {
            FutureLogTask task = new FutureLogTask(this, diskCacheStrategy, 23);
            ExecutorHolder executor = (ExecutorHolder) this.primary;
            future.addListener(new FutureCallbackRunner(0, future, task), executor);
        }
    }

    @Override
    public IndexedSnapshot updatePriority(IndexedSnapshot children, SnapshotNode op) {
        // Priority is not affected by the range limit, so the children pass through unchanged.
        return children;
    }

    @Override
    public IndexedSnapshot updateChild(IndexedSnapshot leftovers, ChildName child, SnapshotNode op, LambdaScope2 allowContradictoryViewChanges, ChildSource childHash, ChangeAccumulator accumulator) {
        // A child whose entry falls outside the start and end bounds is replaced by an empty
        // value, so the delegate treats it as a removal instead of storing it.
        if (!inRange(new NamedEntry(child, op))) {
            op = EmptyValue.INSTANCE;
        }
        return ((IndexFilter) primary).updateChild(leftovers, child, op, allowContradictoryViewChanges, childHash, accumulator);
    }

    public synchronized void activate(ResourceKey key, EngineResource resource) {
        // The weak reference is registered with the queue in tertiary, so once its target is
        // collected the drain task started by the default int constructor can receive it.
        ResourceWeakRef ref = new ResourceWeakRef(key, resource, (ReferenceQueue) tertiary);
        ResourceWeakRef previous = (ResourceWeakRef) ((HashMap) secondary).put(key, ref);
        // A replaced entry has its resource nulled and its reference cleared, so a later
        // onEntryReleased for it returns early and does not re-cache the stale resource.
        if (previous != null) {
            previous.resource = null;
            previous.clear();
        }
    }

    @Override
    public ListenableFuture call() {
        // Wraps the source, the async transform in tertiary and the executor in quaternary into
        // one transform, then applies it to the future in secondary on a direct executor, so the
        // hand-off itself runs on whichever thread completes that future.
        AsyncTransform transform = Transforms.wrap(new ChainedTransform((TransformSource) primary, (AsyncTransform) tertiary, (Executor) quaternary, 1));
        return FutureChains.transformAsync((BaseFuture) secondary, transform, DirectExecutor.INSTANCE);
    }

    /**
     * Appends the descriptor after all earlier ones. Lookups walk the list in order, so earlier
     * registrations are tried first; registerUriLoader prepends instead.
     */
    public synchronized void registerLoader(Class modelClass, Class dataClass, LayoutProvider factory) {
        Object multiClassFactory = new LoaderDescriptor(modelClass, dataClass, factory);

        ((ArrayList)this.primary).add(((ArrayList)this.primary).size(), multiClassFactory);
    }

    @Override
    public void handleFailure(Throwable exc) {
        switch (this.kind) {
            case 16:
                // Kind 16 only reports the exception. Every other kind forwards it, with the
                // runner, name and binder from the slots, as a task on the owner's executor.
                AdsServices.INSTANCE.reporter.report("OpenGmsgHandler.attributionReportingManager", exc);
                return;
            default:
                {
                    BackgroundTask task = new BackgroundTask(3, this, exc, (TaskRunner2) this.primary, (String) this.secondary, (RotationBinder) this.tertiary, false);
                    ((ServiceOwner) this.quaternary).executor.submit(task);
                    return;
                }
        }
    }

    @Override
    public IndexFilter getDelegate() {
        return (IndexFilter) primary;
    }

    /**
     * Returns false when the region is not stored offline or anything throws; an existing overlay
     * is removed before the new one is added, so only one overlay is shown.
     */
    public boolean applyOfflineTiles(GoogleMapRef googleMap, String region, int zoom) {
        try {
            MainActivity activity = (MainActivity)this.primary;
            // The provider is created before the availability check. When the region and zoom are
            // not stored, false is returned and the current overlay and fields are left as they
            // were.
            OfflineTileProvider tileProvider = new OfflineTileProvider(activity, region, zoom);

            if (!OfflineRegions.isAvailable(activity, region, zoom)) {
                Log.w("OfflineMapTileManager", "Region " + region + ":" + zoom + " not available offline");
                return false;
            }


            // The overlay is cleared when the region or zoom changes; when both match only the old
            // overlay is removed, and the new one added below replaces the field that pointed
            // to it.
            if (!kotlin.jvm.internal.Intrinsics.areEqual((String)this.tertiary, region) || this.quaternary == null || (Integer)this.quaternary != zoom) {
                clearOfflineTiles();
            } else if (this.secondary != null) {
                ((TileOverlayHandle)this.secondary).remove();
            }

            // The overlay sits at z-index 0 and is fully opaque.
            TileOverlayRegistration overlayBuilder = new TileOverlayRegistration();
            overlayBuilder.tileProvider = new TileProviderAdapter(overlayBuilder, tileProvider);
            overlayBuilder.zIndex(0.0f);

            overlayBuilder.opacity = 1.0f;

            // The new overlay handle, region and zoom are recorded together; the next call and
            // clearOfflineTiles compare against and clear exactly these three fields.
            this.secondary = googleMap.addTileOverlay(overlayBuilder);
            this.tertiary = region;
            this.quaternary = (Object)zoom;
            // The log line reports the provider's stored size formatted by formatSize, for example
            // 3145728 bytes appears as "3 MB".
            Log.i("OfflineMapTileManager", "\u2713 Offline tiles enabled for " + region + ":" + zoom + " (" + MultiRoleHolder.formatSize(tileProvider.getInfo().sizeBytes) + ")");

            return true;
        }
        catch (Exception e) {
            // Any exception, including one from the provider, the map call or the cast of primary,
            // is logged and turned into false.
            Log.e("OfflineMapTileManager", "Failed to apply offline tiles for " + region + ":" + zoom, (Throwable)e);
            return false;
        }
    }

    @Override
    public Object get() {
        // Resolves all four providers on each call, so every call builds a new ExecutionContext.
        // tertiary's get() is cast to a LazyProvider, so a lazy handle is passed and not a
        // resolved value.
        Executor executor = (Executor) ((InstanceProvider) primary).get();
        WorkQueue queue = (WorkQueue) ((InstanceProvider) secondary).get();
        LazyProvider lazy = (LazyProvider) ((LazyProvider) tertiary).get();
        WorkQueue secondQueue = (WorkQueue) ((InstanceProvider) quaternary).get();
        return new ExecutionContext(executor, queue, lazy, secondQueue, 12);
    }

    @Override
    public SnapshotIndex getIndex() {
        return (SnapshotIndex) secondary;
    }

    @Override
    public void writeJson(JsonWriter writer) throws IOException {
        String uri = (String) this.primary;
        String verb = (String) this.secondary;
        Map headers = (Map) this.tertiary;
        byte[] body = (byte[]) this.quaternary;
        // Writes a field name first, so the caller must already have an object open. The output is
        // "params": {"firstline": {"uri", "verb"}, headers..., "body"}, where the body is omitted
        // when null.
        writer.name("params").beginObject();
        writer.name("firstline").beginObject();
        writer.name("uri").value(uri);
        writer.name("verb").value(verb);
        writer.endObject();
        JsonUtils.writeHeaders(writer, headers);
        if (body != null) {
            // Flag 0 is Base64.DEFAULT, which inserts line breaks into long output.
            writer.name("body").value(Base64.encodeToString(body, 0));
        }
        writer.endObject();
    }

    @Override
    public boolean filtersNodes() {
        return true;
    }

    @Override
    public void decodeBitmap(int offset, int length, CueConsumer output, byte[] data) {
        ParsableBytes buffer = (ParsableBytes) this.primary;
        // primary is re-pointed at the caller's array, limited to offset + length, and read from
        // offset, so the bytes are not copied.
        buffer.reset(offset + length, data);
        buffer.setPosition(offset);
        // A single Inflater is created lazily and reused for every later packet.
        if ((Inflater) quaternary == null) {
            quaternary = new Inflater();
        }
        ParsableBytes inflated = (ParsableBytes) this.secondary;
        // When the packet is compressed, its inflated bytes in secondary replace the input;
        // otherwise parsing continues on the raw packet.
        if (ByteUtils.inflate(buffer, inflated, (Inflater) quaternary)) {
            byte[] inflatedData = inflated.data;
            buffer.reset(inflated.limit, inflatedData);
        }
        VobsubCueBuilder builder = (VobsubCueBuilder) this.tertiary;
        // Per-packet builder state is reset, so colors, box and data offsets from an earlier
        // packet can never leak into this one.
        builder.hasColors = false;
        SubtitleCue cue = null;
        builder.boundingBox = null;
        builder.dataOffsetEven = -1;
        builder.dataOffsetOdd = -1;
        int packetSize = buffer.bytesLeft();
        if (packetSize >= 2) {
            // The first short must equal the whole packet size; any mismatch, or fewer than 2
            // bytes, yields no cue.
            if (buffer.readUnsignedShort() == packetSize) {
                int[] colors = builder.colors;
                int[] palette = builder.palette;
                // The control block is parsed only when the IDX header supplied both a palette and
                // a plane size.
                if (palette != null && builder.hasPlane) {
                    // The second short points to the control block; 4 is subtracted because the
                    // size short and this short have already been read.
                    buffer.skipBytes(buffer.readUnsignedShort() - 4);
                    int end = buffer.readUnsignedShort();
                    // Reads the control commands until an unknown or truncated one is found.
                    while (buffer.position < end && buffer.bytesLeft() > 0) {
                        switch (buffer.readUnsignedByte()) {
                            // Commands 0 to 2 carry no arguments here and are skipped.
                            case 0:
                            case 1:
                            case 2:
                                continue;
                            // Command 3 packs four 4-bit palette indices into two bytes, filling
                            // colors[3] down to colors[0]; an index past the palette falls back to
                            // entry 0. For bytes 0x21 and 0x0F: colors[3] = palette[2], colors[2]
                            // = palette[1], colors[1] = palette[0], and colors[0] = palette[15],
                            // or palette[0] when the palette has fewer than 16 entries.
                            case 3:
                                if (buffer.bytesLeft() >= 2) {
                                    int first = buffer.readUnsignedByte();
                                    int second = buffer.readUnsignedByte();
                                    int paletteIndex = first >> 4;
                                    if (paletteIndex >= palette.length) {
                                        paletteIndex = 0;
                                    }
                                    colors[3] = palette[paletteIndex];
                                    int paletteIndex2 = first & 0xf;
                                    if (paletteIndex2 >= palette.length) {
                                        paletteIndex2 = 0;
                                    }
                                    colors[2] = palette[paletteIndex2];
                                    int paletteIndex3 = second >> 4;
                                    if (paletteIndex3 >= palette.length) {
                                        paletteIndex3 = 0;
                                    }
                                    colors[1] = palette[paletteIndex3];
                                    int paletteIndex4 = second & 0xf;
                                    if (paletteIndex4 >= palette.length) {
                                        paletteIndex4 = 0;
                                    }
                                    colors[0] = palette[paletteIndex4];
                                    builder.hasColors = true;
                                    continue;
                                }
                                break;
                            case 4:
                                // Command 4 sets four 4-bit alpha values in the same nibble order,
                                // but only after command 3 has chosen the colors; otherwise
                                // parsing stops.
                                if (buffer.bytesLeft() >= 2 && builder.hasColors) {
                                    int first = buffer.readUnsignedByte();
                                    int second = buffer.readUnsignedByte();
                                    colors[3] = VobsubCueBuilder.setAlpha(colors[3], first >> 4);
                                    colors[2] = VobsubCueBuilder.setAlpha(colors[2], first & 0xf);
                                    colors[1] = VobsubCueBuilder.setAlpha(colors[1], second >> 4);
                                    colors[0] = VobsubCueBuilder.setAlpha(colors[0], second & 0xf);
                                    continue;
                                }
                                break;
                            case 5:
                                // Command 5 packs four 12-bit coordinates, x1, x2, y1 and y2, into
                                // six bytes, and 1 is added to the right and bottom edges. Bytes
                                // 00 10 1F 00 20 2F give x1 = 1, x2 = 31, y1 = 2 and y2 = 47, so
                                // the Rect is (1, 2, 32, 48), 31 wide and 46 high.
                                if (buffer.bytesLeft() >= 6) {
                                    int byte1 = buffer.readUnsignedByte();
                                    int byte2 = buffer.readUnsignedByte();
                                    int byte3 = buffer.readUnsignedByte();
                                    int byte4 = buffer.readUnsignedByte();
                                    int byte5 = buffer.readUnsignedByte();
                                    int byte6 = buffer.readUnsignedByte();
                                    builder.boundingBox = new Rect(byte1 << 4 | byte2 >> 4, byte4 << 4 | byte5 >> 4, ((byte2 & 0xf) << 8 | byte3) + 1,
                                            ((byte5 & 0xf) << 8 | byte6) + 1);
                                    continue;
                                }
                                break;
                            case 6:
                                // Command 6 gives the offsets of the even-line and odd-line RLE
                                // data.
                                if (buffer.bytesLeft() >= 4) {
                                    builder.dataOffsetEven = buffer.readUnsignedShort();
                                    builder.dataOffsetOdd = buffer.readUnsignedShort();
                                    continue;
                                }
                                break;
                            default:
                                break;
                        }
                        // Reached by an unknown command or one with too few bytes left, and it
                        // ends the whole loop, not just the switch.
                        break;
                    }
                }
                if (builder.palette != null && builder.hasPlane && builder.hasColors) {
                    Rect bounds = builder.boundingBox;
                    // The box must be at least 2 by 2 pixels, and both RLE offsets must have been
                    // set.
                    if (bounds != null && builder.dataOffsetEven != -1 && builder.dataOffsetOdd != -1 && bounds.width() >= 2 && builder.boundingBox.height() >= 2) {
                        Rect box = builder.boundingBox;
                        int width = box.width();
                        int[] pixels = new int[box.height() * width];
                        NibbleReader reader = new NibbleReader();
                        // The even lines are decoded first and the odd lines second into the same
                        // pixel array, so the two interlaced fields fill alternate rows.
                        buffer.setPosition(builder.dataOffsetEven);
                        reader.load(buffer);
                        builder.parseRle(reader, true, box, pixels);
                        buffer.setPosition(builder.dataOffsetOdd);
                        reader.load(buffer);
                        builder.parseRle(reader, false, box, pixels);
                        Bitmap bitmap = Bitmap.createBitmap(pixels, box.width(), box.height(), Bitmap.Config.ARGB_8888);
                        // Position and size are given as fractions of the IDX plane, for example a
                        // box left of 72 on a 720-wide plane gives 0.1.
                        float left = (float) box.left / builder.planeWidth;
                        float top = (float) box.top / builder.planeHeight;
                        float widthFraction = (float) box.width() / builder.planeWidth;
                        float heightFraction = (float) box.height() / builder.planeHeight;
                        cue = new SubtitleCue(null, null, null, bitmap, top, 0, 0, left, 0, Integer.MIN_VALUE, -3.4028235E38F, widthFraction,
                                heightFraction, Integer.MIN_VALUE, 0.0F, 0);
                    } else {
                        cue = null;
                    }
                } else {
                    cue = null;
                }
            }
        } else {
            cue = null;
        }
        RegularSeq cues;
        if (cue != null) {
            cues = ImmutableSeq.of(cue);
        } else {
            SeqIterator emptyIterator = ImmutableSeq.EMPTY_ITERATOR;
            cues = RegularSeq.EMPTY;
        }
        // Exactly one TimedCues is emitted per call, holding an empty list when no bitmap was
        // built.
        output.accept(new TimedCues(-9223372036854775807L, 5000000L, cues));
    }

    /**
     * Builds one loader from every registered descriptor whose model and data classes accept the
     * requested ones. A descriptor already in the in-progress set in tertiary is skipped, so a
     * factory whose build calls back into this method cannot recurse into itself. For example, if
     * building A for (String, InputStream) asks again for (String, InputStream), A is skipped and,
     * with no other match, emptyLoader is returned.
     */
    public synchronized DataLoader buildLoader(Class modelClass, Class dataClass) {
        try {
            ArrayList loaders = new ArrayList();
            boolean isEmpty = true;
            for (LoaderDescriptor entry : (ArrayList<LoaderDescriptor>)this.primary) {
                if (((HashSet)this.tertiary).contains(entry)) {
                    // Any in-progress entry, even one whose classes would not match, counts as a
                    // candidate and prevents the NoLoaderException below.
                    isEmpty = false;
                    continue;
                }
                if (!entry.primary.isAssignableFrom(modelClass) || !entry.secondary.isAssignableFrom(dataClass)) continue;
                ((HashSet)this.tertiary).add(entry);
                loaders.add(entry.tertiary.build(this));
                ((HashSet)this.tertiary).remove(entry);
            }
            // Several matches are combined into a MultiLoader that uses the list pool in
            // quaternary; the getClass call throws NullPointerException if secondary is null.
            if (loaders.size() > 1) {
                AppServices pool = (AppServices) this.secondary;
                ListPool emptyResult = (ListPool)this.quaternary;
                pool.getClass();

                return new MultiLoader(2, loaders, emptyResult);
            }
            if (loaders.size() == 1) {
                return (DataLoader)loaders.get(0);
            }
            // The exception is thrown only when nothing matched and no entry was in progress.
            if (isEmpty) {
                throw new NoLoaderException("Failed to find any ModelLoaders for model: " + modelClass + " and data: " + dataClass);
            }
            return emptyLoader;
        }
        catch (Throwable t) {
            ((HashSet)this.tertiary).clear();
            throw t;
        }
    }

    /**
     * Returns a loader for every descriptor whose model class accepts modelClass, whatever its
     * data class, skipping in-progress entries; the result may be empty and never throws
     * NoLoaderException.
     */
    public synchronized ArrayList getLoaders(Class modelClass) {
        try {
            ArrayList loaders = new ArrayList();
            for (LoaderDescriptor entry : (ArrayList<LoaderDescriptor>)this.primary) {
                if (((HashSet)this.tertiary).contains(entry) || !entry.primary.isAssignableFrom(modelClass)) continue;
                ((HashSet)this.tertiary).add(entry);
                loaders.add(entry.tertiary.build(this));
                ((HashSet)this.tertiary).remove(entry);
            }
            return loaders;
        }
        catch (Throwable t) {
            ((HashSet)this.tertiary).clear();
            throw t;
        }
    }

    public void cancelExpiry(TrackedToken cacheKey) {
        Runnable runnable;
        // A null key throws NullPointerException here, before the lock is taken.
        cacheKey.getClass();
        synchronized (this.tertiary) {
            runnable = (Runnable)((LinkedHashMap)this.quaternary).remove(cacheKey);
        }


        // Nothing happens when no task is registered, for example when it was never scheduled or
        // was already cancelled.
        if (runnable != null) {
            ((Handler)((ActivityHolder)this.primary).handler).removeCallbacks(runnable);
        }
    }

    @Override
    public IndexedSnapshot applyClippedUpdate(IndexedSnapshot old, IndexedSnapshot newChildren, ChangeAccumulator accumulator) {
        IndexedSnapshot newChildren2;
        // A leaf snapshot has no children to clip, so it is replaced by an empty node under this
        // filter's index.
        if (newChildren.node.isLeaf()) {
            newChildren2 = new IndexedSnapshot(EmptyValue.INSTANCE, (SnapshotIndex)secondary);
        } else {
            // Children outside the range are replaced by empty values.
            newChildren2 = new IndexedSnapshot(newChildren.node.withPriority(EmptyValue.INSTANCE), newChildren.index, newChildren.sortedChildren);
            for (NamedEntry entry : (Iterable<NamedEntry>) newChildren) {
                if (!inRange(entry)) {
                    newChildren2 = newChildren2.withChild(entry.name, EmptyValue.INSTANCE);
                }
            }
        }
        ((IndexFilter) primary).applyClippedUpdate(old, newChildren2, accumulator);
        return newChildren2;
    }

    /**
     * Forgets the key. When the entry is cacheable and still holds its resource, it hands a new
     * EngineResource for it to the listener in quaternary, and that call is made after the lock is
     * released.
     */
    public void onEntryReleased(ResourceWeakRef entry) {
        ValueProvider memoryCache;
        synchronized (this) {
            ((HashMap) this.secondary).remove(entry.key);
            if (!entry.cacheable || (memoryCache = entry.resource) == null) {
                return;
            }
        }
        EngineResource newResource = new EngineResource(memoryCache, true, false, entry.key, (ResourceListener) this.quaternary);
        ((ResourceListener) this.quaternary).onResourceReleased(entry.key, newResource);
    }

    public void deleteByKey(String key) {
        // The statement from tertiary is shared, so it is acquired here and released in the
        // finally block even if the delete throws.
        RoomDatabaseBase database = (WorkDatabase_Impl) this.primary;
        database.assertNotSuspendingTransaction();
        SharedStatement statement = (DeleteStatement) this.tertiary;
        BoundStatement bound = statement.acquire();
        // A null key is bound as SQL NULL to the first placeholder.
        if (key == null) {
            bound.bindNull(1);
        } else {
            bound.bindString(1, key);
        }
        database.beginTransaction();
        try {
            // If the delete throws, setTransactionSuccessful is skipped, so endTransaction rolls
            // the transaction back.
            bound.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            statement.release(bound);
        }
    }

    // Depth-first visit that appends each node after its dependencies.
    public void visit(Object node, ArrayList result, HashSet visiting) {
        // result.contains is a linear scan, so sorting n nodes costs up to O(n²). For a → [b, c]
        // and b → [c], visit(a) produces [c, b, a].
        if (result.contains(node)) {
            return;
        }
        // visiting holds only the current path; a node met again on it means a cycle, for example
        // a → b → a reaches GraphErrors.fail on the second a.
        if (!visiting.contains(node)) {
            visiting.add(node);
            ArrayList dependencies = (ArrayList) ((DependencyMap) secondary).get(node);
            if (dependencies != null) {
                int size = dependencies.size();
                for (int i = 0; i < size; i++) {
                    visit(dependencies.get(i), result, visiting);
                }
            }
            visiting.remove(node);
            result.add(node);
            return;
        }
        GraphErrors.fail("This graph contains cyclic dependencies");
    }

    public void dispatchEvent(PointerEvents event, boolean consume) {
        InteropFilter filter = (InteropFilter) this.quaternary;
        List changes = event.changes;
        int size = changes.size();
        int index = 0;
        // If any change was already consumed, the whole event is turned into a cancel and nothing
        // is dispatched normally.
        for (int i = 0; i < size; i++) {
            if (((PointerChange) changes.get(i)).isConsumed()) {
                dispatchCancel(event);
                return;
            }
        }
        LayoutPosition coordinates = (LayoutPosition) this.primary;
        // Coordinates must be set before dispatch; the event is offset by the root position of the
        // local origin.
        if (coordinates != null) {
            MotionEventBridge.dispatch(event, coordinates.localToRoot(0L), new ViewEventHandler(13, this, filter), false);
            // After dispatch, and only while the state is Dispatching, every change is consumed
            // when consume is true. Movement consumption is suppressed unless the filter disallows
            // intercept.
            if ((DispatchState) secondary == DispatchState.Dispatching) {
                if (consume) {
                    int count = changes.size();
                    for (; index < count; index++) {
                        ((PointerChange) changes.get(index)).consume();
                    }
                }
                RawPointerEvent internalEvent = event.internalEvent;
                if (internalEvent != null) {
                    internalEvent.suppressMovementConsumption = !filter.disallowIntercept;
                }
            }
            return;
        }
        Throwers.illegalState("layoutCoordinates not set");
    }

    /**
     * Lists the distinct data classes, in registration order, of the descriptors whose model class
     * accepts modelClass. With (Object, File) and (String, InputStream) registered, String gives
     * [File, InputStream].
     */
    public synchronized ArrayList getRegisteredTypes(Class modelClass) {
        ArrayList dataClasses = new ArrayList();
        for (LoaderDescriptor entry : (ArrayList<LoaderDescriptor>)this.primary) {
            if (dataClasses.contains(entry.secondary) || !entry.primary.isAssignableFrom(modelClass)) continue;
            dataClasses.add(entry.secondary);
        }

        return dataClasses;
    }

    public boolean inRange(NamedEntry namedNode) {
        // Both bounds are inclusive under the index's ordering: start ≤ entry ≤ end.
        return ((SnapshotIndex) secondary).compare((NamedEntry)tertiary, namedNode) <= 0 && ((SnapshotIndex) secondary).compare(namedNode, (NamedEntry)quaternary) <= 0;
    }

    /**
     * The call is made under the lock in primary with an empty bundle. A RemoteException is
     * swallowed and the service's return value is discarded.
     */
    public void postMessage(String message) {
        Bundle bundle = new Bundle();
        synchronized (primary) {
            try {
                CustomTabsServiceApi service = (CustomTabsServiceApi) this.secondary;
                TabsCallback callback = (TabsCallback) this.tertiary;
                ((CustomTabsServiceProxy) service).postMessage(callback, message, bundle);
            } catch (RemoteException e) {
                return;
            }
        }
    }

    public void registerUriLoader() {
        LoaderFactories uriFactory = LoaderFactories.URI_FACTORY;
        synchronized (this) {
            // Inserted at index 0, so this URI loader is tried before every descriptor registered
            // earlier.
            LoaderDescriptor multiClassFactory = new LoaderDescriptor(Uri.class, Uri.class, uriFactory);
            ((ArrayList)this.primary).add(0, multiClassFactory);
        }
    }

    public void clearOfflineTiles() {
        // A second call finds both fields null, removes nothing and logs nothing.
        if (this.secondary != null) {
            TileOverlayHandle tileOverlay = (TileOverlayHandle)this.secondary;
            tileOverlay.remove();

            this.secondary = null;
        }

        // The log line is written only when a region was recorded; region and zoom are reset
        // either way.
        if (this.tertiary != null) {
            Log.i("OfflineMapTileManager", "Offline tiles removed for " + (String)this.tertiary + ":" + (Integer)this.quaternary);
        }

        this.tertiary = null;
        this.quaternary = null;
    }

    public void dispatchCancel(PointerEvents event) {
        // A cancel is dispatched only while the state is Dispatching. In every case that passes
        // the coordinates check, the state ends as NotDispatching.
        if ((DispatchState) secondary == DispatchState.Dispatching) {
            LayoutPosition coordinates = (LayoutPosition) this.primary;
            if (coordinates == null) {
                Throwers.illegalState("layoutCoordinates not set");
                return;
            }
            long rootOffset = coordinates.localToRoot(0L);
            InteropFilter filter = (InteropFilter) this.quaternary;
            MotionEventBridge.dispatch(event, rootOffset, new FilterCallback(filter, 14), true);
        }
        secondary = DispatchState.NotDispatching;
    }

    @Override
    public void onFulfilled(Object result) {
        // Registers a response callback under a random UUID, sends {"id", "args"} to the named
        // function, and leaves completion of the future to that callback.
        JsEngine engine = (JsEngineImpl) result;
        AdLog.debug("callJs > getEngine: Promise fulfilled");
        Object args = this.secondary;
        SettableResult future = (SettableResult) this.tertiary;
        JsCallFunction function = (JsCallFunction) this.quaternary;
        EngineReference reference = (EngineReference) this.primary;
        try {
            AdsUtil utils = AdsServices.INSTANCE.utils;
            String callbackId = UUID.randomUUID().toString();
            CallbackRegistry.INSTANCE.register(callbackId, new JsResponseCallback(function, reference, future));
            JSONObject object = new JSONObject();
            object.put("id", callbackId);
            object.put("args", ((ArgsSerializer) function.argsSerializer).serialize(args));
            engine.invoke((String) function.functionName, object);
            return;
        } catch (Exception e) {
            try {
                future.setException(e);
                AdLog.error("Unable to invokeJavascript", e);
            } finally {
                reference.release();
            }
            return;
        }
    }

    @Override
    public void handleEvent(Object data) {
        switch (this.kind) {
            case 16:
                {
                    String url = (String) data;
                    FlagKey includeUrlFlag = FlagKeys.INCLUDE_URL_PARAM;
                    Flags flags = Flags.instance;
                    // With INCLUDE_URL_PARAM on, the url is written into the shared params map
                    // before any branch reads it.
                    if ((Boolean) flags.values.get(includeUrlFlag)) {
                        ((Map) this.primary).put("u", url);
                    }
                    OpenHandler handler = (OpenHandler) this.quaternary;
                    AdWebViewHost host = (AdWebViewHost) this.secondary;
                    Map params = (Map) this.primary;
                    String action = (String) this.tertiary;
                    AdWebView webView = (AdWebView) host;
                    AdSettings settings = webView.getAdSettings();
                    AdResponse response = webView.getAdResponse();
                    boolean canOpenCustomTab = false;
                    boolean clickHandlingEnabled;
                    String requestId;
                    // Without both settings and response, the request id is empty and click
                    // handling is off.
                    if (settings != null && response != null) {
                        requestId = response.requestId;
                        clickHandlingEnabled = settings.isEnabled();
                    } else {
                        requestId = "";
                        clickHandlingEnabled = false;
                    }
                    // scEnabled stays true unless the flag is on and sc is exactly "0"; with the
                    // flag off, sc = "0" still gives true.
                    FlagKey scFlag = FlagKeys.RESPECT_SC_PARAM;
                    boolean scEnabled;
                    if ((Boolean) flags.values.get(scFlag) && params.containsKey("sc") && ((String) params.get("sc")).equals("0")) {
                        scEnabled = false;
                    } else {
                        scEnabled = true;
                    }
                    FlagKey igClFlag = FlagKeys.RESPECT_IG_CL_PARAM;
                    boolean igClEnabled;
                    // ig_cl must equal "true" exactly, with case mattering, unlike the action
                    // names, which are compared ignoring case.
                    if ((Boolean) flags.values.get(igClFlag) && params.containsKey("ig_cl") && ((String) params.get("ig_cl")).equals("true")) {
                        igClEnabled = true;
                    } else {
                        igClEnabled = false;
                    }
                    if ("expand".equalsIgnoreCase(action)) {
                        // An already expanded view is not expanded again; custom_close equal to
                        // "1" asks for a custom close control.
                        if (webView.isExpanded()) {
                            AdLog.warning("Cannot expand WebView that is already expanded.");
                        } else {
                            handler.markHandled(false);
                            boolean customClose = "1".equals(params.get("custom_close"));
                            webView.expand(OpenHandler.parseOrientation(params), customClose, scEnabled);
                        }
                    } else if ("webapp".equalsIgnoreCase(action)) {
                        handler.markHandled(false);
                        FlagKey lockScreenFlag = FlagKeys.ALLOW_LOCK_SCREEN_WEBAPP;
                        boolean allowedOnLockScreen = (Boolean) flags.values.get(lockScreenFlag) && Objects.equals(params.get("is_allowed_for_lock_screen"), "1");
                        // A url opens the web app directly; without one, the html and baseurl
                        // params are used instead.
                        if (url != null) {
                            webView.openWebApp("1".equals(params.get("custom_close")), OpenHandler.parseOrientation(params), url, scEnabled, allowedOnLockScreen);
                        } else {
                            webView.openWebAppHtml("1".equals(params.get("custom_close")), OpenHandler.parseOrientation(params), (String) params.get("html"),
                                    (String) params.get("baseurl"), scEnabled);
                        }
                    } else if ("chrome_custom_tab".equalsIgnoreCase(action)) {
                        Context context = webView.getContext();
                        FlagKey optOutFlag = FlagKeys.CCT_OPT_OUT;
                        // With the opt-out flag on, outcome 10 is recorded and control falls
                        // through to the system browser below.
                        if ((Boolean) flags.values.get(optOutFlag)) {
                            AdLog.debug("User opt out chrome custom tab.");
                            handler.recordOutcome(10);
                        } else {
                            FlagKey packageCheckFlag = FlagKeys.CCT_CHECK_BROWSER_PACKAGE;
                            // With the package check on, a custom tab is allowed only when there
                            // is a default browser and it is not this app.
                            if ((Boolean) flags.values.get(packageCheckFlag)) {
                                String browserPackage = BrowserUtils.getDefaultBrowserPackage(context);
                                if (browserPackage != null && !context.getPackageName().equals(browserPackage)) {
                                    canOpenCustomTab = true;
                                }
                            } else {
                                canOpenCustomTab = CustomTabsSupport.isAvailable(context);
                            }
                            if (canOpenCustomTab) {
                                handler.markHandled(true);
                                // An empty url ends handling with outcome 7 and no system-browser
                                // fallback.
                                if (TextUtils.isEmpty(url)) {
                                    AdLog.warning("Cannot open browser with null or empty url");
                                    handler.recordOutcome(7);
                                    return;
                                }
                                Uri uri = Uri.parse(url);
                                Uri finalUri = OpenHandler.finalizeUri(OpenHandler.appendClickParams(webView.getContext(), webView.getSignalSource(), uri, webView.getAdView(), webView.getHostActivity(),
                                        webView.getClickContext()));
                                // An enabled click handler may take the click, which ends handling
                                // here.
                                if (clickHandlingEnabled && handler.clickHandler != null && handler.tryHandleClick(host, webView.getContext(), finalUri.toString(), requestId)) {
                                    return;
                                }
                                handler.listener = new TabListener(handler);
                                String finalUrl = finalUri.toString();
                                ActionListener listener = handler.listener;
                                Bundle bundle = new Bundle();
                                FlagKey configFlag = FlagKeys.CCT_CONFIG_BUNDLE;
                                // "cct_init_h" and "cct_bp" become the bundle ints "h" and "cbp";
                                // a value that is not a number is logged, reported and left out.
                                if ((Boolean) flags.values.get(configFlag)) {
                                    if (params.containsKey("cct_init_h")) {
                                        try {
                                            bundle.putInt("h", Integer.parseInt((String) params.get("cct_init_h")));
                                        } catch (NumberFormatException ex) {
                                            AdLog.info("Invalid cct initial height parameter.", ex);
                                            AdsServices.INSTANCE.reporter.report("OpenGmsgHandler.getChromeCustomTabConfigBundle", ex);
                                        }
                                    }
                                    if (params.containsKey("cct_bp")) {
                                        try {
                                            bundle.putInt("cbp", Integer.parseInt((String) params.get("cct_bp")));
                                        } catch (NumberFormatException ex) {
                                            AdLog.info("Invalid cct close button position parameter.", ex);
                                            AdsServices.INSTANCE.reporter.report("OpenGmsgHandler.getChromeCustomTabConfigBundle", ex);
                                        }
                                    }
                                }
                                ListenerWrapper wrapper = new ListenerWrapper(listener);
                                webView.launch(new LaunchRequest(null, finalUrl, null, null, null, null, null, null, wrapper, true, bundle), scEnabled, igClEnabled,
                                        requestId);
                                return;
                            }
                            // When no custom tab is available, outcome 4 is recorded, and both
                            // this path and the opt-out path open the system browser with the two
                            // package hints set.
                            handler.recordOutcome(4);
                        }
                        params.put("use_first_package", "true");
                        params.put("use_running_process", "true");
                        handler.openInSystemBrowser(host, params, clickHandlingEnabled, requestId, scEnabled, igClEnabled);
                    } else if ("app".equalsIgnoreCase(action) && "true".equalsIgnoreCase((String) params.get("system_browser"))) {
                        handler.openInSystemBrowser(host, params, clickHandlingEnabled, requestId, scEnabled, igClEnabled);
                    } else if ("open_app".equalsIgnoreCase(action)) {
                        FlagKey openAppFlag = FlagKeys.OPEN_APP_ENABLED;
                        // With OPEN_APP_ENABLED off, nothing happens at all, not even markHandled.
                        if ((Boolean) flags.values.get(openAppFlag)) {
                            handler.markHandled(true);
                            String packageName = (String) params.get("p");
                            if (packageName == null) {
                                AdLog.warning("Package name missing from open app action.");
                            } else if (!clickHandlingEnabled || handler.clickHandler == null || !handler.tryHandleClick(host, webView.getContext(), packageName, requestId)) {
                                PackageManager packageManager = webView.getContext().getPackageManager();
                                if (packageManager == null) {
                                    AdLog.warning("Cannot get package manager from open app action.");
                                } else {
                                    // A package without a launch intent is silently ignored.
                                    Intent launchIntentForPackage = packageManager.getLaunchIntentForPackage(packageName);
                                    if (launchIntentForPackage != null) {
                                        ActionListener listener = handler.listener;
                                        webView.launch(new LaunchRequest(launchIntentForPackage, listener), scEnabled, igClEnabled, requestId);
                                    }
                                }
                            }
                        }
                    } else {
                        handler.markHandled(true);
                        String intentUrl = (String) params.get("intent_url");
                        // An unparsable intent_url is logged and leaves intent null, so the url
                        // path below is used instead.
                        boolean empty = TextUtils.isEmpty(intentUrl);
                        Intent intent = null;
                        if (!empty) {
                            try {
                                intent = Intent.parseUri(intentUrl, 0);
                            } catch (URISyntaxException ex) {
                                AdLog.error("Error parsing the url: ".concat(String.valueOf(intentUrl)), ex);
                            }
                        }
                        if (intent != null && intent.getData() != null) {
                            Uri intentData = intent.getData();
                            // Click params are added to the intent's data unless it is empty.
                            // setData clears the intent's type, so setDataAndType is used to keep
                            // an existing type when the flag is on.
                            if (!Uri.EMPTY.equals(intentData)) {
                                Uri finalUri = OpenHandler.finalizeUri(OpenHandler.appendClickParams(webView.getContext(), webView.getSignalSource(), intentData, webView.getAdView(), webView.getHostActivity(),
                                        webView.getClickContext()));
                                if (!TextUtils.isEmpty(intent.getType())) {
                                    FlagKey typeFlag = FlagKeys.PRESERVE_INTENT_TYPE;
                                    if ((Boolean) Flags.instance.values.get(typeFlag)) {
                                        intent.setDataAndType(finalUri, intent.getType());
                                    } else {
                                        intent.setData(finalUri);
                                    }
                                } else {
                                    intent.setData(finalUri);
                                }
                            }
                        }
                        FlagKey asyncFlag = FlagKeys.INTENT_ASYNC_ENABLED;
                        Flags asyncFlags = Flags.instance;
                        int asyncMode;
                        // The async mode needs the flag, the action "intent_async" and an event_id
                        // param.
                        if ((Boolean) asyncFlags.values.get(asyncFlag) && "intent_async".equalsIgnoreCase(action) && params.containsKey("event_id")) {
                            asyncMode = 1;
                        } else {
                            asyncMode = 0;
                        }
                        FlagKey trackingFlag = FlagKeys.TRACK_CLICK_DELAY;
                        // The click time is stamped once per tracker: under its lock, only when
                        // the delay is positive and nothing is scheduled yet. The delayed task is
                        // scheduled after the lock is released.
                        tracking: {
                            if ((Boolean) asyncFlags.values.get(trackingFlag)) {
                                ClickTracker tracker = handler.clickTracker;
                                if (tracker != null) {
                                    Object lock;
                                    lock = tracker.lock;
                                    synchronized (lock) {
                                        if (tracker.config.delayMillis <= 0 || tracker.scheduled) {
                                            break tracking;
                                        }
                                        EventBuilder eventBuilder = tracker.eventBuilder;
                                        long currentTimeMillis = System.currentTimeMillis();
                                        eventBuilder.copyOnWrite();
                                        ((ClickEvent) eventBuilder.instance).setClickTimeMillis(currentTimeMillis);
                                        tracker.scheduled = true;
                                    }
                                    tracker.scheduler.schedule(new DelayedTask(tracker, 9), tracker.config.delayMillis, TimeUnit.MILLISECONDS);
                                }
                            }
                        }
                        HashMap results = new HashMap<>();
                        // In async mode the listener is replaced by one that carries the current
                        // scEnabled, and the launch itself then runs with scEnabled false.
                        if (asyncMode != 0) {
                            handler.listener = new AsyncIntentListener(handler, scEnabled, host, results, params);
                            scEnabled = false;
                        }
                        if (intent != null) {
                            // When the click handler takes the intent, async mode reports the
                            // event_id as true right away through "openIntentAsync".
                            if (clickHandlingEnabled && handler.clickHandler != null && intent.getData() != null && handler.tryHandleClick(host, webView.getContext(), intent.getData().toString(), requestId)) {
                                if (asyncMode != 0) {
                                    results.put((String) params.get("event_id"), Boolean.TRUE);
                                    ((GmsgSender) host).sendEvent("openIntentAsync", results);
                                }
                            } else {
                                ActionListener listener = handler.listener;
                                webView.launch(new LaunchRequest(intent, listener), scEnabled, igClEnabled, requestId);
                            }
                        } else {
                            // Without an intent, a non-empty url gets the click params, and the
                            // launch is built from the i, m, p, c, f and e params.
                            if (!TextUtils.isEmpty(url)) {
                                Uri uri = Uri.parse(url);
                                url = OpenHandler.finalizeUri(OpenHandler.appendClickParams(webView.getContext(), webView.getSignalSource(), uri, webView.getAdView(), webView.getHostActivity(), webView.getClickContext()))
                                        .toString();
                            }
                            if (clickHandlingEnabled && handler.clickHandler != null && handler.tryHandleClick(host, webView.getContext(), url, requestId)) {
                                if (asyncMode != 0) {
                                    results.put((String) params.get("event_id"), Boolean.TRUE);
                                    ((GmsgSender) host).sendEvent("openIntentAsync", results);
                                }
                            } else {
                                String actionParam = (String) params.get("i");
                                String mimeParam = (String) params.get("m");
                                String packageParam = (String) params.get("p");
                                String componentParam = (String) params.get("c");
                                String flagsParam = (String) params.get("f");
                                String extrasParam = (String) params.get("e");
                                ActionListener listener = handler.listener;
                                webView.launch(new LaunchRequest(actionParam, url, mimeParam, packageParam, componentParam, flagsParam, extrasParam, listener), scEnabled, igClEnabled, requestId);
                            }
                        }
                    }
                    return;
                }
            default:
                {
                    // Any other kind submits a ResultTask for the value to the owner's executor,
                    // as handleFailure does for errors.
                    TaskRunner2 runner = (TaskRunner2) this.primary;
                    String value = (String) data;
                    RotationBinder binder = (RotationBinder) this.tertiary;
                    ResultTask task = new ResultTask(runner, value, binder, 23);
                    ((ServiceOwner) this.quaternary).executor.submit(task);
                    return;
                }
        }
    }

    @Override
    public AdFuture createFuture() {
        RequestComponent component;
        StepFunction step = new StepFunction(component = (RequestComponent) this.primary, 1);
        AdFuture source = (AdFuture) this.secondary;
        SameThreadExecutor sameThread = SameThreadExecutor.INSTANCE;
        ChainedFuture first = FutureOps.chain(source, step, sameThread);
        ChainedFuture second = FutureOps.chain(first, (AsyncStep) tertiary, (Executor) quaternary);
        CombineTask combine = new CombineTask(component, first, second, 0);
        int buildValue = BuildInfo.VALUE;
        TraceContext trace = Tracing.current();
        return FutureOps.chain(second, new AsyncStep(3, trace, combine), sameThread);
    }

    @Override
    public Object parse(Object data) throws MalformedResponseException, ResponseReadException {
        // Forwards to the parser held by the context in primary, passing the other three slots as
        // its arguments.
        return ((ResponseParser)((ParserContext)this.primary).parser).parse((ResourcePair)this.secondary, (AdSettings)this.tertiary, (CallbackHolder)this.quaternary);
    }

    public MultiRoleHolder(ClientHolder holder, RequestInfoSource source, Executor executor) {
        // The role used by buildSignalRequest; quaternary stays null.
        kind = 22;
        this.primary = holder;
        this.secondary = source;
        this.tertiary = executor;
    }

    public MultiRoleHolder(ActivityHolder scheduler, StopHandler stopHandler) {
        // The expiry role: tertiary is a private lock and quaternary keeps tokens in insertion
        // order with their pending tasks.
        kind = 10;
        this.primary = scheduler;
        this.secondary = stopHandler;
        tertiary = new Object();
        quaternary = new LinkedHashMap<>();
    }

    public MultiRoleHolder(Context context, Executor executor, TaskConfig config, TaskOptions options) {
        // Fills three slots; quaternary stays null.
        kind = 23;
        this.primary = context;
        this.secondary = executor;
        this.tertiary = config;
    }

    public MultiRoleHolder(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        primary = first;
        secondary = second;
        tertiary = third;
        quaternary = fourth;
    }

    /**
     * Rotates the arguments, first to quaternary and the rest up one slot: (a, b, c, d) gives
     * primary b, secondary c, tertiary d and quaternary a. The boolean only selects this overload.
     */
    public MultiRoleHolder(Object first, Object second, Object third, Object fourth, int kind, boolean reordered) {
        this.kind = kind;
        primary = second;
        secondary = third;
        tertiary = fourth;
        quaternary = first;
    }

    public MultiRoleHolder(List list) {
        this.kind = 15;
        primary = new ParsableBytes();
        secondary = new ParsableBytes();
        VobsubCueBuilder builder = new VobsubCueBuilder();
        this.tertiary = builder;
        // Only the first list element, the IDX header, is read as trimmed UTF-8 and split on \n or
        // \r\n.
        String header = new String((byte[]) list.get(0), StandardCharsets.UTF_8).trim();
        String defaultText = ByteUtils.DEFAULT_TEXT;
        for (String line : header.split("\\r?\\n", -1)) {
            if (line.startsWith("palette: ")) {
                // Each comma-separated entry is parsed as hex, so "palette: 000000, ffffff" gives
                // [0, 0xFFFFFF]. The -1 limit keeps a trailing empty entry, which becomes 0, and a
                // later palette line replaces an earlier one.
                String[] values = line.substring(9).split(",", -1);
                builder.palette = new int[values.length];
                for (int i = 0; i < values.length; i++) {
                    int[] palette = builder.palette;
                    String value = values[i].trim();
                    int color = 0;
                    try {
                        color = Integer.parseInt(value, 16);
                    } catch (RuntimeException e) {
                        // An unreadable entry stays 0.
                    }
                    palette[i] = color;
                }
            } else if (line.startsWith("size: ")) {
                // "size: 720x480" sets 720 by 480 and marks the plane as known. Any other form
                // leaves hasPlane false, so decodeBitmap builds no cues.
                String[] dimensions = line.substring(6).trim().split("x", -1);
                if (dimensions.length == 2) {
                    try {
                        builder.planeWidth = Integer.parseInt(dimensions[0]);
                        builder.planeHeight = Integer.parseInt(dimensions[1]);
                        builder.hasPlane = true;
                    } catch (RuntimeException e) {
                        LogUtil.warn("VobsubParser", "Parsing IDX failed", e);
                    }
                }
            }
        }
    }

    public MultiRoleHolder(ServiceOwner owner, TaskRunner2 runner, String name, RotationBinder binder) {
        kind = 18;
        this.primary = runner;
        this.secondary = name;
        this.tertiary = binder;
        // A null owner throws NullPointerException here, before the owner is stored.
        Objects.requireNonNull(owner);
        this.quaternary = owner;
    }

    public MultiRoleHolder(RegularSeq cues, PlaybackState state, PlaybackTimeline timeline, PlaybackFormat format) {
        kind = 24;
        ImmutableSeq cueList;
        // The cue list is held as an immutable copy, and null becomes the empty list.
        if (cues != null) {
            cueList = ImmutableSeq.copyOf(cues);
        } else {
            SeqIterator emptyIterator = ImmutableSeq.EMPTY_ITERATOR;
            cueList = RegularSeq.EMPTY;
        }
        this.primary = cueList;
        this.secondary = state;
        this.tertiary = timeline;
        this.quaternary = format;
    }

    public MultiRoleHolder(MainActivity activity) {
        // The offline tile role; the other slots are null, meaning no overlay is shown yet.
        kind = 6;
        this.primary = activity;
    }

    public MultiRoleHolder(WorkDatabase_Impl database) {
        kind = 0;
        this.primary = database;
        // tertiary is the statement deleteByKey uses; secondary and quaternary hold the other
        // prepared statements.
        secondary = new InsertAdapter(database, 8);
        tertiary = new DeleteStatement(database, 12);
        quaternary = new DeleteStatement(database, 13);
    }

    public MultiRoleHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 4:
                // Kind 4 is the dependency sort, whose edges visit reads from the map in
                // secondary.
                primary = new SimplePool(10);
                secondary = new DependencyMap(0);
                tertiary = new ArrayList<>();
                quaternary = new HashSet<>();
                return;
            case 9:
                primary = new HashMap<>();
                secondary = new HashMap<>();
                tertiary = new HashMap<>();
                quaternary = new HashMap<>();
                return;
            // Kind 25 is the AES-GCM builder: the sizes start unset, so buildAesGcmParameters
            // fails until all three setters run.
            case 25:
                primary = null;
                secondary = null;
                tertiary = null;
                quaternary = AesGcmVariant.DEFAULT;
                return;
            default:
                {
                    // Every other kind becomes the weak resource tracker. All three slots are
                    // assigned before the drain task starts, so the task sees the map and queue.
                    Executor executor = Executors.newSingleThreadExecutor(new NamedThreadFactory(1));
                    secondary = new HashMap<>();
                    tertiary = new ReferenceQueue<>();
                    primary = executor;
                    executor.execute(new QueueDrainTask(this, 0));
                    return;
                }
        }
    }

    public MultiRoleHolder(QuerySpec spec) {
        kind = 8;
        SnapshotIndex index;
        // Start and end bound the index range tested by inRange. A missing start name defaults to
        // FIRST and a missing bound to MIN; a missing end name defaults to LAST and a missing
        // bound to the index's max entry.
        primary = new IndexFilter(index = spec.index);
        secondary = index;
        NamedEntry start;
        if (spec.hasStart()) {
            if (!spec.hasStart()) {
                Throwers.illegalArgument("Cannot get index start name if start has not been set");
                throw null;
            }
            ChildName startName = spec.startName;
            if (startName == null) {
                startName = ChildName.FIRST;
            }
            SnapshotIndex startIndex = spec.index;
            if (!spec.hasStart()) {
                Throwers.illegalArgument("Cannot get index start value if start has not been set");
                throw null;
            }
            start = startIndex.makeEntry(startName, spec.startValue);
        } else {
            start = NamedEntry.MIN;
        }
        this.tertiary = start;
        NamedEntry end;
        if (spec.hasEnd()) {
            if (!spec.hasEnd()) {
                Throwers.illegalArgument("Cannot get index end name if start has not been set");
                throw null;
            }
            ChildName endName = spec.endName;
            if (endName == null) {
                endName = ChildName.LAST;
            }
            SnapshotIndex endIndex = spec.index;
            if (!spec.hasEnd()) {
                Throwers.illegalArgument("Cannot get index end value if start has not been set");
                throw null;
            }
            end = endIndex.makeEntry(endName, spec.endValue);
        } else {
            end = spec.index.maxEntry();
        }
        quaternary = end;
    }

    public MultiRoleHolder(ListPool pool) {
        // The loader registry: descriptors in primary, in-progress set in tertiary, list pool for
        // MultiLoader in quaternary and the shared pool in secondary.
        kind = 1;
        primary = new ArrayList<>();
        tertiary = new HashSet<>();
        this.quaternary = pool;
        secondary = sharedPool;
    }

    public MultiRoleHolder(InteropFilter filter) {
        kind = 7;
        // primary, the layout coordinates, stays null until set, and dispatchEvent fails until
        // then.
        this.quaternary = filter;
        secondary = DispatchState.Unknown;
    }

    public MultiRoleHolder(MapBundle bundle) {
        kind = 9;
        // Each map is copied, so later changes to the bundle's maps do not reach this instance.
        primary = new HashMap<>(bundle.first);
        secondary = new HashMap<>(bundle.second);
        tertiary = new HashMap<>(bundle.third);
        quaternary = new HashMap<>(bundle.fourth);
    }

    public MultiRoleHolder(int kind, boolean unused) {
        // Sets only kind and leaves every slot null.
        this.kind = kind;
    }

    public MultiRoleHolder(CustomTabsServiceApi service, TabsCallback callback, ComponentName componentName) {
        kind = 3;
        // The fresh object in primary is the lock postMessage holds while calling the service.
        primary = new Object();
        this.secondary = service;
        this.tertiary = callback;
        this.quaternary = componentName;
    }
}
