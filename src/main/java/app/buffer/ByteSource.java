/*
 * Gives offset-based access to a sized run of bytes: copy them into a buffer, push them to a
 * ByteSink, wrap them as a buffer, or narrow to a sub-range.
 */
package app.buffer;

import java.io.IOException;
import java.nio.ByteBuffer;

public interface ByteSource {
    void copyTo(long offset, int size, ByteBuffer byteBuffer) throws IOException;

    void feed(long offset, long size, ByteSink byteSink) throws IOException;

    ByteBuffer getByteBuffer(long offset, int size) throws IOException;

    long size();

    ByteSource slice(long offset, long size);
}
