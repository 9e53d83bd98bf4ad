/*
 * Script-callable function whose result is set by kind alone and does not depend on the context or
 * the arguments.
 */
package unnamed;

import java.util.List;

public final class ValueFunction extends ScriptObject {
    public final int kind;

    public ValueFunction(String name, int kind) {
        super(name);
        this.kind = kind;
    }

    @Override
    public final ElementWrapper invokeFunction(ScriptContext context, List args) {
        ElementWrapper elementWrapper;
        // Kind 0 and unknown kinds give NONE, kinds 1 and 2 return this function object itself,
        // and kind 3 gives the number 0.0.
        switch (this.kind) {
            case 0:
                return ElementWrapper.NONE;
            case 1:
                elementWrapper = this;
                return elementWrapper;
            case 2:
                return this;
            case 3:
                return new NumberValue(0.0);
            default:
                return ElementWrapper.NONE;
        }
    }
}
