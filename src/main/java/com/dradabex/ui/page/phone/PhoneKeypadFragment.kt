/*
 * Shows a phone keypad whose keys append characters to a dial text field, and uses each non-empty
 * change of that field to search for related entries and list them below. The host activity, which
 * must be a MainActivity, supplies a call floating button that stays hidden until a key is pressed
 * and then places a call to the typed text. Searches run in a main-thread coroutine scope backed
 * by a SupervisorJob. onDestroyView cancels only the running searches before the binding is
 * released, and onDestroy cancels the scope itself.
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
import com.dradabex.databinding.FragmentPhoneKeypadBinding
import com.dradabex.extension.preference.ContactPrefs
import com.dradabex.provider.InsightProvider
import com.dradabex.provider.LayoutProvider
import com.dradabex.provider.PhoneProvider
import com.dradabex.service.insight.history.ActionEntity
import com.dradabex.service.insight.history.ActionType
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.activity.content.FabType
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

/**
 * provides the number keypad for dialing a phone number
 */
class PhoneKeypadFragment : Fragment() {

    /**
     * Call button returned by the host activity; onDestroyView clears its click listener and drops
     * the reference.
     */
    private var frameFab: FrameLayout? = null

    private var linearLayoutManager: LinearLayoutManager? = null
    private var storage: ContactPrefs? = null
    private var _binding: FragmentPhoneKeypadBinding? = null

    /**
     * manage coroutine jobs
     */
    private val parentJob = SupervisorJob()
    /**
     * Handles uncaught failures in coroutineScope's coroutines. Because the scope uses a
     * SupervisorJob, a failed search reaches this handler without cancelling the other searches or
     * the scope.
     */
    private val coroutineExceptionHandler: CoroutineExceptionHandler =
        object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                // This refers to coroutineScope, which is declared below. That works because the
                // handler only runs after construction, once a launched coroutine fails.
                coroutineScope.launch(Dispatchers.Main) {
                    // display message or action in main thread
                }
                // Prints the exception to standard output from a coroutine in GlobalScope, which
                // is outside this fragment's lifecycle.
                GlobalScope.launch {
                    println("Caught $exception")
                }
            }
        }
    /**
     * The Main dispatcher lets search results touch views directly. The separate parentJob lets
     * onDestroyView cancel the children without ending the scope.
     */
    val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Main + parentJob + coroutineExceptionHandler)

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The cast throws ClassCastException unless the host is MainActivity; the same holds for
        // every MainActivity cast in this fragment.
        storage = ContactPrefs(activity as MainActivity)

        _binding = FragmentPhoneKeypadBinding.inflate(inflater, container, false)
        val root = binding.root


        return root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /*
        * provide a call button floating place holder
        * */
        (activity as MainActivity).toggleAction()
        // The button is registered, then hidden at once; onClickNumberKeypad shows it after the
        // first key press.
        frameFab = (activity as MainActivity).setFab(FabType.CALL)
        (activity as MainActivity).showHideFab(toShow = false)
        frameFab?.setOnClickListener { placePhoneCall() }


        /*
        * setup layout manager
        * */
        linearLayoutManager = LinearLayoutManager(activity as MainActivity)
        binding.recyclerDialRelated.layoutManager = linearLayoutManager
        LayoutProvider.addRecyclerDecoration(activity as MainActivity, binding.recyclerDialRelated)
        binding.recyclerDialRelated.isNestedScrollingEnabled = false


        /*
        * setup keypad textviews
        * */
        binding.textPhoneDialNumber.addTextChangedListener(textWatcher)
        // Each key appends its character through onClickNumberKeypad. The star, hash and plus keys
        // can only be clicked once showExtraButtons has made them visible.
        binding.textPhoneDialNumber1.setOnClickListener { onClickNumberKeypad("1") }
        binding.textPhoneDialNumber2.setOnClickListener { onClickNumberKeypad("2") }
        binding.textPhoneDialNumber3.setOnClickListener { onClickNumberKeypad("3") }
        binding.textPhoneDialNumber4.setOnClickListener { onClickNumberKeypad("4") }
        binding.textPhoneDialNumber5.setOnClickListener { onClickNumberKeypad("5") }
        binding.textPhoneDialNumber6.setOnClickListener { onClickNumberKeypad("6") }
        binding.textPhoneDialNumber7.setOnClickListener { onClickNumberKeypad("7") }
        binding.textPhoneDialNumber8.setOnClickListener { onClickNumberKeypad("8") }
        binding.textPhoneDialNumber9.setOnClickListener { onClickNumberKeypad("9") }
        binding.textPhoneDialNumber0.setOnClickListener { onClickNumberKeypad("0") }
        binding.textPhoneDialAsterisk.setOnClickListener { onClickNumberKeypad("*") }
        binding.textPhoneDialHash.setOnClickListener { onClickNumberKeypad("#") }
        binding.textPhoneDialPlus.setOnClickListener { onClickNumberKeypad("+") }
        // The more and back frames swap the 7-8-9 row for the symbol keys and back again.
        binding.framePhoneMore.setOnClickListener { showExtraButtons() }
        binding.framePhoneBack.setOnClickListener { hideExtraButtons() }
        binding.framePhoneBackspace.setOnClickListener { keypadDelete() }

    }


    /**
     * provides the user an auto complete list when searching contact names
     * */
    private fun displayAutoCompleteResults(query: String) {
        // Runs on the main thread; the number of results decides whether the list is shown.
        coroutineScope.launch(Dispatchers.Main) {
            val listCount = PhoneProvider.getRelatedListBySearch(activity as MainActivity, query).itemCount
            // Only a count from 1 to 9 shows the list, so 0 matches or, say, 12 matches hide it.
            if (listCount in 1..9) {
                binding.recyclerDialRelated.adapter =
                    PhoneProvider.getRelatedListBySearch(activity as MainActivity, query)
                binding.recyclerDialRelated.visibility = View.VISIBLE
            } else {
                binding.recyclerDialRelated.visibility = View.GONE
            }
        }
    }


    /**
     * watches the dialed number and updates the auto complete list
     * */
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

        }

        override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

        }

        // Only non-empty text starts a search. Clearing the field leaves the list as it was, so
        // keypadDelete hides it itself.
        override fun afterTextChanged(editable: Editable?) {
            if (editable.toString().isNotEmpty()) {
                displayAutoCompleteResults(editable.toString())
            }
        }
    }

    private fun onClickNumberKeypad(dial: String) {
        // Replacing the text fires textWatcher, so pressing 5 after "12" sets "125" and searches
        // for "125". The call button is shown on every key press.
        binding.textPhoneDialNumber.setText(binding.textPhoneDialNumber.text.toString() + dial)
        (activity as MainActivity).showHideFab(toShow = true)
    }

    private fun showExtraButtons() {
        // The 7-8-9 row gives way to the symbol keys, and the more frame gives way to the back
        // frame.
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
     * Drops one trailing character, so "125" gives "12", while null or empty input gives ""
     * instead of throwing.
     */
    private fun removeLast(s: CharSequence?): String {
        return if (s == null || s.isEmpty()) "" else s.subSequence(0, s.length - 1).toString()
    }

    private fun keypadDelete() {
        binding.textPhoneDialNumber.setText(removeLast(binding.textPhoneDialNumber.text))
        // Once the last character is gone, the related list and the call button are hidden,
        // because the watcher does not search on empty text.
        if (binding.textPhoneDialNumber.text.isNullOrEmpty()) {
            binding.recyclerDialRelated.visibility = View.GONE
            (activity as MainActivity).showHideFab(toShow = false)
        }
    }


    /**
     * places a call to the dialed number
     * */
    private fun placePhoneCall() {
        // With an empty field, no entry is built and no call is placed.
        if (!binding.textPhoneDialNumber.text.isNullOrEmpty()) {
            /*
            * build the action entry for the dialed number
            * */
            val actionEntity = ActionEntity(
                InsightProvider.getActionIdentifier(ActionType.CALL_DIAL),
                System.currentTimeMillis(),
                binding.textPhoneDialNumber.text.toString(),
                ""
            )

            // requireContext throws IllegalStateException if the fragment is no longer attached.
            PhoneProvider.initPhoneCall(requireContext(), actionEntity)
        }
    }


    /**
     * This cancel ends the scope for good; onDestroyView only cancels the searches still running.
     */
    override fun onDestroy() {
        super.onDestroy()

        // clear coroutine scope
        coroutineScope.cancel()
    }


    /**
     * Pending searches are cancelled before _binding is cleared, so no pending search writes to a
     * released view.
     */
    override fun onDestroyView() {

        // cancel pending searches
        parentJob.cancelChildren()

        // detached text watcher
        try {
            // The binding getter throws when _binding is already null; the catch lets teardown
            // continue in that case.
            binding.textPhoneDialNumber.removeTextChangedListener(textWatcher)
        } catch (ex: Exception) {
            // watcher lost no action required
        }

        // clear layout manager
        linearLayoutManager = null

        // clear fab
        frameFab?.setOnClickListener(null)
        frameFab = null

        // clear storage
        storage = null

        // clear recycler adapter
        _binding?.recyclerDialRelated?.adapter = null

        // clear binding
        _binding = null
        // The superclass call comes last, after every view reference held here has been released.
        super.onDestroyView()

    }


}
