package unnamed;

/**
 * What FleetLockFragment locks the screen for (its "mode" argument): the kiosk PIN lock, or a
 * required over-the-air update.
 */
public enum LockMode {
    KIOSK_LOCK,
    OTA_REQUIRED
}
