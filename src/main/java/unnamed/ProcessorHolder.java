/*
 * Builds one GamificationRemoteSource from two value sources and a callback at construction, and
 * holds it in processor.
 */
package unnamed;

public final class ProcessorHolder {
    public final GamificationRemoteSource processor;

    public ProcessorHolder(ValueSource source, ValueSource source2, ValueCallback callback) {
        this.processor = new GamificationRemoteSource(source, source2, callback, 9);
    }
}
