package f3;

import android.app.job.JobParameters;

/** A measurement job service, told when a job's work is done. */
public interface JobFinishedCallback {
    void b(JobParameters params);
}
