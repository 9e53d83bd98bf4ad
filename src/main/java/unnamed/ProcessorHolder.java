package unnamed;

public final class ProcessorHolder {
    public final TaggedHolder processor;

    public ProcessorHolder(ValueSource source, ValueSource source2, ValueCallback callback) {
        this.processor = new TaggedHolder(source, source2, callback, 9);
    }
}
