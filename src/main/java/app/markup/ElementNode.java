/*
 * Models a markup element as a layout line tracker assembled from counter parts and an Attributes
 * part holding child XmlElementBuilder nodes. The element name is the text of the line node at the
 * end cursor, optionally prefixed with the text at the start line of the nearest root. Attaching
 * cursors registers the element in that root's pendingContainers, and detaching removes it, so the
 * root can move its start cursor when offsets change. An optional delegate mirrors the attach,
 * detach and setLine calls.
 */
package app.markup;

import app.container.box.Box;
import app.container.box.LineBox;
import app.field.ShadowShape;
import app.field.SortKey;
import app.graph.Attributes;
import app.join.Joiner;
import app.strings.StringUtils;

import java.util.Iterator;

public final class ElementNode extends LayoutLineTracker {

	/**
	 * In finishChunk this is set to the Attributes part's offset measured from the box origin.
	 */
	public final SortKey startCounts = new SortKey((short) 20);
	public final SortKey childCounts;
	public final SortKey classCounts;
	public final SortKey styleCounts; 
	public final SortKey attrCounts;
	public final Attributes children2;
	public RuleSnapshot delegate;

	/**
	 * Parts are registered in this fixed order, after children2 has been built with the start,
	 * child and name counters; nameCounts is reachable only through those two parts.
	 */
	public ElementNode() {
		super(7,7);
		SortKey nameCounts = new SortKey((short) 20);
		childCounts = new SortKey(2);
	    classCounts = new SortKey(2);
		styleCounts = new SortKey(2); 
        attrCounts = new SortKey(2);
		children2 = new Attributes((Box) box, startCounts, childCounts, nameCounts);
		addPart(startCounts);
		addPart(nameCounts);
		addPart(childCounts);
		addPart(classCounts);
		addPart(styleCounts);
		addPart(attrCounts);
		addPart(children2);
	}
	
	// Returns the first child without a namespace whose name matches.
	public final XmlElementBuilder findChildByName(String name) {
		Attributes attrs = this.children2;
		Iterator it = attrs.children.iterator();

		while(it.hasNext()) {
			XmlElementBuilder node = (XmlElementBuilder)it.next();
			// Any child with a nonzero namespace id is skipped, so a prefixed child never matches;
			// null is returned when nothing matches.
			if(node.getNamespaceId() != 0) {
				continue;
			}

			if(name.equals(node.getName())) {
				return node;
			}
		}

		return null;
	}

	public final RenderRoot getRootContainer() {
		int line = startCursor.value;
		// A negative start line means there is no line, so there is no root; null also results
		// when there is no XmlElementNode ancestor.
		if (line < 0) { return null; }
		
		XmlElementNode element = (XmlElementNode) this.findAncestorByClass(XmlElementNode.class);
		return element != null ? element.getRoot(line) : null;
	}	

	/**
	 * Example: if the end line holds "rect" and the root's start line holds "svg", qualified gives
	 * "svg:rect"; without root text, or when unqualified, the result is "rect", or null if no line
	 * node exists.
	 */
	public final String buildQualifiedName(boolean qualified) {
		ShadowShape node1 = this.findLineNode(this.endCursor.value);
		String tagKey = node1 == null ? null : node1.text;
		String result;
		if (qualified) {
			RenderRoot root = this.getRootContainer();
			String str1 = null;
			if (root != null) {
				ShadowShape node2 = root.findLineNode(root.startCursor.value);
				if (node2 != null) {
					str1 = node2.text;		
				}
			}

			if (str1 != null) {
				result = StringUtils.concat(str1, ":", tagKey);
			} else {
				result = tagKey;
			}
		} else {
			result = tagKey;
		}

		return result;
	}

	@Override
	public final void attachAllCursors() {
		// Own cursors are attached first, then the delegate's, and only then is the element
		// registered with the root, so offset updates reach it.
		super.attachAllCursors();
		LayoutLineTracker delegate = this.delegate;
		RenderRoot root;
		if(delegate != null) {
			delegate.attachAllCursors();
		}

		root = this.getRootContainer();
		if(root != null) {
			root.pendingContainers.add(this);
		}

	}

	@Override
	public final void detachAllCursors() {
        super.detachAllCursors();
		// The root is looked up again here so that the element is taken out of its
		// pendingContainers; every child builder is then released.
		RenderRoot root = this.getRootContainer();
		if(root != null) {
            root.pendingContainers.remove(this);
		}

		LayoutLineTracker strategy = this.delegate;
        if (strategy != null) {
			strategy.detachAllCursors();
        }

		Attributes attrs = this.children2;
		Iterator it = attrs.children.iterator();
		for(; it.hasNext();) {
			XmlElementBuilder element = (XmlElementBuilder)it.next();
			element.release();
		}
	}

	@Override
	public final String toString() {
		String text = this.buildQualifiedName(true);
		if(text == null) {
			return super.toString();
		} else {
			// The children are joined with spaces after the qualified name.
			String nodeIds = Joiner.join(this.children2.children.iterator(), ' ');
			return text + ' ' + nodeIds;
		}
	}
	
	@Override
	public final void onPreUpdate() {
		// The counters hold 1-based positions, so value 3 selects index 2. The children are
		// captured before sorting and the counters are reset from their new positions afterwards:
		// a child that moves to position 0 sets its counter to 1.
		int index = this.classCounts.value - 1;
		Attributes children = this.children2;
		XmlElementBuilder cls = (XmlElementBuilder)children.getChildAt2(index);
		XmlElementBuilder style = (XmlElementBuilder)this.children2.getChildAt2(this.styleCounts.value - 1);
		XmlElementBuilder attr = (XmlElementBuilder)this.children2.getChildAt2(this.attrCounts.value - 1);
		this.children2.sort(this.children2);
		if(cls != null) {
			this.classCounts.set(cls.position + 1);
		}

		XmlElementBuilder toRename;
		if(style != null) {
			this.styleCounts.set(style.position + 1);
			// After sorting, the child tracked by styleCounts is given the name "class", and the
			// one tracked by attrCounts the name "style", unless it already has that name.
			toRename = "class".equals(style.getName()) ? null : style;
			if(toRename != null) {
				toRename.setName(0, "class");
			}
		}

		if(attr != null) {
			this.attrCounts.set(attr.position + 1);
			toRename = "style".equals(attr.getName()) ? null : attr;
			if(toRename != null) {
				toRename.setName(0, "style");
			}
		}

	}

	@Override
	public final void finishChunk() {
		// startCounts receives the Attributes offset relative to the box origin, and childCounts
		// receives the current number of children.
		int count = offsetOf(this.children2) - ((LineBox) this.box).origin.value;
		this.startCounts.set(count);
		count = this.children2.children.size();
		this.childCounts.set(count);
	}

	@Override
	public final void setLine(int line) {
		super.setLine(line);
		if (this.delegate != null) {
			// The delegate gets the same line so that both stay aligned.
			this.delegate.setLine(line);
		}
	}

}
