/*
 * Two-argument function object that returns the smaller of two numbers as a boxed Integer.
 */
package unnamed;

public final class MinFunction extends yn2 implements mn2 {
    public static final MinFunction INSTANCE = new MinFunction(2, qd4.class, "min", "min(II)I", 1);

    public MinFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both inputs go through intValue first, so 3.9 and 2 give 2, and 3.9 against 5 gives 3.
        return Integer.valueOf(Math.min(((Number) obj).intValue(), ((Number) obj2).intValue()));
    }
}
