/*
 * Zero-argument Kotlin function whose behavior depends on switchKey; only key 2 is handled, and
 * any other key throws NoWhenBranchMatchedException. Key 2 returns the default extras of the value
 * held in the LazyValue in second, if that value is an ExtrasProvider giving non-null extras.
 * Otherwise it returns those of the ForYouFragment in first.
 */
package unnamed;

import kotlin.jvm.functions.Function0;


import kotlin.jvm.internal.Lambda;

public final class ProtoDataStoreLambda extends Lambda<Object> implements Function0<Object> {
    public final int switchKey;
    public final Object first;
    public final Object second;

    public ProtoDataStoreLambda(int switchKey, Object first, Object second) {
        super(0);
        this.switchKey = switchKey;
        this.first = first;
        this.second = second;
    }

    @Override 
    public final Object invoke() {
        Object obj;
        switch (this.switchKey) {
            case 2: {
                ValueOwner value = (ValueOwner)((LazyValue)this.second).getValue();
                ExtrasProvider provider = value instanceof ExtrasProvider ? (ExtrasProvider)value : null;
                if (provider != null && (obj = provider.defaultExtras()) != null) {
                    return obj;
                }
                obj = ((ForYouFragment)this.first).defaultExtras();
                // Throws NullPointerException if the fragment's fallback extras are null too.
                obj.getClass();
                return obj;
            }
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
