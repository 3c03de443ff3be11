/*
 * List of zero elements with no storage behind it. Queries answer as for an empty list with false,
 * -1, 0 or true. Every iterator request hands out the shared EmptyIterator. Single adds,
 * positional access, retainAll and subList throw IllegalArgumentException. Clear, sort and bulk
 * adds of nothing succeed silently.
 */
package app.iterators;

import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class EmptyList implements List {
	/**
	 * Singleton instance
	 */
    public static final EmptyList INSTANCE = new EmptyList();

    /**
     * Shared zero-length array returned by toArray(); with no slots, one array can serve every
     * caller.
     */
    public static final Object[] EMPTY_ARRAY = new Object[]{};
    
    @Override
    public final boolean add(Object e) {
        throw new IllegalArgumentException("Empty list");
    }

    @Override
    public final void add(int index, Object element) {
        throw new IllegalArgumentException("Empty list");
    }

    @Override
    public final boolean addAll(Collection c) {
        // A null or empty collection adds nothing and returns false; only a non-empty one is
        // refused, e.g. addAll(List.of(x)) throws.
        if (c != null && c.isEmpty() == false) {
            throw new IllegalArgumentException("Empty list");
        }
        return false;
    }

    @Override
    public final boolean addAll(int index, Collection c) {
        if (c != null && c.isEmpty() == false) {
            throw new IllegalArgumentException("Empty list");
        }
        return false;
    }

    @Override
    public final void clear() {
    }

    @Override
    public final boolean contains(Object o) {
        return false;
    }

    @Override
    public final boolean containsAll(Collection c) {
        return false;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equality with any Collection, not only a List, is decided by emptiness alone.
        if ((o instanceof Collection) == false) {
            return false;
        }
        return ((Collection)o).isEmpty();
    }

    @Override
    public final int hashCode() {
        // Hash code of an empty list as defined by the List contract.
        return 1;
    }

    @Override
    public final Object get(int index) {
        throw new IllegalArgumentException("Empty list");
    }

    @Override
    public final int indexOf(Object o) {
        return -1;
    }

    @Override
    public final boolean isEmpty() {
        return true;
    }

    @Override
    public final Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }

    @Override
    public final int lastIndexOf(Object o) {
        return -1;
    }

    @Override
    public final ListIterator listIterator() {
        return EmptyIterator.INSTANCE;
    }

    @Override
    public final ListIterator listIterator(int index) {
        // The start index is not checked; any value yields the shared empty iterator.
        return EmptyIterator.INSTANCE;
    }

    @Override
    public final Object remove(int index) {
        throw new IllegalArgumentException("Empty list");
    }

    @Override
    public final boolean remove(Object o) {
        return false;
    }

    @Override
    public final boolean removeAll(Collection c) {
        return false;
    }

    @Override
    public final boolean retainAll(Collection c) {
        throw new IllegalArgumentException("Empty list");
    }

    @Override
    public final Object set(int index, Object element) {
        throw new IllegalArgumentException("Empty list");
    }

    @Override
    public final int size() {
        return 0;
    }

    /**
     * Sorting nothing needs no comparator, so c is not used.
     */
    @Override
    public final void sort(Comparator c) {
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        throw new IllegalArgumentException("Empty list");
    }

    @Override
    public final Object[] toArray() {
        return EMPTY_ARRAY;
    }

    @Override
    public final Object[] toArray(Object[] a) {
        return a;
    }
}
