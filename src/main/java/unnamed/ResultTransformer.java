/*
 * Adds to MeasuringScope a single transform that turns a TwoArgCallback and a value into a List.
 */
package unnamed;

import java.util.List;

public interface ResultTransformer extends MeasuringScope {
    List transform(TwoArgCallback callback, Object value);
}
