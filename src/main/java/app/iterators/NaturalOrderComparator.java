/*
 * Orders objects by casting the first to Comparable and calling its compareTo with the second.
 */
package app.iterators;

import java.util.Comparator;

/**
 * Comparator which delegates to compareTo().
 */
public final class NaturalOrderComparator
        implements Comparator
{
    public final int compare(Object e, Object f)
    {
        return ((Comparable) e).compareTo(f);
    }
}
