/*
 * Builds the settings page for app behaviour: a page-transition choice, a startup page with a
 * dependent second-level choice, four on/off options and a shortcut that opens the system home-app
 * chooser. Every control reads its starting value from ConfigPrefs and writes straight back to it
 * when the user changes it, so nothing is held in the fragment between visits. The startup spinner
 * drives a nested row that is shown or hidden and refilled with a category-specific list on each
 * selection. onCreateView sets up the spinners, onViewCreated wires the switches and row clicks,
 * and onDestroyView clears the binding and storage so later callbacks find no view.
 */
package com.dradabex.ui.page.setting

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import com.dradabex.R
import com.dradabex.databinding.FragmentSettingBehaviourBinding
import com.dradabex.extension.preference.ConfigPrefs
import com.dradabex.provider.LayoutProvider
import com.dradabex.ui.activity.FakeLauncherActivity
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.activity.content.ModuleType
import com.dradabex.ui.activity.content.PageType

class SettingBehaviourFragment : Fragment() {

    /**
     * Holds the view binding only between onCreateView and onDestroyView; it is null outside that
     * window.
     */
    private var _binding: FragmentSettingBehaviourBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so only use it while the view
     * exists.
     */
    private val binding get() = _binding!!
    /**
     * Created in onCreateView and set to null in onDestroyView; listeners call it with ?. so late
     * callbacks store nothing.
     */
    private var storage: ConfigPrefs? = null

   override fun onCreateView(
      inflater: LayoutInflater, container: ViewGroup?,
      savedInstanceState: Bundle?
   ): View {
       // Storage must exist before the spinners below read their saved positions.
       storage = ConfigPrefs(activity as MainActivity)
       _binding = FragmentSettingBehaviourBinding.inflate(inflater, container, false)
       // The positions in this array are the values stored as the transition setting, so
       // reordering it changes what saved values mean.
       val list = resources.getStringArray(R.array.config_page_transition)

       ArrayAdapter(
          activity as MainActivity,
          LayoutProvider.spinnerItem, list
       ).also { adapter ->
          adapter.setDropDownViewResource(R.layout.item_spinner_list)
          binding.spinnerConfigPageTransition.adapter = adapter
       }
       // Restores the saved position before the listener is attached.
       binding.spinnerConfigPageTransition.setSelection(
          storage!!.loadConfigPageTransition())
        binding.spinnerConfigPageTransition.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override  fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
               // The Spinner also reports its current selection once laid out, and this check
               // skips writing back a value that is already stored.
               if (storage!!.loadConfigPageTransition() != position)
                  storage?.storeConfigPageTransition(position)
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

       // Positions in this array must match the branches in setNestedStartup, for example position
       // 2 shows the media list.
       val listStartup = resources.getStringArray(R.array.config_startup_page)
       ArrayAdapter(
          activity as MainActivity,
          LayoutProvider.spinnerItem, listStartup
       ).also { adapter ->
          adapter.setDropDownViewResource(R.layout.item_spinner_list)
          binding.spinnerConfigStartup.adapter = adapter
       }
       binding.spinnerConfigStartup.setSelection(
          storage!!.loadConfigStartup())
       // The Spinner reports its initial selection here after layout, which is the only path that
       // sets the nested row's first visibility and contents.
       binding.spinnerConfigStartup.onItemSelectedListener = object :
          AdapterView.OnItemSelectedListener {
          override  fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
             storage?.storeConfigStartup(position)
             // Refreshes the nested row to match the new top-level choice.
             setNestedStartup(position)
          }
          override fun onNothingSelected(parent: AdapterView<*>?) {}
       }
       return binding.root
   }

    /**
     * Maps a top-level startup position to the nested row: 0 hides it, 1 to 6 show it with that
     * category's list, and any other value leaves the row as it was.
     */
    private fun setNestedStartup(position: Int) {
       when (position) {
          0 -> { hideNestedStartup()  }
          1 -> { showNestedStartupNav() }
          2 -> { showNestedStartupMedia() }
          3 -> { showNestedStartupPhone() }
          4 -> { showNestedStartupCar() }
          5 -> { showNestedStartupService() }
          6 -> { showNestedStartupApp() }
          else ->{}
       }
    }

   /**
    * Each nested variant reuses the same spinner, swapping in its own list, saved position and
    * listener, so only the last chosen category's listener is active.
    */
   private fun showNestedStartupNav() {
      showNestedStartup()
      val nestedList = resources.getStringArray(R.array.config_startup_page_nav)
      ArrayAdapter(
         activity as MainActivity,
         LayoutProvider.spinnerItem, nestedList
      ).also { adapter ->
         adapter.setDropDownViewResource(R.layout.item_spinner_list)
         binding.spinnerConfigStartupNested.adapter = adapter
      }
      // Loads the navigation sub-choice saved under its own key, so each category keeps an
      // independent nested selection.
      binding.spinnerConfigStartupNested.setSelection(
         storage!!.loadConfigStartupNavigation())
      binding.spinnerConfigStartupNested.onItemSelectedListener = object :
         AdapterView.OnItemSelectedListener {
         override  fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            storage?.storeConfigStartupNavigation(position)
         }
         override fun onNothingSelected(parent: AdapterView<*>?) {}
      }
   }

   /**
    * Same pattern as the navigation variant, backed by the media key.
    */
   private fun showNestedStartupMedia() {
      showNestedStartup()
      val nestedList = resources.getStringArray(R.array.config_startup_page_media)
      ArrayAdapter(
         activity as MainActivity,
         LayoutProvider.spinnerItem, nestedList
      ).also { adapter ->
         adapter.setDropDownViewResource(R.layout.item_spinner_list)
         binding.spinnerConfigStartupNested.adapter = adapter
      }
      binding.spinnerConfigStartupNested.setSelection(
         storage!!.loadConfigStartupMedia())
      binding.spinnerConfigStartupNested.onItemSelectedListener = object :
         AdapterView.OnItemSelectedListener {
         override  fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            storage?.storeConfigStartupMedia(position)
         }
         override fun onNothingSelected(parent: AdapterView<*>?) {}
      }
   }

   /**
    * Same pattern as the navigation variant, backed by the phone key.
    */
   private fun showNestedStartupPhone() {
      showNestedStartup()
      val nestedList = resources.getStringArray(R.array.config_startup_page_phone)
      ArrayAdapter(
         activity as MainActivity,
         LayoutProvider.spinnerItem, nestedList
      ).also { adapter ->
         adapter.setDropDownViewResource(R.layout.item_spinner_list)
         binding.spinnerConfigStartupNested.adapter = adapter
      }
      binding.spinnerConfigStartupNested.setSelection(
         storage!!.loadConfigStartupPhone())
      binding.spinnerConfigStartupNested.onItemSelectedListener = object :
         AdapterView.OnItemSelectedListener {
         override  fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            storage?.storeConfigStartupPhone(position)
         }
         override fun onNothingSelected(parent: AdapterView<*>?) {}
      }
   }

   /**
    * Same pattern as the navigation variant, backed by the service key.
    */
   private fun showNestedStartupService() {
      showNestedStartup()
      val nestedList = resources.getStringArray(R.array.config_startup_page_service)
      ArrayAdapter(
         activity as MainActivity,
         LayoutProvider.spinnerItem, nestedList
      ).also { adapter ->
         adapter.setDropDownViewResource(R.layout.item_spinner_list)
         binding.spinnerConfigStartupNested.adapter = adapter
      }
      binding.spinnerConfigStartupNested.setSelection(
         storage!!.loadConfigStartupService())
      binding.spinnerConfigStartupNested.onItemSelectedListener = object :
         AdapterView.OnItemSelectedListener {
         override  fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            storage?.storeConfigStartupService(position)
         }
         override fun onNothingSelected(parent: AdapterView<*>?) {}
      }
   }

   /**
    * Same pattern as the navigation variant, backed by the car key.
    */
   private fun showNestedStartupCar() {
      showNestedStartup()
      val nestedList = resources.getStringArray(R.array.config_startup_page_car)
      ArrayAdapter(
         activity as MainActivity,
         LayoutProvider.spinnerItem, nestedList
      ).also { adapter ->
         adapter.setDropDownViewResource(R.layout.item_spinner_list)
         binding.spinnerConfigStartupNested.adapter = adapter
      }
      binding.spinnerConfigStartupNested.setSelection(
         storage!!.loadConfigStartupCar())
      binding.spinnerConfigStartupNested.onItemSelectedListener = object :
         AdapterView.OnItemSelectedListener {
         override  fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            storage?.storeConfigStartupCar(position)
         }
         override fun onNothingSelected(parent: AdapterView<*>?) {}
      }
   }

   /**
    * Same pattern as the navigation variant, backed by the app list key.
    */
   private fun showNestedStartupApp() {
      showNestedStartup()
      val nestedList = resources.getStringArray(R.array.config_startup_page_apps)
      ArrayAdapter(
         activity as MainActivity,
         LayoutProvider.spinnerItem, nestedList
      ).also { adapter ->
         adapter.setDropDownViewResource(R.layout.item_spinner_list)
         binding.spinnerConfigStartupNested.adapter = adapter
      }
      binding.spinnerConfigStartupNested.setSelection(
         storage!!.loadConfigStartupApp())
      binding.spinnerConfigStartupNested.onItemSelectedListener = object :
         AdapterView.OnItemSelectedListener {
         override  fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            storage?.storeConfigStartupApp(position)
         }
         override fun onNothingSelected(parent: AdapterView<*>?) {}
      }
   }

   /**
    * GONE also removes the row from layout, so the rows below move up.
    */
   private fun hideNestedStartup() {
      binding.linearConfigStartupNested.visibility = View.GONE
   }

   private fun showNestedStartup() {
      binding.linearConfigStartupNested.visibility = View.VISIBLE
   }

    /**
     * Copies the four stored flags onto their switches; run before the click listeners are
     * attached.
     */
    private fun setupSetting() {
       if (storage!!.loadConfigLiteStartup()) {
          binding.cbConfigScreenSaverStartup.isChecked = true
       } else if (!storage!!.loadConfigLiteStartup()) {
          binding.cbConfigScreenSaverStartup.isChecked = false
       }
       if (storage!!.loadConfigKeepScreenOn()) {
          binding.cbConfigKeepScreenOn.isChecked = true
       } else if (!storage!!.loadConfigKeepScreenOn()) {
          binding.cbConfigKeepScreenOn.isChecked = false
       }

       if (storage!!.loadConfigUseAnimation()) {
          binding.cbConfigAnimatedBar.isChecked = true
       } else if (!storage!!.loadConfigUseAnimation()) {
          binding.cbConfigAnimatedBar.isChecked = false
       }

       if (storage!!.loadConfigDynamicToolbar()) {
          binding.cbConfigDynamicToolbar.isChecked = true
       } else if (!storage!!.loadConfigDynamicToolbar()) {
          binding.cbConfigDynamicToolbar.isChecked = false
       }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as MainActivity).toggleAction()
        // Applies the shared highlight styling to each of the four switches.
        LayoutProvider.setHighlightSwitch(activity as MainActivity, binding.cbConfigScreenSaverStartup)
        LayoutProvider.setHighlightSwitch(activity as MainActivity, binding.cbConfigKeepScreenOn)
        LayoutProvider.setHighlightSwitch(activity as MainActivity, binding.cbConfigAnimatedBar)
        LayoutProvider.setHighlightSwitch(activity as MainActivity, binding.cbConfigDynamicToolbar)

        setupSetting()
        // A CompoundButton flips its checked state before the click listener runs, so isChecked
        // here already holds the new value to store.
        binding.cbConfigScreenSaverStartup.setOnClickListener {
            if (binding.cbConfigScreenSaverStartup.isChecked) {
                storage?.storeConfigLiteStartup(true)
            } else {
                storage?.storeConfigLiteStartup(false)
            }
        }
        // Clicking the surrounding row does not toggle the switch itself, so the code flips it by
        // hand and stores the result.
        binding.linearConfigScreenSaverStartup.setOnClickListener {
            if (binding.cbConfigScreenSaverStartup.isChecked) {
                binding.cbConfigScreenSaverStartup.isChecked = false
                storage?.storeConfigLiteStartup(false)
            } else {
                binding.cbConfigScreenSaverStartup.isChecked = true
                storage?.storeConfigLiteStartup(true)
            }
        }
        binding.cbConfigKeepScreenOn.setOnClickListener {
            if (binding.cbConfigKeepScreenOn.isChecked) {
                storage?.storeConfigKeepScreenOn(true)
            } else {
                storage?.storeConfigKeepScreenOn(false)
            }
            (activity as MainActivity).keepScreenOn()
        }
        // Row version of the keep-screen-on toggle; it also notifies the activity after storing.
        binding.linearConfigKeepScreenOn.setOnClickListener {
            if (binding.cbConfigKeepScreenOn.isChecked) {
                binding.cbConfigKeepScreenOn.isChecked = false
                storage?.storeConfigKeepScreenOn(false)
            } else {
                binding.cbConfigKeepScreenOn.isChecked = true
                storage?.storeConfigKeepScreenOn(true)
            }
            (activity as MainActivity).keepScreenOn()
        }

        // Same switch pattern as above, for the animation flag.
        binding.cbConfigAnimatedBar.setOnClickListener {
           if (binding.cbConfigAnimatedBar.isChecked) {
              storage?.storeConfigUseAnimation(true)
           } else {
              storage?.storeConfigUseAnimation(false)
           }
        }
        binding.linearConfigAnimatedBar.setOnClickListener {
           if (binding.cbConfigAnimatedBar.isChecked) {
              binding.cbConfigAnimatedBar.isChecked = false
              storage?.storeConfigUseAnimation(false)
           } else {
              binding.cbConfigAnimatedBar.isChecked = true
              storage?.storeConfigUseAnimation(true)
           }
        }

        // Same switch pattern as above, for the dynamic toolbar flag.
        binding.cbConfigDynamicToolbar.setOnClickListener {
           if (binding.cbConfigDynamicToolbar.isChecked) {
              storage?.storeConfigDynamicToolbar(true)
           } else {
              storage?.storeConfigDynamicToolbar(false)
           }
        }
        binding.linearConfigDynamicToolbar.setOnClickListener {
           if (binding.cbConfigDynamicToolbar.isChecked) {
              binding.cbConfigDynamicToolbar.isChecked = false
              storage?.storeConfigDynamicToolbar(false)
           } else {
              binding.cbConfigDynamicToolbar.isChecked = true
              storage?.storeConfigDynamicToolbar(true)
           }
        }

        binding.linearConfigDefault.setOnClickListener { makeDefaultLauncher() }
        // Row clicks open the matching spinner's dropdown, so the whole row acts as the spinner's
        // touch target.
        binding.linearConfigStartup.setOnClickListener { binding.spinnerConfigStartup.performClick() }
        binding.linearConfigStartupNested.setOnClickListener { binding.spinnerConfigStartupNested.performClick() }
        binding.linearConfigPageTransition.setOnClickListener { binding.spinnerConfigPageTransition.performClick() }

        // Marks this page active in the navigation bar; onDestroyView clears it with the same
        // arguments and false.
        LayoutProvider.setHighlightNavbar(activity as MainActivity, ModuleType.SETTING, PageType.SETTING_BEHAVIOUR, true)
    }

   // Briefly enables a dummy home activity so the system shows the launcher chooser
   private fun makeDefaultLauncher() {
      val pm = (activity as MainActivity)
          .applicationContext.packageManager
      // Built from the application context so the component refers to this app's package.
      val componentName = ComponentName((activity as MainActivity)
          .applicationContext, FakeLauncherActivity::class.java)
      // DONT_KILL_APP keeps the running process alive while the component state changes.
      pm.setComponentEnabledSetting(
          componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP)
      val selector = Intent(Intent.ACTION_MAIN)
      selector.addCategory(Intent.CATEGORY_HOME)
      // Needed because the intent is started from the application context rather than an Activity;
      // the assignment replaces any earlier flags.
      selector.flags = Intent.FLAG_ACTIVITY_NEW_TASK
      (activity as MainActivity).applicationContext.startActivity(selector)
      // Returns the component to its manifest-declared state right after the chooser intent is
      // sent.
      pm.setComponentEnabledSetting(
          componentName, PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, PackageManager.DONT_KILL_APP)
   }
   /**
    * Clears the view-bound state when the view goes away while the fragment may stay alive.
    */
   override fun onDestroyView() {
      super.onDestroyView()
      // Turns off the navigation bar highlight set in onViewCreated.
      LayoutProvider.setHighlightNavbar(activity as MainActivity,
         ModuleType.SETTING, PageType.SETTING_BEHAVIOUR, false)
      storage = null
      // Later binding reads throw until onCreateView runs again.
      _binding = null
   }
}
