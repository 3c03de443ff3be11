/*
 * Reads its text from the line node at its start cursor. A missing node makes it disabled and
 * makes toString fall back to the superclass.
 */
package app.markup;

import app.field.CountedValue;

public final class TextNode extends LayoutLineTracker {

	public TextNode(int height, int line) {
		super(height, line);
	}

	public final String getText() {
		int line = this.startCursor.get();
		CountedValue node = this.findLineNode(line);
		return node != null ? node.asString() : null;
	}
		
	@Override
	public final boolean isDisabled() {
		return this.getText() == null || this.disabled;
	}

	@Override
	public final String toString() {
		String text = this.getText();
		return text != null ? text : super.toString();
	}
}
