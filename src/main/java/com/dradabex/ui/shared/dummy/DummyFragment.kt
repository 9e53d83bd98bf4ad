package com.dradabex.ui.shared.dummy

import androidx.fragment.app.Fragment

/**
 * An empty page: put in a container in place of a fragment that is closed, so the container stays
 * filled (the media player's collapsed playlist).
 */
class DummyFragment : Fragment()
