/*
 * Models a string data item: a ULEB128 character count followed by modified UTF-8 bytes. readFrom
 * decodes the text to learn how many bytes it spans, rewinds, and copies those bytes into the
 * body, so value, key and raw bytes agree. Length, data and writing all delegate to the body.
 * readUtf8 is the shared decoder, also used by StringContent, and it reports malformed input by
 * throwing an undeclared IOException.
 */
package app.model;

import apk.sigblock.SigBlockRecord;
import app.adapters.SourceAdapter;
import app.input.ByteSource;
import app.io.ChunkReader;
import app.parser.Emitter;
import app.parser.Output;
import app.solitaire.DexSectionType;
import app.strings.RoomKt;
import app.text.Hex;
import app.visit.NodeVisitor;
import java.io.IOException;
import java.io.OutputStream;
import signature.Key2;
import signature.StringValue;

public final class Utf8String extends SectionItem implements Emitter, Comparable {
    public final StringContent body = new StringContent(this);
    public StringValue key;
    public String value;

    public Utf8String() {
        super(1);
        this.setChild(0, this.body);
        this.value = "";
    }

    @Override public DexSectionType getType() { return DexSectionType.STRING_DATA; }
    @Override public int getLength() { return this.body.getLength(); }

    @Override public void emit(Output out) {
        out.append('"');
        RoomKt.appendEscaped(out, this.value);
        out.append('"');
    }

    @Override public void scanKey(NodeVisitor visitor) {
        // Adds this item's byte length to the visitor's running offset until the target is
        // reached, so the offset counts the bytes of the items scanned before it.
        if (visitor.found) return;
        Object self = this;
        if (visitor.target == self) {
            visitor.found = true;
        } else {
            int len = this.body.getLength();
            if (!visitor.found && len != 0) {
                visitor.offset = visitor.offset + len;
            }
        }
    }

    @Override public void readFrom(ChunkReader r) {
        // With fewer than four bytes left nothing is read, leaving value empty and key null.
        if (r.available() < 4) return;
        int dataStart = r.position;
        ByteSource input = new SourceAdapter(5, r);
        String str = Utf8String.readUtf8(input);
        if (str.length() == 0) {
            str = "";
        }
        // The decode serves only to measure the encoded span; the reader then goes back to copy
        // the raw bytes.
        int totalSize = r.position - dataStart;
        r.seek(dataStart);
        // Keeps one byte more than the decoded span, covering the terminating zero byte of a dex
        // string, which readUtf8 does not consume.
        this.body.setSize(totalSize + 1, false);
        r.readFully(this.body.bytes);
        this.value = str;
        this.key = str.length() == 0 ? StringValue.EMPTY : new StringValue(str);
    }

    @Override public int compareTo(Object o) {
        Utf8String b = (Utf8String) o;
        // A null argument sorts after this item; otherwise items are ordered by their Java string
        // values.
        if (b == null) return -1;
        if (b == this) return 0;
        return this.value.compareTo(b.value);
    }

    @Override public Key2 getKey() { return this.key; }
    @Override public byte[] getData() { return this.body.getData(); }

    @Override public int writeBody(OutputStream out) throws IOException {
        return this.body.writeBody(out);
    }

    @Override public String toString() {
        String s = this.value;
        return s != null ? s : "NULL";
    }

    // Decodes a ULEB128 length followed by modified UTF-8 bytes
    public static String readUtf8(ByteSource input) {
        // The count is in decoded UTF-16 characters, not bytes, so the loop runs once per
        // character while outPos1 tracks the byte offset for error messages.
        int data1 = SigBlockRecord.readUleb128(input, 4);
        if (data1 < 0) {
            throw sneakyThrow(new IOException("bad utf-8 length " + data1));
        }
        // Grows with the decoded characters rather than the declared length
        StringBuilder buf = new StringBuilder();

        int outPos1 = 0;

        while (data1 > 0) {
            int b = input.read();
            char out;
            // High nibbles 0 to 7 are one-byte ASCII, 12 and 13 start two-byte forms, and 14
            // starts three-byte forms. Nibbles 8 to 11 and 15 are rejected, as is any negative
            // read result, since shifting keeps it negative.
            switch (b >> 4) {
                case 0: case 1: case 2: case 3:
                case 4: case 5: case 6: case 7:
                    // A raw zero byte is rejected because modified UTF-8 encodes NUL as C0 80.
                    if (b == 0) {
                        throwInvalidUtf8(b, outPos1);
                        // The return after each throwInvalidUtf8 call is never reached, since that
                        // method always throws.
                        return "";
                    }
                    out = (char)b;
                    outPos1++;
                    break;

                case 12: case 13: {
                    int b2 = input.read();
                    int lowByte = b2 & 255;
                    if ((b2 & 192) != 128) {
                        outPos1++;
                        throwInvalidUtf8(lowByte, outPos1);
                        return "";
                    }
                    // Example: C3 A9 gives (3 << 6) | 41 = 233, which is U+00E9; C0 80 gives 0 and
                    // is accepted.
                    int decoded = (b & 31) << 6 | b2 & 63;
                    // Only NUL may use the overlong two-byte form
                    if (decoded != 0 && decoded < 128) {
                        outPos1++;
                        throwInvalidUtf8(lowByte, outPos1);
                        return "";
                    }
                    out = (char)decoded;
                    outPos1 += 2;
                    break;
                }

                case 14: {
                    int b3 = input.read();
                    if ((b3 & 192) != 128) {
                        outPos1++;
                        throwInvalidUtf8(b3, outPos1);
                        return "";
                    }

                    int b4 = input.read();
                    if ((b4 & 192) != 128) {
                        outPos1 += 2;
                        throwInvalidUtf8(b4, outPos1);
                        return "";
                    }

                    // Example: E2 82 AC gives (2 << 12) | (2 << 6) | 44 = 8364, which is U+20AC.
                    // Results under 2048 are overlong and rejected.
                    int decoded = (b & 15) << 12 | (b3 & 63) << 6 | b4 & 63;
                    if (decoded < 2048) {
                        outPos1 += 2;
                        throwInvalidUtf8(b4, outPos1);
                        return "";
                    }
                    out = (char)decoded;
                    outPos1 += 3;
                    break;
                }

                default:
                    throwInvalidUtf8(b, outPos1);
                    return "";
            }

            buf.append(out);
            data1--;
        }

        return buf.toString();
    }

    public static void throwInvalidUtf8(int rawByte, int offset) {
        // Only the low byte is printed, as two hex digits, so the message never shows a negative
        // value.
        String hex = Hex.format("", (long)(byte)rawByte & 255L, 2);
        throw sneakyThrow(new IOException("bad utf-8 byte " + hex + " at offset " + offset));
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so the checked exception escapes without a throws
        // declaration. The RuntimeException return type lets callers write throw sneakyThrow(...)
        // to end a path.
        throw (T) thrown;
    }
}
