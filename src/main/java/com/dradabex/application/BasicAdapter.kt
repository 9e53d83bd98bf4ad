/*
 * Lists built-in tools as BasicEntity rows (id, name, drawable resource) for MainActivity. The row
 * whose id matches the last-used id stored in AppPrefs gets the accent decoration. A tap stores
 * the tool's id as last used, opens it through ApplicationProvider.openBasicApp and navigates to
 * the apps tools screen. A long press also stores the id and then toggles a per-id slot for ids 1
 * to 15: a filled slot is cleared and a "removed" message is shown, while an empty slot starts app
 * selection for that slot. Rows are inflated with themedContext, so they take on its theme.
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
import com.dradabex.provider.LayoutProvider
import com.dradabex.provider.NotificationProvider
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.activity.content.SchemeType

/**
 * themedContext serves both for inflation and for AppPrefs access, and activity receives
 * navigation and selection requests from the holders.
 */
class BasicAdapter(private val themedContext: Context,
        private val activity: MainActivity, private val apps: ArrayList<BasicEntity>) :
        RecyclerView.Adapter<BasicAdapter.AppHolder>() {

    /**
     * The holder carries themedContext and activity itself, so its listeners work without a
     * reference back to the adapter.
     */
    class AppHolder(private val themedContext: Context,
            private val activity: MainActivity, view: View) : RecyclerView.ViewHolder(view),
            View.OnClickListener {

        private var app: BasicEntity? = null
        val frameApp: FrameLayout = itemView.findViewById(R.id.frame_apps_basic_entry)
        val textTitle: TextView = itemView.findViewById(R.id.text_basic_app_item)
        val imageIcon: ImageView = itemView.findViewById(R.id.image_view_basic_app_item)
        val imageAccent: ImageView = itemView.findViewById(R.id.img_view_app_basic_accent)
        /**
         * Assigned in init, so it is non-null for the whole life of the holder, and the later !!
         * uses depend on that.
         */
        private var storage : AppPrefs? = null

        init {
            storage = AppPrefs(themedContext)
            itemView.setOnClickListener(this)
            itemView.setOnLongClickListener {
                // The id is stored before the slot toggle, so the accent decoration moves to this
                // tool the next time rows are bound. Nothing here notifies the adapter, so rows
                // already on screen are not restyled by this code.
                this@AppHolder.storage!!.storeLastBasicId(app!!.id)
                loadAppSelect(app!!.id)
                true
            }

        }

        override fun onClick(v: View) {
            // The last-used id is written before the tool opens and navigation starts, which keeps
            // the highlight on the most recently opened tool.
            this.storage!!.storeLastBasicId(app!!.id)
            app?.let {
                ApplicationProvider.openBasicApp(activity,it.id)
            }
            // Navigation runs after openBasicApp, so the tool has been requested before the screen
            // changes.
            activity.navigateToAppsTools()
        }

        /**
         * index is the BasicEntity id, and each id from 1 to 15 pairs with one load/store method
         * and one SelectType constant. Example: for id 3 with a stored slot,
         * storeBasicAppThree(null) runs, control leaves the when and the removed message is shown.
         * For id 3 with an empty slot, selection starts for BASIC_THREE and the method returns
         * without a message. Any other id, such as 0 or 16, returns with no effect.
         */
        private fun loadAppSelect(index: Int) {
            when (index) {
                1 -> {
                    // A non-null slot is cleared, and a null slot triggers selection, so each long
                    // press alternates between these two actions.
                    if (storage!!.loadBasicAppOne() != null) {
                        storage?.storeBasicAppOne(null)
                    }else{
                        // Records which slot is being filled before the activity opens its
                        // selection flow, so the flow can use it.
                        ApplicationProvider.setSelectApp(themedContext,SelectType.BASIC_ONE)
                        activity.loadSelectApp()
                        // The early return skips the removed message below, because nothing was
                        // removed.
                        return
                    }
                }

                2 -> {
                    if (storage!!.loadBasicAppTwo() != null) {
                        storage?.storeBasicAppTwo(null)
                    }else{
                        ApplicationProvider.setSelectApp(themedContext,SelectType.BASIC_TWO)
                        activity.loadSelectApp()
                        return
                    }
                }

                3 -> {
                    if (storage!!.loadBasicAppThree() != null) {
                        storage?.storeBasicAppThree(null)
                    }else{
                        ApplicationProvider.setSelectApp(themedContext,SelectType.BASIC_THREE)
                        activity.loadSelectApp()
                        return
                    }
                }

                4 -> {
                    if (storage!!.loadBasicAppFour() != null) {
                        storage?.storeBasicAppFour(null)
                    }else{
                        ApplicationProvider.setSelectApp(themedContext,SelectType.BASIC_FOUR)
                        activity.loadSelectApp()
                        return
                    }
                }
                5 -> {
                    if (storage!!.loadBasicAppFive() != null) {
                        storage?.storeBasicAppFive(null)
                    }else{
                        ApplicationProvider.setSelectApp(themedContext,SelectType.BASIC_FIVE)
                        activity.loadSelectApp()
                        return
                    }
                }

                6 -> {
                    if (storage!!.loadBasicAppSix() != null) {
                        storage?.storeBasicAppSix(null)
                    }else{
                        ApplicationProvider.setSelectApp(themedContext,SelectType.BASIC_SIX)
                        activity.loadSelectApp()
                        return
                    }
                }

                7 -> {
                    if (storage!!.loadBasicAppSeven() != null) {
                        storage?.storeBasicAppSeven(null)
                    }else{
                        ApplicationProvider.setSelectApp(themedContext,SelectType.BASIC_SEVEN)
                        activity.loadSelectApp()
                        return
                    }
                }

                8 -> {
                    if (storage!!.loadBasicAppEight() != null) {
                        storage?.storeBasicAppEight(null)
                    }else{
                        ApplicationProvider.setSelectApp(themedContext,SelectType.BASIC_EIGHT)
                        activity.loadSelectApp()
                        return
                    }
                }

                9 -> {
                    if (storage!!.loadBasicAppNine() != null) {
                        storage?.storeBasicAppNine(null)
                    }else{
                        ApplicationProvider.setSelectApp(themedContext,SelectType.BASIC_NINE)
                        activity.loadSelectApp()
                        return
                    }
                }

                10 -> {
                    if (storage!!.loadBasicAppTen() != null) {
                        storage?.storeBasicAppTen(null)
                    }else{
                        ApplicationProvider.setSelectApp(themedContext,SelectType.BASIC_TEN)
                        activity.loadSelectApp()
                        return
                    }
                }

                11 -> {
                    if (storage!!.loadBasicAppEleven() != null) {
                        storage?.storeBasicAppEleven(null)
                    }else{
                        ApplicationProvider.setSelectApp(themedContext,SelectType.BASIC_ELEVEN)
                        activity.loadSelectApp()
                        return
                    }
                }

                12 -> {
                    if (storage!!.loadBasicAppTwelve() != null) {
                        storage?.storeBasicAppTwelve(null)
                    }else{
                        ApplicationProvider.setSelectApp(themedContext,SelectType.BASIC_TWELVE)
                        activity.loadSelectApp()
                        return
                    }
                }

                13 -> {
                    if (storage!!.loadBasicAppThirteen() != null) {
                        storage?.storeBasicAppThirteen(null)
                    }else{
                        ApplicationProvider.setSelectApp(themedContext,SelectType.BASIC_THIRTEEN)
                        activity.loadSelectApp()
                        return
                    }
                }

                14 -> {
                    if (storage!!.loadBasicAppFourteen() != null) {
                        storage?.storeBasicAppFourteen(null)
                    }else{
                        ApplicationProvider.setSelectApp(themedContext,SelectType.BASIC_FOURTEEN)
                        activity.loadSelectApp()
                        return
                    }
                }

                15 -> {
                    if (storage!!.loadBasicAppFifteen() != null) {
                        storage?.storeBasicAppFifteen(null)
                    }else{
                        ApplicationProvider.setSelectApp(themedContext,SelectType.BASIC_FIFTEEN)
                        activity.loadSelectApp()
                        return
                    }
                }

                else -> return
            }
            // Reached only when one of the fifteen slots was just cleared.
            NotificationProvider.showMessage(
                themedContext, themedContext.getString(R.string.common_removed)
            )
        }

        fun bindApp(app: BasicEntity) {
            this.app = app
        }
    }

    /**
     * Every row uses the same item_list_app_tools layout, and viewType is not used.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppHolder {
        val view = LayoutInflater.from(themedContext)
                .inflate(R.layout.item_list_app_tools, parent, false)
        return AppHolder(themedContext,activity, view);
    }

    override fun getItemCount() = apps.size

    override fun onBindViewHolder(holder: AppHolder, position: Int) {
        val app = apps[position]
        holder.textTitle.text = app.name
        // The icon is set as the view's background from the entity's resource id, not as its image
        // drawable.
        holder.imageIcon.setBackgroundResource(app.res)
        // The final flag is true only for the stored last-used id. AppPrefs is created and read on
        // every bind, so the highlight follows the latest stored value whenever a row rebinds.
        LayoutProvider.setDecoration(themedContext,
                SchemeType.DATA,
                holder.frameApp,
                holder.textTitle,
                null,
                0,
                holder.imageAccent,
                app.id == AppPrefs(themedContext).loadLastBasicId())
        // The entity is bound after styling, so the holder's click handlers use the tool at this
        // position.
        holder.bindApp(app)
    }

}
