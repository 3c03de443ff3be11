/*
 * Holds a job configuration and a component name that points at the system job service, plus a log
 * tag built through WorkLogger.
 */
package app.scheduling;

import app.effect.JobConfig;
import app.effect.WorkLogger;

import android.content.ComponentName;
import android.content.Context;

import androidx.work.impl.background.systemjob.SystemJobService;

public final class SystemJobInfoConverter {
    public static final String tag = WorkLogger.tag("SystemJobInfoConverter");
    public final JobConfig config;
    public final ComponentName componentName;

    public SystemJobInfoConverter(Context context, JobConfig config) {
        this.config = config;
        // ComponentName takes only the package name from this context, so the application context
        // is enough.
        this.componentName = new ComponentName(context.getApplicationContext(), SystemJobService.class);
    }
}
