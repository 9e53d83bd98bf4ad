/*
 * Three constants, with ordinals 0 Inherit, 1 SecureOn and 2 SecureOff.
 */
package unnamed;

public enum FlagSecureMode {
   Inherit,
   SecureOn,
   SecureOff;
}
