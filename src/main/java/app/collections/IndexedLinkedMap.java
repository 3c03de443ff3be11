/*
 * Replaces the base map's linear key scan with a HashMap lookup from key to entry, and drops the
 * key from that lookup on removal.
 */
package app.collections;

import java.util.HashMap;

public final class IndexedLinkedMap extends LinkedEntryMap {
    public final HashMap index2;

    public IndexedLinkedMap() {
        this.index2 = new HashMap();
    }

    @Override
    public final LinkedEntry findEntry(Object key) {
        final Object entry = index2.get(key);
        return ((LinkedEntry) entry);
    }

    @Override
    public final Object removeKey(Object key) {
        // The base removal finds the entry through findEntry, which reads index2, so the key is
        // removed from index2 only afterwards.
        final Object value = super.removeKey(key);
        index2.remove(key);
        return value;
    }
}
