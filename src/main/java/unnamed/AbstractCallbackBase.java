/*
 * Abstract BinderBase subclass that also declares RemoteCallback and adds no members.
 */
package unnamed;

public abstract class AbstractCallbackBase extends BinderBase implements RemoteCallback {
}
