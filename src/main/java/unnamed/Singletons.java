/*
 * Holds one LazyStateFactory, created at class load around ConstantFactory(29).
 */
package unnamed;

public abstract class Singletons {

  public static final LazyStateFactory sharedInstance;

  static {
    sharedInstance = new LazyStateFactory(new ConstantFactory(29));
  }
}
