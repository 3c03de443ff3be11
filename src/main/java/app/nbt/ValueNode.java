/*
 * Base for typed value nodes, each a two-child node made of a one-byte header and a payload. The
 * header starts as the format code. setLength later ORs that code with a value shifted left by 5,
 * and getLength reads it back. Subclasses fill the header and payload in readValue.
 */
package app.nbt;

import X3.FixedChildNode;
import a4.NumericField;
import a4.ZipCounter;

import j$.util.Objects;

import java.io.IOException;

import signature.TypeDescriptor;

import app.parser.Emitter;
import app.parser.Output;

import app.codec2.Item;

public abstract class ValueNode extends FixedChildNode implements Emitter {
    public final ZipCounter header;
    public final NumericField payload;
    public boolean flag;

    public ValueNode(NumericField payload, RuleSnapshot type) {
        super(2);
        // The one-byte header becomes child 0 and the payload child 1.
        this.header = new ZipCounter(1, 1);
        this.payload = payload;
        setChild(0, this.header);
        setChild(1, payload);
        this.header.writeByte((byte) type.code);
    }

    // The value argument is kept in the upper three bits of the header byte.
    public final int getLength() {
        return this.header.readByte() >>> 5;
    }

    public void copyFrom(ValueNode source) {
        // Only the header byte is copied; subclasses that need their payload copied do that after
        // calling this.
        this.header.writeByte(source.header.bytes[0]);
    }

    public final void setLength(int rawLength) {
        // For example, length 3 with format code c stores c | 0x60.
        this.header.writeByte((byte) (getFormat().code | (rawLength << 5)));
    }

    public TypeDescriptor getDescriptor() {
        return TypeDescriptor.OBJECT;
    }

    public abstract RuleSnapshot getFormat();

    public abstract void readValue(Item item);

    @Override // app.parser.Emitter
    public void emit(Output output) throws IOException {
        NumericField p = this.payload;
        // A payload that is not an Emitter, including null, produces no output.
        if (p instanceof Emitter) {
            ((Emitter) p).emit(output);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        // Objects.equals lets two null payloads compare equal.
        return Objects.equals(this.payload, ((ValueNode) obj).payload);
    }

    @Override
    public int hashCode() {
        // Mixes in the format code, so equal payloads under different formats can hash
        // differently.
        return this.payload.hashCode() + ((getFormat().code + 31) * 31);
    }

    @Override
    public String toString() {
        return String.valueOf(this.payload);
    }
}
