/*
 * One target entry of a packed switch, stored as a child of a SwitchTable. Its case value is the
 * table base plus its position. Its own stored value is a target offset relative to the first
 * owner of the table. Writes of the case value go to the table's data. The node it jumps to is
 * found lazily through the table's rule target and then cached in owner.
 */
package bytecode.nodes;

import app.parser.Output;
import fields.IntField;
import j$.util.Objects;
import linking.PdxValueSetter;
import text.Strings;

public final class SwitchCase extends IntField implements SwitchTarget {
    /**
     * Cached target node. resolveParent fills it, and setParent keeps it attached.
     */
    public Owner owner;

    public SwitchCase(int index) {
        super(index, 0);
    }

    /**
     * The new value is written into the table at this case's position, not into this field, and
     * only when it differs from get().
     */
    @Override
    public void set(int value) {
        if (value != get()) {
            ((SwitchTable) parent).table.setValueAt(position, value);
        }
    }

    /**
     * Stores the target relative to the table's first owner. Example: with that owner at offset
     * 0x20, setIndex(0x28) stores 8, and getAbsoluteIndex gives 0x28 again.
     */
    @Override
    public void setIndex(int id) {
        Owner base = ((SwitchTable) parent).table.getFirstOwner();
        int offset = base != null ? base.getOffset() : 0;

        super.set(id - offset);
    }

    public void setRaw(int value) {
        super.set(value);
    }

    public void copyFrom(SwitchCase other) {
        super.set(other.value);
    }

    public TableNode getTable() {
        return ((SwitchTable) parent).table;
    }

    /**
     * The case key is the table base plus this case's position. For example, base 10 and position
     * 2 give 12.
     */
    @Override
    public int get() {
        return (((SwitchTable) parent).table.base.get()) + position;
    }

    @Override
    public int getAbsoluteIndex() {
        Owner node = ((SwitchTable) parent).table.getFirstOwner();
        int offset = node != null ? node.getOffset() : 0;
        return offset + value;
    }

    @Override
    public void resetToBase() {
        Owner table = resolveParent();
        if (table == null) {
            return;
        }
        setIndex(table.getOffset());
    }

    @Override
    public String getLabel() {
        return Strings.prefixed(getAbsoluteIndex(), ":pswitch_");
    }

    @Override
    public boolean isResolved() {
        return (getTable().isRoot());
    }

    /**
     * Does nothing when the owner is already the same node. A non-null new owner is told to attach
     * this case.
     */
    @Override
    public void setParent(Owner owner) {
        if (owner != this.owner) {
            this.owner = owner;
            if (owner != null) {
                owner.attach(this);
            }
        }
    }

    /**
     * Looks up the node at the absolute target only while owner is null. If no owner is found, the
     * lookup runs again on the next call.
     */
    @Override
    public Owner resolveParent() {
        if (owner == null) {
            RuleTarget func = getTable().getRuleTarget();
            Owner locator = func != null ? func.findOwner(getAbsoluteIndex()) : null;
            setParent(locator);
        }
        return owner;
    }

    @Override
    public int getKind() {
        return 5;
    }

    @Override
    public int getSize() {
        return 0;
    }

    /**
     * Writes the same label and case value that emit writes, but without the leading byte 1.
     */
    @Override
    public void pdxEncode(Output out) {
        out.writeString(getLabel());
        out.writeText(Strings.formatNumber(get(), 1));
    }

    @Override
    public void emit(Output out) {
        out.writeByte(1);
        out.writeString(getLabel());
        out.writeText(Strings.formatNumber(get(), 1));
    }

    @Override
    public boolean acceptVisitor(Element visitor) {
        return PdxValueSetter.matchesNode(this, visitor);
    }

    @Override
    public int visitWith(Element visitor) {
        return PdxValueSetter.compareNodes(this, visitor);
    }

    /**
     * Equality needs the same position and the same parent object. hashCode uses only the
     * position, which fits with this.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SwitchCase that = (SwitchCase) o;
        return position == that.position &&
                parent == that.parent;
    }

    @Override
    public int hashCode() {
        return Objects.hash(position);
    }

    @Override
    public void register() {
        PdxValueSetter.link(this);
    }

    @Override
    public String toString() {
        return getLabel();
    }
}
