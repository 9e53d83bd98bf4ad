/*
 * A StateWrapper that always reports available, handing both constructor arguments to
 * StateWrapper's constructor.
 */
package unnamed;

public final class ActiveStateWrapper extends StateWrapper {
    @Override
    public final boolean isAvailable() {
        return true;
    }

    public ActiveStateWrapper(StateOwner semigroup, AttributeBundle attributeSet) {
        super(semigroup, attributeSet);
    }
}
