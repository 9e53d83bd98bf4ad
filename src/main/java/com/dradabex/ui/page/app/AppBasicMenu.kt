/*
 * A BaseMenu page with two actions. The clear row opens a ConfirmFragment of type
 * REMOVE_ALL_SHORTCUTS through MainActivity.loadOptionDialog. The tips row shows or hides an extra
 * description block through LayoutProvider.showHideExtraConfig.
 */
package com.dradabex.ui.page.app

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dradabex.databinding.MenuAppBasicBinding
import com.dradabex.provider.LayoutProvider
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.page.menu.BaseMenu
import com.dradabex.ui.shared.dialog.option.confirm.ConfirmFragment
import com.dradabex.ui.shared.dialog.option.confirm.ConfirmType

open class AppBasicMenu: BaseMenu() {

    private var _binding: MenuAppBasicBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = MenuAppBasicBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.linearSettingBasicAppClear.setOnClickListener {
            // Only the confirm dialog is opened here; this listener removes nothing itself.
            val confirmFragment = ConfirmFragment(ConfirmType.REMOVE_ALL_SHORTCUTS)
            (activity as MainActivity).loadOptionDialog(confirmFragment)
        }

        binding.linearAppBasicTips.setOnClickListener {
            // Passes the tips icon, the description block and the enclosing scroll view to the
            // helper in one call.
            LayoutProvider.showHideExtraConfig(
                activity as MainActivity,
                binding.imageAppBasicTips,
                binding.linearAppBasicTipsDesc,
                binding.scrollSettingAppBasic
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Cleared after super so that no binding outlives its view.
        _binding = null
    }
}
