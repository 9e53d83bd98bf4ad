/*
 * Caches one MessageSchema per message class in a concurrent map and builds it on the first
 * request. The build checks the class type, asks the factory for a MessageInfo, then picks schema
 * parts. flags & 2 selects an UnknownFieldSetSchema wrapper. Otherwise, BaseMessage subclasses get
 * lite parts and other classes get full parts, with flags & 1 deciding whether an extension schema
 * is supplied. Two concurrent first calls may each build a schema, but putIfAbsent makes both
 * return the same instance.
 */
package unnamed;

import j$.util.concurrent.ConcurrentHashMap;

public final class MessageSchemaRegistry {
   public static final MessageSchemaRegistry DEFAULT = new MessageSchemaRegistry();
   public final ConcurrentHashMap schemaCache = new ConcurrentHashMap();
   public final HostCallbacks messageInfoFactory = new HostCallbacks(1);

   public final MessageSchema schemaFor(Class messageType) {
      Charsets.checkNotNull(messageType, "messageType");
      ConcurrentHashMap schemaCache = this.schemaCache;
      MessageSchema cached = (MessageSchema)schemaCache.get(messageType);
      if (cached == null) {
         HostCallbacks factory = this.messageInfoFactory;
         factory.getClass();
         Class generatedClass = SchemaUtil.generatedMessageClass;
         // A BaseMessage subclass passes; any other class fails only when generatedMessageClass is
         // non-null and not its supertype, so a null generatedMessageClass lets any class through.
         if (!BaseMessage.class.isAssignableFrom(messageType)) {
            Class generatedMessageClass = SchemaUtil.generatedMessageClass;
            if (generatedMessageClass != null && !generatedMessageClass.isAssignableFrom(messageType)) {
               Preconditions3.throwInvalidType("Message classes must extend GeneratedMessageV3 or GeneratedMessageLite");
               return null;
            }
         }

         MessageInfo messageInfo = ((MessageInfoFactory)factory.delegate).messageInfoFor(messageType);
         MessageSchema schema;
         // flags & 2 builds a schema around the default instance, with lite parts for BaseMessage
         // subclasses and full parts otherwise.
         if ((messageInfo.flags & 2) == 2) {
            if (BaseMessage.class.isAssignableFrom(messageType)) {
               schema = new UnknownFieldSetSchema(SchemaUtil.liteUnknownFieldSchema, ExtensionSchemas.lite, messageInfo.defaultInstance);
            } else {
               UnknownFieldSchema unknownFieldSchema = SchemaUtil.fullUnknownFieldSchema;
               ExtensionSchema extensionSchema = ExtensionSchemas.full;
               // Full-runtime paths need ExtensionSchemas.full, and a null value stops the build
               // with an illegal-state error.
               if (extensionSchema == null) {
                  Preconditions3.throwIllegalState("Protobuf runtime is not correctly loaded.");
                  return null;
               }

               schema = new UnknownFieldSetSchema(unknownFieldSchema, extensionSchema, messageInfo.defaultInstance);
            }
         } else if (BaseMessage.class.isAssignableFrom(messageType)) {
            // flags & 1 decides whether the lite extension schema is supplied; without it, null is
            // passed.
            if ((messageInfo.flags & 1) == 1) {
               schema = MessageSchemaImpl.newSchema(messageInfo, NewInstanceSchemas.lite, ListFieldSchemas.lite, SchemaUtil.liteUnknownFieldSchema, ExtensionSchemas.lite, MapFieldSchemas.lite);
            } else {
               schema = MessageSchemaImpl.newSchema(messageInfo, NewInstanceSchemas.lite, ListFieldSchemas.lite, SchemaUtil.liteUnknownFieldSchema, null, MapFieldSchemas.lite);
            }
         } else if ((messageInfo.flags & 1) == 1) {
            NewInstanceSchema newInstanceSchema = NewInstanceSchemas.full;
            ListFieldSchema listFieldSchema = ListFieldSchemas.full;
            UnknownFieldSchema unknownFieldSchema = SchemaUtil.fullUnknownFieldSchema;
            ExtensionSchema extensionSchema = ExtensionSchemas.full;
            if (extensionSchema == null) {
               Preconditions3.throwIllegalState("Protobuf runtime is not correctly loaded.");
               return null;
            }

            schema = MessageSchemaImpl.newSchema(messageInfo, newInstanceSchema, listFieldSchema, unknownFieldSchema, extensionSchema, MapFieldSchemas.full);
         } else {
            // Full classes without flags & 1 use the proto3 unknown-field schema and no extension
            // schema.
            schema = MessageSchemaImpl.newSchema(messageInfo, NewInstanceSchemas.full, ListFieldSchemas.full, SchemaUtil.proto3UnknownFieldSchema, null, MapFieldSchemas.full);
         }

         // putIfAbsent keeps whichever schema was stored first, so a racing caller's build is
         // discarded.
         MessageSchema existing = (MessageSchema)schemaCache.putIfAbsent(messageType, schema);
         if (existing != null) {
            return existing;
         }
         return schema;
      }

      return cached;
   }
}
