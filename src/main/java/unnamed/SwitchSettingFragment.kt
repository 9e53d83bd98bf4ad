package unnamed

import androidx.fragment.app.Fragment

/** A settings page with one switch; SwitchLambda case 0 hands it the switch's new state. */
abstract class SwitchSettingFragment : Fragment() {
    abstract fun onSwitchChanged(enabled: Boolean)
}
