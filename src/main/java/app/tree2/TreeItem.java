/*
 * Adds access to the currently referenced item on top of the rendering and update contracts.
 */
package app.tree2;

import app.field.RenderSource;
import app.index.IndexedItem;
import app.tree.Updatable;

public interface TreeItem extends RenderSource, Updatable {
    IndexedItem getCurrent();
}
