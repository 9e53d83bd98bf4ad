/*
 * An integer animation whose current value is produced on demand. The provider passed in is
 * wrapped in a state object, and n reads that state and invokes the provider it currently holds.
 * The result is cast to Number and truncated with intValue.
 */
package unnamed;

public final class LazyIntAnimation extends jg5 {
    public static final ParserRule CONVERTER;
    public final bi5 valueState;

    static {
        SwitchLambda innerLambda = new SwitchLambda(7);
        MultiLambda secondConverter = new MultiLambda(13);
        LambdaAdapter firstConverter = new LambdaAdapter(0, innerLambda);
        FunctionChecks.checkArity(1, secondConverter);
        CONVERTER = new ParserRule(8, firstConverter, secondConverter);
    }

    public LazyIntAnimation(int initialVelocity, float animationSpec, wm2 valueProvider) {
        super(initialVelocity, animationSpec);
        this.valueState = StateFactory.create(valueProvider);
    }

    @Override
    public final int n() {
        return ((Number) ((wm2) this.valueState.getValue()).invoke()).intValue();
    }
}
