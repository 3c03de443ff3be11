/*
 * RuleIdQuery variant that reports isSupported as true and forwards its id and groups.
 */
package model.tree;

public final class FlaggedCategory extends RuleIdQuery {
	@Override public boolean isSupported() {return true;}

	public FlaggedCategory(final String id, final Kind[] groups) {
		super(id, groups);
	}
}
