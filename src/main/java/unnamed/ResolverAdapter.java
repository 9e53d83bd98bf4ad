/*
 * Four-argument callback whose kind selects either font resolution, returning a Typeface, or a
 * gate that decides whether a ComposableLambda runs for a scope; every argument is cast to the
 * type its path expects.
 */
package unnamed;

import android.graphics.Typeface;

public final class ResolverAdapter implements ComposeFunction4 {
    public final int kind;
    public final Object target;

    public ResolverAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object resolve(Object obj, Object obj2, Object obj3, Object obj4) {
        int i = this.kind;
        Object obj5 = this.target;
        switch (i) {
            case 0:
                FontResolver weakCacheKey = (FontResolver) obj5;
                FontSource obj6 = (FontSource) obj;
                FontWeight fontWeight = (FontWeight) obj2;
                FontStyle fontStyle = (FontStyle) obj3;
                FontSynthesis synthesis = (FontSynthesis) obj4;
                LayoutDirection isKillProcess = weakCacheKey.layoutDirection;
                int intValue2 = fontStyle.value;
                int intValue3 = synthesis.value;
                // The loader is the resolver's layoutDirection field; style and synthesis are
                // passed as their int values.
                TransferListener launch = ((FontLoader) isKillProcess).load(obj6, fontWeight, intValue2, intValue3);
                // A non-success result is built into a cache entry from the previous cache value,
                // replaces the resolver's cache, and supplies the returned value; getClass throws
                // if that value is null.
                if (!(launch instanceof FontLoadSuccess)) {
                    FontCacheEntry cacheEntry2 = new FontCacheEntry(launch, weakCacheKey.cache);
                    weakCacheKey.cache = cacheEntry2;
                    Object obj7 = cacheEntry2.value;
                    obj7.getClass();
                    return (Typeface) obj7;
                }
                Object obj8 = ((FontLoadSuccess) launch).result;
                obj8.getClass();
                return (Typeface) obj8;
            default:
                ComposableLambda lambdaInstance = (ComposableLambda) obj5;
                ContentScope scope = (ContentScope) obj;
                ((Integer) obj2).getClass();
                Composer expr = (Composer) obj3;
                int intValue = (Integer) obj4;
                // When neither bit 2 nor bit 4 is set, records whether the scope changed: 4 if it
                // did, 2 if not.
                if ((intValue & 6) == 0) {
                    intValue |= ((ComposerImpl) expr).changed(scope) ? 4 : 2;
                }
                // z is false only when the masked value is exactly 130, bits 2 and 128 set and bit
                // 1 clear; intValue 2 masks to 2, so z is true.
                boolean z = (intValue & 0x83) != 130;
                int i2 = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) expr;
                if (composerImpl.shouldExecute(i2, z)) {
                    lambdaInstance.invoke(scope, composerImpl, Integer.valueOf(intValue & 14));
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
