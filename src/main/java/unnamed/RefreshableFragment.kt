package unnamed

import androidx.fragment.app.Fragment

/**
 * A notification list page whose [adapter] follows [LockState] (StateCollector): locking clears
 * the revealed items, unlocking redraws the list.
 */
abstract class RefreshableFragment : Fragment() {
    var adapter: NotificationAdapter? = null
}
