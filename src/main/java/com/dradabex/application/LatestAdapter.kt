/*
 * Shows a list of LatestEntity apps in a RecyclerView, one row per entry with its name and an icon
 * looked up by package name. onBindViewHolder fills each row and also hands the entry to the
 * holder, so its listeners know which app they act on. A tap launches the app through
 * ApplicationProvider. A long press opens a RecentOptionFragment for the package, but only when
 * the context resolves to an activity.
 */
package com.dradabex.application

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.dradabex.R
import com.dradabex.provider.ApplicationProvider
import com.dradabex.provider.ContextProvider
import com.dradabex.ui.shared.dialog.option.RecentOptionFragment

import java.util.ArrayList

class LatestAdapter(
    private val context: Context,
    private val appList: ArrayList<LatestEntity>?
) :
    RecyclerView.Adapter<LatestAdapter.LatestHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LatestHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_list_recent_app, parent, false)
        return LatestHolder(context, view)
    }

    /**
     * The list given to the constructor must be non-null, because both the count and the bind
     * assert it with !!.
     */
    override fun getItemCount(): Int = appList!!.size

    override fun onBindViewHolder(holder: LatestHolder, position: Int) {
        val app = appList!![position]

        holder.appTitle.text = app.name
        // The icon is fetched by package name on every bind, and Glide scales it with fitCenter
        // into the row's image view.
        val image: Drawable? = ApplicationProvider.getAppIcon(context, app.packageName)
        Glide.with(context).asDrawable().load(image).fitCenter().into(holder.appPhoto)
        // A recycled holder receives the entry for its new position here, so its click handlers
        // follow the row's current app.
        holder.bindMedia(app)
    }


    class LatestHolder(private var context: Context, view: View) : RecyclerView.ViewHolder(view),
        View.OnClickListener {
        val appTitle: TextView = view.findViewById(R.id.text_latest_app_item)
        private var app: LatestEntity? = null
        val appPhoto: ImageView = view.findViewById(R.id.img_view_latest_app_item)

        init {
            view.setOnClickListener(this)
            // Returning true consumes the long press, so the plain click listener does not also
            // fire.
            view.setOnLongClickListener {
                val nameOfPackage = app?.packageName
                if (nameOfPackage != null) {
                    showOption(app!!.packageName)
                }
                true
            }
        }

        private fun showOption(nameOfPackage: String) {
            val fragment = RecentOptionFragment(nameOfPackage)
            val activity = ContextProvider.getActivity(context)
            if (activity != null) {
                fragment.show(activity.supportFragmentManager, "latest_option")
            }
        }

        fun bindMedia(app: LatestEntity) {
            this.app = app
        }

        /**
         * Before the first bindMedia, app is null and null name and package are passed on.
         */
        override fun onClick(v: View) {
            ApplicationProvider.launchApp(context, app?.name, app?.packageName)

        }

    }
}
