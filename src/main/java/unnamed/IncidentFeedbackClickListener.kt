/*
 * A click handler for an incident card, where kind chooses between confirm and dismiss. Both paths
 * send feedback to IncidentRepository, animate the card out and save a snackbar on the
 * MainActivity host, which is null if the host is another activity.
 */
package unnamed

import android.view.View
import com.dradabex.ui.page.navigation.NavigationRouteFragment
import com.dradabex.R
import com.dradabex.notification.SnackbarType
import com.dradabex.service.location.navigation.incident.IncidentRepository
import com.dradabex.ui.activity.MainActivity

class IncidentFeedbackClickListener(
    val owner: NavigationRouteFragment,
    val incidentId: String,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(it: View) {
        // Kind 0 confirms; every other kind dismisses.
        if (kind == 0) {
            // Confirm
            owner.animateCardOut()
            IncidentRepository.submitFeedback(incidentId, true)
            AppNotifyHelper.saveSnackbar(
                owner.hostActivity as? MainActivity,
                owner.getString(R.string.nav_incident_feedback_confirmed),
                SnackbarType.CONFIRM,
            )
        } else {
            // Dismiss
            owner.incidentData.remove(incidentId)
            owner.removeMarker(incidentId)
            owner.seenIds.add(incidentId)
            // Only the dismiss path passes a callback with its feedback.
            IncidentRepository.submitFeedback(incidentId, false, IncidentFeedbackCallback(incidentId, 1))
            owner.animateCardOut()
            AppNotifyHelper.saveSnackbar(
                owner.hostActivity as? MainActivity,
                owner.getString(R.string.nav_incident_feedback_dismissed),
                SnackbarType.INFO,
            )
        }
    }
}
