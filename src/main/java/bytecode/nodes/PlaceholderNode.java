/*
 * Node with the PLACEHOLDER rule and no definition, so RegionMarker prints no type; the int
 * constructor adds a label.
 */
package bytecode.nodes;

import app.items.TypeItem;
import app.parser.Rule;

public class PlaceholderNode extends BaseNode {

    @Override
    public final TypeItem getDefinition() {
        return null;
    }

    @Override
    public final Rule getRule() {
        return Rule.PLACEHOLDER;
    }

    public PlaceholderNode() {
        super();
    }

    public PlaceholderNode(int extraSlots) {
        super(extraSlots);
    }
}
