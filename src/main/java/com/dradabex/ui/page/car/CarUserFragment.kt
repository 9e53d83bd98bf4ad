/*
 * Lists accounts in a RecyclerView and rebuilds the page when a menu-update broadcast arrives.
 * onCreateView registers the receiver through ApplicationProvider before it inflates the layout.
 * onViewCreated sets up the layout manager, the decoration and the progress styling, and then
 * loadCarAccounts sets the adapter from AccountProvider. When the broadcast arrives, the receiver
 * asks MainActivity to navigate to the car-user page again. onDestroyView reverses this: it
 * detaches the adapter, unregisters the receiver, and clears the layout manager and the binding.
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
import com.dradabex.databinding.FragmentCarUserBinding
import com.dradabex.provider.AccountProvider
import com.dradabex.provider.ApplicationProvider
import com.dradabex.provider.LayoutProvider
import com.dradabex.ui.activity.MainActivity

class CarUserFragment : Fragment() {
    private var _binding: FragmentCarUserBinding? = null
    private val binding get() = _binding!!
    private var linearLayoutManager: LinearLayoutManager? = null
    /**
     * The when handles only the one action added to the filter. Any other action matches no branch
     * and is ignored.
     */
    private val mReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            when (intent.action) {
                "com.dradabex.menu.MENU_UPDATE" -> (activity as MainActivity).navigateToCarUser()
            }
        }
    }
    private fun registerServiceReceiver(context: Context) {
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.dradabex.menu.MENU_UPDATE")
        ApplicationProvider.registerReceiver(context, mReceiver, intentFilter)
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Registration happens on every onCreateView, so each view creation is paired with the
        // unregister call in onDestroyView.
        registerServiceReceiver(activity as MainActivity)
        _binding = FragmentCarUserBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as MainActivity).toggleAction()
        linearLayoutManager = LinearLayoutManager(activity as MainActivity)
        binding.recyclerCarAccount.setLayoutManager(linearLayoutManager)
        LayoutProvider.addRecyclerDecoration(activity as MainActivity, binding.recyclerCarAccount, true)
        LayoutProvider.highlightProgress(activity as MainActivity, binding.progressBarCarAccount)
        loadCarAccounts()
    }
    private fun loadCarAccounts() {
        // The adapter is obtained synchronously, so the progress frame is hidden as soon as the
        // adapter is assigned.
        binding.recyclerCarAccount.adapter = AccountProvider.getAccountAdapter(activity as MainActivity)
        binding.frameProgressCarAccount.visibility = View.GONE
    }
    override fun onDestroyView() {
        // The adapter is detached while the binding still exists, so the RecyclerView lets go of
        // it before the view references are dropped.
        binding.recyclerCarAccount.adapter = null
        // Exceptions from unregistering, such as the IllegalArgumentException Android throws for a
        // receiver that is not registered, are swallowed so that teardown always reaches
        // super.onDestroyView.
        try {
            (activity as MainActivity).unregisterReceiver(mReceiver)
        } catch (ignored: Exception) {}
        linearLayoutManager = null
        _binding = null
        super.onDestroyView()
    }
}
