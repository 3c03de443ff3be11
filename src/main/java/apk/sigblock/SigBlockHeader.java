/*
 * Record whose buffer is sized to 24 bytes and filled straight from a stream; toString shows the
 * first 8 bytes as a long followed by up to 16 further bytes as text in brackets.
 */
package apk.sigblock;

import T3.TreeNode;
import j3.ComposeNodeSetter;

import java.io.InputStream;

public final class SigBlockHeader extends SigBlockRecord {
    public static final byte[] MAGIC = {65, 80, 75, 32, 83, 105, 103, 32, 66, 108, 111, 99, 107, 32, 52, 50};

    public SigBlockHeader(int numericSize, int mode) {
        super(numericSize, mode);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(TreeNode.readLong(0, this.bytes));
        sb.append(" [");
        // Count of bytes after the leading long; a 24-byte buffer gives 16, so the text covers
        // bytes 8 to 23, and a buffer of 8 bytes or fewer gives empty brackets.
        int int64Size = this.bytes.length - 8;
        byte[] tail;
        if (int64Size <= 0) {
            tail = new byte[0];
        } else {
            int len = 16 > int64Size ? int64Size : 16;
            tail = new byte[len];
            System.arraycopy(this.bytes, 8, tail, 0, len);
        }
        // new String decodes the tail with the platform default charset.
        return ComposeNodeSetter.concat(sb, new String(tail), "]");
    }

    @Override
    public final int readFrom(InputStream stream) {
        try {
            ensureCapacity(24, false);
            byte[] buffer = this.bytes;
            // Returns whatever count stream.read reports, which can be fewer than 24.
            return stream.read(buffer, 0, buffer.length);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
