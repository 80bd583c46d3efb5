package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobService;

/** Plain stand-in for datatransport's JobInfoSchedulerService (not on Maven Central): only the type the app names. */
public abstract class JobInfoSchedulerService extends JobService {
}
