/*
 * Builder for a BoundsMessage: setStart and setEnd each call copyOnWrite before writing their
 * value into the wrapped instance.
 */
package unnamed;

public final class BoundsBuilder extends MessageBuilder {
    public BoundsBuilder(GeneratedMessageLiteBase generatedMessageLiteBase) {
        super(generatedMessageLiteBase);
    }

    public final void setStart(int i) {
        copyOnWrite();
        ((BoundsMessage) this.instance).setStart(i);
    }

    public final void setEnd(int i) {
        copyOnWrite();
        ((BoundsMessage) this.instance).setEnd(i);
    }
}
