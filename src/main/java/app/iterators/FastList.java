/*
 * A growable array-backed list of non-null elements that also implements Set and the j$ List and
 * Set interfaces. It can notify an optional ListListener of changes, and an optional ListContext
 * owner can supply its backing arrays. Live items sit in elements[0..size-1]. hashCode caches its
 * result in hashCache, and mutators such as add, set, insertGap and removeRange reset that cache
 * to zero. The modifying flag marks a bulk or nested change in progress: sort, sortIfNeeded and
 * trimToSize skip their work while it is set, and add restores the previous value so a nested call
 * does not clear it early.
 */
package app.iterators;

import compare.ElementComparator;
import app.typeface.creator.ListContext;
import indexed.ChildListener;
import j$.lang.Iterable$_CC;
import j$.util.Collection$_CC;
import j$.util.List$_CC;
import j$.util.Objects;
import j$.util.stream.Stream$Wrapper;
import node.CompositeNode;
import app.tree.ChildContainer;
import app.tree.TreeNode;

import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;
import java.util.Spliterator;
import java.util.function.Consumer;
import java.util.function.IntFunction;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;
import java.util.stream.Stream;

public class FastList implements ChildListener, List, Set,
        j$.util.List, j$.util.Set
{
    /**
     * Shared zero-length backing array, so empty lists do not each allocate one.
     */
    public static final Object[] EMPTY_ARRAY = {};
    public static final ArrayAllocator EMPTY_LIST = new ArrayAllocator(0);


    /**
     * Cached result of hashCode; 0 means not computed, so a list whose real hash is 0 recomputes
     * it on every call.
     */
    public int hashCache;
    public int size;
    public Object[] elements;
    /**
     * When set, allocateArray takes arrays from the owner's container, and resize fills new slots
     * from that container's children.
     */
    public ListContext owner;
    public ListListener listener;

    public boolean modifying;

    /**
     * Number of free slots add requests when the array is full. It grows along 2, 4, 8, 16, 32,
     * 256, 1024, 4096 and then stays at 8192; clear sets it back to 0 and trimToSize sets it from
     * the size.
     */
    public int growth;

    public FastList() {
        elements = EMPTY_ARRAY;
    }

    public FastList(int capacity) {
        // Capacity 0 shares EMPTY_ARRAY instead of allocating.
        elements = capacity == 0 ? EMPTY_ARRAY : new Object[capacity];
        size = 0;
    }

    /**
     * Empties the list but keeps the same backing array for reuse, nulling only the filled slots.
     * Unlike clear, it leaves growth alone.
     */
    public void reset() {
        int count = size;
        size = 0;
        Object[] valArray = elements;
        modifying = false;

        for (int i = 0; i < count; i++) {
            valArray[i] = null;
        }

        hashCache = 0;
    }

    public boolean add(Object someObject)
    {
        // Nulls are rejected with false and leave the list unchanged.
        if (someObject == null)
        {
            return false;
        }

        boolean wasModifying = modifying;
        modifying = true;

        int increment = 1;
        if (elements.length - this.size <= 0)
        {
            // An empty list with no room asks for just 1 slot. Otherwise growth is doubled, with
            // extra doubling in the middle range: from 32 it becomes 64, then 128, then 256, and
            // from 256 it becomes 1024.
            if (this.size != 0)
            {
                int sz = growth;
                increment = sz;
                if (sz < 8192)
                {
                    if (sz == 0) sz = 1;
                    sz <<= 1;
                    if (sz > 32) sz <<= 1;
                    if (sz > 32 && sz < 256) sz <<= 1;
                    if (sz > 8192) sz = 8192;
                    growth = sz;
                    // small lists grow one slot at a time
                    increment = this.size < 4 ? 1 : sz;
                }
            }

            // ensureCapacity counts free slots, so a full list of 10 with an increment of 16 ends
            // with length 26.
            ensureCapacity(increment);
        }

        // The element is stored and the hash cache cleared before the listener is called, so the
        // listener sees the list already changed.
        elements[size++] = someObject;
        modifying = wasModifying;
        hashCache = 0;

        ListListener li = listener;
        if (li != null)
        {
            li.itemAdded(someObject);
        }
        return true;
    }

    public boolean addAll(Collection aCollection)
    {
        if (aCollection == null)
        {
            return false;
        }

        final Object[] from;
        // Fast path for an empty list: the backing array is replaced with a copy of the
        // collection's elements as they are, and the listener gets no itemAdded calls.
        if (size() == 0)
        {
            from = aCollection.toArray();
            final int fromLen = aCollection.size();
            Object[] to = allocateArray(fromLen);
            for (int i = 0; i < fromLen; i++) to[i] = from[i];
            int len = fromLen;
            elements = to; size = len;
            hashCache = 0;
            return true;
        }

        // When the array fills up during the loop, room for the whole collection size is reserved
        // at once instead of letting add grow it step by step.
        int ensure = aCollection.size();
        modifying = true;

        boolean changed = false;
        for (Object o : aCollection)
        {
            if (elements.length - this.size == 0)
            {
                // when full, reserve room for the whole collection
                ensureCapacity(ensure);
            }
            // add returns false for nulls, so changed is true only if some non-null element went
            // in.
            if (add(o)) changed = true;
        }

        // Always ends with modifying false, whatever it was before the call.
        modifying = false;
        return changed;
    }

    public final boolean containsIdentity(Object someObject)
    {
        // Identity-only search; equals is never consulted.
        final int index = findIndex(someObject, true, 0);
        return index >= 0;
    }

    /**
     * Capacity counts free slots beyond size, not total length; with size 5, length 6 and required
     * 4, the new array holds 9.
     */
    public void ensureCapacity(final int required)
    {
        if (required <= 0)
        {
            return;
        }

        final int lengthAvailable = elements.length - this.size;
        final int diff = required - lengthAvailable;
        if (diff <= 0)
        {
            return;
        }

        int newSize = this.size + required;

        Object[] to = allocateArray(newSize);
        Object[] from = this.elements;

        // With no live elements, the new array is installed without copying.
        if (from.length == 0 || size == 0)
        {
            this.elements = to;
            return;
        }

        int limit = this.size;
        for (int i = 0; i < limit; i++)
        {
            to[i] = from[i];
        }
        this.elements = to;
    }

    /**
     * Unlike reset, drops the backing array for the shared empty one and sets growth back to 0, so
     * growth starts over on the next add.
     */
    public void clear()
    {
        int count = this.size;
        size = 0;
        Object[] old = elements;
        elements = EMPTY_ARRAY;
        growth = 0;
        modifying = false;

        for (int i = 0; i < count; i++)
        {
            old[i] = null;
        }

        hashCache = 0;
    }

    public boolean contains(final Object someObject)
    {
        if (someObject == null)
        {
            return false;
        }
        // Identity is tried first, then equals; a null argument is never reported as contained.
        return containsIdentity(someObject) || findIndex(someObject, false, 0) >= 0;
    }

    public boolean containsAll(Collection aCollection)
    {
        for (Object o : aCollection)
        {
            if (!contains(o)) return false;
        }
        // Reached only when every element was found, but an empty argument gives false.
        return !aCollection.isEmpty();
    }

    /**
     * With an owner, the array comes from its container's getChildren; without one, a request for
     * 0 returns the shared EMPTY_ARRAY.
     */
    public final Object[] allocateArray(int cap)
    {
        ListContext co = owner;
        if (co != null)
        {
            ChildContainer cc = (ChildContainer) co.container;
            Object[] array = cc.getChildren(cap);
            return array;
        }

        if (cap == 0) return EMPTY_ARRAY;
        return new Object[cap];
    }

    /**
     * Searches in two passes from start: identity over the whole range, then equals. So for [a1,
     * a2] where a1.equals(a2), searching for a2 returns 1, not 0. With peer set, only the identity
     * pass runs. A negative start is treated as 0.
     */
    public final int findIndex(Object someObject, boolean peer, int start)
    {
        if (someObject == null) return -1;
        if (start < 0) start = 0;

        final int count = size;
        if (count == 0) return -1;

        Object[] source = elements;

        for (int i = start; i < this.size; i++)
        {
            Object test = source[i];
            if (test == null) continue;
            if (someObject == test)
            {
                return i;
            }
        }

        if (peer)
        {
            return -1;
        }

        for (int i = start; i < this.size; i++)
        {
            Object test = source[i];
            if (test == null) continue;
            if (someObject == test || someObject.equals(test))
            {
                return i;
            }
        }
        return -1;
    }

    public boolean equals(Object anotherObject)
    {
        if (this == anotherObject) return true;
        // Only another list of exactly the same runtime class can be equal.
        if (anotherObject == null
                || getClass() != anotherObject.getClass())
        {
            return false;
        }

        FastList anotherList = (FastList) anotherObject;
        int tSize = size();
        // Comparing sizes and cached hashes first rejects most unequal lists before the
        // element-by-element check.
        if (tSize != anotherList.size()
                || hashCode() != anotherList.hashCode()
        )
        {
            return false;
        }

        for (int i = 0; i < tSize; i++)
        {
            if (!Objects.equals(this.elements[i], anotherList.elements[i]))
            {
                return false;
            }
        }
        return true;
    }

    public final Iterator iteratorOfType(Class cls)
    {
        Iterator it =
                MappingIterator.filterInstances(
                        iterator(), cls);
        return it;
    }

    public final void notifyRemoved(int index, Object member)
    {
        ListListener li = listener;
        if (li != null)
        {
            li.itemRemoved(member);
        }
    }

    public final Object get(int index)
    {
        return this.elements[index];
    }

    public final int getCount()
    {
        return size();
    }

    public final Object getFirst()
    {
        // Both ends return null on an empty list instead of throwing.
        if (size() == 0) return null;
        return this.elements[0];
    }

    public final Object getLast()
    {
        int sz = size();
        if (sz == 0) return null;
        return this.elements[sz - 1];
    }

    public void resize(int value)
    {
        int oldSize = size;
        if (value == oldSize) return;

        // Shrinking only moves size down; the dropped slots keep their references and no removal
        // is reported.
        if (value < oldSize)
        {
            size = value;
            hashCache = 0;
            return;
        }

        boolean wasModifying = modifying;
        modifying = true;

        int diff = value - oldSize;
        ensureCapacity(diff);

        size = value;
        Object[] someObjects = elements;

        final ListContext lco = this.owner;
        // Only an owner fills the new slots here. Each slot gets the container's child at that
        // index, which receives its position and the owner composite and is announced to the
        // listener.
        if (lco != null)
        {
            int end = oldSize + diff;
            int i = oldSize;
            while (i < end)
            {
                ChildContainer cc = (ChildContainer) lco.container;
                TreeNode newTN = cc.getChildAt(i);

                CompositeNode co = (CompositeNode) lco.composite;
                if (newTN != null)
                {
                    newTN.setPosition(i);
                    newTN.setOwner(co);
                }
                someObjects[i] = newTN;

                ListListener li = this.listener;
                if (li != null)
                {
                    li.itemAdded(newTN);
                }
                i++;
            }
        }

        modifying = wasModifying;
        hashCache = 0;
    }

    /**
     * Uses the usual list formula, starting at 1 and taking 31 times the running value plus each
     * element's hash. For example, a single element with hash 5 gives 36. An empty list gives 0.
     */
    public int hashCode()
    {
        int currentHashCode = hashCache;
        if (currentHashCode != 0) return currentHashCode;

        int sz = size();
        currentHashCode = sz != 0 ? 1 : 0;
        if (currentHashCode == 0) return currentHashCode;

        Object[] buffer = this.elements;
        for (int i = 0; i < sz; i++)
        {
            Object m = buffer[i];
            currentHashCode = 31 * currentHashCode + (m == null ? 0 : m.hashCode());
        }

        return hashCache = currentHashCode;
    }

    /**
     * Shifts the tail left over the removed span and nulls the freed slots, without notifying the
     * listener. For example, with size 5, removeRange(1, 2) moves slots 3 and 4 down to 1 and 2,
     * nulls 3 and 4, and leaves size 3.
     */
    public final void removeRange(int idx, int count)
    {
        if (count == 0) return;
        if (idx < 0) return;

        boolean wasModifying = modifying;
        modifying = true;

        Object[] values = this.elements;
        int max = size;
        int i, newLen = max - count;

        for (i = idx; i < newLen; i++)
        {
            values[i] = values[i + count];
        }

        for (i = newLen; i < max; i++)
        {
            values[i] = null;
        }

        size = newLen;
        modifying = wasModifying;
        hashCache = 0;
    }

    public final int indexOf(Object someObject)
    {
        return findIndex(someObject, false, 0);
    }

    public boolean isEmpty()
    {
        return size() == 0;
    }

    /**
     * The returned iterator reads getCount and get on each step, so it follows the live size; an
     * empty list gets the shared EmptyIterator.
     */
    public Iterator iterator()
    {
        return ListIndexIterator.iteratorFor(this);
    }

    /**
     * Opens count null slots at dstIndex by shifting the tail right, after reserving the room. For
     * example, [a, b, c] with insertGap(1, 2) becomes [a, null, null, b, c] with size 5.
     */
    public final void insertGap(int dstIndex, int count)
    {
        boolean wasModifying = modifying;
        modifying = true;

        ensureCapacity(count);

        Object[] values = this.elements;
        int max = size;


        int i, reach = max + count;
        for (i = max - 1; i >= dstIndex; i--)
        {
            values[i + count] = values[i];
        }

        size = reach;
        int end = dstIndex + count;
        for (i = dstIndex; i < end; i++)
        {
            values[i] = null;
        }

        modifying = wasModifying;
        hashCache = 0;
    }

    public final boolean sortIfNeeded(Comparator comparator, ElementComparator ec)
    {
        // Returns false without sorting while a change is in progress or when there are fewer than
        // 2 elements.
        if (modifying) return false;

        int max = size();
        if (max < 2) return false;

        Object[] a = elements;
        MergeSorter sorter = new MergeSorter(a, max, comparator, ec);
        boolean sorted = sorter.sort();

        if (sorted)
        {
            hashCache = 0;
        }

        return sorted;
    }

    /**
     * Returns a copy rather than a view, or this very list when the range covers all of it. The
     * end is clipped to size, so size 5 with subList(3, 10) copies 2 elements.
     */
    public final FastList subList(int startInc, int count)
    {
        int max = startInc + count;
        int sz = size();
        if (max > sz) max = sz;

        if (startInc == 0 && max == sz)
        {
            return this;
        }

        Object[] from = elements;
        Object[] to = allocateArray(max - startInc);

        for (int i = startInc; i < max; i++)
        {
            to[i - startInc] = from[i];
        }

        // The new list wraps the copied array directly, so its size is that array's length.
        return new FastList(to);
    }

    /**
     * Scans the whole list with equals and keeps the last match; a null argument gives -1.
     */
    public final int lastIndexOf(Object someObject)
    {
        if (someObject == null) return -1;

        int index = -1;
        Object[] buffer = this.elements;
        int size = this.size;
        for (int i = 0; i < size; i++)
        {
            Object current = buffer[i];
            if (current == null) continue;
            if (someObject.equals(current))
            {
                index = i;
            }
        }
        return index;
    }

    public final ListIterator listIterator()
    {
        // Empty lists share one cursor over EmptyList.INSTANCE, created on first use and kept in
        // ListCursor.emptyCursor.
        if (size() <= 0)
        {
            ListCursor ec = ListCursor.emptyCursor;
            if (ec == null)
            {
                ec = new ListCursor(0, EmptyList.INSTANCE);
                ListCursor.emptyCursor = ec;
            }
            return ec;
        }

        ListCursor li =  new ListCursor(0, this);
        return li;
    }

    public final ListIterator listIterator(int index)
    {
        // An index past size also gets the shared empty cursor instead of an exception.
        if (size() == 0 || index > size())
        {
            ListCursor ec = ListCursor.emptyCursor;
            if (ec == null)
            {
                ec = new ListCursor(0, EmptyList.INSTANCE);
                ListCursor.emptyCursor = ec;
            }
            return ec;
        }

        ListCursor li = new ListCursor(index, this);
        return li;
    }

    /**
     * When no change is in progress and the array has spare slots, copies the live elements into
     * an array of exactly size and sets growth to size/4. For example, size 12 with length 20
     * gives length 12 and growth 3. Otherwise it only fills in a zero growth with size/3.
     */
    public void trimToSize()
    {
        if (!modifying)
        {
            Object[] source = this.elements;
            int diff = source.length - this.size;
            if (diff != 0)
            {
                Object[] target = source;
                if (size < source.length)
                {
                    if (size == 0)
                    {
                        target = allocateArray(0);
                    }
                    else
                    {
                        target = allocateArray(size);
                        for (int i = 0; i < size; i++)
                        {
                            target[i] = source[i];
                        }
                    }
                }

                this.elements = target;
                this.growth = this.size / 4;

                return;
            }
        }

        if (this.growth == 0)
        {
            this.growth = this.size() / 3;
        }
    }


    public final Stream parallelStream()
    {
        return Stream$Wrapper.convert(Collection$_CC.$default$parallelStream(this));
    }


    public final j$.util.stream.Stream parallelStream_2()
    {
        return Collection$_CC.$default$parallelStream(this);
    }

    public Object remove(int index)
    {
        // The element is read before the shift overwrites it and reported after the list has
        // changed.
        final Object prev = this.elements[index];
        removeRange(index, 1);
        notifyRemoved(index, prev);
        return prev;
    }

    public boolean remove(Object someObject)
    {
        // Matches by equals (identity first), and the return value tells whether an element was
        // removed.
        int index = indexOf(someObject);

        Object entry;

        if (index < 0)
        {
            entry = null;
        }
        else
        {
            entry = this.elements[index];
            remove(index);
            hashCache = 0;
        }

        return entry != null;
    }

    /**
     * Removes elements that are identical to some member of the collection, not merely equal.
     * Matching slots are nulled and reported one by one, then the survivors are compacted into a
     * freshly allocated array.
     */
    public boolean removeAll(Collection aCollection)
    {
        Object[] source = this.elements;
        int i, rmCount = 0;
        if (source == null) return false;
        int max = size;
        if (max == 0) return false;

        for (i = 0; i < max; i++)
        {
            Object obj = source[i];
            for (Object toMatch : aCollection)
            {
                if (obj != toMatch) continue;
                source[i] = null;
                notifyRemoved(i, obj);
                rmCount++;
                break;
            }
        }

        if (rmCount == 0) return false;

        // Compaction copies from the array that was marked; if elements now refers to another
        // array, it throws instead.
        if (elements != source)
        {
            throw new ConcurrentModificationException();
        }

        int newLength = size - rmCount;
        size = newLength;
        if (size == 0)
        {
            elements = EMPTY_ARRAY;
            return true;
        }

        Object[] target = allocateArray(size);
        int idx = 0;
        for (i = 0; i < max; i++)
        {
            Object obj = source[i];
            if (obj != null)
            {
                target[idx++] = obj;
            }
        }

        size = idx;
        elements = target;



        return true;
    }

    /**
     * Uses the same mark-and-compact scheme as removeAll, with the predicate choosing which
     * elements go.
     */
    public final boolean removeIf(Predicate predicate)
    {
        Object[] source = this.elements;
        int i, rmCount = 0;
        if (source == null) return false;
        int max = size;
        if (max == 0) return false;

        for (i = 0; i < max; i++)
        {
            Object obj = source[i];
            if (predicate.test(obj))
            {
                source[i] = null;
                notifyRemoved(i, obj);
                rmCount++;
            }
        }

        if (rmCount == 0) return false;

        if (elements != source)
        {
            throw new ConcurrentModificationException();
        }

        int newLength = size - rmCount;
        size = newLength;
        if (size == 0)
        {
            elements = EMPTY_ARRAY;
            return true;
        }

        Object[] target = allocateArray(size);
        int idx = 0;
        for (i = 0; i < max; i++)
        {
            Object obj = source[i];
            if (obj != null)
            {
                target[idx++] = obj;
            }
        }

        size = idx;
        elements = target;

        return true;
    }

    public final void replaceAll(UnaryOperator unaryOperator)
    {
        List$_CC.$default$replaceAll(this, unaryOperator);
    }

    public final boolean retainAll(Collection aCollection)
    {
        throw new RuntimeException("Method not implemented");
    }

    public Object set(int index, Object obj)
    {
        // A null value or negative index is ignored and gives null.
        if (obj == null || index < 0)
        {
            return null;
        }

        // An index at or past the end first grows the list through resize. For example, size 2
        // with set(4, x) grows to size 5 and then stores x in slot 4.
        int required = index + 1;
        if (required > size())
        {
            resize(required);
        }

        Object[] someObjects = this.elements;
        final Object oldValue = someObjects[index];
        someObjects[index] = obj;
        // The hash cache is cleared only when a different reference is stored; the listener is not
        // called.
        if (obj != oldValue)
        {
            hashCache = 0;
        }

        return oldValue;
    }

    public int size()
    {
        return size;
    }

    public void sort(Comparator comparator)
    {
        // Sorts the live slots in place with QuickSorter, skipping the work while a change is in
        // progress or when there are fewer than 2 elements.
        if (modifying) return;

        int max = size();
        if (max < 2) return;

        Object[] a = elements;
        QuickSorter sorter = new QuickSorter(a, max, comparator);
        boolean sorted = sorter.sort();

        if (sorted)
        {
            hashCache = 0;
        }
    }

    @Override
    public final Spliterator spliterator() {
        spliterator_2();
        throw null;
    }

    @Override
    public final j$.util.Spliterator spliterator_2() {
        throw new IllegalArgumentException("Not implemented");
    }

    @Override
    public final Stream stream() {
        return Stream$Wrapper.convert(Collection$_CC.$default$stream(this));
    }

    @Override
    public final j$.util.stream.Stream stream_2() {
        return Collection$_CC.$default$stream(this);
    }

    public Object[] toArray()
    {
        Object[] objectArray = this.elements;
        int currentSize = size();
        // A completely full backing array is returned itself, not a copy, so writes to the result
        // change the list.
        if (currentSize >= objectArray.length)
        {
            return objectArray;
        }

        if (currentSize == 0) return allocateArray(0);

        Object[] objectArray2 = allocateArray(currentSize);
        for (int i = 0; i < currentSize; i++)
        {
            objectArray2[i] = objectArray[i];
        }

        return objectArray2;
    }

    @Override
    public final Object[] toArray(IntFunction intFunction)
    {
        return Collection$_CC.$default$toArray(this, intFunction);
    }

    @Override
    public final void forEach(Consumer consumer)
    {
        Iterable$_CC.$default$forEach(this, consumer);
    }

    public final String toString()
    {
        // Shows only the size and the first element, for example "3{a}".
        if (size() == 0) return "EMPTY";
        return size() + "{" + elements[0] + "}";
    }

    public final Object[] toArray(Object[] arrayToCopyInto)
    {
        int max = this.size();
        // An empty list returns the argument untouched.
        if (max == 0) return arrayToCopyInto;
        Object[] buffer = this.elements;
        int length = arrayToCopyInto.length;
        // An argument of length 0, or one longer than the list, is replaced by a new array of its
        // type holding all elements. Otherwise only the argument's own length is filled: size 5
        // with an array of length 3 gets the first 3 elements.
        if (length <= 0 || length > max)
        {
            return Arrays.copyOf(buffer, max, arrayToCopyInto.getClass());
        }
        for (int i = 0; i < length; i++)
        {
            arrayToCopyInto[i] = buffer[i];
        }
        return arrayToCopyInto;
    }

    public void add(int dstIndex, Object anObject)
    {
        // A null element is ignored; the gap is opened first so dstIndex is free to receive the
        // new element.
        if (anObject == null) return;

        boolean wasModifying = modifying;
        modifying = true;
        insertGap(dstIndex, 1);
        elements[dstIndex] = anObject;

        ListListener li = listener;
        if (li != null)
        {
            li.itemAdded(anObject);
        }

        modifying = wasModifying;
        hashCache = 0;
    }

    /**
     * Opens a gap as large as the collection and fills it with members that are non-null and not
     * already present by identity, including ones placed earlier in this loop. Unused gap slots
     * are then closed with removeRange. For example, inserting [x, null, y] at 1 when y is already
     * present places only x and closes 2 slots. The result is true if anything was placed.
     */
    public final boolean addAll(int dstIndex, Collection aCollection)
    {
        if (aCollection == null) return false;
        int gapLength = aCollection.size();
        if (gapLength == 0) return false;

        boolean wasModifying = modifying;
        modifying = true;

        insertGap(dstIndex, gapLength);

        Object[] values = this.elements;

        boolean modified = false;
        int offset = dstIndex;

        for (Object member : aCollection)
        {
            if (member == null || containsIdentity(member)) continue;

            values[offset] = member;
            offset++;

            ListListener li = listener;
            if (li != null)
            {
                li.itemAdded(member);
            }
        }

        int rmCount = gapLength - (offset - dstIndex);
        removeRange(offset, rmCount);

        modifying = wasModifying;
        modified = rmCount < gapLength;

        return modified;
    }


    /**
     * Uses the given array itself as the backing store, with size equal to its full length; null
     * or empty becomes EMPTY_ARRAY.
     */
    public FastList(Object[] newContents) {
        if (newContents == null || newContents.length == 0) {
            newContents = EMPTY_ARRAY;
        }
        this.elements = newContents;
        this.size = newContents.length;
    }


}
