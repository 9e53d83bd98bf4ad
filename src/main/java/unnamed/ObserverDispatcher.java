/*
 * Groups reflective observer methods by category and calls them with an event. The constructor
 * inverts a method-to-category map into a map from each category to its list of methods. dispatch
 * then invokes the methods in a given list on one target object, passing zero, one or two
 * arguments according to each method's paramCount.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ObserverDispatcher {
	public final HashMap observerTypes;
	public final HashMap observersByType;

	public ObserverDispatcher(HashMap hashMap) {
		this.observerTypes = hashMap;
		this.observersByType = new HashMap();
		// Methods that share a category end up in one list, in whatever order the HashMap
		// iterates.
		for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
			final ObserverCategory observerCategory = (ObserverCategory) entry.getValue();
			HashMap hashMap2 = this.observersByType;
			List list = (List) hashMap2.get(observerCategory);
			if (list == null) {
				list = new ArrayList();
				hashMap2.put(observerCategory, list);
			}
			list.add((ObserverMethod) entry.getKey());
		}
	}

	public static void dispatch(List list, EventPayload eventPayload, ObserverCategory observerCategory, Object obj) {
		if (list != null) {
			int size = list.size();
			// Walks from the end of the list toward the start. A paramCount outside 0–2 calls
			// nothing, and a failure inside one observer is reported before the loop moves on to
			// the rest.
			for (int i = size - 1; i >= 0; i--) {
				ObserverMethod observerMethod = (ObserverMethod) list.get(i);
				final Method method = observerMethod.method;
				try {
					switch (observerMethod.paramCount) {
						case 0:
							method.invoke(obj, null);
							break;
						case 1:
							method.invoke(obj, eventPayload);
							break;
						case 2:
							method.invoke(obj, eventPayload, observerCategory);
							break;
					}
				} catch (InvocationTargetException e) {
					ErrorReporter.reportError("Failed to call observer method", e.getCause());
					continue;
				} catch (IllegalAccessException e2) {
					Logger3.logException(e2);
					continue;
				}
			}
		}
	}
}
