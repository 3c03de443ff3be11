/*
 * A map entry node whose key and value are fixed once built, while next and prev are the links
 * LinkedEntryMap rewires as entries are unlinked.
 */
package app.collections;

import java.util.Map;

public final class LinkedEntry implements Map.Entry {
    public final Object key;
    public final Object value;
    public LinkedEntry next;
    public LinkedEntry prev;

    public LinkedEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LinkedEntry)) {
            return false;
        }
        final LinkedEntry entry = (LinkedEntry) o;
        final Object key = entry.key;
        // Only another LinkedEntry can be equal, matched on both key and value; a null key or
        // value here throws NullPointerException.
        final boolean result = this.key.equals(key) && value.equals(entry.value);
        return result;
    }

    @Override
    public final Object getKey() {
        return key;
    }

    @Override
    public final Object getValue() {
        return value;
    }

    @Override
    public final int hashCode() {
        // Key hash XOR value hash, the formula Map.Entry defines.
        return key.hashCode() ^ value.hashCode();
    }

    @Override
    public final Object setValue(Object value) {
        // Always throws, since value is final.
        throw new UnsupportedOperationException("An entry modification is not supported");
    }

    @Override
    public final String toString() {
        return key + "=" + value;
    }
}
