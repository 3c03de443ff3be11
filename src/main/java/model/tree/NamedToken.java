/*
 * Base for label tokens with an ordinal: compared by identity, hashed by a value fixed at
 * construction, and emitted as the label followed by a space.
 */
package model.tree;

import app.iterators.ArrayFilterIterator;
import app.parser.Emitter;
import app.parser.Output;

public abstract class NamedToken implements Emitter {
	public final int ordinal;
	public final String label;
	public final int cachedHash;

	public NamedToken(final int ordinal, final String label) {
		this.ordinal = ordinal;
		this.label = label;
		// Example: ordinal 1 with label hash h gives 31 + h; a null label throws here.
		this.cachedHash = ordinal * 31 + label.hashCode();
	}

	public static void writeNames(final Output output, final NamedToken[] modifiers) {
		// A null array and null entries are both skipped.
		if(modifiers != null) for(final NamedToken modifier: modifiers) {
			if(modifier == null) continue;
			modifier.emit(output);
		}
	}

	/**
	 * Reference comparison only; null inputs return false.
	 */
	public static boolean containsItem(final NamedToken[] values, final ArrayAllocator var) {
		if(values == null || var == null) return false;
		for(final NamedToken value: values) {
			if(var == value) return true;
		}
		return false;
	}

	/**
	 * Every element must be a NamedToken or the cast fails; the result keeps a trailing space, and
	 * an empty iterator gives "".
	 */
	public static String joinNames(final ArrayFilterIterator iterator) {
		final StringBuilder builder = new StringBuilder();
		while(iterator.hasNext()) {
			final NamedToken code = (NamedToken) iterator.next();
			builder.append(code.label);
			builder.append(' ');
		}
		return builder.toString();
	}

	// Writes the label followed by a separating space
	@Override public final void emit(final Output output) {
		output.write(label, 0, label.length());
		output.writeChar(' ');
	}

	@Override public final String toString() {return label;}

	/**
	 * Returns the hash cached at construction, which stays consistent with identity equality.
	 */
	@Override public final int hashCode() {return cachedHash;}

	@SuppressWarnings("EqualsWhichDoesntCheckParameterClass")
	@Override public final boolean equals(final Object obj) {return obj == this;}
}
