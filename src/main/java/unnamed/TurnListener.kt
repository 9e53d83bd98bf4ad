package unnamed

/** Hears that a voice turn is over (its reply spoken, or the turn failed). */
interface TurnListener {
    fun onTurnFinished()
}
