/*
 * Marker for the node's label number: setting and reading go straight to the node's label codec,
 * and its text joins that number, via Util.concat, with the rule keyword set between ":" and "_".
 */
package bytecode.nodes;

import app.compose.ComposeNodeSetter;
import app.util.Util;

public final class LabelMarker extends AbstractMarker {

    @Override
    public final void setPosition2(int position) {
        this.node.getLabel().setValue(position);
    }

    @Override
    public final int getPosition() {
        return this.node.getLabel().value;
    }

    @Override
    public final int getKindId() {
        return 4;
    }

    @Override
    public final String describe() {
        String prefix = ComposeNodeSetter.buildString(new StringBuilder(":"), this.node.getRule().keyword, "_");
        return Util.concat(getPosition(), prefix);
    }

    /**
     * Markers of different nodes still match when they show the same number under an equal rule.
     */
    @Override
    public final boolean sameAs(Element other) {
        if (other == this) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (!LabelMarker.class.equals(other.getClass())) {
            return false;
        }
        LabelMarker that = (LabelMarker) other;
        if (this.node == that.node) {
            return true;
        }
        return this.getPosition() == that.getPosition() && this.node.getRule().equals(that.node.getRule());
    }

    @Override
    public final String toString() {
        return describe();
    }

    public LabelMarker(BaseNode node) {
        super(node);
    }
}
