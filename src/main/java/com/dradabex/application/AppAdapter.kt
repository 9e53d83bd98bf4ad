/*
 * Shows apps as linear or grid rows, choosing the row layout from an AppPrefs flag read each time
 * a holder is created. Each holder keeps the AppEntity given to bindApp. A tap records an OPEN_APP
 * insight and then launches the app, and a long press opens AppOptionFragment for that app's
 * package. Binding restyles the row frame according to whether the package is flagged as hidden.
 */
package com.dradabex.application

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dradabex.R
import com.dradabex.extension.preference.AppPrefs
import com.dradabex.provider.ApplicationProvider
import com.dradabex.provider.ContextProvider
import com.dradabex.provider.InsightProvider
import com.dradabex.provider.LayoutProvider
import com.dradabex.service.insight.history.ActionType
import com.dradabex.ui.shared.dialog.option.AppOptionFragment

class AppAdapter(private val context: Context, private val apps: ArrayList<AppEntity>) :
        RecyclerView.Adapter<AppAdapter.AppHolder>() {

    /**
     * Set to true when a grid holder is created and never cleared in this class.
     */
    private var isGrid = false

    class AppHolder(context: Context, view: View) : RecyclerView.ViewHolder(view),
            View.OnClickListener {

        val appEntry: FrameLayout = itemView.findViewById(R.id.frame_apps_entry)
        val textTitle: TextView = itemView.findViewById(R.id.text_app_item)
        val imageIcon: ImageView = itemView.findViewById(R.id.img_view_app_item)
        /**
         * Stays null until bindApp runs, and onClick does nothing while it is null.
         */
        private var app: AppEntity? = null

        init {
            itemView.setOnClickListener(this)
            // Returning true consumes the long press, so the normal click handler does not also
            // fire.
            itemView.setOnLongClickListener {
                displayOption(context)
                true
            }

        }

        override fun onClick(v: View) {
            val context = itemView.context
            app?.apply {
                // The action is stored before the launch, with the tap time as its timestamp and
                // the package and name passed as strings.
                InsightProvider.storeAction(context,
                        ActionType.OPEN_APP,
                        System.currentTimeMillis(),
                        packageName.toString(),
                        name.toString())
                ApplicationProvider.launchApp(context, name, packageName)
            }

        }

        private fun displayOption(context: Context) {
            val packageName = app!!.packageName
            val fragment = AppOptionFragment(packageName)
            // When no activity can be resolved from the context, let skips the dialog and the long
            // press has no visible effect.
            val activity = ContextProvider.getActivity(context)
            activity?.let {
                val fragmentManager = it.supportFragmentManager
                fragment.show(fragmentManager, "app_option")
            }
        }

        fun bindApp(app: AppEntity) {
            this.app = app
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppHolder {
        val appPrefs = AppPrefs(context)
        // The flag is read per created holder, so after a change new holders use the new layout
        // while recycled ones keep the old one.
        val isLinear: Boolean = appPrefs.loadAppsAllIsLinear()
        if (isLinear) {
            val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_list_app_linear, parent, false)
            return AppHolder(context, view);
        } else {
            isGrid = true
            val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_list_app_grid, null, false)
            return AppHolder(context, view);
        }
    }

    override fun getItemCount() = apps.size

    override fun onBindViewHolder(holder: AppHolder, position: Int) {
        val app = apps[position]
        holder.textTitle.text = app.getName
        holder.imageIcon.setImageDrawable(app.image)
        val packageName = app.packageName
        // The hidden flag is applied on every bind, in both states, so a recycled row does not
        // keep the styling of the app it showed before.
        val isHideApp = ApplicationProvider.checkIfAppIsHide(context, packageName)
        if (isHideApp) {
            LayoutProvider.applyListFrame(context, holder.appEntry, holder.textTitle, true)
        } else {
            LayoutProvider.applyListFrame(context, holder.appEntry, holder.textTitle, false)
        }
        // The entity is bound last, so click and long-press handlers act on the app at this
        // position.
        holder.bindApp(app)
    }
}
