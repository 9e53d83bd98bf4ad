/*
 * A recent entry made of a time, an account id, an optional name, a number and a RecentType. It is
 * stored in JSON under the long key names and can also be read from the short keys a to e. This
 * class has no no-argument constructor, so instances Gson builds skip the constructor's null
 * checks; sanitized() covers those instances.
 */
package com.dradabex.contact;

import com.dradabex.extension.json.GsonModel;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.text.StringsKt;

public final class RecentEntity implements Serializable, GsonModel<RecentEntity> {
    public static final int $stable = 8;

    @SerializedName(alternate = {"a"}, value = "sysTime")
    private long sysTime;

    @SerializedName(alternate = {"b"}, value = "accountId")
    private int accountId;

    @SerializedName(alternate = {"c"}, value = "name")
    private String name;

    @SerializedName(alternate = {"d"}, value = "number")
    private String number;

    @SerializedName(alternate = {"e"}, value = "recentType")
    private RecentType recentType;

    public RecentEntity(long sysTime, int accountId, String name, String number, RecentType recentType) {
        number.getClass();
        recentType.getClass();
        this.sysTime = sysTime;
        this.accountId = accountId;
        this.name = name;
        this.number = number;
        this.recentType = recentType;
    }

    public final int getAccountId() {
        return this.accountId;
    }

    public final String getName() {
        return this.name;
    }

    public final String getNumber() {
        // Throws NullPointerException if number is still null, as on a Gson-read entry that never
        // went through sanitized(). getRecentType behaves the same way.
        final String number = this.number;
        number.getClass();
        return number;
    }

    public final RecentType getRecentType() {
        final RecentType recentType = this.recentType;
        recentType.getClass();
        return recentType;
    }

    public final long getSysTime() {
        return this.sysTime;
    }

    @Override
    public RecentEntity sanitized() {
        // Drops entries whose number is null, empty or only whitespace; e.g. "  " returns null. A
        // missing recentType falls back to CONTACT.
        String number = this.number;
        if (number == null || StringsKt.isBlank(number)) {
            return null;
        }
        if (this.recentType == null) {
            this.recentType = RecentType.CONTACT;
        }
        return this;
    }
}
