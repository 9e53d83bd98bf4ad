package unnamed

internal class IndexEmitterJob(
    private val sourceRef: EmitterSource,
    private val targetRef: EmitterTarget
) {
    // Walks the linked entries from the head index and yields each stored value in order.
    fun run(): Sequence<Any?> = sequence {
        var i: Int
        var h: Int
        var hashes: LongArray
        val source = sourceRef
        val hashMap = source.map
        hashes = hashMap.links
        i = hashMap.head
        val target = targetRef

        // Int.MAX_VALUE marks the end of the chain.
        while (i != Int.MAX_VALUE) {
            // Bits 31 to 61 of the link word give the next index.
            h = (hashes[i] shr 31 and 0x7fffffffL).toInt()
            target.current = i
            yield(source.map.values[i])
            i = h
        }
    }
}
