package unnamed

import com.dradabex.dto.TransferStatus

/** Which shared items a pending count asks for: those in [status]. */
data class PendingQuery(@JvmField val status: TransferStatus = TransferStatus.PENDING)
