// Stand-in for androidx.profileinstaller (androidx.profileinstaller:profileinstaller, AAR only, renamed): the executor of
// its work by kind; this stand-in runs each task on the calling thread.
package executors;

import java.util.concurrent.Executor;

public final class TaskExecutor implements Executor {
    public final int kind;

    public TaskExecutor(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
