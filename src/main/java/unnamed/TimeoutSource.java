/*
 * Byte source with two modes chosen by constructor. Type 0 wraps another source so each read and
 * close runs under an async timeout's exit protocol; type 1 reads from an InputStream directly
 * into the buffer's tail segment after checking a timeout. The primary and secondary fields swap
 * meaning by mode: in type 0 primary is the wrapped source and secondary the async timeout, in
 * type 1 primary is the timeout and secondary the stream. read, timeout, close and toString all
 * branch on type the same way.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Logger;

public final class TimeoutSource implements ByteSource {

    // 0: wraps a source under an async timeout, 1: reads from an input stream
    public final int type;
    public final Object primary;
    public final Object secondary;

    public TimeoutSource(InputStream inputStream, Timeout timeout) {
        this.type = 1;
        this.primary = timeout;
        this.secondary = inputStream;
    }

    public TimeoutSource(AsyncTimeout asyncTimeout, ByteSource source) {
        this.type = 0;
        this.secondary = asyncTimeout;
        this.primary = source;
    }

    @Override
    public final long read(DataBuffer readBuffer, long byteCount) {
        try {
            switch (type) {
                case 0: {
                    AsyncTimeout timeout = (AsyncTimeout) secondary;
                    // enter starts the timeout before the wrapped read; each path below then calls
                    // an exit.
                    timeout.enter();
                    long read;
                    try {
                        try {
                            // the wrapped source may throw IOException without declaring it
                            if (false) {
                                throw (IOException) null;
                            }
                            read = ((ByteSource) primary).read(readBuffer, byteCount);
                        } catch (IOException e) {
                            // exit(e) yields the exception that is thrown in its place; the outer
                            // catch then also calls exit(false) before rethrowing.
                            throw timeout.exit(e);
                        }
                    } catch (Throwable e) {
                        timeout.exit(false);
                        throw e;
                    }
                    // On a completed read, exit(true) ends the timeout before the count is
                    // returned.
                    timeout.exit(true);
                    return read;
                }
                default:
                    // Negative counts are rejected; zero returns 0 without touching the stream or
                    // the buffer.
                    if (byteCount < 0) {
                        throw new IllegalArgumentException(Strings.concat("byteCount < 0: ", byteCount));
                    } else if (byteCount == 0) {
                        return 0;
                    } else {
                        try {
                            ((Timeout) primary).throwIfReached();
                            // Asks for a tail segment with at least one free byte, so the read
                            // always has room.
                            Segment tail = readBuffer.writableSegment(1);
                            // Reads no more than fits in the segment, taking its capacity as 8192:
                            // with limit 8000 and byteCount 1000, at most 192 bytes are read.
                            int read = ((InputStream) secondary).read(tail.data, tail.limit, (int) Math.min(byteCount, (long) (8192 - tail.limit)));
                            // -1 marks end of stream and leaves the buffer unchanged.
                            if (read == -1) {
                                return -1;
                            }
                            // The segment limit and the buffer size both grow by the bytes read,
                            // keeping them in step.
                            tail.limit += read;
                            readBuffer.size += (long) read;
                            return (long) read;
                        } catch (AssertionError e2) {
                            Logger logger = IoUtils.logger;
                            // Only an AssertionError that has a cause and a "getsockname failed"
                            // message becomes an IOException; any other is rethrown unchanged.
                            if (e2.getCause() != null && e2.getMessage() != null
                                    && e2.getMessage().contains("getsockname failed")) {
                                throw new IOException(e2);
                            }
                            throw e2;
                        }
                    }
            }
        } catch (Throwable thrown) {
            // sneakyThrow lets checked exceptions pass through read, whose signature declares
            // none.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Timeout timeout() {
        switch (type) {
            case 0:
                return (AsyncTimeout) secondary;
            default:
                return (Timeout) primary;
        }
    }

    @Override
    public final void close() throws IOException {
        switch (type) {
            case 0: {
                AsyncTimeout timeout = (AsyncTimeout) secondary;
                try {
                    try {
                        ((ByteSource) primary).close();
                    } catch (IOException e) {
                        // As in read, an IOException from close goes through exit(e), and the
                        // outer catch then calls exit(false).
                        throw timeout.exit(e);
                    }
                } catch (Throwable e) {
                    timeout.exit(false);
                    throw e;
                }
                timeout.exit(true);
                return;
            }
            default:
                ((InputStream) secondary).close();
                return;
        }
    }

    @Override
    public final String toString() {
        switch (type) {
            case 0:
                // Each mode names the object it wraps, matching how the fields are laid out for
                // that type.
                return "AsyncTimeout.source(" + (ByteSource) primary + ")";
            default:
                return "source(" + (InputStream) secondary + ")";
        }
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
