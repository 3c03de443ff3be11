package app.iterators;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Flattens an outer iterator by applying iteratorFor to each outer element.
 * Skips outer elements that produce null or empty iterators.
 */
public abstract class FlatMapIterator implements Iterator {
    public final Iterator outer;
    public Iterator current;

    public FlatMapIterator(Iterator outer) {
        this.outer = outer;
    }

    /** Return an Iterator for the given outer element, or null to skip. */
    public abstract Iterator iteratorFor(Object value);

    /**
     * Returns an inner iterator with elements remaining, or null when the outer iterator is
     * exhausted; a null or empty result from iteratorFor skips that outer element.
     */
    public final Iterator currentIterator() {
        if (current != null && current.hasNext()) return current;
        current = null;
        while (outer.hasNext()) {
            Iterator it = iteratorFor(outer.next());
            if (it != null && it.hasNext()) {
                current = it;
                break;
            }
        }
        return current;
    }

    @Override
    public final boolean hasNext() {
        Iterator it = currentIterator();
        return it != null && it.hasNext();
    }

    @Override
    public final Object next() {
        // No hasNext is needed first, since this also moves on to the next non-empty inner
        // iterator.
        Iterator it = currentIterator();
        if (it == null) throw new NoSuchElementException();
        return it.next();
    }
}
