/*
 * Named kind constants, each tagged with a group: 0 for the first five and 1 for READ and WRITE.
 */
package model.tree;

public final class Kind {
	public static final Kind NONE = new Kind("NONE", 0);
	public static final Kind HEX = new Kind("HEX", 0);
	public static final Kind DECIMAL = new Kind("DECIMAL", 0);
	public static final Kind LABEL = new Kind("LABEL", 0);
	public static final Kind KEY = new Kind("KEY", 0);
	public static final Kind READ = new Kind("READ", 1);
	public static final Kind WRITE = new Kind("WRITE", 1);
	public final int group;
	public final String name;

	public Kind(final String name, final int group) {
		this.group = group;
		this.name = name;
	}

	/**
	 * Both branches compare by identity, so two Kind objects with the same name are never equal.
	 */
	@Override
	public boolean equals(final Object o) {
		switch(group) {
			case 0: return o == this;
			default: return o == this;
		}
	}

	@Override
	public int hashCode() {
		// Every group hashes by name, which stays consistent with identity equality.
		switch(group) {
			case 0:
				return name.hashCode();
			default:
				return name.hashCode();
		}
	}

	@SuppressWarnings({"HardCodedStringLiteral", "ControlFlowStatementWithoutBraces"}) @Override
	public String toString() {
		// Every group returns the bare name.
		switch(group) {
			case 0:
				return name;
			default:
				return name;
		}
	}
}
