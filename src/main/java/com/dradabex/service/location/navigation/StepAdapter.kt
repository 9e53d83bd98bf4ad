/*
 * Shows route steps in a list view, one row per step, and picks one of three row layouts by
 * position: the first step as a start row, the last as a destination row and every other as a
 * maneuver row. Map theme and icons come from MapProvider, readable distances from
 * LocationProvider.
 */
package com.dradabex.service.location.navigation

import android.content.Context
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.dradabex.databinding.ItemListStepBinding
import com.dradabex.provider.ContextProvider
import com.dradabex.provider.LocationProvider
import com.dradabex.provider.MapProvider
import com.dradabex.ui.activity.MainActivity

class StepAdapter(private val context: Context, private val activity: MainActivity, private val listStep: ArrayList<RouteStepEntity>?) :
    BaseAdapter() {

    override fun getCount(): Int {
        // The !! means a null listStep throws here, before getView's null check can run.
        return listStep!!.size
    }

    override fun getViewTypeCount(): Int {
        // getItemViewType returns the position, so each row is its own type; maxOf keeps the count
        // at 1 for an empty list, because an adapter must report at least one type.
        return maxOf(1, count)
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItem(position: Int): RouteStepEntity {
        return listStep!![position] as RouteStepEntity
    }

    private lateinit var _binding: ItemListStepBinding
    private val binding get() = _binding

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // A new row is inflated on every call and convertView is not reused, so _binding always
        // holds the latest row.
        _binding = ItemListStepBinding.inflate(inflater)

        val lightVersionMap = MapProvider.isLightMap(context)
        if (listStep == null) return binding.root

        val step = listStep[position] as RouteStepEntity
        // This is checked before the last-step case, so a one-step list shows only a start row.
        // With three steps, position 0 is the start, 2 the destination and 1 a maneuver row.
        if (position == 0) {
            binding.textStepDesc.text = step.instructions
            binding.textStepDistance.visibility = View.GONE
            MapProvider.getFirstLocationIcon(activity, binding.imgViewItemManeuver)
        } else if (position == listStep.size - 1) {
            // API 24 and up use the flags form of Html.fromHtml; older versions use the
            // one-argument form.
            binding.textStepDesc.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(step.instructions!!, Html.FROM_HTML_MODE_COMPACT)
            } else {
                Html.fromHtml(step.instructions!!)
            }
            // A distanceValue of -1 marks a step with no distance, so its text is hidden.
            if (step.distanceValue == -1) {
                binding.textStepDistance.visibility = View.GONE
            } else {
                binding.textStepDistance.text = LocationProvider.convertDistanceToReadable(activity, step.distanceValue.toFloat())
            }
            MapProvider.getFinalAddressIcon(binding.imgViewItemManeuver, lightVersionMap)
        } else {
            val text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(step.instructions!!, Html.FROM_HTML_MODE_COMPACT)
            } else {
                Html.fromHtml(step.instructions!!)
            }
            binding.textStepDesc.text = MapProvider.trim(text)

            // If no activity can be resolved from context, the distance shows as an empty string.
            val mainActivity = ContextProvider.getActivity(context)
            binding.textStepDistance.text = if (null == mainActivity) {
                ""
            } else {
                LocationProvider.convertDistanceToReadable(mainActivity, step.distanceValue.toFloat()).orEmpty()
            }

            // Steps whose maneuver is none keep the row's default icon.
            if (step!!.maneuver !== ManeuverType.none) {
                MapProvider.getManeuverIcon(step.maneuver,
                    binding.imgViewItemManeuver, isRoute = false, useLightTheme = lightVersionMap)
            }
        }

        return binding.root
    }
}
