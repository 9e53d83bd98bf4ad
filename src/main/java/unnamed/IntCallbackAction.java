package unnamed;

public final class IntCallbackAction implements NullaryFunction {
    public final int argument;
    public final UnaryFunction callback;
    // Selects which of the merged bodies runs
    public final int variant;

    public IntCallbackAction(UnaryFunction unaryFunction, int i, int i2) {
        this.variant = i2;
        this.callback = unaryFunction;
        this.argument = i;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.callback.invoke(this.argument);
                return UnitValue.INSTANCE;
            default:
                this.callback.invoke(this.argument);
                return UnitValue.INSTANCE;
        }
    }
}
