package unnamed

/** Engine readings in their units: rpm, km/h, throttle percent and coolant degrees Celsius. */
data class CarDataState(
    val rpm: Int? = null,
    val speed: Int? = null,
    val throttle: Int? = null,
    val coolantTemp: Int? = null,
    val activePids: Set<Int> = emptySet()
)
