/*
 * Receives bytes pushed to it, either as a ByteBuffer or as an array range.
 */
package app.buffer;

import java.io.IOException;
import java.nio.ByteBuffer;

public interface ByteSink {
    void consume(ByteBuffer byteBuffer) throws IOException;

    void consume(byte[] bytes, int offset, int length) throws IOException;
}
