/*
 * Tableau holds a discard span writer, a count field and the stock of WatchRuleQuery cards, which
 * findPile searches by kind. dealCard appends a card only for a kind not already present.
 * updateLayout connects the two edge piles' header links to their cards' links, applies each found
 * card to the layout model, and points three Links at the model's origin and range fields. Its
 * discard writer is the segment that Row.layoutChildren places for it.
 */
package app.solitaire;

import app.concurrent.ExecutorHolder;
import app.fields.FieldRef;
import app.fields.IntField;
import app.fields.RenderSource;
import app.graph.GraphNodeList;
import app.iterators.ArrayFilterIterator;
import app.layout.FieldRange;
import app.layout.LayoutModel;
import app.varint.DualLink;
import app.varint.Link;
import app.varint.LongSpanWriter;
import app.varint.SegmentProvider;
import java.util.Iterator;

public final class Tableau extends KindSection implements Iterable<WatchRuleQuery>, SegmentProvider {
    public static final ExecutorHolder DEFAULT_LIMIT = new ExecutorHolder(22);
    public final GraphNodeList stock;
    public final LongSpanWriter discard;
    public final Link leftPile;
    public final Link middlePile;
    public final Link rightPile;

    public Tableau(RenderSource renderSource) {
        super(3);
        IntField countField = new IntField(4, 0);
        stock = new GraphNodeList(2, countField);
        discard = new LongSpanWriter();
        // The slot order is discard, count, stock, and the count field is also handed to the
        // stock.
        putChild(0, discard);
        putChild(1, countField);
        putChild(2, stock);
        this.renderSource = renderSource;
        leftPile = new Link(new IconEffectOptions(this, 2));
        middlePile = new Link(new IconEffectOptions(this, 1));
        rightPile = new Link(new IconEffectOptions(this, 0));
    }

    @Override
    public final ListCursor getItemType() {
        return ListCursor.RIGHT_EDGE;
    }

    @Override
    public final LongSpanWriter getSegment() {
        return discard;
    }

    @Override
    public final void updateLinks() {
        leftPile.update();
        middlePile.update();
        rightPile.update();
    }

    public final WatchRuleQuery findPile(ListCursor group) {
        // A linear scan comparing kinds by identity; it returns the first match, or null.
        for (WatchRuleQuery item : this) {
            if (group == item.getKind()) return item;
        }
        return null;
    }

    // First entry after the left edge entry whose kind is on the right side.
    public final WatchRuleQuery findTarget() {
        // Gives null when there is no left edge card or no right-side card after it. With the
        // order left edge, left-side kind, right-side kind, the third card is returned.
        boolean found = false;
        for (WatchRuleQuery item : this) {
            ListCursor data = item.getKind();
            if (!found) {
                if (data == ListCursor.LEFT_EDGE)
                    found = true;
            } else if (data.isRightSide())
                return item;
        }
        return null;
    }

    public final WatchRuleQuery dealCard(ListCursor group) {
        // Gives null when the kind already has a card. Otherwise the new card's value holds the
        // kind's index, so a kind with index 5 stores 5.
        if (findPile(group) != null) return null;
        WatchRuleQuery item = (WatchRuleQuery) stock.appendNewChild();
        item.value.set(group.index);
        return item;
    }

    public final void updateLayout(LayoutModel model) {
        // Cards for both edge kinds must exist, since their links are read directly.
        ListCursor kind = ListCursor.LEFT_EDGE;
        WatchRuleQuery header = findPile(kind);
        DualLink headerLink = (DualLink) pileFor(kind).getChildren().getHeader();
        headerLink.assign(header.link);
        headerLink.update();
        kind = ListCursor.RIGHT_EDGE;
        WatchRuleQuery tail = findPile(kind);
        DualLink tailLink = (DualLink) pileFor(kind).getChildren().getHeader();
        tailLink.assign(tail.link);
        tailLink.update();
        ArrayFilterIterator iter = new ArrayFilterIterator(ListCursor.ALL_KINDS, 0, 8, null);
        while (iter.hasNext()) {
            WatchRuleQuery p = findPile((ListCursor) iter.next());
            if (p == null) continue;
            p.applyTo(model);
        }
        // A link never targets itself.
        IntField leftEnd = model.origin;
        if (leftEnd != leftPile)
            leftPile.target = leftEnd;
        FieldRange range = model.range;
        FieldRef source = range.first;
        if (source != rightPile)
            rightPile.target = source;
        FieldRef target = range.second;
        if (target != middlePile)
            middlePile.target = target;
    }

    @Override
    public final Iterator<WatchRuleQuery> iterator() {
        return this.stock.children.iterator();
    }

    @Override
    public final String toString() {
        // Numbers lines from 1, and a leading space aligns 1 to 9 with two-digit numbers, giving "
        // 9) ..." and "10) ...".
        int count = 0;
        Iterator<WatchRuleQuery> iter = iterator();
        StringBuilder sb = new StringBuilder();
        while (iter.hasNext()) {
            WatchRuleQuery item = iter.next();
            if (count != 0) sb.append('\n');
            if (count < 9) sb.append(' ');
            count++;
            sb.append(count).append(") ").append(item);
        }
        return sb.toString();
    }
}
