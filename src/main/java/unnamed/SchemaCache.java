/*
 * Resolves a Schema for a message class and memoizes it per class in a concurrent map owned by the
 * shared INSTANCE. Only GeneratedMessage subclasses are supported. Their MessageInfo, taken from
 * the class's default instance, decides which schema is built, and failures return null without
 * caching anything.
 */
package unnamed;

import j$.util.concurrent.ConcurrentHashMap;

public final class SchemaCache {
    static {
        SchemaCache cache = new SchemaCache();
        INSTANCE = cache;
    }

    public SchemaCache() {
        ConcurrentHashMap map = new ConcurrentHashMap<>();
        this.schemaCache = map;
    }

    public final ConcurrentHashMap schemaCache;

    public static final SchemaCache INSTANCE;

    public final Schema schemaFor(Class messageType) {
        ConcurrentHashMap cache = this.schemaCache;
        Object cached = cache.get(messageType);
        if (cached == null) {
            FieldSetHelper helper = SchemaDefaults.fieldHelper;
            if (!GeneratedMessage.class.isAssignableFrom(messageType)) {
                int supportFlags = ExtensionSupport.flags;
            }
            int supportFlags = ExtensionSupport.flags;
            boolean generated = GeneratedMessage.class.isAssignableFrom(messageType);
            ExtensionHandler noHandler = null;
            if (generated) {
                MessageInfo info;
                try {
                    // Any exception here, including a failed cast to MessageInfo, is reported
                    // through ErrorReporter and yields null, so the next call for the class tries
                    // again.
                    info = (MessageInfo) GeneratedMessage.getDefaultInstance(messageType.asSubclass(GeneratedMessage.class)).invokeOperation(3);
                } catch (Exception e) {
                    String text = "Unable to get message info for ".concat(messageType.getName());
                    ErrorReporter.report(text, e);
                    return null;
                }

                Schema schema;
                // Flag bit 2 selects a FlaggedSchema built on the default instance. Otherwise
                // SchemaFactory gets the standard extension handlers, unless getMode() returns 2,
                // which passes null.
                if ((info.flags & 2) == 2) {
                    FieldSetHelper fieldHelper = SchemaDefaults.fieldHelper;
                    BaseMessage defaultInstance = info.defaultInstance;
                    schema = new FlaggedSchema(fieldHelper, defaultInstance);
                } else {
                    schema = SchemaFactory.newSchema(info, SchemaDefaults.fieldHelper, info.getMode() - 1 != 1 ? ExtensionHandlers.standard : noHandler);
                }

                // Two threads can build schemas for the same class at once. putIfAbsent keeps the
                // first stored one and returns it to the other thread, so every caller sees a
                // single schema per class.
                Schema existing = (Schema) cache.putIfAbsent(messageType, schema);
                if (existing != null) {
                    return existing;
                }

                return schema;
            } else {
                Preconditions3.fail("Unsupported message type: ".concat(messageType.getName()));
                return null;
            }
        } else {
            return (Schema) cached;
        }
    }
}
