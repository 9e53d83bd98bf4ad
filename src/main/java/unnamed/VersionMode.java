/*
 * Two modes, LEGACY and LATEST; their declaration order fixes their ordinal values.
 */
package unnamed;

public enum VersionMode {
    LEGACY, 
    LATEST; 
    
    private VersionMode() {
    }
}
