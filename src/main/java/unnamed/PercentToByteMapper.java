/*
 * Evaluates a track value for a filter state: kind 0 scales another evaluator's float result by
 * 2.55, and other kinds delegate to an Invoker.
 */
package unnamed;

public final class PercentToByteMapper extends TrackState2 {
    public final int kind;
    public final Object source;

    @Override
    public final Object evaluate(final FilterState state) {
        final int kind = this.kind;
        final Object source = this.source;
        switch (kind) {
            case 0: {
                // Scales a percentage to the 0-255 range.
                final Float value = (Float) ((TrackState2) source).evaluate(state);
                // A null source value stays null; 50 becomes 127.5 and 100 becomes 255.
                return (value == null) ? null : Float.valueOf(value * 2.55f);
            }
            default: {
                return ((Invoker) source).invoke(state);
            }
        }
    }

    public PercentToByteMapper(final Object source, final int kind) {
        super(13);
        this.kind = kind;
        this.source = source;
    }
}
