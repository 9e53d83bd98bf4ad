/*
 * Records an app entry tied to an account id and a system time, identified by its package name.
 * Its sanitized step rejects entries that lack a usable package name by returning null, so callers
 * must check the result.
 */
package com.dradabex.application;

import com.dradabex.extension.json.GsonModel;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.text.StringsKt;

public final class LatestEntity implements Serializable, GsonModel<LatestEntity> {

    public static final int $stable = 8;

    @SerializedName(alternate = "a", value = "sysTime")
    private long sysTime;

    @SerializedName(alternate = "b", value = "accountId")
    private int accountId;

    @SerializedName(alternate = "c", value = "name")
    private String name;

    @SerializedName(alternate = "d", value = "packageName")
    private String packageName;

    public LatestEntity(long sysTime, int accountId,
                        String name, String packageName) {
        super();
        this.sysTime = sysTime;
        this.accountId = accountId;
        this.name = name;
        this.packageName = packageName;
    }

    public final int getAccountId() {
        return this.accountId;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public final long getSysTime() {
        return this.sysTime;
    }

    // Returns null when the package name is missing or blank
    @Override
    public LatestEntity sanitized() {
        // For example, a packageName of null, "" or "   " gives null. A packageName of "pkg" with
        // a null name keeps this entity and sets the name to "pkg", so the name is non-null once
        // the entity passes.
        String packageName = this.packageName;
        if (packageName != null && !StringsKt.isBlank(packageName)) {
            if (this.name == null) {
                this.name = this.packageName;
            }

            return this;
        } else {
            return null;
        }
    }
}
