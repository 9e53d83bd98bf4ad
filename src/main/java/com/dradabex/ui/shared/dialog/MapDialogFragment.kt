/*
 * Shows a draggable bottom sheet with three groups of three map choices: map type, dark color
 * scheme and light color scheme. Each group reads its stored number from LocationPrefs, clears the
 * highlight on its three frames, highlights the matching frame and sets the group's label. A tap
 * stores a new number, redraws that group from storage and asks MainActivity to reapply map
 * styles. The storage field is set in onDialogViewCreated and cleared in onDestroyView, and every
 * select and click path dereferences it with !!, so they work only between those two calls.
 */
package com.dradabex.ui.shared.dialog

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.dradabex.R
import com.dradabex.extension.preference.LocationPrefs
import com.dradabex.provider.LayoutProvider
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.activity.content.ShapeType

/**
 * The base sheet takes its content layout from getDialogContentLayoutId and hands the created view
 * to onDialogViewCreated, which wires up every control.
 */
class MapDialogFragment : DraggableBottomSheet() {

    /**
     * Non-null only from onDialogViewCreated until onDestroyView; each storage!! below relies on
     * that window.
     */
    private var storage: LocationPrefs? = null

    /**
     * The layout named here must contain include_dialog_map with all nine frames and three labels,
     * because onDialogViewCreated looks them up inside it.
     */
    override fun getDialogContentLayoutId(): Int {
        return R.layout.dialog_map_content
    }

    override fun onDialogViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onDialogViewCreated(view, savedInstanceState)

        // A fresh LocationPrefs is built each time the view is created; the cast fails if the
        // fragment is not attached to a MainActivity.
        storage = LocationPrefs(context = activity as MainActivity)

        // get views
        val includeDialogMap = view.findViewById<View>(R.id.include_dialog_map)
        // map type
        val frameMapTypeNormal: FrameLayout = includeDialogMap.findViewById(R.id.frame_map_type_normal)
        // Each result is assigned to a non-null type, so a missing id throws here, while the view
        // is built, not later inside a click.
        val frameMapTypeTerrain: FrameLayout = includeDialogMap.findViewById(R.id.frame_map_type_terrain)
        val frameMapTypeSatellite: FrameLayout = includeDialogMap.findViewById(R.id.frame_map_type_satellite)
        val textMapType: TextView = includeDialogMap.findViewById(R.id.text_config_map_type)
        // map color dark
        val frameMapColorDark: FrameLayout = includeDialogMap.findViewById(R.id.frame_map_color_dark)
        val frameMapColorNight: FrameLayout = includeDialogMap.findViewById(R.id.frame_map_color_night)
        val frameMapColorAubergine: FrameLayout = includeDialogMap.findViewById(R.id.frame_map_color_aubergine)
        val textMapDark: TextView = includeDialogMap.findViewById(R.id.text_config_map_dark)
        //map color light
        val frameMapColorLight: FrameLayout = includeDialogMap.findViewById(R.id.frame_map_color_light)
        val frameMapColorRetro: FrameLayout = includeDialogMap.findViewById(R.id.frame_map_color_retro)
        val frameMapColorSilver: FrameLayout = includeDialogMap.findViewById(R.id.frame_map_color_silver)
        val textMapLight: TextView = includeDialogMap.findViewById(R.id.text_config_map_light)

        // The three groups share no state beyond storage, so their order does not matter; each one
        // draws its saved choice before attaching listeners.
        configureMapType(frameMapTypeNormal, frameMapTypeTerrain, frameMapTypeSatellite, textMapType)
        configureMapDark(frameMapColorDark, frameMapColorNight, frameMapColorAubergine, textMapDark)
        configureMapLight(frameMapColorLight, frameMapColorRetro, frameMapColorSilver, textMapLight)
    }

    /**
     * Pairs each frame with a fixed number: normal 1, terrain 2, satellite 3. These numbers must
     * match the when branches in selectMapType.
     */
    private fun configureMapType(
        frameMapTypeNormal: FrameLayout,
        frameMapTypeTerrain: FrameLayout,
        frameMapTypeSatellite: FrameLayout,
        textConfigMapType: TextView,
    ) {
        // Drawing first makes the panel show the saved map type as soon as it opens, before any
        // tap.
        selectMapType(frameMapTypeNormal, frameMapTypeTerrain, frameMapTypeSatellite, textConfigMapType)

        // For example, tapping terrain stores 2; selectMapType then reads 2 back, highlights the
        // terrain frame and shows the terrain text.
        frameMapTypeNormal.setOnClickListener {
            storage!!.storeMapType(1)
            selectMapType(frameMapTypeNormal, frameMapTypeTerrain, frameMapTypeSatellite, textConfigMapType)
            // The store comes before the redraw because selectMapType reads the choice from
            // storage rather than taking it as an argument.
            updateMapStyles()
        }
        frameMapTypeTerrain.setOnClickListener {
            storage!!.storeMapType(2)
            selectMapType(frameMapTypeNormal, frameMapTypeTerrain, frameMapTypeSatellite, textConfigMapType)
            updateMapStyles()
        }
        frameMapTypeSatellite.setOnClickListener {
            storage!!.storeMapType(3)
            selectMapType(frameMapTypeNormal, frameMapTypeTerrain, frameMapTypeSatellite, textConfigMapType)
            updateMapStyles()
        }
    }

    /**
     * Clear then select, so at most one of the three frames is drawn as FLAT.
     */
    private fun selectMapType(
        frameMapTypeNormal: FrameLayout,
        frameMapTypeTerrain: FrameLayout,
        frameMapTypeSatellite: FrameLayout,
        textConfigMapType: TextView,
    ) {
        // clear
        LayoutProvider.setHighlightAction(activity as MainActivity, frameMapTypeNormal, ShapeType.NONE)
        // Resetting all three to NONE removes the previous choice's highlight; without this, two
        // frames could stay highlighted after a change.
        LayoutProvider.setHighlightAction(activity as MainActivity, frameMapTypeTerrain, ShapeType.NONE)
        LayoutProvider.setHighlightAction(activity as MainActivity, frameMapTypeSatellite, ShapeType.NONE)

        // select
        when (storage!!.loadMapType()) {
            // A stored value outside 1..3 matches no branch, which leaves every frame cleared and
            // the label unchanged.
            1 -> {
                textConfigMapType.text = (activity as MainActivity).getText(R.string.setting_navigation_map_normal)
                LayoutProvider.setHighlightAction(activity as MainActivity, frameMapTypeNormal, ShapeType.FLAT)
            }
            2 -> {
                textConfigMapType.text = (activity as MainActivity).getText(R.string.setting_navigation_map_terrain)
                LayoutProvider.setHighlightAction(activity as MainActivity, frameMapTypeTerrain, ShapeType.FLAT)
            }
            3 -> {
                textConfigMapType.text = (activity as MainActivity).getText(R.string.setting_navigation_map_satellite)
                LayoutProvider.setHighlightAction(activity as MainActivity, frameMapTypeSatellite, ShapeType.FLAT)
            }
        }
    }

    /**
     * Uses the same pattern as configureMapType, with its own numbers for the dark scheme: dark 1,
     * night 2, aubergine 3. These are stored through storeConfigMapDark.
     */
    private fun configureMapDark(
        frameMapColorDark: FrameLayout,
        frameMapColorNight: FrameLayout,
        frameMapColorAubergine: FrameLayout,
        textConfigMapDark: TextView,
    ) {
        // Shows the saved dark scheme when the sheet opens.
        selectMapDark(frameMapColorDark, frameMapColorNight, frameMapColorAubergine, textConfigMapDark)

        frameMapColorDark.setOnClickListener {
            storage!!.storeConfigMapDark(1)
            selectMapDark(frameMapColorDark, frameMapColorNight, frameMapColorAubergine, textConfigMapDark)
            // Runs after the store and redraw, so the activity is asked to restyle only once the
            // new dark value is saved.
            updateMapStyles()
        }
        frameMapColorNight.setOnClickListener {
            storage!!.storeConfigMapDark(2)
            selectMapDark(frameMapColorDark, frameMapColorNight, frameMapColorAubergine, textConfigMapDark)
            updateMapStyles()
        }
        frameMapColorAubergine.setOnClickListener {
            storage!!.storeConfigMapDark(3)
            selectMapDark(frameMapColorDark, frameMapColorNight, frameMapColorAubergine, textConfigMapDark)
            updateMapStyles()
        }
    }

    /**
     * Highlights the frame whose number loadConfigMapDark returns and shows its name; the dark and
     * light schemes are stored separately and never clear each other.
     */
    private fun selectMapDark(
        frameMapColorDark: FrameLayout,
        frameMapColorNight: FrameLayout,
        frameMapColorAubergine: FrameLayout,
        textConfigMapDark: TextView,
    ) {
        // clear
        LayoutProvider.setHighlightAction(activity as MainActivity, frameMapColorDark, ShapeType.NONE)
        LayoutProvider.setHighlightAction(activity as MainActivity, frameMapColorNight, ShapeType.NONE)
        LayoutProvider.setHighlightAction(activity as MainActivity, frameMapColorAubergine, ShapeType.NONE)

        // select
        when (storage!!.loadConfigMapDark()) {
            // For example, a stored 1 shows the dark text and highlights the dark frame; 2 and 3
            // do the same for night and aubergine.
            1 -> {
                textConfigMapDark.text = (activity as MainActivity).getText(R.string.map_color_dark)
                LayoutProvider.setHighlightAction(activity as MainActivity, frameMapColorDark, ShapeType.FLAT)
            }
            2 -> {
                textConfigMapDark.text = (activity as MainActivity).getText(R.string.map_color_night)
                LayoutProvider.setHighlightAction(activity as MainActivity, frameMapColorNight, ShapeType.FLAT)
            }
            3 -> {
                textConfigMapDark.text = (activity as MainActivity).getText(R.string.map_color_aubergine)
                LayoutProvider.setHighlightAction(activity as MainActivity, frameMapColorAubergine, ShapeType.FLAT)
            }
        }
    }

    /**
     * Uses the same pattern for the light scheme, with its own numbers: light 1, retro 2, silver
     * 3. These are stored through storeConfigMapLight.
     */
    private fun configureMapLight(
        frameMapColorLight: FrameLayout,
        frameMapColorRetro: FrameLayout,
        frameMapColorSilver: FrameLayout,
        textConfigMapLight: TextView,
    ) {
        // Shows the saved light scheme when the sheet opens.
        selectMapLight(frameMapColorLight, frameMapColorRetro, frameMapColorSilver, textConfigMapLight)

        frameMapColorLight.setOnClickListener {
            storage!!.storeConfigMapLight(1)
            selectMapLight(frameMapColorLight, frameMapColorRetro, frameMapColorSilver, textConfigMapLight)
            updateMapStyles()
        }
        frameMapColorRetro.setOnClickListener {
            storage!!.storeConfigMapLight(2)
            selectMapLight(frameMapColorLight, frameMapColorRetro, frameMapColorSilver, textConfigMapLight)
            updateMapStyles()
        }
        frameMapColorSilver.setOnClickListener {
            storage!!.storeConfigMapLight(3)
            selectMapLight(frameMapColorLight, frameMapColorRetro, frameMapColorSilver, textConfigMapLight)
            updateMapStyles()
        }
    }

    /**
     * Clears all three light frames, then highlights the one whose number loadConfigMapLight
     * returns and sets its label; values outside 1..3 leave them all cleared.
     */
    private fun selectMapLight(
        frameMapColorLight: FrameLayout,
        frameMapColorRetro: FrameLayout,
        frameMapColorSilver: FrameLayout,
        textConfigMapLight: TextView,
    ) {
        // clear
        LayoutProvider.setHighlightAction(activity as MainActivity, frameMapColorLight, ShapeType.NONE)
        LayoutProvider.setHighlightAction(activity as MainActivity, frameMapColorRetro, ShapeType.NONE)
        LayoutProvider.setHighlightAction(activity as MainActivity, frameMapColorSilver, ShapeType.NONE)

        // select
        when (storage!!.loadConfigMapLight()) {
            1 -> {
                textConfigMapLight.text = (activity as MainActivity).getText(R.string.map_color_light)
                LayoutProvider.setHighlightAction(activity as MainActivity, frameMapColorLight, ShapeType.FLAT)
            }
            2 -> {
                textConfigMapLight.text = (activity as MainActivity).getText(R.string.map_color_retro)
                LayoutProvider.setHighlightAction(activity as MainActivity, frameMapColorRetro, ShapeType.FLAT)
            }
            3 -> {
                textConfigMapLight.text = (activity as MainActivity).getText(R.string.map_color_silver)
                LayoutProvider.setHighlightAction(activity as MainActivity, frameMapColorSilver, ShapeType.FLAT)
            }
        }
    }

    /**
     * Every click handler calls this after it stores and redraws, so the activity is asked to
     * restyle only once the new value is saved.
     */
    private fun updateMapStyles() {
        (activity as MainActivity).updateMapStyles()
    }

    override fun onDestroyView() {
        // Dropping the reference here pairs with its creation in onDialogViewCreated; a recreated
        // view gets a new LocationPrefs.
        storage = null
        super.onDestroyView()
    }
}
