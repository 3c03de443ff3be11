/*
 * Represents a property reference item and writes it out as a rule. emit writes the selector built
 * from tail.value, followed by the items named by itemsRef, then the block content, then an
 * optional " = value" and finally the references inside a block. Before the value is written, the
 * nearest Anchor ancestor is refreshed. toString picks a short form depending on whether the
 * property is special or has content.
 */
package app.model;

import app.block.Block;
import app.checks.Checks;
import app.format.Formatter;
import app.format.Kind;
import app.format.Ops;
import app.format.Range;
import app.iterators.ArrayFilterIterator;
import app.iterators.ConcatIterator;
import app.iterators.EmptyIterator;
import app.nbt.ValueNode;
import app.parser.Output;
import app.parser.Rule;
import app.solitaire.DexSectionType;
import signature.Key2;
import signature.PropertyKey;

import java.io.IOException;
import java.util.Iterator;

/**
 * A property item: its selector, the referenced items, its content, an optional assigned
 * value and its references.
 */
public final class Property extends ReferenceItem {

    public Property( int location, DexSectionType section ) { super(location, section); }
    /**
     * The value assigned to this property, or null.
     */
    public ValueNode valueNode;

    public final ArrayFilterIterator buildSelector() {
        // The selector range is built from tail.value with 0 as its second argument.
        int offset = tail.value;

        var range = new Range(offset,0);
        return new ArrayFilterIterator(Kind.PROPERTY,  range );
    }

    /**
     * The same key as getKey, typed as PropertyKey.
     */
    public final PropertyKey getPropertyKey() { return (PropertyKey) super.getKey(); }

    @Override
    public final Key2 getKey() { return (PropertyKey) super.getKey(); }

    @Override
    public final void emit( Output output ) throws IOException {
        output.indent(1);
        Rule rule = Rule.DEFAULT;
        rule.begin(output);

        // Without itemsRef the empty iterator is used, so only the selector is written.
        final Iterator objectIterator = itemsRef != null ?
            new ArrayFilterIterator(Ops.ITEMS, new Range(itemsRef.value, 3))
            : EmptyIterator.INSTANCE;
        final Iterator valueIterator = buildSelector();
        // The selector values come before the items.
        output.emitAll(ConcatIterator.concat(valueIterator, objectIterator));
        ((Block) content).emitContent(output, false);
        ValueNode valueNode = this.valueNode;
        if(valueNode != null) {
            // The field is read again after the anchor refresh, and whatever it holds afterwards
            // is written; if it is now null, the assignment is left out.
            Anchor location = (Anchor) findAncestorByType(Anchor.class);
            if(location!=null) {
                location.refresh();
                valueNode = this.valueNode;
            }
        }
        if(valueNode!=null) {
            // Writes the three characters of " = ".
            output.write(" = ", 0, 3);
            valueNode.emit(output);
        }

        Iterator i = getReferences();
        // With no references the method returns here, before the block is opened.
        if(!i.hasNext()) return;

        output.openBlock();
        output.writeEach(i);
        output.closeBlock();

        rule.end(output);
    }

    @Override
    public String toString() {
        // Special properties show the rule and key; properties with content use Output.describe;
        // all others show the formatted selector and head.value.
        if(Checks.isSpecial(this)) return Rule.DEFAULT + " " + (PropertyKey) super.getKey();

        if(content != null) return Output.describe(this);

        return Rule.DEFAULT + " " + Formatter.format(buildSelector()) + " " + head.value;
    }

    @Override
    public final Rule getRule() {
        throw null;
    }
}
