/*
 * Reference to a register, identified by its index and whether it is a parameter, printed as 'p'
 * or 'v' followed by the index, for example p2 or v5. Equality and hash use only these two values,
 * not the table. Ordering asks the table for each reference's position.
 */
package model.tree;

import app.parser.Emitter;
import app.parser.Output;
import app.util.Comparisons;

public class RegisterRef implements Emitter, Comparable {
	public final int index;
	public final boolean parameter;
	public final RegisterTable table;

	public RegisterRef(final int index, final boolean parameter, final RegisterTable table) {
		this.index = index;
		this.parameter = parameter;
		this.table = table;
	}

	@Override public final void emit(final Output output) {
		output.writeChar(isParameter()? 'p': 'v');
		output.writeInt(getIndex());
	}

	public int getIndex() {return index;}

	/**
	 * Throws without a table; for a non-parameter at table index 4, the table is told that 5 is
	 * next, and the result of setNextRegister is ignored.
	 */
	public int assignRegister() {
		final RegisterTable table = this.table;
		if(table == null) throw new NullPointerException("Missing register table for: " + this);
		final int index = table.indexOf(this);
		if(!isParameter()) table.setNextRegister(index + 1);
		return index;
	}

	/**
	 * Calls assignRegister on both sides, so comparing also updates the tables and throws for a
	 * reference without a table.
	 */
	@Override public final int compareTo(final Object o) {return Comparisons.compareInts(assignRegister(), ((RegisterRef) o).assignRegister());}

	public boolean isParameter() {return parameter;}

	@Override public boolean equals(final Object o) {
		if(this == o) return true;
		if(!(o instanceof RegisterRef)) return false;
		final RegisterRef ptr = (RegisterRef) o;
		return getIndex() == ptr.getIndex() && isParameter() == ptr.isParameter();
	}

	@Override
	public final int hashCode() {
		// Example: parameter index 2 gives 32*31+2 = 994, while non-parameter index 2 gives
		// 31*31+2 = 963.
		final int hash = (isParameter()? 32: 31) * 31;
		return getIndex() + hash;
	}

	@SuppressWarnings("CallToSuspiciousStringMethod")
	@Override
	public final String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append(isParameter()? 'p': 'v');
		builder.append(Integer.toString(getIndex()));
		return builder.toString();
	}
}
