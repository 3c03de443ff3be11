/*
 * Keeps entries in a doubly linked list from head to tail and finds a key by scanning from the
 * head. removeKey first tells every cursor recorded in index about the entry, then unlinks it and
 * repairs head and tail at either end. Each call to iterator(), including those made inside
 * equals, hashCode and toString, records its cursor as a weak key. A cursor is therefore notified
 * only while it is still referenced elsewhere.
 */
package app.collections;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class LinkedEntryMap implements Iterable {
    /**
     * Keys are the cursors handed out by iterator(), each cast to RemovalListener on removal; the
     * values are unused.
     */
    public final WeakHashMap index;
    public LinkedEntry head;
    public LinkedEntry tail;
    public int size;

    public LinkedEntryMap() {
        this.index = new WeakHashMap();
        this.size = 0;
    }

    public LinkedEntry findEntry(Object key) {
        LinkedEntry entry;
        // Stops at the first entry whose key equals the argument, or yields null after passing the
        // tail.
        for (entry = this.head; entry != null && !entry.key.equals(key); entry = entry.next) {
        }
        return entry;
    }

    public Object removeKey(Object key) {
        final LinkedEntry entry = findEntry(key);
        if (entry == null) {
            return null;
        }
        --size;
        final Map index = this.index;
        // Listeners run before the links change, so one holding the removed entry can still read
        // its prev.
        if (!index.isEmpty()) {
            final Iterator iterator = index.keySet().iterator();
            while (iterator.hasNext()) {
                final Object entry3 = iterator.next();
                final RemovalListener listener = (RemovalListener) entry3;
                listener.onRemove(entry);
            }
        }
        final LinkedEntry prev = entry.prev;
        if (prev != null) {
            prev.next = entry.next;
        } else {
            // Removing the head, say A from A, B, makes B the new head, and B.prev is cleared just
            // below.
            head = entry.next;
        }
        final LinkedEntry next = entry.next;
        if (next != null) {
            next.prev = prev;
        } else {
            tail = prev;
        }
        // The unlinked entry keeps no references into the list.
        entry.next = null;
        entry.prev = null;
        return entry.value;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LinkedEntryMap)) {
            return false;
        }
        final LinkedEntryMap map = (LinkedEntryMap) o;
        final int size = this.size;
        if (size != map.size) {
            return false;
        }
        final Iterator it = iterator();
        final Iterator it2 = map.iterator();
        while (it.hasNext() && it2.hasNext()) {
            final Map.Entry entry1 = (Map.Entry) it.next();
            final Object obj = (Object) it2.next();
            // Entries are compared in list order, so the same pairs in a different order are
            // unequal.
            if (entry1 == null && obj != null) {
                return false;
            }
            if (entry1 != null && !entry1.equals(obj)) {
                return false;
            }
        }
        return !it.hasNext() && !it2.hasNext();
    }

    @Override
    public final int hashCode() {
        final Iterator it = iterator();
        int hash = 0;
        while (it.hasNext()) {
            final Map.Entry entry = (Map.Entry) it.next();
            // A plain sum, so it ignores order and wraps on int overflow.
            hash = hash + entry.hashCode();
        }
        return hash;
    }

    @Override
    public final Iterator iterator() {
        // The new cursor is registered so that later removals reach it.
        final Iterator iterator = new ListCursor(head, tail, 0);
        index.put(iterator, Boolean.FALSE);
        return iterator;
    }

    @Override
    public final String toString() {
        final StringBuilder b = new StringBuilder("[");
        final Iterator it = iterator();
        while (it.hasNext()) {
            final Map.Entry entry = (Map.Entry) it.next();
            b.append(entry.toString());
            if (it.hasNext()) {
                b.append(", ");
            }
        }
        b.append("]");
        return b.toString();
    }
}
