// Stand-in for Play services' Tasks internals (com.google.android.gms:play-services-tasks, AAR only,
// obfuscated names): an executor that runs each command on the calling thread.
package m5;

import java.util.concurrent.Executor;

public final class v_2 implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
