/*
 * Hosts the action panel. When the view is created, it sets up drag resizing of the panel in
 * portrait, picks the toggle arrow for the current orientation and direction, shows the switch
 * icon only when CustomProvider reports several actions, and asks CustomProvider to navigate to
 * the current action. Both preference objects and the binding are created in onCreateView and
 * cleared in onDestroyView, so they are valid only while the view exists.
 */
package com.dradabex.ui.shared.action

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.Fragment

import com.dradabex.R
import com.dradabex.databinding.FragmentActionBinding
import com.dradabex.extension.preference.ConfigPrefs
import com.dradabex.extension.preference.CustomizePrefs
import com.dradabex.provider.CustomProvider
import com.dradabex.provider.DragResizeProvider
import com.dradabex.provider.LayoutProvider
import com.dradabex.ui.activity.MainActivity

class ActionFragment : Fragment() {

    private var _binding: FragmentActionBinding? = null
    private val binding get() = _binding!!

    private var config: ConfigPrefs? = null
    private var storage: CustomizePrefs? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        config = ConfigPrefs(activity as MainActivity)
        storage = CustomizePrefs(activity as MainActivity)
        _binding = FragmentActionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupPortraitResize()

        setToggleScroll()

        // With several actions, the icon moves to another action by calling navigateToAction with
        // true; with a single action it is hidden and takes no space.
        if (CustomProvider.isMultipleActions(activity as MainActivity)) {
            binding.iconSwitch.visibility = View.VISIBLE
            binding.iconSwitch.setOnClickListener {
                CustomProvider.navigateToAction(activity as MainActivity, this, true)
            }
        } else {
            binding.iconSwitch.visibility = View.GONE
        }

        CustomProvider.navigateToAction(activity as MainActivity, this)

        // An empty click listener makes the container clickable, so taps inside the panel are
        // consumed instead of reaching views behind it.
        binding.constraintActions.setOnClickListener {}
    }

    /**
     * Portrait only: applies the stored custom height to the activity's frame_action container,
     * which lies outside this fragment's layout, then lets frameSlide drag-resize it. frameSlide
     * is nullable in the binding, so the drag setup is skipped for a layout without it, while the
     * height is still applied.
     */
    private fun setupPortraitResize() {
        if (LayoutProvider.isLandscapeOrientation(activity as MainActivity)) {
            return
        }
        val dragHandle = binding.frameSlide
        val actionPanel = requireActivity().findViewById<FrameLayout>(R.id.frame_action)
        DragResizeProvider.applyCustomActionHeight(requireContext(), actionPanel!!)
        if (dragHandle != null) {
            DragResizeProvider.setupPortraitDragResize(requireActivity() as MainActivity, dragHandle, actionPanel)
        }
    }

    /**
     * Chooses the arrow attribute: landscape gives up; portrait gives left when
     * loadConfigDirection returns 0 and right for any other value, such as 1. The attribute is
     * then resolved through the theme to a drawable resource id.
     */
    private fun setToggleScroll() {
        val value = TypedValue()
        when (LayoutProvider.isLandscapeOrientation(activity as MainActivity)) {
            true ->
                binding.root.context.theme.resolveAttribute(
                    R.attr.ic_global_arrow_up,
                    value,
                    true
                )
            false ->
                when (config!!.loadConfigDirection()) {
                    0 ->
                        binding.root.context.theme.resolveAttribute(
                            R.attr.ic_global_arrow_left,
                            value,
                            true
                        )
                    else ->
                        binding.root.context.theme.resolveAttribute(
                            R.attr.ic_global_arrow_right,
                            value,
                            true
                        )
                }
        }
        val resourceId = value.resourceId
        binding.iconSwitch.setImageResource(resourceId)
    }

    override fun onDestroyView() {
        config = null
        storage = null
        _binding = null
        super.onDestroyView()
    }
}
