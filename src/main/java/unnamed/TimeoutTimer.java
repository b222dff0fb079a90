/*
 * Posts a TimeoutTask to the host's handler and removes it again on cancel, stamping each task
 * with the runtime clock's time when it is scheduled.
 */
package unnamed;

import androidx.annotation.WorkerThread;

public final class TimeoutTimer {
    public TimeoutTask timeoutTask;
    public final TimeoutHost host;

    @WorkerThread
    public final void schedule(long delay) {
        long timestamp = host.runtime.getClock().currentTimeMillis();
        this.timeoutTask = new TimeoutTask(this, timestamp, delay);
        // The task is posted after a fixed 2000 ms, and delay is only handed to the task.
        TimeoutHost.getHandler(host).postDelayed(this.timeoutTask, 2000L);
    }

    @WorkerThread
    public final void cancel() {
        this.host.checkOnWorkerThread();
        TimeoutTask timeoutTask = this.timeoutTask;
        if (timeoutTask != null) {
            TimeoutHost.getHandler(this.host).removeCallbacks(timeoutTask);
        }

        // The timerActive preference is cleared even when no task was ever scheduled.
        this.host.runtime.getPreferences().timerActive.set(false);
    }

    public TimeoutTimer(TimeoutHost host) {
        this.host = host;
    }
}
