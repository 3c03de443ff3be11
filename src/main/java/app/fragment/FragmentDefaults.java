/*
 * Its static initializer builds a CompactArrayMap with argument 0 and keeps no reference to it.
 */
package app.fragment;

import collection.CompactArrayMap;

public final class FragmentDefaults {
    static {
        new CompactArrayMap(0);
    }
}
