/*
 * Static helpers for reading iterators, plus one shared natural-order comparator.
 */
package app.iterators;

import java.util.Iterator;
import java.util.List;

public abstract class CollectionUtils {
    public static final NaturalOrderComparator NATURAL_ORDER =
        new NaturalOrderComparator();

    @SuppressWarnings("unchecked")
    public static Object firstOrNull(Iterator iterator) {
        // A null iterator or an exhausted one gives null.
        if (iterator == null || !iterator.hasNext()) return null;
        Object o = iterator.next();
        return o;
    }

    @SuppressWarnings({"SimplifiableIfStatement", "UnusedDeclaration"})
    public static List toList(final Iterator iterator) {
        // An iterator with nothing left yields the shared EmptyList.INSTANCE. Otherwise it is
        // drained into a FastList that starts with capacity 2, and that list's add drops null
        // elements.
        boolean hasNext = iterator.hasNext();
        if (!hasNext)
        {
            return EmptyList.INSTANCE;
        }

        FastList list = new FastList(2);
        while (hasNext)
        {
            list.add(iterator.next());
            hasNext = iterator.hasNext();
        }

        // Only lists of more than 1000 elements get their spare capacity trimmed.
        if (list.size() > 1000)
        {
            list.trimToSize();
        }

        return list;
    }
}
