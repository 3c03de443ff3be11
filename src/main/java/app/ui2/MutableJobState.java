/*
 * Mutable holder pairing a job handle with a float progress value.
 */
package app.ui2;

import app.exception.JobHandle;

public final class MutableJobState {
    public JobHandle job;
    public float progress;
}
