/*
 * Shows one history entry in a draggable bottom sheet: a header with the account's name, a date
 * taken from the stored history file name, the profile photo and the account color, above a list
 * whose adapter InsightProvider builds. historyId is set from the constructor, saved in the
 * instance state and restored in onCreate. onDialogViewCreated loads the preferences and the
 * account, reads the file name, prepares the RecyclerView, then calls showHeadline and
 * readHistoryFile, which both rely on fileName being set first. Coroutines run in a scope tied to
 * parentJob, which onDestroy cancels, while onDestroyView drops the view-bound references.
 */
package com.dradabex.ui.shared.dialog

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dradabex.R
import com.dradabex.account.AccountEntity
import com.dradabex.extension.calendar.CalendarDate
import com.dradabex.extension.preference.CarPrefs
import com.dradabex.provider.AccountProvider
import com.dradabex.provider.InsightProvider
import com.dradabex.provider.LayoutProvider
import com.dradabex.ui.activity.MainActivity
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The default of -1 lets the fragment be rebuilt without arguments, so after recreation the real
 * id comes from the saved Bundle rather than from this parameter.
 */
class LogsDialogFragment(
    private val viewHistoryId: Int = -1
) : DraggableBottomSheet() {
    // region [Global Variables]
    private var storage: CarPrefs? = null
    private var account: AccountEntity? = null
    private var fileName: String = ""
    private var linearLayoutManager: LinearLayoutManager? = null
    /**
     * Starts as the constructor value and is replaced in onCreate by the saved value when the
     * dialog is recreated.
     */
    private var historyId: Int = viewHistoryId

    // The parent job of the coroutine (used for cancel in case of failure)
    private val parentJob =
        Job()

    // Prints the exceptions not caught inside the coroutines
    private val coroutineExceptionHandler: CoroutineExceptionHandler = object :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        // Receives exceptions not caught inside coroutines of coroutineScope and prints them from
        // a separate GlobalScope coroutine.
        override fun handleException(
            context: CoroutineContext,
            exception: Throwable
        ) {
            coroutineScope.launch(Dispatchers.Main) { }
            GlobalScope.launch { println("Caught $exception") }
        }
    }

    // The scope of the coroutines inside this dialog
    private val coroutineScope =
        CoroutineScope(Dispatchers.Main + parentJob + coroutineExceptionHandler)
    // endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When there is no Bundle, or it lacks the key, the current historyId stays, so the
        // constructor value survives a first launch.
        historyId = savedInstanceState?.getInt("view_history_id", historyId) ?: historyId
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The key must match the one read in onCreate, or the id falls back to -1 after
        // recreation.
        outState.putInt("view_history_id", historyId)
    }

    override fun getDialogContentLayoutId(): Int =
        R.layout.dialog_history_content

    override fun onDialogViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onDialogViewCreated(view, savedInstanceState)

        // Load Dynamic Class
        storage = CarPrefs(context = activity as MainActivity)
        // Can be null for an unknown id; showHeadline dereferences it with !!, so it must exist
        // whenever the file name parses as a date.
        account = AccountProvider.getAccountById(activity as MainActivity, historyId)

        // Load Static Class
        val dialogHistory = view.findViewById<View>(R.id.include_dialog_history)
        val recyclerHistoryFile = dialogHistory.findViewById<RecyclerView>(R.id.recycler_history_file)
        val textHistoryAccount = dialogHistory.findViewById<TextView>(R.id.text_history_account)
        val textHistoryDate = dialogHistory.findViewById<TextView>(R.id.text_history_date)
        val imageHistoryUserPhoto = dialogHistory.findViewById<ImageView>(R.id.image_history_user_photo)
        val frameHistoryUserColor = dialogHistory.findViewById<FrameLayout>(R.id.frame_history_user_color)

        // Retrieve History file name
        fileName = storage!!.loadHistoryShowFile()!!

        // Prepare veritcal linear layout manager
        linearLayoutManager = LinearLayoutManager(activity as MainActivity)
        recyclerHistoryFile.layoutManager = linearLayoutManager
        LayoutProvider.addRecyclerDecoration(view.context, recyclerHistoryFile)

        // Must run after fileName is loaded above, since the date shown in the header comes from
        // it.
        showHeadline(
            view,
            textHistoryAccount,
            textHistoryDate,
            imageHistoryUserPhoto,
            frameHistoryUserColor
        )
        readHistoryFile(view, recyclerHistoryFile)
    }

    private fun readHistoryFile(view: View, recyclerHistoryFile: RecyclerView) {
        // Building the adapter inside coroutineScope means it is skipped if onDestroy cancels the
        // scope before the coroutine runs.
        coroutineScope.launch(Dispatchers.Main) {
            recyclerHistoryFile.adapter = InsightProvider.getDetailHistoryAdapter(
                view.context,
                historyId,
                fileName
            )
        }
    }

    private fun showHeadline(
        view: View,
        textHistoryAccount: TextView,
        textHistoryDate: TextView,
        imageHistoryUserPhoto: ImageView,
        frameHistoryUserColor: FrameLayout
    ) {
        // Remove extension from date file
        val dateFileName = fileName.replace(".json.txt","")

        // Convert string date to date format
        val dateFileFromString = CalendarDate.getDateFileFromString(dateFileName)
        // When the name cannot be parsed, the whole header stays unset: name, date, photo and
        // color alike. For example "x.json.txt" becomes "x" before parsing.
        if (dateFileFromString != null) {

            // Convert the date file to system time
            val systemTimeFromDate = CalendarDate.getSystemTimeFromDate(dateFileFromString)

            // Obtain month, day and year
            val dateMonthFromMillis = CalendarDate.getDateMonthFromMillis(systemTimeFromDate)
            val dateDayFromMillis = CalendarDate.getDateDayFromMillis(systemTimeFromDate)
            val dateYearFromMillis = CalendarDate.getDateYearFromMillis(systemTimeFromDate)

            // Show the account headline from the account object
            textHistoryAccount.text = account!!.accountFullName
            // The format arguments go in day, month, year order, so the R.string.day_month_year
            // placeholders must follow that order.
            textHistoryDate.text = (activity as MainActivity).getString(
                R.string.day_month_year,
                dateDayFromMillis,
                dateMonthFromMillis,
                dateYearFromMillis
            )

            // Check if the account has a photo and retrieve it
            if (account!!.accountPhoto.isNotEmpty())
                // The photo is only fetched for a non-empty path, while the color frame below is
                // always set, so photoless users still show their color.
                LayoutProvider.retrieveUploadedProfile(view.context, account!!.accountPhoto, imageHistoryUserPhoto)

            // Set the background color for the photoless user
            AccountProvider.setAccountColor(frameHistoryUserColor, account!!.accountColor)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling also cancels parentJob, and a cancelled scope cannot launch new work, so this
        // belongs in onDestroy and not onDestroyView.
        coroutineScope.cancel()
    }

    override fun onDestroyView() {
        // These references are rebuilt on the next onDialogViewCreated, so clearing them here does
        // not affect a later view.
        linearLayoutManager = null
        storage = null
        account = null

        // Release components dialog
        super.onDestroyView()
    }
}
