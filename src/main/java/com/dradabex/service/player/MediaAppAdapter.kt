/*
 * Lists apps in a RecyclerView, one row per AppEntity with its name and icon. On bind, the adapter
 * fills the title, loads the icon through Glide and passes the entity to the holder. The holder
 * keeps that entity so that a tap launches the app and a long press opens a sources option dialog
 * for its package.
 */
package com.dradabex.service.player

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.dradabex.R
import com.dradabex.application.AppEntity
import com.dradabex.provider.ApplicationProvider
import com.dradabex.provider.ContextProvider
import com.dradabex.ui.shared.dialog.option.SourcesOptionFragment

class MediaAppAdapter(
    private val context: Context,
    private val appList: ArrayList<AppEntity>?
) : RecyclerView.Adapter<MediaAppAdapter.MediaHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaHolder {
        val convertView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_list_media_app, parent, false)
        return MediaHolder(context, convertView)
    }

    override fun getItemCount(): Int {
        // appList must be non-null whenever the RecyclerView asks for a count; a null list throws
        // here.
        return appList!!.size
    }

    override fun onBindViewHolder(holder: MediaHolder, position: Int) {
        val app = appList!![position]
        holder.appTitle.text = app.name
        // Every bound entry needs a non-null packageName; the icon is fetched on each bind and
        // scaled to fit the image view.
        val icon = ApplicationProvider.getAppIcon(context, app.packageName!!)
        Glide.with(context).asDrawable().load(icon).fitCenter().into(holder.appPhoto)
        // Each bind replaces the stored entity, so a recycled holder acts on the app it now shows.
        holder.bindMedia(app)
    }

    class MediaHolder(private var context: Context, view: View) : RecyclerView.ViewHolder(view),
        View.OnClickListener {
        val appTitle: TextView = view.findViewById(R.id.text_media_app_item)
        val appPhoto: ImageView = view.findViewById(R.id.img_view_media_app_item)
        /**
         * Null until bindMedia runs; until then a tap passes nulls to launchApp and a long press
         * does nothing.
         */
        private var app: AppEntity? = null

        init {
            view.setOnClickListener(this)
            // Long press opens the source options for the bound app
            view.setOnLongClickListener {
                showOption(app?.packageName)
                true
            }
        }

        private fun showOption(nameOfPackage: String?) {
            if (nameOfPackage == null) {
                return
            }

            val sourcesOptionFragment = SourcesOptionFragment(nameOfPackage)
            // Returns without showing anything when the context does not resolve to an activity
            // with a fragment manager.
            val fragmentManager = ContextProvider.getActivity(context)?.supportFragmentManager
                ?: return
            sourcesOptionFragment.show(fragmentManager, "media_app_option")
        }

        fun bindMedia(app: AppEntity) {
            this.app = app
        }

        override fun onClick(v: View) {
            ApplicationProvider.launchApp(context, app?.name, app?.packageName)
        }
    }
}
