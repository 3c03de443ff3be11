/*
 * Walks an IndexedList forward from index 0, skipping null slots. advance finds the next non-null
 * element and caches it in nextValue, so repeated hasNext calls do not move index. next clears the
 * cache after returning it.
 */
package app.iterators;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Forward-only iterator over the non-null elements of an {@link IndexedList},
 * read by index via {@code get(int)}.
 */
@SuppressWarnings("rawtypes")
public final class NonNullListIterator implements Iterator {
    public final IndexedList list;
    public int               index;
    public Object            nextValue;

    public NonNullListIterator(IndexedList list) {
        this.list = list;
    }

    public final Object advance() {
        if (nextValue == null) {
            // size() is read on each pass, e.g. for [null, a] the first advance reads slot 0, then
            // takes a with index left at 2.
            while (index < list.size()) {
                Object value = this.list.get(index++);
                if (value != null) {
                    nextValue = value;
                    break;
                }
            }
        }
        return nextValue;
    }

    @Override
    public final boolean hasNext() {
        return advance() != null;
    }

    @Override
    public final Object next() {
        Object value = advance();
        if (value == null) {
            throw new NoSuchElementException();
        }
        nextValue = null;
        return value;
    }
}
