/*
 * Immutable key holding a flag, a scale and a timeout. resolve builds a CardNode from the flag and
 * scale and passes the key itself, wrapped in a ValueHolder, to the node. equals compares all
 * three fields and hashCode mixes all three.
 */
package unnamed;

public final class ParamsKey implements FlowCollector4 {
    public final boolean enabled;
    public final float scale;
    public final long timeoutMillis;

    @Override
    public final BaseNode resolve(NodeConfig config) {
        return new CardNode(config, this.enabled, this.scale, new ValueHolder(this, 18));
    }


    public ParamsKey(boolean enabled, float scale, long timeoutMillis) {
        this.enabled = enabled;
        this.scale = scale;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ParamsKey)) {
            return false;
        } else {
            ParamsKey key = (ParamsKey) other;
            if (this.enabled != key.enabled) {
                return false;
            } else if (!Dp.areEqual(this.scale, key.scale)) {
                return false;
            } else {
                return ColorUtils2.areEqual(this.timeoutMillis, key.timeoutMillis);
            }
        }
    }

    @Override
    public int hashCode() {
        // The flag contributes 1231 or 1237, the values Boolean.hashCode uses, multiplied by 31
        // before the scale is mixed in.
        int hash = LogHelper.mixFloatHash(this.scale, (this.enabled ? 1231 : 1237) * 31, 961);
        int stable = ColorUtils2.stable;
        return HashUtil.hashLong(this.timeoutMillis) + hash;
    }
}
