/*
 * A list of range entries, 4 bytes each, sized to the KEYS group of the enclosing board. onPrepare
 * drops entries matched by ElementProjection(10) and sorts. It then inserts entries until entry i
 * refers to key i, and resizes to the group's count.
 */
package app.model;

import app.solitaire.Board;
import app.solitaire.DexSectionType;
import app.solitaire.Pile;
import app.filter.ElementProjection;
import app.io.ChunkReader;
import app.key.Keyed;
import app.node.CompositeNode;
import app.sort.Comparators;
import app.tree.ChildContainer;

public final class RangeList extends CompositeNode
{
	public RangeList(final ChildContainer owner)
	{
		super(owner);
	}

	@Override
	public int getLength()
	{
		return this.children.size() * 4;
	}

	@Override
	public void onPrepare()
	{
		this.removeIf(new ElementProjection(10));
		this.sort(Comparators.DEFAULT);
		final Board container = (Board) this.findAncestorByType(Board.class);
		final Pile cq;
		cq = container == null ? null : container.getGroup(DexSectionType.KEYS);
		boolean dirty = false;
		if (cq != null)
		{
			for (int i = 0; i < this.children.size(); ++i)
			{
				// On a position mismatch an entry for key i is inserted and i is checked again;
				// e.g. keys at positions 0 and 2 get an entry for key 1 inserted at 1.
				if (((RangeEntry) this.getChildAt2(i)).key.position != i)
				{
					dirty = true;
					this.insert(i, new RangeEntry((Keyed) cq.getChildren().getChildAt2(i)));
					--i;
				}
			}
			this.setSize(cq.getCount());
		}
		if (dirty)
		{
			this.sort(Comparators.DEFAULT);
		}
	}

	@Override
	public void writeTo(final ChunkReader reader)
	{
		final Board container = (Board) this.findAncestorByType(Board.class);
		final Pile cq;
		cq = container == null ? null : container.getGroup(DexSectionType.KEYS);
		// With no board or no KEYS group, zero children are read.
		final int size = cq == null ? 0 : cq.getCount();
		this.setSize(size);
		this.readChildren(reader);
	}
}
