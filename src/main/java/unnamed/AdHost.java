/*
 * Holder with one public, mutable AdContainer field and no behavior.
 */
package unnamed;

public final class AdHost {

    public AdContainer value;
}
