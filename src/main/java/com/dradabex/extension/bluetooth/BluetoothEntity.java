package com.dradabex.extension.bluetooth;

import com.dradabex.extension.json.GsonModel;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * Represents a Bluetooth device by its name and address.
 */
public final class BluetoothEntity implements Serializable, GsonModel<BluetoothEntity> {
    // MARK: Fields

    public static final int $stable = 8;

    /**
     * The single-letter alternate is accepted only when reading; output always uses deviceName.
     */
    @SerializedName(alternate = "a", value = "deviceName")
    private String deviceName;

    @SerializedName(alternate = "b", value = "deviceAddress")
    private String deviceAddress;

    // MARK: Flows

    public BluetoothEntity(final String deviceName, final String deviceAddress) {
        // Null is rejected here, but Gson can still leave fields null, which sanitized repairs.
        Objects.requireNonNull(deviceName);
        Objects.requireNonNull(deviceAddress);
        this.deviceName = deviceName;
        this.deviceAddress = deviceAddress;
    }

    /**
     * The user visible device name of a Bluetooth enabled device.
     *
     * @return The device's name.
     */
    public final String getDeviceName() {
        return deviceName;
    }

    /**
     * Returns the device's address.
     *
     * @return Address as string.
     */
    public final String getDeviceAddress() {
        return deviceAddress;
    }

    /**
     * Null is rejected; use an empty string for an unknown name.
     */
    public final void setDeviceName(final String deviceName) {
        Objects.requireNonNull(deviceName);
        this.deviceName = deviceName;
    }

    public final void setDeviceAddress(final String deviceAddress) {
        Objects.requireNonNull(deviceAddress);
        this.deviceAddress = deviceAddress;
    }

    /**
     * Sanitizes Bluetooth device model.
     *
     * @return Sanitized Bluetooth.
     */
    @Override
    public final BluetoothEntity sanitized() {
        // Missing fields become empty strings.
        if (deviceName == null) {
            // Gson bypasses the constructor, so a missing JSON key leaves this null until
            // sanitized runs.
            deviceName = "";
        }

        if (deviceAddress == null) {
            deviceAddress = "";
        }

        // The object is changed in place and returned, not copied.
        return this;
    }
}
