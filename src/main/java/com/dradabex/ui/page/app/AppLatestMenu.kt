/*
 * A menu page for the latest-apps list with one action: clearing it. A tap on the clear row checks
 * through ApplicationProvider whether latest entries exist. If they do, a REMOVE_LATEST_APPS
 * confirmation dialog opens through the host activity. If not, the user gets an all-clear message.
 * The binding is valid only between onCreateView and onDestroyView.
 */
package com.dradabex.ui.page.app

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dradabex.R
import com.dradabex.databinding.MenuAppLatestBinding
import com.dradabex.provider.ApplicationProvider
import com.dradabex.provider.NotificationProvider
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.page.menu.BaseMenu
import com.dradabex.ui.shared.dialog.option.confirm.ConfirmFragment
import com.dradabex.ui.shared.dialog.option.confirm.ConfirmType

open class AppLatestMenu: BaseMenu() {

    private var _binding: MenuAppLatestBinding? = null
    private val binding get() = _binding!!


    /**
     * fragment functions
     * */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = MenuAppLatestBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.linearSettingLatestAppClear.setOnClickListener {
            // Asks for confirmation only when there is something to remove; this page does not do
            // the removal itself.
            if(ApplicationProvider.checkAccountLatestExist(activity as MainActivity)){
                val fragment = ConfirmFragment(ConfirmType.REMOVE_LATEST_APPS)
                (activity as MainActivity).loadOptionDialog(fragment)
            }else{
                NotificationProvider.showMessage(activity as MainActivity, (activity as MainActivity).getString(R.string.toast_all_clear))
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the menu keeps no views after its view is destroyed.
        _binding = null
    }


}
