/*
 * Record holding one Object value on top of TimedValueBase, which receives the long n.
 */
package unnamed;

public final class TimedValue3 extends TimedValueBase {
    public Object value;

    @Override
    public final void assign(final TimedValueBase timedValueBase) {
        // Copies only the value; the cast throws for any other subclass.
        this.value = ((TimedValue3)timedValueBase).value;
    }

    @Override
    public final TimedValueBase create(final long n) {
        return new TimedValue3(value, n);
    }

    public TimedValue3(final Object value, final long n) {
        super(n);
        this.value = value;
    }
}
