/*
 * Shows one stored history file for one account as a full-screen dialog: a header with the
 * account's name, photo, colour and the file's date, above a RecyclerView whose adapter
 * InsightProvider builds. The account id comes in through the constructor and is kept in the saved
 * state under "view_history_id". The file name is read from CarPrefs. Calls must run in order:
 * onCreateView loads the prefs and the account, onViewCreated reads the file name, and only then
 * can showHeadline and readHistoryFile run, since both depend on those values. A tap, a swipe down
 * or a click on the frame asks MainActivity to remove the dialog.
 */
package com.dradabex.ui.shared.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dradabex.R
import com.dradabex.account.AccountEntity
import com.dradabex.databinding.DialogHistoryBinding
import com.dradabex.extension.calendar.CalendarDate
import com.dradabex.extension.preference.CarPrefs
import com.dradabex.provider.AccountProvider
import com.dradabex.provider.InsightProvider
import com.dradabex.provider.LayoutProvider
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.custom.guester.OnSwipeTouchListener
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class HistoryDialogFragment(
    private val viewHistoryId: Int = -1
) : Fragment() {

    private var _binding: DialogHistoryBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView, because _binding is null outside that
     * window and the !! throws.
     */
    private val binding get() = _binding!!
    private var storage: CarPrefs? = null
    private var account: AccountEntity? = null
    private var linearLayoutManager: LinearLayoutManager? = null
    private var fileName: String = ""
    /**
     * Starts from the constructor argument, but onCreate replaces it with the saved value when one
     * exists.
     */
    private var historyId: Int = viewHistoryId
    private val parentJob = Job()
    private val coroutineExceptionHandler =
        object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {

            override fun handleException(
                context: CoroutineContext,
                exception: Throwable
            ) {
                coroutineScope.launch(Dispatchers.Main) {
                }
                GlobalScope.launch {
                    println("Caught $exception")
                }
            }
        }
    /**
     * Work starts on the main thread, and every child is tied to parentJob. Cancelling the scope
     * in onDestroy therefore stops pending adapter work, and uncaught failures reach the handler
     * above, which prints them.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main + parentJob + coroutineExceptionHandler)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment recreated by the framework goes through its no-argument constructor, so
        // viewHistoryId is back at -1. The saved id restores the right account, and the current
        // value is kept when the key is absent.
        historyId = savedInstanceState?.getInt("view_history_id", historyId) ?: historyId
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("view_history_id", historyId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The host must be MainActivity, or these casts throw.
        storage = CarPrefs(activity as MainActivity)
        account = AccountProvider.getAccountById(activity as MainActivity, historyId)
        _binding = DialogHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A history file name must already be stored in prefs, or the !! throws.
        fileName = storage!!.loadHistoryShowFile()!!
        linearLayoutManager = LinearLayoutManager(activity as MainActivity)
        binding.includeDialogHistory.findViewById<RecyclerView>(R.id.recycler_history_file)
            .layoutManager =
            linearLayoutManager
        LayoutProvider.addRecyclerDecoration(
            activity as MainActivity,
            binding.includeDialogHistory.findViewById(R.id.recycler_history_file)
        )
        // Both calls use fileName, so they must come after it is loaded.
        showHeadline()
        readHistoryFile()
        binding.linearHistoryDialog.setOnTouchListener(object :
            OnSwipeTouchListener(activity as MainActivity) {

            override fun onClick() {
                super.onClick()
                dismissDialog()
            }

            override fun onSwipeDown() {
                super.onSwipeDown()
                dismissDialog()
            }

        })
        binding.frameHistoryDialog.setOnClickListener {
            dismissDialog()
        }
    }

    private fun readHistoryFile() {
        // The adapter is attached in a later main-thread pass, not synchronously inside
        // onViewCreated.
        coroutineScope.launch(Dispatchers.Main) {
            binding.includeDialogHistory.findViewById<RecyclerView>(R.id.recycler_history_file).adapter =
                InsightProvider.getDetailHistoryAdapter(
                    activity as MainActivity,
                    historyId,
                    fileName
                )
        }
    }

    private fun showHeadline() {
        // A name such as "X.json.txt" becomes "X" before it is parsed as a date. If parsing
        // returns null, the whole header keeps its layout defaults.
        val stringDateFile = fileName.replace(".json.txt", "")
        val dateFile = CalendarDate.getDateFileFromString(stringDateFile)
        if (dateFile != null) {
            // The date becomes milliseconds, and day, month and year are each taken from that
            // value, then filled into day_month_year in day, month, year order.
            val dateFileLong = CalendarDate.getSystemTimeFromDate(dateFile)
            val fullMonth = CalendarDate.getDateMonthFromMillis(dateFileLong)
            val fullDay = CalendarDate.getDateDayFromMillis(dateFileLong)
            val fullYear = CalendarDate.getDateYearFromMillis(dateFileLong)
            // account comes from the id passed to the constructor, kept across recreation in the
            // saved state; with the default -1 or an unknown id this can be null and the !! throws.
            val fullName = account!!.accountFullName
            binding.includeDialogHistory.findViewById<TextView>(R.id.text_history_account).text =
                fullName
            binding.includeDialogHistory.findViewById<TextView>(R.id.text_history_date).text =
                (activity as MainActivity).getString(
                    R.string.day_month_year,
                    fullDay,
                    fullMonth,
                    fullYear
                )
            // An empty photo path leaves the layout's default image in place.
            if (account!!.accountPhoto.isNotEmpty()) {
                LayoutProvider.retrieveUploadedProfile(
                    activity as MainActivity,
                    account!!.accountPhoto,
                    binding.includeDialogHistory.findViewById(R.id.image_history_user_photo)
                )
            }
            AccountProvider.setAccountColor(
                binding.includeDialogHistory.findViewById(R.id.frame_history_user_color),
                account!!.accountColor
            )
        }
    }

    /**
     * Dismissal is handled entirely by the host activity.
     */
    private fun dismissDialog() {
        (activity as MainActivity).removeDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        coroutineScope.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops references tied to this view so they are not held after it is gone. historyId
        // survives, so a new view reloads the account.
        linearLayoutManager = null
        storage = null
        account = null
        _binding = null
    }
}
