/*
 * Addressable render source that also exposes a long offset.
 */
package bytecode.nodes;

import app.render.RenderSource;

public interface OffsetElement extends RenderSource, Addressable {

	long getOffset();
}
