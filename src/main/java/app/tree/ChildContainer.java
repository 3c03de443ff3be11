/*
 * Adds indexed child access and a bounded child array to ChildProvider.
 */
package app.tree;

public interface ChildContainer extends ChildProvider {
    TreeNode getChildAt(int i);

    TreeNode[] getChildren(int maxCount);
}
