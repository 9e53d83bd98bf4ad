/*
 * Yields the handlers of pending entries taken from `job`'s current state, sending each one to a
 * YieldScope and suspending after every send. If the state is a single PendingNode, its handler is
 * sent once, and the coroutine finishes on resumption in phase 1. If the state is a NodeListOwner,
 * the code walks from the end node's head until it reaches the end node again, suspending in phase
 * 2 at each PendingNode. Any other state yields nothing.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class QueueDrainContinuation(
    completion: Continuation2?,
    val job: Job4
) : SuspendLambda2(2, completion), TwoArgCallback {
    var phase = 0
    var scope: Any? = null

    var endNode: AlwaysActiveHandle? = null
    var pendingNode: PendingNode? = null
    var count: Int = 0
    var step: Int = 0

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation2?) as QueueDrainContinuation).invokeSuspend(Unit)
    }

    /**
     * The value given to create is the YieldScope that invokeSuspend sends handlers to.
     */
    override fun create(value: Any?, completion: Continuation2?): Continuation2 {
        val cont = QueueDrainContinuation(completion, job)
        cont.scope = value
        return cont
    }

    override fun invokeSuspend(result: Any?): Any? {
        val scope = scope as YieldScope?
        val suspended = COROUTINE_SUSPENDED
        var node: LinkedNode
        val end: AlwaysActiveHandle?
        val steps: Int
        val counted: Int

        if (phase != 0) {
            if (phase == 1) {
                asList.throwOnFailure(result)
                return Unit
            }
            if (phase != 2) {
                Assertions.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }

            steps = step
            counted = count
            val entry = pendingNode
            end = endNode
            asList.throwOnFailure(result)
            // Resumes the walk at the node after the one whose handler was just sent.
            node = entry!!.nextNode()
        } else {
            asList.throwOnFailure(result)
            val o = job.next()
            if (o is PendingNode) {
                val handler = o.handler
                // The field is cleared because phase 1 ends without needing the scope again.
                this.scope = null
                phase = 1
                scope!!.send(this, handler)
                return suspended
            }
            if (o !is NodeListOwner) return Unit
            // An owner with no end node yields nothing.
            end = o.endNode() ?: return Unit
            node = end.head() as LinkedNode
            counted = 0
            steps = 0
        }

        // Walk the node list and hand out every pending entry, one per resumption
        while (node != end) {
            if (node is PendingNode) {
                val handler = node.handler
                this.scope = scope
                // The position is saved in fields so that phase 2 can continue the walk after the
                // suspension.
                endNode = end
                pendingNode = node
                count = counted
                step = steps
                phase = 2
                scope!!.send(this, handler)
                return suspended
            }
            node = node.nextNode()
        }

        return Unit
    }
}
