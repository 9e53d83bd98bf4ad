/*
 * Captured arguments of one RenderFunctions.render call, replayed when invoked with a composer. It
 * recomputes both change-flag words and renders again with the same values, then returns
 * UnitValue.INSTANCE.
 */
package unnamed;

public final class RenderRequest implements TwoArgCallback {
    /**
     * Each $-prefixed field mirrors one render argument, in the same position.
     */
    public final String $textId;
    public final ElementModifier $modifier;
    public final long $textFrom;
    public final long $textTo;
    public final TextWeight $textFontWeight;
    public final long $textDelay;
    public final TextAnimation $textAnimation;
    public final long $textDecoration;
    public final int $textPriority;
    public final boolean $textEnabled;
    public final int $primaryCount;
    public final int $secondaryCount;
    public final TextCallback $textCallback;
    public final TextStyleSpec $textStyle;
    /**
     * Change-flag words and default mask from the captured call; only the first word is altered on
     * replay.
     */
    public final int $changed$0;
    public final int $changed$1;
    public final int $default;

    public RenderRequest(String str, ElementModifier elementModifier, long j, long j2, TextWeight textWeight, long j3, TextAnimation textAnimation, long j4, int i, boolean z, int i1, int i2, TextCallback textCallback, TextStyleSpec textStyleSpec, int i3, int i4, int i5) {
        this.$textId = str;
        this.$modifier = elementModifier;
        this.$textFrom = j;
        this.$textTo = j2;
        this.$textFontWeight = textWeight;
        this.$textDelay = j3;
        this.$textAnimation = textAnimation;
        this.$textDecoration = j4;
        this.$textPriority = i;
        this.$textEnabled = z;
        this.$primaryCount = i1;
        this.$secondaryCount = i2;
        this.$textCallback = textCallback;
        this.$textStyle = textStyleSpec;
        this.$changed$0 = i3;
        this.$changed$1 = i4;
        this.$default = i5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be a non-null Integer; its value is not otherwise used.
        ComposeNode composeNode = (ComposeNode) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is forced on in the first word only, before both words go through
        // Utils.updateChangedFlags; $default is passed on as captured.
        int iUpdateChangedFlags = Utils.updateChangedFlags(this.$changed$0 | 1);
        int iUpdateChangedFlags2 = Utils.updateChangedFlags(this.$changed$1);
        RenderFunctions.render(this.$textId, this.$modifier, this.$textFrom, this.$textTo, this.$textFontWeight, this.$textDelay, this.$textAnimation, this.$textDecoration, this.$textPriority, this.$textEnabled, this.$primaryCount, this.$secondaryCount, this.$textCallback, this.$textStyle, composeNode, iUpdateChangedFlags, iUpdateChangedFlags2, this.$default);
        return UnitValue.INSTANCE;
    }
}
