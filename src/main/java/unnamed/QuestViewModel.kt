package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The quests screen's model: the driver's quest goals and the screen state (a [QuestState], e.g.
 * [QuestContent]) that PhoneStatusCollector case 6 updates from goal updates.
 */
class QuestViewModel(application: Application) : AndroidViewModel(application) {
    val state = MutableStateFlow<Any?>(null)
    var goals: List<ProfileEntry> = emptyList()
}
