/*
 * An immutable value mapped by Gson, holding a goal's code, state, progress, target and optional
 * streak. equals, hashCode and toString all cover the same five fields.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class GoalUpdate {
    @SerializedName("code")
    private final String code;

    @SerializedName("state")
    private final String state;

    @SerializedName("progress")
    private final double progress;

    @SerializedName("target")
    private final double target;

    @SerializedName("streak")
    private final Integer streak;

    /**
     * The two getClass calls make a null code or state throw NullPointerException immediately.
     * This constructor always leaves streak null, so a non-null streak can only come from Gson
     * deserialization.
     */
    public GoalUpdate(String str, String str2, double d, double d2) {
        str.getClass();
        str2.getClass();
        this.code = str;
        this.state = str2;
        this.progress = d;
        this.target = d2;
        this.streak = null;
    }

    public final String getCode() {
        return this.code;
    }

    public final double getProgress() {
        return this.progress;
    }

    public final String getState() {
        return this.state;
    }

    public final Integer getStreak() {
        return this.streak;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GoalUpdate)) {
            return false;
        }
        GoalUpdate goalUpdate = (GoalUpdate) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.code, goalUpdate.code)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.state, goalUpdate.state)) {
            return false;
        }
        // Double.compare is used instead of ==, so two NaN progress values count as equal while
        // 0.0 and -0.0 count as different, which keeps equals consistent with the doubleToLongBits
        // hashing below.
        if (Double.compare(this.progress, goalUpdate.progress) != 0) {
            return false;
        }
        if (Double.compare(this.target, goalUpdate.target) != 0) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.streak, goalUpdate.streak)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes code and state first, then the progress and target bits folded into an int. The
        // nullable streak adds 0 when it is null, which matches areEqual treating two null streaks
        // as equal.
        int e = Hashing.hashWithSeed(this.code.hashCode() * 31, 31, this.state);
        long jDoubleToLongBits = Double.doubleToLongBits(this.progress);
        long jDoubleToLongBits2 = Double.doubleToLongBits(this.target);
        Integer num = this.streak;
        return ((e + ((int) (jDoubleToLongBits ^ (jDoubleToLongBits >>> 32)))) * 31
                + ((int) (jDoubleToLongBits2 ^ (jDoubleToLongBits2 >>> 32)))) * 31 + (num == null ? 0 : num.hashCode());
    }

    @Override
    public final String toString() {
        String str = this.code;
        String str2 = this.state;
        double d = this.progress;
        double d2 = this.target;
        Integer num = this.streak;
        StringBuilder sb = new StringBuilder("GamQuestUpdate(code=").append(str).append(", state=").append(str2).append(", progress=");
        sb.append(d);
        sb.append(", target=").append(d2).append(", streak=");
        sb.append(num);
        sb.append(")");
        return sb.toString();
    }
}
