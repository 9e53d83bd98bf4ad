/*
 * Modes for DeviceAdapter; it acts only on SELECT and CONNECT.
 */
package com.dradabex.account

enum class KeycodeType {

    LOCKED,
    NEW,
    REPEAT,
    SELECT,
    CONNECT
}
