/*
 * Scans every launcher activity on the device, sorts the packages into three tiers using an
 * IconStoreTask check, and preloads the tiers in order: frequently used apps, then ordinary user
 * apps, then system apps. invokeSuspend is a resumable state machine driven by resumePoint. Before
 * each suspending call it saves the locals it will need into fields, sets the next resume point,
 * and returns COROUTINE_SUSPENDED if the call suspended. On resume those fields are read back. The
 * result is the sum of the counts reported by the preloadIcons calls that ran.
 */
package unnamed

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.util.Log
import com.dradabex.service.appsync.IconPreloadWorker
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class AppIconPreloadCoroutine(
    @JvmField val worker: IconPreloadWorker,
    continuation: Continuation<*>?
) : SuspendLambda(2, continuation), TwoArgCallback {
    /**
     * Package whose IconStoreTask check suspended at resume point 2; it is read back so the
     * Boolean result can be matched to it on resume.
     */
    @JvmField
    var currentPackage: String? = null

    /**
     * Icons counted by earlier tiers. It is saved before each preloadIcons suspension (points 4–6)
     * and added to that call's result on resume.
     */
    @JvmField
    var loadedCount = 0

    /**
     * Next state: 0 is the start, 1 follows the frequent-app lookup, 2 a package check, 3 the
     * follow-up task for a frequent package, and 4–6 the priority, normal and system preloads. Any
     * other value fails.
     */
    @JvmField
    var resumePoint = 0

    @JvmField
    var packageManager: PackageManager? = null

    @JvmField
    var packageName: String? = null

    @JvmField
    var appHelper: LauncherPreferences? = null

    @JvmField
    var launcherActivities: List<ResolveInfo>? = null

    @JvmField
    var frequentApps: Set<String>? = null

    /**
     * Tier lists filled during the scan. highPriorityApps is dropped once its preload starts;
     * normalApps and systemApps survive until their own tier starts.
     */
    @JvmField
    var highPriorityApps: MutableList<IconCacheLoader>? = null

    @JvmField
    var normalApps: MutableList<IconCacheLoader>? = null

    @JvmField
    var systemApps: MutableList<IconCacheLoader>? = null

    /**
     * Position in launcherActivities, kept so the scan continues from the next activity after
     * resume points 2 and 3.
     */
    @JvmField
    var activityIterator: Iterator<ResolveInfo>? = null

    /**
     * Builds a fresh instance with resumePoint 0 that shares the same worker; the receiver
     * argument is ignored.
     */
    override fun create(obj: Any?, completion: Continuation<*>?): Continuation<*> {
        return AppIconPreloadCoroutine(worker, completion)
    }

    /**
     * Starts a fresh coroutine from state 0 and runs it until it first suspends or finishes.
     */
    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>?): Any? {
        return (create(p1, p2) as AppIconPreloadCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val graph = COROUTINE_SUSPENDED
        val worker = worker
        val iconStore = worker.iconStore
        val tag = worker.tag
        // Captured once, so later checks such as startPoint <= 4 still reflect where this call
        // resumed even after resumePoint is reassigned.
        val startPoint = resumePoint
        var outcome = result
        var total = 0
        var normalApps: MutableList<IconCacheLoader>? = null
        var systemApps: MutableList<IconCacheLoader>? = null
        when (startPoint) {
            // States 0–3 share the scan loop; the branches below differ only in how its locals are
            // restored.
            0, 1, 2, 3 -> {
                val packageManager: PackageManager
                val packageName: String?
                val appHelper: LauncherPreferences
                val frequentApps: Set<String>
                val highPriorityApps: MutableList<IconCacheLoader>
                val activityIterator: Iterator<ResolveInfo>
                var checkedPackage: String? = null
                if (startPoint <= 1) {
                    val launcherActivities: List<ResolveInfo>
                    if (startPoint == 0) {
                        ResultChecks.throwOnFailure(outcome)
                        packageManager = worker.applicationContext.packageManager
                        packageName = worker.applicationContext.packageName
                        appHelper = LauncherPreferences(worker.applicationContext)
                        // MAIN plus LAUNCHER matches the activities that appear in the app
                        // launcher.
                        val launcherFilter = Intent("android.intent.action.MAIN", null)
                        launcherFilter.addCategory("android.intent.category.LAUNCHER")
                        launcherActivities = packageManager.queryIntentActivities(launcherFilter, 0)
                        this.packageManager = packageManager
                        this.packageName = packageName
                        this.appHelper = appHelper
                        this.launcherActivities = launcherActivities
                        resumePoint = 1
                        // Runs PreparedCoroutine on IoDispatcher.IO. Its result, read back on
                        // resume at point 1, is used as the set of frequently used package names.
                        outcome = DispatcherHolder.awaitFrequentApps(
                            IoDispatcher.IO,
                            PreparedCoroutine(worker, null, 10),
                            this
                        )
                        if (outcome === graph) {
                            return graph
                        }
                    } else {
                        // Resumed at point 1: restores what state 0 saved, and outcome now carries
                        // the frequent-app set.
                        launcherActivities = this.launcherActivities!!
                        appHelper = this.appHelper!!
                        packageName = this.packageName
                        packageManager = this.packageManager!!
                        ResultChecks.throwOnFailure(outcome)
                    }
                    @Suppress("UNCHECKED_CAST")
                    frequentApps = outcome as Set<String>
                    Log.d(tag, "Found ${frequentApps.size} frequently used apps for priority loading")
                    highPriorityApps = ArrayList()
                    normalApps = ArrayList()
                    systemApps = ArrayList()
                    activityIterator = launcherActivities.iterator()
                } else {
                    // Only point 2 has a pending Boolean to classify. At point 3, checkedPackage
                    // stays null, so the loop moves straight to the next activity and the
                    // follow-up task's result is not used.
                    if (startPoint == 2) {
                        checkedPackage = currentPackage
                    }
                    activityIterator = this.activityIterator!!
                    systemApps = this.systemApps!!
                    normalApps = this.normalApps!!
                    highPriorityApps = this.highPriorityApps!!
                    frequentApps = this.frequentApps!!
                    appHelper = this.appHelper!!
                    packageName = this.packageName
                    packageManager = this.packageManager!!
                    ResultChecks.throwOnFailure(outcome)
                }
                // Each pass either classifies checkedPackage using the Boolean in outcome, or
                // pulls the next activity and starts its check.
                while (true) {
                    val pkg = checkedPackage
                    if (pkg != null) {
                        checkedPackage = null
                        // If true, the package is not queued, and a frequent one also gets a
                        // mode-2 IconStoreTask run at point 3. If false, the package is queued
                        // into a tier.
                        if (outcome as Boolean) {
                            if (frequentApps.contains(pkg)) {
                                // Saves every live local before suspending, because on resume they
                                // are reloaded from these fields.
                                this.packageManager = packageManager
                                this.packageName = packageName
                                this.appHelper = appHelper
                                this.launcherActivities = null
                                this.frequentApps = frequentApps
                                this.highPriorityApps = highPriorityApps
                                this.normalApps = normalApps
                                this.systemApps = systemApps
                                this.activityIterator = activityIterator
                                currentPackage = null
                                resumePoint = 3
                                if (DispatcherHolder.awaitFrequentApps(
                                        IoDispatcher.IO,
                                        IconStoreTask(iconStore, pkg, null, 2),
                                        this
                                    ) === graph
                                ) {
                                    return graph
                                }
                            }
                        } else {
                            // Queue the app by priority: frequently used first, then user apps, system apps apart
                            val isSystem = try {
                                // Any failure, such as a package that vanished since the query,
                                // counts as non-system, so the app still lands in normalApps.
                                val applicationInfo: ApplicationInfo = packageManager.getApplicationInfo(pkg, 0)
                                (applicationInfo.flags and 1) != 0
                            } catch (e: Exception) {
                                false
                            }
                            // Frequent apps get 60 as the loader's second argument and all others
                            // get 0. Example: with frequentApps = {a}, a goes to highPriorityApps
                            // with 60, while a non-frequent system app b goes to systemApps with
                            // 0.
                            val loader = IconCacheLoader(pkg, if (frequentApps.contains(pkg)) 60 else 0)
                            if (frequentApps.contains(pkg)) {
                                highPriorityApps.add(loader)
                            } else if (isSystem) {
                                systemApps!!.add(loader)
                            } else {
                                normalApps!!.add(loader)
                            }
                        }
                        // Loops back with checkedPackage cleared so the next activity is taken.
                        continue
                    }
                    if (!activityIterator.hasNext()) {
                        break
                    }
                    val activityPackage = activityIterator.next().activityInfo.packageName
                    // This app's own launcher entry is never preloaded.
                    if (activityPackage == packageName) {
                        continue
                    }
                    // The hide list is reread for every activity, and packages on it are skipped
                    // before any icon work.
                    val hideList = appHelper.getHideList()
                    if (hideList != null && hideList.contains(activityPackage)) {
                        continue
                    }
                    // Same save as above, plus currentPackage, so resume point 2 knows which
                    // package the Boolean result belongs to.
                    this.packageManager = packageManager
                    this.packageName = packageName
                    this.appHelper = appHelper
                    this.launcherActivities = null
                    this.frequentApps = frequentApps
                    this.highPriorityApps = highPriorityApps
                    this.normalApps = normalApps
                    this.systemApps = systemApps
                    this.activityIterator = activityIterator
                    currentPackage = activityPackage
                    resumePoint = 2
                    // Runs a mode-1 IconStoreTask for this package on IO. A direct, non-suspended
                    // result is handled on the next pass through checkedPackage, just as after a
                    // resume.
                    outcome = DispatcherHolder.awaitFrequentApps(
                        IoDispatcher.IO,
                        IconStoreTask(iconStore, activityPackage, null, 1),
                        this
                    )
                    if (outcome === graph) {
                        return graph
                    }
                    checkedPackage = activityPackage
                }
                Log.d(
                    tag,
                    "Apps to preload: ${highPriorityApps.size} priority, ${normalApps!!.size} normal, ${systemApps!!.size} system"
                )
                // Tiers run in fixed order, each only if non-empty, so a scan that queues nothing
                // returns 0.
                if (highPriorityApps.isNotEmpty()) {
                    Log.d(tag, "Loading ${highPriorityApps.size} high-priority apps...")
                    // Clears scan fields that no later state reads. normalApps and systemApps stay
                    // because points 5 and 6 still need them, and loadedCount starts at 0.
                    this.packageManager = null
                    this.packageName = null
                    this.appHelper = null
                    this.launcherActivities = null
                    this.frequentApps = null
                    this.highPriorityApps = null
                    this.normalApps = normalApps
                    this.systemApps = systemApps
                    this.activityIterator = null
                    currentPackage = null
                    loadedCount = 0
                    resumePoint = 4
                    outcome = IconPreloadWorker.preloadIcons(
                        worker,
                        highPriorityApps,
                        "Priority",
                        this
                    )
                    if (outcome === graph) {
                        return graph
                    }
                    total = (outcome as Number).toInt()
                } else {
                    total = 0
                }
            }

            // Priority tier finished: total is loadedCount (0 here) plus its count, and the normal
            // and system lists are restored for the next tiers.
            4 -> {
                total = loadedCount
                systemApps = this.systemApps
                normalApps = this.normalApps
                ResultChecks.throwOnFailure(outcome)
                total += (outcome as Number).toInt()
            }

            // Normal tier finished; total becomes its count plus the earlier tiers' sum.
            5 -> {
                total = loadedCount
                systemApps = this.systemApps
                ResultChecks.throwOnFailure(outcome)
                total = (outcome as Number).toInt() + total
            }

            // System tier finished, so the sum is the final result. Example: tiers reporting 3, 10
            // and 5 give loadedCount 3 at point 5, 13 at point 6, and a result of 18.
            6 -> {
                total = loadedCount
                ResultChecks.throwOnFailure(outcome)
                return (outcome as Number).toInt() + total
            }

            else -> {
                // Any resumePoint outside 0–6 means the object was resumed without being started.
                Assertions.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // At point 5 normalApps was never restored and is null, so the startPoint <= 4 test must
        // come first to skip the tier instead of dereferencing it.
        if (startPoint <= 4 && normalApps!!.isNotEmpty()) {
            Log.d(tag, "Loading ${normalApps.size} normal user apps...")
            this.packageManager = null
            this.packageName = null
            this.appHelper = null
            this.launcherActivities = null
            this.frequentApps = null
            this.highPriorityApps = null
            this.normalApps = null
            this.systemApps = systemApps
            this.activityIterator = null
            currentPackage = null
            // Saves the running total so point 5 can add the normal tier's count to it.
            loadedCount = total
            resumePoint = 5
            outcome = IconPreloadWorker.preloadIcons(
                worker,
                normalApps,
                "Normal",
                this
            )
            if (outcome === graph) {
                return graph
            }
            total = (outcome as Number).toInt() + total
        }
        // Reached from every earlier state; systemApps is non-null on each path that gets here.
        if (systemApps!!.isNotEmpty()) {
            Log.d(tag, "Loading ${systemApps.size} system apps...")
            this.packageManager = null
            this.packageName = null
            this.appHelper = null
            this.launcherActivities = null
            this.frequentApps = null
            this.highPriorityApps = null
            this.normalApps = null
            this.systemApps = null
            this.activityIterator = null
            currentPackage = null
            loadedCount = total
            resumePoint = 6
            outcome = IconPreloadWorker.preloadIcons(
                worker,
                systemApps,
                "System",
                this
            )
            if (outcome === graph) {
                return graph
            }
            total = (outcome as Number).toInt() + total
        }
        // Returned when the system tier is empty or its preload did not suspend.
        return total
    }
}
