/*
 * RuleIdQuery subclass that only forwards its id and Kind groups to the superclass.
 */
package model.tree;

public final class BasicCategory extends RuleIdQuery {
	public BasicCategory(final String id, final Kind[] groups) {
		super(id, groups);
	}
}
