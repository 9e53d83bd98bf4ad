package unnamed;

/** Load state of a StatusCategory. */
public enum CategoryStatus {
    LOADING
}
