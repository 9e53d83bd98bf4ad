/*
 * Holds prebuilt parsing rules as static constants, all created once when the class initializes.
 * Each ResponseHandler combines a leading 8 with a key component and a value component. Each
 * FunctionAdapter combines only a key component and a value component. resolveOrFalse converts a
 * value through a resolver, with Boolean.FALSE as the fallback.
 */
package unnamed;

public abstract class ParserDefaults {
    /**
     * Every constant is final and assigned exactly once in the static block below, so the first
     * access to any one of them builds all of them.
     */
    public static final ResponseHandler intRuleNs16;
    public static final ResponseHandler intRuleQh5;
    public static final ResponseHandler intRuleQh12;
    public static final ResponseHandler intRuleQh14;
    public static final ResponseHandler intRuleNs21;
    public static final ResponseHandler intRuleQh2;
    public static final ResponseHandler intRuleQh13;
    public static final ResponseHandler intRuleQh15;
    public static final ResponseHandler intRuleQh16;
    public static final ResponseHandler intRuleNs17;
    public static final ResponseHandler intRuleNs18;
    public static final ResponseHandler intRuleNs19;
    public static final ResponseHandler intRuleNs20;
    public static final ResponseHandler intRuleNs22;
    public static final ResponseHandler intRuleNs25;
    public static final FunctionAdapter pairRuleRh6;
    public static final FunctionAdapter pairRuleNs26;
    public static final FunctionAdapter pairRuleNs27;
    public static final FunctionAdapter pairRuleNs28;
    public static final ResponseHandler longRuleNs29;
    public static final ResponseHandler longRuleQh0;
    public static final FunctionAdapter pairRuleQh1;
    public static final FunctionAdapter pairRuleQh3;
    public static final FunctionAdapter pairRuleQh4;
    public static final ResponseHandler longRuleQh6;
    public static final ResponseHandler longRuleQh7;
    public static final ResponseHandler longRuleQh8;
    public static final FunctionAdapter pairRuleQh9;
    public static final FunctionAdapter pairRuleQh10;
    public static final FunctionAdapter pairRuleQh11;

    static {
        // Within this block, every KeyAccessor index from 0 to 16, every KeyExtractor index from
        // 16 to 29, every ValueMapper index from 0 to 26 and every ValueTransformer index from 26
        // to 29 appears exactly once, so no two rules share a component index of the same kind.
        new ResponseHandler(8, new KeyExtractor(16), new ValueTransformer(27));
        intRuleNs16 = new ResponseHandler(8, new KeyExtractor(23), new ValueMapper(9));
        intRuleQh5 = new ResponseHandler(8, new KeyAccessor(5), new ValueMapper(21));
        intRuleQh12 = new ResponseHandler(8, new KeyAccessor(12), new ValueMapper(23));
        intRuleQh14 = new ResponseHandler(8, new KeyAccessor(14), new ValueMapper(24));
        intRuleNs21 = new ResponseHandler(8, new KeyExtractor(21), new ValueMapper(6));
        intRuleQh2 = new ResponseHandler(8, new KeyAccessor(2), new ValueMapper(17));
        intRuleQh13 = new ResponseHandler(8, new KeyAccessor(13), new ValueMapper(25));
        intRuleQh15 = new ResponseHandler(8, new KeyAccessor(15), new ValueMapper(26));
        intRuleQh16 = new ResponseHandler(8, new KeyAccessor(16), new ValueTransformer(26));
        intRuleNs17 = new ResponseHandler(8, new KeyExtractor(17), new ValueTransformer(28));
        intRuleNs18 = new ResponseHandler(8, new KeyExtractor(18), new ValueTransformer(29));
        intRuleNs19 = new ResponseHandler(8, new KeyExtractor(19), new ValueMapper(0));
        intRuleNs20 = new ResponseHandler(8, new KeyExtractor(20), new ValueMapper(1));
        intRuleNs22 = new ResponseHandler(8, new KeyExtractor(22), new ValueMapper(2));
        new ResponseHandler(8, new KeyExtractor(24), new ValueMapper(3));
        intRuleNs25 = new ResponseHandler(8, new KeyExtractor(25), new ValueMapper(4));
        // This is the only rule built from the shared RuleKeyType and RuleValueType singletons
        // rather than from indexed components.
        pairRuleRh6 = new FunctionAdapter(RuleKeyType.INSTANCE, RuleValueType.INSTANCE);
        pairRuleNs26 = new FunctionAdapter(new KeyExtractor(26), new ValueMapper(5));
        pairRuleNs27 = new FunctionAdapter(new KeyExtractor(27), new ValueMapper(7));
        pairRuleNs28 = new FunctionAdapter(new KeyExtractor(28), new ValueMapper(8));
        longRuleNs29 = new ResponseHandler(8, new KeyExtractor(29), new ValueMapper(10));
        longRuleQh0 = new ResponseHandler(8, new KeyAccessor(0), new ValueMapper(11));
        pairRuleQh1 = new FunctionAdapter(new KeyAccessor(1), new ValueMapper(12));
        pairRuleQh3 = new FunctionAdapter(new KeyAccessor(3), new ValueMapper(13));
        pairRuleQh4 = new FunctionAdapter(new KeyAccessor(4), new ValueMapper(14));
        longRuleQh6 = new ResponseHandler(8, new KeyAccessor(6), new ValueMapper(15));
        longRuleQh7 = new ResponseHandler(8, new KeyAccessor(7), new ValueMapper(16));
        longRuleQh8 = new ResponseHandler(8, new KeyAccessor(8), new ValueMapper(18));
        pairRuleQh9 = new FunctionAdapter(new KeyAccessor(9), new ValueMapper(19));
        pairRuleQh10 = new FunctionAdapter(new KeyAccessor(10), new ValueMapper(20));
        pairRuleQh11 = new FunctionAdapter(new KeyAccessor(11), new ValueMapper(22));
    }

    /**
     * Returns the resolver's conversion of o, or Boolean.FALSE when o is null or the conversion
     * yields null. With a null o the resolver is never called.
     */
    public static final Object resolveOrFalse(final Object o, final ValueResolver resolver, final ParserInput parserInput) {
        if (o != null) {
            final Object convertWith;
            if ((convertWith = resolver.convertWith(parserInput, o)) != null) {
                return convertWith;
            }
        }
        // Because the result type is Object, callers must compare against Boolean.FALSE to detect
        // the fallback, and a conversion that itself produces FALSE looks the same.
        return Boolean.FALSE;
    }
}
