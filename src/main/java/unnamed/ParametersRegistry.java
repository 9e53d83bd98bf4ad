/*
 * Keeps one process-wide map from names to SessionOwner parameter objects, where each name can be
 * bound only once. Adding a name again with an equal object does nothing, while a different object
 * raises GeneralSecurityException. Both methods lock the same instance.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class ParametersRegistry {

    public static final ParametersRegistry INSTANCE = new ParametersRegistry();
    public final HashMap parametersByName = new HashMap();

    public final void addParameters(String name, SessionOwner parameters) throws GeneralSecurityException {
        synchronized (this) {
            // A first insert stores the object; a repeat with an equal object falls through
            // silently.
            if (!this.parametersByName.containsKey(name)) {
                this.parametersByName.put(name, parameters);
            } else if (!this.parametersByName.get(name).equals(parameters)) {
                throw new GeneralSecurityException("Parameters object with name " + name + " already exists (" + this.parametersByName.get(name) + "), cannot insert " + parameters);
            }
        }
        return;
    }

    /**
     * Adds entries one at a time; when a conflict throws, entries added before it stay in the map.
     */
    public final synchronized void addAllParameters(Map parameters) throws GeneralSecurityException {
        Set entries = parameters.entrySet();
        Iterator iterator = entries.iterator();

        while (iterator.hasNext()) {
            Map.Entry element = (Map.Entry) iterator.next();
            String name = (String) element.getKey();
            SessionOwner obj = (SessionOwner) element.getValue();

            this.addParameters(name, obj);
        }
        return;
    }
}
