/*
 * Root of a markup layout that tracks two sets: builder nodes whose stored offset must change and
 * element containers whose start cursor must move. When applyOffset runs, each builder's offset is
 * rewritten and its field value moved over. Cursor attach and detach are forwarded to the content
 * delegate, and detaching also empties both sets.
 */
package app.markup;

import app.field.CountedValue;
import app.table.FieldTable;
import app.tree.TreeNode;

import java.util.HashSet;
import java.util.Iterator;

public final class RenderRoot extends OffsetContainer {

	public final HashSet pendingNodes;
	public final HashSet pendingContainers;

	public RenderRoot() {
		super(5, 0);
		this.pendingNodes = new HashSet();
		this.pendingContainers = new HashSet();
	}

	/**
	 * Sets a new offset on every pending builder and pending container.
	 */
	@Override
	public final void applyOffset(int offset) {	
		Iterator itr = this.pendingNodes.iterator();
		for(; itr.hasNext(); ) {
			Object element = itr.next();
			XmlElementBuilder xmlElement = (XmlElementBuilder)element;

			// The stored offset is looked up in the builder's table only when it is nonnegative,
			// and only if the table exists.
			int oldOffset = TreeNode.readInt(0, xmlElement.bytes);
			CountedValue oldId = null;
			if(oldOffset >= 0) {
                FieldTable ancestor = xmlElement.getTable();
				if(ancestor != null) {
					oldId = ancestor.fieldAt(oldOffset);
				}
			}

			TreeNode.writeInt(0, xmlElement.bytes, offset);
			if(oldId != null) {
				// The value held under the old offset is dropped from its old field before
				// currentValue is replaced.
				oldId.dropValue(xmlElement.currentValue);
			}
			
			// currentValue is refreshed after the write, so it reflects the new offset.
			xmlElement.currentValue = xmlElement.valueAt(0);
		}

		HashSet containers = this.pendingContainers;
		Iterator containerItr = containers.iterator();

		while(containerItr.hasNext()) {
			Object container = containerItr.next();
			((ElementNode)container).moveStartCursor(offset);
		}

	}
	
	@Override
    public final void attachAllCursors() {
        super.attachAllCursors();
        LayoutLineTracker strategy = (CursorDelegate) this.content;
        if (strategy != null) {
			strategy.attachAllCursors();
        }
    }

    @Override
    public final void detachAllCursors() {
		LayoutLineTracker strategy = (CursorDelegate) this.content;
		if (strategy != null) {
			strategy.detachAllCursors();
		}

		// Both sets are cleared after the content has been detached, so stale nodes cannot get
		// later offsets.
		this.pendingNodes.clear();
		this.pendingContainers.clear();
    }	
}
