/*
 * Walks a LinkedEntryMap's entries from the head along next links. Through onRemove it keeps its
 * place when the entry it last returned is unlinked. The first flag means no entry has been
 * returned yet, so hasNext and next read map.head instead of following current.
 */
package app.collections;

import java.util.Iterator;

public final class EntryIterator extends RemovalListener implements Iterator {
    public final LinkedEntryMap map;
    public boolean first;
    public LinkedEntry current;

    public EntryIterator(LinkedEntryMap map) {
        this.map = map;
        this.first = true;
    }

    @Override
    public final void onRemove(LinkedEntry entry) {
        final LinkedEntry current = this.current;
        if (entry == current) {
            // Stepping back to the predecessor lets the following next() land on the removed
            // entry's successor. If the removed entry was the head, first is set again so next()
            // restarts from map.head.
            this.current = current.prev;
            first = (this.current == null);
        }
    }

    @Override
    public final boolean hasNext() {
        final boolean result;
        if (first) {
            final Object head = map.head;
            result = (head != null);
        } else {
            final LinkedEntry current = this.current;
            if (current != null) {
                final Object result3 = current.next;
                result = (result3 != null);
            } else {
                result = false;
            }
        }
        return result;
    }

    @Override
    public final Object next() {
        if (first) {
            first = false;
            this.current = map.head;
        } else {
            final LinkedEntry current = this.current;
            LinkedEntry next;
            if (current != null) {
                next = current.next;
            } else {
                next = null;
            }
            this.current = next;
        }
        return this.current;
    }
}
