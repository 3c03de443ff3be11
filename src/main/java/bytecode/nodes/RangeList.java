/*
 * A list view of the slots of a SlotAccessor, with each index wrapped in a new RangeElement. It
 * can print the slots, and it compares and hashes them element by element. It stores no elements
 * of its own, so size and contents follow the instruction as it changes.
 */
package bytecode.nodes;

import app.iterators.IndexedList;
import app.iterators.NonNullListIterator;
import app.model.MethodBody;
import app.parser.Emitter;
import app.parser.Output;
import java.util.Iterator;
import ranges.FixedRange;
import ranges.RangeValue;

public final class RangeList implements IndexedList, Iterable, Emitter {
    public final MethodBody owner;
    public final SlotAccessor slots;

    public RangeList(MethodBody owner, SlotAccessor slots) {
        this.owner = owner;
        this.slots = slots;
    }

    @Override
    public int size() {
        return slots.getSlotCount();
    }

    /**
     * A new RangeElement is made on every call, so the same index returns objects that are equal
     * but not identical.
     */
    @Override
    public RangeElement get(int index) {
        return new RangeElement(owner, slots, index);
    }

    @Override
    public Iterator iterator() {
        return new NonNullListIterator(this);
    }

    /**
     * The cast needs the slots to be an Owner. The result is true only when its slot info source
     * resolves to a FixedRange.
     */
    public boolean isInlineRange() {
        RangeValue range = ((Owner) slots).getSlotInfo().source.resolve();
        return range instanceof FixedRange;
    }

    /**
     * Writes nothing when there are no slots. An inline range is written as "first .. last", and
     * one slot gives "r .. r". Any other list is written as a comma-separated list.
     */
    @Override
    public void emit(Output out) {
        int count = slots.getSlotCount();
        if (count == 0) return;

        if (isInlineRange()) {
            RangeElement first = get(0);
            first.emit(out);
            out.writeRaw(" .. ", 0, 4);
            RangeElement last = get(count - 1);
            last.emit(out);
            return;
        }

        for (int i = 0; i < count; i++) {
            if (i != 0) {
                out.writeRaw(", ", 0, 2);
            }
            RangeElement entry = get(i);
            entry.emit(out);
        }
    }

    /**
     * Always uses the comma form, even for inline ranges.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        int count = slots.getSlotCount();
        for (int i = 0; i < count; i++) {
            if (i != 0) {
                sb.append(", ");
            }
            RangeElement entry = get(i);
            sb.append(entry);
        }
        return sb.toString();
    }

    /**
     * Equal when the slot counts match and every RangeElement pair is equal by atEnd and length.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RangeList)) return false;
        RangeList that = (RangeList) o;
        int count = slots.getSlotCount();
        int other = that.slots.getSlotCount();
        if (count != other) return false;
        for (int i = 0; i < count; i++) {
            RangeElement a = get(i);
            RangeElement b = that.get(i);
            if (!a.equals(b)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        int count = slots.getSlotCount();
        int hash = 1;
        for (int i = 0; i < count; i++) {
            hash *= 31;
            RangeElement entry = get(i);
            hash += entry.hashCode();
        }
        return hash;
    }
}
