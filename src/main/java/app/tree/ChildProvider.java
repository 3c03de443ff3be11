/*
 * Supplies a single TreeNode through getNode().
 */
package app.tree;

public interface ChildProvider {
    TreeNode getNode();
}
