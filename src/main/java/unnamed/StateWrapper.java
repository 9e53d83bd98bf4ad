/*
 * Holds a BaseMessage through AbstractHolder, returns it from getInstance, and produces a copy
 * through duplicate when cloned.
 */
package unnamed;

public final class StateWrapper extends AbstractHolder implements Copyable {
    @Override
    public final BaseMessage getInstance() {
        return instance;
    }

    @Override
    public final Object clone() {
        return duplicate();
    }

    public StateWrapper(BaseMessage appCompatDelegate) {
        super(appCompatDelegate);
    }
}
