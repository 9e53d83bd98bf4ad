package unnamed;

public abstract class Buckets {
    public static final NumberHolder numbers = new NumberHolder(9);
    public static final TaggedHolder tagged = new TaggedHolder(3);
}
