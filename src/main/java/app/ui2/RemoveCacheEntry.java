/*
 * Removes one captured key from a captured SnapshotStateMap when invoked and returns Unit; if the
 * key is absent, the map is left as it was.
 */
package app.ui2;

import androidx.compose.runtime.snapshots.SnapshotStateMap;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * RemoveCacheEntry - Cache entry removal
 * Function to remove cache entries
 */
public final class RemoveCacheEntry implements Function0 {
    public final int kind;
    public final SnapshotStateMap cache;
    public final String key;

    public RemoveCacheEntry(SnapshotStateMap cache, String key, int flags) {
        this.kind = flags;
        this.cache = cache;
        this.key = key;
    }

    @Override
    public Object invoke() {
        cache.remove(key);
        return Unit.INSTANCE;
    }
}
