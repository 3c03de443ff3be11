/*
 * Array value node whose payload is a RootNode of child ValueNodes. readValue builds the children
 * from an array item, and getDescriptor derives an array type from the first child. emit prints
 * the children inside braces, separated by commas, one per line.
 */
package app.nbt;

import a4.NumericField;

import app.model.RootNode;

import signature.TypeDescriptor;

import app.parser.Output;

import app.codec2.ArrayItem;
import app.codec2.Item;

import java.io.IOException;
import java.util.Iterator;

public final class StructNode extends ValueNode implements Iterable {

    @Override
    public final void readValue(Item item) {
        for (Object next : ((ArrayItem) item).elements) {
            Item element = (Item) next;
            // Each element supplies its own node, which is attached before it reads its value, so
            // nested arrays fill recursively.
            ValueNode child = (ValueNode) element.getHolder().value.get();
            ((RootNode) this.payload).children.addChild(child);
            child.readValue(element);
        }
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        ValueNode child = ((RootNode) this.payload).getChild(0);
        if (child == null) {
            // With no children, no element type can be found, so a one-level Object array is used.
            return TypeDescriptor.OBJECT.withArrayDepth(1);
        }
        TypeDescriptor descriptor = child.getDescriptor();
        String rawDescriptor = descriptor.getDescriptor();
        int arrayDepth = 0;
        if (rawDescriptor != null && rawDescriptor.length() >= 2) {
            while (rawDescriptor.charAt(arrayDepth) == '[') {
                arrayDepth++;
            }
        }
        return descriptor.withArrayDepth(arrayDepth + 1);
    }

    @Override
    public final RuleSnapshot getFormat() {
        return RuleSnapshot.ARRAY;
    }

    @Override
    public final void copyFrom(ValueNode source) {
        super.copyFrom(source);
        ((RootNode) this.payload).copyChildren((RootNode) ((StructNode) source).payload);
    }

    @Override
    public final void emit(Output output) throws IOException {
        output.appendChar('{');
        output.indentIn();
        NumericField payload = this.payload;
        RootNode items = (RootNode) payload;
        int count = ((RootNode) payload).children.items.size();
        for (int i = 0; i < count; i++) {
            // Commas go only between elements, each one before every element after the first.
            if (i != 0) {
                output.appendChar(',');
            }
            output.newLine(1);
            items.getChild(i).emit(output);
        }
        output.indentOut();
        // An empty array closes on the same line, giving {}, while a filled one puts } on a new
        // line after the indent drops.
        if (count > 0) {
            output.newLine(1);
        }
        output.appendChar('}');
    }

    @Override
    public final Iterator iterator() {
        return ((RootNode) this.payload).iterator();
    }

    public StructNode(NumericField payload, RuleSnapshot type) {
        super(payload, type);
    }
}
