package unnamed;

/**
 * Interface that turns a TransformNode into another, given a context and a battery-optimization
 * flag.
 */
public interface Transformer2 {
    TransformNode transform(TransformContext model, TransformNode observer, boolean isBatteryOptimized);
}
