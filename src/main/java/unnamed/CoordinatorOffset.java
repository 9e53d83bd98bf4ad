/*
 * A BaseBehavior that carries one integer offset, fixed at construction.
 */
package unnamed;

public final class CoordinatorOffset extends BaseBehavior {
    public final int offset;

    public CoordinatorOffset(int offset) {
        this.offset = offset;
    }
}
