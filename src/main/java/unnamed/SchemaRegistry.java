/*
 * Builds and caches one parsing schema per message class. On a cache miss, schemaFor checks what
 * kind of class it is, reads its message info, and picks either a message-set schema or a regular
 * message schema, with lite or full handler sets depending on the class. The result is stored with
 * putIfAbsent so that concurrent callers agree on one instance. DEFAULT is a shared registry.
 */
package unnamed;

import j$.util.concurrent.ConcurrentHashMap;

public final class SchemaRegistry
{
    /**
     * Keyed by message class; entries are only ever added here, never removed.
     */
    public final ConcurrentHashMap<Class<?>, ProtoSchema> schemaCache = new ConcurrentHashMap<>();
    public final ProtoSchemaFactory factory;

    public static final SchemaRegistry DEFAULT = new SchemaRegistry();

    public SchemaRegistry()
    {
        // This factory's message info source supplies the per-class info used on a cache miss.
        this.factory = new ProtoSchemaFactory(2);
    }

    public final <T> ProtoSchema schemaFor(Class<T> messageType)
    {
        CodecUtils.checkNotNull(messageType, "messageType");
        ConcurrentHashMap<Class<?>, ProtoSchema> cache = this.schemaCache;
        ProtoSchema schema = cache.get(messageType);
        if (schema == null)
        {
            ProtoSchemaFactory hol = this.factory;
            hol.getClass();
            Class<?> messageClass = ProtoSchemaSupport.generatedMessageClass;
            // Accepts classes that extend LiteMessageBase or are assignable to the generated
            // message class, and accepts any class when that generated class was not found;
            // everything else is rejected as not being a message class.
            if (LiteMessageBase.class.isAssignableFrom(messageType) || (messageClass = ProtoSchemaSupport.generatedMessageClass) == null || messageClass.isAssignableFrom(messageType))
            {
                MessageInfoHolder messageInfo = ((MessageInfoSource)hol.messageInfoFactory).messageInfoFor(messageType);
                // Flag bit 2 selects a message-set schema built from the default instance, using
                // lite or full unknown-field and extension handlers.
                if ((messageInfo.flags & 2) == 2)
                {
                    if (LiteMessageBase.class.isAssignableFrom(messageType))
                    {
                        schema = new ProtoMessageSetSchema(ProtoSchemaSupport.liteUnknownFieldSchema, ExtensionHandlers.lite, messageInfo.defaultInstance);
                    }
                    else
                    {
                        UnknownFieldHandler unknownFieldSchema = ProtoSchemaSupport.fullUnknownFieldSchema;
                        ExtensionHandler extensionSchema = ExtensionHandlers.full;
                        // The full extension handler can be absent, and that case is reported as
                        // an incorrectly loaded runtime.
                        if (extensionSchema != null)
                        {
                            schema = new ProtoMessageSetSchema(unknownFieldSchema, extensionSchema, messageInfo.defaultInstance);
                        }
                        else
                        {
                            Preconditions3.illegalState("Protobuf runtime is not correctly loaded.");
                            return null;
                        }
                    }
                }
                else if (LiteMessageBase.class.isAssignableFrom(messageType))
                {
                    InstanceFactory liteFactory = InstanceFactories.lite;

                    ListFieldHandler listFieldSchema = ListFieldHandlers.lite;
                    UnknownFieldHandler messageFactory = ProtoSchemaSupport.liteUnknownFieldSchema;

                    // Syntax ordinal 1 passes no extension handler; any other syntax gets the lite
                    // one.
                    ExtensionHandler extensionSchema = PreferenceWriter.ordinalOf(messageInfo.getSyntax()) != 1 ? ExtensionHandlers.lite : null;
                    MapFieldHandler mapFieldSchema = MapFieldHandlers.lite;
                    if (messageInfo instanceof MessageInfoHolder)
                    {
                        schema = ProtoMessageSchema.newSchema(messageInfo, liteFactory, listFieldSchema, messageFactory, extensionSchema, mapFieldSchema);
                    }
                    else
                    {
                        int[] emptyInts = ProtoMessageSchema.EMPTY_INT_ARRAY;
                        ErrorReporter.fail();
                        return null;
                    }
                }
                else
                {
                    InstanceFactory liteFactory2 = InstanceFactories.full;
                    ListFieldHandler listFieldSchema2 = ListFieldHandlers.full;
                    UnknownFieldHandler messageFactory = ProtoSchemaSupport.fullUnknownFieldSchema;
                    ExtensionHandler extensionSchema = null;
                    // The same syntax rule applies to full classes, but a missing full extension
                    // handler is reported rather than passed as null.
                    if (PreferenceWriter.ordinalOf(messageInfo.getSyntax()) != 1)
                    {
                        extensionSchema = ExtensionHandlers.full;
                        if (extensionSchema == null)
                        {
                            Preconditions3.illegalState("Protobuf runtime is not correctly loaded.");
                            return null;
                        }
                    }
                    MapFieldHandler mapFieldSchema = MapFieldHandlers.full;
                    if (messageInfo instanceof MessageInfoHolder)
                    {
                        schema = ProtoMessageSchema.newSchema(messageInfo, liteFactory2, listFieldSchema2, messageFactory, extensionSchema, mapFieldSchema);
                    }
                    else
                    {
                        int[] emptyInts = ProtoMessageSchema.EMPTY_INT_ARRAY;
                        ErrorReporter.fail();
                        return null;
                    }
                }
            }
            else
            {
                Preconditions3.illegalArgument("Message classes must extend GeneratedMessage or GeneratedMessageLite");
                return null;
            }
            // If another thread stored a schema first, that schema is returned and this one is
            // dropped, so every caller sees one instance per class.
            ProtoSchema existing = cache.putIfAbsent(messageType, schema);
            if (existing != null) schema = existing;
        }
        return schema;
    }
}
