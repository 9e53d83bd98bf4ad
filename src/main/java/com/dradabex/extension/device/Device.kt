package com.dradabex.extension.device

/**
 * The facts about the device that the car unit page shows, read by [DeviceInfo.getDeviceInfo].
 */
enum class Device {
    DEVICE_HARDWARE_MODEL,
    DEVICE_LANGUAGE,
    DEVICE_TIME_ZONE,
    DEVICE_IP_ADDRESS_IPV4,
    DEVICE_TOTAL_MEMORY,
    DEVICE_USED_MEMORY,
    DEVICE_FREE_MEMORY,
    DEVICE_NUMBER_OF_PROCESSORS,
    DEVICE_SIM
}
