/*
 * Declares a subtype of TreeItem that adds no members of its own.
 */
package app.tree2;

public interface TreeBranch extends TreeItem {
}
