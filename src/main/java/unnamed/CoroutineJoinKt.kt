package unnamed

@JvmField
val LOCK: Any = Any()

/**
 * Starts a reusable node on the composer and sets its policy, locals, modifier and key hash.
 */
fun emitNode(composer: b01, modifier: hq4) {
    val policy = xf.h
    val impl = composer as sr2
    val keyHash = impl.T
    // Folds the 64-bit key into 32 bits by XOR-ing its high and low halves, for example
    // 0x0000000100000002 gives 3.
    val hash = (keyHash xor (keyHash ushr 32)).toInt()

    val materialized = xjd.e(composer, modifier)
    val locals = impl.l()
    impl.b0()
    // A new node is created while inserting; otherwise the existing node is reused.
    if (impl.S) impl.k(es3.w0) else impl.l0()
    rb4.i(composer, w5a.x, policy)
    rb4.i(composer, w5a.i, locals)
    rb4.h(composer)
    rb4.i(composer, w5a.f, materialized)
    rb4.i(composer, w5a.y, hash)
    impl.p(true)
}

/**
 * Binary search over entries sorted by key; returns the index of the entry whose key
 * equals [i], or of the last entry whose key is below [i].
 */
fun binarySearchIndex(i: Int, yu: yu4<li3<*>>): Int {
    var l = 0
    var r = yu.c - 1
    while (l < r) {
        val m: Int = l + ((r - l) / 2)
        when {
            (yu.a[m] as li3<*>).a == i -> {
                return m
            }

            (yu.a[m] as li3<*>).a < i -> {
                l = m + 1
                // If the next key is already above i, m is the last key below i, so it is returned
                // right away.
                if (i < (yu.a[l] as li3<*>).a) return m
            }

            else -> {
                r = m - 1
            }
        }
    }
    // When the loop ends, l is returned without checking that its key is at or below i.
    return l
}

/**
 * Suspends until every job in [jobs] has completed.
 */
suspend fun joinAll(jobs: List<dk3>) = jobs.forEach {
    it.join()
}

/**
 * Suspends until every job in [jobs] has completed.
 */
suspend fun joinAll(vararg jobs: dk3) =
    jobs.forEach {
        it.join()
    }

/**
 * True unless [byte] is a UTF-8 continuation byte.
 */
fun isNotContinuationByte(byte: Byte): Boolean = byte > -65
