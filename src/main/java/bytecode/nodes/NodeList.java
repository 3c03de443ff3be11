/*
 * A list of Element items that grows as needed, skips duplicates, and sorts lazily. add appends
 * and marks the list unsorted. iterator sorts the filled part with QuickSorter only when it is
 * needed, then iterates by index through get and getCount.
 */
package bytecode.nodes;

import app.iterators.ListIndexIterator;
import app.iterators.QuickSorter;
import java.util.Iterator;
import lists.ChildListener;

public class NodeList implements ChildListener, Iterable {
    public static final EmptyList EMPTY = new EmptyList();

    /**
     * Slots from size up to items.length stay null.
     */
    public Element[] items;
    public int size;
    public boolean sorted;

    public void addAll(Iterator source) {
        while (source.hasNext()) {
            add((Element) source.next());
        }
    }

    /**
     * Null items and items that equal one already stored are ignored. The array grows when fewer
     * slots are free than needed (1 for an empty list, otherwise 3). Example: a full array of
     * length 1 becomes length 4, and the next add grows it to 5.
     */
    public void add(Element item) {
        if (item == null || contains(item)) return;
        int remaining = size == 0 ? 1 : 3;
        int capacity = items != null ? items.length - size : 0;
        if (capacity < remaining) {
            Element[] newArr = new Element[size + remaining];
            if (items != null && size != 0) {
                // The sorted flag is held at true during the copy and then put back as it was. The
                // add after this still sets it to false.
                boolean saved = sorted;
                sorted = true;
                System.arraycopy(items, 0, newArr, 0, size);
                items = newArr;
                sorted = saved;
            } else {
                items = newArr;
            }
        }
        items[size++] = item;
        sorted = false;
    }

    public Element getItem(int index) {
        return items != null ? items[index] : null;
    }

    /**
     * Scans the whole backing array, including the unused null tail, and compares with
     * target.equals.
     */
    public boolean contains(Object target) {
        if (target == null) return false;
        Element[] arr = items;
        if (arr == null) return false;
        for (Element item : arr) {
            if (target.equals(item)) return true;
        }
        return false;
    }

    @Override
    public Object get(int i) {
        return getItem(i);
    }

    @Override
    public int getCount() {
        return size;
    }

    public boolean isEmpty() {
        return getCount() == 0;
    }

    /**
     * Sorting happens here, not in add, so a run of adds costs one sort. Lists with fewer than two
     * items are only marked sorted.
     */
    @Override
    public Iterator iterator() {
        if (!sorted) {
            if (items != null && size >= 2) {
                QuickSorter sorter = new QuickSorter(items, size, Element.sharedCache);
                sorter.sort();
            }
            sorted = true;
        }
        return ListIndexIterator.iteratorFor(this);
    }
}
