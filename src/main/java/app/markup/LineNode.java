/*
 * Holds a TextNode with an added integer field, inserted as part 0 ahead of any other parts.
 * Removal detaches that node's cursors, the disabled state is taken from it, and toString reports
 * its line and text.
 */
package app.markup;

import app.field.IntField;

public final class LineNode extends WatchRuleQuery {

	public final TextNode textNode = new TextNode(9, 1);
	public String source;

	public LineNode() {
		super(1);
		IntField lineField = new IntField(4, 0); 
		this.textNode.addPart(lineField);
		this.textNode.moveEndCursor(0);
		this.insertPart(0, this.textNode);
	}

	@Override
	public final void onRemoved() {
		this.textNode.detachAllCursors();
	}

	@Override
	public final boolean isDisabled() {
		return this.textNode.isDisabled();
	}

	@Override
	public final String toString() {
		int line = textNode.currentLine();
		String text = textNode.getText();
		String description = "line = " + line + ", \"" + text + "\"";
		return description;
	}
}
