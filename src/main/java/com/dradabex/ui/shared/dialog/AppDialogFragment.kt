/*
 * Loads a bottom-sheet list of apps off the main thread. It reads the selection type stored by
 * ApplicationProvider and builds an adapter for that type. Back on the main thread it gives the
 * adapter to the list, resets the stored type to NONE and hides the progress frame. All of this
 * runs in coroutineScope, whose job is cancelled in onDestroy, so any loading still running at
 * that point stops. On dismiss, if AppPrefs has been created, its fixture id is stored as -1.
 */
package com.dradabex.ui.shared.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.BaseAdapter
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.ProgressBar

import com.dradabex.R
import com.dradabex.application.SelectType
import com.dradabex.extension.preference.AppPrefs
import com.dradabex.provider.ApplicationProvider
import com.dradabex.provider.LayoutProvider
import com.dradabex.ui.activity.MainActivity

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AppDialogFragment() : DraggableBottomSheet() {

    override fun getDialogContentLayoutId() = R.layout.dialog_app_content

    private var storage: AppPrefs? = null
    private var type: SelectType = SelectType.NONE
    /**
     * Parent of every coroutine started in coroutineScope; cancelling the scope in onDestroy
     * cancels this job and all its children.
     */
    private val parentJob = Job()

    private val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        coroutineScope.launch(Dispatchers.Main) {
        }
        GlobalScope.launch {
            println("Caught $throwable")

        }
    }

    val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Main + parentJob + coroutineExceptionHandler)

    override fun onDialogViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onDialogViewCreated(view, savedInstanceState)
        val mainActivity: MainActivity = activity as MainActivity
        storage = AppPrefs(mainActivity)
        var progressBar = view.findViewById<ProgressBar>(R.id.progress_bar_app_select)
        var listView = view.findViewById<ListView>(R.id.list_view_select_app)
        var frameView = view.findViewById<FrameLayout>(R.id.frame_progress_app_select)
        LayoutProvider.highlightProgress(activity as MainActivity, progressBar)


        coroutineScope.launch {
            // Both provider calls run on Dispatchers.IO one after the other, because the adapter
            // is built from the type that was just read.
            val newType: SelectType = withContext(Dispatchers.IO) { ApplicationProvider.getSelectApp(view.context) }
            val adapter: BaseAdapter = withContext(Dispatchers.IO) { ApplicationProvider.getSelectAdapter(view.context, newType, activity as MainActivity) }
            this@AppDialogFragment.type = newType
            listView.adapter = adapter
            // Reset only after the adapter has been built from the stored type, so a later read
            // returns NONE until a type is set again.
            ApplicationProvider.setSelectApp(view.context, SelectType.NONE)
            frameView.visibility = View.GONE

        }

    }

    override fun onDestroyView() {
        storage = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        coroutineScope.cancel()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        storage?.storeSelectFixtureId(-1)
    }



}
