/*
 * A ListCursor kind that builds its pile from a header: variant 0 gives a RuleKey, and any other
 * variant gives an IteratorMarker over a ProgressMarker labelled with this kind's label.
 */
package app.solitaire;

import app.tree.ChildContainer;
import app.varint.LinkedPair;

public final class StackKind extends ListCursor {
    public final int variant;

    public StackKind(String label, int index, ChildContainer factory, int variant) {
        super(label, index, factory, 0);
        this.variant = variant;
    }

    @Override
    public final Pile createPile(LinkedPair desc) {
        switch (variant) {
            case 0:
                return new RuleKey(desc, this);
            default:
                return new IteratorMarker(this, new ProgressMarker(desc, label));
        }
    }
}
