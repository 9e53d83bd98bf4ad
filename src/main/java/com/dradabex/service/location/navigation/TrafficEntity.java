/*
 * Pairs a TrafficType condition with a TrafficDelayType delay. The constructor stores both
 * arguments as given, so either may be null until sanitized() replaces a null condition with
 * FASTER and a null delay with GREEN, mutating and returning the same object.
 */
package com.dradabex.service.location.navigation;

import com.dradabex.extension.json.GsonModel;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TrafficEntity implements GsonModel<TrafficEntity> {

    public static final int $stable = 8;

    private TrafficType condition;

    private TrafficDelayType delay;

    public TrafficEntity(TrafficType condition, TrafficDelayType delay) {
        super();
        this.condition = TrafficType.FASTER;
        this.delay = TrafficDelayType.GREEN;
        this.condition = condition;
        this.delay = delay;
    }

    public final TrafficType getCondition() {
        return this.condition;
    }

    public final TrafficDelayType getDelay() {
        return this.delay;
    }

    @Override
    public TrafficEntity sanitized() {
        if (this.condition == null) {
            this.condition = TrafficType.FASTER;
        }

        if (this.delay == null) {
            this.delay = TrafficDelayType.GREEN;
        }

        return this;
    }

    public final void setCondition(TrafficType condition) {
        this.condition = condition;
    }

    public final void setDelay(TrafficDelayType delay) {
        this.delay = delay;
    }

    // Default-arguments constructor: bit 2 of the mask selects the default delay
    public TrafficEntity(TrafficType condition, TrafficDelayType delay, int defaultsMask, DefaultConstructorMarker marker) {
        // Only bit 2 is tested, so mask 2 turns any delay into GREEN. The condition has no default
        // and is always passed through, and the marker is unused.
        this(condition, (defaultsMask & 2) != 0 ? TrafficDelayType.GREEN : delay);
    }
}
