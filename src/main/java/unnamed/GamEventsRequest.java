package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class GamEventsRequest {
    @SerializedName("events")
    private final List<GamEvent> events;

    public GamEventsRequest(ArrayList events) {
        this.events = events;
    }

    public final List getEvents() {
        return this.events;
    }

    /**
     * The reward a claim names; GamificationRepository's bundled mock reads it in submitReport.
     * Never set by the event upload, so it stays out of the JSON (Gson skips nulls).
     */
    @SerializedName("reward_id")
    private final String rewardId = null;

    public final String getRewardId() {
        return this.rewardId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof GamEventsRequest)) return false;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.events, ((GamEventsRequest) obj).events);
    }

    @Override
    public final int hashCode() {
        return this.events.hashCode();
    }

    @Override
    public final String toString() {
        return "GamEventsRequest(events=" + this.events + ")";
    }
}
