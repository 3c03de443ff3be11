/*
 * Board presents four fixed children as one indexed sequence of piles: the first edge page, then
 * the left group's piles, then the right group's piles, then the last edge page. groupsByKind maps
 * each ListCursor kind to its pile, and every kind lookup and new registration goes through it.
 * The tableau sits inside the last edge page and keeps a stock of cards. obtainPile and onEvent
 * turn those cards into piles, append each to the left or right group by its type, and register
 * it. refresh, collectEmpty and compact update the piles and drop empty entries, and
 * removeEmptyGroups detaches group piles that hold nothing.
 */
package app.solitaire;

import app.arsc.CompositeNode;
import app.arsc.FixedChildNode;
import app.events.ChildListener;
import app.fields.IntField;
import app.fields.IntValue;
import app.fields.RenderSource;
import app.items.PileSource;
import app.items.Refreshable;
import app.iterators.CollectionUtils;
import app.iterators.ConcatIterator;
import app.iterators.FastList;
import app.iterators.ListIndexIterator;
import app.iterators.QuickSorter;
import app.layout.LayoutModel;
import app.menu.ContextMenu;
import app.stream.ChunkReader;
import app.tree.SourceProvider;
import app.ui.ValueComparator;
import app.ui2.OrderComparator;
import app.varint.Link;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import nodes.NodeMapper;

public final class Board extends FixedChildNode implements PileSource, SourceProvider, Iterable<Pile>, ChildListener, Refreshable {
    public boolean updating;
    public final IntValue height;
    public final CompositeNode leftGroup;
    public final CompositeNode rightGroup;
    public final Pile firstPage;
    public final Pile lastPage;
    public final HashMap groupsByKind;
    public final LayoutModel selection;
    public final Tableau tableau;

    /**
     * Builds the two edge pages and links their models. The left page's model links to the board
     * height. The right page's model links to the selection's offset field, which is also the
     * tableau's render source.
     */
    public Board() {
        super(4);
        this.height = new IntValue(0);
        this.leftGroup = new CompositeNode(null);
        this.rightGroup = new CompositeNode(null);
        ListCursor leftKind = ListCursor.LEFT_EDGE;
        ContextMenu leftModel = new ContextMenu(10, new IntValue(0), new Link(height));
        ShadowShape leftPage = new ShadowShape(leftModel, leftKind);
        LayoutModel selection = new LayoutModel(height);
        leftPage.getChildren().append(selection);
        this.firstPage = leftPage;
        ListCursor rightKind = ListCursor.RIGHT_EDGE;
        IntField offsetField = selection.offset;
        ContextMenu rightModel = new ContextMenu(10, new IntValue(0), new Link(offsetField));
        ShadowShape rightPage = new ShadowShape(rightModel, rightKind);
        Tableau tableau = new Tableau(offsetField);
        rightPage.getChildren().append(tableau);
        this.lastPage = rightPage;
        this.groupsByKind = new HashMap();
        // The slot order 0 to 3 is the order that get and indexOf number piles in: first page,
        // left group, right group, last page.
        this.setChild(0, firstPage);
        this.setChild(1, leftGroup);
        this.setChild(2, rightGroup);
        this.setChild(3, lastPage);
        this.selection = selection;
        this.tableau = tableau;
        // Only the two edge kinds are registered here; other kinds are added as their piles are
        // created.
        groupsByKind.put(leftKind, firstPage);
        groupsByKind.put(rightKind, lastPage);
    }

    @Override
    public final Board getBoard() {
        return this;
    }

    @Override
    public final int getCount() {
        // The two extra entries are the edge pages, so 3 left piles and 2 right piles give a count
        // of 7.
        return leftGroup.children.size() + 2 + rightGroup.children.size();
    }

    @Override
    public final Pile get(int idx) {
        Pile item;
        if (idx == 0) return firstPage;
        if (idx == getCount() - 1) return lastPage;
        CompositeNode group = leftGroup;
        if (idx <= group.children.size()) {
            item = (Pile) group.getChildAt(idx - 1);
        } else {
            item = (Pile) rightGroup.getChildAt(idx - 1 - group.children.size());
        }
        return item;
    }

    /**
     * Returns null for a kind that has no registered pile.
     */
    public final Pile getGroup(ListCursor kind) {
        return (Pile) groupsByKind.get(kind);
    }

    /**
     * Covers only the group piles, left before right; the edge pages are not included.
     */
    public final ConcatIterator groupIterator() {
        return new ConcatIterator(leftGroup.children.iterator(), rightGroup.children.iterator());
    }

    @Override
    public final Iterator<Pile> iterator() {
        // Walks by index through get, so the edge pages are included, unlike groupIterator.
        return ListIndexIterator.of(this);
    }

    /**
     * Relies on pile.position being the pile's slot within its own group, and checks identity
     * against the left group first. A right pile at position 1, with 3 left piles, gives 3 + 1 + 1
     * = 5, the index that get(5) returns. A pile found in neither group gives -1.
     */
    public final int indexOf(Pile pile) {
        int index;
        if (pile == firstPage) {
            return 0;
        } else if (pile == lastPage) {
            return getCount() - 1;
        }
        if (pile == leftGroup.getChildAt(pile.position)) {
            index = pile.position + 1;
        } else if (pile == rightGroup.getChildAt(pile.position)) {
            index = leftGroup.children.size() + 1 + pile.position;
        } else {
            index = -1;
        }
        return index;
    }

    /**
     * Reorders both groups and the tableau stock by the order of the given kinds, each with its
     * own node mapper.
     */
    public final void setKinds(ListCursor[] kinds) {
        OrderComparator comparator = new OrderComparator(kinds, new NodeMapper(9));
        this.leftGroup.sort(comparator);
        comparator = new OrderComparator(kinds, new NodeMapper(10));
        this.rightGroup.sort(comparator);
        Tableau tableau = this.tableau;
        comparator = new OrderComparator(kinds, new NodeMapper(7));
        tableau.stock.sort(comparator);
    }

    /**
     * Prepares every item of every group pile and updates the board. It then removes empty items
     * from the pile of each COLUMN_KINDS kind that has one, and returns the number removed.
     */
    public final int collectEmpty() {
        ConcatIterator iter = groupIterator();
        while (iter.hasNext()) {
            ((Pile) iter.next()).updateAll();
        }
        update();
        int total = 0;
        for (ListCursor kind : ListCursor.COLUMN_KINDS.clone()) {
            Pile group = getGroup(kind);
            if (group != null) total = group.removeEmpty() + total;
        }
        return total;
    }

    /**
     * Prunes the cache of each column-kind pile and updates only the piles where something was
     * pruned. With pruned counts 0, 2 and 0, only the second pile updates, the result is 2, and
     * the board updates a second time.
     */
    public final int compact() {
        update();
        int total = 0;
        for (ListCursor kind : ListCursor.COLUMN_KINDS.clone()) {
            Pile group = getGroup(kind);
            if (group != null) {
                int count = group.getCache().prune();
                total += count;
                if (count != 0) group.update();
            }
        }
        if (total != 0) update();
        return total;
    }

    public final int removeEmptyGroups() {
        int count = 0;
        // Copies the group piles into a list first, because removing a pile from its group while
        // walking the live iterators would disturb the walk.
        List<Pile> empty = CollectionUtils.toList(groupIterator());
        for (Pile pile : empty) {
            if (pile.getCount() == 0) {
                Board board = pile.getBoard();
                if (board != null) {
                    ListCursor kind = pile.key;
                    // Detaches only when the map held this very pile under its key. The count
                    // still rises for every empty pile, even one that is not registered or has no
                    // board.
                    if (board.groupsByKind.remove(kind) == pile) {
                        pile.detach(board);
                        if (kind.isRightSide()) board.rightGroup.remove((DeleteStatement) pile);
                        else if (kind.isLeftSide()) board.leftGroup.remove((BaseEntry) pile);
                    }
                }
                ++count;
            }
        }
        return count;
    }

    @Override
    public final Pile obtainPile(ListCursor forKind) {
        Pile pile = getGroup(forKind);
        if (pile != null) return pile;
        if (forKind != ListCursor.RIGHT_EDGE && forKind != ListCursor.LEFT_EDGE) {
            WatchRuleQuery card = tableau.dealCard(forKind);
            pile = card.createPile();
            if (pile instanceof BaseEntry) leftGroup.append((BaseEntry) pile);
            else rightGroup.append((DeleteStatement) pile);
            groupsByKind.put(pile.key, pile);
            setKinds(ListCursor.GROUP_KINDS.clone());
            card.applyTo(selection);
            return pile;
        }
        return null;
    }

    @Override
    public final void refresh() {
        for (ListCursor kind : ListCursor.REFRESH_KINDS.clone()) {
            Pile group = getGroup(kind);
            if (group != null) group.refresh();
        }
        collectEmpty();
        compact();
    }

    @Override
    public final void onEvent(ChunkReader stream) {
        updating = true;
        this.getGroup(ListCursor.LEFT_EDGE).dispatchEvent(stream);
        this.getGroup(ListCursor.RIGHT_EDGE).dispatchEvent(stream);
        FastList cardList = tableau.stock.children;
        WatchRuleQuery[] cards = ((WatchRuleQuery[]) cardList.toArray(new WatchRuleQuery[cardList.size()]));
        // Cards are read from a sorted copy of the stock, so new piles are created and read from
        // the stream in SORT_ORDER.
        new QuickSorter(cards, cards.length, new OrderComparator(ListCursor.SORT_ORDER.clone(), new NodeMapper(7))).sort();
        WatchRuleQuery watchRuleQuery;
        ListCursor kind;
        Pile pile;
        for (WatchRuleQuery query : cards) {
            watchRuleQuery = query;
            if (watchRuleQuery != null) {
                kind = watchRuleQuery.getKind();
                if (!groupsByKind.containsKey(kind)) {
                    pile = watchRuleQuery.createPile();
                    // A card whose createPile gives null is skipped and gets no registration.
                    if (pile != null) {
                        if (pile instanceof BaseEntry) leftGroup.append((BaseEntry) pile);
                        else rightGroup.append((DeleteStatement) pile);
                        groupsByKind.put(pile.key, pile);
                        pile.dispatchEvent(stream);
                    }
                }
            }
        }
        leftGroup.trimStorage();
        rightGroup.trimStorage();
        leftGroup.sort(new ValueComparator(18));
        rightGroup.sort(new ValueComparator(18));
        // The layout is wired only after all piles exist, so every kind's card can be applied to
        // the selection.
        tableau.updateLayout(selection);
        updating = false;
    }

    @Override
    public final RenderSource getSource() {
        return height;
    }

    @Override
    public final void onPostUpdate() {
        // The tableau updates after the board's own update.
        tableau.update();
    }

}
