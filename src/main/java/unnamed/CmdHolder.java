/*
 * Holds a single Command, fixed at construction, in a public final field.
 */
package unnamed;

public final class CmdHolder {
    public final Command delegate;

    public CmdHolder(Command delegate) {
        this.delegate = delegate;
    }
}
