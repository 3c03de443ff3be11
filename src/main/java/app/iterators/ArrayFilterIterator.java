/*
 * Walks a slice of an object array, from index start for length slots, and hands out only the
 * non-null elements that pass the optional predicate; a null filter accepts every non-null
 * element. hasNext and next both call advance, which scans forward and parks the match in pending.
 * Repeated hasNext calls reuse that match, and next clears it so the following call scans again.
 */
package app.iterators;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.function.Predicate;

/**
 * Iterates over source and only returns interesting items
 * as specified by filter.
 */
public final class ArrayFilterIterator implements Iterator, Sized {
    public final Object[] array;
    public final Predicate filter;
    public final int start;
    public final int length;
    /**
     * Number of slots already scanned, counted from start rather than from index 0.
     */
    public int position;
    /**
     * Element found by advance but not yet returned by next; null means nothing is waiting.
     */
    public Object pending;

    public ArrayFilterIterator(Object[] anArray, Predicate aFilter) {
        this(anArray, 0, anArray.length, aFilter);
    }

    public ArrayFilterIterator(Object[] anArray, int start, int length, Predicate aFilter) {
        this.array = anArray;
        this.start = start;
        this.length = length;
        this.filter = aFilter;
    }

    /**
     * Creates an iterator that runs over the given array,
     * and does not apply any filtering.
     */
    public static Iterator arrayIterator(Object[] anArray) {
        // The filtering iterator is built only if at least one slot is non-null, so {null, null},
        // an empty array or a null array all yield EmptyIterator.INSTANCE.
        if (anArray != null && anArray.length != 0)
        {
            for (Object o : anArray)
            {
                if (o == null) continue;
                Iterator it = new ArrayFilterIterator(anArray, null);
                return it;
            }
        }
        return EmptyIterator.INSTANCE;
    }

    public final Object advance() {
        // A match that hasNext already found is returned again without moving position.
        if (pending != null) return pending;
        if (array == null) return pending;
        int idx;
        while ((idx = position) < length)
        {
            Object item = array[start + idx];
            position++;
            // Null slots are always skipped, and they still advance position.
            if (item == null) continue;
            if (filter == null || filter.test(item))
            {
                pending = item;
                return item;
            }
        }
        return pending;
    }

    @Override
    public final boolean hasNext() {
        Object item = advance();
        return item != null;
    }

    @Override
    public final Object next() {
        Object item = advance();
        if (item == null) throw new NoSuchElementException();
        pending = null;
        return item;
    }
}
