package unnamed

/**
 * Masking y keeps its sign bits from overwriting x.
 */
internal suspend fun updateOffset(host: FocusHost, offsetX: Float, offsetY: Float) {
    // Packs both offsets into one Long: x in the high 32 bits, y in the low 32 bits.
    HandleUpdater.update(host.focusHandle, (offsetX.toRawBits().toLong() shl 32) or (offsetY.toRawBits().toLong() and 0xFFFFFFFFL))
}
