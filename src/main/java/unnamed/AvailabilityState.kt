package unnamed

/** Result of a driver-tag availability check (UsernameAvailabilityViewModel). */
enum class AvailabilityState { AVAILABLE, TAKEN, RESERVED, INVALID, ERROR }
