/*
 * Base for numeric-field records that read themselves from a stream, with helpers for
 * little-endian and ULEB128 encoding, unsigned reads and positioned writes into the byte buffer.
 * onEvent either passes the event's reader to the subclass readFrom or defers to the parent,
 * chosen by the mode fixed at construction. Board lookups go through BoardLookup and give null
 * when no board is found.
 */
package apk.sigblock;

import T3.TreeNode;
import T6.BoardLookup;
import Z3.ChunkReader;
import a4.NumericField;
import i4.BoardOwner;
import j3.ComposeNodeSetter;
import o4.ByteSource;
import app.solitaire.Board;
import app.solitaire.DexSectionType;
import app.solitaire.Pile;

import java.io.IOException;
import java.io.InputStream;

public abstract class SigBlockRecord extends NumericField implements BoardOwner {

    @Override
    public void onEvent(ChunkReader reader) {
        // Mode 0 reads the record from the ChunkReader itself, used as an InputStream; any other
        // mode defers to NumericField.
        switch (this.onEventMode) {
            case 0:
                readFrom(reader);
                return;
            default:
                super.onEvent(reader);
                return;
        }
    }

    public abstract int readFrom(InputStream stream);

    public final int onEventMode;

    public SigBlockRecord(int numericSize, int leafByteCount) {
        super(numericSize);
        this.onEventMode = leafByteCount;
    }

    /**
     * Writes the low offset bytes of value into bytes[0..offset), lowest byte first, so offset 2
     * and value 0x1234 give 0x34 then 0x12; nothing is written when offset exceeds the array
     * length.
     */
    public static void writeLittleEndian(int offset, long value, byte[] bytes) {
        if (offset > bytes.length) {
            return;
        }
        for (int bytesOfDataWritten = 0; bytesOfDataWritten < offset; bytesOfDataWritten++) {
            bytes[bytesOfDataWritten] = (byte) (value & 255);
            value >>>= 8;
        }
    }

    /**
     * Decodes up to endIndex bytes, 7 bits each with the lowest group first, stopping at the first
     * byte below 128: 0xAC then 0x02 gives 44 | (2 << 7) = 300.
     */
    public static int readUleb128(ByteSource source, int endIndex) {
        try {
            int bytesOfDataRead = 0;
            int lastByteRead = 128;
            int localIntData = 0;
            while (lastByteRead > 127 && bytesOfDataRead < endIndex) {
                lastByteRead = source.read();
                localIntData |= (lastByteRead & 127) << (bytesOfDataRead * 7);
                bytesOfDataRead++;
            }
            // A continuation bit still set after endIndex bytes means the encoding ran too long.
            if (lastByteRead > 127) {
                throw new IOException(ComposeNodeSetter.numbered(endIndex, "Invalid uleb128 integer, size = "));
            }
            // When all endIndex bytes were consumed, a last byte whose low four bits exceed 7 is
            // rejected as out of range.
            if (bytesOfDataRead == endIndex && 7 < (lastByteRead & 15)) {
                throw new IOException(ComposeNodeSetter.numbered(endIndex, "Encountered valid uleb128 that is out of range, size = "));
            }
            return localIntData;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Encodes value as unsigned ULEB128 starting at index 0 and returns the byte count: 300 writes
     * 0xAC then 0x02 and returns 2; a negative int is treated as unsigned and takes 5 bytes, so
     * the array needs that much room.
     */
    public static int writeUleb128(int value, byte[] bytes) {
        int bytesOfDataWritten;
        int bytesOfDataWritten2 = 0;
        while (true) {
            long unsignedInt = value;
            bytesOfDataWritten = bytesOfDataWritten2;
            if ((4294967295L & unsignedInt) <= 127) {
                break;
            }
            bytes[bytesOfDataWritten2] = (byte) ((value & 127) | 128);
            value >>>= 7;
            bytesOfDataWritten2++;
        }
        bytes[bytesOfDataWritten] = (byte) value;
        return bytesOfDataWritten + 1;
    }

    /**
     * Masks to unsigned, so a stored -1 reads as 4294967295.
     */
    public long readUint32(int offset) {
        return TreeNode.readInt(offset, this.bytes) & 4294967295L;
    }

    public Pile findPile(DexSectionType sectionType) {
        Board board = getBoard();
        if (board != null) {
            return board.findPile(sectionType);
        }
        return null;
    }

    /**
     * Masks to unsigned, so a stored -1 reads as 65535.
     */
    public int readUint16(int offset) {
        return TreeNode.readShort(offset, this.bytes) & 65535;
    }

    /**
     * Grows the buffer when the write would pass its current length, then copies; an empty source
     * or a non-positive length writes nothing.
     */
    public void writeBytesAt(int srcOffset, int dstOffset, int length, byte[] src) {
        if (length <= 0 || src.length == 0) {
            return;
        }
        if (dstOffset + length > getLength()) {
            ensureCapacity(dstOffset + length, false);
        }
        System.arraycopy(src, srcOffset, this.bytes, dstOffset, length);
    }

    public void writeIntAt(int offset, int value) {
        TreeNode.writeInt(offset, this.bytes, value);
    }

    /**
     * Writes dstOffset, cut to its low 32 bits, at byte position srcOffset.
     */
    public void writeLongAsInt(int srcOffset, long dstOffset) {
        TreeNode.writeInt(srcOffset, this.bytes, (int) dstOffset);
    }

    public void writeLongAt(int offset, long value) {
        TreeNode.writeLong(offset, value, this.bytes);
    }

    public void writeShortAt(int offset, int value) {
        TreeNode.writeShort(this.bytes, offset, (short) value);
    }

    @Override
    public Pile getOwnerRenderer(DexSectionType sectionType) {
        Board board = getBoard();
        if (board != null) {
            return board.getGroup(sectionType);
        }
        return null;
    }

    @Override
    public Board getBoard() {
        return BoardLookup.find(this);
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
