/*
 * Pile is an abstract node with a header span writer in slot 0 and a Row in slot 1; its count,
 * item access and iteration all go to that row. Its offset is read from and written back to the
 * row's render source. getCache builds a PileCache for key lookups on first use. Post-update,
 * refresh and detach clear it and set it to null, and updateCache adds to it only while it exists.
 * detach also removes the pile's card from the board's tableau stock.
 */
package app.solitaire;

import app.arsc.CompositeNode;
import app.cache.PileCache;
import app.comparators.SortComparator;
import app.events.ChildListener;
import app.fields.RenderSource;
import app.filters.IteratorFilter;
import app.items.PileItem;
import app.items.Refreshable;
import app.iterators.KeyCache;
import signature.Key2;
import app.sorting.Comparators;
import app.stream.ChunkReader;
import app.tree.SourceProvider;
import app.varint.DualLink;
import app.varint.IntFieldBase;
import app.varint.LongSpanWriter;
import app.varint.SegmentProvider;
import java.util.Iterator;

public abstract class Pile extends IntFieldBase implements ChildListener, SourceProvider, Iterable<PileItem>, Refreshable {
    public final ListCursor key;
    public final Row children4;
    public final LongSpanWriter header;
    public PileCache cache;

    public Pile(ListCursor key, Row delegate) {
        super(2);
        this.key = key;
        this.children4 = delegate;
        this.header = new LongSpanWriter();
        // The header must stay in slot 0 and the row in slot 1; hasChild answers by these indices.
        this.addChild(0, header);
        this.addChild(1, children4);
    }

    /**
     * Called from onPostUpdate with the end offset of the pile's data.
     */
    public abstract void resize(int len);

    @Override
    public final Object get(int idx) {
        return this.getChildren().getChildAt(idx);
    }

    @Override
    public final int getCount() {
        return this.getChildren().children.size();
    }

    public Row getChildren() {
        return children4;
    }

    public final int getOffset() {
        return this.getSource().get();
    }

    public void prependCount(LongSpanWriter header, int start) {
        // The header gets a start only when the row's first item provides segments; otherwise it
        // is left as it is.
        if (getChildren().getChildAt(0) instanceof SegmentProvider) {
            header.mode = 4;
            header.setStart(start);
        }
    }

    @Override
    public void onPostUpdate() {
        int start = this.getOffset();
        this.prependCount(header, start);
        int end = start + header.getLength();
        this.getSource().set(end);
        this.resize(end);
        KeyCache cache = this.cache;
        if (cache != null) {
            cache.clear();
            this.cache = null;
        }
    }

    @Override
    public final boolean hasChild(int index) {
        if (index == 0) {
            if (key != ListCursor.LEFT_EDGE) {
                return false;
            }
        } else if (index <= 0) {
            return false;
        }
        return true;
    }

    @Override
    public final RenderSource getSource() {
        return this.getChildren().getSource();
    }

    public PileCache createCache() {
        return new PileCache(this);
    }

    /**
     * Returns null unless a subclass overrides it; the same holds for childrenAt.
     */
    public PileItem childAt(int index) {
        return null;
    }

    public PileItem[] childrenAt(int[] indices) {
        return null;
    }

    public final PileItem lookupChild(Key2 item) {
        // Both lookups build the cache first if it has not been built yet.
        return (PileItem) getCache().find(item);
    }

    public final PileItem findChild(Key2 item) {
        return this.getCache().resolve(item);
    }

    public PileCache getCache() {
        // Built once, then reused until onPostUpdate, refresh or detach drops it.
        PileCache cache = this.cache;
        if (cache == null) {
            cache = createCache();
            this.cache = cache;
            cache.build();
        }
        return cache;
    }

    public PileItem getLast() {
        // Appends a new child to the row and returns that child.
        return (PileItem) this.getChildren().appendNewChild();
    }

    public void updateAll() {
        for (PileItem item : this) {
            item.prepare();
        }
    }

    public int removeEmpty() {
        // Returns the number of items the filter removed: 5 items with 2 matching gives 2.
        int count = getCount();
        this.getChildren().removeIf(new IteratorFilter(14));
        return count - getCount();
    }

    public boolean updateCache(PileItem item, Key2 coords) {
        KeyCache cache = this.cache;
        // Gives false when no cache is built, so the item is not recorded anywhere.
        return cache != null ? cache.combineKeys(coords, item.getKey(), item) : false;
    }

    public final void detach(Board board) {
        // board must be non-null because its tableau is read below. The row is post-updated before
        // its children are cleared, and then its storage and cache are reset.
        KeyCache cache = this.cache;
        if (cache != null) {
            cache.clear();
            this.cache = null;
        }
        CompositeNode delegate = this.getChildren();
        delegate.onPostUpdate();
        delegate.children.clear();
        delegate.useDefaultStorage();
        delegate.invalidateCache();
        Tableau tableau = board.tableau;
        // The matching card has its link ends zeroed and its link cleared. It is then taken out of
        // the stock and left with no parent and position -1.
        WatchRuleQuery card = tableau.findPile(key);
        if (card != null) {
            DualLink link = card.link;
            link.first.set(0);
            link.last.set(0);
            link.assign(null);
            tableau.stock.remove(card);
            card.setParent(null);
            card.setPosition(-1);
        }
        this.setParent(null);
        this.setPosition(-1);
    }

    public final Board getBoard() {
        return (Board) this.findAncestorByClass(Board.class);
    }

    public final boolean hasComparableKey() {
        // Sorts the items in natural order as a side effect, only when the first non-null item is
        // Comparable. It returns whether that sort reported success; refresh calls it just for the
        // sort.
        boolean success = this.getChildren().firstNonNullChild() instanceof Comparable;
        if (success) {
            SortComparator c = Comparators.NATURAL;
            success = this.getChildren().sort(c);
        }
        return success;
    }

    @Override
    public final Iterator<PileItem> iterator() {
        return this.getChildren().children.iterator();
    }

    @Override
    public final void onEvent(ChunkReader reader) {
        // The header mode and flag are reset before the inherited read fills them again.
        header.mode = 0;
        header.setFlags(0, false);
        super.onEvent(reader);
    }

    @Override
    public final void refresh() {
        // Clears the cache before refreshing items, so later lookups rebuild from the refreshed
        // and re-sorted items.
        KeyCache cache = this.cache;
        if (cache != null) {
            cache.clear();
            this.cache = null;
        }
        this.getChildren().refresh();
        this.hasComparableKey();
        update();
    }

    @Override
    public final String toString() {
        return "" + key + ", offset = " + getOffset() + ", count = " + getCount();
    }
}
