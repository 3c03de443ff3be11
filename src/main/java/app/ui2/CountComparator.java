/*
 * Orders IconPack objects by an integer count looked up by package name in a shared map, with
 * higher counts first and missing packs counted as 0. Both kind branches compute the same result.
 */
package app.ui2;

import app.iconpack2.IconPack;
import java.util.Comparator;
import java.util.Map;

public final class CountComparator implements Comparator {
	public final int kind;
	public final Map counts;

	public CountComparator(Map map, int kind) {
		this.kind = kind;
		this.counts = map;
	}

	public int compare(Object object, Object object2) {
		switch (this.kind) {
			case 0: {
				final Map counts = this.counts;
				Integer a;
				// The second argument's count is read first, which reverses the order. Example:
				// with counts {a=5}, compare(a, b) becomes compare(0, 5), which is negative, so a
				// sorts before b.
				if ((a = (Integer) counts.get(((IconPack) object2).getPackageName())) == null) {
					a = 0;
				}
				Integer b;
				if ((b = (Integer) counts.get(((IconPack) object).getPackageName())) == null) {
					b = 0;
				}
				return kotlin.jvm.internal.Intrinsics.compare(a, b);
			}
			default: {
				final Map counts2 = this.counts;
				int intValue2;
				final Integer n = (Integer) counts2.get(((IconPack) object2).getPackageName());
				if (n == null) {
					intValue2 = 0;
				} else {
					intValue2 = n;
				}
				final Integer n2 = (Integer) counts2.get(((IconPack) object).getPackageName());
				int intValue3;
				if (n2 == null) {
					intValue3 = 0;
				} else {
					intValue3 = n2;
				}
				return kotlin.jvm.internal.Intrinsics.compare(intValue2, intValue3);
			}
		}
	}
}
