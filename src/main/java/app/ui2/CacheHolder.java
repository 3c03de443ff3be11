package app.ui2;

import java.util.LinkedHashMap;
import r0.s_2;

/**
 * Holds a state store and an insertion-ordered map, so iteration follows insertion order.
 */
public final class CacheHolder {
    public final s_2 store = new s_2();
    public final LinkedHashMap entries = new LinkedHashMap();
}
