package com.dradabex.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.dradabex.R
import com.dradabex.databinding.ActivityMainBinding
import com.dradabex.extension.preference.ConfigPrefs
import com.dradabex.ui.activity.content.PageSizeType
import com.dradabex.ui.activity.content.PageType

/**
 * The main screen: hosts the top bar, the navbar, the menus and the page container of
 * [ActivityMainBinding], and opens the pages.
 */
class MainActivity : AppCompatActivity() {

    lateinit var binding: ActivityMainBinding

    private lateinit var configPrefs: ConfigPrefs

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.Dradabex_Dark)
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        configPrefs = ConfigPrefs(this)
        keepScreenOn()
    }

    /**
     * Where a page goes: LOCK takes the whole screen (frame_screen) and every other page the split
     * layout of nested bar, page and overlap frames.
     */
    fun getPageLayoutMode(): PageSizeType {
        return when (configPrefs.loadConfigCurrentPage()) {
            PageType.LOCK -> PageSizeType.SCREEN
            else -> PageSizeType.NESTED
        }
    }

    /**
     * Records the page being opened; the navigation manager calls this before [performNavigation].
     */
    fun setCurrentPage(page: PageType) {
        configPrefs.storeConfigCurrentPage(page)
    }

    /**
     * Shows a page fragment in the frame its layout mode gives: FULL in frame_container, SCREEN in
     * frame_screen, NESTED in frame_page, or in frame_overlap when it overlaps the page (the
     * map-based pages). The fragments of the last page's overlays are cleared first.
     */
    fun performNavigation(fragment: Fragment, overlap: Boolean = false) {
        clearTransientFragments()

        val transaction = supportFragmentManager.beginTransaction()
        when (getPageLayoutMode()) {
            PageSizeType.FULL -> transaction.replace(R.id.frame_container, fragment)
            PageSizeType.SCREEN -> transaction.replace(R.id.frame_screen, fragment)
            PageSizeType.NESTED -> {
                if (overlap) {
                    transaction.replace(R.id.frame_overlap, fragment)
                } else {
                    transaction.replace(R.id.frame_page, fragment)
                }
            }
        }
        transaction.commitAllowingStateLoss()
    }

    /**
     * Removes what belongs to the page being left: a full-screen page, an overlapping page, an open
     * menu and its dim layers.
     */
    fun clearTransientFragments() {
        val transaction = supportFragmentManager.beginTransaction()
        for (id in intArrayOf(R.id.frame_screen, R.id.frame_overlap, R.id.frame_menu_port,
                R.id.frame_menu_narrow, R.id.frame_menu_wide)) {
            supportFragmentManager.findFragmentById(id)?.let { transaction.remove(it) }
        }
        transaction.commitAllowingStateLoss()

        binding.frameDimPort?.visibility = View.GONE
        binding.frameDimNarrow?.visibility = View.GONE
        binding.frameDimWide?.visibility = View.GONE
        binding.frameDimPage?.visibility = View.GONE
    }

    /**
     * Shows or hides the bars around the page: status bar, header, navbar and its shadow.
     */
    fun setBarsVisible(visible: Boolean) {
        val visibility = if (visible) View.VISIBLE else View.GONE
        binding.fragmentStatusBar.visibility = visibility
        binding.fragmentHeader?.visibility = visibility
        setBottomBarVisible(visible)
    }

    /**
     * Shows or hides only the navbar and its shadow.
     */
    fun setBottomBarVisible(visible: Boolean) {
        val visibility = if (visible) View.VISIBLE else View.GONE
        binding.fragmentNavbar.visibility = visibility
        binding.viewShadowNavbar.visibility = visibility
    }

    /**
     * Keeps the screen on or lets it sleep, as the keep-screen-on setting says.
     */
    fun keepScreenOn() {
        if (configPrefs.loadConfigKeepScreenOn()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    /**
     * Starts the main screen anew, so that layout, direction and theme settings take effect.
     */
    fun restartMainActivity() {
        val intent = Intent(this, MainActivity::class.java)
        finish()
        startActivity(intent)
    }

    /**
     * The frame the map view lives in, behind the pages. Callers read it under this name (Java:
     * getGetFrameMapContainer()).
     */
    val getFrameMapContainer: FrameLayout
        get() = binding.frameMapContainer

    /**
     * Closes the message shown in frame_message.
     */
    fun hideMessage() {
        removeFragmentIn(R.id.frame_message)
    }

    /**
     * Closes the snackbar shown in frame_snackbar.
     */
    fun hideSnackbar() {
        removeFragmentIn(R.id.frame_snackbar)
    }

    /**
     * Closes the full-screen layer in frame_screen (lite screen, clock, lock screen, sleep page) and
     * so shows the main screen again. With [animated] (the sleep pages, on waking) the layer fades
     * out, when the animation setting is on; the lite, clock and lock pages close it at once.
     */
    fun hideScreen(animated: Boolean = false) {
        val screen = supportFragmentManager.findFragmentById(R.id.frame_screen) ?: return
        val transaction = supportFragmentManager.beginTransaction()
        if (animated && configPrefs.loadConfigUseAnimation()) {
            transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
        }
        transaction.remove(screen).commitAllowingStateLoss()
    }

    private fun removeFragmentIn(containerId: Int) {
        supportFragmentManager.findFragmentById(containerId)?.let {
            supportFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
        }
    }
}
