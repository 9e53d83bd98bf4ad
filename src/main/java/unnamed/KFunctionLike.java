/*
 * Describes a callable by its name, parameters, return and type parameters, visibility and
 * modifier flags, and lets it be invoked with positional arguments or an argument map.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public interface KFunctionLike extends CallableBase {

    public abstract Object call(Object... args);

    public abstract Object callBy(Map args);

    public abstract String getName();

    public abstract List getParameters();

    public abstract MenuEntry getReturnType();

    public abstract List getTypeParameters();

    public abstract VisibilityKind getVisibility();

    public abstract boolean isAbstract();

    public abstract boolean isFinal();

    public abstract boolean isOpen();

    public abstract boolean isSuspend();
}
