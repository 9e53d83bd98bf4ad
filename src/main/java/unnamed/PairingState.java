/*
 * Lists five pairing states; any ordinal or ordering use follows this declaration order.
 */
package unnamed;

public enum PairingState {
    LOCKED,
    NEW,
    REPEAT,
    SELECT,
    CONNECT
}
