package unnamed

/**
 * State of the For-You predictions that PredictionEngine publishes; SuccessResult holds a ready
 * baseline with its enrichment. Not sealed: the Java SuccessResult extends it.
 */
abstract class PredictionState
