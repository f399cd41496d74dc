/*
 * Declares a byte sink that is also a WritableByteChannel. Every write method except writeAll
 * returns the sink so calls can be chained, and flush, emit and emitCompleteSegments are declared
 * separately from the writes.
 */
package unnamed;

import java.nio.channels.WritableByteChannel;

public interface ByteSink extends DataSink, WritableByteChannel {
    DataBuffer buffer();
    ByteSink write(byte[] source, int offset, int byteCount);
    long writeAll(DataSource source);
    @Override
    void flush();
    ByteSink emit();
    ByteSink emitCompleteSegments();
    ByteSink write(byte[] byteArray);
    ByteSink writeByteString(ByteSequence byteString);
    ByteSink writeUtf8(String string);
    ByteSink writeDecimalLong(long v);
    ByteSink writeInt(int i);
    ByteSink writeIntLe(int i);
    ByteSink writeLong(long value);
    ByteSink writeShort(int s);
}
