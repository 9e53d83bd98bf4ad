/*
 * Serves many unrelated interfaces from one class. The int kind fixed at construction picks which
 * branch runs in createKey, transform, getFlagValue and accept. create, createForClass and the
 * registration logging callbacks behave the same for every kind. Shared instances for selected
 * kinds are built once in the static block. A static helper also builds and loads the ad webview
 * under a relaxed StrictMode policy.
 */
package unnamed;

import android.content.Context;
import android.os.StrictMode;
import android.util.Log;

import j$.util.concurrent.ConcurrentHashMap;

import java.lang.ref.ReferenceQueue;
import java.security.GeneralSecurityException;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import javax.crypto.Cipher;

public final class TypedFactory implements PrimitiveCreator, FailureHandler, ValueTransformer, FlagSupplier, NotificationHandler, PrimitiveFactory, KeyPrimitiveFactory, ClassPrimitiveFactory, SuccessHandler, ListenerEvent {
    public static final TypedFactory TWENTY_NINE;
    public static final TypedFactory TWENTY_SEVEN;
    public static final TypedFactory TWENTY_SIX;
    public static final TypedFactory TWENTY_FIVE;
    public static final TypedFactory TWENTY_FOUR;
    public static final TypedFactory TWENTY_TWO;
    public static final TypedFactory TWENTY;
    public static final TypedFactory EIGHTEEN;
    public static final TypedFactory FIFTEEN;
    public static final TypedFactory THIRTEEN;
    public static final TypedFactory TWELVE;
    public static final TypedFactory ELEVEN;
    public static final TypedFactory TEN;
    public static final TypedFactory NINE;
    public static final TypedFactory EIGHT;
    public static final TypedFactory SIX;
    public static final TypedFactory THREE;

    public static final TypedFactory ONE;
    public static final TypedFactory ZERO;
    /**
     * Selects the branch in each kind-dependent method; a value that matches no case falls to that
     * method's default branch.
     */
    public final int kind;

    static {
        // One shared instance is built per listed kind. Kinds not listed here, such as 16, are
        // created with new where they are used.
        TypedFactory zero = new TypedFactory(0);
        ZERO = zero;
        TypedFactory one = new TypedFactory(1);
        ONE = one;
        TypedFactory three = new TypedFactory(3);
        THREE = three;
        TypedFactory six = new TypedFactory(6);
        SIX = six;
        TypedFactory eight = new TypedFactory(8);
        EIGHT = eight;
        TypedFactory nine = new TypedFactory(9);
        NINE = nine;
        TypedFactory ten = new TypedFactory(10);
        TEN = ten;
        TypedFactory eleven = new TypedFactory(11);
        ELEVEN = eleven;
        TypedFactory twelve = new TypedFactory(12);
        TWELVE = twelve;
        TypedFactory thirteen = new TypedFactory(13);
        THIRTEEN = thirteen;
        TypedFactory fifteen = new TypedFactory(15);
        FIFTEEN = fifteen;
        TypedFactory eighteen = new TypedFactory(18);
        EIGHTEEN = eighteen;
        TypedFactory twenty = new TypedFactory(20);
        TWENTY = twenty;
        TypedFactory twentyTwo = new TypedFactory(22);
        TWENTY_TWO = twentyTwo;
        TypedFactory twentyFour = new TypedFactory(24);
        TWENTY_FOUR = twentyFour;
        TypedFactory twentyFive = new TypedFactory(25);
        TWENTY_FIVE = twentyFive;
        TypedFactory twentySix = new TypedFactory(26);
        TWENTY_SIX = twentySix;
        TypedFactory twentySeven = new TypedFactory(27);
        TWENTY_SEVEN = twentySeven;
        TypedFactory twentyNine = new TypedFactory(29);
        TWENTY_NINE = twentyNine;
    }

    public TypedFactory(int kind) {
        this.kind = kind;
    }

    /**
     * Initializes flag keys, then builds a WebViewLoader and loads it. FlagKeys.initialize runs
     * outside the try, so its failures propagate unwrapped. Any throwable from building or loading
     * is wrapped in WebViewInitException.
     */
    public static final AdRequestHolder initWebView(Context context, SignalsProvider signalsProvider, String productionUrl, boolean firstParty, boolean onScreenOnly, AdCache cache, TouchEventState inspectorCreator, AdSlotHandle stateStore, ModeBinder mediumAssetStore, VideoFolderCache directoryCreator, ProfileSource startupBootstrap, AdSettings adSettings, TestUrlProvider testUrl, StartupSettings inspectorNonagonCommand, ClientJarCreator clientJarCreator, EventReporter httpClientFactory) throws WebViewInitException {
        FlagKeys.initialize(context);
        try {
            // The loader takes inspectorNonagonCommand last, after httpClientFactory, which
            // differs from this method's parameter order.
            WebViewLoader loader = new WebViewLoader(context, signalsProvider, productionUrl, firstParty, onScreenOnly, cache, inspectorCreator, stateStore, mediumAssetStore, directoryCreator, startupBootstrap, adSettings, testUrl, clientJarCreator, httpClientFactory, inspectorNonagonCommand);
            StrictMode.ThreadPolicy old = StrictMode.getThreadPolicy();
            // Disk reads and writes are allowed only while load runs, layered on top of the
            // caller's existing policy.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder(old).permitDiskReads().permitDiskWrites().build();
            StrictMode.setThreadPolicy(policy);
            try {
                AdRequestHolder adRequestHolder = (AdRequestHolder) loader.load();
                return adRequestHolder;
            } finally {
                // Restores the caller's thread policy even when load throws.
                StrictMode.setThreadPolicy(old);
            }
        } catch (Throwable t) {
            throw new WebViewInitException("Webview initialization failed.", t);
        }
    }

    @Override
    public Object create(KeyEntry entry) throws GeneralSecurityException {
        CryptoKey keyData = entry.getKey();
        if (keyData instanceof StreamAeadKey) {
            StreamAeadKey streamKey = (StreamAeadKey) keyData;
            return StreamAead.create(streamKey);
        } else if (keyData instanceof BasicAeadKey) {
            BasicAeadKey basicKey = (BasicAeadKey) keyData;
            return AeadCipher.create(basicKey);
        } else if (keyData instanceof SivAeadKey) {
            return SivAead.create((SivAeadKey) keyData);
        } else {
            if (keyData instanceof AdResultHolder) {
                return HolderAead.create((AdResultHolder) keyData);
            }
            if (keyData instanceof ExtendedNonceAeadKey) {
                ExtendedNonceAeadKey extendedKey = (ExtendedNonceAeadKey) keyData;
                ByteSequence prefix = extendedKey.outputPrefix;
                ValueHolder material = extendedKey.keyMaterial;
                // When the JCE cipher is supported, key material and output prefix go to the JCE
                // implementation with that cipher's provider. Otherwise AeadCipher is built with
                // the extra argument 4.
                if (JceExtendedNonceAead.isSupported()) {
                    Cipher cipher = JceExtendedNonceAead.getCipher();
                    return new JceExtendedNonceAead(((ByteSequence) material.delegate).toByteArray(), prefix.toByteArray(), cipher.getProvider());
                }
                return new AeadCipher(((ByteSequence) material.delegate).toByteArray(), prefix.toByteArray(), 4);
            } else if (keyData instanceof NonceAeadKey) {
                NonceAeadKey nonceKey = (NonceAeadKey) keyData;
                ByteSequence prefix2 = nonceKey.outputPrefix;
                ValueHolder material2 = nonceKey.keyMaterial;
                // Uses the same support check and cipher as the extended-nonce branch, but builds
                // JceNonceAead, or falls back to AeadCipher with 0 instead of 4.
                if (JceExtendedNonceAead.isSupported()) {
                    Cipher cipher2 = JceExtendedNonceAead.getCipher();
                    return new JceNonceAead(((ByteSequence) material2.delegate).toByteArray(), prefix2.toByteArray(), cipher2.getProvider());
                }
                return new AeadCipher(((ByteSequence) material2.delegate).toByteArray(), prefix2.toByteArray(), 0);
            } else if (keyData instanceof DerivedAeadKey) {
                return DerivedAead.create((DerivedAeadKey) keyData);
            } else {
                // Any other key class is rejected; a key of class Foo gives the message "Unknown
                // key class: class Foo".
                throw new GeneralSecurityException("Unknown key class: ".concat(keyData.getClass().toString()));
            }
        }
    }

    @Override
    public Object createKey(CryptoKey format) throws GeneralSecurityException {
        // Kind 23 treats format as a BasicAeadKey. Every other kind treats it as an envelope key,
        // so a key of the other type fails with ClassCastException.
        switch (this.kind) {
            case 23:
                BasicAeadKey key = (BasicAeadKey) format;
                return AeadCipher.create(key);
            default:
                EnvelopeAeadKey envelopeKey = (EnvelopeAeadKey) format;
                EnvelopeParameters parameters = envelopeKey.parameters;
                String str = parameters.kekUri;
                KeyTemplateData template = parameters.dekTemplate;
                // The KEK URI is validated before a remote AEAD client is looked up for it.
                KmsClientRegistry.validate(str);
                RemoteAead remoteAead = RemoteAeadClients.forUri(str);
                byte[] sharedBytes = EnvelopeAead.SHARED_BYTES;
                ProtoMessage12 parsed = null;
                try {
                    // The DEK template is serialized and parsed back; a parse failure surfaces as
                    // GeneralSecurityException.
                    parsed = ProtoMessage12.parseFrom(TemplateSerializer.serialize(template), av8.b);
                } catch (ProtoParseException e) {
                    throw new GeneralSecurityException(e);
                }
                EnvelopeAead proto = new EnvelopeAead(parsed, remoteAead);
                ByteSequence prefix = envelopeKey.outputPrefix;
                // The envelope AEAD is combined with the key's output prefix.
                return new AeadCipher(proto, prefix.toByteArray());
        }
    }

    @Override
    public void onRegistrationFailed(Throwable cause) {
        Log.i("MddModelManager", "Failed to register file groups.", cause);
    }

    @Override
    public Object createForClass(KeysetPrimitives primitives, Class aeadClass) throws GeneralSecurityException {
        // Only AeadPrimitive is accepted, and the keyset primitives are wrapped with a new kind-16
        // instance.
        if (aeadClass == AeadPrimitive.class) {
            return aeadClass.cast(PrimitiveWrapping.wrap(primitives, new TypedFactory(16)));
        }
        // Any other class goes to HpkeErrors.fail; the null return is reached only if that call
        // returns.
        HpkeErrors.fail("AeadConfigurationV1 can only create AEADs");
        return null;
    }

    @Override
    public Object transform(ContextHolder mr) {
        // Kind 4 returns a PluginSet built from mr's PluginEntry set. Every other kind creates a
        // new cleaner.
        switch (this.kind) {
            case 4:
                Set cd = mr.setOf(PluginEntry.class);
                return new PluginSet(cd);
            default:
                ResourceCleaner cleaner = new ResourceCleaner();
                ReferenceQueue referenceQueue = cleaner.queue;
                NoisyAudioEvent vz = new NoisyAudioEvent(4);
                Set<CleanupReference> set = cleaner.references;
                // The cleaner records a reference to itself in its own reference set, bound to its
                // queue.
                set.add(new CleanupReference(cleaner, referenceQueue, set, vz));
                TaskRunnable3 r6 = new TaskRunnable3(16, referenceQueue, set);
                // Each call on a non-4 kind starts its own MlKitCleaner thread over the cleaner's
                // queue and set. As a daemon thread it does not keep the JVM alive.
                Thread thread = new Thread(r6, "MlKitCleaner");
                thread.setDaemon(true);
                thread.start();
                return cleaner;
        }
    }

    @Override
    public void onNotification(SizeInitializer initializer) {
    }

    @Override
    public Object getFlagValue() {
        // Each kind reads one configured flag, except kinds 14 and 19, which build an empty
        // container. Flag branches read FeatureFlagKeys.KEYS and call a supplier's get before the
        // lookup.
        switch (this.kind) {
            case 3:
                List list = FeatureFlagKeys.KEYS;
                MeasurementFlags.SUPPLIER.get();
                // Long flag values are narrowed to int by a cast; the default of 10 becomes
                // Integer 10.
                return Integer.valueOf((int) ((Long) FlagFactory.INSTANCE.longFlag(10L, 74, "measurement.upload.max_realtime_events_per_day").get()).longValue());
            case 24:
                List list24 = FeatureFlagKeys.KEYS;
                MeasurementFlags.SUPPLIER.get();
                return Integer.valueOf((int) ((Long) FlagFactory.INSTANCE.longFlag(1000L, 24, "measurement.rb.max_trigger_registrations_per_day").get()).longValue());
            case 18:
                List list18 = FeatureFlagKeys.KEYS;
                MeasurementFlags.SUPPLIER.get();
                return (String) FlagFactory.INSTANCE.stringFlag(7, "measurement.config.url_authority", "app-measurement.com").get();
            case 0:
                List list2 = FeatureFlagKeys.KEYS;
                StringFlagSet stringFlags = (StringFlagSet) StringFlagSetSupplier.INSTANCE.supplier.value;
                return (String) StringFlagSet.STRING_FLAG.get();
            case 1:
                List list3 = FeatureFlagKeys.KEYS;
                StringFlagSet otherStringFlags = (StringFlagSet) StringFlagSetSupplier.INSTANCE.supplier.value;
                return (String) StringFlagSet.SECOND_STRING_FLAG.get();
            case 6:
                List list6 = FeatureFlagKeys.KEYS;
                MeasurementFlags.SUPPLIER.get();
                return (Long) FlagFactory.INSTANCE.longFlag(21600000L, 52, "measurement.sgtm.upload.retry_max_wait").get();
            case 8:
                List list8 = FeatureFlagKeys.KEYS;
                MeasurementFlags.SUPPLIER.get();
                return (Long) FlagFactory.INSTANCE.longFlag(43200000L, 63, "measurement.upload.backoff_period").get();
            case 9:
                List list9 = FeatureFlagKeys.KEYS;
                MeasurementFlags.SUPPLIER.get();
                return (Long) FlagFactory.INSTANCE.longFlag(86400000L, 53, "measurement.upload.stale_data_deletion_interval").get();
            case 14:
                // Kinds 14 and 19 return a fresh empty concurrent map or sorted set on every call
                // rather than a flag value.
                return new ConcurrentHashMap();
            case 15:
                List list15 = FeatureFlagKeys.KEYS;
                MeasurementFlags.SUPPLIER.get();
                return (Long) FlagFactory.INSTANCE.longFlag(5000L, 36, "measurement.service_client.idle_disconnect_millis").get();
            case 19:
                return new TreeSet();
            case 20:
                List list20 = FeatureFlagKeys.KEYS;
                MeasurementFlags.SUPPLIER.get();
                return Integer.valueOf((int) ((Long) FlagFactory.INSTANCE.longFlag(100L, 3, "measurement.max_bundles_per_iteration").get()).longValue());
            case 26:
                List list26 = FeatureFlagKeys.KEYS;
                BooleanFlagSet booleanFlags = (BooleanFlagSet) BooleanFlagSetSupplier.INSTANCE.supplier.value;
                return (Boolean) BooleanFlagSet.BOOLEAN_FLAG.get();
            case 27:
                List list27 = FeatureFlagKeys.KEYS;
                SwitchFlagSet switchFlags = (SwitchFlagSet) SwitchFlagSetSupplier.INSTANCE.supplier.value;
                return (Boolean) SwitchFlagSet.BOOLEAN_FLAG.get();
            // Any kind without a case, for example 2, reads the attribution boolean flag whose
            // default is true.
            default:
                List list7 = FeatureFlagKeys.KEYS;
                AttributionFlags.SUPPLIER.get();
                return (Boolean) AttributionFlagFactory.INSTANCE.booleanFlag(8, "measurement.rb.attribution.uuid_generation", true).get();
        }
    }

    @Override
    public void onSuccess(Object result) {
        // result must be a Boolean, otherwise the cast throws ClassCastException.
        Boolean registered = (Boolean) result;
        Log.i("MddModelManager", "File groups registered: ".concat(String.valueOf(registered)));
    }

    @Override
    public void accept(Object obj) {
        // Kinds 10 to 13 each expect a specific callback type. Any other kind casts obj to
        // ChangeCallback, so an object of the wrong type throws ClassCastException.
        switch (this.kind) {
            case 11:
                ((AdStateListener) obj).onStateChanged();
                break;
            case 12:
                ((StateCallback) obj).notifyState();
                break;
            case 13:
                ((UpdateCallback) obj).notifyUpdate();
                break;
            case 10:
                ((EventCallback) obj).notifyEvent();
                break;
            default:
                ((ChangeCallback) obj).notifyChange();
                break;
        }
    }
}
