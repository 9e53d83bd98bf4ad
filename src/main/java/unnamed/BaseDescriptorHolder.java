/*
 * An abstract HolderBase whose subclasses must supply a DescriptorInfo.
 */
package unnamed;

public abstract class BaseDescriptorHolder extends HolderBase {
    public abstract DescriptorInfo getDescriptor();
}
