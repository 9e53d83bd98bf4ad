package unnamed

/** No Tier-1 pass has finished yet. */
object PredictionPending : PredictionState() {
    override fun toString(): String = "Pending"
}

/** The last Tier-1 pass found nothing to suggest (or failed). */
object PredictionEmpty : PredictionState() {
    override fun toString(): String = "Empty"
}
