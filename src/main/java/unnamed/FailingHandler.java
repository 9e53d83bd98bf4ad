/*
 * A single shared instance serves every caller.
 */
package unnamed;

/**
 * A {@link Visitor} that throws an error for every call.
 */
public final class FailingHandler implements Visitor {
  public static final FailingHandler INSTANCE = new FailingHandler();

  static {
    Class<FieldTag> firstType = FieldTag.class;
    Class<FieldTag> secondType = FieldTag.class;
    Class<FieldTag> thirdType = FieldTag.class;
    // Runs once at class load, nesting four FieldTag annotations with tag values 1 to 4 from the
    // innermost out.
    FieldDescriptors.build(ReflectUtils.annotate(FieldTag.class, FieldDescriptors.withTag(ReflectUtils.annotate(thirdType, FieldDescriptors.withTag(ReflectUtils.annotate(secondType, FieldDescriptors.withTag(ReflectUtils.annotate(firstType, new TagValue(1)), 2)), 3)), 4)));
  }

  @Override
  public void handleError(Object operation, Object message) {
    // Throws whatever ReflectUtils.unsupported builds for the operation; the message argument is
    // ignored.
    throw ReflectUtils.unsupported(operation);
  }
}
