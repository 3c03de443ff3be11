/*
 * Joins source iterators into one sequence, draining first, then second, then third, and skipping
 * null elements. advance keeps the next element in pending, so repeated hasNext calls do not
 * consume more from a source; next hands that element out and clears pending. Each source field is
 * set to null once it is exhausted, so it is never asked again.
 */
package app.iterators;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Used to join two iterators together:
 * next will return elements of iterator one until hasNext is false,
 * then it returns values returned from iterator2.
 */
public final class ConcatIterator implements Iterator {
    public Iterator first;
    public Iterator second;
    public Iterator third;
    /**
     * Element already pulled from a source and waiting for next; null means none.
     */
    public Object pending;

    public ConcatIterator(Iterator anIterator1, Iterator anIterator2) {
        first = anIterator1;
        second = anIterator2;
    }

    public static Iterator concat(Iterator anIterator1, Iterator anIterator2) {
        // Both arguments are probed with hasNext up front. If either is empty, the other is
        // returned unwrapped, and when both are empty anIterator2 comes back.
        if (!anIterator1.hasNext()) { return anIterator2; }
        if (!anIterator2.hasNext()) { return anIterator1; }
        Iterator it = new ConcatIterator(anIterator1, anIterator2);
        return it;
    }

    public final Object advance() {
        if (pending != null) return pending;

        if (first != null) {
            while (true) {
                if (!first.hasNext()) {
                    first = null;
                    break;
                }

                Object o = first.next();
                // Null elements from a source are dropped, and the loop asks that same source
                // again.
                if (o == null) continue;
                pending = o;
                return o;
            }
        }

        // Reached only once first is exhausted or was null, which keeps elements in source order.
        if (second != null) {
            while (true) {
                if (!second.hasNext()) {
                    second = null;
                    break;
                }

                Object o = second.next();
                if (o == null) continue;
                pending = o;
                return o;
            }
        }

        // third is drained the same way, through a local copy that the loop clears once the source
        // is exhausted.
        Iterator it = (third == null) ? ((Iterator)null) : third;
        Object o = null;

        while (it != null)
        {
            if (!it.hasNext())
            {
                third = null;
                it = null;
                continue;
            }

            o = it.next();
            if (o == null)
            {
                continue;
            }

            pending = o;
            return o;
        }

        // Every source is done, and the null returned here is what makes hasNext false and next
        // throw.
        pending = null;
        return pending;
    }

    public final boolean hasNext() {
        Object o = advance();
        boolean hasNext = o != null;
        return hasNext;
    }

    public final Object next() {
        Object o = advance();
        if (o == null) throw new NoSuchElementException();
        pending = null;
        return o;
    }
}
