/*
 * Numeric value node whose kind, 0 to 5, selects byte, char, double, float, long or short.
 * readValue writes the item's value into the payload writer and records one less than the writer's
 * length in the header. describe, emit and toString read the stored bits back. For double and
 * float, they first shift the bits left to undo the dropping of low zero bytes.
 */
package app.nbt;

import L3.SigBlockRecord;

import Z.RoomKt;

import j3.ComposeNodeSetter;

import signature.TypeDescriptor;

import app.parser.Output;

import app.codec2.ByteItem;
import app.codec2.CharItem;
import app.codec2.DoubleItem;
import app.codec2.FloatItem;
import app.codec2.Item;
import app.codec2.LongLiteral;
import app.codec2.ShortLiteral;

import y4.Formatter;

import java.io.IOException;

public final class NumberNode extends RuleIdQuery {
    /**
     * Fixed at construction; every switch below branches on it.
     */
    public final int kind;

    public NumberNode(int kind) {
        // Kind 0, and any value outside 1 to 5, selects BYTE here.
        super(switch (kind) {
            case 1 -> RuleSnapshot.CHAR;
            case 2 -> RuleSnapshot.DOUBLE;
            case 3 -> RuleSnapshot.FLOAT;
            case 4 -> RuleSnapshot.LONG;
            case 5 -> RuleSnapshot.SHORT;
            default -> RuleSnapshot.BYTE;
        });
        this.kind = kind;
    }

    @Override
    public final void readValue(Item item) {
        switch (this.kind) {
            case 0: {
                ByteItem byteItem = (ByteItem) item;
                IconEffectOptions writer = (IconEffectOptions) this.payload;
                // One byte is reserved and filled directly with the byte value.
                writer.resize(1, false);
                writer.bytes[0] = byteItem.value;
                setLength(writer.getLength() - 1);
                break;
            }
            case 1: {
                CharItem charItem = (CharItem) item;
                IconEffectOptions writer = (IconEffectOptions) this.payload;
                // The char is masked to its unsigned 16-bit value before it is written.
                writer.writeUnsigned(charItem.value & 0xFFFF);
                setLength(writer.getLength() - 1);
                break;
            }
            case 2: {
                DoubleItem doubleItem = (DoubleItem) item;
                long bits = Double.doubleToLongBits(doubleItem.value);
                // Low-order zero bytes are dropped, at most 7, so one byte always stays. For 1.0,
                // the bits 0x3FF0000000000000 lose six bytes, leaving 0x3FF0 and a byteCount of 2.
                int trailingZeros = 0;
                while (trailingZeros < 7 && (bits & 255) == 0) {
                    bits >>>= 8;
                    trailingZeros++;
                }
                int byteCount = 8 - trailingZeros;
                IconEffectOptions writer = (IconEffectOptions) this.payload;
                writer.resize(byteCount, false);
                // The remaining byteCount bytes are written little-endian into the resized buffer.
                SigBlockRecord.writeLittleEndian(byteCount, bits, writer.bytes);
                setLength(writer.getLength() - 1);
                break;
            }
            case 3: {
                FloatItem floatItem = (FloatItem) item;
                int bits = Float.floatToIntBits(floatItem.value);
                int trailingZeros = 0;
                // The same trimming over four bytes, with at most 3 dropped; 1.0f, with bits
                // 0x3F800000, loses two bytes and keeps 0x3F80.
                while (trailingZeros < 3 && (bits & 255) == 0) {
                    bits >>>= 8;
                    trailingZeros++;
                }
                // Masking to an unsigned long stops a set sign bit from spreading into the upper
                // 32 bits.
                long trimmedBits = bits & 0xFFFFFFFFL;
                int byteCount = 4 - trailingZeros;
                IconEffectOptions writer = (IconEffectOptions) this.payload;
                writer.resize(byteCount, false);
                SigBlockRecord.writeLittleEndian(byteCount, trimmedBits, writer.bytes);
                setLength(writer.getLength() - 1);
                break;
            }
            case 4: {
                LongLiteral longItem = (LongLiteral) item;
                long value = longItem.value;
                // A negative long that survives a round trip through int is written by writeInt
                // instead, and the method returns before the long writer is used.
                if (value < 0) {
                    int truncated = (int) value;
                    if (truncated == value) {
                        writeInt(truncated);
                        return;
                    }
                }
                IconEffectOptions encoder = (IconEffectOptions) this.payload;
                // The first argument tells writeLongValue whether the value is negative.
                encoder.writeLongValue(value < 0, value);
                setLength(encoder.getLength() - 1);
                break;
            }
            default: {
                ShortLiteral shortItem = (ShortLiteral) item;
                // Kind 5, and any kind not handled above, takes this path.
                writeShort(shortItem.value);
                break;
            }
        }
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        // Kind 5 and any unlisted kind map to SHORT.
        switch (this.kind) {
            case 0: {
                return TypeDescriptor.BYTE;
            }
            case 1: {
                return TypeDescriptor.CHAR;
            }
            case 2: {
                return TypeDescriptor.DOUBLE;
            }
            case 3: {
                return TypeDescriptor.FLOAT;
            }
            case 4: {
                return TypeDescriptor.LONG;
            }
            default: {
                return TypeDescriptor.SHORT;
            }
        }
    }

    @Override
    public final RuleSnapshot getFormat() {
        switch (this.kind) {
            case 0: {
                return RuleSnapshot.BYTE;
            }
            case 1: {
                return RuleSnapshot.CHAR;
            }
            case 2: {
                return RuleSnapshot.DOUBLE;
            }
            case 3: {
                return RuleSnapshot.FLOAT;
            }
            case 4: {
                return RuleSnapshot.LONG;
            }
            default: {
                return RuleSnapshot.SHORT;
            }
        }
    }

    @Override
    public final String describe() {
        switch (this.kind) {
            case 0: {
                // Each kind gets its own suffix: t for byte, C for char, L for the double and
                // float bits, hex with L for long, and S for short.
                return Formatter.format((byte) getValue()) + "t";
            }
            case 1: {
                IconEffectOptions reader = (IconEffectOptions) this.payload;
                long bits = reader.readBits();
                char value = (char) (bits & 0xFFFF);
                return Formatter.format(value) + "C";
            }
            case 2: {
                int length = getLength();
                // This undoes the trimming. When the header holds length 1, the shift is 48, so
                // 0x3FF0 becomes 0x3FF0000000000000 again.
                int shift = (7 - length) * 8;
                long signExtended = ((IconEffectOptions) this.payload).readBits() << shift;
                return Formatter.formatBits(8, signExtended) + "L";
            }
            case 3: {
                IconEffectOptions reader = (IconEffectOptions) this.payload;
                long val = reader.readBits();
                int length = getLength();
                // A float is printed from its stored bits, shifted back by (3 - length) bytes, with an L suffix.
                int shift = (3 - length) * 8;
                return Formatter.formatBits(4, val << shift) + "L";
            }
            case 4: {
                StringBuilder builder = new StringBuilder();
                String sign = "0x";
                long value = getValue();
                // A negative value is formatted from its magnitude with the -0x prefix, so -255 is
                // formatted from 255.
                if (value < 0) {
                    value = -value;
                    sign = "-0x";
                }
                return ComposeNodeSetter.appendAndBuild(builder, Formatter.formatHex(sign, value, 1), "L");
            }
            default: {
                return Formatter.format((short) getValue()) + "S";
            }
        }
    }

    @Override
    public void emit(Output output) throws IOException {
        switch (this.kind) {
            case 1: {
                long bits = ((IconEffectOptions) this.payload).readBits();
                char value = (char) (bits & 0xFFFF);
                RoomKt.writeChar(output, value);
                break;
            }
            case 2: {
                int length = getLength();
                int shift = (7 - length) * 8;
                double value = Double.longBitsToDouble(((IconEffectOptions) this.payload).readBits() << shift);
                output.getClass();
                output.append(Double.toString(value));
                break;
            }
            case 3: {
                int length = getLength();
                int shift = (3 - length) * 8;
                // With length 1, the shift is 16, which restores 0x3F80 to 0x3F800000; that prints
                // as 1.0 followed by f.
                float value = Float.intBitsToFloat((int) (((IconEffectOptions) this.payload).readBits() << shift));
                output.getClass();
                output.append(Float.toString(value));
                output.appendChar('f');
                break;
            }
            case 4: {
                super.emit(output);
                // Longs also get their decimal value added as a comment after the base output.
                output.appendComment(Long.toString(getValue()));
                break;
            }
            // Byte, short and any other kind use the base emit.
            default: {
                super.emit(output);
                break;
            }
        }
    }

    @Override
    public String toString() {
        char value;
        switch (this.kind) {
            case 1: {
                long bits = ((IconEffectOptions) this.payload).readBits();
                value = (char) (bits & 0xFFFF);
                StringBuilder buf = new StringBuilder();
                try {
                    RoomKt.writeChar(buf, value);
                } catch (IOException iOException) {
                    // a StringBuilder does not throw
                }
                return buf.toString();
            }
            case 2: {
                String desc = describe();
                int length = getLength();
                int shift = (7 - length) * 8;
                double val = Double.longBitsToDouble(((IconEffectOptions) this.payload).readBits() << shift);
                // Double, float and long kinds add the decoded value after " # " to the describe
                // text.
                return desc + " # " + val;
            }
            case 3: {
                String desc = describe();
                int length = getLength();
                int shift = (3 - length) * 8;
                float val = Float.intBitsToFloat((int) (((IconEffectOptions) this.payload).readBits() << shift));
                return desc + " # " + val;
            }
            case 4: {
                String desc = describe();
                long val = getValue();
                return desc + " # " + val;
            }
        }
        // Byte and short kinds fall through to the base toString.
        return super.toString();
    }
}
