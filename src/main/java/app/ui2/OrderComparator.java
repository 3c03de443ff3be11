/*
 * Comparator with three modes. Kind 0 passes to Z.f_2.l a Long looked up by the package name of
 * the AppInfo that a selector derives from each item, second item first, with missing values as 0.
 * Kind 1 defers to a MapValueComparator and breaks ties by positions in a LinkedHashMap keyed by
 * IconPack package name. Kind 2 orders items by where each item's key sits in a t4.r_2 array.
 */
package app.ui2;

import app.launcher.AppInfo;
import app.iconpack2.IconPack;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import r5.Function1;

public final class OrderComparator implements Comparator {
    public final int kind;
    public final Object keyMapper;
    public final Object sortedValues;

    public OrderComparator(t4.r_2[] sortedValues, Function keyMapper) {
        this.kind = 2;
        this.sortedValues = sortedValues;
        this.keyMapper = keyMapper;
    }

    /**
     * Field roles depend on kind. For 0, firstArg is the Map of Longs and secondArg the selector.
     * For 1, firstArg is the MapValueComparator and secondArg the LinkedHashMap of positions.
     */
    public OrderComparator(int kind, Object firstArg, Object secondArg) {
        this.kind = kind;
        this.keyMapper = firstArg;
        this.sortedValues = secondArg;
    }

    // null goes to the last slot, a type not in the list to the one before it
    public int indexOf(Object value) {
        // Needs the array and Function supplied by the kind-2 constructor; with the fields another
        // kind sets, these casts fail.
        final t4.r_2[] values = (t4.r_2[]) this.sortedValues;
        if(value == null){
            return values.length -1;
        }
        final t4.r_2 key = ((java.util.function.Function<Object,t4.r_2>)keyMapper).apply(value);

        int index = 0;
        for (; index < values.length; index++) {
            t4.r_2 type = values[index];
            // Keys are matched by identity (==), so only the same t4.r_2 instance counts as a
            // match.
            if (type == key) {
                break;
            }
        }

        if (index != values.length) return index;

        // Example with four values: a key found at position 1 returns 1, an unknown key returns 2
        // and null returns 3. With a one-element array, an unknown key gets -1.
        return values.length - 2;

    }


    public int compare(Object object, Object object2) {
        final int n = this.kind;
        switch (n) {
            case 0: {
                final Function1 selector = (Function1) sortedValues;
                final Map map = (Map) keyMapper;
                Long a = (Long) map.get(((AppInfo) selector.invoke(object2)).packageName);
                if (a == null) {
                    a = 0L;
                }
                Long b = (Long) map.get(((AppInfo) selector.invoke(object)).packageName);
                if (b == null) {
                    b = 0L;
                }
                return Z.f_2.l(a, b);
            }
            case 1: {
                int compareBoxed = ((MapValueComparator) keyMapper).compare(object, object2);
                if (compareBoxed == 0) {
                    final LinkedHashMap map = (LinkedHashMap) sortedValues;
                    Integer i;
                    // A pack missing from the map gets Integer.MAX_VALUE, which is at or above any
                    // stored position.
                    if ((i = (Integer) map.get(((IconPack) object).packageName)) == null) {
                        i = Integer.MAX_VALUE;
                    }
                    Integer v;
                    if ((v = (Integer) map.get(((IconPack) object2).packageName)) == null) {
                        v = Integer.MAX_VALUE;
                    }
                    compareBoxed = Z.f_2.l(i, v);
                }
                return compareBoxed;
            }
            default: {
                // Integer.compare on the two positions, so lower array positions sort first.
                return Integer.compare(indexOf(object), indexOf(object2));
            }
        }
    }
}
