/*
 * Returns the network a scheduled job was given, read straight from its JobParameters.
 */
package app.scheduling;

import android.app.job.JobParameters;
import android.net.Network;

public abstract class JobNetworkCompat {
    public static Network getNetwork(JobParameters params) {
        return params.getNetwork();
    }
}
