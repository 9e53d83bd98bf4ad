/*
 * Gson ObjectConstructor that, on every construct call, passes the stored Type to
 * ConstructorConstructor.d when kind is 0, or to ConstructorConstructor.b for any other kind, and
 * returns that result unchanged.
 */
package unnamed;

import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;

import java.lang.reflect.Type;

public final class TypeConstructor implements ObjectConstructor {
    public final int kind;
    public final Type type;

    public TypeConstructor(final int kind, final Type type) {
        this.kind = kind;
        this.type = type;
    }

    @Override
    public final Object construct() {
        switch (this.kind) {
            case 0: {
                return ConstructorConstructor.d(this.type);
            }
            default: {
                return ConstructorConstructor.b(this.type);
            }
        }
    }
}
