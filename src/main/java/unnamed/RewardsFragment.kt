package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * The rewards page as its click handlers see it (ActionClickListener2 case 10, ClickHandler case
 * 23): [getViewModel] gives its RewardsViewModel, made on first use in the fragment's store.
 */
open class RewardsFragment : Fragment() {
    private val model: RewardsViewModel by lazy { ViewModelProvider(this).get(RewardsViewModel::class.java) }

    fun getViewModel(): RewardsViewModel = model
}
