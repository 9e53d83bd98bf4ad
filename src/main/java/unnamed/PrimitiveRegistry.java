/*
 * Looks up factories in two maps copied from a RegistryBuilder. getPrimitive keys by the pair of
 * the primitive's runtime class and the requested class, and wrapPrimitive keys by the requested
 * class alone. Both throw GeneralSecurityException when no entry exists.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.HashMap;

public final class PrimitiveRegistry {
    public final HashMap primitiveConstructors;
    public final HashMap wrapperConstructors;

    public PrimitiveRegistry(final RegistryBuilder builder) {
        // Copying into new HashMaps means later changes to the builder's maps do not reach this
        // registry, though the stored entries themselves are shared.
        this.primitiveConstructors = new HashMap<>((HashMap) builder.primitiveConstructors);
        this.wrapperConstructors = new HashMap<>((HashMap) builder.wrapperConstructors);
    }

    public final Object getPrimitive(final Primitive primitive, final Class clazz) throws GeneralSecurityException {
        final WrapperPrimitivePair wrapperPrimitivePair = new WrapperPrimitivePair(primitive.getClass(), clazz);
        final HashMap primitiveConstructors = this.primitiveConstructors;
        // The key check comes before the lookup, so a missing pair produces a descriptive
        // GeneralSecurityException rather than a NullPointerException on the get below.
        if (!primitiveConstructors.containsKey(wrapperPrimitivePair)) {
            final String string = wrapperPrimitivePair.toString();
            final String message = TextUtil.join(new StringBuilder(string.length() + 102), "No PrimitiveConstructor for ", string,
                    " available, see https://developers.google.com/tink/faq/registration_errors");
            throw new GeneralSecurityException(message);
        }
        return ((PrimitiveConstructorEntry) primitiveConstructors.get(wrapperPrimitivePair)).constructor.construct(primitive);
    }

    public final Object wrapPrimitive(final RegexMatch match, final Options options, final Class clazz) throws GeneralSecurityException {
        final HashMap wrapperConstructors = this.wrapperConstructors;
        if (!wrapperConstructors.containsKey(clazz)) {
            throw new GeneralSecurityException("No wrapper found for ".concat(clazz.toString()));
        }
        final ParserFactory parserFactory = (ParserFactory) wrapperConstructors.get(clazz);
        // Besides the match and options, the factory receives a LoadPanningAudioFilter built with
        // this registry and the factory itself.
        return parserFactory.wrap(match, options, new LoadPanningAudioFilter(19, this, parserFactory));
    }
}
