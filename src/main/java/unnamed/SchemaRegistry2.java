/*
 * Process-wide cache that builds one MessageSchema per message class and reuses it. schemaFor
 * checks the concurrent map first, builds a schema with createSchema on a miss, and stores it with
 * putIfAbsent. createSchema asks the factory's ViewInitializer for the class's message info and
 * chooses the schema kind from it.
 */
package unnamed;

import j$.util.concurrent.ConcurrentHashMap;

import java.nio.charset.Charset;

public final class SchemaRegistry2 {
	public final static SchemaRegistry2 INSTANCE = new SchemaRegistry2();
	public final ConcurrentHashMap schemaCache;
	public final ActivityHolder factory;

	public SchemaRegistry2() {
		super();
		this.schemaCache = new ConcurrentHashMap();
		this.factory = new ActivityHolder(1);
	}

	public final MessageSchema schemaFor(Class messageType) {
		Charset charset = CharsetConstants.DEFAULT_CHARSET;
		if (messageType != null) {
			MessageSchema existing = (MessageSchema)this.schemaCache.get(messageType);
			if (existing != null) {
				return existing;
			}
			MessageSchema newSchema = this.createSchema(messageType);
			// If two threads miss at the same time, both build a schema, but putIfAbsent keeps the
			// first one stored and both callers return that one.
			MessageSchema raced = (MessageSchema)this.schemaCache.putIfAbsent(messageType, newSchema);
			return (MessageSchema)(raced != null ? raced : newSchema);
		}
		// A null class is reported as a null argument and null is returned.
		ErrorReporter2.reportNullArgument("messageType");
		return null;
	}

	private MessageSchema createSchema(Class messageType) {
		ActivityHolder holder = this.factory;
		RawMessageInfo2 messageInfo = ((ViewInitializer)holder.viewInitializer).messageInfoFor(messageType);
		EventTypeA eventType;

		MessageSchema schema;
		// Flag bit 2 selects a LiteSchema built from the info's own schema. Otherwise fieldKind 2
		// gets a null event type and any other kind gets FieldConstants.DEFAULT.
		if ((messageInfo.flags & 2) == 2) {
			schema = new LiteSchema(SchemaConstants.DEFAULT_SCHEMA, messageInfo.schema);
		} else {
			eventType = messageInfo.fieldKind() - 1 != 1 ? FieldConstants.DEFAULT : null;
			schema = SchemaFactory.create(messageInfo, SchemaConstants.DEFAULT_SCHEMA, eventType);
		}
		return schema;
	}
}
