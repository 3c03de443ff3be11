package app.effect2;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Least-recently-used cache when built with accessOrder true, since reads then move an entry to
 * the tail.
 */
public final class RecentColorMap extends LinkedHashMap<String, PackRowPreviews> {

    public RecentColorMap(int capacity, float loadFactor, boolean accessOrder) {
        super(capacity, loadFactor, accessOrder);
    }

    // Caps the map at 24 entries, dropping the eldest one.
    @Override
    public final boolean removeEldestEntry(Map.Entry<String, PackRowPreviews> eldest) {
        // Runs after each put, so the map holds at most 24 entries; the 25th insert evicts the
        // head.
        return size() > 24;
    }
}
