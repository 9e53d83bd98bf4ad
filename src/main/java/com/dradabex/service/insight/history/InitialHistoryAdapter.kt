/*
 * Shows one initials badge per AccountEntity in a BaseAdapter list. A badge is highlighted when
 * its accountId equals the history user stored in CarPrefs. Tapping a badge stores that account as
 * the history user and navigates the hosting activity to the car logs. Every getView call inflates
 * a fresh binding into the shared _binding field, so that field only refers to the most recently
 * built row.
 */
package com.dradabex.service.insight.history

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import com.dradabex.account.AccountEntity
import com.dradabex.databinding.ItemListInitialBinding
import com.dradabex.extension.preference.CarPrefs
import com.dradabex.provider.AccountProvider
import com.dradabex.provider.ContextProvider
import com.dradabex.provider.LayoutProvider

import java.util.ArrayList

class InitialHistoryAdapter(private val context: Context, list: ArrayList<AccountEntity>?) : BaseAdapter() {
    private var initialList = ArrayList<AccountEntity>()
    private var _binding: ItemListInitialBinding? = null
    private val binding get() = _binding!!

    init {
        // The list must be non-null, or the !! throws at construction. The passed list itself is
        // kept, not a copy.
        initialList = list!!
    }

    override fun getCount(): Int {
        return initialList.size
    }

    override fun getItem(position: Int): Any {
        return initialList[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        val initial = initialList[position]

        // Set view by binding
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // convertView is not reused, so each row is inflated anew on every call.
        _binding = ItemListInitialBinding.inflate(inflater)

        // Set initial text on item
        binding.textInitials.text = AccountProvider.getInitials(initial!!.accountFullName)

        // Highlight text depending on selected flag
        val isSelected = CarPrefs(context).loadAccountHistoryUser() == initial.accountId
        LayoutProvider.setHighlightInitial(context, binding.textInitials, isSelected)

        // Set item click action
        binding.textInitials.setOnClickListener {
            // The account id is stored before navigating. This stored value is what the highlight
            // check here and HistoryAdapter's tap handler read.
            CarPrefs(context).storeAccountHistoryUser(initial.accountId)
            val activity = ContextProvider.getActivity(context)
            activity?.navigateToCarLogs()
        }
        return binding.root
    }
}
