/*
 * Records one attempt entry for an account: the account id, a trial count and a system time, all
 * stored as given and changeable through setters.
 */
package com.dradabex.account;

import com.dradabex.extension.json.GsonModel;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class AttemptEntity implements Serializable, GsonModel<AttemptEntity> {

    public static final int $stable = 8;

    @SerializedName(alternate = "a", value = "accountId")
    private int accountId;

    @SerializedName(alternate = "b", value = "trial")
    private int trial;

    /**
     * Stored as passed, with no unit or clock source fixed by this class.
     */
    @SerializedName(alternate = "c", value = "systemTime")
    private long systemTime;

    public AttemptEntity(int accountId, int trial, long systemTime) {
        super();
        this.accountId = accountId;
        this.trial = trial;
        this.systemTime = systemTime;
    }

    public final int getAccountId() {
        return accountId;
    }

    public final long getSystemTime() {
        return systemTime;
    }

    public final int getTrial() {
        return trial;
    }

    public final void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public final void setSystemTime(long systemTime) {
        this.systemTime = systemTime;
    }

    public final void setTrial(int trial) {
        this.trial = trial;
    }

    /**
     * Returns this instance unchanged, because all three fields are primitives and none can be
     * null, so there is nothing to normalize.
     */
    @Override
    public AttemptEntity sanitized() {
        return this;
    }

}
