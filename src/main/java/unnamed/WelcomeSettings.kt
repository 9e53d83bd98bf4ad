package unnamed

import androidx.fragment.app.Fragment

/**
 * How the welcome on the For You page may be shown (WelcomeStateLoader): the page it is shown on
 * (its context reads the preferences; a detached page has none) and the minutes that must pass
 * between two welcomes.
 */
class WelcomeSettings(val host: Fragment, val cooldownMinutes: Int)
