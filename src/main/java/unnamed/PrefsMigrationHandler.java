/*
 * Object that plays several roles chosen by kind: a data migration from SharedPreferences, an
 * event consumer, an identity byte-array function, a DefaultState supplier and a factory for
 * crypto primitives. The migration parses each stored string into a FileGroupMetadata and collects
 * the results in a FileGroupsMetadataStore keyed by preference key. createPrimitive either checks
 * an AES-CMAC key size or builds a legacy primitive wrapped with its output prefix.
 */
package unnamed;

import android.content.SharedPreferences;

import java.security.GeneralSecurityException;
import java.util.Iterator;
import java.util.Map;

public final class PrefsMigrationHandler implements DataMigration, ValueConsumer, ValueFunction, ValueProvider5, PrimitiveFactory {
    /**
     * The shared instance uses kind 6, which takes the default branch in both accept and
     * createPrimitive.
     */
    public static final PrefsMigrationHandler INSTANCE = new PrefsMigrationHandler(6);
    public final int kind;

    public PrefsMigrationHandler(int i) {
        this.kind = i;
    }

    @Override
    public final ListHelpers migrate(HostCallbacks hostCallbacks, ListHelpers input) {
        FileGroupsMetadataStore store = (FileGroupsMetadataStore) input;
        BaseRequestHandler s = FileGroupsMetadataStore.newBuilder();
        // Reads every entry of the SharedPreferences object held by the host callbacks' source.
        Iterator<Map.Entry<Object, Object>> it2 = ImmutableMaps.copyOf(((SharedPreferences) hostCallbacks.source).getAll()).entrySet().newIterator();
        while (it2.hasNext()) {
            Map.Entry<Object, Object> next = it2.next();
            String str;
            try {
                // A value that is not a String throws ClassCastException, and a null value is
                // turned into a NullPointerException; both are logged and the entry is skipped.
                str = (String) next.getValue();
                if (str == null) {
                    throw new NullPointerException();
                }
            } catch (NullPointerException | ClassCastException e2) {
                LogUtil.log("SharedPreferences file groups metadata key wasn't a string: %s", e2);
                continue;
            }
            FileGroupMetadata metadata;
            try {
                // Strings that fail to parse are logged and skipped, so one bad entry does not
                // stop the migration.
                metadata = (FileGroupMetadata) ProtoStrings.parseFromString(str, FileGroupMetadata.getDefaultInstance());
            } catch (ProtoParseException e) {
                LogUtil.log("SharedPreferences file groups metadata had unexpected format: %s", e);
                continue;
            }
            String str2 = (String) next.getKey();
            str2.getClass();
            metadata.getClass();
            // copyOnWrite must come before mutableGroups so the write goes to the builder's own
            // instance.
            s.copyOnWrite();
            FileGroupsMetadataStore.mutableGroups((FileGroupsMetadataStore) s.instance).put(str2, metadata);
        }
        return (FileGroupsMetadataStore) s.build();
    }

    @Override
    public final void accept(Object obj) {
        // Kinds 0 to 3 only cast the argument to StatusEvent, which throws ClassCastException for
        // any other type.
        switch (this.kind) {
            case 0:
                StatusEvent statusEvent = (StatusEvent) obj;
                return;
            case 1:
                StatusEvent statusEvent2 = (StatusEvent) obj;
                return;
            case 2:
                StatusEvent statusEvent3 = (StatusEvent) obj;
                return;
            case 3:
                StatusEvent statusEvent4 = (StatusEvent) obj;
                return;
            default:
                ScaleBinder scaleBinder = ((BinderEvent) obj).source.binder;
                if (scaleBinder != null) {
                    ClientBase client = (ClientImpl) scaleBinder.client;
                    PendingTask pendingTask;
                    // The pending task is read under the client's lock but run after the lock is
                    // released, so the lock is not held while it runs.
                    synchronized (client.lock) {
                        pendingTask = client.pendingTask;
                    }
                    if (pendingTask != null) {
                        pendingTask.run();
                    }
                }
                return;
        }
    }

    @Override
    public final Object get() {
        return new DefaultState();
    }

    @Override
    public final Object apply(Object obj) {
        // Identity function: returns its argument unchanged as a byte array.
        byte[] value = (byte[]) obj;
        return value;
    }

    @Override
    public final Object createPrimitive(CryptoKey cryptoKey) throws GeneralSecurityException {
        switch (this.kind) {
            case 4:
                SessionRequest sessionRequest = (SessionRequest) cryptoKey;
                // Only 32-byte keys produce an AesCmacPrimitive; any other size goes to
                // HpkeErrors.fail.
                if (sessionRequest.parameters.keySize == 32) {
                    return new AesCmacPrimitive(sessionRequest);
                }
                HpkeErrors.fail("AesCmacKey size wrong, must be 32 bytes");
                return null;
            default:
                KeyDataFactory keyDataFactory = (KeyDataFactory) cryptoKey;
                ModeConstant modeConstant = ModeConstant.DEFAULT;
                ContextHolder holder = keyDataFactory.holder;
                KeyDataFactory.validate(holder, modeConstant);
                // The key manager is found by the key's type URL and builds the primitive from the
                // key value bytes.
                LegacyPrimitive primitive = (LegacyPrimitive) KeyManagerRegistry.INSTANCE
                        .getKeyManager(LegacyPrimitive.class, (String) holder.typeUrl)
                        .getPrimitive((ByteSequence) holder.value);
                PrefixKind prefixKind = (PrefixKind) holder.outputPrefixType;
                OutputPrefixes.check(prefixKind);
                // The prefix bytes come from the output prefix kind and the key's id requirement,
                // and are stored with the primitive.
                byte[] prefixBytes = OutputPrefixes.prefixFor(prefixKind, (Integer) holder.idRequirement).toBytes();
                return new PrefixedPrimitive(primitive, prefixBytes);
        }
    }
}
