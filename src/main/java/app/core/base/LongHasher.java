/*
 * Folds a long into an int hash by XOR-ing its high and low halves.
 */
package app.core.base;

public abstract class LongHasher implements Comparable {
	/**
	 * Example: 0x100000001 XOR 0x1 is 0x100000000, whose low 32 bits give 0.
	 */
	public static int hashLong(long j) {
		return (int) (j ^ (j >>> 32));
	}
}
