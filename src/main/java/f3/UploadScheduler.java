package f3;

import android.app.job.JobScheduler;

import com.google.android.gms.internal.measurement.zzgf;

/**
 * The upload scheduler: jobScheduler is the job scheduler, uploadDelayMillis the upload delay of the
 * client-upload path.
 */
public class UploadScheduler extends ScionComponent {
    public JobScheduler jobScheduler;
    public long uploadDelayMillis;

    public UploadScheduler(Scion scion) {
        super(scion);
    }

    /** Pre-init only: start-up fills jobScheduler and marks it initialized itself. */
    public void preInitialize() {
        checkOnWorkerThread();
    }

    /** Client-side upload needs a job scheduler. */
    public zzgf.zzo.zza clientUploadEligibility() {
        return jobScheduler != null ? zzgf.zzo.zza.CLIENT_UPLOAD_ELIGIBLE : zzgf.zzo.zza.CLIENT_UPLOAD_INELIGIBLE;
    }

    public void setUploadDelay(long delay) {
        uploadDelayMillis = delay;
    }
}
