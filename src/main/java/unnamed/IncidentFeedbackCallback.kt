package unnamed

import android.util.Log

/**
 * What follows a "gone" vote that brought an incident to its deletion threshold: the repository
 * has removed it for everyone and the route page has already dropped its marker, so it is logged.
 */
class IncidentFeedbackCallback(val incidentId: String, val kind: Int) : () -> Unit {
    override fun invoke() {
        Log.d("IncidentFeedback", "Incident $incidentId removed after feedback")
    }
}
