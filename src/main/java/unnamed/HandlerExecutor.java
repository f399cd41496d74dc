package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

/** An {@link Executor} that executes tasks by posting them to a {@link Handler}. */
public final class HandlerExecutor implements Executor {

    // Variant selector; every variant posts to the handler.
    public final int type;
    public final Handler handler;

    public HandlerExecutor(int type, Handler handler) {
        this.type = type;
        this.handler = handler;
    }

    @Override
    public final void execute(Runnable command) {
        // Runs later on the handler's thread. If post returns false, the command is silently
        // dropped.
        handler.post(command);
    }
}
