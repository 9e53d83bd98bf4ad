package unnamed;

public final class OptionalValue {
    public final FirstValue first;
    public final Boolean second;

    public OptionalValue(Tuple value) {
        this.first = (FirstValue) value.first;
        this.second = (Boolean) value.second;
    }
}
