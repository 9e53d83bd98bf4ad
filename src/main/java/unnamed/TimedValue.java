/*
 * Pairs a long value with a time. withTime copies the value under a new time, and copyFrom takes
 * only the value from another TimedValue, throwing ClassCastException for other subtypes.
 */
package unnamed;

public final class TimedValue extends TimedValueBase {
  public long value;

  public TimedValue(long time, long value) {
    super(time);
    this.value = value;
  }

  @Override
  public final void copyFrom(TimedValueBase other) {
    value = ((TimedValue) other).value;
  }

  @Override
  public final TimedValueBase withTime(long time) {
    return new TimedValue(time, value);
  }
}
