/*
 * Protobuf-lite style message for a model download's status. It holds strings, two byte payloads,
 * a state stored as an int, a retry count, a timestamp and two repeated lists. Each static setter
 * writes a field and sets that field's bit in presenceFlags. The list adders first swap an
 * immutable list for a mutable copy. dynamicMethod answers the runtime's numbered requests for the
 * default instance, a lazily built parser, a builder, a new instance, schema info and the memoized
 * initialization state.
 */
package unnamed;

import java.util.ArrayList;

public final class ModelDownloadStatus extends LiteMessageBase implements MessageInterface {
    private static final ModelDownloadStatus DEFAULT_INSTANCE;
    /**
     * Volatile so that the double-checked lazy creation in dynamicMethod publishes the parser to
     * other threads.
     */
    private static volatile MessageParser2 parser;
    private String cacheKey;
    private BlobBytes firstPayload;
    private String description;
    private ProtobufList extraItems;
    private ProtobufList items;
    /**
     * Starts at 2. The default branch of dynamicMethod sets it to 1 or 0, depending on whether a
     * message is passed, and request 1 returns it.
     */
    private byte memoizedIsInitialized;
    private String packageName;
    /**
     * Bit map: 0x1 packageName, 0x2 versionName, 0x4 url, 0x8 retryCount, 0x10 state, 0x20
     * timestamp, 0x40 cacheKey, 0x80 firstPayload, 0x100 secondPayload and 0x400 description.
     * Setting the url and state gives 0x14.
     */
    private int presenceFlags;
    private int retryCount;
    private BlobBytes secondPayload;
    private SchemaInfo schemaInfo;
    private int stateValue;
    private long timestampMillis;
    private String url;
    private String versionName;

    static {
        LiteMessageBase.registerDefaultInstance(ModelDownloadStatus.class, DEFAULT_INSTANCE = new ModelDownloadStatus());
    }

    /**
     * Both lists start as the shared ProtoArrayList.EMPTY. The adders must therefore copy before
     * writing and never mutate that shared list.
     */
    public ModelDownloadStatus() {
        this.memoizedIsInitialized = 2;
        this.packageName = "";
        this.versionName = "";
        this.url = "";
        this.items = ProtoArrayList.EMPTY;
        this.cacheKey = "";
        this.extraItems = ProtoArrayList.EMPTY;
        this.description = "";
    }

    /**
     * Copy-on-write: a list that is not mutable is replaced by a mutable copy with twice its size
     * as capacity (3 gives 6, 0 gives 0), then the new elements are added to it.
     */
    public static void addAllItems(final ModelDownloadStatus o, final ArrayList list) {
        final ProtobufList items = o.items;
        if (!((MutableFlagList) items).isMutable) {
            final int size = items.size();
            o.items = items.mutableCopyWithCapacity(size + size);
        }
        ListHelpers.addAll(list, o.items);
    }

    public static void addAllExtraItems(final ModelDownloadStatus o, final ProtobufList list) {
        final ProtobufList extraItems = o.extraItems;
        if (!((MutableFlagList) extraItems).isMutable) {
            final int size = extraItems.size();
            o.extraItems = extraItems.mutableCopyWithCapacity(size + size);
        }
        ListHelpers.addAll(list, o.extraItems);
    }

    /**
     * The list gets the same copy-on-write step as addAllItems before the single record is
     * appended.
     */
    public static void addItem(final ModelDownloadStatus o, final AudioNoteRecord audioNoteRecord) {
        final ProtobufList items = o.items;
        if (!((MutableFlagList) items).isMutable) {
            final int size = items.size();
            o.items = items.mutableCopyWithCapacity(size + size);
        }
        o.items.add(audioNoteRecord);
    }

    /**
     * Unlike the payload and string setters that call getClass, this setter and setCacheKey accept
     * null, and the presence bit is still set.
     */
    public static void setUrl(final ModelDownloadStatus modelDownloadStatus, final String url) {
        modelDownloadStatus.presenceFlags |= 0x4;
        modelDownloadStatus.url = url;
    }

    public static void setTimestampMillis(final ModelDownloadStatus modelDownloadStatus, final long timestampMillis) {
        modelDownloadStatus.presenceFlags |= 0x20;
        modelDownloadStatus.timestampMillis = timestampMillis;
    }

    public static void setSecondPayload(final ModelDownloadStatus modelDownloadStatus, final BlobBytes secondPayload) {
        // getClass throws NullPointerException on a null payload before any write, so neither the
        // field nor presenceFlags changes.
        secondPayload.getClass();
        modelDownloadStatus.secondPayload = secondPayload;
        modelDownloadStatus.presenceFlags |= 0x100;
    }

    public static void setFirstPayload(final ModelDownloadStatus modelDownloadStatus, final BlobBytes firstPayload) {
        firstPayload.getClass();
        modelDownloadStatus.firstPayload = firstPayload;
        modelDownloadStatus.presenceFlags |= 0x80;
    }

    public static void setPackageName(final ModelDownloadStatus modelDownloadStatus, final String packageName) {
        packageName.getClass();
        modelDownloadStatus.presenceFlags |= 0x1;
        modelDownloadStatus.packageName = packageName;
    }

    public static void setDescription(final ModelDownloadStatus modelDownloadStatus, final String description) {
        description.getClass();
        modelDownloadStatus.presenceFlags |= 0x400;
        modelDownloadStatus.description = description;
    }

    public static void setVersionName(final ModelDownloadStatus modelDownloadStatus, final String versionName) {
        versionName.getClass();
        modelDownloadStatus.presenceFlags |= 0x2;
        modelDownloadStatus.versionName = versionName;
    }

    /**
     * Stores only the enum's numeric value. A null state throws before the flag is set.
     */
    public static void setState(final ModelDownloadStatus modelDownloadStatus, final DownloadState downloadState) {
        modelDownloadStatus.stateValue = downloadState.value;
        modelDownloadStatus.presenceFlags |= 0x10;
    }

    public static void setCacheKey(final ModelDownloadStatus modelDownloadStatus, final String cacheKey) {
        modelDownloadStatus.presenceFlags |= 0x40;
        modelDownloadStatus.cacheKey = cacheKey;
    }

    public static void setRetryCount(final ModelDownloadStatus modelDownloadStatus, final int retryCount) {
        modelDownloadStatus.presenceFlags |= 0x8;
        modelDownloadStatus.retryCount = retryCount;
    }

    public static MessageBuilder newBuilder() {
        return (MessageBuilder) ModelDownloadStatus.DEFAULT_INSTANCE.createBuilder();
    }

    public final String getCacheKey() {
        return this.cacheKey;
    }

    public final ProtobufList getItems() {
        return this.items;
    }

    @Override
    public final Object dynamicMethod(final int i, final LiteMessageBase message) {
        // The switch is on i-1: request 1 returns the memoized state, 3 the schema info, 4 a new
        // instance, 5 a builder, 6 the default instance and 7 the parser. Any other code updates
        // the memoized state from the message and returns null.
        switch (i - 1) {
            default: {
                this.memoizedIsInitialized = (byte) ((message == null) ? 0 : 1);
                return null;
            }
            case 5: {
                return ModelDownloadStatus.DEFAULT_INSTANCE;
            }
            case 6: {
                MessageParser2 messageParser2;
                // Double-checked locking on the class object ensures at most one parser is
                // created, even when several threads race.
                if ((messageParser2 = ModelDownloadStatus.parser) == null) {
                    synchronized (ModelDownloadStatus.class) {
                        if ((messageParser2 = ModelDownloadStatus.parser) == null) {
                            messageParser2 = new DefaultInstanceParser(ModelDownloadStatus.DEFAULT_INSTANCE);
                            ModelDownloadStatus.parser = messageParser2;
                        }
                    }
                }
                return messageParser2;
            }
            case 4: {
                return new MessageBuilder(ModelDownloadStatus.DEFAULT_INSTANCE);
            }
            case 3: {
                return new ModelDownloadStatus();
            }
            case 2: {
                return new MessageInfo2(ModelDownloadStatus.DEFAULT_INSTANCE, "", new Object[] { "", "", "", AudioNoteRecord.class, "", "", "", ItemDescriptor.VERIFIER, "", "", "", "", "", "", "", "" });
            }
            case 0: {
                return this.memoizedIsInitialized;
            }
        }
    }

    public final int getItemCount() {
        return this.items.size();
    }

    public final int getRetryCount() {
        return this.retryCount;
    }

    public final long getTimestampMillis() {
        return this.timestampMillis;
    }

    public final AudioNoteRecord getItem(final int n) {
        return (AudioNoteRecord) this.items.get(n);
    }

    /**
     * Maps stored values 0 to 3 onto states. Any other value, for example 7, falls back to
     * UNSPECIFIED rather than throwing.
     */
    public final DownloadState getState() {
        final int stateValue = this.stateValue;
        if (stateValue == 0) {
            return DownloadState.UNSPECIFIED;
        }
        if (stateValue == 1) {
            return DownloadState.DOWNLOADED;
        }
        if (stateValue == 2) {
            return DownloadState.PENDING;
        }
        if (stateValue != 3) {
            return DownloadState.UNSPECIFIED;
        }
        return DownloadState.PENDING_CUSTOM_VALIDATION;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public final String getVersionName() {
        return this.versionName;
    }
}
