/*
 * Static helpers that return the content authorities and URIs whose changes triggered the given
 * JobScheduler job.
 */
package unnamed;

import android.app.job.JobParameters;
import android.net.Uri;

public abstract class JobTriggers {
    public static String[] triggeredAuthorities(JobParameters params) {
        return params.getTriggeredContentAuthorities();
    }

    public static Uri[] triggeredUris(JobParameters params) {
        return params.getTriggeredContentUris();
    }
}
