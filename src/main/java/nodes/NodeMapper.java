/*
 * Adapts many unrelated record types to java.util.function.Function, and apply returns one field
 * or derived value per kind. Kind 0 maps a node to its children iterator, and Element passes it to
 * TreeWalkIterator; kind 8 turns rule text into a Marker. Each kind casts its argument to one
 * specific type, so any other type throws ClassCastException.
 */
package nodes;

import bytecode.NamedOwner;
import bytecode.nodes.Owner;

import data.Record;

import j$.util.function.Function$_CC;

import java.util.function.Function;

import markers.Marker;
import markers.MarkerGroup;
import markers.MarkerItem;
import markers.MarkerSource;

import model.Item;

import rules.Rule;
import app.model.RuleEntry;

import signature.TypeDescriptor;

import app.solitaire.Tag;

// One class serves several mapping functions; kind selects which one applies.
public final class NodeMapper implements Function {

    public final int kind;

    public NodeMapper(int kind) {
        this.kind = kind;
    }

    /**
     * Delegates to the shared default composition helper, so this mapper runs first and the given
     * function second.
     */
    public final Function andThen(Function function) {
        int kind = this.kind;
        return Function$_CC.$default$andThen(this, function);
    }

    @Override
    public final Object apply(Object target) {
        switch (kind) {
            case 0:
                return ((Node) target).iterator();
            case 1:
                return ((Item) target).getValue();
            case 2:
                return ((Record) target).value;
            case 3: {
                Owner owner = (Owner) target;
                return owner instanceof NamedOwner ? ((NamedOwner) owner).getName() : null;
            }
            case 4:
                return ((RuleEntry) target).getKey();
            case 5:
                return TypeDescriptor.parse((String) target);
            case 6:
                return ((Tag) target).getKey();
            case 7:
                return ((MarkerItem) target).getValue();
            case 8: {
                Rule rule = (Rule) target;
                String text = rule.getText();
                Marker marker = null;
                // Only text of at least three characters that begins with "~~" is examined; any
                // other text, including null, maps to null.
                if (text != null && text.length() >= 3 && text.charAt(0) == '~' && text.charAt(1) == '~') {
                    // The prefixes are tried in the order kind 1, kind 4, kind 3, and the first
                    // match wins.
                    String kind1Prefix = Marker.KIND1_PREFIX;
                    if (text.startsWith(kind1Prefix)) {
                        // Cutting at length minus one keeps the prefix's last character in the
                        // payload; with a five-character prefix the substring starts at index 4.
                        marker = Marker.create(1, text.substring(kind1Prefix.length() - 1));
                    } else {
                        String kind4Prefix = Marker.KIND4_PREFIX;
                        if (text.startsWith(kind4Prefix)) {
                            marker = Marker.create(4, text.substring(kind4Prefix.length() - 1));
                        } else {
                            String kind3Prefix = Marker.KIND3_PREFIX;
                            if (text.startsWith(kind3Prefix)) {
                                marker = Marker.create(3, text.substring(kind3Prefix.length() - 1));
                            }
                        }
                    }
                    // The rule's flags change only when a marker was created.
                    if (marker != null) {
                        rule.addFlags(524288);
                    }
                }
                return marker;
            }
            case 9:
                return ((MarkerGroup) target).value;
            // Any kind outside 0 to 9 falls through to this case.
            default:
                return ((MarkerSource) target).value;
        }
    }

    /**
     * Delegates to the default helper, so the given function runs first and this mapper second.
     */
    public final Function compose(Function function) {
        int kind = this.kind;
        return Function$_CC.$default$compose(this, function);
    }
}
