/*
 * Two install-source values, UNKNOWN and ANDROID_FIREBASE, whose ordinals follow this order.
 */
package unnamed;

public enum InstallSource {
    UNKNOWN,
    ANDROID_FIREBASE;

    private InstallSource() {
    }
}
