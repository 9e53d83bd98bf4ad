/*
 * Marker object whose only behavior is printing itself as the text "Failed".
 */
package unnamed;

public class FailureMarker {
    @Override
    public String toString() {
        return "Failed";
    }
}
