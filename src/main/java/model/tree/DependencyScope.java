/*
 * Three fixed dependency scopes with ordinals 0 to 2, listed by VALUES in ordinal order; equality
 * is by identity through NamedToken, so a new instance with the same label is not equal to these.
 */
package model.tree;

public final class DependencyScope extends NamedToken {
	public static final DependencyScope BUILD = new DependencyScope(0, "build");
	public static final DependencyScope RUNTIME = new DependencyScope(1, "runtime");
	public static final DependencyScope SYSTEM = new DependencyScope(2, "system");
	public static final DependencyScope[] VALUES = {BUILD, RUNTIME, SYSTEM};

	public DependencyScope(final int ordinal, final String label) {
		super(ordinal, label);
	}
}
