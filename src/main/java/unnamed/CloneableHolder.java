/*
 * Makes an AbstractHolder copyable: clone returns copyInstance(), and getDelegate exposes the
 * wrapped message.
 */
package unnamed;

public final class CloneableHolder extends AbstractHolder implements Copyable {
    public CloneableHolder(BaseMessage baseMessage) {
        super(baseMessage);
    }

    @Override
    public final Object clone() {
        return copyInstance();
    }

    @Override
    public final BaseMessage getDelegate() {
        return message;
    }
}
