/*
 * Sorts the first max slots of an array in place with a recursive quicksort around the middle
 * element. It reports through sorted whether any swap happened, and callers use that to decide
 * whether cached state is stale.
 */
package app.iterators;

import java.util.Comparator;

public class QuickSorter
{
    public final Object[] elements;
    public final Comparator comparator;
    public boolean sorted;
    public final int max;
    /**
     * Shared across recursion; each call finishes its partition loop before recursing, so a nested
     * call overwriting it does no harm.
     */
    public Object pivot;

    public QuickSorter(Object[] aList, int aMax, Comparator aComparator)
    {
        elements = aList;
        comparator = aComparator;
        max = aMax;
    }

    public void swap(int i, int j)
    {
        Object[] someObjects = elements;
        Object o = someObjects[i];
        someObjects[i] = someObjects[j];
        someObjects[j] = o;
    }

    public final void sortRange(int lo, int hi)
    {
        if (hi <= lo) return;

        // select pivot
        int mid = (hi - lo) / 2;
        // Computed as lo + (hi - lo) / 2, so lo 4 and hi 9 pick slot 6.
        mid += lo;
        pivot = elements[mid];

        // sort low and high into place
        int i = lo;
        int j = hi;

        while (i <= j)
        {
            while (comparator.compare(elements[i], pivot) < 0)
            {
                i += 1;
            }
            while (comparator.compare(elements[j], pivot) > 0)
            {
                j -= 1;
            }

            // When i equals j, both step past that slot without a swap, so sorted stays false for
            // an array already in order.
            if (i <= j)
            {
                if (i != j)
                {
                    swap(i, j);
                    sorted = true;
                }
                i += 1;
                j -= 1;
            }
        }

        if (lo < j) sortRange(lo, j);
        if (i < hi) sortRange(i, hi);
    }

    public final boolean sort()
    {
        // Reset on each call, so the result describes only this pass; max of 0 or 1 returns at
        // once with false.
        sorted = false;

        sortRange(0, max - 1);
        return sorted;
    }

}
