package app.iterators;

import indexed.ChildListener;

import java.util.Iterator;

/**
 * Iterates the elements of a List in the order defined by index.
 * A negative limit means the current count of the source is used.
 */
public final class ListIndexIterator implements Iterator {
    public final ChildListener source;
    public final int offset;
    public final int limit;
    public int index;

    /**
     * A limit of -1 reads the source count on each hasNext, so a list that grows or shrinks during
     * iteration is followed.
     */
    public ListIndexIterator(ChildListener source) {
        this(source, 0, -1);
    }

    public ListIndexIterator(ChildListener source, int offset, int limit) {
        this.source = source;
        this.offset = offset;
        this.limit = limit;
    }


    public static Iterator iteratorFor(ChildListener list) {
        if (list == null || list.getCount() == 0) return EmptyIterator.INSTANCE;
        return new ListIndexIterator(list);
    }


    @Override
    public final boolean hasNext() {
        int item = this.index;
        int max = this.limit;
        if (max < 0) max = this.source.getCount();
        return item < max;
    }

    /**
     * next does not check bounds; past the end, the source's get decides what happens.
     */
    @Override
    public final Object next() {
        int idx = this.index;
        int posn = this.offset + idx;
        idx++;
        this.index = idx;
        Object item = this.source.get(posn);
        return item;
    }
}
