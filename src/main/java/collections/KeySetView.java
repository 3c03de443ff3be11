/*
 * Presents the keys of an m0.c_2 map as a collection. Membership tests go to the map's
 * containsKey, the count from b() is the map's p field, and iteration walks the map starting from
 * origin.
 */
package collections;

import f5.j_2;

import java.util.Iterator;

import k0.e_2;

public final class KeySetView extends j_2 implements e_2 {

    public static final KeySetView EMPTY;
    public final Object origin;
    public final Object fallback;
    public final m0.c_2 map;

    static {
        o0.b_2 sentinel;
        // EMPTY passes the same o0.b_2.a value as both origin and fallback, together with the
        // shared m0.c_2.q map.
        EMPTY = new KeySetView(sentinel = o0.b_2.a, sentinel, m0.c_2.q);
    }

    public KeySetView(Object origin, Object fallback, m0.c_2 map) {
        this.origin = origin;
        this.fallback = fallback;
        this.map = map;
    }

    @Override
    public final int b() {
        return this.map.p;
    }

    @Override
    public final boolean contains(Object element) {
        return this.map.containsKey(element);
    }

    @Override
    public final Iterator iterator() {
        return new n0.c_2(this.origin, this.map);
    }
}
