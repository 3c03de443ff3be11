/*
 * Reads and writes signed LEB128 integers: seven bits per byte, low group first, with the high bit
 * set on every byte except the last. readValue decodes at most five bytes, sign-extends the
 * result, then seeks back and copies the raw bytes into its own buffer. writeValue encodes into at
 * most five bytes and trims the buffer to the length actually used.
 */
package app.varint;

import chunk.ChunkReader;

import java.io.IOException;

public final class Sleb128Codec extends ValueCodec {
    @Override
    public final int readValue(ChunkReader chunkReader) {
        try {
            int start = chunkReader.position;
            // Starts above 127 so that the loop reads at least one byte.
            int current = 128;
            int count = 0;
            int result = 0;
            // Stops at the first byte without the high bit, or after five bytes.
            for (; current > 127 && count < 5; count++) {
                current = chunkReader.read();
                // Running out of input (-1) raises an IOException.
                if (current == -1) {
                    throw new IOException("Finished reading: " + chunkReader);
                }
                result |= (current & 127) << count * 7;
            }
            // Five bytes that all carry the high bit are rejected.
            if (count == 5 && current > 127) {
                throw new IOException("Invalid sleb128 integer");
            }
            // sign-extend from the last bit read
            int shift = Math.max(32 - count * 7, 0);
            // For example, the single byte 0x7F gives result 127, count 1 and shift 25, and 127 <<
            // 25 >> 25 is -1. With five bytes the shift is 0 and no extension happens.
            int value = result << shift >> shift;
            int length = chunkReader.position - start;
            // Re-reads the same span so the buffer holds exactly the encoded bytes. For example, a
            // value encoded in 2 bytes leaves the buffer 2 bytes long.
            chunkReader.seek(start);
            resize(length, false);
            chunkReader.readFully(this.data);
            return value;
        } catch (Throwable thrown) {
            // Rethrows the IOException unchanged even though readValue declares no checked
            // exceptions.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void writeValue(int value) {
        // Five 7-bit groups (35 bits) are enough for any 32-bit int.
        resize(5, false);
        byte[] bArr = this.data;
        int length = 0;
        if (value >= 0) {
            // Continues while the value is above 63, so the last byte has bit 6 clear and decodes
            // as non-negative. For example, 64 encodes as 0xC0 0x00.
            for (; value > 63; value >>>= 7) {
                bArr[length] = (byte) (value & 127 | 128);
                length++;
            }
            bArr[length] = (byte) (value & 127);
        } else {
            // Continues while the value is below -64, so the last byte has bit 6 set. For example,
            // -1 encodes as 0x7F and -65 as 0xBF 0x7F.
            for (; value < -64; value >>= 7) {
                bArr[length] = (byte) (value & 127 | 128);
                length++;
            }
            bArr[length] = (byte) (value & 127);
        }
        // Counts the final byte, which the loops do not count.
        length++;
        resize(length, false);
    }

    public Sleb128Codec(int initialSize, int unitSize) {
        super(initialSize, unitSize);
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
