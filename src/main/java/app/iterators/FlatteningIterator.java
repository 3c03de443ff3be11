/*
 * Chains the iterators of each non-null Iterable yielded by an outer iterator into one sequence.
 * The inner iterator in use is kept in current. hasNext does all the advancing, and next only
 * reads from current.
 */
package app.iterators;

import java.util.Iterator;

/**
 * Flattens an outer iterator of Iterables into a one-dimensional iterator.
 * Null iterables and empty iterators are skipped transparently.
 */
public final class FlatteningIterator implements Iterator {
    public final Iterator outer;
    public Iterator       current;

    public FlatteningIterator(Iterator outer) {
        this.outer = outer;
    }

    @Override
    public final boolean hasNext() {
        while (current == null || current.hasNext() == false) {
            current = null;
            while (this.outer.hasNext()) {
                Object value = this.outer.next();
                if (value != null) {
                    // Non-null outer values are cast to Iterable, so any other type throws
                    // ClassCastException.
                    Iterator it = ((Iterable)value).iterator();
                    if (it.hasNext()) {
                        this.current = it;
                        break;
                    }
                }
            }
            if (current == null) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Object next() {
        // current is set only by hasNext, so next must follow a true hasNext.
        return this.current.next();
    }
}
