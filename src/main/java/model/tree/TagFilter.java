/*
 * Predicate whose kind selects the test: kinds 0 to 2 accept an ArrayAllocator whose matching
 * allowed flag is set and whose ordinal shares a bit with mask; any other kind tests a
 * ConditionRow.
 */
package model.tree;

import java.util.function.Predicate;

public final class TagFilter
		implements Predicate {
	public final int mask;
	public final int kind;

	@SuppressWarnings("ImplicitArrayToString") public TagFilter(final int mask, final int kind) {
		this.kind = kind;
		this.mask = mask;
	}

	@Override public boolean test(final Object o) {
		switch(kind) {
			case 0: {
				final ArrayAllocator allocator = (ArrayAllocator) o;
				return allocator.firstKindAllowed && (allocator.ordinal & mask) != 0;
			}
			case 1: {
				final ArrayAllocator allocator = (ArrayAllocator) o;
				return allocator.secondKindAllowed && (allocator.ordinal & mask) != 0;
			}
			case 2: {
				final ArrayAllocator allocator = (ArrayAllocator) o;
				return allocator.thirdKindAllowed && (allocator.ordinal & mask) != 0;
			}
			default: {
				final ConditionRow row = (ConditionRow) o;
				// Subset mode accepts when every bit of row.value lies in mask, for example mask
				// 0b110 with value 0b100; otherwise mask limited by validMask must equal value
				// exactly.
				return row.subsetMatch? (mask & row.value) == row.value: (ConditionRow.validMask & mask) == row.value;
			}
		}
	}
}
