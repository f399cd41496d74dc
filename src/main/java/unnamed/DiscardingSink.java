package unnamed;

public final class DiscardingSink implements DataSink {
    @Override
    public final void close() {
    }

    @Override
    public final void flush() {
    }

    @Override
    public final Timeout timeout() {
        return Timeout.NONE;
    }

    @Override
    public final void write(DataBuffer buffer, long byteCount) {
        // Skips byteCount bytes, so the source buffer drains without storing anything.
        buffer.skip(byteCount);
    }
}
