package unnamed;

/** A theme colour (a Compose Color as its packed long) kept in a composition's remembered slot. */
public final class ColorValue {
    public final long value;

    public ColorValue(long value) {
        this.value = value;
    }
}
