/*
 * Lets the user hide an app from the apps grid, show a hidden app again, or start its uninstall,
 * all from a bottom sheet. When the view is created, it restores the package name from the saved
 * state and inflates the option rows into the sheet's frame. A check of the hide state then
 * decides which of the show and hide rows stays visible and gets a click handler. Each hide-list
 * edit goes through AppPrefs and ends by sending MainActivity to the apps grid. Uninstall hands
 * off to the system and closes the sheet.
 */
package com.dradabex.ui.shared.dialog.option

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.dradabex.R
import com.dradabex.extension.preference.AppPrefs
import com.dradabex.provider.ApplicationProvider
import com.dradabex.ui.activity.MainActivity

/**
 * Bottom-sheet options for one app: hide from or show in the apps grid, or uninstall. The package
 * name arrives through the constructor and is kept in the saved state, so a fragment recreated by
 * the system acts on the same app.
 */
class AppOptionFragment(private var nameOfPackage: String? = null) : BaseDialogFragment() {

    private var frameContent: FrameLayout? = null
    private var optionHide: LinearLayout? = null
    private var optionShow: LinearLayout? = null
    private var storage: AppPrefs? = null

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("package_name", nameOfPackage)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a saved state the constructor value stays. With one, the bundle value wins, and
        // a missing key falls back to the current value.
        nameOfPackage = savedInstanceState?.getString("package_name", nameOfPackage) ?: nameOfPackage

        // The host activity must be MainActivity, or this cast and the later ones throw.
        storage = AppPrefs(activity as MainActivity)
        frameContent = view.findViewById(R.id.frame_option_content)
        // The layout is inflated without being attached, because attachToRoot defaults to false,
        // so the addView call below is what puts it in the frame.
        val optionLayout = inflateOptionContent(R.layout.include_option_grid, frameContent)
        frameContent?.addView(optionLayout)

        val optionUninstall: LinearLayout? = frameContent?.findViewById(R.id.option_app_uninstall)
        optionHide = frameContent?.findViewById(R.id.option_app_hide)
        optionShow = frameContent?.findViewById(R.id.option_app_show)

        // Must run after both rows are looked up, because it hides one row and wires the other.
        switchShowHideOption()

        optionUninstall?.setOnClickListener { uninstallApp() }
    }

    private fun switchShowHideOption() {
        val isHide = ApplicationProvider.checkIfAppIsHide(activity as MainActivity, nameOfPackage)

        if (isHide) {
            displayShowOption()
        } else {
            displayHideOption()
        }
    }

    private fun displayShowOption() {
        optionHide?.visibility = View.GONE
        optionShow?.setOnClickListener { editHideList(true) }
    }

    private fun displayHideOption() {
        optionShow?.visibility = View.GONE
        optionHide?.setOnClickListener { editHideList() }
    }

    // Edits hidden apps list stored as shared preference
    private fun editHideList(remove: Boolean = false) {
        // add or remove selected app package name in stored list
        val newList: ArrayList<String?>? = storage!!.loadHideAppList() as ArrayList<String?>?

        if (newList == null || newList.isEmpty()) {
            // When nothing is stored, a remove leaves an empty list, and that empty list is still
            // saved. An add stores a one-item list.
            val storeNewList: ArrayList<String?> = ArrayList()
            if (remove) storeNewList.remove(nameOfPackage) else storeNewList.add(nameOfPackage)
            storage?.storeHideAppList(storeNewList as ArrayList<String>)
        } else {
            val editExisting = storage?.loadHideAppList() as ArrayList<String?>?
            if (remove) editExisting?.remove(nameOfPackage) else editExisting?.add(nameOfPackage)
            storage?.storeHideAppList(editExisting as ArrayList<String>?)
        }

        (activity as MainActivity).navigateToAppsGrid()
    }

    /**
     * For a package named com.example.notes the data becomes package:com.example.notes, which asks
     * the system to uninstall that app. The sheet closes without waiting for the result.
     */
    private fun uninstallApp() {
        val intent = Intent(Intent.ACTION_DELETE)
        intent.data = Uri.parse("package:${nameOfPackage}")
        (activity as MainActivity).startActivity(intent)
        dismissDialog()
    }
}
