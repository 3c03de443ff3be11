/*
 * Holds two empty maps as public final fields: a snapshot-state map and an insertion-ordered
 * LinkedHashMap.
 */
package app.ui2;

import java.util.LinkedHashMap;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

public final class CacheHolder {
    public final SnapshotStateMap store = new SnapshotStateMap();
    public final LinkedHashMap entries = new LinkedHashMap();
}
