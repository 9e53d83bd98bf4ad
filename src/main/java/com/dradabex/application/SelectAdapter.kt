/*
 * Lists the apps from ApplicationProvider's cache as rows of an AdapterView and reacts to a row
 * tap according to the SelectType fixed at construction. For a media pick, the app is added to the
 * saved media list without duplicates, and then the media sources screen opens. For a connect
 * pick, the package is stored, an update intent is broadcast and the dialog closes. Each of the
 * fifteen basic slots stores one package and then opens the apps tools screen. Types without a
 * branch only log a message.
 */
package com.dradabex.application

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import com.dradabex.R
import com.dradabex.databinding.ItemListAppSelectBinding
import com.dradabex.extension.preference.AppPrefs
import com.dradabex.provider.ApplicationProvider
import com.dradabex.provider.NotificationProvider
import com.dradabex.ui.activity.MainActivity

import java.util.ArrayList

class SelectAdapter(
    private val themedContext: Context,
    private val activity: MainActivity,
    private var type: SelectType,
) : BaseAdapter() {
    /**
     * A working copy of the saved media list that every media tap reads again from AppPrefs before
     * changing it.
     */
    private var saveList: ArrayList<AppEntity>? = null

    /**
     * Points at the binding of the row built most recently, since each getView call replaces it.
     */
    private var _binding: ItemListAppSelectBinding? = null
    private val binding
        get() = _binding!!
    private var appList: ArrayList<AppEntity> = arrayListOf()

    init {
        // The list is read once here, and appList is not reassigned afterward.
        appList = ApplicationProvider.loadAppsCached(themedContext)
    }

    override fun getCount(): Int = appList.size

    override fun getItem(position: Int): Any = appList[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val app: AppEntity = appList[position]

        val inflater: LayoutInflater =
            themedContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // convertView is never reused, so every call inflates a fresh row.
        _binding = ItemListAppSelectBinding.inflate(inflater)
        // The icon must be non-null, and so must the package name for every tap branch, because
        // both are asserted with !!.
        binding.imgViewAppSelectItem.setImageDrawable(app.image!!)
        binding.textAppSelectItem.text = app.name
        binding.linearAppSelectEntry.setOnClickListener {

            // type is read when the tap happens, not when the row is built.
            when (type) {
                SelectType.SELECT_MEDIA_APP -> {
                    onClickMediaApp(app)
                }
                SelectType.SELECT_CONNECT_APP -> {
                    onClickConnectApp(app.packageName!!)
                }
                SelectType.BASIC_ONE -> onClickBasicApp(app.packageName!!, SelectType.BASIC_ONE)
                SelectType.BASIC_TWO -> onClickBasicApp(app.packageName!!, SelectType.BASIC_TWO)
                SelectType.BASIC_THREE -> onClickBasicApp(app.packageName!!, SelectType.BASIC_THREE)
                SelectType.BASIC_FOUR -> onClickBasicApp(app.packageName!!, SelectType.BASIC_FOUR)
                SelectType.BASIC_FIVE -> onClickBasicApp(app.packageName!!, SelectType.BASIC_FIVE)
                SelectType.BASIC_SIX -> onClickBasicApp(app.packageName!!, SelectType.BASIC_SIX)
                SelectType.BASIC_SEVEN -> onClickBasicApp(app.packageName!!, SelectType.BASIC_SEVEN)
                SelectType.BASIC_EIGHT -> onClickBasicApp(app.packageName!!, SelectType.BASIC_EIGHT)
                SelectType.BASIC_NINE -> onClickBasicApp(app.packageName!!, SelectType.BASIC_NINE)
                SelectType.BASIC_TEN -> onClickBasicApp(app.packageName!!, SelectType.BASIC_TEN)
                SelectType.BASIC_ELEVEN -> onClickBasicApp(app.packageName!!, SelectType.BASIC_ELEVEN)
                SelectType.BASIC_TWELVE -> onClickBasicApp(app.packageName!!, SelectType.BASIC_TWELVE)
                SelectType.BASIC_THIRTEEN -> onClickBasicApp(app.packageName!!, SelectType.BASIC_THIRTEEN)
                SelectType.BASIC_FOURTEEN -> onClickBasicApp(app.packageName!!, SelectType.BASIC_FOURTEEN)
                SelectType.BASIC_FIFTEEN -> onClickBasicApp(app.packageName!!, SelectType.BASIC_FIFTEEN)
                else -> {
                    Log.d("SelectAdapter", "Calling wrong select app type")
                }
            }
        }


        return binding.root
    }

    private fun onClickMediaApp(app: AppEntity) {
        val prefs = AppPrefs(themedContext)
        // Only the name and the package are copied, and the other two constructor arguments are
        // null.
        val entity = AppEntity(
            app.name,
            app.packageName!!,
            null,
            null
        )
        saveList = prefs.loadMediaAppList()
        if (saveList != null) {
            var state = false
            // Example: if the saved list holds packages a and b, tapping b sets state to true and
            // leaves the list as it was, while tapping c appends it to give a, b, c.
            saveList!!.forEach {
                if (it.packageName == entity.packageName) {
                    state = true
                }
            }
            if (!state) {
                saveList!!.add(entity)
            }

        } else {
            // When nothing has been saved yet, the list starts with just this entry.
            saveList = arrayListOf()
            saveList!!.add(entity)
        }
        // The list is written back even when no entry was added.
        prefs.storeMediaAppList(saveList!!)
        activity.navigateToMediaSources()
    }

    private fun onClickConnectApp(packageName: String) {
        val prefs = AppPrefs(themedContext)
        prefs.storeConnectApp(packageName)
        // Receivers of this action can reload the connect app, because it has already been stored
        // when they hear it.
        val intent = Intent("com.dradabex.fixture.CONNECT_UPDATE")
        activity.sendBroadcast(intent)
        // The dialog is closed before the confirmation message is shown.
        activity.removeDialog()

        NotificationProvider.showMessage(
            themedContext,
            themedContext.getText(R.string.common_added).toString()
        )
    }

    private fun onClickBasicApp(packageName: String, type: SelectType?) {
        val prefs = AppPrefs(themedContext)

        // This parameter shadows the field, and getView always passes the constant that matches
        // its own branch. For a type with no branch, only the log runs here, but the navigation
        // and the confirmation message below still happen.
        when (type) {
            SelectType.BASIC_ONE -> prefs.storeBasicAppOne(packageName)
            SelectType.BASIC_TWO -> prefs.storeBasicAppTwo(packageName)
            SelectType.BASIC_THREE -> prefs.storeBasicAppThree(packageName)
            SelectType.BASIC_FOUR -> prefs.storeBasicAppFour(packageName)
            SelectType.BASIC_FIVE -> prefs.storeBasicAppFive(packageName)

            SelectType.BASIC_SIX -> prefs.storeBasicAppSix(packageName)
            SelectType.BASIC_SEVEN -> prefs.storeBasicAppSeven(packageName)
            SelectType.BASIC_EIGHT -> prefs.storeBasicAppEight(packageName)
            SelectType.BASIC_NINE -> prefs.storeBasicAppNine(packageName)
            SelectType.BASIC_TEN -> prefs.storeBasicAppTen(packageName)

            SelectType.BASIC_ELEVEN -> prefs.storeBasicAppEleven(packageName)
            SelectType.BASIC_TWELVE -> prefs.storeBasicAppTwelve(packageName)
            SelectType.BASIC_THIRTEEN -> prefs.storeBasicAppThirteen(packageName)
            SelectType.BASIC_FOURTEEN -> prefs.storeBasicAppFourteen(packageName)
            SelectType.BASIC_FIFTEEN -> prefs.storeBasicAppFifteen(packageName)

            else -> {
                Log.d("SelectAdapter", "Calling wrong select app type")
            }

        }

        activity.navigateToAppsTools()
        NotificationProvider.showMessage(
            themedContext,
            themedContext.getText(R.string.common_added).toString()
        )
    }
}
