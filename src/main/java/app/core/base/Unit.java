/*
 * Shared singleton that the content lambdas in this program return when they finish.
 */
package app.core.base;

public final class Unit {
	public static final Unit INSTANCE = new Unit();

	@Override
	public final String toString() {
		return "kotlin.Unit";
	}
}
