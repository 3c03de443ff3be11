/*
 * One register slot of a SlotAccessor, seen as a range value. The value is read live from the
 * provider each time, and it is checked against the inherited range limit.
 */
package bytecode.nodes;

import app.model.MethodBody;
import ranges.RangeBase;
import ranges.RangeLimit;

public final class RangeElement extends RangeBase {
    public final SlotAccessor owner;
    public final int index;

    public RangeElement(MethodBody owner, SlotAccessor provider, int register) {
        super(0, false, owner);
        this.owner = provider;
        this.index = register;
    }

    @Override
    public int getValue() {
        return owner.readSlot(index);
    }

    /**
     * The threshold is limit.size() - limit.offset(). Values at or above it are reported relative
     * to it. Example: size 16 and offset 4 give a threshold of 12, so a value of 14 has length 2
     * and atEnd is true, while a value of 5 keeps length 5.
     */
    @Override
    public int getLength() {
        int size = getValue();
        RangeLimit limit = this.limit;
        int offset = limit.size() - limit.offset();
        return size >= offset ? size - offset : size;
    }

    @Override
    public boolean atEnd() {
        int size = getValue();
        RangeLimit limit = this.limit;
        int offset = limit.size() - limit.offset();
        return size >= offset;
    }

    /**
     * Only atEnd and length are compared, so elements of different owners or indexes can still be
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RangeElement that = (RangeElement) o;
        return atEnd() == that.atEnd() &&
                getLength() == that.getLength();
    }
}
