// Stand-in for the Obsalio push SDK (com.obsalio), which no registry serves: written from its callers.
package com.obsalio;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;

import javax.inject.Inject;

/** Registers the device for push (Android 8 and later), as a job that needs the network. */
public class ObsalioGcmRegistrationJobService extends JobService {

    @Inject
    StateManager stateManager;

    @Inject
    PushManager pushManager;

    static JobInfo newJobInfo(Context context, int jobId) {
        return new JobInfo.Builder(jobId, new ComponentName(context, ObsalioGcmRegistrationJobService.class))
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .build();
    }

    @Override
    public boolean onStartJob(final JobParameters params) {
        ObsalioDaggerComponent component = Obsalio.getObsalioComponent();
        if (component == null) {
            Obsalio.logger().d("Obsalio component is null.\n Call Obsalio.init() at your application class!");
            return false;
        }
        component.inject(this);
        final String senderId = stateManager.getGcmSenderId();
        PushTokenFetcher.fetch(stateManager, new PushTokenFetcher.Listener() {
            @Override
            public void onToken(String token) {
                if (token != null) {
                    pushManager.handleGcmToken(getApplicationContext(), senderId, token);
                }
                jobFinished(params, token == null);
            }
        });
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return true;
    }
}
