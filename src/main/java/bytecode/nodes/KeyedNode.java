/*
 * Node whose identity adds a type key: slot 0 holds a TreeValue cell for the TYPE section and slot
 * 1 the label. Key, hash share and definition all read the cell's current value, and debug info
 * fills the cell before the inherited positions.
 */
package bytecode.nodes;

import app.codec2.LabeledRange;
import app.codec2.RangeValue;
import app.items.TypeItem;
import app.parser.Rule;
import app.solitaire.DexSectionType;
import app.tree2.TreeValue;
import app.util.Util;
import signature.Key2;
import signature.KeyHolder;
import signature.TypeDescriptor;

public class KeyedNode extends BaseNode {

    public final TreeValue cell;

    public KeyedNode() {
        super(1);
        this.cell = new TreeValue(1, DexSectionType.TYPE);
        setChild(0, this.cell);
    }

    @Override
    public final void applyDebugInfo(RangeValue info) {
        // The info must be a LabeledRange; any other RangeValue fails this cast before anything is
        // written.
        LabeledRange debug = (LabeledRange) info;
        this.cell.setValue(debug.label);
        super.applyDebugInfo(info);
    }

    @Override
    public final TypeDescriptor getKey() {
        KeyHolder bond = getCell().value;
        return (TypeDescriptor) (bond != null ? bond.getKey() : null);
    }

    @Override
    public final int keyHash() {
        TypeDescriptor key = getKey();
        return key != null ? key.hashCode() : 0;
    }

    @Override
    public final TypeItem getDefinition() {
        // Null when the cell is empty; a non-null value must be a TypeItem.
        return (TypeItem) getCell().value;
    }

    @Override
    public final boolean matchesExtra(BaseNode other) {
        TypeDescriptor thisKey = getKey();
        TypeDescriptor otherKey = other.getKey();
        return Util.areEqual(thisKey, otherKey);
    }

    public TreeValue getCell() {
        return this.cell;
    }

    /**
     * Upper must be a KeyedNode and both nodes need a label; copies the label value and the key,
     * or null when upper's cell is empty.
     */
    public void copyKeyFrom(BaseNode upper) {
        this.label.setValue(upper.label.value);
        KeyHolder upperValue = ((KeyedNode) upper).cell.value;
        Key2 upperKey = upperValue != null ? upperValue.getKey() : null;
        this.cell.setValue(upperKey);
    }

    @Override
    public final Rule getRule() {
        return Rule.KEYED;
    }

    /**
     * Calls BaseNode() implicitly, so there are no slots, no label and no cell; DelegatingNode
     * supplies both from its delegate.
     */
    public KeyedNode(int ignored) {
        this.cell = null;
    }
}
