/*
 * Holds one insight action for Gson: an int type, a time in milliseconds, which InsightService
 * uses to pick the day file, and two string parameters. Each field accepts either its full name or
 * a one-letter key (a to d) when read, and Gson writes it under the full name. The constructors
 * reject null parameters, and sanitized restores empty strings where deserialized JSON left them
 * null.
 */
package com.dradabex.service.insight.history;

import com.dradabex.extension.json.GsonModel;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ActionEntity implements Serializable, GsonModel<ActionEntity> {
    public static final int $stable = 8;

    @SerializedName(alternate = "b", value = "actionTime")
    private long actionTime;

    @SerializedName(alternate = "a", value = "actionType")
    private int actionType;

    @SerializedName(alternate = "c", value = "actionParam1")
    private String actionParam1;

    @SerializedName(alternate = "d", value = "actionParam2")
    private String actionParam2;

    public ActionEntity(int actionType, long actionTime, String actionParam1, String actionParam2) {
        // These getClass calls throw NullPointerException on a null parameter, so a constructed
        // entity always holds non-null strings.
        actionParam1.getClass();
        actionParam2.getClass();
        this.actionType = actionType;
        this.actionTime = actionTime;
        this.actionParam1 = actionParam1;
        this.actionParam2 = actionParam2;
    }

    public /* synthetic */ ActionEntity(int actionType, long actionTime, String actionParam1, String actionParam2, int mask, DefaultConstructorMarker defaultArgsMarker) {
        // Bit 4 defaults the first parameter to "" and bit 8 the second; for example mask 12 gives
        // both empty, and mask 0 keeps both as passed.
        this(actionType, actionTime, (mask & 4) != 0 ? "" : actionParam1, (mask & 8) != 0 ? "" : actionParam2);
    }

    public final String getActionParam1() {
        return this.actionParam1;
    }

    public final String getActionParam2() {
        return this.actionParam2;
    }

    public final long getActionTime() {
        return this.actionTime;
    }

    public final int getActionType() {
        return this.actionType;
    }

    @Override
    public ActionEntity sanitized() {
        if (this.actionParam1 == null) {
            this.actionParam1 = "";
        }
        if (this.actionParam2 == null) {
            this.actionParam2 = "";
        }
        return this;
    }
}
