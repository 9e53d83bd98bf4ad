/*
 * A BaseHandler with no contents: handle ignores its arguments, size reports 0 and getKeys returns
 * an empty, immutable set.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

public final class EmptyHandler extends BaseHandler {
    @Override
    public final void handle(AdServerResponse adServerResponse, ContextLogFormatter formatter) {
    }

    @Override
    public final int size() {
        return 0;
    }

    @Override
    public final Set getKeys() {
        return Collections.emptySet();
    }
}
