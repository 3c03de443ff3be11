/*
 * Record whose first 4 bytes hold an EntryType code; readFrom fills a buffer of the expected
 * length and, only when that code matches the expected type, goes on to read a subclass payload
 * after it.
 */
package apk.sigblock;

import K3.EntryType;
import T3.TreeNode;

import java.io.IOException;
import java.io.InputStream;

public abstract class SigBlockValueRecord extends SigBlockRecord {
    public final EntryType expectedType;
    public final int expectedLength;

    public SigBlockValueRecord(int length, EntryType type) {
        super(length, 0);
        this.expectedLength = length;
        this.expectedType = type;
    }

    /**
     * Returns null when the code matches no EntryType; a buffer shorter than 4 bytes is looked up
     * as code 0.
     */
    public final EntryType findType() {
        int localIntData = 0;
        if (getLength() >= 4) {
            localIntData = TreeNode.readInt(0, this.bytes);
        }
        for (EntryType type : EntryType.VALUES) {
            if (localIntData == type.code) {
                return type;
            }
        }
        return null;
    }

    public final boolean hasExpectedType() {
        return findType() == this.expectedType;
    }

    /**
     * Default payload reader consumes nothing; its returned count is added to the header bytes
     * read.
     */
    public int readPayload(InputStream stream) throws IOException {
        return 0;
    }

    public final void setType(EntryType id) {
        if (getLength() < 4) {
            return;
        }
        writeIntAt(0, id.code);
    }

    @Override
    public final int readFrom(InputStream stream) {
        try {
            ensureCapacity(this.expectedLength, false);
            byte[] buffer = this.bytes;
            int bytesOfDataRead = stream.read(buffer, 0, buffer.length);
            EntryType entryType = this.expectedType;
            // On a short read the short count is passed to ensureCapacity and a matching type code
            // is zeroed, so no payload is read after a truncated header.
            if (bytesOfDataRead != this.bytes.length) {
                ensureCapacity(bytesOfDataRead, false);
                if (findType() == entryType && getLength() >= 4) {
                    writeIntAt(0, 0);
                }
            }
            return findType() == entryType ? bytesOfDataRead + readPayload(stream) : bytesOfDataRead;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
