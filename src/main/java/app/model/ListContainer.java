/*
 * A composite node that mirrors a reference list with one sortable child per reference item,
 * linking each pair both ways. onPrepare resizes to the root's child count and sorts with the
 * default comparator. writeTo reads the children directly.
 */
package app.model;

import androidx.lifecycle.Y;
import app.io.ChunkReader;
import app.node.CompositeNode;
import app.sort.Comparators;

public final class ListContainer extends CompositeNode
{
	public static final Y CACHE = new Y(27);

	public ReferenceList rootNode;

	public ListContainer()
	{
		super(ListContainer.CACHE);
	}

	public void setRoot(final ReferenceList node)
	{
		this.rootNode = node;
		final int size;
		if (node == null)
		{
			size = 0;
			this.setSize(size);
		}
		else
		{
			size = node.children.size();
			this.setSize(size);
			// Child i and reference item i point at each other through reference and owner4.
			for (int i = 0; i < size; ++i)
			{
				final SortableNode self = (SortableNode) this.getChildAt2(i);
				final ReferenceItem provider = (ReferenceItem) node.getChildAt2(i);
				self.reference = provider;
				provider.owner4 = self;
			}
		}
	}

	@Override
	public void onPrepare()
	{
		final CompositeNode node = this.rootNode;
		// A null root gives zero children and no sort.
		this.setSize(node == null ? 0 : node.children.size());
		if (this.rootNode == null)
			return;
		this.sort(Comparators.DEFAULT);
	}

	@Override
	public void writeTo(final ChunkReader reader)
	{
		this.readChildren(reader);
	}
}
