/*
 * Collects protocol-buffer fields that a message does not recognise. One method gives a message
 * its own writable store, and the other reads one tagged field from a parsing context into a
 * store, recursing for groups.
 */
package unnamed;

public final class UnknownFieldUtil {
	public static UnknownFieldStore getMutableUnknownFields(Object obj) {
		LiteProtoMessage message = (LiteProtoMessage) obj;
		UnknownFieldStore unknownFieldStore = message.unknownFields;
		// EMPTY is shared, so it is replaced by a fresh store with capacity 8 before any write,
		// and the message keeps that new store.
		if (unknownFieldStore == UnknownFieldStore.EMPTY) {
			unknownFieldStore = new UnknownFieldStore(0, new int[8], new Object[8], true);
			message.unknownFields = unknownFieldStore;
		}
		return unknownFieldStore;
	}

	public static boolean mergeFieldFrom(int depth, CoreContext coreContext, Object obj) throws ProtocolParseException {
		UnknownFieldStore unknownFieldStore = (UnknownFieldStore) obj;
		int tag = coreContext.tag;
		FormatSpec2 input = (FormatSpec2) coreContext.input;
		// The low three bits of the tag are the wire type and the rest is the field number; tag 26
		// gives field 3 with wire type 2.
		int fieldNumber = tag >>> 3;
		int wireType = tag & 7;
		if (wireType == 0) {
			coreContext.requireWireType(0);
			unknownFieldStore.addField(fieldNumber << 3, Long.valueOf(input.readVarint64()));
			return true;
		} else if (wireType == 1) {
			coreContext.requireWireType(1);
			unknownFieldStore.addField((fieldNumber << 3) | 1, Long.valueOf(input.readFixed64()));
			return true;
		} else if (wireType == 2) {
			unknownFieldStore.addField((fieldNumber << 3) | 2, coreContext.readBytes());
			return true;
		} else if (wireType == 3) {
			UnknownFieldStore group = new UnknownFieldStore(0, new int[8], new Object[8], true);
			int endTag = (fieldNumber << 3) | 4;
			int nextDepth = depth + 1;
			// Nesting is capped at 100 levels, counted through depth.
			if (nextDepth < 100) {
				// Nested fields are read until the input ends, signalled by Integer.MAX_VALUE, or
				// until a nested call meets an end-group tag and returns false. The tag seen at
				// that point must be the one that closes this group.
				while (coreContext.getFieldNumber() != Integer.MAX_VALUE
						&& mergeFieldFrom(nextDepth, coreContext, group)) {
				}
				if (endTag != coreContext.tag) {
					throw new ProtocolParseException("Protocol message end-group tag did not match expected tag.");
				} else if (group.mutable) {
					// The finished group is marked read-only before it is stored in the outer
					// store.
					group.mutable = false;
					unknownFieldStore.addField((fieldNumber << 3) | 3, group);
					return true;
				} else {
					unknownFieldStore.addField((fieldNumber << 3) | 3, group);
					return true;
				}
			} else {
				throw new ProtocolParseException(
						"Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
			}
		} else if (wireType == 4) {
			// An end-group tag returns false so that the enclosing group's loop stops.
			return false;
		} else {
			if (wireType != 5) {
				throw ProtocolParseException.invalidWireType();
			}
			coreContext.requireWireType(5);
			unknownFieldStore.addField((fieldNumber << 3) | 5, Integer.valueOf(input.readFixed32()));
			return true;
		}
	}
}
