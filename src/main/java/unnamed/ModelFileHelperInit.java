/*
 * Creates a TaggedLogger tagged ModelFileHelper when the class is initialized.
 */
package unnamed;

public final class ModelFileHelperInit {
    static {
        new TaggedLogger("ModelFileHelper", "");
    }
}
