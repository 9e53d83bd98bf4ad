/*
 * Wraps an ActionDispatcher as a single modifier element. Folding applies the function once to the
 * accumulator and this element, any tests only this element, and then defers to ModifierFormatter.
 */
package unnamed;

public final class ModifierElementAdapter implements ModifierElement {
    public final ActionDispatcher delegate;

    public ModifierElementAdapter(ActionDispatcher actionDispatcher) {
        this.delegate = actionDispatcher;
    }

    @Override // unnamed.ModifierElement
    public final Object foldIn(Object obj, Function2 function2) {
        return function2.invoke(obj, this);
    }

    @Override // unnamed.ModifierElement
    public final boolean any(Function1 function1) {
        return ((Boolean) function1.invoke(this)).booleanValue();
    }

    @Override // unnamed.ModifierElement
    public final hq4 then(hq4 modifier) {
        return ModifierFormatter.then(this, modifier);
    }
}
