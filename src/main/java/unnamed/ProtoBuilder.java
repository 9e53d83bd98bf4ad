/*
 * Final BaseWrapper2 subclass whose constructor passes a GeneratedMessageBase upward.
 */
package unnamed;

public final class ProtoBuilder extends BaseWrapper2 {

    public ProtoBuilder(GeneratedMessageBase defaultInstance) {
        super(defaultInstance);
    }

}
