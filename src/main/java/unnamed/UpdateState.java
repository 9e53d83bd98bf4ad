package unnamed;

/**
 * Where FleetLockFragment's required update stands: nothing started yet, or waiting for the user
 * to allow installing the downloaded update (checked again on resume).
 */
public enum UpdateState {
    IDLE,
    NEEDS_PERMISSION
}
