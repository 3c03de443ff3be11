package pool;

import app.iterators.FastList;
import app.tree.TreeNode;

import java.util.List;
import java.util.function.Consumer;

// Links every node of a group to the group's first node and collects the linked nodes.
public final class LinkCollector implements Consumer<List<TreeNode>> {
    public final FastList linked;

    public LinkCollector(FastList linked) {
        this.linked = linked;
    }

    @Override
    public final void accept(List<TreeNode> values) {
        // An empty group throws here. The first node is never linked to itself and is never added
        // to the list.
        TreeNode source = values.get(0);
        for (int i = 1; i < values.size(); i++) {
            TreeNode value = values.get(i);
            value.linkTo(source);
            linked.add(value);
        }
    }

}
