/*
 * Abstract render scope whose subclasses must supply createState returning a RenderState.
 */
package unnamed;

public abstract class AbstractRenderScope extends RenderScopeBase {
    public abstract RenderState createState();
}
