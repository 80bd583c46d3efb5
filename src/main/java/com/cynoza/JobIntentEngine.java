/*
 * Bridges platform job scheduling to a JobIntentService. Starting a job records its parameters
 * and, if the service's l field is empty, stores a new ProcessorTask there and runs it on the
 * shared thread pool. Stopping a job cancels whatever task that field holds and clears the
 * parameters under lock.
 */
package com.cynoza;

import android.app.job.JobParameters;
import android.app.job.JobServiceEngine;
import android.os.AsyncTask;

import androidx.core.app.JobIntentService;

public final class JobIntentEngine extends JobServiceEngine {
    public JobParameters jobParameters;
    public final Object lock = new Object();
    public final JobIntentService service;

    public JobIntentEngine(JobIntentService jobIntentService) {
        super(jobIntentService);
        this.service = jobIntentService;
    }

    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        this.jobParameters = jobParameters;
        JobIntentService jobService = this.service;
        // A job that starts while l is already set adds no second task.
        if (jobService.l == null) {
            jobService.l = new ProcessorTask(0, jobService);
            jobService.l.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        }
        // Returning true tells the scheduler that work continues after this method returns.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        AsyncTask asyncTask = service.l;
        if (asyncTask != null) {
            // Passing false lets a run already in progress finish instead of interrupting its
            // thread.
            asyncTask.cancel(false);
        }
        synchronized (this.lock) {
            this.jobParameters = null;
        }
        // Returning true asks the scheduler to reschedule the job.
        return true;
    }
}
