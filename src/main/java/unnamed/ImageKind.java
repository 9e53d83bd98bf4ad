/*
 * Names three image categories: MODEL, LOGO and PROFILE.
 */
package unnamed;

public enum ImageKind {
    MODEL,
    LOGO,
    PROFILE
}
