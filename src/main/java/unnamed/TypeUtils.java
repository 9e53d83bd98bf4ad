/*
 * Gathers reflection helpers for java.lang.reflect.Type values, plus small unrelated utilities for
 * size arithmetic, resuming a continuation with a task's result, and logging. The type helpers
 * build on one another: getGenericSupertype walks a class's interfaces and superclasses to find
 * how it extends a target, and resolveTypeVariable uses that to replace a type variable with the
 * argument a context type supplies. resolveTypeVariable shares a caller-supplied map across its
 * recursive calls as both a cache and a cycle guard. The logging helpers map java.util.logging
 * levels and class names onto Android priority numbers and tag lengths.
 */
package unnamed;

import j$.util.Objects;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.GenericDeclaration;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.logging.Level;

public abstract class TypeUtils {
    /**
     * Shared zero-length array, used as the lower bounds of rebuilt wildcards that only have an
     * upper bound.
     */
    final static public Type[] EMPTY_TYPES = new Type[0];

    public static final long computeTotalSize(SizeSpec spec) {
        // The cast binds to the first factor, so each product is computed in long; count 3, extra
        // 2 and unit size 4 give 12 + 8 = 20.
        long base = (long) spec.getCount() * spec.getUnitSize();
        return (long) spec.getExtra() * spec.getUnitSize() + base;
    }

    public static final void resumeWithResult(EventSource task, Continuation2 cont, boolean useSameJob) {
        Object state = task.takeState();
        Throwable e = task.getExceptionalResult(state);
        Object result;
        if (e != null) {
            result = new ErrorWrapper(e);
        } else {
            result = task.getSuccessfulResult(state);
        }
        if (useSameJob) {
            // With useSameJob set, cont must be a ScopedContinuation, or the cast throws.
            ScopedContinuation scoped = (ScopedContinuation) cont;
            Continuation2 uCont = scoped.continuation;
            Object countOrElement = scoped.countOrElement;
            ChannelSink context = uCont.getContext();
            Object oldValue = StreamCloser.updateContext(context, countOrElement);
            // When updateContext returns NO_STATE, undispatchedCompletion stays null and the
            // finally block always restores the context.
            ContextHolder undispatchedCompletion = oldValue != StreamCloser.NO_STATE ? NetworkUtils.tryResumeCaller(uCont, context, oldValue) : null;
            try {
                uCont.resumeWith(result);
            } finally {
                // The context is restored after resuming, even if resumeWith throws, unless an
                // undispatched completion exists and is no longer active.
                if (undispatchedCompletion == null || undispatchedCompletion.isActive()) {
                    StreamCloser.restoreContext(context, oldValue);
                }
            }
            return;
        }
        cont.resumeWith(result);
    }

    public static Class toRawClass(Type type) {
        if (type instanceof Class) {
            return (Class) type;
        }
        if (type instanceof ParameterizedType) {
            Type rawType = ((ParameterizedType) type).getRawType();
            Checks.check(rawType instanceof Class);
            return (Class) rawType;
        } else if (type instanceof GenericArrayType) {
            Class componentClass = toRawClass(((GenericArrayType) type).getGenericComponentType());
            // A zero-length array instance yields the array class; for List<String>[] the
            // component becomes List and the result is List[].class.
            return Array.newInstance(componentClass, 0).getClass();
        } else {
            if (type instanceof TypeVariable) {
                return Object.class;
            }
            if (type instanceof WildcardType) {
                // A wildcard uses its first upper bound, so ? extends Number gives Number and ?
                // super Integer gives Object.
                Type cls = ((WildcardType) type).getUpperBounds()[0];
                return toRawClass(cls);
            }
            // Any other Type, and null, reach the failure call with a message naming its runtime
            // class or null.
            String className = type == null ? "null" : type.getClass().getName();
            Preconditions3.fail(StringConcat.of("Expected a Class, ParameterizedType, or GenericArrayType, but <", String.valueOf(type), "> is of type ", className));
            return null;
        }
    }

    public static int toAndroidLogPriority(Level level) {
        int levelValue = level.intValue();
        // Returns the android.util.Log priorities ERROR 6, WARN 5, INFO 4, DEBUG 3 and VERBOSE 2
        // by threshold; Level.CONFIG at 700 lies between FINE at 500 and INFO at 800 and maps to
        // 3.
        return levelValue >= Level.SEVERE.intValue() ? 6 : levelValue >= Level.WARNING.intValue() ? 5 : levelValue >= Level.INFO.intValue() ? 4 : levelValue >= Level.FINE.intValue() ? 3 : 2;
    }

    // Shortens a class name to the 23-character limit of Android log tags.
    public static String toLogTag(String name) {
        // Names of 23 characters or fewer skip the stripping; a longer one like
        // a.b.SomeVeryLongOuterClassName$Inner keeps only what follows the last dot or dollar,
        // giving Inner, and with no separator the whole name is kept and only cut to 23.
        if (name.length() > 23) {
            int length = name.length();
            int i = -1;
            for (int index = length - 1; index >= 0; index--) {
                char charAt = name.charAt(index);
                if (charAt == '.' || charAt == '$') {
                    i = index;
                    break;
                }
            }
            int startIndex = i + 1;
            name = name.substring(startIndex);
        }
        String tag = "".concat(name);
        return tag.substring(0, Math.min(tag.length(), 23));
    }

    public static final void logAsync(Level level, Executor executor, Exception th, String str, Object... objectArr) {
        LogRecordData logRecordData = new LogRecordData(level, th, str, objectArr, 15, false);
        int flags = SpanTracing.FLAGS;
        RequestState state = ActiveSpanHolder.current();
        SpanBuilder builder = state.config;
        // A null or no-op span config is replaced with a rootless span created from the current
        // request state; otherwise the existing builder is captured for the task.
        SpanBuilder capturedSpan = builder == null || builder == NoopSpanBuilder.INSTANCE ? RootlessSpan.create(state) : builder;
        BooleanRef invoked = new BooleanRef();
        executor.execute(new LogRunnable(invoked, capturedSpan, logRecordData, 15));
    }

    public static void checkNotPrimitive(Type aReference) {
        boolean type = aReference instanceof Class;
        // Passes for every non-Class Type and for reference classes; only primitive classes such
        // as int.class fail the check.
        Checks.check(!type || !((Class) aReference).isPrimitive());
    }

    public static boolean typesEqual(Type a, Type b) {
        if (a == b) {
            return true;
        }
        if (a instanceof Class) {
            // A Class only equals the same Class, so it never matches a ParameterizedType even one
            // with that raw class.
            return a.equals(b);
        }
        if (a instanceof ParameterizedType) {
            if (!(b instanceof ParameterizedType)) {
                return false;
            }
            ParameterizedType pa = (ParameterizedType) a;
            ParameterizedType pb = (ParameterizedType) b;
            // Owner types are compared null-safely because top-level types have no owner; type
            // arguments use their own equals, not typesEqual.
            return Objects.equals(pa.getOwnerType(), pb.getOwnerType()) && pa.getRawType().equals(pb.getRawType()) && Arrays.equals(pa.getActualTypeArguments(), pb.getActualTypeArguments());
        }
        if (a instanceof GenericArrayType) {
            if (!(b instanceof GenericArrayType)) {
                return false;
            }
            GenericArrayType ga = (GenericArrayType) a;
            GenericArrayType gb = (GenericArrayType) b;
            return typesEqual(ga.getGenericComponentType(), gb.getGenericComponentType());
        }
        if (a instanceof WildcardType) {
            if (!(b instanceof WildcardType)) {
                return false;
            }
            WildcardType wa = (WildcardType) a;
            WildcardType wb = (WildcardType) b;
            return Arrays.equals(wa.getUpperBounds(), wb.getUpperBounds()) && Arrays.equals(wa.getLowerBounds(), wb.getLowerBounds());
        }
        if (a instanceof TypeVariable) {
            if (!(b instanceof TypeVariable)) {
                return false;
            }
            TypeVariable va = (TypeVariable) a;
            TypeVariable vb = (TypeVariable) b;
            // Type variables match when they share a declaring class, method or constructor and a
            // name.
            if (Objects.equals(va.getGenericDeclaration(), vb.getGenericDeclaration()) && va.getName().equals(vb.getName())) {
                return true;
            }
        }
        return false;
    }

    public static Type canonicalize(Type runtimeType) {
        if (runtimeType instanceof Class) {
            Class cls = (Class) runtimeType;
            if (cls.isArray()) {
                // Array classes become generic array types with a canonical component, so
                // String[].class and a GenericArrayType of String end in the same form.
                return new GenericArrayTypeImpl(canonicalize(cls.getComponentType()));
            }
            return cls;
        } else if (runtimeType instanceof ParameterizedType) {
            ParameterizedType parameterizedType = (ParameterizedType) runtimeType;
            // The raw type must be a Class for this cast; owner and arguments are passed on as
            // given.
            return new ParameterizedTypeImpl(parameterizedType.getOwnerType(), (Class) parameterizedType.getRawType(), parameterizedType.getActualTypeArguments());
        } else if (runtimeType instanceof GenericArrayType) {
            return new GenericArrayTypeImpl(((GenericArrayType) runtimeType).getGenericComponentType());
        } else {
            if (runtimeType instanceof WildcardType) {
                WildcardType wildcardType = (WildcardType) runtimeType;
                return new WildcardTypeImpl(wildcardType.getUpperBounds(), wildcardType.getLowerBounds());
            }
            return runtimeType;
        }
    }

    public static Type getGenericSupertype(Type context, Class rawType, Class toResolve) {
        // context describes rawType, so when the target is rawType itself the context is already
        // the answer.
        if (toResolve == rawType) {
            return context;
        }
        // Only direct interfaces are searched, descending into one that extends the target; for
        // rawType ArrayList and target List, List<E> is returned with E still ArrayList's own
        // variable.
        if (toResolve.isInterface()) {
            Class[] interfaces = rawType.getInterfaces();
            int length = interfaces.length;
            for (int i = 0; i < length; i++) {
                Class iface = interfaces[i];
                if (iface == toResolve) {
                    // getInterfaces and getGenericInterfaces list interfaces in the same order, so
                    // index i picks the matching generic form.
                    return rawType.getGenericInterfaces()[i];
                } else if (toResolve.isAssignableFrom(iface)) {
                    return getGenericSupertype(rawType.getGenericInterfaces()[i], interfaces[i], toResolve);
                }
            }
        }
        if (rawType.isInterface()) {
            return toResolve;
        }
        // Walks up to Object, returning the generic superclass where the target is met or
        // recursing where it is an ancestor; if nothing matches, the raw target is returned.
        while (rawType != Object.class) {
            Class rawSupertype = rawType.getSuperclass();
            if (rawSupertype == toResolve) {
                return rawType.getGenericSuperclass();
            }
            if (toResolve.isAssignableFrom(rawSupertype)) {
                return getGenericSupertype(rawType.getGenericSuperclass(), rawSupertype, toResolve);
            }
            rawType = rawSupertype;
        }
        return toResolve;
    }

    /**
     * Substitutes type variables in toResolve with the arguments context supplies, rebuilding
     * arrays, parameterized types and wildcards only when a part changes; the map is shared with
     * the recursive calls.
     */
    public static Type resolveTypeVariable(Type context, Class contextRawType, Type toResolve, HashMap visitedTypeVariables) {
        TypeVariable resolving = null;
        // The loop lets a variable that resolves to another variable be resolved again; for
        // context ArrayList<String> and List's E, the first pass yields ArrayList's E and the
        // second yields String.
        while (true) {
            if (toResolve instanceof TypeVariable) {
                TypeVariable typeVariable = (TypeVariable) toResolve;
                Type computed = (Type) visitedTypeVariables.get(typeVariable);
                if (computed != null) {
                    // A variable still in progress returns itself unresolved, which ends cycles in
                    // the chain.
                    return computed == void.class ? toResolve : computed;
                }
                // void.class marks a variable whose resolution is in progress, which breaks cycles
                visitedTypeVariables.put(typeVariable, void.class);
                if (resolving == null) {
                    resolving = typeVariable;
                }
                GenericDeclaration genericDeclaration = typeVariable.getGenericDeclaration();
                Class rawType = null;
                // Variables declared by methods or constructors leave rawType null and stay
                // unresolved.
                if (genericDeclaration instanceof Class) {
                    rawType = (Class) genericDeclaration;
                }
                resolve:
                {
                    if (rawType != null) {
                        Type genericType = getGenericSupertype(context, contextRawType, rawType);
                        // If the context does not parameterize the declaring class, for example
                        // through a raw subtype, the variable stays as it is.
                        if (genericType instanceof ParameterizedType) {
                            TypeVariable[] newTypeVariables = rawType.getTypeParameters();
                            int length = newTypeVariables.length;
                            for (int i = 0; i < length; i++) {
                                if (typeVariable.equals(newTypeVariables[i])) {
                                    toResolve = ((ParameterizedType) genericType).getActualTypeArguments()[i];
                                    break resolve;
                                }
                            }
                            // A variable missing from its declaring class's own parameters reaches
                            // the not-found helper.
                            ThrowHelper.throwNoSuchElement();
                            return null;
                        }
                    }
                    toResolve = typeVariable;
                }
                // Only a substitution loops again; an unresolved variable falls through to be
                // recorded.
                if (toResolve != typeVariable) {
                    continue;
                }
            } else if (toResolve instanceof Class && ((Class) toResolve).isArray()) {
                Class original = (Class) toResolve;
                Type originalComponentType = original.getComponentType();
                Type newComponentType = resolveTypeVariable(context, contextRawType, originalComponentType, visitedTypeVariables);
                if (Objects.equals(originalComponentType, newComponentType)) {
                    toResolve = original;
                } else {
                    toResolve = new GenericArrayTypeImpl(newComponentType);
                }
            } else if (toResolve instanceof GenericArrayType) {
                Type originalComponentType = ((GenericArrayType) toResolve).getGenericComponentType();
                Type newComponentType = resolveTypeVariable(context, contextRawType, originalComponentType, visitedTypeVariables);
                if (!Objects.equals(originalComponentType, newComponentType)) {
                    toResolve = new GenericArrayTypeImpl(newComponentType);
                }
            } else if (toResolve instanceof ParameterizedType) {
                ParameterizedType original = (ParameterizedType) toResolve;
                Type originalOwnerType = original.getOwnerType();
                Type newOwnerType = resolveTypeVariable(context, contextRawType, originalOwnerType, visitedTypeVariables);
                boolean ownerTypeEqual = Objects.equals(newOwnerType, originalOwnerType);
                Type[] newTypeArguments = original.getActualTypeArguments();
                int length = newTypeArguments.length;
                boolean modified = false;
                for (int i = 0; i < length; i++) {
                    Type newTypeArgument = resolveTypeVariable(context, contextRawType, newTypeArguments[i], visitedTypeVariables);
                    if (!Objects.equals(newTypeArgument, newTypeArguments[i])) {
                        if (!modified) {
                            // The argument array is cloned before the first change, so the array
                            // from getActualTypeArguments is not written to.
                            newTypeArguments = (Type[]) newTypeArguments.clone();
                        }
                        newTypeArguments[i] = newTypeArgument;
                        modified = true;
                    }
                }
                // A new parameterized type is built only when the owner or an argument changed;
                // otherwise the original instance is returned.
                if (!ownerTypeEqual || modified) {
                    Class newRawType = (Class) original.getRawType();
                    toResolve = new ParameterizedTypeImpl(newOwnerType, newRawType, newTypeArguments);
                }
            } else if (toResolve instanceof WildcardType) {
                WildcardType original = (WildcardType) toResolve;
                Type[] newLowerBounds = original.getLowerBounds();
                Type[] newUpperBounds = original.getUpperBounds();
                // Only wildcards with exactly one lower bound, or else exactly one upper bound,
                // are rewritten; identity comparison decides whether a bound changed.
                if (newLowerBounds.length == 1) {
                    Type newLower = resolveTypeVariable(context, contextRawType, newLowerBounds[0], visitedTypeVariables);
                    if (newLower != newLowerBounds[0]) {
                        Type[] newLowerBound = newLower instanceof WildcardType ? ((WildcardType) newLower).getLowerBounds() : new Type[]{newLower};
                        // A lower-bounded wildcard keeps Object as its upper bound; ? super T with
                        // T resolving to String becomes ? super String.
                        toResolve = new WildcardTypeImpl(new Type[]{Object.class}, newLowerBound);
                    }
                } else if (newUpperBounds.length == 1) {
                    Type upper = newUpperBounds[0];
                    Type newUpper = resolveTypeVariable(context, contextRawType, upper, visitedTypeVariables);
                    if (newUpper != newUpperBounds[0]) {
                        // A bound that resolves to a wildcard contributes that wildcard's own
                        // bounds instead of nesting it.
                        Type[] newUpperBound = newUpper instanceof WildcardType ? ((WildcardType) newUpper).getUpperBounds() : new Type[]{newUpper};
                        toResolve = new WildcardTypeImpl(newUpperBound, EMPTY_TYPES);
                    }
                }
            }
            if (resolving != null) {
                // Only the first variable met in this call gets its in-progress marker replaced
                // with the final result.
                visitedTypeVariables.put(resolving, toResolve);
            }
            return toResolve;
        }
    }

    public static String typeName(Type type) {
        // Classes use getName, so String[] appears as [Ljava.lang.String; while other types use
        // their toString.
        return type instanceof Class ? ((Class) type).getName() : type.toString();
    }
}
