package com.dradabex.provider

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.dradabex.R
import com.dradabex.extension.preference.AppPrefs
import com.dradabex.extension.preference.ConfigPrefs
import com.dradabex.extension.preference.CustomizePrefs
import com.dradabex.ui.shared.action.ActionX1Fragment
import com.dradabex.ui.shared.action.ActionX2Fragment
import com.dradabex.ui.shared.action.ActionX3Fragment

// Holds the empty-state flags for the three action bars, the reset helpers
// for the fixture widgets and basic fixtures, and the logic that picks which
// action fragment to navigate to.
object CustomProvider {

    /**
     * These flags start false and are only written by isMultipleActions; until it runs,
     * navigateToAction treats every bar as non-empty.
     */
    private var firstIsEmpty = false
    private var secondIsEmpty = false
    private var thirdIsEmpty = false

    /**
     * Clears the fixture widget slots 1 through 8 by storing null in each one.
     */
    fun resetExternalWidgets(context: Context) {
        val prefs = AppPrefs(context)

        prefs.storeFixtureWidget(null, 1)
        prefs.storeFixtureWidget(null, 2)
        prefs.storeFixtureWidget(null, 3)
        prefs.storeFixtureWidget(null, 4)
        prefs.storeFixtureWidget(null, 5)
        prefs.storeFixtureWidget(null, 6)
        prefs.storeFixtureWidget(null, 7)
        prefs.storeFixtureWidget(null, 8)
    }

    /**
     * The toggle widget slots come in three groups of four: 21 to 24, 31 to 34 and 41 to 44. This
     * leaves slots 1 to 8 untouched, so resetExternalWidgets is needed to clear those.
     */
    fun resetExternalToggleWidgets(context: Context) {
        val prefs = AppPrefs(context)

        prefs.storeFixtureWidget(null, 21)
        prefs.storeFixtureWidget(null, 22)
        prefs.storeFixtureWidget(null, 23)
        prefs.storeFixtureWidget(null, 24)

        prefs.storeFixtureWidget(null, 31)
        prefs.storeFixtureWidget(null, 32)
        prefs.storeFixtureWidget(null, 33)
        prefs.storeFixtureWidget(null, 34)

        prefs.storeFixtureWidget(null, 41)
        prefs.storeFixtureWidget(null, 42)
        prefs.storeFixtureWidget(null, 43)
        prefs.storeFixtureWidget(null, 44)
    }

    /**
     * Clears the basic fixture slots 1 through 8 by storing null in each one.
     */
    fun resetBasicFixtures(context: Context) {
        val prefs = AppPrefs(context)

        prefs.storeFixtureBasic(null, 1)
        prefs.storeFixtureBasic(null, 2)
        prefs.storeFixtureBasic(null, 3)
        prefs.storeFixtureBasic(null, 4)
        prefs.storeFixtureBasic(null, 5)
        prefs.storeFixtureBasic(null, 6)
        prefs.storeFixtureBasic(null, 7)
        prefs.storeFixtureBasic(null, 8)
    }

    /**
     * Uses the same three groups of four slots as the toggle widgets, but writes them through
     * storeFixtureBasic instead.
     */
    fun resetBasicToggleFixtures(context: Context) {
        val prefs = AppPrefs(context)

        prefs.storeFixtureBasic(null, 21)
        prefs.storeFixtureBasic(null, 22)
        prefs.storeFixtureBasic(null, 23)
        prefs.storeFixtureBasic(null, 24)

        prefs.storeFixtureBasic(null, 31)
        prefs.storeFixtureBasic(null, 32)
        prefs.storeFixtureBasic(null, 33)
        prefs.storeFixtureBasic(null, 34)

        prefs.storeFixtureBasic(null, 41)
        prefs.storeFixtureBasic(null, 42)
        prefs.storeFixtureBasic(null, 43)
        prefs.storeFixtureBasic(null, 44)
    }

    // Picks the action bar to show from the stored toggle action, advancing
    // it first when isNext is set, and skipping bars that are empty.
    fun navigateToAction(
        context: Context,
        fragment: Fragment,
        isNext: Boolean = false
    ) {
        val prefs = CustomizePrefs(context)
        val isMultiple = prefs.loadToggleAction()
        // When isNext is set, the stored action advances one step in a cycle, so 0 becomes 1, 1
        // becomes 2 and 2 becomes 0. A value outside 0..2 passes through unchanged and then
        // matches no bar below, so nothing is navigated.
        val newIsMultiple = when (isNext) {
            true -> {
                when (isMultiple) {
                    0 -> {
                        1
                    }
                    1 -> {
                        2
                    }
                    2 -> {
                        0
                    }
                    else -> {
                        isMultiple
                    }
                }
            }
            else -> {
                isMultiple
            }
        }

        when (newIsMultiple) {
            0 -> {
                // With isNext and a stored action of 2, this branch is reached after wrapping;
                // when only one bar has content, that bar is chosen, otherwise the first bar wins,
                // including when all three are empty.
                if (firstIsEmpty && !secondIsEmpty && thirdIsEmpty) {
                    navigateToSecond(context = context, fragment = fragment, isNext = isNext)
                } else if (firstIsEmpty && secondIsEmpty && !thirdIsEmpty) {
                    navigateToThird(context = context, fragment = fragment, isNext = isNext)
                } else if (!firstIsEmpty && secondIsEmpty && thirdIsEmpty) {
                    navigateToFirst(context = context, fragment = fragment, isNext = isNext)
                } else if (!firstIsEmpty && !secondIsEmpty && !thirdIsEmpty) {
                    navigateToFirst(context = context, fragment = fragment, isNext = isNext)
                } else if (!firstIsEmpty && !secondIsEmpty && thirdIsEmpty) {
                    navigateToFirst(context = context, fragment = fragment, isNext = isNext)
                } else if (!firstIsEmpty && secondIsEmpty && !thirdIsEmpty) {
                    navigateToFirst(context = context, fragment = fragment, isNext = isNext)
                } else if (firstIsEmpty && !secondIsEmpty && !thirdIsEmpty) {
                    navigateToFirst(context = context, fragment = fragment, isNext = isNext)
                } else {
                    navigateToFirst(context = context, fragment = fragment, isNext = isNext)
                }
            }
            1 -> {
                // Unlike the branch for 0, this chain and the one for 2 have no final else, so a
                // combination not listed here leaves the fragment unchanged and the stored action
                // as it was. All eight combinations are listed, so every state is currently
                // handled.
                if (firstIsEmpty && secondIsEmpty && thirdIsEmpty) {
                    navigateToFirst(context = context, fragment = fragment, isNext = isNext)
                } else if (!firstIsEmpty && secondIsEmpty && thirdIsEmpty) {
                    navigateToFirst(context = context, fragment = fragment, isNext = isNext)
                } else if (firstIsEmpty && !secondIsEmpty && thirdIsEmpty) {
                    navigateToSecond(context = context, fragment = fragment, isNext = isNext)
                } else if (firstIsEmpty && secondIsEmpty && !thirdIsEmpty) {
                    navigateToThird(context = context, fragment = fragment, isNext = isNext)
                } else if (!firstIsEmpty && !secondIsEmpty && !thirdIsEmpty) {
                    // With all bars filled, the requested bar is kept; when the requested bar is
                    // empty, the next non-empty one in order is picked, for example first empty
                    // and second filled gives the second bar.
                    navigateToSecond(context = context, fragment = fragment, isNext = isNext)
                } else if (!firstIsEmpty && !secondIsEmpty && thirdIsEmpty) {
                    navigateToSecond(context = context, fragment = fragment, isNext = isNext)
                } else if (!firstIsEmpty && secondIsEmpty && !thirdIsEmpty) {
                    navigateToThird(context = context, fragment = fragment, isNext = isNext)
                } else if (firstIsEmpty && !secondIsEmpty && !thirdIsEmpty) {
                    navigateToSecond(context = context, fragment = fragment, isNext = isNext)
                }
            }
            2 -> {
                if (firstIsEmpty && secondIsEmpty && thirdIsEmpty) {
                    navigateToFirst(context = context, fragment = fragment, isNext = isNext)
                } else if (!firstIsEmpty && secondIsEmpty && thirdIsEmpty) {
                    navigateToFirst(context = context, fragment = fragment, isNext = isNext)
                } else if (firstIsEmpty && !secondIsEmpty && thirdIsEmpty) {
                    navigateToSecond(context = context, fragment = fragment, isNext = isNext)
                } else if (firstIsEmpty && secondIsEmpty && !thirdIsEmpty) {
                    navigateToThird(context = context, fragment = fragment, isNext = isNext)
                } else if (!firstIsEmpty && !secondIsEmpty && !thirdIsEmpty) {
                    // When the third bar is empty but the other two are not, this falls back to
                    // the first bar, which completes the cycle 0 to 1 to 2 and back to 0.
                    navigateToThird(context = context, fragment = fragment, isNext = isNext)
                } else if (!firstIsEmpty && !secondIsEmpty && thirdIsEmpty) {
                    navigateToFirst(context = context, fragment = fragment, isNext = isNext)
                } else if (!firstIsEmpty && secondIsEmpty && !thirdIsEmpty) {
                    navigateToThird(context = context, fragment = fragment, isNext = isNext)
                } else if (firstIsEmpty && !secondIsEmpty && !thirdIsEmpty) {
                    navigateToThird(context = context, fragment = fragment, isNext = isNext)
                }
            }
        }
    }

    private fun navigateToFirst(
        context: Context,
        fragment: Fragment,
        isNext: Boolean
    ) {
        val prefs = CustomizePrefs(context)

        // The stored action is rewritten to the bar actually shown, so a skipped empty bar is not
        // remembered and the next advance starts from the shown bar.
        prefs.storeToggleAction(0)
        navigateToActionBar(context = context, fragment = fragment, barNum = 0, isNext = isNext)
    }

    private fun navigateToSecond(
        context: Context,
        fragment: Fragment,
        isNext: Boolean
    ) {
        val prefs = CustomizePrefs(context)

        prefs.storeToggleAction(1)
        navigateToActionBar(context = context, fragment = fragment, barNum = 1, isNext = isNext)
    }

    private fun navigateToThird(
        context: Context,
        fragment: Fragment,
        isNext: Boolean
    ) {
        val prefs = CustomizePrefs(context)

        prefs.storeToggleAction(2)
        navigateToActionBar(context = context, fragment = fragment, barNum = 2, isNext = isNext)
    }

    private fun navigateToActionBar(
        context: Context,
        fragment: Fragment,
        barNum: Int,
        isNext: Boolean = false
    ) {
        val prefs = ConfigPrefs(context)
        val fragmentManager = fragment.childFragmentManager
        val transaction: FragmentTransaction = fragmentManager.beginTransaction()

        // An enter and exit animation is only set when animations are enabled and the call came
        // from advancing. Landscape always slides vertically; in portrait, direction 0 slides from
        // the right and any other value slides from the left.
        if (prefs.loadConfigUseAnimation()) {
            when (isNext) {
                true -> {
                    when (LayoutProvider.isLandscapeOrientation(context)) {
                        true -> {
                            transaction.setCustomAnimations(R.anim.enter_from_bottom, R.anim.exit_to_top)
                        }
                        false -> {
                            when (prefs.loadConfigDirection()) {
                                0 -> {
                                    transaction.setCustomAnimations(
                                        R.anim.enter_from_right,
                                        R.anim.exit_to_left
                                    )
                                }
                                else -> {
                                    transaction.setCustomAnimations(
                                        R.anim.enter_from_left,
                                        R.anim.exit_to_right
                                    )
                                }
                            }
                        }
                    }
                }
                else -> {
                }
            }
        }

        // Each call builds a new fragment and replaces whatever occupies frame_action_container in
        // the child fragment manager. A barNum outside 0..2 starts a transaction that is never
        // committed.
        when (barNum) {
            0 -> {
                val actionBarFragment: Fragment = ActionX1Fragment()

                transaction
                    .replace(R.id.frame_action_container, actionBarFragment)
                    .commit()
            }
            1 -> {
                val actionBarFragment: Fragment = ActionX2Fragment()

                transaction
                    .replace(R.id.frame_action_container, actionBarFragment)
                    .commit()
            }
            2 -> {
                val actionBarFragment: Fragment = ActionX3Fragment()

                transaction
                    .replace(R.id.frame_action_container, actionBarFragment)
                    .commit()
            }
        }
    }

    fun isMultipleActions(context: Context): Boolean {
        firstIsEmpty = isToggleEmpty(context, 0)
        secondIsEmpty = isToggleEmpty(context, 1)
        thirdIsEmpty = isToggleEmpty(context, 2)

        // True unless two or more bars are empty, so it is false when only one bar (or none) has
        // content. This call also refreshes the three empty flags that navigateToAction reads, so
        // it has to run before navigateToAction or the routing uses stale state.
        return !(firstIsEmpty && secondIsEmpty) &&
                !(firstIsEmpty && thirdIsEmpty) &&
                !(secondIsEmpty && thirdIsEmpty)
    }

    private fun isToggleEmpty(context: Context, barNum: Int): Boolean {
        val prefs = CustomizePrefs(context)

        when (barNum) {
            0 -> {
                // The stored template index is shifted by one, so template 0 and 1 both check
                // three fixtures, 2 checks two, 3 checks four and 4 checks one. Any other value
                // falls through and the bar counts as empty.
                val action = prefs.loadToggle1Template() + 1

                when (action) {
                    in 1..2 -> {
                        // A fixture value of 0 means unset; the bar is non-empty as soon as any
                        // fixture slot used by its template is non-zero.
                        if (prefs.loadToggle1Fixture1() != 0 || prefs.loadToggle1Fixture2() != 0 || prefs.loadToggle1Fixture3() != 0) {
                            return false
                        }
                    }
                    3 -> {
                        if (prefs.loadToggle1Fixture1() != 0 || prefs.loadToggle1Fixture2() != 0) {
                            return false
                        }
                    }
                    4 -> {
                        if (prefs.loadToggle1Fixture1() != 0 || prefs.loadToggle1Fixture2() != 0 || prefs.loadToggle1Fixture3() != 0 || prefs.loadToggle1Fixture4() != 0) {
                            return false
                        }
                    }
                    5 -> {
                        if (prefs.loadToggle1Fixture1() != 0) {
                            return false
                        }
                    }
                }
            }
            1 -> {
                val action = prefs.loadToggle2Template() + 1

                when (action) {
                    in 1..2 -> {
                        if (prefs.loadToggle2Fixture1() != 0 || prefs.loadToggle2Fixture2() != 0 || prefs.loadToggle2Fixture3() != 0) {
                            return false
                        }
                    }
                    3 -> {
                        if (prefs.loadToggle2Fixture1() != 0 || prefs.loadToggle2Fixture2() != 0) {
                            return false
                        }
                    }
                    4 -> {
                        if (prefs.loadToggle2Fixture1() != 0 || prefs.loadToggle2Fixture2() != 0 || prefs.loadToggle2Fixture3() != 0 || prefs.loadToggle2Fixture4() != 0) {
                            return false
                        }
                    }
                    5 -> {
                        if (prefs.loadToggle2Fixture1() != 0) {
                            return false
                        }
                    }
                }
            }
            2 -> {
                val action = prefs.loadToggle3Template() + 1

                when (action) {
                    in 1..2 -> {
                        if (prefs.loadToggle3Fixture1() != 0 || prefs.loadToggle3Fixture2() != 0 || prefs.loadToggle3Fixture3() != 0) {
                            return false
                        }
                    }
                    3 -> {
                        if (prefs.loadToggle3Fixture1() != 0 || prefs.loadToggle3Fixture2() != 0) {
                            return false
                        }
                    }
                    4 -> {
                        if (prefs.loadToggle3Fixture1() != 0 || prefs.loadToggle3Fixture2() != 0 || prefs.loadToggle3Fixture3() != 0 || prefs.loadToggle3Fixture4() != 0) {
                            return false
                        }
                    }
                    5 -> {
                        if (prefs.loadToggle3Fixture1() != 0) {
                            return false
                        }
                    }
                }
            }
        }

        // Reached when no checked fixture is set or the template or barNum is unrecognised, so
        // unknown input reads as an empty bar.
        return true
    }

}
