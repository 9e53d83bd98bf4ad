/*
 * Pushes a fling velocity through the dispatcher's pre-fling, the owner's own fling and the
 * dispatcher's post-fling, then returns the total velocity all three consumed.
 */
package unnamed

class TimedTickCollector(
    val owner: PlaybackController,
) : suspend (Velocity) -> Velocity {

    override suspend fun invoke(velocity: Velocity): Velocity {
        val preConsumed = owner.dispatcher.preFling(velocity)
        val available = velocity - preConsumed
        val remaining = owner.fling(available)
        val postConsumed = owner.dispatcher.postFling(available - remaining, remaining)

        return velocity - (remaining - postConsumed)
    }
}
