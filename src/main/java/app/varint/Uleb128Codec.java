/*
 * Reads and writes unsigned LEB128 values through SigBlockRecord helpers and keeps the raw encoded
 * bytes in its buffer. wide passes 5 instead of 4 as the limit argument to the reader and sizes
 * the write buffer to match.
 */
package app.varint;

import apk.sigblock.SigBlockRecord;

import chunk.ChunkReader;

import streams.StreamAdapter;

public class Uleb128Codec extends ValueCodec {
    public final boolean wide;

    public Uleb128Codec(boolean wide) {
        super(1, 1);
        this.wide = wide;
    }

    @Override
    public final int readValue(ChunkReader chunkReader) {
        int start = chunkReader.position;
        int value = SigBlockRecord.readUleb128(new StreamAdapter(5, chunkReader), this.wide ? 5 : 4);
        int length = chunkReader.position - start;
        // Seeks back and re-reads so the buffer holds exactly the bytes that were consumed.
        chunkReader.seek(start);
        resize(length, false);
        chunkReader.readFully(this.data);
        return value;
    }

    @Override
    public final void writeValue(int value) {
        // Sized to the largest possible encoding first, then trimmed to the byte count that
        // writeUleb128 returns.
        resize(this.wide ? 5 : 4, false);
        resize(SigBlockRecord.writeUleb128(value, this.data), false);
    }
}
