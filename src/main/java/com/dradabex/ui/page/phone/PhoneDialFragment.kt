/*
 * Drives a phone dial pad screen: the digit, star, hash and plus keys append to a number field, a
 * backspace key trims its last character, and a call button hosted by the activity places the
 * call. Every edit to the field passes through a text watcher. For a non-empty entry, it looks up
 * related entries and shows them in a list only when there are one to nine of them. Coroutine work
 * runs in a scope that lives for the whole fragment, while the view binding exists only between
 * onCreateView and onDestroyView. The host is cast to MainActivity throughout.
 */
package com.dradabex.ui.page.phone

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.dradabex.R
import com.dradabex.databinding.FragmentPhoneDialBinding
import com.dradabex.extension.preference.ContactPrefs
import com.dradabex.provider.InsightProvider
import com.dradabex.provider.LayoutProvider
import com.dradabex.provider.PhoneProvider
import com.dradabex.service.insight.history.ActionEntity
import com.dradabex.service.insight.history.ActionType
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.activity.content.FabType
import com.dradabex.ui.activity.content.ModuleType
import com.dradabex.ui.activity.content.PageType
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class PhoneDialFragment : Fragment() {

    private val parentJob = SupervisorJob()
    private val coroutineExceptionHandler: CoroutineExceptionHandler =
        object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            // Runs for uncaught failures in coroutineScope; parentJob is a SupervisorJob, so a
            // failing child does not cancel it and later launches in this scope still run.
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                coroutineScope.launch(Dispatchers.Main) {
                }
                GlobalScope.launch {
                    println("Caught $exception") // Logging
                }
            }
        }

    /**
     * Launches default to the main thread. The scope is cancelled only in onDestroy, so it spans
     * the fragment's whole lifetime rather than a single view.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main + parentJob + coroutineExceptionHandler)

    private var _binding: FragmentPhoneDialBinding? = null
    /**
     * Non-null accessor over _binding. It is valid only between onCreateView, which sets it, and
     * onDestroyView, which clears it. Reading it outside that window throws NullPointerException.
     */
    private val binding get() = _binding!!

    private var storage: ContactPrefs? = null
    private var frameFab: FrameLayout? = null
    private var linearLayoutManager: LinearLayoutManager? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The host must be MainActivity, or this cast throws ClassCastException.
        storage = ContactPrefs(context as MainActivity)
        _binding = FragmentPhoneDialBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as MainActivity).toggleAction()

        // The call button frame belongs to the activity layout, not to this fragment's binding, so
        // it is found on the activity and given this page's click action.
        frameFab = (activity as MainActivity).findViewById(R.id.frame_fab)

        LayoutProvider.setFab(activity as MainActivity, FabType.CALL)
            frameFab?.setOnClickListener {
                placePhoneCall()
            }

        linearLayoutManager = LinearLayoutManager(activity as MainActivity)
        binding.recyclerDialRelated.layoutManager = linearLayoutManager
        LayoutProvider.addRecyclerDecoration(activity as MainActivity, binding.recyclerDialRelated)
        binding.recyclerDialRelated.isNestedScrollingEnabled = false

        // Keypad presses and backspace both edit the field through setText, which fires this
        // watcher, so the related list refreshes after every key.
        binding.textPhoneDialNumber.addTextChangedListener(textWatcher)

        binding.textPhoneDialNumber1.setOnClickListener {
            onClickNumberKeypad("1")
        }

        binding.textPhoneDialNumber2.setOnClickListener {
            onClickNumberKeypad("2")
        }

        binding.textPhoneDialNumber3.setOnClickListener {
            onClickNumberKeypad("3")
        }

        binding.textPhoneDialNumber4.setOnClickListener {
            onClickNumberKeypad("4")
        }

        binding.textPhoneDialNumber5.setOnClickListener {
            onClickNumberKeypad("5")
        }

        binding.textPhoneDialNumber6.setOnClickListener {
            onClickNumberKeypad("6")
        }

        binding.textPhoneDialNumber7.setOnClickListener {
            onClickNumberKeypad("7")
        }

        binding.textPhoneDialNumber8.setOnClickListener {
            onClickNumberKeypad("8")
        }

        binding.textPhoneDialNumber9.setOnClickListener {
            onClickNumberKeypad("9")
        }

        binding.textPhoneDialNumber0.setOnClickListener {
            onClickNumberKeypad("0")
        }

        binding.textPhoneDialAsterisk.setOnClickListener {
            onClickNumberKeypad("*")
        }

        binding.textPhoneDialHash.setOnClickListener {
            onClickNumberKeypad("#")
        }

        binding.textPhoneDialPlus.setOnClickListener {
            onClickNumberKeypad("+")
        }

        binding.framePhoneMore.setOnClickListener {
            showExtraButtons()
        }

        binding.framePhoneBack.setOnClickListener {
            hideExtraButtons()
        }

        binding.framePhoneBackspace.setOnClickListener {
            keypadDelete()
        }

        // Highlights this page's navbar entry; onDestroyView passes false to remove the highlight.
        LayoutProvider.setHighlightNavbar((activity as MainActivity), ModuleType.PHONE, PageType.PHONE_DIAL, true)
    }

    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            // An empty field skips the lookup entirely; hiding the list for an empty field is done
            // in keypadDelete instead.
            if (s.toString().isNotEmpty()) {
                displayAutoCompleteResults(s.toString())
            }
        }
    }

    private fun displayAutoCompleteResults(query: String) {
        coroutineScope.launch(Dispatchers.Main) {
            // The adapter's item count for the query decides whether the list is shown.
            val result = PhoneProvider.getRelatedListBySearch(activity as MainActivity, query).itemCount

            // For example, 4 matches show the list, while 0 or 12 matches hide it.
            if (result in 1..9) {
                binding.recyclerDialRelated.adapter = PhoneProvider.getRelatedListBySearch(activity as MainActivity, query)
                binding.recyclerDialRelated.visibility = View.VISIBLE
            } else {
                binding.recyclerDialRelated.visibility = View.GONE
            }
        }
    }

    private fun onClickNumberKeypad(dial: String) {
        // Rebuilds the whole string and sets it, so the watcher sees the full number. For example,
        // "55" followed by "1" becomes "551". The call button is revealed once any key is pressed.
        binding.textPhoneDialNumber.setText(binding.textPhoneDialNumber.text.toString() + dial)
        frameFab?.visibility = View.VISIBLE
    }

    /**
     * Swaps the 7, 8 and 9 keys for the hash, star and plus keys, and swaps the More button for
     * Back. hideExtraButtons reverses each of these changes.
     */
    private fun showExtraButtons() {
        binding.textPhoneDialNumber7.visibility = View.GONE
        binding.textPhoneDialNumber8.visibility = View.GONE
        binding.textPhoneDialNumber9.visibility = View.GONE

        binding.textPhoneDialHash.visibility = View.VISIBLE
        binding.textPhoneDialAsterisk.visibility = View.VISIBLE
        binding.textPhoneDialPlus.visibility = View.VISIBLE

        binding.framePhoneBack.visibility = View.VISIBLE
        binding.framePhoneMore.visibility = View.GONE
    }

    private fun hideExtraButtons() {
        binding.textPhoneDialHash.visibility = View.GONE
        binding.textPhoneDialAsterisk.visibility = View.GONE
        binding.textPhoneDialPlus.visibility = View.GONE

        binding.textPhoneDialNumber7.visibility = View.VISIBLE
        binding.textPhoneDialNumber8.visibility = View.VISIBLE
        binding.textPhoneDialNumber9.visibility = View.VISIBLE

        binding.framePhoneBack.visibility = View.GONE
        binding.framePhoneMore.visibility = View.VISIBLE
    }

    /**
     * Drops one trailing character, so "123" becomes "12". Null or empty input gives "", which
     * keeps backspace on an empty field harmless.
     */
    private fun removeLast(chars: CharSequence?): String {
        if (chars == null || chars.isEmpty()) return ""

        val result = chars.subSequence(0, chars.length - 1).toString()
        return result
    }

    private fun keypadDelete() {
        binding.textPhoneDialNumber.setText(removeLast(binding.textPhoneDialNumber.text))

        // Once the last character is gone, the watcher does no lookup, so the list and the call
        // button are hidden here.
        if (binding.textPhoneDialNumber.text.isNullOrEmpty()) {
            binding.recyclerDialRelated.visibility = View.GONE
            frameFab?.visibility = View.GONE
        }
    }

    private fun placePhoneCall() {
        // Does nothing when no number has been entered.
        if (binding.textPhoneDialNumber.text.isNullOrEmpty()) return

        // Records the call as an action with its identifier, the current time in milliseconds, and
        // the dialled number.
        val entity = ActionEntity(
            InsightProvider.getActionIdentifier(ActionType.CALL_DIAL),
            System.currentTimeMillis(),
            binding.textPhoneDialNumber.text.toString()
        )

        PhoneProvider.initPhoneCall(requireContext(), entity)
    }

    override fun onDestroy() {
        super.onDestroy()
        coroutineScope.cancel()
    }

    override fun onDestroyView() {
        // Detaches the adapter before the view is torn down, so the RecyclerView no longer holds
        // it.
        binding.recyclerDialRelated.adapter = null
        super.onDestroyView()
        LayoutProvider.setHighlightNavbar((activity as MainActivity), ModuleType.PHONE, PageType.PHONE_DIAL, false)

        linearLayoutManager = null
        storage = null
        // Cleared last, because the lines above still read binding; after this, binding throws
        // until the next onCreateView.
        _binding = null
    }

}
