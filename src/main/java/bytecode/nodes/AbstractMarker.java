/*
 * Base for the four markers a BaseNode exposes: each marker keeps its node and an optional Owner,
 * and takes root status and ordering from that node and ComposeNodeSetter.
 */
package bytecode.nodes;

import app.compose.ComposeNodeSetter;
import app.parser.Output;

public abstract class AbstractMarker implements DescribedElement {

    public final BaseNode node;
    public Owner owner;

    @Override
    public void reset() {
    }

    @Override
    public final int getPadding() {
        return 0;
    }

    /**
     * Attaches only on a real change, so setting the same owner twice does not call attach again;
     * passing null just clears the link.
     */
    @Override
    public final void setOwner(Owner owner) {
        if (owner != this.owner) {
            this.owner = owner;
            if (owner != null) {
                owner.attach(this);
            }
        }
    }

    @Override
    public void writeTo(Output out) {
        out.append(describe());
    }

    @Override
    public final boolean isRoot() {
        return this.node.isRoot();
    }

    @Override
    public final int compareTo(Element comparator) {
        return ComposeNodeSetter.compare(this, comparator);
    }

    /**
     * An owner that has since been detached is dropped on read, so callers get null and never a
     * stale owner.
     */
    @Override
    public final Owner getOwner() {
        Owner owner = this.owner;
        if (owner != null && owner.isDetached()) {
            this.owner = null;
            return null;
        }
        return owner;
    }

    public AbstractMarker(BaseNode node) {
        this.node = node;
    }
}
