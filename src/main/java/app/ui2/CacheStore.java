/*
 * Declares a store of ModifierPresetPayload items that are added under a String, changed or
 * removed by a long, listed, and timestamped.
 */
package app.ui2;

import app.effect2.ModifierPresetPayload;
import java.util.List;

public interface CacheStore {
    void setTimestamp(long j);

    List getItems();

    void removeItem(long j);

    void putItem(String str, ModifierPresetPayload modifierPresetPayload);

    void updateItem(long j, ModifierPresetPayload modifierPresetPayload);

    void setKeyTimestamp(String str, long j);
}
