/*
 * Chooses which of three action bars to show and fills the bars and the dashboard from saved
 * preferences, putting fixture fragments into the child frames of a host fragment.
 * isMultipleActions reads each bar's template and fixture codes and sets three shared emptiness
 * flags. navigateToAction then combines those flags with the stored active-bar index to pick one
 * of three action fragments, and it saves its choice back. createCustomizeToggleBar and
 * createCustomizeDashboard turn saved integer codes into FixtureType values and pass each one to
 * setFixture, which swaps a new fixture fragment into one frame per transaction. The reset helpers
 * null the per-slot widget and basic entries under the same numbers the fill methods pass to
 * WidgetFixture and BasicFixture.
 */
package com.dradabex.provider

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.dradabex.R
import com.dradabex.extension.preference.AppPrefs
import com.dradabex.extension.preference.ConfigPrefs
import com.dradabex.extension.preference.CustomizePrefs
import com.dradabex.ui.activity.content.FixtureType
import com.dradabex.ui.shared.action.ActionX1Fragment
import com.dradabex.ui.shared.action.ActionX2Fragment
import com.dradabex.ui.shared.action.ActionX3Fragment
import com.dradabex.ui.shared.fixture.BasicFixture
import com.dradabex.ui.shared.fixture.CalendarFixture
import com.dradabex.ui.shared.fixture.CarFixture
import com.dradabex.ui.shared.fixture.ConnectFixture
import com.dradabex.ui.shared.fixture.MediaFixture
import com.dradabex.ui.shared.fixture.RecordFixture
import com.dradabex.ui.shared.fixture.RouteFixture
import com.dradabex.ui.shared.fixture.SpeedometerFixture
import com.dradabex.ui.shared.fixture.VoiceFixture
import com.dradabex.ui.shared.fixture.VolumeFixture
import com.dradabex.ui.shared.fixture.WeatherFixture
import com.dradabex.ui.shared.fixture.WidgetFixture

// Holds the empty-state flags for the three action bars, the reset helpers
// for the fixture widgets and basic fixtures, and the logic that picks which
// action fragment to navigate to.
object CustomProvider {

    /**
     * Only isMultipleActions sets this flag and only navigateToAction reads it, so navigation sees
     * whatever the last isMultipleActions call found. Before any such call all three flags are
     * false, which navigateToAction treats as every bar holding something, so it shows the
     * requested bar without skipping any. The flags belong to an object, so every caller in the
     * process shares them, and they live only in memory, not in preferences.
     */
    private var firstIsEmpty = false
    /**
     * True when the second bar (active-bar index 1, the one navigateToSecond stores) has a zero
     * code in every slot its template uses, as isToggleEmpty(context, 1) decides. Changing the
     * second bar's fixtures or template leaves this flag stale until isMultipleActions runs again.
     */
    private var secondIsEmpty = false
    /**
     * Same rule for the third bar. Example: if the third bar's template is 2, isToggleEmpty checks
     * only its first two codes, so codes (0, 0, 5) leave this flag true because that template does
     * not use the third slot.
     */
    private var thirdIsEmpty = false

    /**
     * Clears the widget entries for slots 1 to 8. These are the same numbers
     * createCustomizeDashboard passes to WidgetFixture for code 8, so every dashboard slot loses
     * its stored widget whatever template is active. The toggle-bar ids 21 to 44 are not touched;
     * resetExternalToggleWidgets handles those. The fixture codes themselves are not changed,
     * because this method calls no CustomizePrefs store, so a slot still set to code 8 will still
     * get a WidgetFixture with its slot number.
     */
    fun resetExternalWidgets(context: Context) {
        // One AppPrefs is built per call and reused for all eight writes. Storing null for a slot
        // is what clears it, so calling the method again only writes the same nulls.
        val prefs = AppPrefs(context)

        // The active template is never read here, so slots that the current template does not show
        // are cleared as well. For example, slot 8 is cleared even while template 0, which reads
        // only seven slots, is in use.
        prefs.storeFixtureWidget(null, 1)
        prefs.storeFixtureWidget(null, 2)
        prefs.storeFixtureWidget(null, 3)
        prefs.storeFixtureWidget(null, 4)
        prefs.storeFixtureWidget(null, 5)
        prefs.storeFixtureWidget(null, 6)
        prefs.storeFixtureWidget(null, 7)
        // Slot 8 is the highest number any dashboard template passes, and only templates 1, 2 and
        // 3 reach it, so this list covers every key createCustomizeDashboard can hand to
        // WidgetFixture.
        prefs.storeFixtureWidget(null, 8)
    }

    /**
     * Clears all twelve widget ids that createCustomizeToggleBar can pass for code 8. The list
     * covers every bar and every frame, although only template 3 uses a fourth frame. As with the
     * dashboard reset, the saved toggle codes are not changed, so a frame still coded 8 will
     * rebuild a WidgetFixture under its id.
     */
    fun resetExternalToggleWidgets(context: Context) {
        val prefs = AppPrefs(context)

        // Ids 21 to 24 belong to the bar stored as index 0. A bar whose template has fewer frames
        // still has its higher ids cleared, because the template is not consulted.
        prefs.storeFixtureWidget(null, 21)
        prefs.storeFixtureWidget(null, 22)
        prefs.storeFixtureWidget(null, 23)
        prefs.storeFixtureWidget(null, 24)

        // Ids 31 to 34 belong to the bar stored as index 1, the one navigateToSecond selects.
        prefs.storeFixtureWidget(null, 31)
        prefs.storeFixtureWidget(null, 32)
        prefs.storeFixtureWidget(null, 33)
        prefs.storeFixtureWidget(null, 34)

        // Ids 41 to 44 belong to the bar stored as index 2. Id 44 is only ever passed when that
        // bar's template is 3, the single layout with a fourth frame.
        prefs.storeFixtureWidget(null, 41)
        prefs.storeFixtureWidget(null, 42)
        prefs.storeFixtureWidget(null, 43)
        prefs.storeFixtureWidget(null, 44)
    }

    /**
     * The basic-app counterpart of resetExternalWidgets. Slots 1 to 8 are the numbers
     * createCustomizeDashboard gives BasicFixture as i2 for code 11, so this wipes the basic
     * choice of every dashboard slot. It writes through storeFixtureBasic rather than
     * storeFixtureWidget, so the widget entries for the same slots stay as they are. Running both
     * reset helpers clears both kinds of entry.
     */
    fun resetBasicFixtures(context: Context) {
        val prefs = AppPrefs(context)

        // This method calls no CustomizePrefs store, so a slot whose saved code is still 11 keeps
        // producing a BasicFixture, now built with a number whose basic entry is null.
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
     * The basic-app counterpart of resetExternalToggleWidgets. It clears the ids
     * createCustomizeToggleBar passes as fixtureValue to BasicFixture for code 11. Toggle frames
     * reuse one two-digit number for both their widget entry and their basic entry, so the two
     * toggle reset methods walk the same twelve numbers and differ only in the store method they
     * call.
     */
    fun resetBasicToggleFixtures(context: Context) {
        val prefs = AppPrefs(context)

        // Example of the shared numbering: in the bar stored as index 0, code 11 in the second
        // frame builds BasicFixture(22), which is the entry this call clears.
        prefs.storeFixtureBasic(null, 21)
        prefs.storeFixtureBasic(null, 22)
        prefs.storeFixtureBasic(null, 23)
        prefs.storeFixtureBasic(null, 24)

        // The entries of the bar stored as index 1, cleared with the same four frame positions.
        prefs.storeFixtureBasic(null, 31)
        prefs.storeFixtureBasic(null, 32)
        prefs.storeFixtureBasic(null, 33)
        prefs.storeFixtureBasic(null, 34)

        // The entries of the bar stored as index 2. Entry 44 exists only for template 3, but it is
        // cleared regardless.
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
        // navigateToFirst, navigateToSecond and navigateToThird write the active-bar index back
        // after each choice, so this read sees the bar chosen last time. createCustomizeToggleBar
        // reads the same value, which keeps the chosen action fragment and the filled frames
        // pointing at the same bar.
        val prefs = CustomizePrefs(context)
        // Holds the active-bar index, expected to be 0, 1 or 2.
        val isMultiple = prefs.loadToggleAction()
        // When isNext is true the index moves one step forward with wrap-around (0 to 1, 1 to 2, 2
        // to 0), so the search below starts at the bar after the current one. When isNext is false
        // it starts at the current bar, which redraws it without moving on. Example: a stored 2
        // with isNext true gives 0, so the first bar is tried first.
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
                        // A stored value outside 0 to 2 is kept as it is. The when below has no
                        // branch for it, so no bar is shown, nothing is stored, and navigation
                        // stays stuck on that value until something else stores a valid index.
                        isMultiple
                    }
                }
            }
            else -> {
                isMultiple
            }
        }

        // Each branch picks the first filled bar, scanning forward from newIsMultiple with
        // wrap-around, and falls back to the first bar when all three are empty. Target 0 scans
        // first, second, third; target 1 scans second, third, first; target 2 scans third, first,
        // second. Example: target 1 with only the first and third bars filled shows the third,
        // because the empty second bar is skipped and the third comes before the first in that
        // order.
        when (newIsMultiple) {
            0 -> {
                // For target 0, a filled first bar always wins. Otherwise a filled second bar
                // wins, otherwise a filled third bar. Example: first empty, second filled, third
                // empty leads to the second bar.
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
                    navigateToSecond(context = context, fragment = fragment, isNext = isNext)
                } else {
                    navigateToFirst(context = context, fragment = fragment, isNext = isNext)
                }
            }
            // For target 1, a filled second bar always wins. Otherwise a filled third bar wins,
            // otherwise the first bar, which also covers the all-empty case. All eight flag
            // combinations are listed, and each condition fixes all three flags, so exactly one
            // branch runs.
            1 -> {
                // The conditions are mutually exclusive, so they can be reordered safely as long
                // as each of the eight combinations keeps the bar it leads to today.
                if (firstIsEmpty && secondIsEmpty && thirdIsEmpty) {
                    navigateToFirst(context = context, fragment = fragment, isNext = isNext)
                } else if (!firstIsEmpty && secondIsEmpty && thirdIsEmpty) {
                    navigateToFirst(context = context, fragment = fragment, isNext = isNext)
                } else if (firstIsEmpty && !secondIsEmpty && thirdIsEmpty) {
                    navigateToSecond(context = context, fragment = fragment, isNext = isNext)
                } else if (firstIsEmpty && secondIsEmpty && !thirdIsEmpty) {
                    navigateToThird(context = context, fragment = fragment, isNext = isNext)
                } else if (!firstIsEmpty && !secondIsEmpty && !thirdIsEmpty) {
                    navigateToSecond(context = context, fragment = fragment, isNext = isNext)
                } else if (!firstIsEmpty && !secondIsEmpty && thirdIsEmpty) {
                    navigateToSecond(context = context, fragment = fragment, isNext = isNext)
                } else if (!firstIsEmpty && secondIsEmpty && !thirdIsEmpty) {
                    // First and third filled with the second empty: the scan from the second bar
                    // reaches the third before it wraps to the first, so the third bar is shown.
                    navigateToThird(context = context, fragment = fragment, isNext = isNext)
                } else if (firstIsEmpty && !secondIsEmpty && !thirdIsEmpty) {
                    navigateToSecond(context = context, fragment = fragment, isNext = isNext)
                }
            }
            // For target 2, a filled third bar always wins. Otherwise the first bar wins if
            // filled, otherwise the second if filled. With all three empty, the first bar is
            // shown.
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
                    navigateToThird(context = context, fragment = fragment, isNext = isNext)
                } else if (!firstIsEmpty && !secondIsEmpty && thirdIsEmpty) {
                    // First and second filled with the third empty: wrapping past the third bar
                    // reaches the first before the second, so the first is shown rather than the
                    // second.
                    navigateToFirst(context = context, fragment = fragment, isNext = isNext)
                } else if (!firstIsEmpty && secondIsEmpty && !thirdIsEmpty) {
                    navigateToThird(context = context, fragment = fragment, isNext = isNext)
                } else if (firstIsEmpty && !secondIsEmpty && !thirdIsEmpty) {
                    navigateToThird(context = context, fragment = fragment, isNext = isNext)
                }
            }
        }
    }

    /**
     * Stores index 0 and then asks navigateToActionBar to show the first bar's fragment. The index
     * is written before the swap is requested, so a later createCustomizeToggleBar or
     * navigateToAction call sees the first bar as active.
     */
    private fun navigateToFirst(
        context: Context,
        fragment: Fragment,
        isNext: Boolean
    ) {
        val prefs = CustomizePrefs(context)

        // This stored value also decides which bar's codes, template and widget ids
        // createCustomizeToggleBar uses, so the fragment shown and the fixtures filled refer to
        // the same bar.
        prefs.storeToggleAction(0)
        navigateToActionBar(context = context, fragment = fragment, barNum = 0, isNext = isNext)
    }

    /**
     * Same sequence as navigateToFirst with index 1. That leads navigateToActionBar to
     * ActionX2Fragment and makes createCustomizeToggleBar read the loadToggle2 values and ids 31
     * to 34.
     */
    private fun navigateToSecond(
        context: Context,
        fragment: Fragment,
        isNext: Boolean
    ) {
        val prefs = CustomizePrefs(context)

        prefs.storeToggleAction(1)
        navigateToActionBar(context = context, fragment = fragment, barNum = 1, isNext = isNext)
    }

    /**
     * Same sequence with index 2. That leads to ActionX3Fragment and makes
     * createCustomizeToggleBar use the loadToggle3 values and ids 41 to 44.
     */
    private fun navigateToThird(
        context: Context,
        fragment: Fragment,
        isNext: Boolean
    ) {
        val prefs = CustomizePrefs(context)

        prefs.storeToggleAction(2)
        navigateToActionBar(context = context, fragment = fragment, barNum = 2, isNext = isNext)
    }

    /**
     * Swaps the action fragment in frame_action_container among the given fragment's children,
     * with an optional slide. barNum must be 0, 1 or 2. For any other value the transaction is
     * begun and may get animations, but it is never committed, so the frame keeps its current
     * fragment.
     */
    private fun navigateToActionBar(
        context: Context,
        fragment: Fragment,
        barNum: Int,
        isNext: Boolean = false
    ) {
        // ConfigPrefs supplies the animation switch and the direction. Both are read on every
        // call, so a changed setting applies to the next swap.
        val prefs = ConfigPrefs(context)
        // Because the child fragment manager is used, frame_action_container has to be in the
        // passed fragment's own layout, and the fragment has to be attached, since
        // childFragmentManager throws otherwise. The same requirements apply to every frame filled
        // through setFixture.
        val fragmentManager = fragment.childFragmentManager
        val transaction: FragmentTransaction = fragmentManager.beginTransaction()

        // A slide is added only when animation is enabled and isNext is true. A redraw of the
        // current bar (isNext false) swaps without animation even when the setting is on.
        if (prefs.loadConfigUseAnimation()) {
            when (isNext) {
                true -> {
                    // In landscape the slide is always vertical and the direction setting is
                    // ignored. In portrait it is horizontal and follows that setting.
                    when (LayoutProvider.isLandscapeOrientation(context)) {
                        true -> {
                            // Only enter and exit animations are set, with no pop animations. The
                            // transaction is never added to the back stack, so no pop animation
                            // would run anyway.
                            transaction.setCustomAnimations(R.anim.enter_from_bottom, R.anim.exit_to_top)
                        }
                        false -> {
                            // Direction 0 enters from the right and exits to the left. Any other
                            // stored value gets the mirrored pair.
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

        // replace removes whatever fragment the container held, so repeated navigation never
        // stacks bars. commit only schedules the change, so the new fragment is not in place when
        // this method returns. Unlike the commitAllowingStateLoss used for fixtures, commit throws
        // if the host's state has already been saved, so this must run while the fragment is
        // active.
        when (barNum) {
            0 -> {
                // A new ActionX1Fragment is created on every call, so nothing carries over from an
                // earlier instance of the first bar.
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

    /**
     * Refreshes the three shared flags and returns true when at least two bars are filled, that
     * is, when no two flags are both true. Examples: flags (false, true, false) give true, (true,
     * true, false) give false, and all false gives true. navigateToAction reads the flags without
     * refreshing them, so this method has to run after any change to a bar's codes or template and
     * before the next navigation.
     */
    fun isMultipleActions(context: Context): Boolean {
        // isToggleEmpty builds its own CustomizePrefs, so one refresh creates three prefs objects
        // and reads each bar separately.
        firstIsEmpty = isToggleEmpty(context, 0)
        secondIsEmpty = isToggleEmpty(context, 1)
        thirdIsEmpty = isToggleEmpty(context, 2)

        // Three pairwise checks, which with three flags amounts to "at most one bar is empty".
        // With every bar empty the result is false, and navigateToAction would fall back to the
        // first bar.
        return !(firstIsEmpty && secondIsEmpty) &&
                !(firstIsEmpty && thirdIsEmpty) &&
                !(secondIsEmpty && thirdIsEmpty)
    }

    /**
     * Returns false as soon as one slot used by the bar's template holds a non-zero code, and true
     * otherwise. The template is shifted up by one before matching: stored templates 0 and 1 check
     * slots 1 to 3, template 2 checks slots 1 and 2, template 3 checks slots 1 to 4, and template
     * 4 checks slot 1 only. These counts match the frames createCustomizeToggleBar fills for each
     * template. Any other template, and any barNum outside 0 to 2, falls through to true.
     */
    private fun isToggleEmpty(context: Context, barNum: Int): Boolean {
        val prefs = CustomizePrefs(context)

        when (barNum) {
            0 -> {
                // Example: template 3 gives action 4, so a bar with codes (0, 0, 0, 7) counts as
                // filled through its fourth slot. The same codes under template 0 count as empty,
                // because slot 4 is not checked there.
                val action = prefs.loadToggle1Template() + 1

                when (action) {
                    in 1..2 -> {
                        // Templates 0 and 1 both have three frames, so they share one range
                        // branch.
                        if (prefs.loadToggle1Fixture1() != 0 || prefs.loadToggle1Fixture2() != 0 || prefs.loadToggle1Fixture3() != 0) {
                            return false
                        }
                    }
                    // Template 2 has two frames, so a code left in slot 3 from an earlier template
                    // does not make the bar count as filled.
                    3 -> {
                        if (prefs.loadToggle1Fixture1() != 0 || prefs.loadToggle1Fixture2() != 0) {
                            return false
                        }
                    }
                    // Template 3 is the only layout with four frames, so this is the only check in
                    // which a fourth-slot code counts.
                    4 -> {
                        if (prefs.loadToggle1Fixture1() != 0 || prefs.loadToggle1Fixture2() != 0 || prefs.loadToggle1Fixture3() != 0 || prefs.loadToggle1Fixture4() != 0) {
                            return false
                        }
                    }
                    // Template 4 has a single frame, so only slot 1 decides whether the bar is
                    // empty.
                    5 -> {
                        if (prefs.loadToggle1Fixture1() != 0) {
                            return false
                        }
                    }
                }
            }
            // The second bar follows the same rules as the first, using the loadToggle2 values. If
            // a template's frame count changes, all three bar blocks here and the matching
            // template block in createCustomizeToggleBar have to change together, or the emptiness
            // test and the frames shown will disagree.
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
            // The third bar, using the loadToggle3 values, with the same per-template slot counts
            // as the first two blocks.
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

        // Reached when no checked slot is non-zero, or when the template or barNum matched no
        // branch. Either way the bar counts as empty, so navigateToAction skips it whenever
        // another bar is filled.
        return true
    }


	// Reads the saved toggle-bar choices and places each fixture into its dashboard frame.
	fun createCustomizeToggleBar(context: Context, fragment: Fragment) {

		// A single CustomizePrefs provides everything. The active-bar index picks which bar's four
		// codes and template are read, and the other two bars are never looked at.
		val customizePrefs = CustomizePrefs(context)

		// The index last stored by navigateToFirst, navigateToSecond or navigateToThird. When
		// navigation has run first, the bar filled here is the one navigateToAction chose.
		val toggleTemplate = customizePrefs.loadToggleAction()
		// The code for frame 1 of the active bar. Codes are read for all four frames even when the
		// template uses fewer, and the template blocks simply never look at the extra ones.
		val toggleOptions1 = when (toggleTemplate) {
			0 -> customizePrefs.loadToggle1Fixture1()
			1 -> customizePrefs.loadToggle2Fixture1()
			2 -> customizePrefs.loadToggle3Fixture1()
			else -> customizePrefs.loadToggle2Fixture1()
		}
		val toggleOptions2 = when (toggleTemplate) {
			0 -> customizePrefs.loadToggle1Fixture2()
			1 -> customizePrefs.loadToggle2Fixture2()
			2 -> customizePrefs.loadToggle3Fixture2()
			else -> customizePrefs.loadToggle2Fixture2()
		}
		val toggleOptions3 = when (toggleTemplate) {
			0 -> customizePrefs.loadToggle1Fixture3()
			1 -> customizePrefs.loadToggle2Fixture3()
			2 -> customizePrefs.loadToggle3Fixture3()
			else -> customizePrefs.loadToggle2Fixture3()
		}
		// The frame-4 code is consulted only in template 3's block.
		val toggleOptions4 = when (toggleTemplate) {
			0 -> customizePrefs.loadToggle1Fixture4()
			1 -> customizePrefs.loadToggle2Fixture4()
			2 -> customizePrefs.loadToggle3Fixture4()
			else -> customizePrefs.loadToggle2Fixture4()
		}
		// Widget ids: the tens digit follows the toggle (2, 3, 4), the units digit the frame (1 to 4).
		val toggleOptionsMediaWidget1 = when (toggleTemplate) {
			// Example: with the active bar at index 1, code 8 in frame 1 builds WidgetFixture(31),
			// and code 11 there builds BasicFixture(31), because both cases reuse this id.
			0 -> 21
			1 -> 31
			2 -> 41
			else -> 0
		}
		val toggleOptionsMediaWidget2 = when (toggleTemplate) {
			0 -> 22
			1 -> 32
			2 -> 42
			else -> 0
		}
		val toggleOptionsMediaWidget3 = when (toggleTemplate) {
			0 -> 23
			1 -> 33
			2 -> 43
			else -> 0
		}
		// Used only in template 3's block, the one layout with a fourth frame.
		val toggleOptionsMediaWidget4 = when (toggleTemplate) {
			0 -> 24
			1 -> 34
			2 -> 44
			else -> 0
		}
		// The active bar's own template chooses which frame set is filled. Templates 0 to 4 map to
		// frame_actions_1_* through frame_actions_5_*, and any other value matches no block, so no
		// frame is filled.
		val customTemplate = when (toggleTemplate) {
			0 -> customizePrefs.loadToggle1Template()
			1 -> customizePrefs.loadToggle2Template()
			2 -> customizePrefs.loadToggle3Template()
			else -> customizePrefs.loadToggle1Template()
		}

		// Each template block passes code k to that template's x k frame. A code of 0, or any code
		// above 12, matches no branch, so that frame keeps whatever fragment it already had.
		when (customTemplate) {
			// Template 0 fills three frames from codes 1 to 3. frame_actions_1_x1 to x3 must be in
			// the fragment's layout while this template is active.
			0 -> {
				// The code-to-FixtureType table used for every frame in every template here: 1
				// MEDIA, 2 SPEEDOMETER, 3 VOICE_SEARCH, 4 CALENDAR, 5 VOLUME, 6 RECORD, 7
				// APP_CONNECT, 8 EXTERNAL_WIDGET, 9 CAR_MODEL, 10 ROUTE_OPTION, 11 BASIC_APP, 12
				// WEATHER. createCustomizeDashboard uses the same table.
				when (toggleOptions1) {
					1 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_1_x1,
						fixtureType = FixtureType.MEDIA
					)
					2 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_1_x1,
						fixtureType = FixtureType.SPEEDOMETER
					)
					3 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_1_x1,
						fixtureType = FixtureType.VOICE_SEARCH
					)
					4 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_1_x1,
						fixtureType = FixtureType.CALENDAR
					)
					5 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_1_x1,
						fixtureType = FixtureType.VOLUME
					)
					6 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_1_x1,
						fixtureType = FixtureType.RECORD
					)
					7 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_1_x1,
						fixtureType = FixtureType.APP_CONNECT
					)
					// The id depends on the active bar, not on the template, so template 0 on the
					// bar at index 1 passes 31 here.
					8 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_1_x1,
						fixtureType = FixtureType.EXTERNAL_WIDGET,
						fixtureAction = toggleOptionsMediaWidget1
					)
					9 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_1_x1,
						fixtureType = FixtureType.CAR_MODEL
					)
					10 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_1_x1,
						fixtureType = FixtureType.ROUTE_OPTION
					)
					// Code 11 passes the same id as fixtureValue, so a frame's widget entry and
					// basic entry share one number. The toggle reset helpers clear those two
					// entries separately.
					11 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_1_x1,
						fixtureType = FixtureType.BASIC_APP,
						fixtureValue = toggleOptionsMediaWidget1
					)
					12 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_1_x1,
						fixtureType = FixtureType.WEATHER
					)
				}
				// Frame 2 follows the same table, and its id comes from toggleOptionsMediaWidget2:
				// 22, 32 or 42 depending on the active bar.
				when (toggleOptions2) {
					1 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_1_x2,
						fixtureType = FixtureType.MEDIA
					)
					2 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_1_x2,
						fixtureType = FixtureType.SPEEDOMETER
					)
					3 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_1_x2,
						fixtureType = FixtureType.VOICE_SEARCH
					)
					4 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_1_x2,
						fixtureType = FixtureType.CALENDAR
					)
					5 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_1_x2,
						fixtureType = FixtureType.VOLUME
					)
					6 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_1_x2,
						fixtureType = FixtureType.RECORD
					)
					7 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_1_x2,
						fixtureType = FixtureType.APP_CONNECT
					)
					8 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_1_x2,
						fixtureType = FixtureType.EXTERNAL_WIDGET,
						fixtureAction = toggleOptionsMediaWidget2
					)
					9 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_1_x2,
						fixtureType = FixtureType.CAR_MODEL
					)
					10 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_1_x2,
						fixtureType = FixtureType.ROUTE_OPTION
					)
					11 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_1_x2,
						fixtureType = FixtureType.BASIC_APP,
						fixtureValue = toggleOptionsMediaWidget2
					)
					12 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_1_x2,
						fixtureType = FixtureType.WEATHER
					)
				}
				// Frame 3 is the last frame template 0 fills. A frame-4 code stays saved but is
				// not shown while this template is active.
				when (toggleOptions3) {
					1 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_1_x3,
						fixtureType = FixtureType.MEDIA
					)
					2 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_1_x3,
						fixtureType = FixtureType.SPEEDOMETER
					)
					3 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_1_x3,
						fixtureType = FixtureType.VOICE_SEARCH
					)
					4 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_1_x3,
						fixtureType = FixtureType.CALENDAR
					)
					5 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_1_x3,
						fixtureType = FixtureType.VOLUME
					)
					6 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_1_x3,
						fixtureType = FixtureType.RECORD
					)
					7 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_1_x3,
						fixtureType = FixtureType.APP_CONNECT
					)
					8 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_1_x3,
						fixtureType = FixtureType.EXTERNAL_WIDGET,
						fixtureAction = toggleOptionsMediaWidget3
					)
					9 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_1_x3,
						fixtureType = FixtureType.CAR_MODEL
					)
					10 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_1_x3,
						fixtureType = FixtureType.ROUTE_OPTION
					)
					11 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_1_x3,
						fixtureType = FixtureType.BASIC_APP,
						fixtureValue = toggleOptionsMediaWidget3
					)
					12 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_1_x3,
						fixtureType = FixtureType.WEATHER
					)
				}
			}

			// Template 1 also fills three frames, here from the frame_actions_2_* set. Its slot
			// count is the same as template 0's, which is why isToggleEmpty treats the two alike.
			1 -> {
				when (toggleOptions1) {
					1 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_2_x1,
						fixtureType = FixtureType.MEDIA
					)
					2 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_2_x1,
						fixtureType = FixtureType.SPEEDOMETER
					)
					3 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_2_x1,
						fixtureType = FixtureType.VOICE_SEARCH
					)
					4 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_2_x1,
						fixtureType = FixtureType.CALENDAR
					)
					5 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_2_x1,
						fixtureType = FixtureType.VOLUME
					)
					6 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_2_x1,
						fixtureType = FixtureType.RECORD
					)
					7 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_2_x1,
						fixtureType = FixtureType.APP_CONNECT
					)
					// Widget ids follow the frame position and not the template, so frame 1 here
					// gets the same id frame 1 gets in template 0.
					8 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_2_x1,
						fixtureType = FixtureType.EXTERNAL_WIDGET,
						fixtureAction = toggleOptionsMediaWidget1
					)
					9 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_2_x1,
						fixtureType = FixtureType.CAR_MODEL
					)
					10 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_2_x1,
						fixtureType = FixtureType.ROUTE_OPTION
					)
					11 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_2_x1,
						fixtureType = FixtureType.BASIC_APP,
						fixtureValue = toggleOptionsMediaWidget1
					)
					12 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_2_x1,
						fixtureType = FixtureType.WEATHER
					)
				}
				// Frame 2 of template 1 uses the frame_actions_2_x2 id with the frame-2 code and
				// widget id.
				when (toggleOptions2) {
					1 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_2_x2,
						fixtureType = FixtureType.MEDIA
					)
					2 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_2_x2,
						fixtureType = FixtureType.SPEEDOMETER
					)
					3 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_2_x2,
						fixtureType = FixtureType.VOICE_SEARCH
					)
					4 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_2_x2,
						fixtureType = FixtureType.CALENDAR
					)
					5 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_2_x2,
						fixtureType = FixtureType.VOLUME
					)
					6 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_2_x2,
						fixtureType = FixtureType.RECORD
					)
					7 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_2_x2,
						fixtureType = FixtureType.APP_CONNECT
					)
					8 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_2_x2,
						fixtureType = FixtureType.EXTERNAL_WIDGET,
						fixtureAction = toggleOptionsMediaWidget2
					)
					9 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_2_x2,
						fixtureType = FixtureType.CAR_MODEL
					)
					10 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_2_x2,
						fixtureType = FixtureType.ROUTE_OPTION
					)
					11 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_2_x2,
						fixtureType = FixtureType.BASIC_APP,
						fixtureValue = toggleOptionsMediaWidget2
					)
					12 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_2_x2,
						fixtureType = FixtureType.WEATHER
					)
				}
				// Frame 3 ends template 1's block. Like template 0, this template leaves frame 4's
				// code unused.
				when (toggleOptions3) {
					1 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_2_x3,
						fixtureType = FixtureType.MEDIA
					)
					2 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_2_x3,
						fixtureType = FixtureType.SPEEDOMETER
					)
					3 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_2_x3,
						fixtureType = FixtureType.VOICE_SEARCH
					)
					4 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_2_x3,
						fixtureType = FixtureType.CALENDAR
					)
					5 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_2_x3,
						fixtureType = FixtureType.VOLUME
					)
					6 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_2_x3,
						fixtureType = FixtureType.RECORD
					)
					7 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_2_x3,
						fixtureType = FixtureType.APP_CONNECT
					)
					8 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_2_x3,
						fixtureType = FixtureType.EXTERNAL_WIDGET,
						fixtureAction = toggleOptionsMediaWidget3
					)
					9 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_2_x3,
						fixtureType = FixtureType.CAR_MODEL
					)
					10 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_2_x3,
						fixtureType = FixtureType.ROUTE_OPTION
					)
					11 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_2_x3,
						fixtureType = FixtureType.BASIC_APP,
						fixtureValue = toggleOptionsMediaWidget3
					)
					12 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_2_x3,
						fixtureType = FixtureType.WEATHER
					)
				}
			}

			// Template 2 fills only two frames. Codes saved for frames 3 and 4 are kept but not
			// shown while this template is active, and isToggleEmpty ignores them too.
			2 -> {
				when (toggleOptions1) {
					1 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_3_x1,
						fixtureType = FixtureType.MEDIA
					)
					2 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_3_x1,
						fixtureType = FixtureType.SPEEDOMETER
					)
					3 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_3_x1,
						fixtureType = FixtureType.VOICE_SEARCH
					)
					4 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_3_x1,
						fixtureType = FixtureType.CALENDAR
					)
					5 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_3_x1,
						fixtureType = FixtureType.VOLUME
					)
					6 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_3_x1,
						fixtureType = FixtureType.RECORD
					)
					7 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_3_x1,
						fixtureType = FixtureType.APP_CONNECT
					)
					8 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_3_x1,
						fixtureType = FixtureType.EXTERNAL_WIDGET,
						fixtureAction = toggleOptionsMediaWidget1
					)
					9 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_3_x1,
						fixtureType = FixtureType.CAR_MODEL
					)
					10 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_3_x1,
						fixtureType = FixtureType.ROUTE_OPTION
					)
					11 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_3_x1,
						fixtureType = FixtureType.BASIC_APP,
						fixtureValue = toggleOptionsMediaWidget1
					)
					12 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_3_x1,
						fixtureType = FixtureType.WEATHER
					)
				}
				// The last frame template 2 fills, frame_actions_3_x2.
				when (toggleOptions2) {
					1 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_3_x2,
						fixtureType = FixtureType.MEDIA
					)
					2 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_3_x2,
						fixtureType = FixtureType.SPEEDOMETER
					)
					3 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_3_x2,
						fixtureType = FixtureType.VOICE_SEARCH
					)
					4 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_3_x2,
						fixtureType = FixtureType.CALENDAR
					)
					5 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_3_x2,
						fixtureType = FixtureType.VOLUME
					)
					6 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_3_x2,
						fixtureType = FixtureType.RECORD
					)
					7 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_3_x2,
						fixtureType = FixtureType.APP_CONNECT
					)
					8 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_3_x2,
						fixtureType = FixtureType.EXTERNAL_WIDGET,
						fixtureAction = toggleOptionsMediaWidget2
					)
					9 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_3_x2,
						fixtureType = FixtureType.CAR_MODEL
					)
					10 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_3_x2,
						fixtureType = FixtureType.ROUTE_OPTION
					)
					11 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_3_x2,
						fixtureType = FixtureType.BASIC_APP,
						fixtureValue = toggleOptionsMediaWidget2
					)
					12 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_3_x2,
						fixtureType = FixtureType.WEATHER
					)
				}
			}

			// Template 3 is the only layout with four frames, and the only block that reads
			// toggleOptions4 and toggleOptionsMediaWidget4.
			3 -> {
				when (toggleOptions1) {
					1 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_4_x1,
						fixtureType = FixtureType.MEDIA
					)
					2 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_4_x1,
						fixtureType = FixtureType.SPEEDOMETER
					)
					3 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_4_x1,
						fixtureType = FixtureType.VOICE_SEARCH
					)
					4 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_4_x1,
						fixtureType = FixtureType.CALENDAR
					)
					5 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_4_x1,
						fixtureType = FixtureType.VOLUME
					)
					6 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_4_x1,
						fixtureType = FixtureType.RECORD
					)
					7 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_4_x1,
						fixtureType = FixtureType.APP_CONNECT
					)
					8 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_4_x1,
						fixtureType = FixtureType.EXTERNAL_WIDGET,
						fixtureAction = toggleOptionsMediaWidget1
					)
					9 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_4_x1,
						fixtureType = FixtureType.CAR_MODEL
					)
					10 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_4_x1,
						fixtureType = FixtureType.ROUTE_OPTION
					)
					11 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_4_x1,
						fixtureType = FixtureType.BASIC_APP,
						fixtureValue = toggleOptionsMediaWidget1
					)
					12 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_4_x1,
						fixtureType = FixtureType.WEATHER
					)
				}
				when (toggleOptions2) {
					1 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_4_x2,
						fixtureType = FixtureType.MEDIA
					)
					2 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_4_x2,
						fixtureType = FixtureType.SPEEDOMETER
					)
					3 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_4_x2,
						fixtureType = FixtureType.VOICE_SEARCH
					)
					4 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_4_x2,
						fixtureType = FixtureType.CALENDAR
					)
					5 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_4_x2,
						fixtureType = FixtureType.VOLUME
					)
					6 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_4_x2,
						fixtureType = FixtureType.RECORD
					)
					7 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_4_x2,
						fixtureType = FixtureType.APP_CONNECT
					)
					8 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_4_x2,
						fixtureType = FixtureType.EXTERNAL_WIDGET,
						fixtureAction = toggleOptionsMediaWidget2
					)
					9 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_4_x2,
						fixtureType = FixtureType.CAR_MODEL
					)
					10 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_4_x2,
						fixtureType = FixtureType.ROUTE_OPTION
					)
					11 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_4_x2,
						fixtureType = FixtureType.BASIC_APP,
						fixtureValue = toggleOptionsMediaWidget2
					)
					12 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_4_x2,
						fixtureType = FixtureType.WEATHER
					)
				}
				when (toggleOptions3) {
					1 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_4_x3,
						fixtureType = FixtureType.MEDIA
					)
					2 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_4_x3,
						fixtureType = FixtureType.SPEEDOMETER
					)
					3 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_4_x3,
						fixtureType = FixtureType.VOICE_SEARCH
					)
					4 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_4_x3,
						fixtureType = FixtureType.CALENDAR
					)
					5 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_4_x3,
						fixtureType = FixtureType.VOLUME
					)
					6 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_4_x3,
						fixtureType = FixtureType.RECORD
					)
					7 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_4_x3,
						fixtureType = FixtureType.APP_CONNECT
					)
					8 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_4_x3,
						fixtureType = FixtureType.EXTERNAL_WIDGET,
						fixtureAction = toggleOptionsMediaWidget3
					)
					9 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_4_x3,
						fixtureType = FixtureType.CAR_MODEL
					)
					10 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_4_x3,
						fixtureType = FixtureType.ROUTE_OPTION
					)
					11 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_4_x3,
						fixtureType = FixtureType.BASIC_APP,
						fixtureValue = toggleOptionsMediaWidget3
					)
					12 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_4_x3,
						fixtureType = FixtureType.WEATHER
					)
				}
				// The fourth frame. Code 8 here gives id 24, 34 or 44, the highest ids the toggle
				// reset helpers clear.
				when (toggleOptions4) {
					1 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_4_x4,
						fixtureType = FixtureType.MEDIA
					)
					2 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_4_x4,
						fixtureType = FixtureType.SPEEDOMETER
					)
					3 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_4_x4,
						fixtureType = FixtureType.VOICE_SEARCH
					)
					4 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_4_x4,
						fixtureType = FixtureType.CALENDAR
					)
					5 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_4_x4,
						fixtureType = FixtureType.VOLUME
					)
					6 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_4_x4,
						fixtureType = FixtureType.RECORD
					)
					7 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_4_x4,
						fixtureType = FixtureType.APP_CONNECT
					)
					8 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_4_x4,
						fixtureType = FixtureType.EXTERNAL_WIDGET,
						fixtureAction = toggleOptionsMediaWidget4
					)
					9 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_4_x4,
						fixtureType = FixtureType.CAR_MODEL
					)
					10 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_4_x4,
						fixtureType = FixtureType.ROUTE_OPTION
					)
					11 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_4_x4,
						fixtureType = FixtureType.BASIC_APP,
						fixtureValue = toggleOptionsMediaWidget4
					)
					12 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_4_x4,
						fixtureType = FixtureType.WEATHER
					)
				}
			}

			// Template 4 fills a single frame from code 1. Codes 2 to 4 and their ids are read
			// earlier but go unused for this template.
			4 -> {
				when (toggleOptions1) {
					1 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_5_x1,
						fixtureType = FixtureType.MEDIA
					)
					2 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_5_x1,
						fixtureType = FixtureType.SPEEDOMETER
					)
					3 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_5_x1,
						fixtureType = FixtureType.VOICE_SEARCH
					)
					4 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_5_x1,
						fixtureType = FixtureType.CALENDAR
					)
					5 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_5_x1,
						fixtureType = FixtureType.VOLUME
					)
					6 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_5_x1,
						fixtureType = FixtureType.RECORD
					)
					7 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_5_x1,
						fixtureType = FixtureType.APP_CONNECT
					)
					8 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_5_x1,
						fixtureType = FixtureType.EXTERNAL_WIDGET,
						fixtureAction = toggleOptionsMediaWidget1
					)
					9 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_5_x1,
						fixtureType = FixtureType.CAR_MODEL
					)
					10 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_5_x1,
						fixtureType = FixtureType.ROUTE_OPTION
					)
					11 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_5_x1,
						fixtureType = FixtureType.BASIC_APP,
						fixtureValue = toggleOptionsMediaWidget1
					)
					// Weather is the last code handled for this frame. After this block the method
					// returns, and the frames of other templates are never touched, so they need
					// not be in the current layout.
					12 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_5_x1,
						fixtureType = FixtureType.WEATHER
					)
				}
			}
		}
	}


    // Maps the saved dashboard template and per-slot fixture codes onto the frames of that template's
    // layout. The same fixture code means the same FixtureType in every slot and every template, so a
    // new code has to be added to every slot block or it will show in some slots and not others.
    // Builds the dashboard for the saved template by placing each saved fixture into its frame.
    // setFixture gets the slot number as its fourth argument for EXTERNAL_WIDGET and as its
    // fifth (i2) for BASIC_APP.
    fun createCustomizeDashboard(context: Context, fragment: Fragment)
    {
        // One CustomizePrefs serves the template and every slot code. Each loadFixtureN is called
        // inside a template block, so a template with fewer slots never reads the higher ones.
        val prefs = CustomizePrefs(context)

        // Templates 0 to 11 each have their own frame set: frame_dashboard_* ids without a number
        // for template 0, and frame_dashboard_02_* to frame_dashboard_12_* for templates 1 to 11.
        // Any other value matches no branch and leaves the dashboard unfilled.
        val savedTemplate = prefs.loadDashboardTemplate()
        when(savedTemplate) {
            // Template 0 reads slots 1 to 7. Slots 1 to 3 go to frame_dashboard_1x1 to 1x3, slots
            // 4 to 6 go to 2x1 to 2x3, and slot 7 goes to frame_dashboard_3x. A saved slot-8 code
            // is ignored under this template.
            0 -> {
                // 1
                val fix1 = prefs.loadFixture1()
                when(fix1) {
                    // Code 0 is an explicit no-op: the frame is not replaced, so a fixture placed
                    // there by an earlier call stays until something else replaces it. Codes above
                    // 12 behave the same way, because the when has no else.
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_1x1, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_1x1, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_1x1, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_1x1, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_1x1, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_1x1, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_1x1, FixtureType.APP_CONNECT)
                    // The slot number, here 1, is the widget key passed to WidgetFixture. It stays
                    // the same in every template, so a widget chosen for slot 1 follows that slot
                    // across templates even though the frame changes.
                    8 -> setFixture(fragment, R.id.frame_dashboard_1x1, FixtureType.EXTERNAL_WIDGET, 1)
                    9 -> setFixture(fragment, R.id.frame_dashboard_1x1, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_1x1, FixtureType.ROUTE_OPTION)
                    // Code 11 passes the slot number as i2, the key resetBasicFixtures clears.
                    // Naming the argument i2 ties the call to the main setFixture, the only
                    // overload with that parameter.
                    11 -> setFixture(fragment, R.id.frame_dashboard_1x1, FixtureType.BASIC_APP, i2 = 1)
                    12 -> setFixture(fragment, R.id.frame_dashboard_1x1, FixtureType.WEATHER)
                }

                // 2
                val fix2 = prefs.loadFixture2()
                // Slot 2 follows the same table, with key 2 for both the widget and the basic
                // entry.
                when(fix2) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_1x2, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_1x2, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_1x2, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_1x2, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_1x2, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_1x2, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_1x2, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_1x2, FixtureType.EXTERNAL_WIDGET, 2)
                    9 -> setFixture(fragment, R.id.frame_dashboard_1x2, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_1x2, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_1x2, FixtureType.BASIC_APP, i2 = 2)
                    12 -> setFixture(fragment, R.id.frame_dashboard_1x2, FixtureType.WEATHER)
                }

                // 3
                val fix3 = prefs.loadFixture3()
                when(fix3) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_1x3, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_1x3, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_1x3, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_1x3, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_1x3, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_1x3, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_1x3, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_1x3, FixtureType.EXTERNAL_WIDGET, 3)
                    9 -> setFixture(fragment, R.id.frame_dashboard_1x3, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_1x3, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_1x3, FixtureType.BASIC_APP, i2 = 3)
                    12 -> setFixture(fragment, R.id.frame_dashboard_1x3, FixtureType.WEATHER)
                }

                // 4
                val fix4 = prefs.loadFixture4()
                when(fix4) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_2x1, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_2x1, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_2x1, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_2x1, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_2x1, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_2x1, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_2x1, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_2x1, FixtureType.EXTERNAL_WIDGET, 4)
                    9 -> setFixture(fragment, R.id.frame_dashboard_2x1, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_2x1, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_2x1, FixtureType.BASIC_APP, i2 = 4)
                    12 -> setFixture(fragment, R.id.frame_dashboard_2x1, FixtureType.WEATHER)
                }

                // 5
                val fix5 = prefs.loadFixture5()
                when(fix5) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_2x2, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_2x2, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_2x2, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_2x2, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_2x2, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_2x2, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_2x2, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_2x2, FixtureType.EXTERNAL_WIDGET, 5)
                    9 -> setFixture(fragment, R.id.frame_dashboard_2x2, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_2x2, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_2x2, FixtureType.BASIC_APP, i2 = 5)
                    12 -> setFixture(fragment, R.id.frame_dashboard_2x2, FixtureType.WEATHER)
                }

                // 6
                val fix6 = prefs.loadFixture6()
                when(fix6) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_2x3, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_2x3, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_2x3, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_2x3, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_2x3, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_2x3, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_2x3, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_2x3, FixtureType.EXTERNAL_WIDGET, 6)
                    9 -> setFixture(fragment, R.id.frame_dashboard_2x3, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_2x3, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_2x3, FixtureType.BASIC_APP, i2 = 6)
                    12 -> setFixture(fragment, R.id.frame_dashboard_2x3, FixtureType.WEATHER)
                }

                // 7
                val fix7 = prefs.loadFixture7()
                // Slot 7 is the last one template 0 reads and the only slot placed in
                // frame_dashboard_3x. Code 8 here uses widget key 7.
                when(fix7) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_3x, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_3x, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_3x, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_3x, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_3x, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_3x, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_3x, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_3x, FixtureType.EXTERNAL_WIDGET, 7)
                    9 -> setFixture(fragment, R.id.frame_dashboard_3x, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_3x, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_3x, FixtureType.BASIC_APP, i2 = 7)
                    12 -> setFixture(fragment, R.id.frame_dashboard_3x, FixtureType.WEATHER)
                }

            }
            // Template 1 reads all eight slots: slots 1 to 4 go to frame_dashboard_02_1x1 to 1x4
            // and slots 5 to 8 go to 02_2x1 to 2x4.
            1 -> {
                // 1
                val fix1 = prefs.loadFixture1()
                when(fix1) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_02_1x1, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_02_1x1, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_02_1x1, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_02_1x1, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_02_1x1, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_02_1x1, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_02_1x1, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_02_1x1, FixtureType.EXTERNAL_WIDGET, 1)
                    9 -> setFixture(fragment, R.id.frame_dashboard_02_1x1, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_02_1x1, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_02_1x1, FixtureType.BASIC_APP, i2 = 1)
                    12 -> setFixture(fragment, R.id.frame_dashboard_02_1x1, FixtureType.WEATHER)
                }

                // 2
                val fix2 = prefs.loadFixture2()
                when(fix2) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_02_1x2, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_02_1x2, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_02_1x2, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_02_1x2, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_02_1x2, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_02_1x2, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_02_1x2, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_02_1x2, FixtureType.EXTERNAL_WIDGET, 2)
                    9 -> setFixture(fragment, R.id.frame_dashboard_02_1x2, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_02_1x2, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_02_1x2, FixtureType.BASIC_APP, i2 = 2)
                    12 -> setFixture(fragment, R.id.frame_dashboard_02_1x2, FixtureType.WEATHER)
                }

                // 3
                val fix3 = prefs.loadFixture3()
                when(fix3) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_02_1x3, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_02_1x3, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_02_1x3, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_02_1x3, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_02_1x3, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_02_1x3, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_02_1x3, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_02_1x3, FixtureType.EXTERNAL_WIDGET, 3)
                    9 -> setFixture(fragment, R.id.frame_dashboard_02_1x3, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_02_1x3, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_02_1x3, FixtureType.BASIC_APP, i2 = 3)
                    12 -> setFixture(fragment, R.id.frame_dashboard_02_1x3, FixtureType.WEATHER)
                }

                // 4
                val fix4 = prefs.loadFixture4()
                when(fix4) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_02_1x4, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_02_1x4, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_02_1x4, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_02_1x4, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_02_1x4, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_02_1x4, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_02_1x4, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_02_1x4, FixtureType.EXTERNAL_WIDGET, 4)
                    9 -> setFixture(fragment, R.id.frame_dashboard_02_1x4, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_02_1x4, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_02_1x4, FixtureType.BASIC_APP, i2 = 4)
                    12 -> setFixture(fragment, R.id.frame_dashboard_02_1x4, FixtureType.WEATHER)
                }

                // 5
                val fix5 = prefs.loadFixture5()
                when(fix5) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_02_2x1, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_02_2x1, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_02_2x1, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_02_2x1, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_02_2x1, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_02_2x1, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_02_2x1, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_02_2x1, FixtureType.EXTERNAL_WIDGET, 5)
                    9 -> setFixture(fragment, R.id.frame_dashboard_02_2x1, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_02_2x1, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_02_2x1, FixtureType.BASIC_APP, i2 = 5)
                    12 -> setFixture(fragment, R.id.frame_dashboard_02_2x1, FixtureType.WEATHER)
                }

                // 6
                val fix6 = prefs.loadFixture6()
                when(fix6) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_02_2x2, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_02_2x2, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_02_2x2, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_02_2x2, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_02_2x2, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_02_2x2, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_02_2x2, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_02_2x2, FixtureType.EXTERNAL_WIDGET, 6)
                    9 -> setFixture(fragment, R.id.frame_dashboard_02_2x2, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_02_2x2, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_02_2x2, FixtureType.BASIC_APP, i2 = 6)
                    12 -> setFixture(fragment, R.id.frame_dashboard_02_2x2, FixtureType.WEATHER)
                }

                // 7
                val fix7 = prefs.loadFixture7()
                when(fix7) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_02_2x3, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_02_2x3, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_02_2x3, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_02_2x3, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_02_2x3, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_02_2x3, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_02_2x3, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_02_2x3, FixtureType.EXTERNAL_WIDGET, 7)
                    9 -> setFixture(fragment, R.id.frame_dashboard_02_2x3, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_02_2x3, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_02_2x3, FixtureType.BASIC_APP, i2 = 7)
                    12 -> setFixture(fragment, R.id.frame_dashboard_02_2x3, FixtureType.WEATHER)
                }

                // 8
                val fix8 = prefs.loadFixture8()
                // Slot 8 is read only by templates 1, 2 and 3. Key 8 is the top of the range that
                // resetExternalWidgets and resetBasicFixtures clear.
                when(fix8) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_02_2x4, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_02_2x4, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_02_2x4, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_02_2x4, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_02_2x4, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_02_2x4, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_02_2x4, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_02_2x4, FixtureType.EXTERNAL_WIDGET, 8)
                    9 -> setFixture(fragment, R.id.frame_dashboard_02_2x4, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_02_2x4, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_02_2x4, FixtureType.BASIC_APP, i2 = 8)
                    12 -> setFixture(fragment, R.id.frame_dashboard_02_2x4, FixtureType.WEATHER)
                }
            }
            // Template 2 uses template 1's eight-slot order with the frame_dashboard_03_* ids.
            2 -> {
                // 1
                val fix1 = prefs.loadFixture1()
                when(fix1) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_03_1x1, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_03_1x1, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_03_1x1, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_03_1x1, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_03_1x1, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_03_1x1, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_03_1x1, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_03_1x1, FixtureType.EXTERNAL_WIDGET, 1)
                    9 -> setFixture(fragment, R.id.frame_dashboard_03_1x1, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_03_1x1, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_03_1x1, FixtureType.BASIC_APP, i2 = 1)
                    12 -> setFixture(fragment, R.id.frame_dashboard_03_1x1, FixtureType.WEATHER)
                }

                // 2
                val fix2 = prefs.loadFixture2()
                when(fix2) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_03_1x2, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_03_1x2, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_03_1x2, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_03_1x2, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_03_1x2, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_03_1x2, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_03_1x2, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_03_1x2, FixtureType.EXTERNAL_WIDGET, 2)
                    9 -> setFixture(fragment, R.id.frame_dashboard_03_1x2, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_03_1x2, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_03_1x2, FixtureType.BASIC_APP, i2 = 2)
                    12 -> setFixture(fragment, R.id.frame_dashboard_03_1x2, FixtureType.WEATHER)
                }

                // 3
                val fix3 = prefs.loadFixture3()
                when(fix3) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_03_1x3, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_03_1x3, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_03_1x3, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_03_1x3, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_03_1x3, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_03_1x3, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_03_1x3, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_03_1x3, FixtureType.EXTERNAL_WIDGET, 3)
                    9 -> setFixture(fragment, R.id.frame_dashboard_03_1x3, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_03_1x3, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_03_1x3, FixtureType.BASIC_APP, i2 = 3)
                    12 -> setFixture(fragment, R.id.frame_dashboard_03_1x3, FixtureType.WEATHER)
                }

                // 4
                val fix4 = prefs.loadFixture4()
                when(fix4) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_03_1x4, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_03_1x4, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_03_1x4, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_03_1x4, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_03_1x4, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_03_1x4, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_03_1x4, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_03_1x4, FixtureType.EXTERNAL_WIDGET, 4)
                    9 -> setFixture(fragment, R.id.frame_dashboard_03_1x4, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_03_1x4, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_03_1x4, FixtureType.BASIC_APP, i2 = 4)
                    12 -> setFixture(fragment, R.id.frame_dashboard_03_1x4, FixtureType.WEATHER)
                }

                // 5
                val fix5 = prefs.loadFixture5()
                when(fix5) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_03_2x1, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_03_2x1, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_03_2x1, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_03_2x1, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_03_2x1, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_03_2x1, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_03_2x1, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_03_2x1, FixtureType.EXTERNAL_WIDGET, 5)
                    9 -> setFixture(fragment, R.id.frame_dashboard_03_2x1, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_03_2x1, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_03_2x1, FixtureType.BASIC_APP, i2 = 5)
                    12 -> setFixture(fragment, R.id.frame_dashboard_03_2x1, FixtureType.WEATHER)
                }

                // 6
                val fix6 = prefs.loadFixture6()
                when(fix6) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_03_2x2, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_03_2x2, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_03_2x2, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_03_2x2, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_03_2x2, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_03_2x2, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_03_2x2, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_03_2x2, FixtureType.EXTERNAL_WIDGET, 6)
                    9 -> setFixture(fragment, R.id.frame_dashboard_03_2x2, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_03_2x2, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_03_2x2, FixtureType.BASIC_APP, i2 = 6)
                    12 -> setFixture(fragment, R.id.frame_dashboard_03_2x2, FixtureType.WEATHER)
                }

                // 7
                val fix7 = prefs.loadFixture7()
                when(fix7) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_03_2x3, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_03_2x3, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_03_2x3, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_03_2x3, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_03_2x3, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_03_2x3, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_03_2x3, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_03_2x3, FixtureType.EXTERNAL_WIDGET, 7)
                    9 -> setFixture(fragment, R.id.frame_dashboard_03_2x3, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_03_2x3, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_03_2x3, FixtureType.BASIC_APP, i2 = 7)
                    12 -> setFixture(fragment, R.id.frame_dashboard_03_2x3, FixtureType.WEATHER)
                }

                // 8
                val fix8 = prefs.loadFixture8()
                when(fix8) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_03_2x4, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_03_2x4, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_03_2x4, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_03_2x4, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_03_2x4, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_03_2x4, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_03_2x4, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_03_2x4, FixtureType.EXTERNAL_WIDGET, 8)
                    9 -> setFixture(fragment, R.id.frame_dashboard_03_2x4, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_03_2x4, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_03_2x4, FixtureType.BASIC_APP, i2 = 8)
                    12 -> setFixture(fragment, R.id.frame_dashboard_03_2x4, FixtureType.WEATHER)
                }
            }
            // Template 3 repeats the eight-slot order with the frame_dashboard_04_* ids.
            3 -> {
                // 1
                val fix1 = prefs.loadFixture1()
                when(fix1) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_04_1x1, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_04_1x1, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_04_1x1, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_04_1x1, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_04_1x1, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_04_1x1, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_04_1x1, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_04_1x1, FixtureType.EXTERNAL_WIDGET, 1)
                    9 -> setFixture(fragment, R.id.frame_dashboard_04_1x1, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_04_1x1, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_04_1x1, FixtureType.BASIC_APP, i2 = 1)
                    12 -> setFixture(fragment, R.id.frame_dashboard_04_1x1, FixtureType.WEATHER)
                }

                // 2
                val fix2 = prefs.loadFixture2()
                when(fix2) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_04_1x2, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_04_1x2, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_04_1x2, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_04_1x2, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_04_1x2, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_04_1x2, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_04_1x2, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_04_1x2, FixtureType.EXTERNAL_WIDGET, 2)
                    9 -> setFixture(fragment, R.id.frame_dashboard_04_1x2, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_04_1x2, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_04_1x2, FixtureType.BASIC_APP, i2 = 2)
                    12 -> setFixture(fragment, R.id.frame_dashboard_04_1x2, FixtureType.WEATHER)
                }

                // 3
                val fix3 = prefs.loadFixture3()
                when(fix3) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_04_1x3, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_04_1x3, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_04_1x3, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_04_1x3, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_04_1x3, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_04_1x3, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_04_1x3, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_04_1x3, FixtureType.EXTERNAL_WIDGET, 3)
                    9 -> setFixture(fragment, R.id.frame_dashboard_04_1x3, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_04_1x3, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_04_1x3, FixtureType.BASIC_APP, i2 = 3)
                    12 -> setFixture(fragment, R.id.frame_dashboard_04_1x3, FixtureType.WEATHER)
                }

                // 4
                val fix4 = prefs.loadFixture4()
                when(fix4) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_04_1x4, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_04_1x4, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_04_1x4, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_04_1x4, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_04_1x4, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_04_1x4, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_04_1x4, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_04_1x4, FixtureType.EXTERNAL_WIDGET, 4)
                    9 -> setFixture(fragment, R.id.frame_dashboard_04_1x4, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_04_1x4, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_04_1x4, FixtureType.BASIC_APP, i2 = 4)
                    12 -> setFixture(fragment, R.id.frame_dashboard_04_1x4, FixtureType.WEATHER)
                }

                // 5
                val fix5 = prefs.loadFixture5()
                when(fix5) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_04_2x1, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_04_2x1, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_04_2x1, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_04_2x1, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_04_2x1, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_04_2x1, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_04_2x1, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_04_2x1, FixtureType.EXTERNAL_WIDGET, 5)
                    9 -> setFixture(fragment, R.id.frame_dashboard_04_2x1, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_04_2x1, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_04_2x1, FixtureType.BASIC_APP, i2 = 5)
                    12 -> setFixture(fragment, R.id.frame_dashboard_04_2x1, FixtureType.WEATHER)
                }

                // 6
                val fix6 = prefs.loadFixture6()
                when(fix6) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_04_2x2, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_04_2x2, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_04_2x2, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_04_2x2, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_04_2x2, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_04_2x2, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_04_2x2, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_04_2x2, FixtureType.EXTERNAL_WIDGET, 6)
                    9 -> setFixture(fragment, R.id.frame_dashboard_04_2x2, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_04_2x2, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_04_2x2, FixtureType.BASIC_APP, i2 = 6)
                    12 -> setFixture(fragment, R.id.frame_dashboard_04_2x2, FixtureType.WEATHER)
                }

                // 7
                val fix7 = prefs.loadFixture7()
                when(fix7) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_04_2x3, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_04_2x3, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_04_2x3, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_04_2x3, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_04_2x3, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_04_2x3, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_04_2x3, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_04_2x3, FixtureType.EXTERNAL_WIDGET, 7)
                    9 -> setFixture(fragment, R.id.frame_dashboard_04_2x3, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_04_2x3, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_04_2x3, FixtureType.BASIC_APP, i2 = 7)
                    12 -> setFixture(fragment, R.id.frame_dashboard_04_2x3, FixtureType.WEATHER)
                }

                // 8
                val fix8 = prefs.loadFixture8()
                when(fix8) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_04_2x4, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_04_2x4, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_04_2x4, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_04_2x4, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_04_2x4, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_04_2x4, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_04_2x4, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_04_2x4, FixtureType.EXTERNAL_WIDGET, 8)
                    9 -> setFixture(fragment, R.id.frame_dashboard_04_2x4, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_04_2x4, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_04_2x4, FixtureType.BASIC_APP, i2 = 8)
                    12 -> setFixture(fragment, R.id.frame_dashboard_04_2x4, FixtureType.WEATHER)
                }
            }
            // Template 4 reads five slots. Slot 1 goes to frame_dashboard_05_1x and slots 2 to 5
            // go to 05_2x1 to 2x4, so a slot number no longer matches the last digit of its frame
            // name. Example: code 8 in slot 3 builds WidgetFixture(3) in 05_2x2.
            4 -> {
                // 1
                val fix1 = prefs.loadFixture1()
                when(fix1) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_05_1x, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_05_1x, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_05_1x, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_05_1x, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_05_1x, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_05_1x, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_05_1x, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_05_1x, FixtureType.EXTERNAL_WIDGET, 1)
                    9 -> setFixture(fragment, R.id.frame_dashboard_05_1x, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_05_1x, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_05_1x, FixtureType.BASIC_APP, i2 = 1)
                    12 -> setFixture(fragment, R.id.frame_dashboard_05_1x, FixtureType.WEATHER)
                }

                // 2
                val fix2 = prefs.loadFixture2()
                when(fix2) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_05_2x1, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_05_2x1, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_05_2x1, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_05_2x1, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_05_2x1, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_05_2x1, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_05_2x1, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_05_2x1, FixtureType.EXTERNAL_WIDGET, 2)
                    9 -> setFixture(fragment, R.id.frame_dashboard_05_2x1, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_05_2x1, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_05_2x1, FixtureType.BASIC_APP, i2 = 2)
                    12 -> setFixture(fragment, R.id.frame_dashboard_05_2x1, FixtureType.WEATHER)
                }

                // 3
                val fix3 = prefs.loadFixture3()
                when(fix3) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_05_2x2, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_05_2x2, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_05_2x2, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_05_2x2, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_05_2x2, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_05_2x2, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_05_2x2, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_05_2x2, FixtureType.EXTERNAL_WIDGET, 3)
                    9 -> setFixture(fragment, R.id.frame_dashboard_05_2x2, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_05_2x2, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_05_2x2, FixtureType.BASIC_APP, i2 = 3)
                    12 -> setFixture(fragment, R.id.frame_dashboard_05_2x2, FixtureType.WEATHER)
                }

                // 4
                val fix4 = prefs.loadFixture4()
                when(fix4) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_05_2x3, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_05_2x3, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_05_2x3, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_05_2x3, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_05_2x3, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_05_2x3, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_05_2x3, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_05_2x3, FixtureType.EXTERNAL_WIDGET, 4)
                    9 -> setFixture(fragment, R.id.frame_dashboard_05_2x3, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_05_2x3, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_05_2x3, FixtureType.BASIC_APP, i2 = 4)
                    12 -> setFixture(fragment, R.id.frame_dashboard_05_2x3, FixtureType.WEATHER)
                }

                // 5
                val fix5 = prefs.loadFixture5()
                when(fix5) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_05_2x4, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_05_2x4, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_05_2x4, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_05_2x4, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_05_2x4, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_05_2x4, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_05_2x4, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_05_2x4, FixtureType.EXTERNAL_WIDGET, 5)
                    9 -> setFixture(fragment, R.id.frame_dashboard_05_2x4, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_05_2x4, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_05_2x4, FixtureType.BASIC_APP, i2 = 5)
                    12 -> setFixture(fragment, R.id.frame_dashboard_05_2x4, FixtureType.WEATHER)
                }
            }
            // Template 5 reads five slots the other way round: slots 1 to 4 go to
            // frame_dashboard_06_1x1 to 1x4 and slot 5 goes to 06_2x.
            5 -> {
                // 1
                val fix1 = prefs.loadFixture1()
                when(fix1) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_06_1x1, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_06_1x1, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_06_1x1, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_06_1x1, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_06_1x1, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_06_1x1, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_06_1x1, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_06_1x1, FixtureType.EXTERNAL_WIDGET, 1)
                    9 -> setFixture(fragment, R.id.frame_dashboard_06_1x1, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_06_1x1, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_06_1x1, FixtureType.BASIC_APP, i2 = 1)
                    12 -> setFixture(fragment, R.id.frame_dashboard_06_1x1, FixtureType.WEATHER)
                }

                // 2
                val fix2 = prefs.loadFixture2()
                when(fix2) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_06_1x2, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_06_1x2, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_06_1x2, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_06_1x2, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_06_1x2, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_06_1x2, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_06_1x2, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_06_1x2, FixtureType.EXTERNAL_WIDGET, 2)
                    9 -> setFixture(fragment, R.id.frame_dashboard_06_1x2, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_06_1x2, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_06_1x2, FixtureType.BASIC_APP, i2 = 2)
                    12 -> setFixture(fragment, R.id.frame_dashboard_06_1x2, FixtureType.WEATHER)
                }

                // 3
                val fix3 = prefs.loadFixture3()
                when(fix3) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_06_1x3, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_06_1x3, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_06_1x3, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_06_1x3, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_06_1x3, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_06_1x3, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_06_1x3, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_06_1x3, FixtureType.EXTERNAL_WIDGET, 3)
                    9 -> setFixture(fragment, R.id.frame_dashboard_06_1x3, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_06_1x3, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_06_1x3, FixtureType.BASIC_APP, i2 = 3)
                    12 -> setFixture(fragment, R.id.frame_dashboard_06_1x3, FixtureType.WEATHER)
                }

                // 4
                val fix4 = prefs.loadFixture4()
                when(fix4) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_06_1x4, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_06_1x4, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_06_1x4, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_06_1x4, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_06_1x4, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_06_1x4, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_06_1x4, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_06_1x4, FixtureType.EXTERNAL_WIDGET, 4)
                    9 -> setFixture(fragment, R.id.frame_dashboard_06_1x4, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_06_1x4, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_06_1x4, FixtureType.BASIC_APP, i2 = 4)
                    12 -> setFixture(fragment, R.id.frame_dashboard_06_1x4, FixtureType.WEATHER)
                }

                // 5
                val fix5 = prefs.loadFixture5()
                when(fix5) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_06_2x, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_06_2x, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_06_2x, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_06_2x, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_06_2x, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_06_2x, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_06_2x, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_06_2x, FixtureType.EXTERNAL_WIDGET, 5)
                    9 -> setFixture(fragment, R.id.frame_dashboard_06_2x, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_06_2x, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_06_2x, FixtureType.BASIC_APP, i2 = 5)
                    12 -> setFixture(fragment, R.id.frame_dashboard_06_2x, FixtureType.WEATHER)
                }
            }
            // Template 6 reads six slots: slots 1 to 3 go to frame_dashboard_07_1x1 to 1x3 and
            // slots 4 to 6 go to 07_2x1 to 2x3.
            6 -> {
                // 1
                val fix1 = prefs.loadFixture1()
                when(fix1) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_07_1x1, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_07_1x1, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_07_1x1, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_07_1x1, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_07_1x1, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_07_1x1, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_07_1x1, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_07_1x1, FixtureType.EXTERNAL_WIDGET, 1)
                    9 -> setFixture(fragment, R.id.frame_dashboard_07_1x1, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_07_1x1, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_07_1x1, FixtureType.BASIC_APP, i2 = 1)
                    12 -> setFixture(fragment, R.id.frame_dashboard_07_1x1, FixtureType.WEATHER)
                }

                // 2
                val fix2 = prefs.loadFixture2()
                when(fix2) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_07_1x2, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_07_1x2, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_07_1x2, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_07_1x2, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_07_1x2, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_07_1x2, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_07_1x2, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_07_1x2, FixtureType.EXTERNAL_WIDGET, 2)
                    9 -> setFixture(fragment, R.id.frame_dashboard_07_1x2, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_07_1x2, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_07_1x2, FixtureType.BASIC_APP, i2 = 2)
                    12 -> setFixture(fragment, R.id.frame_dashboard_07_1x2, FixtureType.WEATHER)
                }

                // 3
                val fix3 = prefs.loadFixture3()
                when(fix3) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_07_1x3, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_07_1x3, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_07_1x3, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_07_1x3, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_07_1x3, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_07_1x3, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_07_1x3, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_07_1x3, FixtureType.EXTERNAL_WIDGET, 3)
                    9 -> setFixture(fragment, R.id.frame_dashboard_07_1x3, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_07_1x3, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_07_1x3, FixtureType.BASIC_APP, i2 = 3)
                    12 -> setFixture(fragment, R.id.frame_dashboard_07_1x3, FixtureType.WEATHER)
                }

                // 4
                val fix4 = prefs.loadFixture4()
                when(fix4) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_07_2x1, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_07_2x1, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_07_2x1, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_07_2x1, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_07_2x1, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_07_2x1, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_07_2x1, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_07_2x1, FixtureType.EXTERNAL_WIDGET, 4)
                    9 -> setFixture(fragment, R.id.frame_dashboard_07_2x1, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_07_2x1, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_07_2x1, FixtureType.BASIC_APP, i2 = 4)
                    12 -> setFixture(fragment, R.id.frame_dashboard_07_2x1, FixtureType.WEATHER)
                }

                // 5
                val fix5 = prefs.loadFixture5()
                when(fix5) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_07_2x2, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_07_2x2, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_07_2x2, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_07_2x2, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_07_2x2, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_07_2x2, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_07_2x2, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_07_2x2, FixtureType.EXTERNAL_WIDGET, 5)
                    9 -> setFixture(fragment, R.id.frame_dashboard_07_2x2, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_07_2x2, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_07_2x2, FixtureType.BASIC_APP, i2 = 5)
                    12 -> setFixture(fragment, R.id.frame_dashboard_07_2x2, FixtureType.WEATHER)
                }

                // 6
                val fix6 = prefs.loadFixture6()
                when(fix6) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_07_2x3, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_07_2x3, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_07_2x3, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_07_2x3, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_07_2x3, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_07_2x3, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_07_2x3, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_07_2x3, FixtureType.EXTERNAL_WIDGET, 6)
                    9 -> setFixture(fragment, R.id.frame_dashboard_07_2x3, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_07_2x3, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_07_2x3, FixtureType.BASIC_APP, i2 = 6)
                    12 -> setFixture(fragment, R.id.frame_dashboard_07_2x3, FixtureType.WEATHER)
                }
            }
            // Template 7 uses template 6's six-slot order with the frame_dashboard_08_* ids.
            7 -> {
                // 1
                val fix1 = prefs.loadFixture1()
                when(fix1) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_08_1x1, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_08_1x1, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_08_1x1, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_08_1x1, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_08_1x1, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_08_1x1, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_08_1x1, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_08_1x1, FixtureType.EXTERNAL_WIDGET, 1)
                    9 -> setFixture(fragment, R.id.frame_dashboard_08_1x1, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_08_1x1, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_08_1x1, FixtureType.BASIC_APP, i2 = 1)
                    12 -> setFixture(fragment, R.id.frame_dashboard_08_1x1, FixtureType.WEATHER)
                }

                // 2
                val fix2 = prefs.loadFixture2()
                when(fix2) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_08_1x2, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_08_1x2, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_08_1x2, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_08_1x2, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_08_1x2, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_08_1x2, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_08_1x2, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_08_1x2, FixtureType.EXTERNAL_WIDGET, 2)
                    9 -> setFixture(fragment, R.id.frame_dashboard_08_1x2, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_08_1x2, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_08_1x2, FixtureType.BASIC_APP, i2 = 2)
                    12 -> setFixture(fragment, R.id.frame_dashboard_08_1x2, FixtureType.WEATHER)
                }

                // 3
                val fix3 = prefs.loadFixture3()
                when(fix3) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_08_1x3, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_08_1x3, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_08_1x3, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_08_1x3, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_08_1x3, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_08_1x3, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_08_1x3, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_08_1x3, FixtureType.EXTERNAL_WIDGET, 3)
                    9 -> setFixture(fragment, R.id.frame_dashboard_08_1x3, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_08_1x3, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_08_1x3, FixtureType.BASIC_APP, i2 = 3)
                    12 -> setFixture(fragment, R.id.frame_dashboard_08_1x3, FixtureType.WEATHER)
                }

                // 4
                val fix4 = prefs.loadFixture4()
                when(fix4) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_08_2x1, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_08_2x1, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_08_2x1, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_08_2x1, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_08_2x1, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_08_2x1, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_08_2x1, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_08_2x1, FixtureType.EXTERNAL_WIDGET, 4)
                    9 -> setFixture(fragment, R.id.frame_dashboard_08_2x1, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_08_2x1, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_08_2x1, FixtureType.BASIC_APP, i2 = 4)
                    12 -> setFixture(fragment, R.id.frame_dashboard_08_2x1, FixtureType.WEATHER)
                }

                // 5
                val fix5 = prefs.loadFixture5()
                when(fix5) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_08_2x2, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_08_2x2, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_08_2x2, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_08_2x2, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_08_2x2, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_08_2x2, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_08_2x2, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_08_2x2, FixtureType.EXTERNAL_WIDGET, 5)
                    9 -> setFixture(fragment, R.id.frame_dashboard_08_2x2, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_08_2x2, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_08_2x2, FixtureType.BASIC_APP, i2 = 5)
                    12 -> setFixture(fragment, R.id.frame_dashboard_08_2x2, FixtureType.WEATHER)
                }

                // 6
                val fix6 = prefs.loadFixture6()
                when(fix6) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_08_2x3, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_08_2x3, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_08_2x3, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_08_2x3, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_08_2x3, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_08_2x3, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_08_2x3, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_08_2x3, FixtureType.EXTERNAL_WIDGET, 6)
                    9 -> setFixture(fragment, R.id.frame_dashboard_08_2x3, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_08_2x3, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_08_2x3, FixtureType.BASIC_APP, i2 = 6)
                    12 -> setFixture(fragment, R.id.frame_dashboard_08_2x3, FixtureType.WEATHER)
                }
            }
            // Template 8 reads six slots. Slots 1 to 3 go to 09_1x1 to 1x3 and slots 4 and 5 go to
            // 09_2x1 and 2x2, but slot 6 goes to 09_1x4, so slot order and frame names do not line
            // up here.
            8 -> {
                // 1
                val fix1 = prefs.loadFixture1()
                when(fix1) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_09_1x1, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_09_1x1, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_09_1x1, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_09_1x1, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_09_1x1, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_09_1x1, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_09_1x1, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_09_1x1, FixtureType.EXTERNAL_WIDGET, 1)
                    9 -> setFixture(fragment, R.id.frame_dashboard_09_1x1, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_09_1x1, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_09_1x1, FixtureType.BASIC_APP, i2 = 1)
                    12 -> setFixture(fragment, R.id.frame_dashboard_09_1x1, FixtureType.WEATHER)
                }

                // 2
                val fix2 = prefs.loadFixture2()
                when(fix2) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_09_1x2, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_09_1x2, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_09_1x2, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_09_1x2, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_09_1x2, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_09_1x2, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_09_1x2, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_09_1x2, FixtureType.EXTERNAL_WIDGET, 2)
                    9 -> setFixture(fragment, R.id.frame_dashboard_09_1x2, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_09_1x2, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_09_1x2, FixtureType.BASIC_APP, i2 = 2)
                    12 -> setFixture(fragment, R.id.frame_dashboard_09_1x2, FixtureType.WEATHER)
                }

                // 3
                val fix3 = prefs.loadFixture3()
                when(fix3) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_09_1x3, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_09_1x3, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_09_1x3, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_09_1x3, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_09_1x3, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_09_1x3, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_09_1x3, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_09_1x3, FixtureType.EXTERNAL_WIDGET, 3)
                    9 -> setFixture(fragment, R.id.frame_dashboard_09_1x3, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_09_1x3, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_09_1x3, FixtureType.BASIC_APP, i2 = 3)
                    12 -> setFixture(fragment, R.id.frame_dashboard_09_1x3, FixtureType.WEATHER)
                }

                // 4
                val fix4 = prefs.loadFixture4()
                when(fix4) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_09_2x1, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_09_2x1, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_09_2x1, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_09_2x1, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_09_2x1, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_09_2x1, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_09_2x1, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_09_2x1, FixtureType.EXTERNAL_WIDGET, 4)
                    9 -> setFixture(fragment, R.id.frame_dashboard_09_2x1, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_09_2x1, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_09_2x1, FixtureType.BASIC_APP, i2 = 4)
                    12 -> setFixture(fragment, R.id.frame_dashboard_09_2x1, FixtureType.WEATHER)
                }

                // 5
                val fix5 = prefs.loadFixture5()
                when(fix5) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_09_2x2, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_09_2x2, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_09_2x2, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_09_2x2, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_09_2x2, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_09_2x2, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_09_2x2, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_09_2x2, FixtureType.EXTERNAL_WIDGET, 5)
                    9 -> setFixture(fragment, R.id.frame_dashboard_09_2x2, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_09_2x2, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_09_2x2, FixtureType.BASIC_APP, i2 = 5)
                    12 -> setFixture(fragment, R.id.frame_dashboard_09_2x2, FixtureType.WEATHER)
                }

                // 6
                val fix6 = prefs.loadFixture6()
                // Slot 6 lands in 09_1x4, but a widget or basic entry chosen for it still uses key
                // 6.
                when(fix6) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_09_1x4, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_09_1x4, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_09_1x4, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_09_1x4, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_09_1x4, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_09_1x4, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_09_1x4, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_09_1x4, FixtureType.EXTERNAL_WIDGET, 6)
                    9 -> setFixture(fragment, R.id.frame_dashboard_09_1x4, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_09_1x4, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_09_1x4, FixtureType.BASIC_APP, i2 = 6)
                    12 -> setFixture(fragment, R.id.frame_dashboard_09_1x4, FixtureType.WEATHER)
                }
            }
            // Template 9 has the least regular order. Slot 1 goes to frame_dashboard_10_1x1, slot
            // 2 to 10_2x1, slots 3 to 5 to 10_1x2 to 1x4, and slot 6 to 10_2x2. Changing this
            // layout means following this mapping, not the slot numbers.
            9 -> {
                // 1
                val fix1 = prefs.loadFixture1()
                when(fix1) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_10_1x1, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_10_1x1, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_10_1x1, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_10_1x1, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_10_1x1, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_10_1x1, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_10_1x1, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_10_1x1, FixtureType.EXTERNAL_WIDGET, 1)
                    9 -> setFixture(fragment, R.id.frame_dashboard_10_1x1, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_10_1x1, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_10_1x1, FixtureType.BASIC_APP, i2 = 1)
                    12 -> setFixture(fragment, R.id.frame_dashboard_10_1x1, FixtureType.WEATHER)
                }

                // 2
                val fix2 = prefs.loadFixture2()
                when(fix2) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_10_2x1, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_10_2x1, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_10_2x1, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_10_2x1, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_10_2x1, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_10_2x1, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_10_2x1, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_10_2x1, FixtureType.EXTERNAL_WIDGET, 2)
                    9 -> setFixture(fragment, R.id.frame_dashboard_10_2x1, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_10_2x1, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_10_2x1, FixtureType.BASIC_APP, i2 = 2)
                    12 -> setFixture(fragment, R.id.frame_dashboard_10_2x1, FixtureType.WEATHER)
                }

                // 3
                val fix3 = prefs.loadFixture3()
                when(fix3) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_10_1x2, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_10_1x2, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_10_1x2, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_10_1x2, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_10_1x2, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_10_1x2, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_10_1x2, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_10_1x2, FixtureType.EXTERNAL_WIDGET, 3)
                    9 -> setFixture(fragment, R.id.frame_dashboard_10_1x2, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_10_1x2, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_10_1x2, FixtureType.BASIC_APP, i2 = 3)
                    12 -> setFixture(fragment, R.id.frame_dashboard_10_1x2, FixtureType.WEATHER)
                }

                // 4
                val fix4 = prefs.loadFixture4()
                when(fix4) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_10_1x3, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_10_1x3, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_10_1x3, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_10_1x3, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_10_1x3, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_10_1x3, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_10_1x3, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_10_1x3, FixtureType.EXTERNAL_WIDGET, 4)
                    9 -> setFixture(fragment, R.id.frame_dashboard_10_1x3, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_10_1x3, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_10_1x3, FixtureType.BASIC_APP, i2 = 4)
                    12 -> setFixture(fragment, R.id.frame_dashboard_10_1x3, FixtureType.WEATHER)
                }

                // 5
                val fix5 = prefs.loadFixture5()
                when(fix5) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_10_1x4, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_10_1x4, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_10_1x4, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_10_1x4, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_10_1x4, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_10_1x4, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_10_1x4, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_10_1x4, FixtureType.EXTERNAL_WIDGET, 5)
                    9 -> setFixture(fragment, R.id.frame_dashboard_10_1x4, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_10_1x4, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_10_1x4, FixtureType.BASIC_APP, i2 = 5)
                    12 -> setFixture(fragment, R.id.frame_dashboard_10_1x4, FixtureType.WEATHER)
                }

                // 6
                val fix6 = prefs.loadFixture6()
                when(fix6) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_10_2x2, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_10_2x2, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_10_2x2, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_10_2x2, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_10_2x2, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_10_2x2, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_10_2x2, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_10_2x2, FixtureType.EXTERNAL_WIDGET, 6)
                    9 -> setFixture(fragment, R.id.frame_dashboard_10_2x2, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_10_2x2, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_10_2x2, FixtureType.BASIC_APP, i2 = 6)
                    12 -> setFixture(fragment, R.id.frame_dashboard_10_2x2, FixtureType.WEATHER)
                }
            }
            // Template 10 reads six slots in the plain order: slots 1 to 3 go to
            // frame_dashboard_11_1x1 to 1x3 and slots 4 to 6 go to 11_2x1 to 2x3.
            10 -> {
                // 1
                val fix1 = prefs.loadFixture1()
                when(fix1) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_11_1x1, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_11_1x1, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_11_1x1, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_11_1x1, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_11_1x1, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_11_1x1, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_11_1x1, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_11_1x1, FixtureType.EXTERNAL_WIDGET, 1)
                    9 -> setFixture(fragment, R.id.frame_dashboard_11_1x1, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_11_1x1, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_11_1x1, FixtureType.BASIC_APP, i2 = 1)
                    12 -> setFixture(fragment, R.id.frame_dashboard_11_1x1, FixtureType.WEATHER)
                }

                // 2
                val fix2 = prefs.loadFixture2()
                when(fix2) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_11_1x2, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_11_1x2, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_11_1x2, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_11_1x2, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_11_1x2, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_11_1x2, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_11_1x2, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_11_1x2, FixtureType.EXTERNAL_WIDGET, 2)
                    9 -> setFixture(fragment, R.id.frame_dashboard_11_1x2, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_11_1x2, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_11_1x2, FixtureType.BASIC_APP, i2 = 2)
                    12 -> setFixture(fragment, R.id.frame_dashboard_11_1x2, FixtureType.WEATHER)
                }

                // 3
                val fix3 = prefs.loadFixture3()
                when(fix3) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_11_1x3, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_11_1x3, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_11_1x3, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_11_1x3, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_11_1x3, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_11_1x3, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_11_1x3, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_11_1x3, FixtureType.EXTERNAL_WIDGET, 3)
                    9 -> setFixture(fragment, R.id.frame_dashboard_11_1x3, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_11_1x3, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_11_1x3, FixtureType.BASIC_APP, i2 = 3)
                    12 -> setFixture(fragment, R.id.frame_dashboard_11_1x3, FixtureType.WEATHER)
                }

                // 4
                val fix4 = prefs.loadFixture4()
                when(fix4) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_11_2x1, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_11_2x1, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_11_2x1, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_11_2x1, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_11_2x1, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_11_2x1, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_11_2x1, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_11_2x1, FixtureType.EXTERNAL_WIDGET, 4)
                    9 -> setFixture(fragment, R.id.frame_dashboard_11_2x1, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_11_2x1, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_11_2x1, FixtureType.BASIC_APP, i2 = 4)
                    12 -> setFixture(fragment, R.id.frame_dashboard_11_2x1, FixtureType.WEATHER)
                }

                // 5
                val fix5 = prefs.loadFixture5()
                when(fix5) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_11_2x2, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_11_2x2, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_11_2x2, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_11_2x2, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_11_2x2, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_11_2x2, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_11_2x2, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_11_2x2, FixtureType.EXTERNAL_WIDGET, 5)
                    9 -> setFixture(fragment, R.id.frame_dashboard_11_2x2, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_11_2x2, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_11_2x2, FixtureType.BASIC_APP, i2 = 5)
                    12 -> setFixture(fragment, R.id.frame_dashboard_11_2x2, FixtureType.WEATHER)
                }

                // 6
                val fix6 = prefs.loadFixture6()
                when(fix6) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_11_2x3, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_11_2x3, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_11_2x3, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_11_2x3, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_11_2x3, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_11_2x3, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_11_2x3, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_11_2x3, FixtureType.EXTERNAL_WIDGET, 6)
                    9 -> setFixture(fragment, R.id.frame_dashboard_11_2x3, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_11_2x3, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_11_2x3, FixtureType.BASIC_APP, i2 = 6)
                    12 -> setFixture(fragment, R.id.frame_dashboard_11_2x3, FixtureType.WEATHER)
                }
            }
            // Template 11, the last one handled, uses the same six-slot order with the
            // frame_dashboard_12_* ids. Template values above 11 match no block in the outer when.
            11 -> {
                // 1
                val fix1 = prefs.loadFixture1()
                when(fix1) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_12_1x1, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_12_1x1, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_12_1x1, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_12_1x1, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_12_1x1, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_12_1x1, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_12_1x1, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_12_1x1, FixtureType.EXTERNAL_WIDGET, 1)
                    9 -> setFixture(fragment, R.id.frame_dashboard_12_1x1, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_12_1x1, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_12_1x1, FixtureType.BASIC_APP, i2 = 1)
                    12 -> setFixture(fragment, R.id.frame_dashboard_12_1x1, FixtureType.WEATHER)
                }

                // 2
                val fix2 = prefs.loadFixture2()
                when(fix2) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_12_1x2, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_12_1x2, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_12_1x2, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_12_1x2, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_12_1x2, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_12_1x2, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_12_1x2, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_12_1x2, FixtureType.EXTERNAL_WIDGET, 2)
                    9 -> setFixture(fragment, R.id.frame_dashboard_12_1x2, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_12_1x2, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_12_1x2, FixtureType.BASIC_APP, i2 = 2)
                    12 -> setFixture(fragment, R.id.frame_dashboard_12_1x2, FixtureType.WEATHER)
                }

                // 3
                val fix3 = prefs.loadFixture3()
                when(fix3) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_12_1x3, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_12_1x3, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_12_1x3, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_12_1x3, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_12_1x3, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_12_1x3, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_12_1x3, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_12_1x3, FixtureType.EXTERNAL_WIDGET, 3)
                    9 -> setFixture(fragment, R.id.frame_dashboard_12_1x3, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_12_1x3, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_12_1x3, FixtureType.BASIC_APP, i2 = 3)
                    12 -> setFixture(fragment, R.id.frame_dashboard_12_1x3, FixtureType.WEATHER)
                }

                // 4
                val fix4 = prefs.loadFixture4()
                when(fix4) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_12_2x1, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_12_2x1, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_12_2x1, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_12_2x1, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_12_2x1, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_12_2x1, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_12_2x1, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_12_2x1, FixtureType.EXTERNAL_WIDGET, 4)
                    9 -> setFixture(fragment, R.id.frame_dashboard_12_2x1, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_12_2x1, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_12_2x1, FixtureType.BASIC_APP, i2 = 4)
                    12 -> setFixture(fragment, R.id.frame_dashboard_12_2x1, FixtureType.WEATHER)
                }

                // 5
                val fix5 = prefs.loadFixture5()
                when(fix5) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_12_2x2, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_12_2x2, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_12_2x2, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_12_2x2, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_12_2x2, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_12_2x2, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_12_2x2, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_12_2x2, FixtureType.EXTERNAL_WIDGET, 5)
                    9 -> setFixture(fragment, R.id.frame_dashboard_12_2x2, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_12_2x2, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_12_2x2, FixtureType.BASIC_APP, i2 = 5)
                    12 -> setFixture(fragment, R.id.frame_dashboard_12_2x2, FixtureType.WEATHER)
                }

                // 6
                val fix6 = prefs.loadFixture6()
                when(fix6) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_12_2x3, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_12_2x3, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_12_2x3, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_12_2x3, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_12_2x3, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_12_2x3, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_12_2x3, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_12_2x3, FixtureType.EXTERNAL_WIDGET, 6)
                    9 -> setFixture(fragment, R.id.frame_dashboard_12_2x3, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_12_2x3, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_12_2x3, FixtureType.BASIC_APP, i2 = 6)
                    // After the active template's last slot the method returns. Frames belonging
                    // to other templates are never touched, so they need not exist in the current
                    // layout.
                    12 -> setFixture(fragment, R.id.frame_dashboard_12_2x3, FixtureType.WEATHER)
                }
            }
        }
    }
    /**
     * Works like the main setFixture, but puts arg_is_dashboard = true into the fixture's
     * arguments. The -1 defaults are the same ones the main overload uses.
     */
    private fun setDashboardFixture(fragment: Fragment,
                            container: Int,
                            type: FixtureType,
                            externalWidget: Int = -1,
                            i2: Int = -1) {
        setFixture(fragment, container, type, externalWidget, i2, true)
    }

    // Toggle-bar form of setFixture: fixtureAction is the external widget id and
    // fixtureValue the basic slot.
    private fun setFixture(fragment: Fragment,
                            frameId: Int,
                            fixtureType: FixtureType,
                            fixtureAction: Int = -1,
                            fixtureValue: Int = -1) {
        // Forwards by name, passing fixtureAction as externalWidget and fixtureValue as i2, and
        // leaves isDashboard at false. Both values default to -1, so a caller that passes neither
        // gets the same -1 the main overload would use.
        setFixture(fragment = fragment, container = frameId, type = fixtureType,
            externalWidget = fixtureAction, i2 = fixtureValue)
    }

    // Places a fixture fragment into the fragment's child fragment manager,
    // choosing the fixture by its type.
    private fun setFixture(fragment: Fragment,
                            container: Int,
                            type: FixtureType,
                            externalWidget: Int = -1,
                            i2: Int = -1,
                            isDashboard: Boolean = false) {
        // Each call gets a fresh Bundle holding only the arg_is_dashboard flag. The widget or
        // basic number travels through the fixture's constructor, not through this bundle.
        val bundle = Bundle()
        bundle.putBoolean("arg_is_dashboard", isDashboard)
        // Each call opens its own transaction on the child manager, so filling a seven-slot
        // dashboard commits seven separate transactions in slot order.
        val ft: FragmentTransaction = fragment.childFragmentManager.beginTransaction()
        // Covers the twelve types the fill methods produce. Any other FixtureType reaches else,
        // where the begun transaction is dropped and the frame is left unchanged.
        when (type) {
            // replace removes whatever the container held. commitAllowingStateLoss lets the swap
            // go ahead even after the host's state was saved, at the cost that the change can be
            // lost if the host is then recreated.
            FixtureType.SPEEDOMETER -> ft.replace(container, SpeedometerFixture().apply { arguments = bundle }).commitAllowingStateLoss()
            FixtureType.MEDIA -> ft.replace(container, MediaFixture().apply { arguments = bundle }).commitAllowingStateLoss()
            FixtureType.RECORD -> ft.replace(container, RecordFixture().apply { arguments = bundle }).commitAllowingStateLoss()
            FixtureType.VOICE_SEARCH -> ft.replace(container, VoiceFixture().apply { arguments = bundle }).commitAllowingStateLoss()
            FixtureType.CALENDAR -> ft.replace(container, CalendarFixture().apply { arguments = bundle }).commitAllowingStateLoss()
            FixtureType.VOLUME -> ft.replace(container, VolumeFixture().apply { arguments = bundle }).commitAllowingStateLoss()
            FixtureType.CAR_MODEL -> ft.replace(container, CarFixture().apply { arguments = bundle }).commitAllowingStateLoss()
            FixtureType.APP_CONNECT -> ft.replace(container, ConnectFixture().apply { arguments = bundle }).commitAllowingStateLoss()
            // Arguments are attached inside apply, before the new fragment reaches the
            // transaction. Every branch follows this same order.
            FixtureType.WEATHER -> ft.replace(container, WeatherFixture().apply {
                arguments = bundle
            }).commitAllowingStateLoss()
            // i2 (the basic slot) goes to BasicFixture and externalWidget to WidgetFixture; each keeps -1 when
            // the caller passes nothing.
            FixtureType.BASIC_APP -> ft.replace(container, BasicFixture(i2).apply { arguments = bundle }).commitAllowingStateLoss()
            // For dashboard calls externalWidget is the slot number 1 to 8. For toggle calls it is
            // the frame's two-digit id.
            FixtureType.EXTERNAL_WIDGET -> ft.replace(container, WidgetFixture(externalWidget).apply { arguments = bundle }).commitAllowingStateLoss()
            // ROUTE_OPTION is the last type listed. A new FixtureType needs a branch here as well
            // as a code in both fill methods, or placing it does nothing.
            FixtureType.ROUTE_OPTION -> ft.replace(container, RouteFixture().apply { arguments = bundle }).commitAllowingStateLoss()
            else -> {}
        }
    }
}
