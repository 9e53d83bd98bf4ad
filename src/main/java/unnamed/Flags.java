package unnamed;

public abstract class Flags {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
    // Loads Modes during class initialization.
    Modes defaultMode = Modes.DEFAULT;
  }
}
