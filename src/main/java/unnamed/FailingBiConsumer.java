/*
 * A singleton BiHandler whose handle method always throws. At class load, the static block
 * registers RegisteredType wrapped with the values 1, 2 and 3 in turn.
 */
package unnamed;

public final class FailingBiConsumer
  implements BiHandler
{
  public static final FailingBiConsumer INSTANCE = new FailingBiConsumer();
  
  static
  {
    Class<RegisteredType> type = RegisteredType.class;
    Registry.register(ReflectUtils.annotate(type, Registry.wrap(ReflectUtils.annotate(type, Registry.wrap(ReflectUtils.annotate(type, new IntWrapper(1)), 2)), 3)));
  }
  
  // Never succeeds: always throws for the first argument.
  @Override
  public final void handle(Object first, Object second)
  {
    throw ReflectUtils.unsupported(first);
  }
}
