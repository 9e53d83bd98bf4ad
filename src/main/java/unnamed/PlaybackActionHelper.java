/*
 * Gathers several unrelated helpers behind one abstract class: the variant fixed by each
 * constructor decides what the two untyped slots primary and secondary hold, and so which methods
 * an instance can use. One group implements ChaCha20 encryption with a Poly1305 tag. The key
 * constructor builds two cipher objects, the encrypt methods write ciphertext followed by a
 * 16-byte tag, and the decrypt methods check that tag before they produce any plaintext. Another
 * group turns stored history entries into TopicAction suggestions by filtering, scoring,
 * de-duplicating and limiting them, and it may fetch a radio logo. The rest manage a broadcast
 * receiver, a future, a cached remote creator, menu item wrappers and view visibility, each
 * casting its objects back out of primary and secondary.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.view.MenuItem;
import android.view.View;

import com.dradabex.service.insight.history.ActionEntity;
import com.dradabex.service.player.MediaEntity;
import com.dradabex.service.player.MediaPlayerService;
import com.dradabex.service.radio.RadioStationEntity;
import com.spotify.protocol.types.Track;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.AEADBadTagException;

/**
 * Each method reads primary and secondary with casts, so it can only run on an instance built by
 * the constructor that stored matching types there; a wrong pairing can end in a
 * ClassCastException.
 */
public abstract class PlaybackActionHelper implements LayoutProvider {
    /**
     * Set once by every constructor; notifyRemoteFailure branches on it (11) and the int-and-byte
     * constructor uses it to pick what to allocate (3, 12 or default).
     */
    public final int variant;
    /**
     * Second role slot: the key-block cipher, the PopupController, the menu-item cache, the
     * reusable int pair, the cached creator, the history list or a loader class, depending on the
     * constructor.
     */
    public Object secondary;
    /**
     * First role slot: the main cipher, a Context, the receiver, a future or remote loader, a
     * class name, a text value or a view item, depending on the constructor.
     */
    public Object primary;

    /**
     * Picks one of three cipher factory pairs from variant (14, 15 or any other value) and checks
     * first that the algorithm is allowed. The primary cipher is built with 1 and the secondary
     * with 0; the encrypt and decrypt methods take their Poly1305 key from block 0 of secondary.
     */
    public PlaybackActionHelper(int variant, byte[] key) {
        this.variant = variant;
        switch (variant) {
            case 14:
                if (!CipherSupport.isAllowed(1)) {
                    AssertionLog.fail("Can not use ChaCha20Poly1305 in FIPS-mode.");
                    throw null;
                }
                primary = createCipher(1, key);
                secondary = createCipher(0, key);
                return;
            case 15:
                if (!CipherSupportLegacy.isAllowed(1)) {
                    AssertionLog.fail("Can not use ChaCha20Poly1305 in FIPS-mode.");
                    throw null;
                }
                primary = createCipherLegacy(1, key);
                secondary = createCipherLegacy(0, key);
                return;
            default:
                if (!MessageJoiner.isFipsCompatible(1)) {
                    AssertionLog.fail("Can not use ChaCha20Poly1305 in FIPS-mode.");
                    throw null;
                }
                primary = createCipherFips(1, key);
                secondary = createCipherFips(0, key);
                return;
        }
    }

    /**
     * Uses param1 as a file path. A blank or null path, a path that does not exist, or an
     * exception while checking counts as not replayable. An existing file still returns false when
     * the player is PLAYING and its current media data equals that path, so the item being heard
     * now is not suggested again.
     */
    public static boolean isReplayableFile(TopicAction topicAction) {
        String str = topicAction.param1;
        if (str == null || str.length() == 0) {
            return false;
        }
        String str2 = topicAction.param1;
        boolean z = false;
        try {
            z = new File(str2).exists();
        } catch (Exception e) {
        }
        if (z) {
            MediaPlayerService playerService = PlayerServiceHolder.service;
            PlaybackMonitor monitor = PlaybackMonitor.INSTANCE;
            MediaEntity mediaEntity;
            if (PlaybackMonitor.state == PlaybackState.PLAYING) {
                mediaEntity = PlaybackMonitor.currentMedia();
            } else {
                mediaEntity = null;
            }
            if (mediaEntity == null) {
                return true;
            }
            return !ObjectsUtil.areEqual(mediaEntity.getData(), topicAction.param1);
        }
        return false;
    }

    /**
     * Lays out the Poly1305 input: the associated data zero-padded to a multiple of 16, then the
     * buffer's remaining bytes padded the same way, then both lengths as little-endian 64-bit
     * values. Example: 5 bytes of data and 20 of ciphertext give 16 + 32 = 48, so the array is 64
     * bytes with the lengths at offsets 48 and 56. put(byteBuffer) moves the source buffer's
     * position to its limit, so callers must reset it afterwards.
     */
    public static byte[] buildMacData(ByteBuffer byteBuffer, byte[] bArr) {
        int length = bArr.length;
        int length2 = length % 16 == 0 ? length : (length + 16) - (length % 16);
        int remaining = byteBuffer.remaining();
        int i = remaining % 16;
        int i2 = (i == 0 ? remaining : (remaining + 16) - i) + length2;
        ByteBuffer order = ByteBuffer.allocate(i2 + 16).order(ByteOrder.LITTLE_ENDIAN);
        order.put(bArr);
        order.position(length2);
        order.put(byteBuffer);
        order.position(i2);
        order.putLong(bArr.length);
        order.putLong(remaining);
        return order.array();
    }

    /**
     * Returns 75 for an empty history, 25 as soon as any action falls in the recent window, and 50
     * when all of them are older.
     */
    public static int getRecencyScore(ArrayList arrayList) {
        if (arrayList.isEmpty()) {
            return 75;
        }
        long currentTimeMillis = System.currentTimeMillis();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            // an action within the last six hours
            if (currentTimeMillis - ((TopicAction) next).timestamp < 21600000L) {
                return 25;
            }
        }
        return 50;
    }

    /**
     * Returns a one-element list that holds a uniformly random element of the collection. On an
     * empty collection it calls Checks.fail instead.
     */
    public static ArrayList pickRandomItem(ArrayList collection) {
        Recommendation[] elements = new Recommendation[1];
        RangeType secondRangeElement = RangeConstants.DEFAULT;
        if (!collection.isEmpty()) {
            int size = collection.size();
            ((Object[]) elements)[0] = collection.get(RangeConstants.random.nextInt(size));
            return ListFactory.listOf(elements);
        }
        Checks.fail("Collection is empty.");
        return null;
    }

    /**
     * Builds the same padded layout as buildMacData. The compat encrypt and decrypt methods call
     * this one, so either copy can be changed without touching the other pair.
     */
    public static byte[] buildMacInput(ByteBuffer byteBuffer, byte[] bArr) {
        int length = bArr.length;
        int length2 = length % 16 == 0 ? length : (length + 16) - (length % 16);
        int remaining = byteBuffer.remaining();
        int i = remaining % 16;
        int i2 = (i == 0 ? remaining : (remaining + 16) - i) + length2;
        ByteBuffer order = ByteBuffer.allocate(i2 + 16).order(ByteOrder.LITTLE_ENDIAN);
        order.put(bArr);
        order.position(length2);
        order.put(byteBuffer);
        order.position(i2);
        order.putLong(bArr.length);
        order.putLong(remaining);
        return order.array();
    }

    /**
     * Needs a Context in primary and a non-blank stream URL in param1. A non-blank str is used
     * directly as the logo URL. Otherwise the station sources are searched for that stream URL.
     * The logo is then downloaded and decoded only for its bounds, and the URL is stored in
     * logoUrl only when the image has positive width and height.
     */
    public boolean resolveArtwork(TopicAction topicAction, String str) {
        Context context = (Context) this.primary;
        if (context != null) {
            String str2 = topicAction.param1;
            if (str2 != null && !StringUtils2.isBlank(str2)) {
                File logoFile = null;
                // The labelled block lets a caller-supplied URL skip the whole station search
                // through break lookup; a blank str is turned into null so that the search runs.
                lookup: {
                    if (str != null) {
                        if (StringUtils2.isBlank(str)) {
                            str = null;
                        }
                        if (str != null) {
                            break lookup;
                        }
                    }
                    RadioStationManager radioStationManager = RadioStationManager.INSTANCE;
                    RadioStationEntity entity;
                    if (!StringUtils2.isBlank(str2)) {
                        StationRepository repository = new StationRepository(context, (byte) 0);
                        LazyProvider[] providers = {new StationListSource(repository, 0), new StationListSource(repository, 1), new StationListSource(repository, 2)};
                        SequenceSource s64 = new SequenceSource(providers, 0);
                        StationSourceList sources = StationDefaults.sources;
                        SequenceSource sourceSequence = new SequenceSource(sources, 1);
                        ConfigBlockFunction filterFunction = new ConfigBlockFunction(23);
                        FileFilter ldVar = new FileFilter(sourceSequence, true, filterFunction);
                        ContextMapper mapper = new ContextMapper(context, 1);
                        ItemSequence[] lm6VarArr2 = {s64, new MappedSequence(ldVar, mapper)};
                        SequenceSource combined = new SequenceSource(lm6VarArr2, 0);
                        ContentBuilder contentBuilder = new ContentBuilder(5);
                        FlatteningSequence vk8 = new FlatteningSequence(combined, new ContentBuilder(6), contentBuilder);
                        TransformingIterator gaVar = new TransformingIterator(vk8);
                        entity = null;
                        // Works through the providers in order. A provider that throws is treated
                        // as having no stations. The first station with a logo ends the search;
                        // otherwise the first match from the earliest provider that had any match
                        // is kept as the fallback.
                        while (gaVar.hasNext()) {
                            LazyProvider provider = (LazyProvider) gaVar.next();
                            Object adfJvShow;
                            try {
                                adfJvShow = (List) provider.invoke();
                            } catch (Throwable th) {
                                adfJvShow = new ParseError(th);
                            }
                            if (adfJvShow instanceof ParseError) {
                                adfJvShow = EmptyItems.INSTANCE;
                            }
                            Iterable iterable = (Iterable) adfJvShow;
                            ArrayList view = new ArrayList<>();
                            for (Object obj2 : iterable) {
                                if (ObjectsUtil.areEqual(((RadioStationEntity) obj2).getStreamUrl(), str2)) {
                                    view.add(obj2);
                                }
                            }
                            // first matching station that has a logo
                            Object withLogo = null;
                            int size = view.size();
                            for (int i = 0; i < size; i++) {
                                Object obj3 = view.get(i);
                                String logoUrl = ((RadioStationEntity) obj3).getLogoUrl();
                                if (logoUrl != null && !StringUtils2.isBlank(logoUrl)) {
                                    withLogo = obj3;
                                    break;
                                }
                            }
                            RadioStationEntity entity1 = (RadioStationEntity) withLogo;
                            if (entity1 != null) {
                                entity = entity1;
                                break;
                            }
                            if (entity == null) {
                                entity = (RadioStationEntity) CollectionUtils.firstOrNull(view);
                            }
                        }
                    } else {
                        entity = null;
                    }
                    if (entity != null) {
                        str = entity.getLogoUrl();
                    } else {
                        str = null;
                    }
                }
                if (str != null && !StringUtils2.isBlank(str)) {
                    ExecutorService executor = RadioLogoCache.executor;
                    Context applicationContext = context.getApplicationContext();
                    File submit = null;
                    try {
                        // Waits on the future, so the calling thread blocks until the download
                        // ends; any exception, interruption included, leaves submit null and the
                        // method returns false.
                        submit = (File) RadioLogoCache.executor.submit(new LogoDownloadTask(2, applicationContext, str)).get();
                    } catch (Exception e) {
                    }
                    if (submit != null) {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // Decodes only the image header, so a file that is not a readable image
                        // gets non-positive dimensions and is rejected without loading pixels.
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(submit.getAbsolutePath(), options);
                        if (options.outWidth > 0 && options.outHeight > 0) {
                            logoFile = submit;
                        }
                    }
                    if (logoFile != null) {
                        topicAction.logoUrl = str;
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Unregisters first so the same dispatcher is never registered twice. Registers nothing when
     * the filter from createIntentFilter has no actions. The dispatcher is created lazily in
     * primary, and registration goes through the app context held by the PopupController in
     * secondary.
     */
    public void registerActionReceiver() {
        unregisterActionReceiver();
        IntentFilter intentFilter = createIntentFilter();
        if (intentFilter.countActions() != 0) {
            if (((ReceiverDispatcher) this.primary) == null) {
                this.primary = new ReceiverDispatcher(this, 2);
            }
            ((PopupController) this.secondary).appContext.registerReceiver((ReceiverDispatcher) this.primary, intentFilter);
        }
    }

    /**
     * Joins the base held in primary with the given path, then "?key=" and the key value.
     */
    public String buildQueryUrl(String str, String str2) {
        return MessageJoiner.join((String) this.primary, str, "?key=", str2);
    }

    /**
     * Encrypts bArr2 under nonce bArr into the buffer, then appends the 16-byte tag right after
     * the ciphertext. The buffer needs room for the plaintext plus 16 bytes. A null bArr3 is
     * authenticated as empty associated data.
     */
    public void encryptInPlace(ByteBuffer byteBuffer, byte[] bArr, byte[] bArr2, byte[] bArr3) throws GeneralSecurityException {
        if (byteBuffer.remaining() < bArr2.length + 16) {
            Preconditions3.fail("Given ByteBuffer output is too small");
            return;
        }
        int limit = byteBuffer.limit();
        int position = byteBuffer.position();
        ChaCha20Base cipher = (ChaCha20Base) this.primary;
        if (byteBuffer.remaining() < bArr2.length) {
            Preconditions3.fail("Given ByteBuffer output is too small");
            return;
        }
        cipher.cryptInto(bArr, byteBuffer, ByteBuffer.wrap(bArr2));
        // The window is narrowed to exactly the ciphertext just written so that the MAC input
        // covers those bytes only; limit and position are restored afterwards so the tag lands
        // after the ciphertext.
        int end = byteBuffer.position();
        byteBuffer.position(position);
        byteBuffer.limit(end);
        byte[] aad = bArr3 == null ? new byte[0] : bArr3;
        ByteBuffer byteBufferSubArray = ((ChaCha20Base) this.secondary).keyBlock(0, bArr);
        byte[] macKey = new byte[32];
        byteBufferSubArray.get(macKey);
        byte[] tag = Poly1305Mac.compute(macKey, PlaybackActionHelper.buildMacData(byteBuffer, aad));
        byteBuffer.limit(limit);
        byteBuffer.position(end);
        byteBuffer.put(tag);
    }

    /**
     * The ByteBuffer argument holds ciphertext with a trailing 16-byte tag, and the plaintext
     * array is passed to the key-stream calls as the nonce. The tag is split off by lowering the
     * limit by 16, and it is compared in constant time through MessageDigest.isEqual. Any failure
     * is rethrown as AEADBadTagException before decryption starts.
     */
    public byte[] decryptToArray(ByteBuffer nonce, byte[] plaintext, byte[] ad) throws GeneralSecurityException {
        if (nonce.remaining() < 16) {
            AssertionLog.fail("ciphertext too short");
            return null;
        }
        int position = nonce.position();
        byte[] bArr = new byte[16];
        nonce.position(nonce.limit() - 16);
        nonce.get(bArr);
        nonce.position(position);
        nonce.limit(nonce.limit() - 16);
        byte[] bArr2 = ad;
        if (ad == null) {
            bArr2 = new byte[0];
        }
        try {
            ByteBuffer byteBufferSubArray = ((ChaCha20Base) this.secondary).keyBlock(0, plaintext);
            byte[] bArr3 = new byte[32];
            byteBufferSubArray.get(bArr3);
            if (!MessageDigest.isEqual(Poly1305Mac.compute(bArr3, PlaybackActionHelper.buildMacData(nonce, bArr2)), bArr)) {
                throw new GeneralSecurityException("invalid MAC");
            }
        } catch (GeneralSecurityException e) {
            throw new AEADBadTagException(e.toString());
        }
        // The MAC step consumed the ciphertext window, so position must be reset before
        // decrypting; the output array has exactly the ciphertext length, tag excluded.
        nonce.position(position);
        ChaCha20Base cipher = (ChaCha20Base) this.primary;
        ByteBuffer wrap = ByteBuffer.allocate(nonce.remaining());
        cipher.cryptInto(plaintext, wrap, nonce);
        return wrap.array();
    }

    /**
     * Follows the same tag split and constant-time check as decryptToArray but builds the MAC
     * input inline (length & 0xf equals length % 16 for non-negative lengths) and uses chachaBlock
     * with Hashing.computeMac. It then XORs the key stream by hand after checking the nonce
     * length.
     */
    public byte[] decryptXChaChaToArray(ByteBuffer nonce, byte[] plaintext, byte[] ad) throws GeneralSecurityException {
        if (nonce.remaining() < 16) {
            AssertionLog.fail("ciphertext too short");
            return null;
        }
        int position = nonce.position();
        byte[] bArr = new byte[16];
        nonce.position(nonce.limit() - 16);
        nonce.get(bArr);
        nonce.position(position);
        nonce.limit(nonce.limit() - 16);
        byte[] bArr2 = ad;
        if (ad == null) {
            bArr2 = new byte[0];
        }
        try {
            ByteBuffer bArrCreateCipherWithNonce = ((ChaCha20Base) this.secondary).chachaBlock(0, plaintext);
            byte[] bArr3 = new byte[32];
            bArrCreateCipherWithNonce.get(bArr3);
            int length = bArr2.length;
            int rest = length & 0xf;
            int paddedLength = rest == 0 ? length : length + 16 - rest;
            int remaining = nonce.remaining();
            int remainder = remaining % 16;
            int macLength = (remainder == 0 ? remaining : remaining + 16 - remainder) + paddedLength;
            ByteBuffer macInput = ByteBuffer.allocate(macLength + 16).order(ByteOrder.LITTLE_ENDIAN);
            macInput.put(bArr2);
            macInput.position(paddedLength);
            macInput.put(nonce);
            macInput.position(macLength);
            macInput.putLong(length);
            macInput.putLong(remaining);
            if (!MessageDigest.isEqual(Hashing.computeMac(bArr3, macInput.array()), bArr)) {
                throw new GeneralSecurityException("invalid MAC");
            }
        } catch (GeneralSecurityException e) {
            throw new AEADBadTagException(e.toString());
        }
        nonce.position(position);
        ChaCha20Base chaCha20Base = (ChaCha20Base) this.primary;
        ByteBuffer wrap = ByteBuffer.allocate(nonce.remaining());
        if (plaintext.length != chaCha20Base.nonceSizeInBytes()) {
            int iI = chaCha20Base.nonceSizeInBytes();
            throw new GeneralSecurityException(StringFormatUtil.appendInt(iI, "The nonce length (in bytes) must be ", new StringBuilder(String.valueOf(iI).length() + 36)));
        }
        // Uses remaining / 64 full blocks plus one partial block, counting from initialCounter.
        // Example: 130 bytes gives blocks 0 and 1 in full and 2 bytes from block 2. A multiple of
        // 64 makes the last pass XOR zero bytes.
        int iRemaining = nonce.remaining();
        int i = iRemaining / 64;
        for (int i2 = 0; i2 < i + 1; i2++) {
            ByteBuffer bArrCreateCipherWithNonce2 = chaCha20Base.chachaBlock(chaCha20Base.initialCounter + i2, plaintext);
            if (i2 == i) {
                MultiRoleHolder.xorInto(wrap, nonce, bArrCreateCipherWithNonce2, iRemaining % 64);
            } else {
                MultiRoleHolder.xorInto(wrap, nonce, bArrCreateCipherWithNonce2, 64);
            }
        }
        return wrap.array();
    }

    /**
     * Wraps listener and handler in one callback and attaches it to the future in primary through
     * the direct executor.
     */
    public void subscribeTo(ResultListener resultListener, ResultHandler resultHandler) {
        CallbackRunnable callback = new CallbackRunnable(this, resultListener, resultHandler, 15);
        AdContext future = (AdContext) this.primary;
        DirectExecutor executor = ExecutorFactory.directExecutor;
        future.addListener(new ErrorEvent(0, future, callback), executor);
    }

    /**
     * Variant 11 instances, built by the Context-and-params constructor, send the stored payload
     * to the shared remote loader and only log a RemoteException. Every other variant fails the
     * future in primary with a plain Exception.
     */
    public void notifyRemoteFailure() {
        if (this.variant != 11) {
            Exception rrOUAC = new Exception();
            ((AdContext) this.primary).setException(rrOUAC);
            return;
        }
        try {
            ((RemoteAdLoader) this.primary).dispatch(((AdRequestParams) this.secondary).payload);
        } catch (RemoteException e) {
            Logger2.warn("#007 Could not call remote method.", e);
        }
    }

    /**
     * Always fails the future; the throwable is passed to the error reporter only while the
     * error-reporting flag is enabled.
     */
    public void reportError(String str, Throwable th) {
        ((AdContext) this.primary).setException(th);
        if (((Boolean) FlagsRegistry.instance.store.get(FlagKeys.ERROR_REPORTING)).booleanValue()) {
            AdsGlobals.instance.errorReporter.report(str, th);
        }
    }

    /**
     * A receiver that was never registered makes Android throw IllegalArgumentException, which is
     * ignored; primary is cleared either way so that registerActionReceiver creates a fresh
     * dispatcher.
     */
    public void unregisterActionReceiver() {
        ReceiverDispatcher ivaUQ = (ReceiverDispatcher) this.primary;
        if (ivaUQ != null) {
            try {
                ((PopupController) this.secondary).appContext.unregisterReceiver(ivaUQ);
            } catch (IllegalArgumentException e) {
            }
            this.primary = null;
        }
    }

    /**
     * complete() runs only when this call actually removed the signal and left the set empty, so a
     * repeated removal of the same signal does not complete the item twice.
     */
    public void removeListener() {
        ViewItem viewItem = (ViewItem) this.primary;
        Signal signal = (Signal) this.secondary;
        Set set = viewItem.listeners;
        if (set.remove(signal) && set.isEmpty()) {
            viewItem.complete();
        }
    }

    /**
     * Compat counterpart of decryptToArray: it uses polyKeyBlock, Poly1305MacCompat and
     * buildMacInput, and it decrypts with process. The tag check likewise comes before any
     * plaintext is produced.
     */
    public byte[] decryptAndVerify(ByteBuffer byteBuffer, byte[] bArr, byte[] bArr2) throws GeneralSecurityException {
        if (byteBuffer.remaining() < 16) {
            AssertionLog.fail("ciphertext too short");
            return null;
        }
        int position = byteBuffer.position();
        byte[] bArr3 = new byte[16];
        byteBuffer.position(byteBuffer.limit() - 16);
        byteBuffer.get(bArr3);
        byteBuffer.position(position);
        byteBuffer.limit(byteBuffer.limit() - 16);
        if (bArr2 == null) {
            bArr2 = new byte[0];
        }
        try {
            ByteBuffer byteBufferSubArray = ((ChaCha20Base) this.secondary).polyKeyBlock(0, bArr);
            byte[] bArr4 = new byte[32];
            byteBufferSubArray.get(bArr4);
            if (!MessageDigest.isEqual(Poly1305MacCompat.compute(bArr4, PlaybackActionHelper.buildMacInput(byteBuffer, bArr2)), bArr3)) {
                throw new GeneralSecurityException("invalid MAC");
            }
        } catch (GeneralSecurityException e) {
            throw new AEADBadTagException(e.toString());
        }
        byteBuffer.position(position);
        ChaCha20Base cipher = (ChaCha20Base) this.primary;
        ByteBuffer wrap = ByteBuffer.allocate(byteBuffer.remaining());
        cipher.process(bArr, wrap, byteBuffer);
        return wrap.array();
    }

    /**
     * Compat counterpart of encryptInPlace. After process, the window runs from the start position
     * to 16 bytes before the limit. Building the MAC input then leaves the position there, so the
     * tag fills the last 16 bytes once the limit is raised back.
     */
    public void encryptToBuffer(ByteBuffer byteBuffer, byte[] bArr, byte[] bArr2, byte[] bArr3) throws GeneralSecurityException {
        if (byteBuffer.remaining() < bArr2.length + 16) {
            Preconditions3.fail("Given ByteBuffer output is too small");
            return;
        }
        int position = byteBuffer.position();
        ChaCha20Base cipher = (ChaCha20Base) this.primary;
        if (byteBuffer.remaining() < bArr2.length) {
            Preconditions3.fail("Given ByteBuffer output is too small");
            return;
        }
        cipher.process(bArr, byteBuffer, ByteBuffer.wrap(bArr2));
        byteBuffer.position(position);
        byteBuffer.limit(byteBuffer.limit() - 16);
        if (bArr3 == null) {
            bArr3 = new byte[0];
        }
        ByteBuffer play2 = ((ChaCha20Base) this.secondary).polyKeyBlock(0, bArr);
        byte[] macKey = new byte[32];
        play2.get(macKey);
        byte[] tag = Poly1305MacCompat.compute(macKey, PlaybackActionHelper.buildMacInput(byteBuffer, bArr3));
        byteBuffer.limit(byteBuffer.limit() + 16);
        byteBuffer.put(tag);
    }

    /**
     * Only InternalMenuItem instances are wrapped. Each one gets a single MenuItemWrapper that is
     * cached in a lazily created ItemMap in secondary, so repeated calls return the same wrapper;
     * any other item is returned unchanged.
     */
    public MenuItem wrapMenuItem(MenuItem menuItem) {
        if (!(menuItem instanceof InternalMenuItem)) {
            return menuItem;
        }
        InternalMenuItem internalItem = (InternalMenuItem) menuItem;
        if (((ItemMap) this.secondary) == null) {
            this.secondary = new ItemMap(0);
        }
        MenuItem menuItem2 = (MenuItem) ((ItemMap) this.secondary).get(internalItem);
        if (menuItem2 == null) {
            menuItem2 = new MenuItemWrapper((Context) this.primary, internalItem);
            ((ItemMap) this.secondary).put(internalItem, menuItem2);
        }
        return menuItem2;
    }

    /**
     * Returns a random entry of the string-array resource. A missing Context or Resources, or a
     * null entry, gives "". An empty array goes to Checks.fail instead.
     */
    public String getRandomStringItem(int i) {
        String[] stringArray;
        RangeType secondRangeElement;
        Resources resources;
        Context context = (Context) this.primary;
        if (context == null || (resources = context.getResources()) == null) {
            stringArray = null;
        } else {
            stringArray = resources.getStringArray(i);
        }
        if (stringArray != null) {
            secondRangeElement = RangeConstants.DEFAULT;
            if (stringArray.length == 0) {
                Checks.fail("Array is empty.");
                return null;
            }
            int length = stringArray.length;
            String str = stringArray[RangeConstants.random.nextInt(length)];
            if (str != null) {
                return str;
            }
        }
        return "";
    }

    /**
     * Rejects negative values and equal values with null. Otherwise it writes both into the single
     * int[2] that the default branch of the int-and-byte constructor put in secondary, so each
     * call overwrites the array returned by the previous one.
     */
    public int[] setIndexPair(int startValue, int offset) {
        if (startValue < 0 || offset < 0 || startValue == offset) {
            return null;
        }
        int[] array = (int[]) this.secondary;
        array[0] = startValue;
        array[1] = offset;
        return array;
    }

    /**
     * Loads the creator once and caches it in secondary. The class named by primary is loaded from
     * the Google Play services package context, created through its no-arg constructor, treated as
     * an IBinder and converted by asInterface. Each failure becomes a RemoteCreatorException.
     */
    public Object loadRemoteCreator(Context context) throws RemoteCreatorException {
        if (this.secondary == null) {
            Preconditions4.checkNotNull(context);
            int i = PlayServicesInfo.VERSION_CODE;
            Context context2 = null;
            try {
                context2 = context.createPackageContext("com.google.android.gms", 3);
            } catch (PackageManager.NameNotFoundException e) {
            }
            if (context2 == null) {
                throw new RemoteCreatorException("Could not get remote context.");
            }
            ClassLoader classLoader = context2.getClassLoader();
            try {
                this.secondary = asInterface((IBinder) classLoader.loadClass((String) this.primary).newInstance());
            } catch (ClassNotFoundException e2) {
                throw new RemoteCreatorException("Could not load creator class.", e2);
            } catch (InstantiationException e3) {
                throw new RemoteCreatorException("Could not instantiate creator.", e3);
            } catch (IllegalAccessException e4) {
                throw new RemoteCreatorException("Could not access creator.", e4);
            }
        }
        return this.secondary;
    }

    /**
     * primary must already hold the text; a null value goes to throwUninitialized.
     */
    public String getText() {
        String str = (String) this.primary;
        if (str == null) {
            ObjectsUtil.throwUninitialized("text");
            throw null;
        }
        return str;
    }

    /**
     * Turns the ActionEntity history in secondary into TopicActions of the requested type.
     * File-based categories (2, 3, 4) are dropped unless isReplayableFile allows them, and
     * category 5 is dropped when it matches the current track URI. With two or more results the
     * list is scored, sorted, de-duplicated and limited; a single result is checked for artwork
     * instead.
     */
    public ArrayList filterAndSortActions(ActionType actionType, SortMode sortMode) {
        ArrayList arrayList = new ArrayList<>();
        ArrayList splitter = (ArrayList) this.secondary;
        if (splitter == null || splitter.isEmpty()) {
            return arrayList;
        }
        Iterator it = ((ArrayList) this.secondary).iterator();
        while (it.hasNext()) {
            Object next = it.next();
            ActionEntity actionEntity = (ActionEntity) next;
            int type = actionEntity.getActionType();
            ArrayList recentActions = InsightHelper.recentActions;
            if (type == InsightHelper.typeCode(actionType)) {
                TopicAction topicAction = new TopicAction();
                topicAction.timestamp = actionEntity.getActionTime();
                topicAction.type = InsightHelper.typeFromCode(actionEntity.getActionType());
                String actionParam1 = actionEntity.getActionParam1();
                topicAction.param1 = actionParam1;
                String actionParam2 = actionEntity.getActionParam2();
                topicAction.param2 = actionParam2;
                ActionType playerStateInt = topicAction.type;
                int mapped = playerStateInt == null ? -1 : ActionTypeMappings.BY_ORDINAL[playerStateInt.ordinal()];
                boolean keep = true;
                switch (mapped) {
                    case 2:
                    case 3:
                    case 4:
                        keep = PlaybackActionHelper.isReplayableFile(topicAction);
                        break;
                    case 5:
                        Track track = LocalPlaybackState.currentTrack;
                        if (track != null) {
                            keep = !ObjectsUtil.areEqual(track.uri, topicAction.param1);
                        }
                        break;
                    default:
                        break;
                }
                if (keep) {
                    arrayList.add(topicAction);
                }
            }
        }
        if (arrayList.size() > 1) {
            int ordinal = sortMode.ordinal();
            ArrayList secondCondition;
            if (ordinal == 1) {
                // score each action by how often its first parameter occurs
                ArrayList histogram = new ArrayList<>();
                Iterator it2 = arrayList.iterator();
                while (it2.hasNext()) {
                    Object next2 = it2.next();
                    TopicAction topicAction2 = (TopicAction) next2;
                    Iterator it3 = arrayList.iterator();
                    // Starts at 1 and also counts the action itself, so a param1 that occurs three
                    // times gives each of those actions a score of 4.
                    int i = 1;
                    while (it3.hasNext()) {
                        Object next3 = it3.next();
                        if (ObjectsUtil.areEqual(topicAction2.param1, ((TopicAction) next3).param1)) {
                            i++;
                        }
                    }
                    topicAction2.score = i;
                    histogram.add(topicAction2);
                }
                SortComparator keySelector = new SortComparator(19);
                List treeSetOrLinkedHashSet = CollectionUtils.sortedWith(histogram, new ComparatorAdapter(keySelector, 0));
                secondCondition = new ArrayList<>();
                CollectionUtils.addAllTo(treeSetOrLinkedHashSet, secondCondition);
            } else if (ordinal == 2) {
                // score each action by how well its day and time of day match now
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(System.currentTimeMillis());
                // Calendar fields 7, 5 and 11 are day of week, day of month and hour of day. Hours
                // map to slots: 0–2 gives 8, 3–5 gives 1, 6–11 gives 2, 12–13 gives 3, 14–17 gives
                // 4, 18–19 gives 5, 20–21 gives 6 and 22–23 gives 7.
                int i2 = calendar.get(7);
                int i3 = calendar.get(5);
                int i4 = calendar.get(11);
                int slot = i4 >= 0 && i4 < 3 ? 8
                        : 3 <= i4 && i4 < 6 ? 1
                        : 6 <= i4 && i4 < 12 ? 2
                        : 12 <= i4 && i4 < 14 ? 3
                        : 14 <= i4 && i4 < 18 ? 4
                        : 18 <= i4 && i4 < 20 ? 5 : 20 <= i4 && i4 < 22 ? 6 : 7;
                ArrayList histogram2 = new ArrayList<>();
                Iterator it4 = arrayList.iterator();
                while (it4.hasNext()) {
                    Object next4 = it4.next();
                    TopicAction topicAction4 = (TopicAction) next4;
                    int playerStateInt2 = topicAction4.score;
                    Calendar calendar2 = Calendar.getInstance();
                    calendar2.setTimeInMillis(topicAction4.timestamp);
                    int i7 = calendar2.get(7);
                    int i8 = calendar2.get(5);
                    int i9 = calendar2.get(11);
                    int i10 = i9 >= 0 && i9 < 3 ? 8
                            : 3 <= i9 && i9 < 6 ? 1
                            : 6 <= i9 && i9 < 12 ? 2
                            : 12 <= i9 && i9 < 14 ? 3
                            : 14 <= i9 && i9 < 18 ? 4
                            : 18 <= i9 && i9 < 20 ? 5 : 20 <= i9 && i9 < 22 ? 6 : 7;
                    // Adds to the action's existing score: +1 for the same day of month, +2 for
                    // the same weekday and +3 for the same slot. Example: an action at 13:30 last
                    // Tuesday, checked on a Tuesday at 12:10, gains 5.
                    if (i8 == i3) {
                        playerStateInt2++;
                    }
                    if (i7 == i2) {
                        playerStateInt2 += 2;
                    }
                    if (i10 == slot) {
                        playerStateInt2 += 3;
                    }
                    topicAction4.score = playerStateInt2;
                    histogram2.add(topicAction4);
                }
                secondCondition = (ArrayList) CollectionUtils.toMutableList(CollectionUtils.sortedWith(histogram2, new SortComparator(18)));
            } else {
                secondCondition = (ArrayList) CollectionUtils.toMutableList(CollectionUtils.sortedWith(arrayList, new SortComparator(20)));
            }
            // Keeps only the first action for each param1 in sorted order, so the ranking picks
            // which duplicate survives.
            HashSet set = new HashSet<>();
            ArrayList arrayList2 = new ArrayList<>();
            int size = secondCondition.size();
            int i = 0;
            while (i < size) {
                Object obj = secondCondition.get(i);
                i++;
                if (set.add(((TopicAction) obj).param1)) {
                    arrayList2.add(obj);
                }
            }
            SequenceSource obj2 = new SequenceSource(arrayList2, 1);
            SuggestionFilter suggestionFilter = new SuggestionFilter(this, 14);
            FileFilter fileFileT = new FileFilter(obj2, true, suggestionFilter);
            ArrayList recentActions = InsightHelper.recentActions;
            Context context = (Context) this.primary;
            // The count comes from InsightHelper. Zero gives an empty list, a positive count takes
            // that many items lazily after the suggestion filter, and a negative count ends in
            // failRequire.
            int count = InsightHelper.suggestionCount(context);
            if (count >= 0) {
                List limited = SequenceUtils.toList(count == 0 ? NoElements.INSTANCE
                        : (Object) fileFileT instanceof TakeableSequence ? ((TakeableSequence) (Object) fileFileT).take(count) : new LimitedSequence(fileFileT, count, 1));
                return new ArrayList<>(limited);
            }
            Preconditions3.failRequire(MessageFormatter.wrapInt(count, "Requested element count ", " is less than zero."));
            return null;
        }
        ArrayList tVar = new ArrayList<>();
        int size = arrayList.size();
        int i = 0;
        while (i < size) {
            Object obj4 = arrayList.get(i);
            i++;
            TopicAction topicAction7 = (TopicAction) obj4;
            ActionType playerStateInt3 = topicAction7.type;
            // Actions in category 1 stay only when resolveArtwork finds and downloads a logo,
            // which can block on the network; every other category is kept as is.
            if ((playerStateInt3 == null ? -1 : ActionTypeMappings.BY_ORDINAL[playerStateInt3.ordinal()]) == 1 ? resolveArtwork(topicAction7, null) : true) {
                tVar.add(obj4);
            }
        }
        return new ArrayList<>(tVar);
    }

    /**
     * Derives a state code from the fragment's root view: a visible view with zero alpha or an
     * INVISIBLE view gives 4, a visible view with non-zero alpha gives 2, GONE gives 3, and any
     * other visibility fails. The result is false only when exactly one of this code and
     * finalState is 2.
     */
    public boolean isViewVisible() {
        ViewItem viewItem = (ViewItem) this.primary;
        View view = viewItem.fragment.rootView;
        int backStackEntryCount = 4;

        if (view.getAlpha() != 0.0f || view.getVisibility() != 0) {
            int visibility = view.getVisibility();
            if (visibility == 0) {
                backStackEntryCount = 2;
            } else if (visibility != 4) {
                backStackEntryCount = 3;
                if (visibility != 8) {
                    Preconditions3.fail(MessageJoiner.joinInt(visibility, "Unknown visibility "));
                    return false;
                }
            }
        }
        int i2 = viewItem.finalState;
        return backStackEntryCount == i2 || !(backStackEntryCount == 2 || i2 == 2);
    }

    /**
     * Builds a loader for the class held in secondary, backed by loaders from the factory for File
     * and Uri models and by the Context in primary.
     */
    @Override
    public DataLoader createLoader(LoaderFactory loaderFactory) {
        Class cls = (Class) this.secondary;
        return new LocalFileLoader((Context) this.primary, loaderFactory.build(File.class, cls), loaderFactory.build(Uri.class, cls), cls);
    }

    /**
     * Stores only primary; secondary stays null until a method fills it lazily.
     */
    public PlaybackActionHelper(Object primary, int variant) {
        this.variant = variant;
        this.primary = primary;
    }

    public PlaybackActionHelper(ServiceConnector secondary, ServiceBinding primary) {
        this.variant = 13;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * Creates the remote ad loader once per process with double-checked locking on its class;
     * every variant 11 instance shares it in primary, and the request params in secondary supply
     * the payload for notifyRemoteFailure.
     */
    public PlaybackActionHelper(Context context, AdRequestParams params) {
        this.variant = 11;
        if (AdLoaderSingleton.instance == null) {
            synchronized (AdLoaderSingleton.class) {
                if (AdLoaderSingleton.instance == null) {
                    ClientFactory factory = ClientRegistry.instance.factory;
                    AdapterCreator creator = new AdapterCreator();
                    AdLoaderSingleton.instance = (RemoteAdLoader) new RemoteCallTask(factory, context, creator).run(context, false);
                }
            }
        }
        this.primary = AdLoaderSingleton.instance;
        context.getApplicationContext();
        this.secondary = params;
    }

    public PlaybackActionHelper(Bundle secondary, String primary) {
        this.variant = 4;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Fills secondary with count fresh Slot objects; a count of zero or less leaves the list
     * empty.
     */
    public PlaybackActionHelper(int count) {
        this.variant = 6;
        secondary = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            ((ArrayList) secondary).add(new Slot());
        }
    }

    public PlaybackActionHelper(int variant, Object primary, Object secondary) {
        this.variant = variant;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * The byte only tells this constructor apart from the others. Variant 3 allocates nothing.
     * Variant 12 creates a future with an AtomicInteger counter and a completion callback. Every
     * other variant allocates the int[2] that setIndexPair fills.
     */
    public PlaybackActionHelper(int variant, byte unused) {
        this.variant = variant;
        switch (variant) {
            case 3:
                return;
            case 12: {
                AdContext future = new AdContext();
                this.primary = future;
                secondary = new AtomicInteger(0);
                CompletionRunnable onDone = new CompletionRunnable(this, 7);
                DirectExecutor executor = ExecutorFactory.directExecutor;
                future.addListener(new ErrorEvent(0, future, onDone), executor);
                return;
            }
            default:
                secondary = new int[2];
                return;
        }
    }

    /**
     * primary starts null, so unregisterActionReceiver does nothing until registerActionReceiver
     * has created a dispatcher.
     */
    public PlaybackActionHelper(PopupController secondary) {
        this.variant = 1;
        this.secondary = secondary;
    }

    public abstract void handleEvent(ActionEvent event);

    public abstract void onStop();

    public abstract void onResume();

    public abstract void onPause();

    /**
     * The three cipher factories are called only by the key constructor, once with 1 for primary
     * and once with 0 for secondary.
     */
    public abstract ChaCha20Base createCipher(int i, byte[] keyBytes);

    public abstract ChaCha20Base createCipherLegacy(int i, byte[] keyBytes);

    public abstract void onCreate();

    /**
     * Its action count decides whether registerActionReceiver registers anything at all.
     */
    public abstract IntentFilter createIntentFilter();

    public abstract int[] getIntArray(int index);

    public abstract int getCount();

    /**
     * Converts the binder created by loadRemoteCreator into the object that is cached and
     * returned.
     */
    public abstract Object asInterface(IBinder iBinder);

    public abstract void onStart();

    public abstract ChaCha20Base createCipherFips(int i, byte[] keyBytes);

    public abstract void onDestroy();

    public abstract int[] getIntArrayFor(int index);
}
