/*
 * Timeout hook for a socket: when a timeout fires, timedOut closes the socket, and
 * newTimeoutException builds the SocketTimeoutException reported to callers.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class SocketCloser extends k1 {
    public final Socket socket;

    public SocketCloser(Socket socket) {
        this.socket = socket;
    }

    @Override
    public final IOException newTimeoutException(IOException iOException) {
        // The original IOException, when given, becomes the cause, so its stack trace is kept.
        SocketTimeoutException socketTimeoutException = new SocketTimeoutException("timeout");
        if (iOException != null) {
            socketTimeoutException.initCause(iOException);
        }
        return socketTimeoutException;
    }

    @Override
    public final void timedOut() {
        Socket socket = this.socket;
        try {
            socket.close();
        } catch (AssertionError e) {
            if (e.getCause() == null || e.getMessage() == null || !e.getMessage().contains("getsockname failed")) {
                throw e;
            }
            Logger logger = gk.a;
            Level level = Level.WARNING;
            logger.log(level, "Failed to close timed out socket " + socket, (Throwable) e);
        } catch (Exception e2) {
            Logger logger2 = gk.a;
            logger2.log(Level.WARNING, "Failed to close timed out socket " + socket, (Throwable) e2);
        }
    }
}
