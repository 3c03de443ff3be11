/*
 * Row holds a pile's items and creates item arrays and nodes through its ChildContainer factory.
 * Its LinkedPair header stores the item count in its first field and a read offset, which also
 * serves as the render source, in its last field. onEvent seeks to that offset, sizes the row from
 * the stored count, and lets each item read from the stream, giving OffsetItems their start
 * position. onUpdate and layoutChildren write the count back, and layoutChildren also assigns
 * consecutive offsets and places segments. Adding a child removes that item's key from the owning
 * pile's cache.
 */
package app.solitaire;

import app.entries.FixedEntry;
import app.fields.RenderSource;
import app.fields.SizedNode;
import app.items.OffsetItem;
import app.items.PileItem;
import app.items.Refreshable;
import app.iterators.KeyCache;
import app.layout.LayoutModel;
import app.stream.ChunkReader;
import app.tree.ChildContainer;
import app.tree.NodeContainer;
import app.tree.SourceProvider;
import app.tree.TreeNode;
import app.varint.LinkedPair;
import app.varint.LongSpanWriter;
import app.varint.SegmentProvider;

public abstract class Row extends NodeContainer implements Refreshable, SourceProvider {
    public final LinkedPair header;

    public Row(LinkedPair header, ChildContainer factory) {
        super(factory);
        this.header = header;
    }

    @Override
    public final TreeNode[] getChildren(int length) {
        return this.typeFactory.getChildren(length);
    }

    @Override
    public final TreeNode getNode() {
        return this.typeFactory.createNode();
    }

    @Override
    public final int getLength() {
        TreeNode item = firstNonNullChild();
        if (item instanceof FixedEntry) {
            int len = item.getLength();
            return len * children.size();
        }
        return super.getLength();
    }

    public LinkedPair getHeader() {
        return header;
    }

    @Override
    public void onChildAdded(TreeNode item) {
        this.appendPage((PileItem) item);
    }

    public void appendPage(PileItem link) {
        // After the container adds the item, its key entry is removed from the nearest Pile
        // ancestor's cache, if that cache is built.
        super.onChildAdded(link);
        Pile pile = (Pile) this.findAncestorByType(Pile.class);
        if (pile != null) {
            KeyCache cache = pile.cache;
            if (cache != null) cache.remove(link.getKey(), link);
        }
    }

    public void renderChild(ChunkReader stream, TreeNode item) {
        // The offset is set before the item reads, so it records where the item's data begins.
        if (item instanceof OffsetItem) {
            ((OffsetItem) item).setOffset(stream.position);
        }
        item.dispatchEvent(stream);
    }

    @Override
    public void readChildren(ChunkReader stream) {
        // Reads exactly the stored count: a count of 3 reads children 0, 1 and 2 in order, and
        // then invalidates the cache.
        int i = 0;
        int size1 = header.getFirst().get();
        this.setSize(size1);
        int len = size1;
        while (i < len) {
            TreeNode item = this.getChildAt(i);
            this.renderChild(stream, item);
            ++i;
        }
        this.invalidateCache();
    }

    @Override
    public final void onUpdate() {
        // Keeps the stored count equal to the actual child count after any change.
        this.getHeader().getFirst().set(children.size());
        this.invalidateCache();
    }

    @Override
    public final RenderSource getSource() {
        return this.getHeader().getLast();
    }

    @Override
    public final void refresh() {
        // Only the first non-null child is tested; if it is Refreshable, every child is cast and
        // refreshed.
        if (firstNonNullChild() instanceof Refreshable) {
            for (Object child : children) {
                ((Refreshable) child).refresh();
            }
        }
    }

    public final int layoutChildren(int offset) {
        // Stores the count and returns the offset unchanged when the items are not OffsetItems.
        // Otherwise, each item's offset is set and the running offset advances by the item's
        // length, with the last item finished before its offset is set.
        int count = children.size();
        this.getHeader().getFirst().set(count);
        if (!(this.firstNonNullChild() instanceof OffsetItem)) {
            return offset;
        }
        LongSpanWriter overlay = null;
        // With A (length 10, segment length 4) and segment provider B (length 6) from offset 0: A
        // is placed at 0, giving 10; A's segment starts at 10, giving 14; B is placed at 14, and
        // 20 is returned. A null item drops the pending segment, and the last item's segment is
        // not placed.
        for (int i = 0; i < count; ++i) {
            SizedNode loop = (PileItem) this.getChildAt(i);
            if (loop == null) {
                overlay = null;
                continue;
            }
            LongSpanWriter segment;
            if (loop instanceof SegmentProvider) {
                segment = ((SegmentProvider) loop).getSegment();
                if (segment != null) segment.setValue(0);
                // the previous segment is placed in front of this item
                if (overlay != null) {
                    overlay.setStart(offset);
                    offset += overlay.getLength();
                }
            } else {
                segment = null;
            }
            if (i == count - 1) ((OffsetItem) loop).finish();
            ((OffsetItem) loop).setOffset(offset);
            offset = loop.getLength() + offset;
            overlay = segment;
        }
        return offset;
    }

    @Override
    public final void onEvent(ChunkReader stream) {
        // A missing header or source means the row reads from the current stream position. A
        // stored 0 with a LayoutModel first seeks to 0 and reads, a stored 0 otherwise or a
        // negative value skips reading, and a positive value seeks there.
        boolean flag = false;
        LinkedPair desc = this.getHeader();
        if (desc != null) {
            RenderSource source = desc.getLast();
            if (source != null) {
                int length0 = source.get();
                // nothing to read unless a positive offset is stored or the row starts with the layout model
                if (length0 == 0 ? !(this.getChildAt(0) instanceof LayoutModel) : length0 <= 0) flag = true;
                else stream.seek(length0);
            }
        }
        if (flag) {
            return;
        }
        this.readChildren(stream);
        // Storage is trimmed after reading.
        this.trimStorage();
    }

}
