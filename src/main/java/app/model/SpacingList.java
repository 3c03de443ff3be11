/*
 * Keeps the Spacing nodes built for installed-app rows of the enclosing RuleTarget. onEvent
 * creates one Spacing per row that passes the filter, wires its four sides to the app's scope,
 * lets it handle the event, and finally sorts the list. onPostUpdate later turns each spacing's
 * size into a running offset that starts after the target's items and rows.
 */
package app.model;

import java.util.Iterator;

import app.arsc.CompositeNode;
import app.arsc.SingleChildNode;
import app.chunks.ChunkReader;
import app.iterators.EmptyIterator;
import app.iterators.ArrayFilterIterator;
import app.iterators.FilterIterator;
import app.predicates.IteratorFilter;
import app.render.FixedSize;
import app.render.RenderSource;
import app.scope.Scope;
import app.tree.TreeNode;
import app.ui.ValueComparator;

public final class SpacingList extends SingleChildNode implements Iterable {
    /**
     * The single child of this node; iteration and sorting both work on its items.
     */
    public final CompositeNode children = new CompositeNode(null);

    public SpacingList() {
        setChild(this.children);
    }

    @Override
    public final void onPostUpdate() {
        RuleTarget bVar = (RuleTarget) findAncestorByType(RuleTarget.class);
        int getLength2 = bVar.items.getLength();
        // Example: items of length 8 and rows of length 12 start the first spacing at 20; if that
        // spacing's length is 16, the next one starts at 36.
        int size = bVar.rows.getLength() + getLength2;
        Iterator it = iterator();
        while (it.hasNext()) {
            Spacing spacing = (Spacing) it.next();
            RenderSource fnVar = spacing.size;
            if (fnVar == null) {
                // A spacing without a size source gets a FixedSize before its value is set, so
                // every spacing has one afterwards.
                fnVar = new FixedSize(0);
                spacing.size = fnVar;
            }
            fnVar.set(size);
            size += spacing.getLength();
        }
    }

    @Override
    public final Iterator iterator() {
        return this.children.items.iterator();
    }

    @Override
    public final void onEvent(ChunkReader entryAt) {
        // Only rows passing the filter are processed, and each must be an InstalledApp or the cast
        // fails. A RuleTarget ancestor must exist.
        Iterator iterator = FilterIterator.filtered(((RuleTarget) findAncestorByType(RuleTarget.class)).rows.items.iterator(), new IteratorFilter(9));
        while (true) {
            boolean hasNext = iterator.hasNext();
            CompositeNode eVar = this.children;
            if (!hasNext) {
                // Sorting happens once, after every row has been added and has handled the event.
                eVar.sort(new ValueComparator(14));
                return;
            }
            InstalledApp appEntry = (InstalledApp) iterator.next();
            Spacing spacing = new Spacing(4);
            eVar.append(spacing);
            // The app and its spacing point at each other, and the spacing shares the app's render
            // source object.
            appEntry.spacing = spacing;
            spacing.size = appEntry.renderSource;
            Scope fVar = spacing.context;
            Scope fVar2 = appEntry.context;
            // Sides are rebuilt only when the app's scope differs from the spacing's. A fresh
            // spacing has no context, so this holds unless the app's scope is also null.
            if (fVar != fVar2) {
                spacing.context = fVar2;
                AppEntity[] atVarArr = {new AppEntity(), new AppEntity(), new AppEntity(), new AppEntity()};
                AppEntity first = spacing.top = atVarArr[0];
                spacing.right = atVarArr[1];
                spacing.bottom = atVarArr[2];
                spacing.left = atVarArr[3];
                // The four sides become children 0 to 3 in the order top, right, bottom, left.
                spacing.setChildAt(0, first);
                spacing.setChildAt(1, spacing.right);
                spacing.setChildAt(2, spacing.bottom);
                spacing.setChildAt(3, spacing.left);
                WatchRuleQuery expressionQuery = (WatchRuleQuery) fVar2.rootFactory.get();
                // Without a query from the scope's root factory, the sides stay unattached.
                if (expressionQuery != null) {
                    TreeNode[] slots = expressionQuery.slots;
                    Iterator it;
                    // Only walk the slots when at least one of them is set
                    search: {
                        if (slots.length != 0) {
                            for (TreeNode slot : slots) {
                                if (slot != null) {
                                    it = new ArrayFilterIterator(slots, 4, 4, null);
                                    break search;
                                }
                            }
                        }
                        it = EmptyIterator.INSTANCE;
                    }
                    // Every section list yielded by the slot iterator is given the app's scope as
                    // owner before the sides are attached.
                    while (it.hasNext()) {
                        ((SectionList) it.next()).setOwner(fVar2);
                    }
                    // Each side attaches to the query's matching part, in order from first to
                    // fourth.
                    spacing.top.attach(expressionQuery.first);
                    spacing.right.attach(expressionQuery.second);
                    spacing.bottom.attach(expressionQuery.third);
                    spacing.left.attach(expressionQuery.fourth);
                }
            }
            // Each spacing handles the event as soon as it is built, so a zero or missing app
            // length throws before later rows are read.
            spacing.onEvent(entryAt);
        }
    }
}
