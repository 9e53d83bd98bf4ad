/*
 * Wrapper whose only behaviour is passing the given message to its base class constructor.
 */
package unnamed;

public final class CarLogsFactory extends BaseWrapper2 {
    public CarLogsFactory(GeneratedMessageBase o) {
        super(o);
    }
}
