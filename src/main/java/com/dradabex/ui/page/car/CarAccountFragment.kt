/*
 * Shows the account list in a vertical RecyclerView. It reacts to a menu-update broadcast by
 * calling navigateToCarAccount on the host MainActivity. onCreateView registers the receiver and
 * inflates the binding. onViewCreated sets up the list, the progress styling and the navbar
 * highlight, and onDestroyView undoes each of these. Every step casts activity to MainActivity, so
 * this fragment must be hosted by that activity.
 */
package com.dradabex.ui.page.car

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.dradabex.databinding.FragmentCarAccountBinding
import com.dradabex.provider.AccountProvider
import com.dradabex.provider.ApplicationProvider
import com.dradabex.provider.LayoutProvider
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.activity.content.ModuleType
import com.dradabex.ui.activity.content.PageType

class CarAccountFragment : Fragment() {

    private var _binding: FragmentCarAccountBinding? = null
    /**
     * Non-null view of _binding; it throws if read before onCreateView or after onDestroyView
     * clears the backing field.
     */
    private val binding get() = _binding!!

    private var linearLayoutManager: LinearLayoutManager? = null

    /**
     * Only the MENU_UPDATE action is matched; any other action that reaches this receiver is
     * ignored.
     */
    private val mReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            val action = intent.action
            when (action) {
                "com.dradabex.menu.MENU_UPDATE" -> {
                    (activity as MainActivity).navigateToCarAccount()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Registered before inflation, so the receiver is active from view creation until it is
        // unregistered in onDestroyView.
        registerServiceReceiver(context = activity as MainActivity)
        _binding = FragmentCarAccountBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun registerServiceReceiver(context: Context) {
        val filter = IntentFilter()
        filter.addAction("com.dradabex.menu.MENU_UPDATE")
        ApplicationProvider.registerReceiver(
            context = context,
            receiver = mReceiver,
            filter = filter
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as MainActivity).toggleAction()

        // The default LinearLayoutManager orientation is vertical, which matches the isVertical
        // flag passed to the decoration below.
        linearLayoutManager = LinearLayoutManager(activity as MainActivity)

        binding.recyclerCarAccount.layoutManager = linearLayoutManager

        LayoutProvider.addRecyclerDecoration(
            activity = activity as MainActivity,
            recycler = binding.recyclerCarAccount,
            isVertical = true
        )
        LayoutProvider.highlightProgress(
            activity = activity as MainActivity,
            progressBar = binding.progressBarCarAccount
        )
        // Runs after the layout manager and decoration are attached, so the adapter lands on an
        // already configured list.
        loadCarAccounts()
        LayoutProvider.setHighlightNavbar(
            activity = activity as MainActivity,
            module = ModuleType.CAR,
            page = PageType.CAR_ACCOUNT,
            isHighlight = true
        )
    }

    private fun loadCarAccounts() {
        binding.recyclerCarAccount.adapter = AccountProvider.getAccountAdapter(
            activity = activity as MainActivity
        )
        // The adapter is obtained synchronously, so the progress frame is hidden as soon as the
        // adapter is attached.
        binding.frameProgressCarAccount.visibility = View.GONE
    }

    override fun onDestroyView() {
        // Setting the adapter to null before the view goes away makes RecyclerView drop its
        // observer on the adapter.
        binding.recyclerCarAccount.adapter = null
        super.onDestroyView()
        (activity as MainActivity).unregisterReceiver(mReceiver)
        // Clears the navbar highlight that onViewCreated set for the same module and page.
        LayoutProvider.setHighlightNavbar(
            activity = activity as MainActivity,
            module = ModuleType.CAR,
            page = PageType.CAR_ACCOUNT,
            isHighlight = false
        )
        linearLayoutManager = null
        _binding = null
    }

}
