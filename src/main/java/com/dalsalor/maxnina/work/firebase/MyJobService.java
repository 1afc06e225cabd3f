/*
 * Scheduled job whose work is a single log line. Returning false from onStartJob tells the system
 * the job finished during the call, so jobFinished is not needed, and false from onStopJob asks
 * for no reschedule.
 */
package com.dalsalor.maxnina.work.firebase;

import android.annotation.SuppressLint;
import android.app.job.JobParameters;
import android.app.job.JobService;

import com.dalsalor.maxnina.tools.LogUtils;

/**
 * 启动任务的服务端——运行在后台
 */
@SuppressLint("NewApi")
public class MyJobService extends JobService {
    @Override
    public boolean onStartJob(JobParameters params) {
        LogUtils.logDebugWithTag("MyJobService", "Performing long running task in scheduled job");
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        return false;
    }
}
