/*
 * Packs a deferred call into a Runnable: taskId selects one of six branches, and target and
 * argument are cast to the types that branch expects. The branches handle triggers and events,
 * process push messages, write warning logs, open a URL in the main screen's first section and
 * finish a scheduled job.
 */
package ai.meldavex.campaign;

import ai.meldavex.event.Event;
import ai.meldavex.event.EventManager;
import ai.meldavex.push.PushManager;
import ai.meldavex.push.PushMessage;
import ai.meldavex.util.Logger;

import app.mainscreen.MainScreenActivity;

import android.app.job.JobParameters;

import com.mivario.orchestra.jsinterfaces.MenuJsInterfaceInjection;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import app.engine.WebEngine;

import kotlin.jvm.internal.Intrinsics;

// Runs one of several deferred tasks, chosen by taskId
public final class EventDispatchRunnable implements Runnable {
    public final int taskId;
    public final Object target;
    public final Object argument;

    public EventDispatchRunnable(Object target, int taskId, Object argument) {
        this.taskId = taskId;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int taskId = this.taskId;
        Object argument = this.argument;
        Object target = this.target;
        // Only ids 0 to 4 have their own case; any other id runs the job-finishing default branch,
        // so a wrong id with a non-job target fails with ClassCastException.
        switch (taskId) {
            case 0:
                Event event = (Event) argument;
                LocalTriggerManager.handleEvent((LocalTriggerManager) target, event);
                return;
            case 1:
                EventManager.processEvent((EventManager) target, (Event) argument);
                return;
            case 2:
                PushManager.processMessage((PushManager) target, (PushMessage) argument);
                return;
            case 3:
                // Here target holds the message string and argument the Logger, the reverse of the
                // other branches.
                Logger.logWarning((String) target, (Logger) argument);
                return;
            case 4:
                MenuJsInterfaceInjection injection = (MenuJsInterfaceInjection) target;
                String url = (String) argument;
                // Rejects a null injection or url before the activity is touched.
                Intrinsics.checkNotNullParameter(injection, "this$0");
                Intrinsics.checkNotNullParameter(url, "$url");
                MainScreenActivity mainScreenActivity = injection.activity;
                // Switches to the first tab, then loads url into section 0. Both steps assume
                // section 0 exists and is a WebEngine.
                mainScreenActivity.presenter.getTabBarManager().selectTab(0, true);
                ((WebEngine) mainScreenActivity.getSections().get(0)).loadUrl(url);
                return;
            default:
                JobInfoSchedulerService service = (JobInfoSchedulerService) target;
                JobParameters jobParameters = (JobParameters) argument;
                int schedulerValue = JobInfoSchedulerService.q;
                // Passing false tells JobScheduler not to reschedule this job.
                service.jobFinished(jobParameters, false);
                return;
        }
    }
}
