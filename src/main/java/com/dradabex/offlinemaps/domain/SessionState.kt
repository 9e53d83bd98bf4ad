/*
 * Session lifecycle states; the store treats only INIT and TRANSFERRING as active.
 */
package com.dradabex.offlinemaps.domain

enum class SessionState { INIT, TRANSFERRING, VERIFYING, COMPLETED, ABORTED, ERROR }
