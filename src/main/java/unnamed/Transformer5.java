/*
 * Single-method contract that maps a TransformInput to a TransformOutput.
 */
package unnamed;

public interface Transformer5 {
    public TransformOutput transform(TransformInput input);
}
