/*
 * Reads the content authorities and content URIs that triggered a scheduled job, passing each
 * array straight through from its JobParameters.
 */
package app.scheduling;

import android.app.job.JobParameters;
import android.net.Uri;

public abstract class JobParametersCompat {
    public static String[] getTriggeredContentAuthorities(JobParameters params) {
        return params.getTriggeredContentAuthorities();
    }

    public static Uri[] getTriggeredContentUris(JobParameters params) {
        return params.getTriggeredContentUris();
    }
}
