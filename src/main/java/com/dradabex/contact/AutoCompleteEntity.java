/*
 * A search query and the time it was recorded. It is stored in JSON under sysTime and query, and
 * can also be read from the short keys a and b. setQueryTime updates the time of an existing
 * entry, and sanitized() accepts every instance unchanged.
 */
package com.dradabex.contact;

import com.dradabex.extension.json.GsonModel;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class AutoCompleteEntity implements Serializable, GsonModel<AutoCompleteEntity> {
    public static final int $stable = 8;

    @SerializedName(alternate = {"a"}, value = "sysTime")
    private long sysTime;

    @SerializedName(alternate = {"b"}, value = "query")
    private String query;

    public AutoCompleteEntity(long sysTime, String query) {
        query.getClass();
        this.sysTime = sysTime;
        this.query = query;
    }

    public final String getGetQuery() {
        return this.query;
    }

    public final long getGetSysTime() {
        return this.sysTime;
    }

    public final void setQueryTime(long sysTime) {
        this.sysTime = sysTime;
    }

    @Override
    public AutoCompleteEntity sanitized() {
        return this;
    }
}
