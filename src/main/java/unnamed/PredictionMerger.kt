package unnamed

import android.content.Context
import android.util.Log
import com.dradabex.service.insight.SubjectEntity
import com.dradabex.service.insight.TagType
import com.dradabex.service.insight.prediction.PredictedActionDto

/**
 * Combines the model's ranked predictions with the Tier-1 baseline into the For-You list: the
 * grounded predictions first, in the model's order, then the best Tier-1 rows the model did not
 * name, up to [MAX_ACTIONS].
 */
object PredictionMerger {

    private const val TAG = "CP_PredictionMerger"

    /** The list holds at most this many actions (the hero card and three more). */
    const val MAX_ACTIONS = 4

    /**
     * A prediction is kept only when its category is known, its target is one the prompt offered
     * ([validation]'s allowed targets) and a baseline subject of that category holds it; a
     * navigation to the place the vehicle is at is dropped, and so is a second row for the same
     * target.
     */
    @JvmStatic
    fun merge(
        context: Context,
        predictions: List<PredictedActionDto>,
        baseline: List<SubjectEntity>,
        validation: PredictionEnvironment.Validation,
    ): ArrayList<RowModel> {
        val merged = ArrayList<RowModel>()
        val usedTargets = HashSet<String>()
        for (prediction in predictions) {
            if (merged.size >= MAX_ACTIONS) break
            val category = categoryOf(prediction.actionCategory)
            val target = prediction.executionTarget.trim()
            if (category == null || target.isEmpty() || target !in validation.allowedTargets) {
                Log.d(TAG, "Dropping ungrounded prediction '${prediction.displayTitle}' → '$target'")
                continue
            }
            if (category == TagType.NAV && target == validation.currentPlaceTarget) {
                Log.d(TAG, "Dropping navigation to the current place '$target'")
                continue
            }
            val row = baseline.asSequence()
                .filter { it.subjectTage == category }
                .mapNotNull { RowModelFactory.create(context, it, prediction) }
                .firstOrNull()
            if (row == null || !usedTargets.add(row.value)) continue
            merged.add(row)
        }
        // Tier-1 rows fill the remaining places, best ranked first.
        val fallback = baseline.mapNotNull { RowModelFactory.create(context, it, null) }
            .sortedWith(compareByDescending { it.progressPercent })
        for (row in fallback) {
            if (merged.size >= MAX_ACTIONS) break
            if (row.category == TagType.NAV && row.value == validation.currentPlaceTarget) continue
            if (usedTargets.add(row.value)) merged.add(row)
        }
        return merged
    }

    /** The insight area of a schema actionCategory, or null for an unknown one. */
    @JvmStatic
    fun categoryOf(actionCategory: String): TagType? = when (actionCategory.trim().uppercase()) {
        "NAVIGATION" -> TagType.NAV
        "MEDIA" -> TagType.MEDIA
        "PHONE" -> TagType.PHONE
        "APP" -> TagType.APP
        else -> null
    }
}
