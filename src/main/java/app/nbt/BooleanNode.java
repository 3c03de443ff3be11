/*
 * Boolean value node with a null payload. The truth value lives only in the header's length bits,
 * 1 for true and 0 for false. readValue, emit, equals, hashCode and toString all read or write it
 * through getLength.
 */
package app.nbt;

import signature.TypeDescriptor;

import app.parser.Output;

import app.codec2.BooleanItem;
import app.codec2.Item;

public final class BooleanNode extends ValueNode {
    public BooleanNode() {
        super(null, RuleSnapshot.BOOLEAN);
    }

    @Override // app.nbt.ValueNode
    public final void readValue(Item item) {
        setLength(((BooleanItem) item).value ? 1 : 0);
    }

    @Override // app.nbt.ValueNode
    public final TypeDescriptor getDescriptor() {
        return TypeDescriptor.BOOLEAN;
    }

    @Override // app.nbt.ValueNode
    public final RuleSnapshot getFormat() {
        return RuleSnapshot.BOOLEAN;
    }

    @Override // app.nbt.ValueNode, app.parser.Emitter
    public final void emit(Output output) {
        output.append(Boolean.toString(getLength() == 1));
    }

    @Override // app.nbt.ValueNode
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || BooleanNode.class != obj.getClass()) {
            return false;
        }
        // Compares only the flags, because the payload is null for every instance.
        return (getLength() == 1) == (((BooleanNode) obj).getLength() == 1);
    }

    @Override // app.nbt.ValueNode
    public final int hashCode() {
        // Gives 1922 for false and 1923 for true without touching the null payload that the base
        // hashCode would read.
        return getLength() + 1922;
    }

    @Override // app.nbt.ValueNode
    public final String toString() {
        return Boolean.toString(getLength() == 1);
    }
}
