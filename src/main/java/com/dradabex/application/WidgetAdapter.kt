/*
 * Shows one row per app returned by ApplicationProvider.loadAppExtras, each with the app's name,
 * icon and a horizontal RecyclerView of its widget entries. Every row gets its own
 * WidgetItemAdapter, whose tap callback comes back to widgetSelected here. A selection is written
 * to AppPrefs under the id read from loadSelectSelectFixtureId. That stored id is then reset to
 * INVALID_APPWIDGET_ID, and MainActivity is asked to restart.
 */
package com.dradabex.application

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dradabex.databinding.ItemListWidgetBinding
import com.dradabex.extension.preference.AppPrefs
import com.dradabex.provider.ApplicationProvider
import com.dradabex.ui.activity.MainActivity

class WidgetAdapter(private val context: Context,
                    private val activity: MainActivity) : BaseAdapter() {

    private var appList: ArrayList<AppEntity> = ArrayList()
    private var appWidgetProviderInfo: AppWidgetProviderInfo = AppWidgetProviderInfo()
    private val appPrefs: AppPrefs = AppPrefs(context)

    init {
        // The list is assigned only here, so getCount, getItem and getView all index the same
        // entries, and position must be below its size.
        this.appList = ApplicationProvider.loadAppExtras(context)
    }

    override fun getCount(): Int {
        return appList.size
    }

    override fun getItem(position: Int): Any {
        return appList[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val application = appList[position]
        val infService = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = ItemListWidgetBinding.inflate(infService)
        val name = application.name
        val image = application.image
        view.textWidgetPackage.text = name
        image?.let { view.imageViewWidgetApp.setImageDrawable(it) }
        // An app with null extras gets an empty list, so its row shows no widget cards.
        val widgetList = application.extras ?: ArrayList()
        val widgetRecyclerView: RecyclerView = view.recyclerWidgetList
        val widgetAdapter = WidgetItemAdapter(context, image, widgetList) { widgetSelected(it) }
        val linearLayoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        widgetRecyclerView.layoutManager = linearLayoutManager
        widgetRecyclerView.adapter = widgetAdapter

        return view.root
    }

    private fun widgetSelected(widgetEntity: WidgetEntity) {
        widgetEntity.setIcon(null)
        widgetEntity.setPreview(null)
        // The id must be read before it is reset two steps later; in the other order the widget
        // would be stored under INVALID_APPWIDGET_ID.
        val fixtureWidgetId = appPrefs.loadSelectSelectFixtureId()
        appPrefs.storeFixtureWidget(widgetEntity, fixtureWidgetId)
        appPrefs.storeSelectFixtureId(AppWidgetManager.INVALID_APPWIDGET_ID)
        activity.restartMainActivity()
    }

}
