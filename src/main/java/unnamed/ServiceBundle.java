/*
 * Immutable holder that keeps three typed references together, set once in the constructor.
 */
package unnamed;

public final class ServiceBundle {
    public final FirstType first;
    public final SecondType second;
    public final ThirdType third;

    public ServiceBundle(FirstType first, SecondType second, ThirdType third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
