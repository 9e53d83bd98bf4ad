/*
 * Wraps a descriptor that is built only on first use: the factory is held by a LazyValue, and
 * getDelegate casts whatever that value yields to TypeDescriptor. Most queries forward to that
 * delegate, so the first of them triggers construction. isNullable, isInline and getAnnotations
 * answer fixed values and never build the delegate.
 */
package unnamed;

import java.util.List;

public final class LazyDelegateDescriptor implements TypeDescriptor {
    public final LazyValue lazyDescriptor;

    public LazyDelegateDescriptor(ValueFactory descriptorFactory) {
        this.lazyDescriptor = new LazyValue(descriptorFactory);
    }

    /**
     * Every forwarding method goes through here, so all of them see the same delegate instance
     * once the LazyValue has produced it.
     */
    public final TypeDescriptor getDelegate() {
        return (TypeDescriptor) this.lazyDescriptor.getValue();
    }

    @Override // unnamed.TypeDescriptor
    public String getSerialName() {
        return getDelegate().getSerialName();
    }

    /**
     * Fixed answer that ignores the delegate, so this wrapper reports not nullable even when the
     * delegate is nullable.
     */
    @Override // unnamed.TypeDescriptor
    public boolean isNullable() {
        return false;
    }

    @Override // unnamed.TypeDescriptor
    public int getElementIndex(String name) {
        return getDelegate().getElementIndex(name);
    }

    @Override // unnamed.TypeDescriptor
    public SerialKindType getKind() {
        return getDelegate().getKind();
    }

    @Override // unnamed.TypeDescriptor
    public int getElementsCount() {
        return getDelegate().getElementsCount();
    }

    @Override // unnamed.TypeDescriptor
    public String getElementName(int index) {
        return getDelegate().getElementName(index);
    }

    /**
     * Returns the shared empty list, not the delegate's annotations, while per-element annotations
     * are still forwarded.
     */
    @Override // unnamed.TypeDescriptor
    public List getAnnotations() {
        return EmptyListHolder.EMPTY;
    }

    @Override // unnamed.TypeDescriptor
    public List getElementAnnotations(int index) {
        return getDelegate().getElementAnnotations(index);
    }

    @Override // unnamed.TypeDescriptor
    public TypeDescriptor getElementDescriptor(int index) {
        return getDelegate().getElementDescriptor(index);
    }

    @Override // unnamed.TypeDescriptor
    public boolean isInline() {
        return false;
    }

    @Override // unnamed.TypeDescriptor
    public boolean isElementOptional(int index) {
        return getDelegate().isElementOptional(index);
    }
}
