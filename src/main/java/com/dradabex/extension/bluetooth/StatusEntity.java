/*
 * Wraps one BluetoothStatus for JSON, read either as status or as its letter a. The constructor
 * and setter reject null, and sanitized restores a non-null status after parsing.
 */
package com.dradabex.extension.bluetooth;

import com.dradabex.extension.json.GsonModel;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * Represents a Bluetooth status.
 */
public final class StatusEntity implements Serializable, GsonModel<StatusEntity> {
    // MARK: Fields

    public static final int $stable = 8;

    @SerializedName(alternate = "a", value = "status")
    private BluetoothStatus status;

    // MARK: Flows

    public StatusEntity(final BluetoothStatus status) {
        // Throws NullPointerException at once rather than storing a null status.
        Objects.requireNonNull(status);
        this.status = status;
    }

    public final BluetoothStatus getStatus() {
        return status;
    }

    public final void setStatus(final BluetoothStatus status) {
        Objects.requireNonNull(status);
        this.status = status;
    }

    /**
     * Sanitizes model.
     *
     * @return Sanitized StatusEntity.
     */
    @Override
    public final StatusEntity sanitized() {
        // A missing status defaults to DISABLED.
        if (this.status == null) {
            // Gson can set fields without running the constructor, so parsing {} or
            // {"status":null} leaves status null here, and it becomes DISABLED.
            this.status = BluetoothStatus.DISABLED;
        }

        return this;
    }
}
