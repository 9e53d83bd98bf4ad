/*
 * A contract for objects that supply a text label through getLabel.
 */
package unnamed;

public interface LabelProvider {
    String getLabel();
}
