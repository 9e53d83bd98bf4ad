package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * In-memory list of message records, kept in a state flow. Additions and renames are also sent as events.
 */
public abstract class MessageRepository {
	public static final MutableSharedFlow eventChannel =
			SharedFlowKt.MutableSharedFlow(0, 8, BufferOverflow.DROP_OLDEST);

	public static final SharedFlow eventFlow = FlowKt.asSharedFlow(eventChannel);

	public static final MutableStateFlow itemsFlow =
			StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());

	public static MessageRecord findById(String id) {
		if (id == null) {
			return null;
		}

		for (Object item : (Iterable) itemsFlow.getValue()) {
			if (((MessageRecord) item).id.equals(id)) {
				return (MessageRecord) item;
			}
		}

		return null;
	}

	public static void upsert(final MessageRecord item) {
		final String id = item.id;

		MessageRecord previous = null;
		Iterator iterator = ((Iterable) itemsFlow.getValue()).iterator();
		while (iterator.hasNext()) {
			MessageRecord candidate = (MessageRecord) iterator.next();
			if (candidate.id.equals(id)) {
				previous = candidate;
				break;
			}
		}

		if (previous != null && previous.payload.equals(item.payload)) {
			// Same payload - replace the record in place, no event is sent
			List<MessageRecord> updated;

			Object o;
			do {
				o = itemsFlow.getValue();
				updated = new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable) o, 10));

				for (Object value : (List) o) {
					MessageRecord current = (MessageRecord) value;

					if (current.id.equals(id)) {
						current = item;
					}

					updated.add(current);
				}

			} while (!itemsFlow.compareAndSet(o, updated));

			return;
		}

		int maxSize = 20;
		List deduped;

		Object o;
		do {
			o = itemsFlow.getValue();

			List filtered = new ArrayList();

			for (Object value : (List) o) {
				if (!((MessageRecord) value).id.equals(id)) {
					filtered.add(value);
				}
			}

			// Drop the old record with this id, add the new one and keep the newest maxSize records
			deduped = CollectionsKt.takeLast(CollectionsKt.plus((java.util.Collection) filtered, item), maxSize);

		} while (!itemsFlow.compareAndSet(o, deduped));

		eventChannel.tryEmit(new MessageAddedEvent(item));
	}

	public static void rename(final String oldName, final String newName) {
		List<MessageRecord> updated;

		Object o;
		do {
			o = itemsFlow.getValue();
			updated = new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable) o, 10));

			for (Object value : (List) o) {
				MessageRecord current = (MessageRecord) value;

				// Records with this name are copied under the new name, with their last two fields cleared
				if (current.name.equals(oldName)) {
					current = new MessageRecord(current.id, newName, current.title, current.body, current.payload, current.source, current.timestamp, null, null);
				}

				updated.add(current);
			}

		} while (!itemsFlow.compareAndSet(o, updated));

		eventChannel.tryEmit(new MessageRenamedEvent(oldName, newName));
	}
}
