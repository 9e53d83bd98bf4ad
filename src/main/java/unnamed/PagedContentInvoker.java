/*
 * Captures twelve render arguments and replays them through Logger2.render each time the function
 * is invoked with a ComposeNode and an Integer.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PagedContentInvoker implements Function2
{
    public final LazyIntAnimation navigator;
    public final TransformedValue source;
    public final PageLoader loader;
    public final ModeConstant scope;
    public final int pageSize;
    public final ItemFactory factory;
    public final RouteResumer listener;
    public final boolean enabled;
    public final PageConfig config;
    public final RegionPredictionHelper theme;
    public final EffectSpec effects;
    public final ComposableLambda content;
    
    /**
     * Stores every argument except the last int n, which the constructor does not keep.
     */
    public PagedContentInvoker(final LazyIntAnimation navigator, final TransformedValue source, final PageLoader loader, final ModeConstant scope, final int pageSize, final ItemFactory factory, final RouteResumer listener, final boolean enabled, final PageConfig config, final RegionPredictionHelper theme, final EffectSpec effects, final ComposableLambda content, final int n) {
        this.navigator = navigator;
        this.source = source;
        this.loader = loader;
        this.scope = scope;
        this.pageSize = pageSize;
        this.factory = factory;
        this.listener = listener;
        this.enabled = enabled;
        this.config = config;
        this.theme = theme;
        this.effects = effects;
        this.content = content;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The first argument must be a ComposeNode. The second is cast to Integer and only checked
        // for null.
        final ComposeNode composeNode = (ComposeNode)o;
        ((Integer)o2).getClass();
        // Passes the captured values in constructor order, then the node, then
        // ChangedFlags.update(1) as the change flags. The result is always Unit.
        Logger2.render(this.navigator, this.source, this.loader, this.scope, this.pageSize, this.factory, this.listener, this.enabled, this.config, this.theme, this.effects, this.content, composeNode, ChangedFlags.update(1));
        return Unit.INSTANCE;
    }
}
